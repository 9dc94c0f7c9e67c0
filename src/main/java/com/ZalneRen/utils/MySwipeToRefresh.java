/*
 * Pull-to-refresh layout that stops claiming a gesture once the finger moves sideways further than
 * the system touch slop, leaving horizontal swipes to its child views. It remembers the x position
 * at touch down and compares each move against it; vertical and short moves go to the standard
 * SwipeRefreshLayout handling.
 */
package com.ZalneRen.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeToRefresh extends SwipeRefreshLayout implements
        NestedScrollingParent, NestedScrollingChild {

    private float mPrevX;
    private final int mTouchSlop;

    public MySwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the distance in pixels a touch may drift before it counts as a
        // drag on this device.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the starting x so later moves can measure sideways travel from it.
                mPrevX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // For example, with a slop of 24 px a move 30 px sideways returns false so the
                // child keeps the gesture, while a 10 px move is left to the parent's own check.
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
