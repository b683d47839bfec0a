/*
 * Fetches the history list as a JobResult of Message through one multipart POST and reports
 * success on the EventBus default bus as HistoryEvent. fetchHistory builds an anonymous
 * ApiRequest, adds the include part from fields and the token stored under "authorization", then
 * calls load() at once. It returns nothing, so a caller gets the result only by subscribing to
 * HistoryEvent.
 */
package ph.obrobex.oneserve.silang.api;

import android.content.Context;

import okhttp3.MultipartBody;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.Message;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

/**
 * Requests for the history list
 */
public class HistoryRequests extends ContextHolder {
    /**
     * Include value sent with the history request.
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
        /**
         * The event is built from the finished request, which the subscriber receives in place of
         * a return value.
         */
        public HistoryEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * No refresh layout, page size or loading message is attached here, so this class shows no
     * progress while the request runs.
     */
    public void fetchHistory(){

         new ApiRequest<JobResult<Message>>(getContext()) {

            @Override
            public retrofit2.Call<JobResult<Message>> createCall() {
                return getRetrofit().create(HistoryService.class)
                        .loadHistory(StringResources.resolveString33(), getAuthToken(), getDefaultParts());

            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new HistoryEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                 .load();
    }

    /**
     * Single endpoint; the path is supplied at call time from resolveString33 and the token
     * travels as the Authorization header.
     */
    public interface HistoryService {
        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<JobResult<Message>> loadHistory(@Path("p") String path,
                                                 @retrofit2.http.Header("Authorization") String authorization,
                                                 @Part List<MultipartBody.Part> params);
    }

}
