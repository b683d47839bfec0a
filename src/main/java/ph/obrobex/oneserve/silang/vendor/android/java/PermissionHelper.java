/*
 * Static calls check one or more permissions and request only the ones not yet granted. An
 * instance checks the result arrays that come back. The request goes to the activity, so the
 * answer reaches onRequestPermissionsResult there, and BaseActivity passes it on to its fragments.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions: true when all are granted, otherwise the missing ones are requested
 * from the activity under the given code and false is returned. An instance reads the results.
 */
public class PermissionHelper {

    public static boolean checkPermission(Context context, String permission, int requestCode) {
        return checkPermissions(context, new String[]{permission}, requestCode);
    }

    public static boolean checkPermissions(Context context, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Only the permissions still missing are collected, so permissions already granted
                // are not asked for again.
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        // A context that is not an Activity cannot ask, so false is returned with no request and
        // no result to follow.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
        return false;
    }

    /**
     * True when results came back and every one is a grant.
     */
    public boolean isGranted(int[] grantResults) {
        // An empty array comes back when the request is cancelled, and it counts as not granted.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
