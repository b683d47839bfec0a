/*
 * Fetches lists of WorkItem records from two server endpoints, one keyed by a widget id and one by
 * a screen name. It hands each result to listeners through the default EventBus instead of
 * returning it. Each load method builds a one-off anonymous ApiRequest, fills its multipart parts,
 * turns on the pull-to-refresh spinner and starts the call. When the request finishes, it wraps
 * itself in an event that carries the finished request for later parsing. The by-id answer is
 * typed as a PageResult and the by-name answer as a JobResult, so listeners tell them apart by
 * event class.
 */
package ph.obrobex.oneserve.silang.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.model.WorkItem;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.network.response.PageResult;

public class ListLoader extends ContextHolder {
    /**
     * Shared by both load methods as the include part value, so changing it changes what both
     * requests send under that key.
     */
    private String fields = "date,children";

    public ListLoader(Context context) {
        super(context);
    }

    public static ListLoader create(Context context) {
        return new ListLoader(context);
    }

    /**
     * The widget id goes through String.valueOf in addPart, so 42 is sent as "42". Paging and
     * device fields are appended after these parts only when execute calls createCall.
     */
    public void loadItemsById(final SwipeRefreshLayout layout, int widgetId) {

        // setRefreshLayout must come before setRefreshing(true), because setRefreshing does
        // nothing while no layout is set. load() then sends the request in DEFAULT mode at its
        // current page, which is 1 for a new request.
        new ApiRequest<PageResult<WorkItem>>(getContext()) {

            @Override
            public retrofit2.Call<PageResult<WorkItem>> createCall() {
                // Runs from execute, so the endpoint path, the Bearer token and the parts are read
                // after the chain below has set them.
                return getRetrofit().create(ListService.class)
                        .getItemsById(StringResources.getItemsByIdPath(),
                                getAuthToken(),
                                getDefaultParts());
            }

            @Override
            public void onSuccess() {
                // Here this is the anonymous ApiRequest, so the event carries the request with its
                // stored response and mode. This also runs after a transport failure, when no new
                // response was stored.
                EventBus.getDefault().post(new PageResultEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_WIDGET_ID, widgetId)
                .setRefreshLayout(layout)
                .setRefreshing(true).load();
    }
    /**
     * Same flow as loadItemsById, but keyed by screen name and answered as a JobResult delivered
     * in a ListResultEvent.
     */
    public void loadItemsByName(final SwipeRefreshLayout layout, String screenName) {

        new ApiRequest<JobResult<WorkItem>>(getContext()) {

            @Override
            public retrofit2.Call<JobResult<WorkItem>> createCall() {
                return getRetrofit().create(ListService.class)
                        .getItemsByName(StringResources.getItemsByNamePath(),
                                getAuthToken(),
                                getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ListResultEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_DISPLAY_SCREEN, screenName)
                .setRefreshLayout(layout)
                .setRefreshing(true).load();
    }

    // Multipart POST requests to a relative endpoint path
    public interface ListService {
        /**
         * The endpoint is substituted into the path relative to the base URL built in ApiRequest.
         * The Authorization header receives getAuthToken(), which is "Bearer " plus the stored
         * token.
         */
        @Multipart
        @POST("{p}")
        retrofit2.Call<PageResult<WorkItem>> getItemsById(@Path("p") String endpoint,
                                       @Header("Authorization") String authToken,
                                       @Part List<MultipartBody.Part> params);

        @Multipart
        @POST("{p}")
        retrofit2.Call<JobResult<WorkItem>> getItemsByName(@Path("p") String endpoint,
                                    @Header("Authorization") String authToken,
                                    @Part List<MultipartBody.Part> params);

    }

    /**
     * A non-static inner class, so it needs an enclosing ListLoader; in onSuccess that is supplied
     * by the anonymous request's outer instance.
     */
    public class ListResultEvent extends ResponseWrapper<JobResult<WorkItem>> {

        public ListResultEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Listeners get this for the by-id request. The wrapper fixes the request's page mode at
     * construction.
     */
    public class PageResultEvent extends ResponseWrapper<PageResult<WorkItem>> {

        public PageResultEvent(ApiRequest request) {
            super(request);
        }
    }
}
