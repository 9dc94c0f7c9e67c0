/*
 * Links a SupportFAQActivity to its layout. The constructor finds the back image, both email texts
 * and the link text, and writes each into the matching field of the activity. It also sets a click
 * listener on each that calls submit with the clicked view. unbind undoes this exactly once,
 * nulling the four fields and removing the four listeners so the released views keep no reference
 * to the activity.
 */
package com.ZalneRen.activities.SupportFAQ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class SupportFAQActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SupportFAQActivity target;

  private View view2131296394;

  private View view2131296279;

  private View view2131296306;

  private View view2131296965;

  /**
   * Searches from the window's decor view, so the activity's content view must be in place before
   * construction.
   */
  public SupportFAQActivity_ViewBinding(SupportFAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportFAQActivity_ViewBinding(final SupportFAQActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the cast fails, so all four views are required in
    // the layout.
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    view2131296394 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps sends a single call to
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FirstEmailTxt, "field 'FirstEmailTxt' and method 'submit'");
    target.FirstEmailTxt = Utils.castView(view, R.id.FirstEmailTxt, "field 'FirstEmailTxt'", TextView.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SecondEmailTxt, "field 'SecondEmailTxt' and method 'submit'");
    target.SecondEmailTxt = Utils.castView(view, R.id.SecondEmailTxt, "field 'SecondEmailTxt'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.urlTxt, "field 'urlTxt' and method 'submit'");
    target.urlTxt = Utils.castView(view, R.id.urlTxt, "field 'urlTxt'", TextView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportFAQActivity target = this.target;
    // A second unbind throws here instead of calling methods on the view fields that the first
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.FirstEmailTxt = null;
    target.SecondEmailTxt = null;
    target.urlTxt = null;

    // Detaching the listeners releases the anonymous classes, which capture the final target, so
    // the views no longer keep the activity alive.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
  }
}
