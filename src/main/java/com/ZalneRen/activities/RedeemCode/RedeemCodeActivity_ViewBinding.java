/*
 * Wires the redeem screen's button, back image and code field to the activity. Clicks on the
 * button and on the image go to the same submit method, which tells them apart by view id. The
 * clicked views are kept in fields so that unbind can detach their listeners, and unbind clears
 * every bound field and fails if called twice.
 */
package com.ZalneRen.activities.RedeemCode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class RedeemCodeActivity_ViewBinding implements Unbinder {
    private RedeemCodeActivity target;

    private View view7f09020a;
    private View view7f09008a;

    @UiThread
    public RedeemCodeActivity_ViewBinding(RedeemCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedeemCodeActivity_ViewBinding(final RedeemCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.resetPasswordBtn, "field 'resetPasswordBtn' and method 'submit'");
        target.resetPasswordBtn = Utils.castView(view, R.id.resetPasswordBtn, "field 'resetPasswordBtn'", LinearLayout.class);
        view7f09020a = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first one is
        // handled, so a rapid double tap reaches submit once.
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
        target.CodeEdit = Utils.findRequiredViewAsType(source, R.id.CodeEdit, "field 'CodeEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resetPasswordBtn = null;
        target.backImage = null;
        target.CodeEdit = null;

        // Removing the listeners stops the views from referring to the activity once the bindings
        // are cleared.
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
    }
}
