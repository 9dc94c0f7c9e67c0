/*
 * Connects CourseDetailFragment's fields to views in the inflated layout for ButterKnife and later
 * disconnects them. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the fragment; the back and favourite views also get click listeners that
 * forward to submit. unbind clears every field and both listeners and may run only once per
 * binding.
 */
package com.ZalneRen.Fragments.CourseDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view7f09008a;

  /**
   * Kept so unbind can remove the favourite view's click listener.
   */
  private View view7f090119;

  @UiThread
  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    view7f09008a = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap reaches submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteImage, "field 'favoriteImage' and method 'submit'");
    target.favoriteImage = Utils.castView(view, R.id.favoriteImage, "field 'favoriteImage'", ImageView.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.courseList = Utils.findRequiredViewAsType(source, R.id.courseList, "field 'courseList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.backImage = null;
    target.favoriteImage = null;
    target.titleTxt = null;
    target.courseList = null;
    target.progressBar = null;

    // Removing the listeners stops later clicks from calling submit on a fragment whose view
    // fields are now null.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
