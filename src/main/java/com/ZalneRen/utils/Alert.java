/*
 * Static helpers that show short messages and a loading indicator on a given Context: three
 * overloads of a dismiss-only OK dialog, a short toast, and a spinner HUD handed back to the
 * caller so it can hide it later.
 */
package com.ZalneRen.utils;

import android.content.Context;
import android.widget.Toast;

import com.ZalneRen.R;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ligl.android.widget.iosdialog.IOSDialog;

public class Alert {
    ////////////////////// NO OPERATION ALERT //////////////////////////
    public static void ShowNoOperationAlert(Context mContext, String str) {
        // Platform dialog with only an OK button that does nothing but close it; back press and
        // outside taps can also close it.
        new android.app.AlertDialog.Builder(mContext)
                .setMessage(str)
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> dialog.dismiss())
                .show();
    }
    /**
     * Same as the single-message overload, but with isCancelable false back press and outside taps
     * no longer close the dialog, so OK is the only way out.
     */
    public static void ShowNoOperationAlert(Context mContext, String str, boolean isCancelable) {
        new android.app.AlertDialog.Builder(mContext)
                .setMessage(str)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> dialog.dismiss())
                .show();
    }
    /**
     * Uses the iOS-style dialog library instead of the platform builder so that a title can sit
     * above the message.
     */
    public static void ShowNoOperationAlert(Context mContext, String title, String message) {
        new IOSDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }



    ////////////// SHOW TOAST ALERT//////////////////////////
    public static void ShowToastAlert(Context context, String msg) {
        // LENGTH_SHORT keeps the toast on screen only briefly.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    ///////////////////// SHOW LOADER //////////////////////
    public static KProgressHUD ShowLoader(Context context) {
        // The HUD is returned so that the caller can dismiss it; setCancellable(false) blocks
        // back-press dismissal.
        return KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(context.getResources().getString(R.string.please_wait_txt))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f).show();

    }

}
