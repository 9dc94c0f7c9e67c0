/*
 * Drives the account settings screen through three server calls, each showing the shared loader
 * until it answers. Changing the password is checked locally first and then shows the server's own
 * message whatever the status; logging out always ends in leave(), whereas deleting the account
 * leaves only on a body status of "200". leave() wipes local data and restarts at the entrance
 * screen on a fresh task.
 */
package com.ZalneRen.activities.AccountSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.DeleteProfile.DeleteProfileInput;
import com.ZalneRen.Fragments.DeleteProfile.DeleteProfileSuccess;
import com.ZalneRen.R;
import com.ZalneRen.RoomDB.DBAccess;
import com.ZalneRen.activities.AccountSetting.ChangePassword.Model.ChangePasswordInput;
import com.ZalneRen.activities.Entrance.EntranceActivity;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.BaseLoader;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account settings: change password (not for social accounts, which have none), log out, and
 * delete the account. Logging out and deleting clear the stored login and the category cache.
 */
public class AccountSettingActivity extends BaseActivity {

    /**
     * The activity itself, kept for helper calls that take a Context.
     */
    private Context context;
    private UserProfile userProfile;
    private BaseLoader loader;
    private APIInterface apiInterface;

    @Override
    protected int getActivityLayout() {
        return R.layout.account_setting_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        userProfile = DeclutterPreference.GetUserProfile(context);
        loader = new BaseLoader(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        ((TextView) findViewById(R.id.emailTxt)).setText(userProfile.getEmail());
        // Case-insensitive, so "TRUE" or "True" also hides the password section.
        if ("true".equalsIgnoreCase(userProfile.getIsSocialMediaUser())) {
            findViewById(R.id.changePasswordLayout).setVisibility(View.GONE);
        }
        findViewById(R.id.backImage).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.changePasswordBtn).setOnClickListener(v -> changePassword());
        findViewById(R.id.logoutBtn).setOnClickListener(v -> logout());
        findViewById(R.id.deleteAccountBtn).setOnClickListener(v -> deleteAccount());
    }

    /**
     * Read from preferences on every call, so a token saved later is picked up.
     */
    private String token() {
        return DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context);
    }

    private void changePassword() {
        String oldPassword = ((EditText) findViewById(R.id.oldPasswordEdit)).getText().toString();
        String newPassword = ((EditText) findViewById(R.id.newPasswordEdit)).getText().toString();
        // Blank fields are rejected before the connectivity check; nothing is sent and the
        // password alert toast appears.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            Alert.ShowToastAlert(context, getResources().getString(R.string.password_alert_txt));
            return;
        }
        if (!Utility.isInternetConnected(context)) {
            Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
            return;
        }
        ChangePasswordInput input = new ChangePasswordInput();
        input.setUserId(userProfile.getUserId());
        input.setOldPassword(oldPassword);
        input.setNewPassword(newPassword);
        loader.showLoader();
        apiInterface.ChangePasswordAPI(token(), input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loader.hideLoader();
                try {
                    // The server's Message is shown for both outcomes, read from errorBody for a
                    // non-2xx answer; a body without Message makes getString throw, and then only
                    // the loader disappears.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    Alert.ShowNoOperationAlert(context, new JSONObject(body.string()).getString("Message"));
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loader.hideLoader();
                Alert.ShowNoOperationAlert(context, "Server down or no internet connection");
            }
        });
    }

    /**
     * The session ends here whatever the server answers.
     */
    private void logout() {
        // There is no connectivity check here: offline, onFailure still runs leave.
        LogoutInput input = new LogoutInput();
        input.setUserId(userProfile.getUserId());
        loader.showLoader();
        apiInterface.LogoutAPI(token(), input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loader.hideLoader();
                leave(null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loader.hideLoader();
                leave(null);
            }
        });
    }

    private void deleteAccount() {
        DeleteProfileInput input = new DeleteProfileInput();
        input.setUserId(userProfile.getUserId());
        loader.showLoader();
        apiInterface.deleteProfileAPI(token(), input).enqueue(new Callback<DeleteProfileSuccess>() {
            @Override
            public void onResponse(Call<DeleteProfileSuccess> call, Response<DeleteProfileSuccess> response) {
                loader.hideLoader();
                // Only a successful HTTP status with a body whose status code is the string "200"
                // deletes locally; a 2xx answer carrying another code keeps the user signed in.
                if (response.isSuccessful() && response.body() != null && "200".equals(response.body().getStatusCode())) {
                    leave("deletedacc");
                } else {
                    Alert.ShowNoOperationAlert(context, "Your account could not be deleted.");
                }
            }

            @Override
            public void onFailure(Call<DeleteProfileSuccess> call, Throwable t) {
                loader.hideLoader();
                // Unlike logout, a failed delete keeps all local data.
                Alert.ShowNoOperationAlert(context, "Server down or no internet connection");
            }
        });
    }

    /**
     * acc is null on logout and "deletedacc" after deletion; only in the latter case does the
     * entrance screen receive the "acc" extra.
     */
    private void leave(String acc) {
        // Clearing comes before startActivity, so the entrance screen starts with nothing stored.
        DeclutterPreference.deleteSharedPreference(context);
        DBAccess.DeleteDB(context);
        // NEW_TASK with CLEAR_TASK drops every activity of the old task, so Back cannot return to
        // signed-in screens; finish() then ends this one.
        Intent intent = new Intent(context, EntranceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (acc != null) {
            intent.putExtra("acc", acc);
        }
        startActivity(intent);
        finish();
    }
}
