/*
 * Shows one fixed connection-error dialog that blocks back press and outside taps, so the user
 * must press OK to close it.
 */
package com.ZalneRen.utils;

import android.content.Context;

import com.ZalneRen.R;

public class AlertDialog {

    public static void showDialogNoAction(Context context) {
        new android.app.AlertDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.connection_error))
                .setCancelable(false)
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                    dialog.dismiss();

                }).show();

    }


}
