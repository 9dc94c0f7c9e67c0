/*
 * Looks up the time label and the divider of a TimeAdapter row by id and stores them in the
 * holder, and unbind() later sets both back to null. A second unbind throws, because the first one
 * clears the target.
 */
package com.ZalneRen.Fragments.HomeAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class TimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeAdapter.ViewHolder target;

  @UiThread
  public TimeAdapter$ViewHolder_ViewBinding(TimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    // The divider is looked up as a plain View, so a view of any type with that id is accepted.
    target.viewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTxt = null;
    target.viewTwo = null;
  }
}
