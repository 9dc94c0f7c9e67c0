/*
 * Binds the views of the meditation music screen into fields of the target activity and attaches a
 * click handler to four of them that forwards to the activity's submit method. The one-argument
 * constructor searches the activity's whole window, and the two-argument form searches any given
 * root view. Every lookup is required, so the layout must contain each id with a matching view
 * type. unbind reverses the work: it nulls the fields and removes the listeners, and it may run
 * only once per binding.
 */
package com.ZalneRen.activities.DailyMeditationPlayMusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class DailyMeditationMusicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null value marks the binding as already released.
   */
  private DailyMeditationMusicActivity target;

  /**
   * Click-wired views are kept here only so unbind can detach their listeners.
   */
  private View backImageView;

  private View playBtnView;

  private View firstTxtView;

  private View favoriteImageView;

  public DailyMeditationMusicActivity_ViewBinding(DailyMeditationMusicActivity target) {
    // The decor view is the root of the activity's window, so every view in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public DailyMeditationMusicActivity_ViewBinding(final DailyMeditationMusicActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the listener, which is why the view is held
    // in a local before it is cast.
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    backImageView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept for unbind.
    target.waveLoaderImage = Utils.findRequiredViewAsType(source, R.id.waveLoaderImage, "field 'waveLoaderImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'submit'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.firstTxt, "field 'firstTxt' and method 'submit'");
    target.firstTxt = Utils.castView(view, R.id.firstTxt, "field 'firstTxt'", TextView.class);
    firstTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.DounloadImage = Utils.findRequiredViewAsType(source, R.id.DounloadImage, "field 'DounloadImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favoriteImage, "field 'favoriteImage' and method 'submit'");
    target.favoriteImage = Utils.castView(view, R.id.favoriteImage, "field 'favoriteImage'", ImageView.class);
    favoriteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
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
    DailyMeditationMusicActivity target = this.target;
    // A second unbind call fails here rather than trying to detach listeners from views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.waveLoaderImage = null;
    target.playBtn = null;
    target.dateTxt = null;
    target.firstTxt = null;
    target.DounloadImage = null;
    target.favoriteImage = null;
    target.backGroundImage = null;
    target.timeRecy = null;
    target.CurrentTimeTxt = null;
    target.timerTimeTxt = null;
    target.preogressBr = null;
    target.MusicBar = null;

    // Detaching the listeners drops the references the listeners hold to the activity, and the
    // extra view fields are then cleared too.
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
