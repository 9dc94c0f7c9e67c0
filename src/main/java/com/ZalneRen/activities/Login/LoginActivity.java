/*
 * Login screen that validates email and password, builds a LoginInput with device and social-login
 * fields, and sends it through LoginCall. If the reply's message equals the app's success string,
 * it stores login status, access token, profile, subscription detail and the password-free input
 * in DeclutterPreference. It then starts either the home screen or the onboarding screen in a
 * fresh task. Errors from LoginCall come back through showDialogForError and are shown as alerts,
 * and links open the forgot-password and registration screens.
 */
package com.ZalneRen.activities.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.activities.ForgotPassword.ForgotPasswordActivity;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.Model.LoginInput;
import com.ZalneRen.activities.Login.Model.LoginSuccess;
import com.ZalneRen.activities.OnBoardingActivity;
import com.ZalneRen.activities.Register.RegisterActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

public class LoginActivity extends BaseActivity implements LoginCall.Success {
    private static final String TAG = "LoginActivity";
    /**
     * These social-login fields are never changed in this class, so every request sends an empty
     * name, empty social ids and "false" for IsSocialMediaUser.
     */
    private String USER_NAME = "";
    private String SOCIAL_ID = "";
    private String SOCIAL_MEDIA_TYPE = "";
    private boolean SOCIAL_LOGIN = false;

    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.LoginBtn)
    LinearLayout LoginBtn;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.forgotPasswordTxt)
    TextView forgotPasswordTxt;
    private Context context;
    private LoginCall loginCall;
    /**
     * Set only when validation passes, and held from the click that sends the request until
     * onSuccessResponse stores it for automatic login.
     */
    private LoginInput input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // LoginCall reports back to this activity through the Success interface.
        loginCall = new LoginCall(context, this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.login_screen;
    }

    @OnClick({R.id.LoginBtn, R.id.backImage, R.id.forgotPasswordTxt,R.id.tv_signup})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.LoginBtn:
                // The email is trimmed both when it is validated and when it is sent, while the
                // password is sent exactly as typed.
                if (ValidateData()) {
                    input = new LoginInput();
                    input.setDeviceToken(Utility.DEVICE_TOKEN);
                    input.setDeviceType(Utility.DEVICE_TYPE);
                    input.setEmail(emailEdit.getText().toString().trim());
                    // String concatenation turns the boolean into the text "true" or "false".
                    input.setIsSocialMediaUser("" + SOCIAL_LOGIN);
                    input.setName(USER_NAME);
                    input.setOffset(Utility.GetOffSet());
                    input.setPassword(passwordEdit.getText().toString());
                    input.setSocialMediaId(SOCIAL_ID);
                    input.setSocialMediaType(SOCIAL_MEDIA_TYPE);
                    // The keyboard is hidden before the network check, so it is gone whether the
                    // request or the offline alert follows.
                    HideKeyboard();
                    if (isInternetConnected())
                        loginCall.callLoginApi(input);
                    else
                        Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
                }
                break;
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.forgotPasswordTxt:
                Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.tv_signup:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // finish removes the login screen, so going back from registration does not return
                // here, unlike the forgot-password screen, which opens on top of this one.
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    public boolean ValidateData() {
        // Checks run in order and stop at the first failure: empty email, then malformed email,
        // then empty password. A password made only of spaces passes because the password is not
        // trimmed.
        if (emailEdit.getText().toString().trim().length() == 0) {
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
    public void onSuccessResponse(LoginSuccess response, String access_token) {
        // LoginCall only calls this with a profile and a token. Here the message must also equal
        // the app's success string exactly; otherwise nothing is saved and the screen stays as it
        // is with no alert.
        if (getResources().getString(R.string.success_msg_txt).equals(response.getMessage())) {
            Gson gson = new Gson();
            DeclutterPreference.saveInfo(Utility.LOGIN_STATUS, "1", context);
            DeclutterPreference.saveInfo(Utility.ACCESS_TOKEN, access_token, context);
            DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(response.getUserProfile()), context);
            if (response.getSubscriptionDetail() != null) {
                Log.e(TAG, "onSuccessResponse: " + response.getSubscriptionDetail());
                // A transaction id equal to "-KEY-", in any letter case, is replaced by an empty
                // string before it is saved.
                if (!TextUtils.isEmpty(response.getSubscriptionDetail().getTransactionId()) && response.getSubscriptionDetail().getTransactionId().equalsIgnoreCase("-KEY-")) {
                    response.getSubscriptionDetail().setTransactionId("");
                }
            }
            Log.e(TAG, "onSuccessResponse: " + response.getSubscriptionDetail());
            // Saved even when the detail is null, in which case Gson writes the JSON text null.
            DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, gson.toJson(response.getSubscriptionDetail()), context);
            // The stored login keeps no password.
            input.setPassword(null);
            // Gson omits null fields by default, so the saved JSON has no Password key at all; the
            // email, device and offset fields remain.
            DeclutterPreference.saveInfo(Utility.AUTO_LOGIN, gson.toJson(input), context);
            /*
             * Checking if user has seen onboarding or not.
             * If user has not then display the onBoarding activity to the
             * user else user is directed to the homeActivity
             * */
            String onBoarding = DeclutterPreference.getOnBoarding(Utility.SEEN_ONBOARING,context);

            if (onBoarding.equalsIgnoreCase("1")){

                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                // NEW_TASK combined with CLEAR_TASK empties the back stack, so back from the next
                // screen cannot return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }else{
                Intent intent = new Intent(LoginActivity.this, OnBoardingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            // Runs for both destinations after startActivity, so whichever screen was chosen
            // slides in from the right.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showDialogForError(String error) {
        Alert.ShowNoOperationAlert(context, error);
    }
}
