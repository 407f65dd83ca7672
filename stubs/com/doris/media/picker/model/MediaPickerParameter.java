/*
 * Stand-in for the media picker library (com.doris.media.picker), which is not served by any
 * registry: what to pick, how many, and the request code that the result gives back. The picker
 * is the system's, so the page's look (statusThemeDark, pageColor) is left to it.
 */
package com.doris.media.picker.model;

public class MediaPickerParameter {
    public boolean video;
    public int min = 1;
    public int max = 1;
    public int requestCode;

    public MediaPickerParameter image() {
        video = false;
        return this;
    }

    public MediaPickerParameter video() {
        video = true;
        return this;
    }

    public MediaPickerParameter min(int min) {
        this.min = min;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MediaPickerParameter statusThemeDark() {
        return this;
    }

    public MediaPickerParameter pageColor(int color) {
        return this;
    }
}
