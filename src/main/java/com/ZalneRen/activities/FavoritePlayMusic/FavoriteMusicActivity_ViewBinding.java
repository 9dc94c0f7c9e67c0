/*
 * Binds a FavoriteMusicActivity's views to its fields by id and sends clicks on four of them to
 * the activity's submit method, following Butter Knife's Unbinder contract. The constructor finds
 * each view in a source view, casts it to the field's type and assigns it. The four clickable
 * views are also kept in private fields so that unbind can detach their listeners later. unbind
 * clears the activity's view fields and those listeners, and it may run only once per binding,
 * because a second call throws.
 */
package com.ZalneRen.activities.FavoritePlayMusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class FavoriteMusicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private FavoriteMusicActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back image; the other three View
   * fields serve the same purpose.
   */
  private View backImageView;

  private View playBtnView;

  private View firstTxtView;

  private View favoriteImageView;

  public FavoriteMusicActivity_ViewBinding(FavoriteMusicActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteMusicActivity_ViewBinding(final FavoriteMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method from the description string
    // if the id is absent, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    backImageView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same submit method, which tells them apart by view id.
        target.submit(v);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and the cast in one
    // step and keeps no separate reference.
    target.waveLoaderImage = Utils.findRequiredViewAsType(source, R.id.waveLoaderImage, "field 'waveLoaderImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'submit'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.firstTxt, "field 'firstTxt' and method 'submit'");
    target.firstTxt = Utils.castView(view, R.id.firstTxt, "field 'firstTxt'", TextView.class);
    firstTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.timerTimeTxt = Utils.findRequiredViewAsType(source, R.id.timerTimeTxt, "field 'timerTimeTxt'", TextView.class);
    target.CurrentTimeTxt = Utils.findRequiredViewAsType(source, R.id.CurrentTimeTxt, "field 'CurrentTimeTxt'", TextView.class);
    target.preogressBr = Utils.findRequiredViewAsType(source, R.id.preogressBr, "field 'preogressBr'", ProgressBar.class);
    target.MusicBar = Utils.findRequiredViewAsType(source, R.id.MusicBar, "field 'MusicBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.favoriteImage, "field 'favoriteImage' and method 'submit'");
    target.favoriteImage = Utils.castView(view, R.id.favoriteImage, "field 'favoriteImage'", ImageView.class);
    favoriteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.backGroundImage = Utils.findRequiredViewAsType(source, R.id.backGroundImage, "field 'backGroundImage'", ImageView.class);
    target.timeRecy = Utils.findRequiredViewAsType(source, R.id.timeRecy, "field 'timeRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoriteMusicActivity target = this.target;
    // A second unbind on the same object throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.backImage = null;
    target.waveLoaderImage = null;
    target.playBtn = null;
    target.dateTxt = null;
    target.firstTxt = null;
    target.timerTimeTxt = null;
    target.CurrentTimeTxt = null;
    target.preogressBr = null;
    target.MusicBar = null;
    target.favoriteImage = null;
    target.backGroundImage = null;
    target.timeRecy = null;

    // Each listener is removed as well as the reference dropped, so a view that is still attached
    // can no longer call submit on the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    firstTxtView.setOnClickListener(null);
    firstTxtView = null;
    favoriteImageView.setOnClickListener(null);
    favoriteImageView = null;
  }
}
