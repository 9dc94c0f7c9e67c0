/*
 * Binds ForgotPasswordActivity's email field, reset button and back image by id from a source
 * view, and sends clicks on the last two to the activity's submit method. References to the two
 * clickable views are kept so that unbind can remove their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.ZalneRen.activities.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View resetPasswordBtnView;

  private View backImageView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches from the window's decor view, so the ids must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The email field has no click handler, so it is looked up and cast in one step and is not
    // kept for unbind.
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resetPasswordBtn, "field 'resetPasswordBtn' and method 'submit'");
    target.resetPasswordBtn = Utils.castView(view, R.id.resetPasswordBtn, "field 'resetPasswordBtn'", LinearLayout.class);
    resetPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
    target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Throws on a repeated unbind, which is detected because target is set to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;
    target.resetPasswordBtn = null;
    target.backImage = null;

    // Removing the listeners stops the views from calling submit on an activity whose fields are
    // now null.
    resetPasswordBtnView.setOnClickListener(null);
    resetPasswordBtnView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
