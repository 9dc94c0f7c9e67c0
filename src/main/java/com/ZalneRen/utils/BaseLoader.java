/*
 * Wraps one non-cancelable platform ProgressDialog, built from the given Context with the app's
 * dialog style and a "please wait" message, behind show and hide calls that check its state first.
 */
package com.ZalneRen.utils;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.ZalneRen.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseLoader extends AppCompatActivity {
    ProgressDialog dialog;
    KProgressHUD progressDialog;

    public BaseLoader(Context context) {
        // The dialog belongs to the Context passed in here, not to this object, so it is shown in
        // that screen's window.
        dialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        dialog.setCancelable(false);

        dialog.setMessage(context.getResources().getString(R.string.please_wait_txt));

    }

    public void hideLoader() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Exceptions from dismiss are swallowed, so hiding never throws.
                try {
                    dialog.dismiss();

                } catch (Exception e) {
                }
            }
        }
    }

    public void showLoader() {
        if (dialog != null) {
            // Shows only when not already visible, so repeated calls do not stack dialogs.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
