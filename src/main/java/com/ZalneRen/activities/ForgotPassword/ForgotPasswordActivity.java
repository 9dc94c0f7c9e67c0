/*
 * Shows a screen that asks for an email address and requests a password reset for it. A click on
 * the reset button validates the field, checks connectivity and hands a ForgotPasswordInput to
 * ForgotPasswordCall. That call reports back through onSuccessResponse or showDialogForError, and
 * both show the message in an alert. The back image and the system back action both leave the
 * screen with a left-to-right slide.
 */
package com.ZalneRen.activities.ForgotPassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.activities.ForgotPassword.Model.ForgotPasswordInput;
import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.Utility;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordCall.Success{

    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.emailEdit)
    EditText emailEdit;
    @BindView(R.id.resetPasswordBtn)
    LinearLayout resetPasswordBtn;
    private Context context;
    private ForgotPasswordCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for alerts and for the call object created next, which receives this activity as
        // its Success listener.
        context=this;
        call=new ForgotPasswordCall(context,this);

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.forgot_password_screen;
    }

    @OnClick({R.id.resetPasswordBtn, R.id.backImage})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.resetPasswordBtn:
                // If isInternetConnected returns false, this method shows nothing itself, unlike
                // LoginActivity, which shows an alert in that case.
                if (ValidateData()){
                    if (isInternetConnected()) {
                        ForgotPasswordInput input = new ForgotPasswordInput();
                        // The email is sent untrimmed, exactly as it was validated, so leading or
                        // trailing spaces reach the request as typed.
                        input.setEmail(emailEdit.getText().toString());
                        call.callForgotPasswordApi(input);
                    }
                }
                break;
            case R.id.backImage:
                onBackPressed();
                break;
        }
    }


    /**
     * Toasts the message for the first failing check and returns false. An empty field is reported
     * before a malformed one, and because nothing is trimmed, " " counts as non-empty and goes on
     * to the format check.
     */
    public boolean ValidateData() {
        if (emailEdit.getText().toString().length() == 0) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.email_alert_txt));
            return false;
        } else if (!Utility.isValidEmailId(emailEdit.getText().toString())) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.valid_email_alert_txt));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so this closing animation replaces the default one; it
        // is the reverse of the slide used when LoginActivity opens this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onSuccessResponse(ForgotSuccess response) {
        Alert.ShowNoOperationAlert(context,response.getMessage());
    }

    @Override
    public void showDialogForError(String error) {
        Alert.ShowNoOperationAlert(context,error);
    }
}
