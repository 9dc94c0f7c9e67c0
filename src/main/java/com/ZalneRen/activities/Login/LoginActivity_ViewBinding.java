/*
 * Binds LoginActivity's email and password fields, login button, back image and forgot-password
 * text by id. It sends clicks on the three clickable ones, and on the sign-up view, to the
 * activity's submit method. The sign-up view gets only a listener and no activity field, but its
 * reference is kept like the others so unbind can remove its listener. unbind nulls the five
 * activity fields, then detaches all four listeners, and throws if it is called twice.
 */
package com.ZalneRen.activities.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View backImageView;

  private View forgotPasswordTxtView;

  /**
   * Holds the tv_signup view, which the activity reaches only through the view id passed to
   * submit.
   */
  private View signupView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the lookup root, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    // Clickable views are found and cast in separate steps, because the untyped reference is also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.LoginBtn, "field 'LoginBtn' and method 'submit'");
    target.LoginBtn = Utils.castView(view, R.id.LoginBtn, "field 'LoginBtn'", LinearLayout.class);
    loginBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.forgotPasswordTxt, "field 'forgotPasswordTxt' and method 'submit'");
    target.forgotPasswordTxt = Utils.castView(view, R.id.forgotPasswordTxt, "field 'forgotPasswordTxt'", TextView.class);
    forgotPasswordTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
    // The description mentions only the method because no field is bound; if tv_signup is missing,
    // binding fails with that text.
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'submit'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind is detected because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;
    target.passwordEdit = null;
    target.LoginBtn = null;
    target.backImage = null;
    target.forgotPasswordTxt = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    forgotPasswordTxtView.setOnClickListener(null);
    forgotPasswordTxtView = null;
    // The sign-up listener is removed here too, even though no activity field refers to that view.
    signupView.setOnClickListener(null);
    signupView = null;
  }
}
