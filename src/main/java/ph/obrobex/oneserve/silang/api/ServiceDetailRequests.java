/*
 * Builds two requests for a service: an info request that takes a status and returns one Service,
 * and a detail request that returns a JobResult of Service. Both send the include part from fields
 * and the token stored under "authorization", call load() at once and return nothing. Their
 * results arrive only as StatusEvent or DetailEvent on the EventBus default bus. fetchDetail also
 * attaches a SwipeRefreshLayout and sets it refreshing before loading.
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
import ph.obrobex.oneserve.silang.model.Service;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

/**
 * Requests for a service's detail and status
 */
public class ServiceDetailRequests extends ContextHolder {
    /**
     * Sent as the include part by both fetchServiceInfo and fetchDetail.
     */
    private String fields = "info,date,subservices.info";

    public ServiceDetailRequests(Context context) {
        super(context);
    }

    public static ServiceDetailRequests newInstance(Context context) {
        return new ServiceDetailRequests(context);
    }

    /**
     * Update of the service status
     * */
    public class StatusEvent extends ResponseWrapper<ApiResponse2<Service>> {
        /**
         * Wraps the finished info request; its response holds a single Service rather than a list.
         */
        public StatusEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * serviceStatus is added as an int part under KEY_STATUS right after the include part. In this
     * chain the token is set after both parts.
     */
    public void fetchServiceInfo(int serviceStatus) {

        new ApiRequest<ApiResponse2<Service>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<Service>> createCall() {
                return getRetrofit().create(ServiceDetailService.class)
                        .loadServiceInfo(StringResources.resolveString10(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                // The event is built from this request, so a subscriber reaches the response
                // through the wrapper, not through a return value.
                EventBus.getDefault().post(new StatusEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .addPart(ParamKeys.KEY_STATUS, serviceStatus)
                .setAuthToken(UserStore.getString("authorization"))
                .load();
    }

    /**
     * Not the same type as ProfileRequests.DetailEvent: each is an inner class of its own request
     * class, so a subscriber must name the right enclosing class to receive this one.
     */
    public class DetailEvent extends ResponseWrapper<JobResult<Service>> {
        public DetailEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * The layout is attached and set refreshing before load(). Unlike fetchList and
     * fetchOfficials, the request is started here and not returned.
     */
    public void fetchDetail(SwipeRefreshLayout refreshLayout){
         new ApiRequest<JobResult<Service>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<Service>> createCall() {
                // Path from resolveString25, with the same include value as fetchServiceInfo, so
                // both ask the server for the same related data.
                return getRetrofit().create(ServiceDetailService.class)
                        .loadDetail(StringResources.resolveString25(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DetailEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing(true)
                .load();
    }

    /**
     * loadDetail is reached through resolveString25 and loadServiceInfo through resolveString10.
     */
    public interface ServiceDetailService {

        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<JobResult<Service>> loadDetail(@Path("p") String path,
                                             @retrofit2.http.Header("Authorization") String authorization,
                                             @Part List<MultipartBody.Part> params);

        /**
         * Returns a single Service wrapped in ApiResponse2, the type StatusEvent expects, while
         * loadDetail returns a JobResult list.
         */
        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<ApiResponse2<Service>> loadServiceInfo(@Path("p") String path,
                                                                  @retrofit2.http.Header("Authorization") String authorization,
                                                                  @Part List<MultipartBody.Part> params);
    }

}
