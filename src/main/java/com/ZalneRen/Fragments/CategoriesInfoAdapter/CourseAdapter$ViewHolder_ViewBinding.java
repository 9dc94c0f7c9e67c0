/*
 * Fills the card, thumbnail and title fields of CourseAdapter.ViewHolder from one course card
 * view, failing if a required view is missing or has another type. unbind nulls those fields and
 * the stored target, so a second call throws instead of clearing twice.
 */
package com.ZalneRen.Fragments.CategoriesInfoAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.cardItem = Utils.findRequiredViewAsType(source, R.id.cardItem, "field 'cardItem'", CardView.class);
    target.thumbnilImage = Utils.findRequiredViewAsType(source, R.id.thumbnilImage, "field 'thumbnilImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.cardItem = null;
    target.thumbnilImage = null;
  }
}
