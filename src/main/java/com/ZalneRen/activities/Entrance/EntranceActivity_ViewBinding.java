/*
 * Looks up the entrance screen's views under a root view, stores them in the activity's fields,
 * and attaches click listeners that all forward to the activity's submit method along with the
 * clicked view. The constructor does all the wiring at once. unbind reverses it and can run only
 * once, because it nulls the target and a second call throws. The five view fields exist so unbind
 * can detach every listener, including the one on the privacy-policy view, which has no field on
 * the activity.
 */
package com.ZalneRen.activities.Entrance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class EntranceActivity_ViewBinding implements Unbinder {
  private EntranceActivity target;

  /**
   * Each clicked view is held here, apart from the activity's fields, so unbind can still remove
   * its listener after those fields are cleared.
   */
  private View viewLoginBtn;

  private View viewRegisterBtn;

  private View viewFacebookBtn;

  private View viewGoogleBtn;

  private View viewPrivacyPolicy;

  public EntranceActivity_ViewBinding(EntranceActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EntranceActivity_ViewBinding(final EntranceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.LoginBtn, "field 'LoginBtn' and method 'submit'");
    target.LoginBtn = Utils.castView(view, R.id.LoginBtn, "field 'LoginBtn'", TextView.class);
    viewLoginBtn = view;
    // All five listeners call the same submit method and pass it the clicked view, which is how
    // submit can tell which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.OnBoardingSlide = Utils.findRequiredViewAsType(source, R.id.OnBoardingSlide, "field 'OnBoardingSlide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.RegisterBtn, "field 'RegisterBtn' and method 'submit'");
    target.RegisterBtn = Utils.castView(view, R.id.RegisterBtn, "field 'RegisterBtn'", LinearLayout.class);
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.FacebookBtn, "field 'FacebookBtn' and method 'submit'");
    target.FacebookBtn = Utils.castView(view, R.id.FacebookBtn, "field 'FacebookBtn'", RelativeLayout.class);
    viewFacebookBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.GoogleBtn, "field 'GoogleBtn' and method 'submit'");
    target.GoogleBtn = Utils.castView(view, R.id.GoogleBtn, "field 'GoogleBtn'", RelativeLayout.class);
    viewGoogleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'layoutDots'", LinearLayout.class);
    // This view is only a click target: no activity field receives it, so unbind has no field to
    // clear for it and only removes its listener.
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'submit'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntranceActivity target = this.target;
    // Reading the target and then nulling it makes unbind one-shot, so a repeat call fails here
    // rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LoginBtn = null;
    target.OnBoardingSlide = null;
    target.RegisterBtn = null;
    target.FacebookBtn = null;
    target.GoogleBtn = null;
    target.layoutDots = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures the
    // activity.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewFacebookBtn.setOnClickListener(null);
    viewFacebookBtn = null;
    viewGoogleBtn.setOnClickListener(null);
    viewGoogleBtn = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
