/*
 * Maps a status code to its display text, matching without regard to case.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

/**
 * The text shown for a request status code; an unknown code is shown as it came.
 */
public final class StatusFormatter {

    private StatusFormatter() {
    }

    public static String format(String status) {
        // A null status shows as the empty string.
        if (status == null) return "";
        switch (status.toLowerCase()) {
            case "pending":
                return "Pending";
            case "done":
                return "Done";
            case "for_revalidation":
                return "For revalidation";
            case "rejected":
                return "Rejected";
            default:
                // An unknown code keeps its original casing, because the lower-cased copy is used
                // only for matching.
                return status;
        }
    }
}
