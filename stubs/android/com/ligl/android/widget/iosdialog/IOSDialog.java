// Replacement for IOSDialog (not served): a titled message dialog, handed on to AppCompat's AlertDialog.
package com.ligl.android.widget.iosdialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class IOSDialog {
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /**
         * Shows a plain AppCompat alert, not an iOS-styled one.
         */
        public AlertDialog show() {
            return builder.show();
        }
    }
}
