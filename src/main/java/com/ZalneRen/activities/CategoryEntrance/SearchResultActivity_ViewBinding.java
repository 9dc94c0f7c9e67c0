/*
 * Binds the search screen's views to the activity's fields, routes back-arrow clicks to submit,
 * and clears all of it again in unbind. The one-argument constructor looks the views up in the
 * activity window's decor view. Each lookup throws at once if its id is missing or its view is of
 * another type.
 */
package com.ZalneRen.activities.CategoryEntrance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class SearchResultActivity_ViewBinding implements Unbinder {

    private SearchResultActivity target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View backImageView;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.courseRecyclerview = Utils.findRequiredViewAsType(source, R.id.courseRecyclerview, "field 'courseRecyclerview'",
                RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'",
                SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
        target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
        backImageView = view;
        // The debouncing listener drops repeat clicks that arrive before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvtitle = null;
        target.courseRecyclerview = null;
        target.swipeLayout = null;
        target.backImage = null;

        // Clearing the listener releases the anonymous class's hold on the activity.
        backImageView.setOnClickListener(null);
        backImageView = null;
    }
}
