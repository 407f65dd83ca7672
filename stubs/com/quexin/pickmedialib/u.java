/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib): a pick's result, whether
 * anything was picked d(), the option's type tag b() and the picked files c().
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class u {
    private final int tag;
    private final ArrayList<p> files;

    public u(int tag, ArrayList<p> files) {
        this.tag = tag;
        this.files = files;
    }

    public boolean d() {
        return !files.isEmpty();
    }

    public int b() {
        return tag;
    }

    public ArrayList<p> c() {
        return files;
    }
}
