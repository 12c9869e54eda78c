/*
 * Turns changes of the scroll offset into direction changes and tells the listener only when the
 * direction flips, not on every scroll step.
 */
package com.galdalin.driver2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports when the scroll direction changes (DOWN = content moving up as the user
 * scrolls further down).
 */
public class SuperScrollView extends ScrollView {

    public enum ScrollDirection {
        UP, DOWN
    }

    public interface OnScrollDirectionListener {
        void onScrollDirectionChanged(ScrollDirection direction);
    }

    private OnScrollDirectionListener scrollDirectionListener;
    /**
     * Null until the first scroll, so the first movement in either direction is always reported.
     */
    private ScrollDirection lastDirection;

    public SuperScrollView(Context context) {
        super(context);
    }

    public SuperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollDirectionListener(OnScrollDirectionListener listener) {
        this.scrollDirectionListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Calls where the vertical offset did not change, such as a purely horizontal change, are
        // ignored and keep the last direction.
        if (t == oldt) return;
        // t is the new top offset: 120 after 100 means the content moved further down, which
        // counts as DOWN.
        ScrollDirection direction = t > oldt ? ScrollDirection.DOWN : ScrollDirection.UP;
        if (direction != lastDirection) {
            // Stored even when no listener is set, so a listener added later hears only the next
            // flip.
            lastDirection = direction;
            if (scrollDirectionListener != null) {
                scrollDirectionListener.onScrollDirectionChanged(direction);
            }
        }
    }
}
