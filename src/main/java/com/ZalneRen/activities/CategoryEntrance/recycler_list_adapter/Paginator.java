/*
 * Drives paging and pull-to-refresh for a RecyclerView by calling back the listeners set with
 * onLoadMore and onSwipeRefresh. It shares the adapter's items list: starting a page appends a
 * null entry, which the adapter shows as the load-more footer, and notifyLoadMoreFinished removes
 * it again. While a page is loading, isLoadMoreLoading blocks another page and a pulled refresh.
 * While the layout is refreshing, paging is blocked until notifySwipeRefreshFinished stops the
 * spinner. Both features start off, so callers must set a listener and enable each one before
 * anything fires.
 */
package com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class Paginator {

    private static final String TAG = "Paginator";
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnSwipeRefreshListener {
        void onSwipeRefresh();
    }

    //// LoadMore ///////
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a null footer is added until notifyLoadMoreFinished; it is the only
     * thing stopping repeated scroll events from queuing several pages.
     */
    private boolean isLoadMoreLoading;
    /**
     * With 20 rows, the last position is 19; 19 + 1 >= 20 triggers a page, but 18 + 1 does not, so
     * a page starts only once the last row is on screen.
     */
    final private int visibleLoadMoreThreshold = 1;
    // a pre-written error messages
    final private String SwipeRefreshIsNullTxt = "//-------'SwipeRefreshLayout' might not have been initialized-----------//",
            recyclerViewIsNull = "//-----------'RecyclerView' might not have been initialized-------------//",
            layoutManagerIsNull = "//---------'RecyclerView Layout Manager' might not instance of Linear or Grid Layout Manager-------//";
    /// SWIPE REFRESH////
    private OnSwipeRefreshListener onSwipeRefreshListener;
    ///// MAIN INSTANCES ///////
    private boolean enableSwipeRefresh = false, enableLoadMore = false;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Same list object the adapter renders, so every add or remove here must be followed by an
     * adapter notify call at the matching position.
     */
    private final ArrayList<ListModel> items;
    /**
     * Leaves swipeRefreshLayout null; the guarded refresh paths then do nothing, but
     * enableSwipeRefresh throws.
     */
    public Paginator(RecyclerView recyclerView, ArrayList<ListModel> items) {
        this.recyclerView = recyclerView;
        this.items = items;
        // Reads the layout manager right away, so one must already be set on the RecyclerView or
        // paging is never wired.
        setLoadMore();
    }
    public Paginator(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ArrayList<ListModel> items) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.items = items;
        setLoadMore();
        setSwipeRefresh();
    }

    ///////////////////////////////////////////////
    //              PUBLIC METHODS               //
    //                                           //
    ///////////////////////////////////////////////

    public void enableSwipeRefresh(boolean enable) {
        // Throws NullPointerException with the message above when no layout was given; otherwise
        // setEnabled decides whether the pull gesture is accepted at all.
        Objects.requireNonNull(swipeRefreshLayout, SwipeRefreshIsNullTxt).setEnabled(enable);
        enableSwipeRefresh = enable;
    }

    /**
     * Starts a refresh from code, showing the spinner before the listener runs; unlike the gesture
     * path it does not check isLoadMoreLoading.
     */
    public void swipeRefresh() {
        if (swipeRefreshLayout != null && enableSwipeRefresh && onSwipeRefreshListener != null
                && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            onSwipeRefreshListener.onSwipeRefresh();
        } else {
            // Reached also when a refresh is already running, so calling this twice stops the
            // spinner; with no layout it throws.
            Objects.requireNonNull(swipeRefreshLayout, SwipeRefreshIsNullTxt).setRefreshing(false);
        }
    }

    public void onSwipeRefresh(OnSwipeRefreshListener onSwipeRefresh) {
        onSwipeRefreshListener = onSwipeRefresh;
    }

    /**
     * Must be called when the refresh work ends, because loadMore and the scroll trigger both
     * refuse to start while isRefreshing is true.
     */
    public void notifySwipeRefreshFinished() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }


    private void setSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            // Gesture stays off until enableSwipeRefresh(true), matching enableSwipeRefresh
            // starting false.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setOnRefreshListener(() -> {
                // A pull while a page is loading is cancelled, so a late page is never taken for
                // the refresh.
                if (enableSwipeRefresh && onSwipeRefreshListener != null && !isLoadMoreLoading) {
                    onSwipeRefreshListener.onSwipeRefresh();
                } else {
                    // Cancels a pull that the user started while refresh is off, no listener is
                    // set or a page is loading.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            Log.e(TAG, "'SwipeRefreshLayout' is not Attached or null");
        }
    }

    /**
     * Starts a page from code under the same guard as the scroll trigger; getAdapter must not be
     * null here, which holds once the adapter constructor has attached itself.
     */
    public void loadMore() {
        if (enableLoadMore && onLoadMoreListener != null && !isLoadMoreLoading && (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing())) {
            // A null ListModel is the marker getItemViewType maps to VIEW_TYPE_LOAD_MORE.
            items.add(null);
            recyclerView.getAdapter().notifyItemInserted(items.size() - 1);
            // Set before the callback, so a listener that finishes synchronously and calls
            // notifyLoadMoreFinished keeps its reset.
            isLoadMoreLoading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void enableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void onLoadMore(OnLoadMoreListener onLoadMore) {
        onLoadMoreListener = onLoadMore;
    }

    public void notifyLoadMoreFinished() {
        // Drops the null footer and tells the adapter, so rows added after it line up.
        int footer = items.indexOf(null);
        if (items.removeAll(Collections.singleton(null))) recyclerView.getAdapter().notifyItemRemoved(footer);
        isLoadMoreLoading = false;
    }

    private void setLoadMore() {
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids pass the outer check and
                // need this inner one to get full-width footer and separator rows.
                if (linearLayoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) linearLayoutManager;
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // With a span count of 3 the footer or separator returns 3 and fills
                            // the whole row; every data row takes one cell.
                            if (recyclerView.getAdapter().getItemViewType(position) == RecyclerListAdapter.VIEW_TYPE_LOAD_MORE || recyclerView.getAdapter().getItemViewType(position) == RecyclerListAdapter.VIEW_TYPE_SEPARATOR) {
                                return gridLayoutManager.getSpanCount();
                            } else {
                                return 1;
                            }
                        }
                    });
                }
                // Managers other than Linear or Grid get no scroll listener, so only loadMore can
                // start a page for them.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Same conditions as loadMore, so a scroll during a page load or refresh
                        // never adds a second footer.
                        if (enableLoadMore && onLoadMoreListener != null && !isLoadMoreLoading && (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing())) {
                            // Counts the footer too when present, but the guard above already
                            // rules that case out.
                            int totalItemCount = linearLayoutManager.getItemCount();
                            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            int totalLoadedItem = recyclerView.getAdapter().getItemCount(); /// Total Loaded items

                            ///---- Load More ----///
                            if (totalItemCount <= (lastVisibleItem + visibleLoadMoreThreshold)) {
                                items.add(null);
                                recyclerView.getAdapter().notifyItemInserted(items.size() - 1);
                                // Flag set before the callback, as in loadMore, so a synchronous
                                // notifyLoadMoreFinished is not overwritten.
                                isLoadMoreLoading = true;
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                });
            } else {
                Log.e(TAG, layoutManagerIsNull);
            }
        } else {
            Log.e(TAG, recyclerViewIsNull);
        }
    }
}
