/*
 * Wires a ContinueAdapter.ViewHolder to its card layout: the constructor finds the title, card,
 * course image and lock image views in the inflated row and stores them in the holder's fields,
 * and unbind nulls them again so the holder stops referencing those views.
 */
package com.ZalneRen.Fragments.Favorite.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class ContinueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContinueAdapter.ViewHolder target;

  public ContinueAdapter$ViewHolder_ViewBinding(ContinueAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is of another type, naming
    // the field in the message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.cardItem = Utils.findRequiredViewAsType(source, R.id.cardItem, "field 'cardItem'", CardView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lockImg, "field 'lockImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContinueAdapter.ViewHolder target = this.target;
    // Unbinding works once: clearing target first makes a second call fail here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.cardItem = null;
    target.courseImg = null;
    target.lockImg = null;
  }
}
