/*
 * Converts server HTML to plain trimmed text, choosing the fromHtml overload by API level.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.os.Build;
import android.text.Html;

/**
 * Turns the HTML the server sends into the text a TextView shows.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text of the HTML without its markup, trimmed; "" for null.
     */
    @SuppressWarnings("deprecation")
    public static String format(String html) {
        if (html == null) return "";
        // API 24 and later need the flags overload; legacy mode gives the same result as the older
        // call.
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
        // trim drops the line breaks that block tags such as p leave at either end.
        return text.toString().trim();
    }
}
