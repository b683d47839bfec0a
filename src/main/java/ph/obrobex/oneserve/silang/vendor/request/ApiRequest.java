/*
 * Wraps one Retrofit call. A caller subclasses it, overriding createCall to build the call and
 * onSuccess to react, fills parts through the chaining setters, then starts it with load, loadNext
 * or loadFirstPage. Those set the mode and page, and execute either enqueues the call with this
 * object as callback or, when offline, posts a RequestEvent. On any HTTP answer onResponse stores
 * the Response before onSuccess; on transport failure onSuccess still runs with the stored
 * response unchanged. ResponseWrapper later reads the stored response, mode and Retrofit instance,
 * and may switch on autoAdvance.
 */
package ph.obrobex.oneserve.silang.vendor.request;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.webkit.MimeTypeMap;

import okhttp3.RequestBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.common.ParamKeys;
import ph.obrobex.oneserve.silang.common.StringResources;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse;

/**
 * T must extend ApiResponse so that ResponseWrapper can read responseCode and hasNextPage from
 * whatever body is parsed.
 */
public class ApiRequest<T extends ApiResponse> implements Callback<T> {

    /**
     * When true, ResponseWrapper posts a TokenExpiredEvent if an error body's responseCode is
     * TOKEN_EXPIRED. It starts true on every new request.
     */
    public boolean tokenCheck;
    /**
     * When true, the answer is dropped: onResponse and onFailure still dismiss loading but skip
     * onSuccess. execute resets it to false.
     */
    public boolean cancelled;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Mirrors text-valued parts by key. A repeated key replaces the map entry, while the parts
     * list keeps both entries.
     */
    private HashMap<String, String> params;
    private String authToken;
    private final String platform = "android";
    private SwipeRefreshLayout refreshLayout;
    /**
     * Multipart fields in the order added. getDefaultParts returns this same list to be passed to
     * the call.
     */
    private List<MultipartBody.Part> parts;
    private Retrofit retrofit;
    /**
     * Last HTTP response received; null until the first onResponse.
     */
    private Response<T> response;
    /**
     * Page number sent in the page part, starting at 1.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * Gate for loadNext. It stays false until ResponseWrapper parses a successful body with
     * hasNextPage set.
     */
    private boolean autoAdvance = false;
    private boolean loadEnabled = true;
    private PageMode mode = PageMode.DEFAULT;

    /**
     * Each request builds its own OkHttp client and Retrofit instance, with the base URL from
     * StringResources and bodies decoded by Gson.
     */
    public ApiRequest(Context context) {
        tokenCheck = true;
        cancelled = false;
        authToken = "xxxxxx";
        this.context = context;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request and response lines only, so the bearer token is not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .build());
                    }
                })
                .readTimeout( 120L, TimeUnit.SECONDS )
                .connectTimeout( 120L, TimeUnit.SECONDS )
                .build();

        this.retrofit = new Retrofit.Builder()
                .baseUrl(StringResources.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    private void setMode(PageMode newMode) {
        mode = newMode;
    }

    /**
     * The null checks let this run whether or not a dialog or refresh layout was ever attached.
     */
    private void dismissLoading() {
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
        if (getRefreshLayout() != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Subclasses must override this, since execute calls enqueue on whatever it returns.
     */
    public Call<T> createCall() {
        return null;
    }

    /**
     * A file with no extension or an unknown one is sent as application/octet-stream.
     */
    public String getMimeType(File file) {
        String type;
        Uri uri = Uri.fromFile(file);
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            type = context.getContentResolver().getType(uri);
        } else {
            // The extension is lowercased before lookup, so "scan.PDF" is looked up as "pdf".
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return type != null ? type : "application/octet-stream";
    }

    public ApiRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public ApiRequest setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public ApiRequest setAuthToken(String authToken) {
        // Stores the header form, so a stored token "abc" is sent as "Bearer abc".
        this.authToken = "Bearer " + authToken;
        return this;
    }

    // Files become file parts; any other value is sent as text and also kept in params
    public ApiRequest addPart(String key, Object value) {
        if (parts == null)
            parts = new ArrayList<>();
        if (params == null)
            params = new HashMap<>();
        if (value instanceof File) {
            File file = (File) value;
            // A File that is not a regular file, such as a directory or a missing path, adds
            // nothing and raises no error.
            if (file != null && file.isFile()) {
                parts.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse(getMimeType(file)), file)));
            }
        } else {
            // Goes through String.valueOf, so an int 7 is sent as "7" and a null value as the text
            // "null".
            parts.add(MultipartBody.Part.createFormData(key, String.valueOf(value)));
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs for every HTTP status, not only 2xx; ResponseWrapper tells error codes apart later.
        Log.e("APIRequest", ">>>" + response.code());
        Log.e("APIRequest", "URL: " + response.raw().request().url());
        Log.e("APIRequest", "BODY: " + response.raw());
        dismissLoading();
        if (!cancelled) {
            this.response = response;
            onSuccess();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissLoading();
        if (!cancelled) {
            onSuccess();
        }
    }

    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    public ApiRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * The dialog is neither indeterminate nor cancelable, so it stays up until dismissLoading
     * runs, either after the call or when offline.
     */
    public ApiRequest showLoading(String message) {
        progressDialog = ProgressDialog.show(context, "", message, false, false);
        return this;
    }

    /**
     * Has an effect only after setRefreshLayout; if called before it, no spinner is shown.
     */
    public ApiRequest setRefreshing(boolean refreshing) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(refreshing);
        }
        return this;
    }

    public void onSuccess() {
    }

    /**
     * Checks only the active network; with none, netInfo is null and the result is false.
     */
    public boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public String getAuthToken() {
        return authToken;
    }


    public String getPlatform() {
        return platform;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public PageMode getMode() {
        return mode;
    }

    // Appends paging and device fields to the collected parts
    public List<MultipartBody.Part> getDefaultParts() {
        if (parts == null)
            parts = new ArrayList<>();

        parts.add(MultipartBody.Part.createFormData(ParamKeys.KEY_PAGE, String.valueOf(getPage())));
        parts.add(MultipartBody.Part.createFormData(ParamKeys.KEY_PER_PAGE, String.valueOf(getPageSize())));
        parts.add(MultipartBody.Part.createFormData(ParamKeys.KEY_DEVICE_ID, getAndroidId()));
        parts.add(MultipartBody.Part.createFormData(ParamKeys.KEY_DEVICE_NAME, getPlatform()));
        return parts;
    }

    /**
     * Map counterpart of getDefaultParts with the same four keys, but put replaces earlier values
     * instead of adding more.
     */
    public HashMap<String, String> getParams() {
        if (params == null)
            params = new HashMap<>();

        params.put(ParamKeys.KEY_PAGE, String.valueOf(getPage()));
        params.put(ParamKeys.KEY_PER_PAGE, String.valueOf(getPageSize()));
        params.put(ParamKeys.KEY_DEVICE_ID, getAndroidId());
        params.put(ParamKeys.KEY_DEVICE_NAME, getPlatform());
        return params;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Keeps the current page (1 unless setPage was called) and tags the resulting wrapper DEFAULT.
     */
    public void load() {
        setMode(PageMode.DEFAULT);
        execute();
    }

    public void loadNext() {
        if (!autoAdvance) return;
        // NEXT makes the resulting ResponseWrapper report hasNext(); page 3 becomes 4.
        setMode(PageMode.NEXT);
        // The page advances only when the last parsed response reported hasNextPage. Otherwise
        // nothing is requested: the list has no further page.
        setPage(getPage() + 1);
        execute();
    }

    public void loadFirstPage() {
        // FIRST marks the wrapper as first page and restarts from page 1, whatever page came
        // before.
        setMode(PageMode.FIRST);
        setPage(1);
        execute();
    }

    /**
     * Also used to re-send: clearing cancelled lets a request that was cancelled earlier deliver
     * again.
     */
    public void execute() {
        cancelled = false;
        if (isConnected())
            createCall().enqueue(this);
        else {
            dismissLoading();
            // When offline, onSuccess is not called, so listeners learn the request was not sent
            // only by subscribing to RequestEvent.
            EventBus.getDefault().post(new RequestEvent(this));
        }
    }

    public Response<T> getResponse() {
        return response;
    }

    /**
     * Posted only when execute finds no connection, and carries the request that was not sent.
     */
    public class RequestEvent {
        private ApiRequest request;

        public RequestEvent(ApiRequest request) {
            this.request = request;
        }
    }

    public class EmptyEvent {
    }

    /**
     * Set by load, loadNext and loadFirstPage, and copied into boolean flags by ResponseWrapper
     * when it is built.
     */
    public enum PageMode {
        DEFAULT, NEXT, PREV, FIRST
    }

}
