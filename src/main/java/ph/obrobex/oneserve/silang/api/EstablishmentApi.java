/*
 * Fetches the establishment list with the stored authorization token and posts the result as an
 * EstablishmentsEvent on the default EventBus. loadEstablishments builds an anonymous ApiRequest
 * whose createCall calls EstablishmentService. The method adds the include part, the token and the
 * caller's refresh layout, then calls load().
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
import ph.obrobex.oneserve.silang.model.EstablishmentList;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;

public class EstablishmentApi extends ContextHolder {

    /**
     * Include list sent as KEY_INCLUDE on every establishment fetch.
     */
    private String fields = "date,icon,establishments";

    public EstablishmentApi(Context context) {
        super(context);
    }

    public static EstablishmentApi create(Context context) {
        return new EstablishmentApi(context);
    }

    /**
     * The path parameter p is filled from StringResources.allEstablishments(), and the reply is a
     * JobResult rather than an ApiResponse2.
     */
    public interface EstablishmentService {
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<JobResult<EstablishmentList>> fetchEstablishments(@Path("p") String path,
                                                                           @retrofit2.http.Header("Authorization") String authorization,
                                                                           @Part List<MultipartBody.Part> params);
    }

    public class EstablishmentsEvent extends ResponseWrapper<JobResult<EstablishmentList>> {
        public EstablishmentsEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * The caller's SwipeRefreshLayout is attached and set refreshing before load(), so the
     * pull-to-refresh spinner shows during the fetch. Nothing is returned; results arrive only as
     * an EstablishmentsEvent.
     */
    public void loadEstablishments(SwipeRefreshLayout refreshLayout) {
        new ApiRequest<JobResult<EstablishmentList>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<EstablishmentList>> createCall() {
                return getRetrofit().create(EstablishmentService.class).fetchEstablishments(StringResources.allEstablishments(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new EstablishmentsEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing(true)
                .load();
    }
}
