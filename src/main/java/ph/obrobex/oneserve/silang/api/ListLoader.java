package ph.obrobex.oneserve.silang.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import b.v;

import d.b.i;
import d.b.l;
import d.b.o;
import d.b.q;
import d.b.s;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.config.RequestKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.network.response.PageResult;

/**
 * Each load method builds a fresh request, so the paging fields added in createCall appear once
 * per request.
 */
public class ListLoader extends ContextHolder {
    /**
     * Sent as the include part on both list requests.
     */
    private String fields = "date,children";

    public ListLoader(Context context) {
        super(context);
    }

    public static ListLoader create(Context context) {
        return new ListLoader(context);
    }

    /**
     * The result arrives as a PageResultEvent on the default EventBus. It is posted on failure
     * too, so subscribers should check isSuccess. With no connection a RequestEvent is posted
     * instead.
     */
    public void loadItemsById(final SwipeRefreshLayout layout, int widgetId) {

        new ApiRequest<PageResult<WorkItem>>(getContext()) {

            @Override
            public d.b_2<PageResult<WorkItem>> createCall() {
                // getDefaultParts appends page, page size and device fields after the parts added
                // below. Those parts exist by now because this runs only inside load().
                return getRetrofit().a(ListService.class)
                        .getItemsById(StringResources.getItemsByIdPath(),
                                getAuthToken(),
                                getDefaultParts());
            }

            @Override
            public void onSuccess() {
                // The event records this request's mode when it is constructed, so it reflects the
                // load that produced it.
                EventBus.getDefault().post(new PageResultEvent(this));
            }
        }.addPart(RequestKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(RequestKeys.KEY_WIDGET_ID, widgetId)
                .setRefreshLayout(layout)
                .setRefreshing(true).load();
    }
    public void loadItemsByName(final SwipeRefreshLayout layout, String screenName) {

        new ApiRequest<JobResult<WorkItem>>(getContext()) {

            @Override
            public d.b_2<JobResult<WorkItem>> createCall() {
                return getRetrofit().a(ListService.class)
                        .getItemsByName(StringResources.getItemsByNamePath(),
                                getAuthToken(),
                                getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ListResultEvent(this));
            }
        }.addPart(RequestKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(RequestKeys.KEY_DISPLAY_SCREEN, screenName)
                .setRefreshLayout(layout)
                .setRefreshing(true).load();
    }

    // Multipart POST requests to a relative endpoint path
    public interface ListService {
        @l
        @o(a = "{p}")
        d.b_2<PageResult<WorkItem>> getItemsById(@s(a = "p") String endpoint,
                                       @i(a = "Authorization") String authToken,
                                       @q() List<v.b_2> map);

        @l
        @o(a = "{p}")
        d.b_2<JobResult<WorkItem>> getItemsByName(@s(a = "p") String endpoint,
                                    @i(a = "Authorization") String authToken,
                                    @q() List<v.b_2> map);

    }

    /**
     * Inner, not static, so each instance keeps a reference to its ListLoader.
     */
    public class ListResultEvent extends ResponseWrapper<JobResult<WorkItem>> {

        public ListResultEvent(ApiRequest request) {
            super(request);
        }
    }

    public class PageResultEvent extends ResponseWrapper<PageResult<WorkItem>> {

        public PageResultEvent(ApiRequest request) {
            super(request);
        }
    }
}
