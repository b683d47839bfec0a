/*
 * Supplies strings through static accessors. Most accessors pass one fixed segment to the
 * inherited ResourceBase.resolve and return its result. getBaseUrl instead reads a JVM system
 * property and does not call resolve. Nothing is cached, so each call goes through resolve or
 * System.getProperty again.
 */
package ph.obrobex.oneserve.silang.common;

import ph.obrobex.oneserve.silang.vendor.android.java.ResourceBase;

public class StringResources extends ResourceBase {
    /**
     * resolveString1 through resolveString36 each pass the same argument to resolve and differ
     * only in name.
     */
    public static String resolveString1() {
        return resolve("");
    }

    public static String resolveString2() {
        return resolve("");
    }

    public static String resolveString3() {
        return resolve("");
    }

    public static String resolveString4() {
        return resolve("");
    }

    public static String resolveString5() {
        return resolve("");
    }

    public static String resolveString6() {
        return resolve("");
    }

    public static String resolveString7() {
        return resolve("");
    }

    public static String resolveString8() {
        return resolve("");
    }

    public static String resolveString9() {
        return resolve("");
    }

    public static String resolveString10() {
        return resolve("");
    }

    public static String resolveString11() {
        return resolve("");
    }

    public static String resolveString12() {
        return resolve("");
    }

    public static String resolveString13() {
        return resolve("");
    }

    public static String resolveString14() {
        return resolve("");
    }

    public static String resolveString15() {
        return resolve("");
    }

    public static String resolveString16() {
        return resolve("");
    }

    public static String resolveString17() {
        return resolve("");
    }

    public static String resolveString18() {
        return resolve("");
    }

    public static String resolveString19() {
        return resolve("");
    }

    public static String resolveString20() {
        return resolve("");
    }

    public static String resolveString21() {
        return resolve("");
    }

    public static String resolveString22() {
        return resolve("");
    }

    public static String resolveString23() {
        return resolve("");
    }

    public static String resolveString24() {
        return resolve("");
    }

    public static String resolveString25() {
        return resolve("");
    }

    public static String resolveString26() {
        return resolve("");
    }

    public static String resolveString27() {
        return resolve("");
    }

    public static String resolveString28() {
        return resolve("");
    }

    public static String resolveString29() {
        return resolve("");
    }

    public static String resolveString30() {
        return resolve("");
    }

    public static String resolveString31() {
        return resolve("");
    }

    public static String resolveString32() {
        return resolve("");
    }

    public static String resolveString33() {
        return resolve("");
    }

    public static String resolveString34() {
        return resolve("");
    }

    public static String resolveString35() {
        return resolve("");
    }

    public static String resolveString36() {
        return resolve("");
    }

    /**
     * The server's address; the setting "silang.server" points it elsewhere than this machine.
     */
    public static String getBaseUrl() {
        // System.getProperty returns the fallback whenever the property is unset. The property is
        // read on every call, so setting it later in the run changes the next result.
        return System.getProperty("silang.server", "http://localhost:8080/");
    }

    /**
     * From here on, each accessor hands resolve one lowercase segment, hyphenated where it has
     * several words.
     */
    public static String signin() {
        return resolve("signin");
    }

    public static String requesters() {
        return resolve("requesters");
    }

    public static String signout() {
        return resolve("signout");
    }

    /**
     * The method name and segment need not match: resetPassword passes "reset-password".
     */
    public static String resetPassword() {
        return resolve("reset-password");
    }

    public static String profile() {
        return resolve("profile");
    }

    public static String signup() {
        return resolve("signup");
    }

    /**
     * allEstablishments passes "establishments", without the "all".
     */
    public static String allEstablishments() {
        return resolve("establishments");
    }

    public static String allReports() {
        return resolve("reports");
    }

    public static String summary() {
        return resolve("summary");
    }

    public static String uploadReport() {
        return resolve("upload-report");
    }

    /**
     * allLogs and trackLogs use separate segments, "logs" and "track-logs".
     */
    public static String allLogs() {
        return resolve("logs");
    }

    public static String trackRequest() {
        return resolve("track-request");
    }

    public static String trackLogs() {
        return resolve("track-logs");
    }

    /**
     * The get...Path accessors follow the same pattern; the suffix has no effect on what resolve
     * receives.
     */
    public static String getFeedPath() {
        return resolve("feed");
    }

    public static String getContactInfoPath() {
        return resolve("contact-info");
    }

    public static String getArticlesPath() {
        return resolve("articles");
    }

    public static String getExcerptsPath() {
        return resolve("excerpts");
    }

    public static String getSummariesPath() {
        return resolve("summaries");
    }

    public static String getAnnouncementsPath() {
        return resolve("announcements");
    }

    public static String getInfoListPath() {
        return resolve("info-list");
    }

    public static String getApplyPath() {
        return resolve("apply");
    }

    /**
     * These two differ only in their segment, "items-by-id" versus "items-by-name".
     */
    public static String getItemsByIdPath() {
        return resolve("items-by-id");
    }

    public static String getItemsByNamePath() {
        return resolve("items-by-name");
    }
}
