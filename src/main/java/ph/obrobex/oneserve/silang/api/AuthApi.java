/*
 * Wraps the sign-in, code request, sign-out, password reset, profile and sign-up calls. Each
 * public method builds an anonymous ApiRequest whose createCall picks one AuthService endpoint and
 * a path from StringResources. The method then fills the request through the fluent chain and
 * calls load(). On success the request posts one of the four event types on the default EventBus,
 * so results reach callers only through subscribers, never through a return value. Three methods
 * also hand back the started request.
 */
package ph.obrobex.oneserve.silang.api;

import android.content.Context;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.UserProfile2;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;

public class AuthApi extends ContextHolder {

    /**
     * Include list sent only by signIn; loadProfile and signUp pass the literal "info,avatar"
     * instead, so changing this value affects sign-in alone.
     */
    private String fields = "date,info,avatar";

    public AuthApi(Context context) {
        super(context);
    }

    public static AuthApi create(Context context) {
        return new AuthApi(context);
    }

    /**
     * All three methods take the endpoint as the path parameter p, so one interface serves every
     * auth URL. Only submitMultipartPublic sends no Authorization header, and submitForm sends a
     * HashMap body instead of multipart parts.
     */
    public interface AuthService {
        @POST("{p}") retrofit2.Call<ApiResponse2<UserProfile2>> submitForm(@Path("p") String path,
                                                                @retrofit2.http.Header("Authorization") String authorization,
                                                                @retrofit2.http.Body HashMap<String, String> params);
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<ApiResponse2<UserProfile2>> submitMultipartPublic(@Path("p") String path,
                                                                       @Part List<okhttp3.MultipartBody.Part> params);
        @retrofit2.http.Multipart @POST("{p}") retrofit2.Call<ApiResponse2<UserProfile2>> submitMultipart(@Path("p") String path,
                                                                     @retrofit2.http.Header("Authorization") String authorization,
                                                                     @Part List<okhttp3.MultipartBody.Part> params);
    }

    /**
     * Posted by signIn, requestCode and signOut alike, so a subscriber cannot tell from the type
     * which call finished. Being an inner class, each event also holds a reference to the AuthApi
     * that created it.
     */
    public class AuthEvent extends ResponseWrapper<ApiResponse2<UserProfile2>> {
        public AuthEvent(ApiRequest request) {
            super(request);
        }
    }

    public class SignUpEvent extends ResponseWrapper<ApiResponse2<UserProfile2>> {
        public SignUpEvent(ApiRequest request) {
            super(request);
        }
    }

    public class ProfileEvent extends ResponseWrapper<ApiResponse2<UserProfile2>> {
        public ProfileEvent(ApiRequest request) {
            super(request);
        }
    }

    public class ResetPasswordEvent extends ResponseWrapper<ApiResponse2<UserProfile2>> {
        public ResetPasswordEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Sends include, username and password as multipart parts with no token. The outcome arrives
     * only as an AuthEvent.
     */
    public void signIn(final String username, final String password) {
        new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                // A new service proxy is created on every call to createCall, and getDefaultParts
                // supplies the parts for the multipart body.
                return getRetrofit().create(AuthService.class).submitMultipartPublic(StringResources.signin(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new AuthEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .addPart(ParamKeys.KEY_USERNAME, username)
                .addPart(ParamKeys.KEY_PASSWORD, password)
                .showLoading("Signing in...")
                .load();
    }

    /**
     * Same public, tokenless multipart route as signIn, with only the email part. The request is
     * returned after load() has already been called.
     */
    public ApiRequest requestCode(final String email) {
        ApiRequest request = new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                return getRetrofit().create(AuthService.class).submitMultipartPublic(StringResources.requesters(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new AuthEvent(this));
            }
        };
        request.addPart(ParamKeys.KEY_EMAIL, email)
                .showLoading("Requesting code...")
                .load();
        return request;
    }

    /**
     * Needs the stored "authorization" value; if UserStore has none, the call still goes out with
     * whatever setAuthToken was given.
     */
    public void signOut() {
        new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                // Reads back the token given to setAuthToken in the chain below, which runs before
                // load().
                return getRetrofit().create(AuthService.class).submitMultipart(StringResources.signout(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new AuthEvent(this));
            }
        }.setAuthToken(UserStore.getString("authorization"))
                .showLoading("Signing out...")
                .load();
    }

    /**
     * Sends four parts with no token and posts ResetPasswordEvent rather than AuthEvent, so reset
     * results go to their own subscribers.
     */
    public ApiRequest resetPassword(final String email, final String password,
                                          final String passwordConfirmation, String validationToken) {
        ApiRequest request = new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                return getRetrofit().create(AuthService.class).submitMultipartPublic(StringResources.resetPassword(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ResetPasswordEvent(this));
            }
        };
        request.addPart(ParamKeys.KEY_EMAIL, email)
                .addPart(ParamKeys.KEY_PASSWORD, password)
                .addPart(ParamKeys.KEY_PASSWORD_CONFIRMATION, passwordConfirmation)
                .addPart(ParamKeys.KEY_VALIDATION_TOKEN, validationToken)
                .showLoading("Resetting password...")
                .load();
        return request;
    }

    public void loadProfile() {
        new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                // Unlike the other auth calls, this sends a form body built from getParams()
                // through submitForm rather than the multipart parts.
                return getRetrofit().create(AuthService.class).submitForm(StringResources.profile(), getAuthToken(), getParams());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ProfileEvent(this));
            }
        }.setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_INCLUDE, "info,avatar")
                .load();
    }

    public ApiRequest signUp(String firstName, String lastName, String contactNumber, String email,
                             String password, String passwordConfirmation) {
        ApiRequest request = new ApiRequest<ApiResponse2<UserProfile2>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile2>> createCall() {
                return getRetrofit().create(AuthService.class).submitMultipartPublic(StringResources.signup(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new SignUpEvent(this));
            }
        };
        // Seven parts are sent, including a fixed include list. Success posts SignUpEvent and the
        // started request is returned.
        request.addPart(ParamKeys.KEY_FIRST_NAME, firstName)
                .addPart(ParamKeys.KEY_LAST_NAME, lastName)
                .addPart(ParamKeys.KEY_EMAIL, email)
                .addPart(ParamKeys.KEY_CONTACT_NUMBER, contactNumber)
                .addPart(ParamKeys.KEY_PASSWORD, password)
                .addPart(ParamKeys.KEY_PASSWORD_CONFIRMATION, passwordConfirmation)
                .addPart(ParamKeys.KEY_INCLUDE, "info,avatar")
                .showLoading("Signing up...")
                .load();
        return request;
    }

}
