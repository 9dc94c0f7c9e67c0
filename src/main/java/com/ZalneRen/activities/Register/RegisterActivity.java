/*
 * Sign-up screen that reads name, email and password from bound fields, checks them locally, and
 * passes a SignUpInput to RegisterCall. RegisterCall reports back through the RegisterSuccess
 * callbacks that this activity implements. When a reply's Message equals the success string
 * resource, the activity stores the login status, access token, profile and subscription as
 * preference entries, then opens onboarding in a fresh task. Server errors appear in a dialog, and
 * local validation failures appear as a toast.
 */
package com.ZalneRen.activities.Register;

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
import com.ZalneRen.activities.Login.LoginActivity;
import com.ZalneRen.activities.OnBoardingActivity;
import com.ZalneRen.activities.Register.Model.SignUpInput;
import com.ZalneRen.activities.Register.Model.SignupSuccess;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

public class RegisterActivity extends BaseActivity implements RegisterCall.RegisterSuccess {

    @BindView(R.id.RegisterBtn)
    LinearLayout RegisterBtn;
    @BindView(R.id.UserNameEdit)
    EditText UserNameEdit;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.backImage)
    ImageView backImage;

    /**
     * Built in onCreate with this activity as both the context and the callback, so every response
     * comes back here.
     */
    public RegisterCall registerCall;
    private Context context;

    @Override
    protected int getActivityLayout() {
        return R.layout.register_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        registerCall = new RegisterCall(context, this);
    }

    @OnClick({R.id.RegisterBtn, R.id.backImage, R.id.tvLogin})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.RegisterBtn:
                // Validation runs first, so an invalid form only shows a toast and sends no
                // request. The connectivity check then decides between calling the API and showing
                // a connection-error dialog.
                if (ValidateData()) {
                    SignUpInput signUpInput = new SignUpInput();
                    signUpInput.setDeviceToken(Utility.DEVICE_TOKEN);
                    signUpInput.setDeviceType(Utility.DEVICE_TYPE);
                    // Fields are sent exactly as typed, and only ValidateData trims them. Device
                    // token and type come from Utility statics, not from the form.
                    signUpInput.setEmail(emailEdit.getText().toString());
                    signUpInput.setName(UserNameEdit.getText().toString());
                    signUpInput.setOffset(Utility.GetOffSet());
                    signUpInput.setPassword(passwordEdit.getText().toString());

                    if (isInternetConnected()) {
                        registerCall.callRegisterApi(signUpInput);
                    } else {
                        Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a single toast: empty name,
     * empty email, malformed email, then empty password. Name and email are trimmed, so
     * whitespace-only input fails, but the password is not trimmed, so a single space passes.
     */
    public boolean ValidateData() {

        if (UserNameEdit.getText().toString().trim().length() == 0) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.name_alert_txt));
            return false;
        } else if (emailEdit.getText().toString().trim().length() == 0) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.email_alert_txt));
            return false;
        } else if (!Utility.isValidEmailId(emailEdit.getText().toString().trim())) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.valid_email_alert_txt));
            return false;
        } else if (passwordEdit.getText().toString().length() == 0) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.password_alert_txt));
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
    public void onSuccessResponse(SignupSuccess registerModel, String accessToken) {

        // Success is judged by the body's Message matching the success string resource. Any other
        // message leaves the user on this screen with no feedback.
        if (getResources().getString(R.string.success_msg_txt).equals(registerModel.getMessage())) {

            Gson gson = new Gson();
            // Login status "1" and the token are saved before navigating, so the next screen can
            // read them. Profile and subscription are stored as JSON text.
            DeclutterPreference.saveInfo(Utility.LOGIN_STATUS, "1", context);
            DeclutterPreference.saveInfo(Utility.ACCESS_TOKEN, accessToken, context);
            DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(registerModel.getUserProfile()), context);
            DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, gson.toJson(registerModel.getSubscriptionDetail()), context);

            // The clear-task flag removes this activity and any earlier ones, so pressing back
            // does not return to sign-up.
            startActivity(new Intent(RegisterActivity.this, OnBoardingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            RegisterActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showDialogForError(String errorMsg) {
        Alert.ShowNoOperationAlert(context, errorMsg);
    }
}
