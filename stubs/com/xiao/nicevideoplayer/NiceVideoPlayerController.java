/*
 * Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): the view over a player
 * that hears its states and, between startUpdateProgressTimer and cancelUpdateProgressTimer,
 * updates the progress once a second.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    private static final long PROGRESS_PERIOD = 1000;

    protected NiceVideoPlayer mNiceVideoPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, PROGRESS_PERIOD);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    protected abstract void updateProgress();

    protected abstract void onPlayStateChanged(int playState);

    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        handler.post(progress);
    }

    protected void cancelUpdateProgressTimer() {
        handler.removeCallbacks(progress);
    }
}
