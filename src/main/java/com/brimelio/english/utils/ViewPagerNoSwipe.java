/*
 * Both touch entry points ask isSwipeAllowed first. It decides from the direction set by
 * setAllowedSwipeDirection and the x position of the last down event.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be limited to one direction or turned off; setCurrentItem still
 * changes pages.
 */
public class ViewPagerNoSwipe extends ViewPager {
    /**
     * X of the last ACTION_DOWN; move events are measured against it.
     */
    private float initialXValue;
    private SwipeDirection direction = SwipeDirection.all;

    public ViewPagerNoSwipe(Context context) {
        super(context);
    }

    public ViewPagerNoSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the gesture is blocked, the pager's own handling is skipped and the event is
        // reported as not consumed.
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all) return true;
        if (direction == SwipeDirection.none) return false;
        // Down is always let through, so the start position is recorded even for a direction that
        // will be blocked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a down at x=300 and a move to x=250 give -50, which is blocked under left.
            float diffX = event.getX() - initialXValue;
            // A finger moving right shows the page on the left, and the other way round.
            if (diffX > 0 && direction == SwipeDirection.right) return false;
            if (diffX < 0 && direction == SwipeDirection.left) return false;
        }
        return true;
    }
}
