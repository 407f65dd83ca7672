/*
 * Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): a controller with no
 * controls of its own.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;

public class NoneVideoPlayerController extends NiceVideoPlayerController {

    public NoneVideoPlayerController(Context context) {
        super(context);
    }

    @Override
    protected void updateProgress() {
    }

    @Override
    protected void onPlayStateChanged(int playState) {
    }
}
