/*
 * Sends multipart POST requests for the app's list feeds, contact info and job applications, and
 * posts each result on the default EventBus as its own wrapper event. Each request is an anonymous
 * ApiRequest. Its createCall builds the Retrofit call from RaffleService, using a path from
 * StringResources, the stored authorization value and the request's default parts. Its onSuccess
 * posts one of the inner wrapper classes around the request. loadFeed, fetchContactInfo and
 * applyForJob call load() themselves, while the build methods only configure the request and
 * return it. Subscribers tell results apart by event class, since some wrappers share a payload
 * type.
 */
package ph.obrobex.oneserve.silang.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.data.prefs.UserStore;
import ph.obrobex.oneserve.silang.model.Announcement;
import ph.obrobex.oneserve.silang.model.Article;
import ph.obrobex.oneserve.silang.model.ArticleExcerpt;
import ph.obrobex.oneserve.silang.model.ArticleSummary;
import ph.obrobex.oneserve.silang.model.Post;
import ph.obrobex.oneserve.silang.vendor.request.ApiRequest;
import ph.obrobex.oneserve.silang.vendor.request.ContextHolder;
import ph.obrobex.oneserve.silang.vendor.request.ResponseWrapper;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse2;
import ph.obrobex.oneserve.silang.vendor.network.response.JobResult;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class FeedLoader extends ContextHolder {

    /**
     * Sent under the include key by every list request here. The list models in this package map
     * nested info and date objects, each wrapped in data, which match these two names. Changing
     * this value changes what all six list requests send.
     */
    private String expandParams = "info,date";

    public FeedLoader(Context context) {
        super(context);
    }

    /**
     * Same as calling the constructor: each call makes a separate loader bound to the given
     * context.
     */
    public static FeedLoader create(Context context) {
        return new FeedLoader(context);
    }

    /**
     * Uses the same postInfoList endpoint as buildInfoLoader but with the feed path and no page
     * size. It posts a DetailCallback so that subscribers can tell it from the info list's
     * InfoListCallback, although both carry JobResult<Post>.
     */
    public void loadFeed(final SwipeRefreshLayout refreshLayout) {
        // The authorization value in the chain below is read from preferences once, when the
        // request is built, not when createCall runs. UserStore.getString gives an empty string
        // when none is stored.
        ApiRequest loader = new ApiRequest<JobResult<Post>>(getContext()) {
            @Override
            public Call<JobResult<Post>> createCall() {
                // postInfoList is reused here because the feed decodes into the same
                // JobResult<Post> type as the info list.
                return getRetrofit().create(RaffleService.class).postInfoList(StringResources.getFeedPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                // The event wraps this request itself, so subscribers reach the response through
                // the wrapper; loadFeed returns nothing.
                EventBus.getDefault().post(new DetailCallback(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, expandParams)
                .setAuthToken(UserStore.getString("authorization"))
                .setRefreshLayout(refreshLayout)
                .setRefreshing(true);

        loader.load();
    }

    /**
     * Starts at once with no include part, no refresh layout and no page size, and posts an
     * InfoCallback.
     */
    public void fetchContactInfo() {
        ApiRequest<ApiResponse2<ContactInfo>> loader = new ApiRequest<ApiResponse2<ContactInfo>>(getContext()) {
            @Override
            public Call<ApiResponse2<ContactInfo>> createCall() {
                return getRetrofit().create(RaffleService.class).postContactInfo(StringResources.getContactInfoPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new InfoCallback(this));
            }
        }.setAuthToken(UserStore.getString("authorization"));
        loader.load();
    }

    /**
     * Configures the article list with a page size of 10 but does not start it; the caller must
     * call load() on the returned request. A successful load posts an ItemCallback.
     */
    public ApiRequest buildItemLoader(SwipeRefreshLayout layout) {
        ApiRequest<JobResult<Article>> loader = new ApiRequest<JobResult<Article>>(getContext()) {
            @Override
            public Call<JobResult<Article>> createCall() {
                return getRetrofit().create(RaffleService.class).postItemList(StringResources.getArticlesPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ItemCallback(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, expandParams)
                .setRefreshLayout(layout)
                .setAuthToken(UserStore.getString("authorization"))
                .setPageSize(10)
                .setRefreshing(true);
        return loader;
    }

    /**
     * Same setup as buildItemLoader, for excerpts; a successful load posts an ExcerptCallback
     * carrying JobResult<ArticleExcerpt>.
     */
    public ApiRequest buildExcerptLoader(SwipeRefreshLayout layout) {
        ApiRequest<JobResult<ArticleExcerpt>> loader = new ApiRequest<JobResult<ArticleExcerpt>>(getContext()) {
            @Override
            public Call<JobResult<ArticleExcerpt>> createCall() {
                return getRetrofit().create(RaffleService.class).postExcerptList(StringResources.getExcerptsPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ExcerptCallback(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, expandParams)
                .setRefreshLayout(layout)
                .setAuthToken(UserStore.getString("authorization"))
                .setPageSize(10)
                .setRefreshing(true);
        return loader;
    }

    /**
     * Same setup, for summaries. The event class is DateCallback, the only wrapper typed for
     * JobResult<ArticleSummary>, so subscribers must listen for that class.
     */
    public ApiRequest buildSummaryLoader(SwipeRefreshLayout layout) {
        ApiRequest<JobResult<ArticleSummary>> loader = new ApiRequest<JobResult<ArticleSummary>>(getContext()) {
            @Override
            public Call<JobResult<ArticleSummary>> createCall() {
                return getRetrofit().create(RaffleService.class).postSummaryList(StringResources.getSummariesPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new DateCallback(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, expandParams)
                .setRefreshLayout(layout)
                .setAuthToken(UserStore.getString("authorization"))
                .setPageSize(10)
                .setRefreshing(true);
        return loader;
    }

    /**
     * Same setup, for announcements; a successful load posts a HeaderCallback, the only wrapper
     * for JobResult<Announcement>.
     */
    public ApiRequest buildAnnouncementLoader(SwipeRefreshLayout layout) {
        ApiRequest<JobResult<Announcement>> loader = new ApiRequest<JobResult<Announcement>>(getContext()) {
            @Override
            public Call<JobResult<Announcement>> createCall() {
                return getRetrofit().create(RaffleService.class).postAnnouncementList(StringResources.getAnnouncementsPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new HeaderCallback(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, expandParams)
                .setRefreshLayout(layout)
                .setAuthToken(UserStore.getString("authorization"))
                .setPageSize(10)
                .setRefreshing(true);
        return loader;
    }

    /**
     * Paged form of the postInfoList request that loadFeed uses, sent to the info-list path and
     * posting InfoListCallback instead of DetailCallback.
     */
    public ApiRequest buildInfoLoader(SwipeRefreshLayout layout) {
        ApiRequest<JobResult<Post>> loader = new ApiRequest<JobResult<Post>>(getContext()) {
            @Override
            public Call<JobResult<Post>> createCall() {
                return getRetrofit().create(RaffleService.class).postInfoList(StringResources.getInfoListPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new InfoListCallback(this));
            }
        }.addPart(ParamKeys.KEY_INCLUDE, expandParams)
                .setRefreshLayout(layout)
                .setAuthToken(UserStore.getString("authorization"))
                .setPageSize(10)
                .setRefreshing(true);
        return loader;
    }

    /**
     * Starts at once, adding the job id, email, name and contact number as parts next to the
     * token, and passes "Applying..." to showLoading. A successful request posts an ApplyCallback
     * carrying ApiResponse2<Article>.
     */
    public void applyForJob(String email, String name, String contactNumber, int jobId) {
        ApiRequest<ApiResponse2<Article>> applyRequest = new ApiRequest<ApiResponse2<Article>>(getContext()) {
            @Override
            public Call<ApiResponse2<Article>> createCall() {
                return getRetrofit().create(RaffleService.class).postApply(StringResources.getApplyPath(), getAuthToken(), getDefaultParts());
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ApplyCallback(this));
            }
        }.setAuthToken(UserStore.getString("authorization"))
                .addPart(ParamKeys.KEY_JOB_ID, jobId)
                .addPart(ParamKeys.KEY_EMAIL, email)
                .addPart(ParamKeys.KEY_NAME, name)
                .addPart(ParamKeys.KEY_CONTACT_NUMBER, contactNumber)
                .showLoading("Applying...");
        applyRequest.load();
    }

    // Multipart endpoints; the relative path is passed in with each call.
    public interface RaffleService {

        /**
         * Shared by loadFeed and buildInfoLoader; the path argument decides which endpoint
         * answers. Each element of partList is added to the multipart body as one part.
         */
        @Multipart
        @POST("{p}")
        Call<JobResult<Post>> postInfoList(@Path("p") String path,
                                           @Header("Authorization") String header,
                                           @Part List<MultipartBody.Part> partList);

        /**
         * The list methods differ only in the response type the converter decodes; the request
         * shape is the same for all of them.
         */
        @Multipart
        @POST("{p}")
        Call<JobResult<Announcement>> postAnnouncementList(@Path("p") String path,
                                                     @Header("Authorization") String header,
                                                     @Part List<MultipartBody.Part> partList);

        @Multipart
        @POST("{p}")
        Call<JobResult<ArticleExcerpt>> postExcerptList(@Path("p") String path,
                                                        @Header("Authorization") String header,
                                                        @Part List<MultipartBody.Part> partList);

        @Multipart
        @POST("{p}")
        Call<JobResult<ArticleSummary>> postSummaryList(@Path("p") String path,
                                                        @Header("Authorization") String header,
                                                        @Part List<MultipartBody.Part> partList);

        @Multipart
        @POST("{p}")
        Call<JobResult<Article>> postItemList(@Path("p") String path,
                                              @Header("Authorization") String header,
                                              @Part List<MultipartBody.Part> partList);

        /**
         * Returns the ApiResponse2 envelope rather than JobResult, as postContactInfo does.
         */
        @Multipart
        @POST("{p}")
        Call<ApiResponse2<Article>> postApply(@Path("p") String path,
                                              @Header("Authorization") String header,
                                              @Part List<MultipartBody.Part> partList);

        @Multipart
        @POST("{p}")
        Call<ApiResponse2<ContactInfo>> postContactInfo(@Path("p") String path,
                                                   @Header("Authorization") String header,
                                                   @Part List<MultipartBody.Part> partList);

    }

    /**
     * Inner classes, so each event keeps a reference to the FeedLoader that posted it as well as
     * to the request. The wrappers add no members: only their class matters, because EventBus
     * routes events by class.
     */
    public class DetailCallback extends ResponseWrapper<JobResult<Post>> {

        public DetailCallback(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Exists apart from DetailCallback so that info-list results reach different subscribers than
     * the main feed.
     */
    public class InfoListCallback extends ResponseWrapper<JobResult<Post>> {

        public InfoListCallback(ApiRequest request) {
            super(request);
        }
    }

    public class InfoCallback extends ResponseWrapper<ApiResponse2<ContactInfo>> {

        public InfoCallback(ApiRequest request) {
            super(request);
        }
    }

    public class HeaderCallback extends ResponseWrapper<JobResult<Announcement>> {
        public HeaderCallback(ApiRequest request) {
            super(request);
        }
    }

    public class ExcerptCallback extends ResponseWrapper<JobResult<ArticleExcerpt>> {
        public ExcerptCallback(ApiRequest request) {
            super(request);
        }
    }

    public class DateCallback extends ResponseWrapper<JobResult<ArticleSummary>> {
        public DateCallback(ApiRequest request) {
            super(request);
        }
    }

    public class ItemCallback extends ResponseWrapper<JobResult<Article>> {
        public ItemCallback(ApiRequest request) {
            super(request);
        }
    }

    /**
     * Posted from applyForJob's onSuccess, wrapping that request.
     */
    public class ApplyCallback extends ResponseWrapper<ApiResponse2<Article>> {

        public ApplyCallback(ApiRequest request) {
            super(request);
        }
    }
}
