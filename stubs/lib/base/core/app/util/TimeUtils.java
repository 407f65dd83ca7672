/*
 * Stand-in for the lib.base utility library, which is not served by any registry: time texts and
 * saving a video into the device's album.
 */
package lib.base.core.app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class TimeUtils {

    /**
     * A duration in ms as m:ss, such as 0:02 for 2000.
     */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Copies the video at path into the device's Movies album and lets the media scanner see it.
     */
    public static void saveVideoToAlbum(Context context, String path) {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File target = new File(album, new File(path).getName());
        try {
            album.mkdirs();
            Files.copy(Paths.get(path), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        } catch (IOException e) {
            Log.e("TimeUtils", "cannot save " + path, e);
        }
    }
}
