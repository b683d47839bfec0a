package ph.obrobex.oneserve.silang.api;

import android.content.Context;

import b.v;

import d.b.o;
import d.b.q;
import d.b.s;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.Message;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.http.response.JobResult;

/**
 * Requests for the history list
 */
public class HistoryRequests extends ContextHolder {
    /**
     * Only "date" is requested as include here; it is sent with every history request.
     */
    private String fields = "date";

    public HistoryRequests(Context context) {
        super(context);
    }

    public static HistoryRequests newInstance(Context context) {
        return new HistoryRequests(context);
    }

    /**
     * History list
    */
    public class HistoryEvent extends ResponseWrapper<JobResult<Message>> {
        public HistoryEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Starts at once and returns nothing, so the list arrives only as HistoryEvent. No refresh
     * layout or loading message is attached, so the screen shows no progress from this call.
     */
    public void fetchHistory(){

         new ApiRequest<JobResult<Message>>(getContext()) {

            @Override
            public d.b_2<JobResult<Message>> createCall() {
                return getRetrofit().a(HistoryService.class)
                        .loadHistory(StringResources.resolveString33(), getAuthToken(), getDefaultParts());

            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().c(new HistoryEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getAuthValue("authorization"))
                 .load();
    }

    /**
     * The single endpoint; its path comes from resolveString33.
     */
    public interface HistoryService {
        @d.b.l
        @o(a = "{p}")
        d.b_2<JobResult<Message>> loadHistory(@s(a = "p") String customUrl,
                                                 @d.b.i(a = "Authorization") String apiKey,
                                                 @q List<v.b_2> options);
    }

}
