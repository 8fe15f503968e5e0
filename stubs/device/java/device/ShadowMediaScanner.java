// Device stand-in for the media scanner: completes each scan with the file's media-store uri, or
// with null when the media store has no row for it.
package device;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        Uri files = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        for (String path : paths) {
            File file = new File(path);
            String relativePath = file.getAbsoluteFile().getParent().substring(root.length()) + "/";
            Uri uri = null;
            try (Cursor cursor = context.getContentResolver().query(files, new String[] {FileColumns._ID},
                    FileColumns.RELATIVE_PATH + " = ? and " + FileColumns.DISPLAY_NAME + " = ?",
                    new String[] {relativePath, file.getName()}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uri = ContentUris.withAppendedId(files, cursor.getLong(0));
                }
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
