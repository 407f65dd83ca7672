/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib), which is not served by any
 * registry: a media file with its name, path and type: 0 image, 1 audio, 2 video.
 */
package com.quexin.pickmedialib;

public class MediaFile {
    private String name;
    private String path;
    private final int type;

    public MediaFile(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
