/*
 * File operations of the media folders, and the time stamps that keep output names apart.
 */
package com.alnetor.fnlyq.iaae.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileNames {

    /**
     * Copies from to to, replacing what is there; false when it could not.
     */
    public static boolean copy(String from, String to) {
        try {
            Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Log.e("FileNames", "copy " + from, e);
            return false;
        }
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }

    /**
     * Moves path to newPath; the file as it then is, the old one when the move failed.
     */
    public static File rename(String path, String newPath) {
        File target = new File(newPath);
        return new File(path).renameTo(target) ? target : new File(path);
    }

    /**
     * Local time to the millisecond, such as 20260801_093005123.
     */
    public static String timeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
