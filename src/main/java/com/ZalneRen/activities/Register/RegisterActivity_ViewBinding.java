/*
 * Connects RegisterActivity's fields and click handling to the views of a layout. The constructor
 * looks up each view by id, casts it into the matching field, and attaches debouncing click
 * listeners that all call submit, which then switches on the view id. It keeps references to the
 * three clickable views so that unbind can detach their listeners and null the target's fields.
 * unbind can run only once, and a second call throws IllegalStateException.
 */
package com.ZalneRen.activities.Register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09002c;

  private View view7f09008a;

  private View view7f0902af;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.UserNameEdit = Utils.findRequiredViewAsType(source, R.id.UserNameEdit, "field 'UserNameEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RegisterBtn, "field 'RegisterBtn' and method 'submit'");
    target.RegisterBtn = Utils.castView(view, R.id.RegisterBtn, "field 'RegisterBtn'", LinearLayout.class);
    view7f09002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    // tvLogin has no field, only the click handler, so view7f0902af is its only reference and is
    // used just for unbinding.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'submit'");
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above instead of touching the
    // views again.
    this.target = null;

    target.UserNameEdit = null;
    target.emailEdit = null;
    target.passwordEdit = null;
    target.RegisterBtn = null;
    target.backImage = null;

    view7f09002c.setOnClickListener(null);
    view7f09002c = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
  }
}
