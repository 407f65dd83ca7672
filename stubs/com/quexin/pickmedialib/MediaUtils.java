/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib): lists the image, audio or
 * video files of a folder, known by their extensions, off the main thread and hands them back on
 * it; scanFile makes the media scanner see a file.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaUtils {

    public interface Callback {
        void onFiles(ArrayList<MediaFile> files);
    }

    /**
     * Extensions of each type, by type number: 0 image, 1 audio, 2 video.
     */
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"),
            Arrays.asList("mp3", "wav", "aac", "m4a", "ogg", "flac", "amr"),
            Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm"));

    public static void loadImages(Activity activity, String folder, Callback callback) {
        list(activity, folder, 0, false, callback);
    }

    public static void loadAudios(Activity activity, String folder, Callback callback) {
        list(activity, folder, 1, false, callback);
    }

    /**
     * The videos of folder, and of its subfolders too when recursive.
     */
    public static void loadVideos(Activity activity, String folder, boolean recursive, Callback callback) {
        list(activity, folder, 2, recursive, callback);
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The type number of a file name by its extension; -1 for none of them.
     */
    static int type(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (int type = 0; type < EXTENSIONS.size(); type++) {
            if (EXTENSIONS.get(type).contains(extension)) {
                return type;
            }
        }
        return -1;
    }

    private static void list(Activity activity, String folder, int type, boolean recursive, Callback callback) {
        new Thread(() -> {
            ArrayList<MediaFile> files = new ArrayList<>();
            collect(new File(folder), type, recursive, files);
            activity.runOnUiThread(() -> callback.onFiles(files));
        }).start();
    }

    private static void collect(File folder, int type, boolean recursive, ArrayList<MediaFile> files) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    collect(child, type, true, files);
                }
            } else if (type(child.getName()) == type) {
                files.add(new MediaFile(child.getName(), child.getAbsolutePath(), type));
            }
        }
    }
}
