/*
 * Stand-in for the ffmpeg library (com.coder.ffmpeg), which is not served by any registry: what a
 * run reports.
 */
package com.coder.ffmpeg.call;

public abstract class CommonCallBack {
    public void onStart() {
    }

    public void onComplete() {
    }

    public void onProgress(int progress, long pts) {
    }

    public void onError(int errorCode, String msg) {
    }

    public void onCancel() {
    }
}
