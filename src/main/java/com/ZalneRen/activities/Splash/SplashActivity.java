/*
 * Decides which screen follows the splash layout. With a network connection and a stored login
 * status of "1", it requests the user's detail through DetailCall, and onDetailResponse saves the
 * refreshed profile and subscription detail before EnterAppIns picks the next screen. Online
 * without a login, it goes straight to EntranceActivity; offline, it waits 4000 ms and then calls
 * EnterAppIns. Forward navigations clear the task, while the error dialog leads only to
 * LoginActivity.
 */
package com.ZalneRen.activities.Splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.ZalneRen.R;
import com.ZalneRen.activities.Entrance.EntranceActivity;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.LoginActivity;
import com.ZalneRen.activities.Login.Model.LoginInput;
import com.ZalneRen.activities.Login.Model.LoginSuccess;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.OnBoardingActivity;
import com.ZalneRen.activities.Splash.Model.DetailInput;
import com.ZalneRen.activities.Splash.Model.DetailResponse;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

public class SplashActivity extends BaseActivity implements AutoLoginCall.Success, DetailCall.Success {

    private AutoLoginCall autoLoginCall;
    private Context context;
    private LoginInput loginInput;
    private UserProfile profile;
    private DetailCall detailCall;
    /**
     * Set only by NextScreen, so it stays null on the online paths; onDestroy checks for that.
     */
    private Handler handler;

    @Override
    protected int getActivityLayout() {
        return R.layout.splash_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        autoLoginCall = new AutoLoginCall(context, this);
        loginInput = DeclutterPreference.GetLoginDetail(context);
        // CallGetAPI reads the user id from this profile and onDetailResponse updates it, so both
        // depend on this assignment having run first.
        profile = DeclutterPreference.GetUserProfile(context);
        if (Utility.isInternetConnected(context)) {
            if (DeclutterPreference.getInfo(Utility.LOGIN_STATUS, context).equals("1")) {
                CallGetAPI();

            } else {
                // Online but not logged in: no detail request is made and no delay is applied.
                startActivity(new Intent(SplashActivity.this, EntranceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        } else {
            // Offline, the detail request is skipped, and after the delay only the stored login
            // status and onboarding flag choose the next screen.
            NextScreen();
        }
    }

    public void CallGetAPI() {
        detailCall = new DetailCall(context,this);

        DetailInput detailInput = new DetailInput();
        detailInput.setOffset(Utility.GetOffSet());
        detailInput.setUserId(profile.getUserId());

        detailCall.callGetDetailApi(detailInput);
    }

    public void EnterAppIns()
    {
        if (DeclutterPreference.getInfo(Utility.LOGIN_STATUS, context).equals("1"))
        {

            // A logged-in user whose onboarding flag is not "1" (compared ignoring case) goes to
            // OnBoardingActivity instead of HomeActivity.
            if(DeclutterPreference.getOnBoarding(Utility.SEEN_ONBOARING, context).equalsIgnoreCase("1"))
            {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else
            {
                startActivity(new Intent(SplashActivity.this, OnBoardingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
        else
        {
            startActivity(new Intent(SplashActivity.this, EntranceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    public void NextScreen() {
        handler = new Handler();
        // Runs EnterAppIns 4000 ms later on the thread that built the Handler, which is the main
        // thread when called from onCreate, unless the screen is destroyed first.
        handler.postDelayed(() -> {
            EnterAppIns();
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback, so the delayed EnterAppIns cannot start a new screen
        // after this one is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSuccessResponse(LoginSuccess response, String accessToken)
    {
        // The constant comes first, so a null status code gives false instead of a
        // NullPointerException; any other code leaves the user on this screen.
        if ("200".equals(response.getStatusCode())) {

            Gson gson = new Gson();
            DeclutterPreference.saveInfo(Utility.LOGIN_STATUS, "1", context);
            DeclutterPreference.saveInfo(Utility.ACCESS_TOKEN, accessToken, context);
            DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(response.getUserProfile()), context);
            // Stores the credentials loaded in onCreate as the auto-login entry, not anything
            // taken from the response.
            DeclutterPreference.saveInfo(Utility.AUTO_LOGIN, gson.toJson(loginInput), context);

            startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    @Override
    public void onDetailResponse(DetailResponse response) {
        Log.e("TAG", "onDetailResponse: "+response );
        Gson gson = new Gson();
        // Only IsSubscribed is copied into the cached profile before it is saved again; the other
        // profile fields keep the values loaded in onCreate.
        profile.setIsSubscribed(response.getIsSubscribed());
        DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(profile), context);

        DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, gson.toJson(response.getSubscriptionDetail()), context);
        EnterAppIns();
    }

    @Override
    public void showDialogForError(String message) {
        AlertDialog alert = null;

        // The dialog cannot be cancelled, so the user must press OK, which opens LoginActivity and
        // finishes this screen; unlike the other routes, it does not clear the task.
        alert = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    dialog.dismiss();
                    finish();
                }).create();

        if (alert != null) {
            alert.show();
        }

    }
}
