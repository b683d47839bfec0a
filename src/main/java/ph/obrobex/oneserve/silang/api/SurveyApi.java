/*
 * Loads survey logs and a single request, either by numeric id or by tracking id. All calls go
 * through SurveyService with the stored authorization token and the shared include list. Each
 * method builds an anonymous ApiRequest, fills its parts, starts it with load() and returns
 * nothing. Success posts LogsEvent or TrackEvent on the default EventBus. loadRequest and
 * trackRequest share both the postTracking endpoint and TrackEvent.
 */
package ph.obrobex.oneserve.silang.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.MultipartBody;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;

public class SurveyApi extends ContextHolder {

    /**
     * Include list sent as KEY_INCLUDE by all three calls in this class.
     */
    private String fields = "info.more,date,logs,survey";

    public SurveyApi(Context context) {
        super(context);
    }

    public static SurveyApi create(Context context) {
        return new SurveyApi(context);
    }

    /**
     * postTracking is used with two different paths, by loadRequest and trackRequest. Both paths
     * return a single Request inside ApiResponse2.
     */
    public interface SurveyService {
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> postTracking(@Path("p") String path,
                                                                                              @retrofit2.http.Header("Authorization") String authorization,
                                                                                              @Part List<MultipartBody.Part> params);
        /**
         * Unlike postTracking, the reply is a JobResult rather than an ApiResponse2.
         */
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<JobResult<ph.obrobex.oneserve.silang.model.Request>> postLogs(@Path("p") String path,
                                                                                        @retrofit2.http.Header("Authorization") String authorization,
                                                                                        @Part List<MultipartBody.Part> params);
    }

    /**
     * Raised by both loadRequest and trackRequest, so the event type alone does not say which call
     * finished.
     */
    public class TrackEvent extends ResponseWrapper<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> {
        public TrackEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Posted only by loadLogs.
     */
    public class LogsEvent extends ResponseWrapper<JobResult<ph.obrobex.oneserve.silang.model.Request>> {
        public LogsEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Sends just the include list and token, with no loading message or refresh spinner.
     */
    public void loadLogs() {
        new ApiRequest<JobResult<ph.obrobex.oneserve.silang.model.Request>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<ph.obrobex.oneserve.silang.model.Request>> createCall() {
                return getRetrofit().create(SurveyService.class).postLogs(StringResources.allLogs(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new LogsEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .load();
    }

    /**
     * The int requestId goes through the addPart overload that takes an int, next to the include
     * list. The caller's SwipeRefreshLayout is set refreshing before load(), so the spinner shows
     * during the call.
     */
    public void loadRequest(SwipeRefreshLayout refreshLayout, int requestId) {
        new ApiRequest<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> createCall() {
                // The path comes from StringResources.trackRequest(), while trackRequest below
                // uses StringResources.trackLogs() with the same service method.
                return getRetrofit().create(SurveyService.class).postTracking(StringResources.trackRequest(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new TrackEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .addPart(ParamKeys.KEY_REQUEST_ID, requestId)
                .setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing(true)
                .load();
    }

    /**
     * Looks a request up by its tracking string rather than a numeric id. It shows a "Tracking
     * request..." loading message instead of a refresh spinner and, like loadRequest, posts
     * TrackEvent on success.
     */
    public void trackRequest(String trackingId) {
        new ApiRequest<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> createCall() {
                return getRetrofit().create(SurveyService.class).postTracking(StringResources.trackLogs(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new TrackEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .addPart(ParamKeys.KEY_TRACKING_ID, trackingId)
                .setAuthToken(UserStore.getString("authorization"))
                .showLoading("Tracking request...")
                .load();
    }
}
