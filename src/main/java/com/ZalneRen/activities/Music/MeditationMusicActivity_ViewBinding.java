/*
 * Binds the views of MeditationMusicActivity's layout into the activity's fields and routes five
 * clickable views to its submit method. The constructor looks up each view by resource id, checks
 * its type and assigns it to the matching target field, and for clickable views keeps a reference
 * so that unbind can later detach the listener. unbind reverses this: it clears every bound field
 * and listener, and it can run only once per binding.
 */
package com.ZalneRen.activities.Music;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class MeditationMusicActivity_ViewBinding implements Unbinder {
  private MeditationMusicActivity target;

  /**
   * The five click views are kept only so unbind can remove their listeners without searching the
   * view hierarchy again.
   */
  private View backImageClickView;

  private View playBtnClickView;

  private View firstTxtClickView;

  private View favoriteImageClickView;

  private View dounloadImageClickView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set; otherwise the required lookups find nothing and throw.
   */
  public MeditationMusicActivity_ViewBinding(MeditationMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source, and castView
   * throws if the view is not the expected class; the string argument names the field in that
   * error. So each of these ids must exist in the layout with the stated type.
   */
  public MeditationMusicActivity_ViewBinding(final MeditationMusicActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    backImageClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap calls submit once. All five listeners call the same submit
    // and pass the clicked view, so submit has to tell them apart by the view.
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
    target.timerTimeTxt = Utils.findRequiredViewAsType(source, R.id.timerTimeTxt, "field 'timerTimeTxt'", TextView.class);
    // Field names such as CurrentTimeTxt, preogressBr and DounloadImage must match the activity's
    // fields and the layout ids exactly; renaming one side alone breaks the lookup or the
    // assignment.
    target.CurrentTimeTxt = Utils.findRequiredViewAsType(source, R.id.CurrentTimeTxt, "field 'CurrentTimeTxt'", TextView.class);
    target.preogressBr = Utils.findRequiredViewAsType(source, R.id.preogressBr, "field 'preogressBr'", ProgressBar.class);
    target.MusicBar = Utils.findRequiredViewAsType(source, R.id.MusicBar, "field 'MusicBar'", ProgressBar.class);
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
    view = Utils.findRequiredView(source, R.id.DounloadImage, "field 'DounloadImage' and method 'submit'");
    target.DounloadImage = Utils.castView(view, R.id.DounloadImage, "field 'DounloadImage'", ImageView.class);
    dounloadImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.DownloadBar = Utils.findRequiredViewAsType(source, R.id.DownloadBar, "field 'DownloadBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MeditationMusicActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views, so code that
    // touches them after unbind gets a NullPointerException.
    target.parent = null;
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
    target.DounloadImage = null;
    target.DownloadBar = null;

    // Listeners are removed from the stored views themselves, which still exist after the target's
    // fields are cleared, and then those references are dropped too.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    playBtnClickView.setOnClickListener(null);
    playBtnClickView = null;
    firstTxtClickView.setOnClickListener(null);
    firstTxtClickView = null;
    favoriteImageClickView.setOnClickListener(null);
    favoriteImageClickView = null;
    dounloadImageClickView.setOnClickListener(null);
    dounloadImageClickView = null;
  }
}
