/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib), which is not served by any
 * registry: a media file with its name n(), path o() and type l(): 0 image, 1 audio, 2 video.
 */
package com.quexin.pickmedialib;

public class p {
    private String name;
    private String path;
    private final int type;

    public p(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String n() {
        return name;
    }

    public String o() {
        return path;
    }

    public int l() {
        return type;
    }

    public void u(String name) {
        this.name = name;
    }

    public void v(String path) {
        this.path = path;
    }
}
