/*
 * Fills the @BindView fields of SearchResultFragment from its inflated view: the title, the result
 * list, the swipe layout and the back button. Each lookup fails if the view is missing or has
 * another type. unbind nulls those fields and the target, so a second unbind throws.
 */
package com.ZalneRen.Fragments.CategoriesInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when this required lookup fails.
    target.tvtitlefm = Utils.findRequiredViewAsType(source, R.id.tvtitlefm, "field 'tvtitlefm'", TextView.class);
    target.courseRecyclerviewfm = Utils.findRequiredViewAsType(source, R.id.courseRecyclerviewfm, "field 'courseRecyclerviewfm'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitlefm = null;
    target.courseRecyclerviewfm = null;
    target.swipeLayout = null;
    target.backImage = null;
  }
}
