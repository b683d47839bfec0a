/*
 * Builds two multipart POST requests that return a UserProfile2 response and report success on the
 * EventBus default bus. Each method creates an anonymous ApiRequest. Its createCall builds
 * AvatarService through getRetrofit and passes a path from StringResources, the request's auth
 * token and its default parts. The method then adds the include part from fields and the token
 * stored in UserStore under "authorization". Both methods return the request without calling
 * load(), and a success arrives as an AvatarEvent wrapping that request.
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
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;

/**
 * Requests for the user's avatar
 */
public class AvatarRequests extends ContextHolder {
    /**
     * Comma-separated include value sent by both requests; it is one instance field, so changing
     * it changes editField and changePassword alike.
     */
    private String fields = "date,info,avatar";
    public AvatarRequests(Context context) {
        super(context);
    }

    public static AvatarRequests newInstance(Context context) {
        return new AvatarRequests(context);
    }

    /**
     * Profile field edit; the caller starts it
     */
    public ApiRequest editField(){

        // Anonymous subclass: createCall builds the Retrofit call from this request's own token
        // and parts, and onSuccess builds its event from this same request.
        ApiRequest<ApiResponse2<UserProfile2>> request = new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {

            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                return getRetrofit().create(AvatarService.class)
                        .submitEdit(StringResources.resolveString34(), getAuthToken(), getDefaultParts());

            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new AvatarEvent(this));
            }
        };
        // The token is read from UserStore once, when editField runs, and the string is handed to
        // the request; the token is not read again later.
        request.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"));
        return request;

    }

    /**
     * Identical to editField except for the path, resolveString35. Both raise AvatarEvent, so a
     * subscriber cannot tell from the event type which of the two finished.
     */
    public ApiRequest changePassword(){

        ApiRequest<ApiResponse2<UserProfile2>> request = new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {

            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                return getRetrofit().create(AvatarService.class)
                        .submitEdit(StringResources.resolveString35(), getAuthToken(), getDefaultParts());

            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new AvatarEvent(this));
            }
        };
        request.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"));
        return request;

    }



    /**
     * Non-static inner class, so each instance needs an enclosing AvatarRequests; the onSuccess
     * methods above supply it implicitly.
     */
    public class AvatarEvent extends ResponseWrapper<ApiResponse2<UserProfile2>> {
        public AvatarEvent(ApiRequest request) {
            super(request);
        }
    }

    public interface AvatarService {
        /**
         * The path segment comes from the caller, the token becomes the Authorization header and
         * the part list forms the multipart body, so one method serves every avatar endpoint.
         */
        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<ApiResponse2<UserProfile2>> submitEdit(@Path("p") String path,
                                                   @retrofit2.http.Header("Authorization") String authorization,
                                                   @Part List<MultipartBody.Part> params);

    }
}
