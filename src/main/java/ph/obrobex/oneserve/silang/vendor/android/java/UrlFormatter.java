package ph.obrobex.oneserve.silang.vendor.android.java;

/**
 * The short form of a URL shown to the user: no scheme, no "www." and no trailing slash.
 */
public final class UrlFormatter {

    private UrlFormatter() {
    }

    public static String format(String url) {
        if (url == null) return "";
        String shown = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "");
        if (shown.startsWith("www.")) shown = shown.substring(4);
        // Only one trailing slash is removed.
        if (shown.endsWith("/")) shown = shown.substring(0, shown.length() - 1);
        return shown;
    }
}
