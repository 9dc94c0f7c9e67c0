/*
 * Screen where a signed-in user enters a redeem code. A click on the submit button checks that the
 * field is not empty and that a connection exists. CallAPI then sends the code with the user id,
 * offset and device type through RedeemCodeCall, which answers through onSuccessResponse or
 * showDialogForError. On status 200 the returned subscription flag and detail are saved to
 * preferences, and the screen closes with result code 102 once the dialog is dismissed.
 */
package com.ZalneRen.activities.RedeemCode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.RedeemCode.Model.RedeemInput;
import com.ZalneRen.activities.RedeemCode.Model.RedeemResponse;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

public class RedeemCodeActivity extends BaseActivity implements RedeemCodeCall.OnRedeemSuccess {
    private Context context;
    private UserProfile profile;

    @Override
    protected int getActivityLayout() {
        return R.layout.code_redeem_screen;
    }

    @BindView(R.id.resetPasswordBtn)
    LinearLayout resetPasswordBtn;

    @BindView(R.id.backImage)
    ImageView backImage;

    @BindView(R.id.CodeEdit)
    EditText CodeEdit;

    private RedeemCodeCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The profile is read once here and reused both for the request's user id and for the
        // saved update after a successful redeem.
        profile = DeclutterPreference.GetUserProfile(this);
    }

    @OnClick({R.id.resetPasswordBtn, R.id.backImage})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.resetPasswordBtn:
                if (ValidateData()) {
                    if (isInternetConnected()) {
                        CallAPI();
                    }
                }
                break;
            case R.id.backImage:
                onBackPressed();
                break;
        }
    }

    public void OnBackToHomeScreen() {
        // Result 102 tells the calling screen that the redeem succeeded; a plain back press
        // finishes without it.
        setResult(102, new Intent());
        finish();
    }

    public boolean ValidateData() {

        // Only an empty field is rejected; a field of spaces alone passes.
        if (CodeEdit.getText().toString().length() == 0) {
            Alert.ShowToastAlert(context, "Please enter team key");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onSuccessResponse(RedeemResponse response) {
        // Status 400 shows the message and keeps the screen open; any code other than 400 or 200
        // is ignored.
        if (response.getStatusCode().equalsIgnoreCase("400")) {
            ShowMessage(response.getMessage(), false);
        } else if (response.getStatusCode().equalsIgnoreCase("200")) {
            ShowMessage(response.getMessage(), true);

            Gson gson = new Gson();
            // The updated profile is written back as JSON under USER_PROFILE, so later reads of
            // the stored profile see the new subscription state.
            profile.setIsSubscribed(response.getIsSubscribed());
            DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(profile), context);
            DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, gson.toJson(response.getSubscriptionDetail()), context);
            Utility.addEventPaidUser(profile.getEmail(), this, "redeem code", context);

        }
    }

    @Override
    public void showDialogForError(String error) {
        Alert.ShowNoOperationAlert(context, error);
    }


    public void CallAPI() {

        RedeemInput input = new RedeemInput();
        input.setOffset(Utility.GetOffSet());
        input.setSubscribedFrom(Utility.DEVICE_TYPE);
        input.setRedeemCode(CodeEdit.getText().toString());
        input.setUserId(profile.getUserId());
        call = new RedeemCodeCall(context, this);
        // A new RedeemCodeCall is made for each request, and its reply comes back to this activity
        // through the OnRedeemSuccess methods.
        call.callRedeemApi(input);

    }

    public void ShowMessage(String message, boolean Backisrequire) {
        // The dialog cannot be cancelled, so the user must press OK; only then does a success lead
        // back with result 102.
        new AlertDialog.Builder(context).setMessage(message).
                setCancelable(false)
                .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                    dialog.dismiss();
                    if (Backisrequire) {
                        OnBackToHomeScreen();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }).show();
    }
}
