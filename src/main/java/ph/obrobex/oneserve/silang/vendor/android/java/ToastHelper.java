/*
 * Shows a toast whose length depends on the message type, and shows an empty one for a null
 * message.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message in a toast; a failure stays on screen longer than a success.
 */
public final class ToastHelper {

    public enum MessageType {SUCCESS, FAILED}

    private ToastHelper() {
    }

    public static void show(Context context, String message, MessageType type) {
        // Any type other than FAILED, null included, gives the short duration.
        int duration = type == MessageType.FAILED ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, message != null ? message : "", duration).show();
    }
}
