/*
 * Builds requests that list, delete and upload documents against two multipart POST methods of
 * DocumentService, and reports each success on the EventBus default bus with its own event type.
 * fetchList attaches a SwipeRefreshLayout and a page size and returns without calling load().
 * deleteItem and uploadFile show a loading message, call load() at once and return nothing. All
 * three send the include part from fields and the token stored under "authorization". Delete and
 * upload both go through modifyItem and differ only in path and parts, so subscribers tell their
 * results apart by DeleteEvent versus UploadEvent.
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
import ph.obrobex.oneserve.silang.model.Bulletin;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

/**
 * Requests for listing, deleting and uploading documents
 */
public class DocumentRequests extends ContextHolder {
    /**
     * Include value shared by fetchList, deleteItem and uploadFile; changing it alters what all
     * three ask the server to include.
     */
    private String fields = "info,date";

    public DocumentRequests(Context context) {
        super(context);
    }

    public static DocumentRequests newInstance(Context context) {
        return new DocumentRequests(context);
    }

    /**
     * Document list
     */
    public class ListEvent extends ResponseWrapper<JobResult<Bulletin>> {
        /**
         * Wraps the finished list request; the event is posted from fetchList's onSuccess.
         */
        public ListEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * The returned request has not been started; the caller has to load it. The layout argument is
     * passed on unchecked, so a null layout reaches setRefreshLayout as is.
     */
    public ApiRequest fetchList(SwipeRefreshLayout refreshLayout){

        ApiRequest<JobResult<Bulletin>> request = new ApiRequest<JobResult<Bulletin>>(getContext()) {

            @Override
            public retrofit2.Call<JobResult<Bulletin>> createCall() {
                // The path comes from resolveString27, so the list endpoint can differ from the
                // delete and upload paths while the service method stays the same.
                return getRetrofit().create(DocumentService.class)
                        .loadList(StringResources.resolveString27(), getAuthToken(), getDefaultParts());

            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ListEvent(this));
            }
        };
        // The include part is added before the token and the paging settings; setRefreshing(true)
        // comes last, after the layout is attached.
        request.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setPageSize(10)
                .setRefreshing(true);
        return request;
    }


    /**
     * Both methods post to a path given per call, with the token as the Authorization header;
     * modifyItem has no endpoint of its own, and its path argument selects delete or upload.
     */
    public interface DocumentService {
        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<JobResult<Bulletin>> loadList(@Path("p") String path,
                                                 @retrofit2.http.Header("Authorization") String authorization,
                                                 @Part List<MultipartBody.Part> params);

        @retrofit2.http.Multipart
        @POST("{p}")
        retrofit2.Call<ApiResponse2<Bulletin>> modifyItem(@Path("p") String path,
                                              @retrofit2.http.Header("Authorization") String authorization,
                                              @Part List<MultipartBody.Part> params);
    }

    /**
     * Deleting of Document
     */
    public class DeleteEvent extends ResponseWrapper<ApiResponse2<Bulletin>> {
        public DeleteEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Returns nothing and calls load() itself, so the caller learns the outcome only through
     * DeleteEvent. momentId is added as an int part after the include part and the token.
     */
    public void deleteItem(int momentId){
         new ApiRequest<ApiResponse2<Bulletin>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<Bulletin>> createCall() {
                // Same service method as uploadFile; only the resolveString29 path and the parts
                // make this a delete.
                return getRetrofit().create(DocumentService.class)
                        .modifyItem(StringResources
                                        .resolveString29(), getAuthToken(),
                                getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DeleteEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_MOMENT_ID, momentId)
                .showLoading("Deleting...")
                 .load();
    }

    /**
     * Upload of a file with its content
     **/
    public class UploadEvent extends ResponseWrapper<ApiResponse2<Bulletin>> {
        public UploadEvent(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Sends content and file as separate parts after the include part and the token, then shows
     * "Uploading..." and calls load(). Neither argument is checked, so a null file or null content
     * is passed to addPart as is.
     */
    public void uploadFile(File file, String content){
        new ApiRequest<ApiResponse2<Bulletin>>(getContext()) {
            @Override
            public retrofit2.Call<ApiResponse2<Bulletin>> createCall() {
                return getRetrofit().create(DocumentService.class)
                        .modifyItem(StringResources
                                        .resolveString28(), getAuthToken(),
                                getDefaultParts());
            }

            @Override
            public void onSuccess() {
                // Result reported as UploadEvent even though the response type matches
                // DeleteEvent, so only the event class separates the two.
                EventBus.getDefault().post(new UploadEvent(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, fields)
                .setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_CONTENT, content)
                .addPart(ParamKeys.KEY_FILE, file)
                .showLoading("Uploading...")
                .load();
    }

}
