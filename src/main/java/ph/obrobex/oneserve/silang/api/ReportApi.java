/*
 * Holds the report calls: a paged timeline list, a summary heading and a file upload, all sent as
 * multipart with the stored authorization token. Each method wraps one ReportService endpoint in
 * an anonymous ApiRequest that posts its own event type on the default EventBus when it succeeds.
 * loadSummary and uploadReport start their requests at once. loadList only configures its request
 * and returns it, so the caller decides when load() runs.
 */
package ph.obrobex.oneserve.silang.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.MultipartBody;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.Heading;
import ph.obrobex.oneserve.silang.model.Timeline;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;

public class ReportApi extends ContextHolder {

    /**
     * Include list shared by loadList and uploadReport; loadSummary sends only "info".
     */
    private String fields = "info,date,user";

    public ReportApi(Context context) {
        super(context);
    }

    public static ReportApi create(Context context) {
        return new ReportApi(context);
    }

    /**
     * Every endpoint takes its URL through the path parameter p and sends the Authorization
     * header. fetchList and fetchSummary return JobResult, while submitUpload returns
     * ApiResponse2.
     */
    public interface ReportService {
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<JobResult<Timeline>> fetchList(@Path("p") String path,
                                                        @retrofit2.http.Header("Authorization") String authorization,
                                                        @Part List<MultipartBody.Part> params);
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<JobResult<Heading>> fetchSummary(@Path("p") String path,
                                                          @retrofit2.http.Header("Authorization") String authorization,
                                                          @Part List<MultipartBody.Part> params);
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<ApiResponse2<Timeline>> submitUpload(@Path("p") String path,
                                                              @retrofit2.http.Header("Authorization") String authorization,
                                                              @Part List<MultipartBody.Part> params);
    }

    /**
     * Each of the three event types matches one ReportService call, so subscribers can tell the
     * list, summary and upload results apart by type.
     */
    public class SummaryEvent extends ResponseWrapper<JobResult<Heading>> {
        public SummaryEvent(ApiRequest request) {
            super(request);
        }
    }

    public class ListEvent extends ResponseWrapper<JobResult<Timeline>> {
        public ListEvent(ApiRequest request) {
            super(request);
        }
    }

    public class UploadEvent extends ResponseWrapper<ApiResponse2<Timeline>> {
        public UploadEvent(ApiRequest request) {
            super(request);
        }
    }

    // Configured but not started; load() is left to the caller.
    public ApiRequest loadList(SwipeRefreshLayout refreshLayout) {
        ApiRequest request = new ApiRequest<JobResult<Timeline>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<Timeline>> createCall() {
                return getRetrofit().create(ReportService.class).fetchList(StringResources.allReports(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ListEvent(this));
            }
        };
        // Page size is fixed at 10 here, and the refresh layout is set refreshing before load is
        // ever called. If the caller never loads, no request is sent and no ListEvent is posted.
        request.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setPageSize(10)
                .setRefreshing(true);
        return request;
    }

    /**
     * Sends only the include part "info" plus the token, and shows no loading message or refresh
     * spinner.
     */
    public void loadSummary() {
        new ApiRequest<JobResult<Heading>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<Heading>> createCall() {
                return getRetrofit().create(ReportService.class).fetchSummary(StringResources.summary(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new SummaryEvent(this));
            }
        }.setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_INCLUDE, "info")
                .load();
    }

    /**
     * Sends the include list, content, type and the File as multipart parts with the token,
     * showing "Uploading..." while it runs. Success posts UploadEvent.
     */
    public void uploadReport(File file, String content, String type) {
        new ApiRequest<ApiResponse2<Timeline>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<Timeline>> createCall() {
                // A new service proxy is created each time createCall runs; getDefaultParts
                // supplies the multipart body.
                return getRetrofit().create(ReportService.class).submitUpload(StringResources.uploadReport(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new UploadEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_CONTENT, content)
                .addPart(ParamKeys.KEY_TYPE, type)
                .addPart(ParamKeys.KEY_FILE, file)
                .showLoading("Uploading...")
                .load();
    }
}
