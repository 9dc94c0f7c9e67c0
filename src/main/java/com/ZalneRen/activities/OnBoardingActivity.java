package com.ZalneRen.activities;

import android.content.Intent;
import android.os.Bundle;

import com.ZalneRen.R;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;

/**
 * First-run welcome after the first sign-up or login. Going on marks onboarding as seen, so later
 * launches open home directly.
 */
public class OnBoardingActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.onboarding_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.continueBtn).setOnClickListener(v -> {
            // Written before leaving so the next launch goes straight to home.
            DeclutterPreference.setOnBoarding(Utility.SEEN_ONBOARING, "1", this);
            // Clearing the task means Back from home does not return to onboarding.
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        });
    }
}
