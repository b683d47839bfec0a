/*
 * Builds profile requests on one multipart service: validating the stored token, updating profile
 * fields, and listing officials and photos. validate and updateProfile call load() themselves and
 * still return the request. fetchOfficials and fetchPhotos attach a SwipeRefreshLayout and return
 * a request that has not been started. Every request takes its token from UserStore under
 * "authorization", and none sends an include part. validate and updateProfile both post
 * ProfileEvent, fetchOfficials posts DetailEvent and fetchPhotos posts ContactsEvent, so
 * subscribers go by event type, not by method.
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
import ph.obrobex.oneserve.silang.model.Attachment;
import ph.obrobex.oneserve.silang.model.Officer;
import ph.obrobex.oneserve.silang.model.UserProfile;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

public class ProfileRequests extends ContextHolder {

    public ProfileRequests(Context context) {
        super(context);
    }

    public static ProfileRequests newInstance(Context context) {
        return new ProfileRequests(context);
    }

    /**
     * Validate the stored authorization
     */
    public ApiRequest validate(){

        // Sends only the token, with no extra parts, and shows "Validating..." while it runs; the
        // result shares ProfileEvent with updateProfile, so a subscriber cannot tell the two apart
        // by type.
        ApiRequest<ApiResponse2<UserProfile>> request = new ApiRequest<ApiResponse2<UserProfile>>(getContext()) {

            @Override
            public retrofit2.Call<ApiResponse2<UserProfile>> createCall() {
                // The path from resolveString21 is what separates validation from the profile
                // update, which calls the same submitProfile method.
                return getRetrofit().create(ProfileService.class)
                        .submitProfile(StringResources.resolveString21(), getAuthToken(),getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ProfileEvent(this));
            }
        };
        // load() is called before the request is returned, so any change the caller makes to the
        // returned request comes after that call.
        request.setAuthToken(UserStore.getString("authorization"))
                .showLoading("Validating...")
                .load();
        return request;
    }


    /**
     * Retrieve the officials
     */
    public ApiRequest fetchOfficials(SwipeRefreshLayout refreshLayout){
        // Success is posted as DetailEvent carrying a JobResult of Officer. No include part or
        // page size is set, unlike the document list.
        ApiRequest<JobResult<Officer>> request = new ApiRequest<JobResult<Officer>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<Officer>> createCall() {
                return getRetrofit().create(ProfileService.class)
                        .loadOfficials(StringResources.resolveString13(), getAuthToken(),getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DetailEvent(this));
            }
        };
        // setRefreshing(true) is the last step of the chain; the refresh layout must be attached
        // before it.
        request.setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing(true);
        // Returned without load(); the caller starts it once it is ready for the layout's
        // refreshing state.
        return request;
    }


    /**
     * Event for the profile detail
     */
    public class DetailEvent extends ResponseWrapper<JobResult<Officer>> {
        public DetailEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * All three methods share the per-call path and the Authorization header. submitProfile serves
     * both validate and updateProfile, which differ only in the resolveString21 and
     * resolveString22 paths.
     */
    public interface ProfileService{
        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<JobResult<Officer>> loadOfficials(@Path("p") String path,
                                                       @retrofit2.http.Header("Authorization") String authorization,
                                                       @Part List<MultipartBody.Part> params);

        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<ApiResponse2<UserProfile>> submitProfile(@Path("p") String path,
                                                      @retrofit2.http.Header("Authorization") String authorization,
                                                      @Part List<MultipartBody.Part> params);

        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<JobResult<Attachment>> loadPhotos(@Path("p") String path,
                                               @retrofit2.http.Header("Authorization") String authorization,
                                               @Part List<MultipartBody.Part> params);

    }

    /**
     * Update User Profile
     */
    public ApiRequest updateProfile(String firstName, String lastName, String middleName,
                                    String gender, String nationality,
                                    String address, String barangay, String occupation,
                                    String weight, String height,
                                    String birthdate, String phone, String email){
        // The thirteen string arguments become form parts in the order listed, and none is
        // checked, so a null value reaches addPart as is. address goes under KEY_STREET_ADDRESS
        // and phone under KEY_CONTACT_NUMBER, so a parameter name does not always match its key.
        ApiRequest<ApiResponse2<UserProfile>> request = new ApiRequest<ApiResponse2<UserProfile>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<UserProfile>> createCall() {
                return getRetrofit().create(ProfileService.class)
                        .submitProfile(StringResources.resolveString22(), getAuthToken(),getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ProfileEvent(this));
            }
        };
        // The token is set first and load() is called last; any part added after load() would come
        // after the call had been started.
        request.setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_FIRST_NAME, firstName)
                .addPart(ParamKeys.KEY_LAST_NAME, lastName)
                .addPart(ParamKeys.KEY_MIDDLE_NAME, middleName)
                .addPart(ParamKeys.KEY_GENDER, gender)
                .addPart(ParamKeys.KEY_NATIONALITY, nationality)
                .addPart(ParamKeys.KEY_STREET_ADDRESS, address)
                .addPart(ParamKeys.KEY_BRGY, barangay)
                .addPart(ParamKeys.KEY_OCCUPATION, occupation)
                .addPart(ParamKeys.KEY_WEIGHT, weight)
                .addPart(ParamKeys.KEY_HEIGHT, height)
                .addPart(ParamKeys.KEY_BIRTHDATE, birthdate)
                .addPart(ParamKeys.KEY_CONTACT_NUMBER, phone)
                .addPart(ParamKeys.KEY_EMAIL, email)
                .load();
        return request;
    }


    /**
     * Posted by both validate and updateProfile, and each carries a UserProfile response.
     */
    public class ProfileEvent extends ResponseWrapper<ApiResponse2<UserProfile>> {
        public ProfileEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Event for the contacts list
     **/
    public class ContactsEvent extends ResponseWrapper<JobResult<Attachment>> {
        public ContactsEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Like fetchOfficials, this does not call load(). The loadPhotos response, typed as a list of
     * Attachment, arrives as ContactsEvent.
     */
    public ApiRequest fetchPhotos(SwipeRefreshLayout refreshLayout){
        ApiRequest<JobResult<Attachment>> request = new ApiRequest<JobResult<Attachment>>(getContext()) {
            @Override
            public retrofit2.Call<JobResult<Attachment>> createCall() {
                return getRetrofit().create(ProfileService.class)
                        .loadPhotos(StringResources.resolveString14(), getAuthToken(),getDefaultParts());
            }

            @Override
            public void onSuccess() {
                // The photo list arrives as ContactsEvent, so subscribers listen for that type to
                // get photos.
                EventBus.getDefault().post(new ContactsEvent(this));
            }

        };
        request.setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing(true);
        return request;
    }
}
