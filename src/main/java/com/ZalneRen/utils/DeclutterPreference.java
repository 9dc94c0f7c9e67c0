/*
 * Static read/write access to two private SharedPreferences files: SINGLE_USE for onboarding
 * values and PREFERENCE_NAME for everything else. Strings, ints and booleans are written with
 * commit(), and every getter returns "", 0 or false when the key is missing or the read throws.
 * Model getters parse JSON stored under Utility keys with Gson, and deleteSharedPreference clears
 * only the main file, so onboarding values survive it.
 */
package com.ZalneRen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesSuccess;
import com.ZalneRen.Fragments.GetCoursesModel.CoursesSuccess;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationSuccess;
import com.ZalneRen.activities.Login.Model.LoginInput;
import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.google.gson.Gson;

public class DeclutterPreference {

    /**
     * Onboarding values live in their own file so that clearing the main file does not reset them.
     */
    public final static String SINGLE_USE = "SingleUse";
    public final static String PREFERENCE_NAME = "Declutter";

    public static String setOnBoarding(String key, String value,
                                       Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(SINGLE_USE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit() writes synchronously, so the value is on disk when this returns; the key is
        // returned to the caller.
        editor.commit();
        return key;
    }


    public static String getOnBoarding(String key, Context mContext) {
        String val = "";
        try {
            SharedPreferences sp = mContext.getSharedPreferences(SINGLE_USE, Context.MODE_PRIVATE);
            // A missing key gives "", the same value as an explicitly saved empty string.
            val = sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public static String saveInfo(String key, String value,
                                  Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        return key;
    }


    public static UserProfile GetUserProfile(Context mContext) {
        Gson gson = new Gson();
        String json = DeclutterPreference.getInfo(Utility.USER_PROFILE, mContext);
        // Gson returns null for an empty string, so when the profile key was never saved the
        // result is null rather than an exception.
        return gson.fromJson(getInfo(Utility.USER_PROFILE, mContext), UserProfile.class);

    }

    public static GetMeditationSuccess GetMediation(Context mContext) {
        Gson gson = new Gson();
        return gson.fromJson(getInfo(Utility.HOME_MEDITATION, mContext), GetMeditationSuccess.class);
    }

    public static CoursesSuccess GetCourse(Context mContext) {
        Gson gson = new Gson();
        return gson.fromJson(getInfo(Utility.HOME_COURSE, mContext), CoursesSuccess.class);
    }

    public static GetMeditationSuccess GetBYTimeMeditation(Context mContext) {
        Gson gson = new Gson();
        return gson.fromJson(getInfo(Utility.HOME_TIMEBYMEDITATION, mContext), GetMeditationSuccess.class);
    }

    public static String GetRSS(Context mContext) {
        return getInfo(Utility.RSS_FEED, mContext);
    }

    public static CategoriesSuccess GetCategories(Context mContext) {
        Gson gson = new Gson();
        return gson.fromJson(getInfo(Utility.GET_CATEGORIES, mContext), CategoriesSuccess.class);
    }

    public static SubscriptionDetail GetSubscriveDetail(Context mContext) {
        Gson gson = new Gson();
        String json = DeclutterPreference.getInfo(Utility.SUBSCRIPTION_DETAIL, mContext);
        return gson.fromJson(getInfo(Utility.SUBSCRIPTION_DETAIL, mContext), SubscriptionDetail.class);

    }

    public static LoginInput GetLoginDetail(Context mContext) {
        Gson gson = new Gson();
        String json = DeclutterPreference.getInfo(Utility.AUTO_LOGIN, mContext);
        return gson.fromJson(getInfo(Utility.AUTO_LOGIN, mContext), LoginInput.class);

    }


    /**
     * Main string reader used by every model getter here and by AppRater; any exception is printed
     * and "" is returned.
     */
    public static String getInfo(String key, Context mContext) {
        String val = "";

        try {
            SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            val = sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }


    /**
     * Wipes every key in the main file, including cached models and rating flags, but not the
     * SINGLE_USE file.
     */
    public static void deleteSharedPreference(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }







    /**
     * Stored as a real int, so it must be read back with getInt; getInfo on the same key would hit
     * a type mismatch, catch it and return "".
     */
    public static String saveInt(String key, int value,
                                 Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
        return key;
    }

    /**
     * Saves a boolean flag; AppRater reads these flags through getRatingPrompt.
     */
    public static String ShaveRatingPrompt(String key, boolean value,
                                           Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return key;
    }

    /**
     * A missing key, or one stored with another type, gives false.
     */
    public static boolean getRatingPrompt(String key, Context mContext) {
        boolean val = false;
        try {
            SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            val = sp.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }


    /**
     * Defaults to 0 when the key is absent, so a counter that was never saved reads as 0.
     */
    public static int getInt(String key, Context mContext) {
        int val = 0;

        try {
            SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            val = sp.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Removes just the one key from the main file and commits synchronously.
     */
    public static void clearByKey(String key, Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }
}
