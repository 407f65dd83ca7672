/*
 * Stand-in for the pickmedialib media library (com.quexin.pickmedialib): what to pick, image s(),
 * audio j() or video q(), at most p(max) files, and a type tag r(tag) that the result gives back.
 */
package com.quexin.pickmedialib;

public class t {
    int type;
    int max = 1;
    int tag;

    public void s() {
        type = 0;
    }

    public void j() {
        type = 1;
    }

    public void q() {
        type = 2;
    }

    public void p(int max) {
        this.max = max;
    }

    public void r(int tag) {
        this.tag = tag;
    }
}
