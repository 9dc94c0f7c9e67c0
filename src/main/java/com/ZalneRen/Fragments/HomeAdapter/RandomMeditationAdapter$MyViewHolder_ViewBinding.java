/*
 * Wires the four child views of a random-meditation row into a
 * RandomMeditationAdapter.MyViewHolder by looking each one up by id in the row view and storing it
 * in the holder's field, and unbind() later sets those same fields to null. The binding keeps its
 * target until unbind. Unbind can run only once, because a second call finds the target already
 * cleared and throws.
 */
package com.ZalneRen.Fragments.HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class RandomMeditationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RandomMeditationAdapter.MyViewHolder target;

  @UiThread
  public RandomMeditationAdapter$MyViewHolder_ViewBinding(RandomMeditationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the row or the view
    // found there has another type.
    target.ThumbnailImage = Utils.findRequiredViewAsType(source, R.id.ThumbnailImage, "field 'ThumbnailImage'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.itemViewrandom = Utils.findRequiredViewAsType(source, R.id.itemViewRandom, "field 'itemViewrandom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomMeditationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.ThumbnailImage = null;
    target.titleTxt = null;
    target.progress = null;
    target.itemViewrandom = null;
  }
}
