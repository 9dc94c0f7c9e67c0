/*
 * Binds the layout views into FavoriteFragment's annotated fields and clears them again on unbind,
 * acting as the Unbinder that the fragment keeps.
 */
package com.ZalneRen.Fragments.Favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.continueList = Utils.findRequiredViewAsType(source, R.id.continueList, "field 'continueList'", RecyclerView.class);
    target.favoritesList = Utils.findRequiredViewAsType(source, R.id.favoritesList, "field 'favoritesList'", RecyclerView.class);
    target.FavoritesLayout = Utils.findRequiredViewAsType(source, R.id.FavoritesLayout, "field 'FavoritesLayout'", LinearLayout.class);
    target.ContinueLayout = Utils.findRequiredViewAsType(source, R.id.ContinueLayout, "field 'ContinueLayout'", LinearLayout.class);
    target.MessageLay = Utils.findRequiredViewAsType(source, R.id.MessageLay, "field 'MessageLay'", LinearLayout.class);
    target.nestedView = Utils.findRequiredViewAsType(source, R.id.nestedView, "field 'nestedView'", NestedScrollView.class);
    target.guided_MeditationTxt = Utils.findRequiredViewAsType(source, R.id.guided_MeditationTxt, "field 'guided_MeditationTxt'", TextView.class);
    target.MyLayout = Utils.findRequiredViewAsType(source, R.id.MyLayout, "field 'MyLayout'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind call finds null and
    // throws instead of running twice.
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment keeps no references to the views after
    // unbinding, so the callbacks must not touch them afterwards.
    target.continueList = null;
    target.favoritesList = null;
    target.FavoritesLayout = null;
    target.ContinueLayout = null;
    target.MessageLay = null;
    target.nestedView = null;
    target.guided_MeditationTxt = null;
    target.MyLayout = null;
    target.parent = null;
  }
}
