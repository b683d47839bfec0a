/*
 * Turns a finished ApiRequest into an event payload. The constructor copies the request's page
 * mode into flags, and parseResponse decodes the request's stored response on demand. Error
 * statuses are converted from the error body through the request's own Retrofit converter, while
 * success bodies are used as they are. The parsed hasNextPage is fed back into the request's
 * autoAdvance so that a later loadNext can proceed. Parsing relies on a stored response, which
 * only onResponse provides.
 */
package ph.obrobex.oneserve.silang.vendor.request;

import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Converter;

import java.io.IOException;
import java.lang.annotation.Annotation;

import org.greenrobot.eventbus.EventBus;

import ph.obrobex.oneserve.silang.vendor.network.event.TokenExpiredEvent;
import ph.obrobex.oneserve.silang.vendor.network.response.ApiResponse;

public class ResponseWrapper<T extends ApiResponse> {

    private ApiRequest request;
    private boolean isNext = false;
    private boolean isPrev = false;
    private boolean isFirst = false;
    private boolean initialized;

    /**
     * The mode is read here rather than at parse time, so a later load on the same request leaves
     * this wrapper's flags unchanged. DEFAULT leaves all three false.
     */
    public ResponseWrapper(ApiRequest request) {
        this.request = request;
        switch (request.getMode()) {
            case NEXT:
                isNext = true;
                break;
            case PREV:
                isPrev = true;
                break;
            case FIRST:
                isFirst = true;
                break;
        }
        initialized = true;
    }

    public T parse(Class type) {
        return parseResponse(type);
    }

    /**
     * True when the request was started by loadNext, not when the server reports more pages; that
     * information is hasNextPage on the parsed model.
     */
    public boolean hasNext() {
        return isNext;
    }

    public boolean isFirstPage() {
        return isFirst;
    }

    public T parseResponse(Class type) {
        T model;
        // Covers codes 400 through 598; any other code, including 3xx, takes the body path.
        if (request.getResponse().code() >= 400 && request.getResponse().code() < 599) {
            // Error responses are decoded from the error body
            Converter<ResponseBody, ?> converter =
                    request.getRetrofit().responseBodyConverter(type, new Annotation[0]);
            try {
                model = (T) converter.convert(request.getResponse().errorBody());
                // A TOKEN_EXPIRED code posts a global TokenExpiredEvent unless the request cleared
                // tokenCheck.
                if (request.tokenCheck && model.responseCode.equals("TOKEN_EXPIRED")) {
                    EventBus.getDefault().post(TokenExpiredEvent.newInstance());
                }
            } catch (IOException e) {
                Log.e("ResponseData Error", e.getMessage());
                // An unreadable error body falls back to a bare ApiResponse.
                model = (T) new ApiResponse();
            }
        } else {
            model = (T) request.getResponse().body();
            // A success with no body (204) reads as an empty answer of the type asked for.
            if (model == null) model = (T) new Gson().fromJson("{}", type);
            // This enables loadNext: a body with hasNextPage false stops the next page from being
            // requested.
            request.setAutoAdvance(model.hasNextPage);
        }
        return model;
    }

    /**
     * Only exactly 200 counts, so 201 or 204 report false even though parseResponse treats them as
     * success bodies.
     */
    public boolean isSuccess() {
        return request.getResponse() != null && getStatusCode() == 200;
    }

    public int getStatusCode() {
        return request.getResponse().code();
    }

}
