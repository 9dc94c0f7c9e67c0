/*
 * Wires the activity's views for Butter Knife: each bound id is looked up in the source view and
 * cast into the matching activity field. The back, play, timer-text and favorite views also get
 * debouncing click listeners that all forward to submit. unbind clears those fields and listeners
 * once, and a second call throws.
 */
package com.ZalneRen.activities.CategoryPlayMusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class CategoriesMusicActivity_ViewBinding implements Unbinder {
  private CategoriesMusicActivity target;

  private View backImageClickView;
  private View playBtnClickView;
  private View firstTxtClickView;
  private View favoriteImageClickView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout.
   */
  public CategoriesMusicActivity_ViewBinding(CategoriesMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoriesMusicActivity_ViewBinding(final CategoriesMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with this description naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    backImageClickView = view;
    // The debouncing listener ignores clicks that arrive right after a click it just handled, then
    // calls submit with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.waveLoaderImage = Utils.findRequiredViewAsType(source, R.id.waveLoaderImage, "field 'waveLoaderImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'submit'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageView.class);
    playBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.firstTxt, "field 'firstTxt' and method 'submit'");
    target.firstTxt = Utils.castView(view, R.id.firstTxt, "field 'firstTxt'", TextView.class);
    firstTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteImage, "field 'favoriteImage' and method 'submit'");
    target.favoriteImage = Utils.castView(view, R.id.favoriteImage, "field 'favoriteImage'", ImageView.class);
    favoriteImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.backGroundImage = Utils.findRequiredViewAsType(source, R.id.backGroundImage, "field 'backGroundImage'", ImageView.class);
    target.timeRecy = Utils.findRequiredViewAsType(source, R.id.timeRecy, "field 'timeRecy'", RecyclerView.class);
    target.CurrentTimeTxt = Utils.findRequiredViewAsType(source, R.id.CurrentTimeTxt, "field 'CurrentTimeTxt'", TextView.class);
    target.timerTimeTxt = Utils.findRequiredViewAsType(source, R.id.timerTimeTxt, "field 'timerTimeTxt'", TextView.class);
    target.preogressBr = Utils.findRequiredViewAsType(source, R.id.preogressBr, "field 'preogressBr'", ProgressBar.class);
    target.MusicBar = Utils.findRequiredViewAsType(source, R.id.MusicBar, "field 'MusicBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CategoriesMusicActivity target = this.target;
    // A second unbind hits this null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.waveLoaderImage = null;
    target.playBtn = null;
    target.dateTxt = null;
    target.firstTxt = null;
    target.favoriteImage = null;
    target.backGroundImage = null;
    target.timeRecy = null;
    target.CurrentTimeTxt = null;
    target.timerTimeTxt = null;
    target.preogressBr = null;
    target.MusicBar = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    playBtnClickView.setOnClickListener(null);
    playBtnClickView = null;
    firstTxtClickView.setOnClickListener(null);
    firstTxtClickView = null;
    favoriteImageClickView.setOnClickListener(null);
    favoriteImageClickView = null;
  }
}
