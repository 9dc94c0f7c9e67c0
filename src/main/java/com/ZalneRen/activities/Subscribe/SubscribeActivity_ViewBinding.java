/*
 * Connects a SubscribeActivity to its layout for the ButterKnife library. The constructor looks up
 * each view by id and stores it in the activity's field. For five clickable views it also installs
 * a listener that forwards the click to the activity's submit method. unbind reverses this once,
 * clearing the fields and listeners so the views no longer reach the activity.
 */
package com.ZalneRen.activities.Subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already cleared.
   */
  private SubscribeActivity target;

  /**
   * Each of these view fields keeps a view whose listener this binding set, so unbind can remove
   * that listener later.
   */
  private View view2131296792;

  private View view2131296784;

  private View view2131296618;

  private View view2131296791;

  private View view2131296394;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent or its view has the wrong type. A layout
    // lacking any of these views therefore fails here, at bind time, rather than later.
    target.tvAnnulMessagePrice = Utils.findRequiredViewAsType(source, R.id.tvAnnulMessagePrice, "field 'tvAnnulMessagePrice'", TextView.class);
    target.tvPriceMonthly = Utils.findRequiredViewAsType(source, R.id.tvPriceMonthly, "field 'tvPriceMonthly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMonthlySub, "field 'rlMonthlySub' and method 'submit'");
    target.rlMonthlySub = Utils.castView(view, R.id.rlMonthlySub, "field 'rlMonthlySub'", RelativeLayout.class);
    view2131296792 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAnnualSubs, "field 'rlAnnualSubs' and method 'submit'");
    target.rlAnnualSubs = Utils.castView(view, R.id.rlAnnualSubs, "field 'rlAnnualSubs'", RelativeLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSubscribeBtn, "field 'llSubscribeBtn' and method 'submit'");
    target.llSubscribeBtn = Utils.castView(view, R.id.llSubscribeBtn, "field 'llSubscribeBtn'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The monthly, annual, subscribe-button and lifetime views all forward to the same submit,
    // which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rlLifeTimeSub, "field 'rlLifeTimeSub' and method 'submit'");
    target.rlLifeTimeSub = Utils.castView(view, R.id.rlLifeTimeSub, "field 'rlLifeTimeSub'", RelativeLayout.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.tvPriceLifeTime = Utils.findRequiredViewAsType(source, R.id.tvPriceLifeTime, "field 'tvPriceLifeTime'", TextView.class);
    target.reltive_first_subscribe = Utils.findRequiredViewAsType(source, R.id.reltive_first_subscribe, "field 'reltive_first_subscribe'", RelativeLayout.class);
    target.ll_thanks_now_subscribe = Utils.findRequiredViewAsType(source, R.id.ll_thanks_now_subscribe, "field 'll_thanks_now_subscribe'", LinearLayout.class);
    target.ll_already_subscribe = Utils.findRequiredViewAsType(source, R.id.ll_already_subscribe, "field 'll_already_subscribe'", LinearLayout.class);
    // The back image has no field in the activity; it is bound only for its click, so its view is
    // kept solely in view2131296394.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'submit'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // Checking target and then nulling it first makes a second unbind fail fast instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnulMessagePrice = null;
    target.tvPriceMonthly = null;
    target.rlMonthlySub = null;
    target.rlAnnualSubs = null;
    target.llSubscribeBtn = null;
    target.rlLifeTimeSub = null;
    target.tvPriceLifeTime = null;
    target.reltive_first_subscribe = null;
    target.ll_thanks_now_subscribe = null;
    target.ll_already_subscribe = null;

    // Each stored view is non-null here because the constructor sets all five, so removing the
    // listeners cannot hit a null.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
