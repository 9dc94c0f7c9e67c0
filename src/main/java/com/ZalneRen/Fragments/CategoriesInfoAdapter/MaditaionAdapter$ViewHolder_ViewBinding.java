/*
 * Fills the thumbnail, title and card fields of MaditaionAdapter.ViewHolder from one meditation
 * card view, failing if a required view is absent or has another type. unbind nulls the fields and
 * the stored target, so calling it a second time throws rather than clearing again.
 */
package com.ZalneRen.Fragments.CategoriesInfoAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class MaditaionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaditaionAdapter.ViewHolder target;

  public MaditaionAdapter$ViewHolder_ViewBinding(MaditaionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.cardViewAction = Utils.findRequiredViewAsType(source, R.id.cardViewAction, "field 'cardViewAction'", CardView.class);
    target.ThumbnailImage = Utils.findRequiredViewAsType(source, R.id.ThumbnailImage, "field 'ThumbnailImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaditaionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.cardViewAction = null;
    target.ThumbnailImage = null;
  }
}
