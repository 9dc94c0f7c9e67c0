/*
 * Decides on each app launch whether to ask for a store rating, reading flags, a counter and a
 * saved start time from DeclutterPreference and writing new ones from the dialog buttons.
 * app_launched picks one rule in a fixed order: already rated with the three-month flag, then the
 * three-month flag alone, then the fifteen-day rule under the ONE_MONTH flag, then a launch count
 * of exactly 7. Each choice in showRateDialog saves new flags, and "No thanks" chains into a
 * feedback e-mail dialog whose text carries the OS label and version name from the two helpers at
 * the end.
 */
package com.ZalneRen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.ZalneRen.R;

import java.util.Date;

public class AppRater {
    private final static String APP_TITLE = "Decletter";
    /**
     * Used as the package id appended to both store URLs in showRateDialog.
     */
    private final static String APP_PNAME = Utility.PLAY_STORE_URL;
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int FIFTEEN_DAY = 15;
    // Ninety days
    private final static int THREE_MONTH = 90;
    /**
     * Epoch milliseconds used as the start of every waiting period; public static, so it keeps its
     * last value between calls within the process.
     */
    public static long date_firstLaunch = 0;
    public static void app_launched(Context mContext) {
        // The "time" key holds milliseconds as a decimal string; when it is empty the field is
        // left as it was, 0 on the first call, so any period counted from it is already over.
        if (!DeclutterPreference.getInfo("time", mContext).equals("")) {
            date_firstLaunch = Long.parseLong(DeclutterPreference.getInfo("time", mContext));
        }

        // The three-month check is repeated inside this branch because once RATED is set, the
        // fifteen-day and launch-count rules below are never reached.
        if (DeclutterPreference.getRatingPrompt(Utility.RATED, mContext)) { // play store rating done
            if (DeclutterPreference.getRatingPrompt(Utility.THREE_MONTH, mContext)) {
                // 1000L forces long arithmetic: 90 days is 7,776,000,000 ms, which would wrap
                // around in int, whose maximum is about 2,147,000,000.
                if (System.currentTimeMillis() >= (date_firstLaunch + (1000L * 60 * 60 * 24 * THREE_MONTH))) {
                    showRateDialog(mContext);
                }
            }
            // 3 month
        } else if (DeclutterPreference.getRatingPrompt(Utility.THREE_MONTH, mContext)) {
            if (System.currentTimeMillis() >= (date_firstLaunch + (1000L * 60 * 60 * 24 * THREE_MONTH))) {
                showRateDialog(mContext);
            }
        }
        // 15 days
        else if (DeclutterPreference.getRatingPrompt(Utility.ONE_MONTH, mContext)) {
            // Int arithmetic is enough here: 15 days is 1,296,000,000 ms, below the int maximum.
            if (System.currentTimeMillis() >= (date_firstLaunch + (1000 * 60 * 60 * 24 * FIFTEEN_DAY))) {
                showRateDialog(mContext);
            }
        } else if (DeclutterPreference.getInt(Utility.PROMPT_COUNT, mContext) == 7) {
            showRateDialog(mContext);
        }
    }

    public static void showRateDialog(Context mContext) {
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("If you enjoy using Declutter the mind, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton(mContext.getResources().getString(R.string.rate_us), (dialog, which) -> {
                    // Rating saves RATED_FIRST and the day as yyyy-MM-dd text before the dialog
                    // closes, so both are stored even if opening the store fails.
                    DeclutterPreference.saveInfo(Utility.RATED_FIRST, "1", mContext);
                    DeclutterPreference.saveInfo("date", DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString(), mContext);
                    dialog.dismiss();
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PNAME)));
                    } catch (ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + APP_PNAME)));
                    }
                })
                .setNeutralButton(mContext.getResources().getString(R.string.remaind_me), (dialog, which) -> {
                    dialog.dismiss();
                    // "Remind me" sets the FIFTEEN_DAY boolean and resets "time" to now, so the
                    // next wait is counted from this tap rather than from the earlier start.
                    DeclutterPreference.saveInfo(Utility.RATED_MONTH, "1", mContext);
                    DeclutterPreference.ShaveRatingPrompt(Utility.FIFTEEN_DAY, true, mContext);
                    DeclutterPreference.saveInfo("time", "" + System.currentTimeMillis(), mContext);
                })


                .setNegativeButton(mContext.getResources().getString(R.string.no_thanks), (dialog, which) -> {
                    DeclutterPreference.saveInfo("date", DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString(), mContext);
                    dialog.dismiss();
                    // Declining is stored with the same RATED_FIRST flag and date as rating, and
                    // is then followed at once by the feedback dialog.
                    DeclutterPreference.saveInfo(Utility.RATED_FIRST, "1", mContext);

                    ShowFeedBackDialog(mContext);

                })
                .show();
    }

    public static void ShowFeedBackDialog(Context context) {

        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage("We'd love to know how we can make Declutter better for you. Please send us your thoughts")
                .setPositiveButton("Send Feedback", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                        // ACTION_SEND with the message/rfc822 type restricts the chooser to e-mail
                        // apps; the body opens with blank lines for the user's text and ends with
                        // the OS label and version name.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);

                        // The intent has no URI, so declare the e-mail MIME type
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.support_email1)
                        });
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on Declutter");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "" + "\n\n---\nI am on " + GetAndroidOS() + " using version " + GetVersionName(context) + " of Declutter.");
                        try {
                            // The chooser lets the user pick a mail client; if none can handle it,
                            // a short toast is shown instead of a crash.
                            context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .setNegativeButton("No thanks", (dialog, which) -> dialog.dismiss())
                .show();

    }

    public static String GetAndroidOS() {
        // Checks run from newest to oldest, so the first threshold the device meets gives the
        // label; for example a device on API 26 fails the Q and P checks and returns "Android
        // Oreo".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "Android 10";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return "Android Pie";

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return "Android Oreo";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return "Android Nougat";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return "Android Marshmello";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return "Android Lollipop";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return "Android Kitkat";
        }
        // Devices older than KitKat get null, which is then concatenated into the feedback text as
        // "null".
        return null;
    }

    public static String GetVersionName(Context mContext) {
        // Element 0 stays null unless a version name is found, so an empty name or a lookup
        // failure returns null.
        String[] versionNum = new String[2];
        PackageInfo pInfo = null;
        try {
            pInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            String currentVersionName = pInfo.versionName;

            if (!TextUtils.isEmpty(currentVersionName)) {
                // Keeps only the part before the first hyphen, so "2.4.1-beta" gives "2.4.1"; a
                // name with no hyphen is returned whole.
                versionNum = currentVersionName.split("-");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionNum[0];
    }
}
