/*
 * A horizontal scroll view that reports how it scrolls: TOUCH_SCROLL while a finger drags it,
 * FLING while it moves on by itself, and IDLE with the final x offset once it has stopped.
 */
package com.alnetor.fnlyq.iaae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollType {IDLE, TOUCH_SCROLL, FLING}

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType whichType, int currentX);
    }

    /**
     * How often a released strip is looked at until it stands still, in ms.
     */
    private static final int CHECK_DELAY = 50;

    private ScrollViewListener listener;
    private int lastX;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            int x = getScrollX();
            if (x == lastX) {
                report(ScrollType.IDLE);
            } else {
                lastX = x;
                report(ScrollType.FLING);
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(stopCheck);
                report(ScrollType.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = getScrollX();
                postDelayed(stopCheck, CHECK_DELAY);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void report(ScrollType type) {
        if (listener != null) {
            listener.onScrollChanged(type, getScrollX());
        }
    }
}
