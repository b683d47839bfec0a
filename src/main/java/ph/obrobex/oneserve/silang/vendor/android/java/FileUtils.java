/*
 * Turns a path or URI string into a file system path. A file URI gives its own path, a content URI
 * is looked up in its DATA column, and any other input is returned unchanged.
 */
package ph.obrobex.oneserve.silang.vendor.android.java;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a path or URI string to a path on the file system.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A content URI becomes the file the media store keeps for it, a file URI its path; anything
     * else is taken to be a path already.
     */
    public static String resolvePath(Context context, String path) {
        // A plain path parses with a null scheme, so both checks fail and the input is returned as
        // it came.
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // query can return null, and then the input string is returned.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // An empty cursor falls through to return the input; a null DATA value returns
                    // null.
                    if (cursor.moveToFirst()) return cursor.getString(0);
                } finally {
                    // The finally block closes the cursor even when the return above leaves early.
                    cursor.close();
                }
            }
        }
        return path;
    }
}
