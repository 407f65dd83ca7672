/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib): a pick's result, whether
 * anything was picked, the option's request code and the picked files.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class PickMediaResult {
    private final int requestCode;
    private final ArrayList<MediaFile> files;

    public PickMediaResult(int requestCode, ArrayList<MediaFile> files) {
        this.requestCode = requestCode;
        this.files = files;
    }

    public boolean isPicked() {
        return !files.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaFile> getFiles() {
        return files;
    }
}
