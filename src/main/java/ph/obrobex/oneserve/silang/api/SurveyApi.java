package ph.obrobex.oneserve.silang.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import b.v;

import d.b.o;
import d.b.q;
import d.b.s;

import java.util.List;

import org.greenrobot.eventbus.c_2;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;

/**
 * Tracking and log endpoints. Every call here attaches the stored token and starts immediately.
 */
public class SurveyApi extends ContextHolder {

    /**
     * One include list for all three calls, so changing it alters the logs response and both
     * tracking responses.
     */
    private String fields = "info.more,date,logs,survey";

    public SurveyApi(Context context) {
        super(context);
    }

    public static SurveyApi create(Context context) {
        return new SurveyApi(context);
    }

    /**
     * postTracking is used with two different paths, by loadSurveys and trackRequest. Both paths
     * return a single Request inside ApiResponse2.
     */
    public interface SurveyService {
        @d.b.l @o(a = "{p}") d.b_2<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> postTracking(@s(a = "p") String path,
                                                                                              @d.b.i(a = "Authorization") String authorization,
                                                                                              @q List<v.b_2> params);
        @d.b.l @o(a = "{p}") d.b_2<JobResult<ph.obrobex.oneserve.silang.model.Request>> postLogs(@s(a = "p") String path,
                                                                                        @d.b.i(a = "Authorization") String authorization,
                                                                                        @q List<v.b_2> params);
    }

    /**
     * Raised by both loadSurveys and trackRequest, so the event type alone does not say which call
     * finished.
     */
    public class TrackEvent extends ResponseWrapper<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> {
        public TrackEvent(ApiRequest request) {
            super(request);
        }
    }

    public class LogsEvent extends ResponseWrapper<JobResult<ph.obrobex.oneserve.silang.model.Request>> {
        public LogsEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Fetches logs with no id, paging, refresh layout or loading message.
     */
    public void loadLogs() {
        new ApiRequest<JobResult<ph.obrobex.oneserve.silang.model.Request>>(getContext()) {
            @Override
            public d.b_2<JobResult<ph.obrobex.oneserve.silang.model.Request>> createCall() {
                return getRetrofit().a(SurveyService.class).postLogs(StringResources.allLogs(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                c_2.a().c(new LogsEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getAuthorization("authorization"))
                .load();
    }

    /**
     * Posts the numeric request id to the trackRequest path and reports through TrackEvent.
     * Progress goes through the refresh layout instead of showLoading.
     */
    public void loadSurveys(SwipeRefreshLayout refreshLayout, int requestId) {
        new ApiRequest<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>>(getContext()) {
            @Override
            public d.b_2<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> createCall() {
                return getRetrofit().a(SurveyService.class).postTracking(StringResources.trackRequest(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                c_2.a().c(new TrackEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .addPart(ParamKeys.KEY_REQUEST_ID, requestId)
                .setAuthToken(UserStore.getAuthorization("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing2(true)
                .load();
    }

    /**
     * Posts the tracking id to the trackLogs path and shows a loading message instead of using a
     * refresh layout.
     */
    public void trackRequest(String trackingId) {
        new ApiRequest<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>>(getContext()) {
            @Override
            public d.b_2<ApiResponse2<ph.obrobex.oneserve.silang.model.Request>> createCall() {
                return getRetrofit().a(SurveyService.class).postTracking(StringResources.trackLogs(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                c_2.a().c(new TrackEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .addPart(ParamKeys.KEY_TRACKING_ID, trackingId)
                .setAuthToken(UserStore.getAuthorization("authorization"))
                .showLoading("Tracking request...")
                .load();
    }
}
