/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib): what to pick, image,
 * audio or video, at most max files, and a request code that the result gives back.
 */
package com.quexin.pickmedialib;

public class PickMediaOption {
    int type;
    int max = 1;
    int requestCode;

    public void image() {
        type = 0;
    }

    public void audio() {
        type = 1;
    }

    public void video() {
        type = 2;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
