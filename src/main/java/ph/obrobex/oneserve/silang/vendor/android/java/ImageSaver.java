/*
 * Writes PNG files and reports the result through a callback instead of a return value or an
 * exception. A snapshot first draws the view into an ARGB_8888 bitmap of its current size, then
 * uses the same save path under a fixed name. Every failure reaches the callback as null.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap, or a picture of a view, as a PNG in the app's external pictures folder (its
 * files folder when there is no external storage) and hands the file to the callback, or null
 * when nothing could be saved.
 */
public final class ImageSaver {

    public interface SaveCallback {
        void onSaved(File file);
    }

    private ImageSaver() {
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String name, SaveCallback callback) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is not available.
        if (dir == null) dir = context.getFilesDir();
        // A file with the same name is replaced, since FileOutputStream truncates it.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect. A false return from
            // compress also counts as failure.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) file = null;
        } catch (IOException | RuntimeException e) {
            file = null;
        }
        // The callback runs on the caller's thread before this method returns, with the stream
        // already closed.
        callback.onSaved(file);
    }

    /**
     * Draws the view at its laid-out size and saves that under the name "snapshot".
     */
    public static void saveSnapshot(Context context, View view, SaveCallback callback) {
        Bitmap bitmap;
        try {
            // createBitmap rejects a width or height of 0, which is what a view that has not been
            // laid out reports.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException e) {
            callback.onSaved(null);
            return;
        }
        // The view is drawn as it looks now, without its parent's background.
        view.draw(new Canvas(bitmap));
        saveBitmap(context, bitmap, "snapshot", callback);
    }
}
