/*
 * Holds app-wide constants, preference keys used with DeclutterPreference, static flags shared by
 * screens, and small static helpers. The helpers cover connectivity, the UTC offset, email checks,
 * the offline folder, an email chooser, subscription lookup addresses, purchase acknowledgement
 * through a PurchaseHelper's client, and Mailchimp contact events. The shared flags are plain
 * static fields, so their values last for the life of the process and any code can reset them, as
 * the tests do before each case.
 */
package com.ZalneRen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ZalneRen.BuildConfig;
import com.ZalneRen.activities.Subscribe.PurchaseHelper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.mailchimp.sdk.main.Mailchimp;

import java.io.File;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Constants, preference keys, shared state and small helpers used across the app.
 */
public class Utility {

    public static final String DEVICE_TYPE = "Android";
    public static final String SOCIAL_GOOGLE = "Google";
    public static final String SOCIAL_FACEBOOK = "Facebook";
    public static final String MEDITATION = "Meditation";
    public static final String PAGE_COUNT = "10";
    public static final String PRIVACY_URL = "https://declutter.example/privacy-policy";
    public static final String TOU_URL = "https://declutter.example/terms-of-use";
    /**
     * Despite its name, it holds the application id, not an address.
     */
    public static final String PLAY_STORE_URL = BuildConfig.APPLICATION_ID;

    // Preference keys
    public static final String LOGIN_STATUS = "LOGIN_STATUS";
    /**
     * Read again on every API call, for example by UpdateMeditationStatusCall, so replacing it
     * changes the credentials of the next request.
     */
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String USER_PROFILE = "USER_PROFILE";
    public static final String AUTO_LOGIN = "AUTO_LOGIN";
    public static final String SUBSCRIPTION_DETAIL = "SUBSCRIPTION_DETAIL";
    /**
     * Appended by getSubsCribedURL as the access_token query value.
     */
    public static final String SUBSCRIBED_TOKEN = "SUBSCRIBED_TOKEN";
    public static final String SEEN_ONBOARING = "SEEN_ONBOARING";
    public static final String HOME_MEDITATION = "HOME_MEDITATION";
    public static final String HOME_COURSE = "HOME_COURSE";
    public static final String HOME_TIMEBYMEDITATION = "HOME_TIMEBYMEDITATION";
    public static final String RSS_FEED = "RSS_FEED";
    public static final String GET_CATEGORIES = "GET_CATEGORIES";
    public static final String PROMPT_COUNT = "PROMPT_COUNT";
    public static final String RATED = "RATED";
    public static final String RATED_FIRST = "RATED_FIRST";
    public static final String RATED_MONTH = "RATED_MONTH";
    public static final String THREE_MONTH = "THREE_MONTH";
    public static final String ONE_MONTH = "ONE_MONTH";
    public static final String FIFTEEN_DAY = "FIFTEEN_DAY";

    // Shared state
    public static String DEVICE_TOKEN = "";
    public static boolean FAVORITE_BOOL = false;
    public static boolean FAVORITE_RECALL = false;
    public static boolean OFFLINEMODE = false;
    public static boolean ISPLAYING = false;
    public static boolean HOME_LOADED = false;
    public static int ISCONNECT = 0;
    public static int MEDIACONNECT = 0;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * The same connectivity test as NetworkUtil: false when there is no active network or it is
     * not connected.
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device's offset from UTC in minutes, e.g. "330" or "-300".
     */
    public static String GetOffSet() {
        // getOffset at the current instant includes daylight saving, and integer division
        // truncates toward zero. For example, UTC+5:30 gives 19,800,000 ms, and 19,800,000 /
        // 60,000 = 330.
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }

    public static boolean isValidEmailId(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * The folder of offline downloads, Downloads/DcOffline, created when missing.
     */
    public static String createDirectoryAndSaveFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DcOffline");
        // mkdirs also creates missing parent folders and leaves an existing folder as it is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void sendEmail(Context context, String address) {
        // ACTION_SENDTO with a mailto: address narrows the chooser to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }

    /**
     * Google Play Developer API address of a subscription purchase, with the stored OAuth token.
     */
    public static String getSubsCribedURL(String sku, String purchaseToken, Context context) {
        // sku and purchaseToken are inserted as given, without encoding, so they must contain only
        // characters valid in a URL path.
        return "https://androidpublisher.googleapis.com/androidpublisher/v3/applications/" + BuildConfig.APPLICATION_ID
                + "/purchases/subscriptions/" + sku + "/tokens/" + purchaseToken
                + "?access_token=" + DeclutterPreference.getInfo(SUBSCRIBED_TOKEN, context);
    }

    public static void acknowledgePurchase(Context context, String purchaseToken, PurchaseHelper purchaseHelper) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // The acknowledgement runs asynchronously on the helper's billing client. Its result code
        // is only logged, so callers learn nothing of a failure.
        purchaseHelper.getmBillingClient().acknowledgePurchase(params,
                billingResult -> Log.e("Utility", "acknowledgePurchase: " + billingResult.getResponseCode()));
    }

    public static void printStatements(List<Purchase> purchases) {
        // purchases must not be null; an empty list logs nothing.
        for (Purchase purchase : purchases) {
            Log.e("Utility", "purchase: " + purchase);
        }
    }

    // Mailchimp events and tags of the user's contact

    public static void checkActiveStatusOfUser(String email, Context context) {
        Mailchimp.sharedInstance().addContactEvent(email, "active_user");
    }

    public static void addEventPlayFirstMeditation(String email, Context context, String meditationName) {
        // Sends the event only when the stored count under noOfMeditation is exactly 0. The
        // meditation name is appended to the event name after a space.
        if (DeclutterPreference.getInt("noOfMeditation", context) == 0) {
            Mailchimp.sharedInstance().addContactEvent(email, "played_first_meditation " + meditationName);
        }
    }

    public static void addEventForSixMeditation(String email, Context context) {
        // Only an exact stored count of 6 sends the event, so a count that moves past 6 without
        // equalling it never sends it.
        if (DeclutterPreference.getInt("noOfMeditation", context) == 6) {
            Mailchimp.sharedInstance().addContactEvent(email, "played_six_meditations");
        }
    }

    public static void addEventForCourse(String email, String courseLabel, String courseName) {
        // The event name joins name, then label. For example, name Sleep and label done give
        // "course Sleep done".
        Mailchimp.sharedInstance().addContactEvent(email, "course " + courseName + " " + courseLabel);
    }

    public static void addEventPaidUser(String email, Context activity, String type, Context context) {
        // The type is appended after a space, so each purchase type makes its own event name.
        Mailchimp.sharedInstance().addContactEvent(email, "paid_user " + type);
    }
}
