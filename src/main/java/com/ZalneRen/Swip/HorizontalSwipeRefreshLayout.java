package com.ZalneRen.Swip;

import android.content.Context;
import android.util.AttributeSet;

import com.ZalneRen.utils.MySwipeToRefresh;

/**
 * The home feed's pull-to-refresh around a horizontal list: MySwipeToRefresh, which leaves
 * sideways drags to the list.
 */
public class HorizontalSwipeRefreshLayout extends MySwipeToRefresh {

    /**
     * The only constructor takes XML attributes, so this view is created from layouts.
     */
    public HorizontalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
