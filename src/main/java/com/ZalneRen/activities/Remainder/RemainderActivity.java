/*
 * Screen for turning a notification reminder on or off and choosing its time. On each resume it
 * shows either a prompt to open system notification settings or the time controls. On the first
 * online resume it loads the saved reminder, and on every online resume it sends the Firebase
 * token. The switch, the time picker and the server reply all write shared state:
 * REMAINDER_STATUS, the shown time, SELECTED_TIME and GetRemainder. onBackPressed reads that state
 * to decide whether to send an update before leaving, and onUpdateRemainderResponse finishes the
 * exit once a status of "200" comes back.
 */
package com.ZalneRen.activities.Remainder;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Remainder.Model.DeviceTokenInput;
import com.ZalneRen.activities.Remainder.Model.RemainderInput;
import com.ZalneRen.activities.Remainder.Model.RemainderResponse;
import com.ZalneRen.activities.Remainder.Model.TokenResponse;
import com.ZalneRen.activities.Remainder.Model.UpdateRemainderInput;
import com.ZalneRen.activities.Remainder.Model.UpdateRemainderResponse;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Calendar;

public class RemainderActivity extends BaseActivity implements RemainderCall.Success {
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.GoToSettingTxt)
    TextView GoToSettingTxt;
    @BindView(R.id.SettingLayout)
    LinearLayout SettingLayout;
    @BindView(R.id.ShowTimeLayout)
    RelativeLayout ShowTimeLayout;
    @BindView(R.id.timeLayout)
    RelativeLayout timeLayout;
    @BindView(R.id.ShowTimeTxt)
    TextView ShowTimeTxt;
    @BindView(R.id.remainderSwitch)
    Switch remainderSwitch;
    private Context context;
    private UserProfile userProfile;
    /**
     * REMAINDER_STATUS holds the text "true" or "false" that is sent as IsNotificationReminderOn.
     * It starts empty and is written only by the switch listener and by an off reply from the
     * server.
     */
    private String REMAINDER_STATUS = "";
    private String DEFOULT_TIME = "09:00 AM";
    static final int TIME_DIALOG_ID = 1111;
    /**
     * GetRemainder is true when the server reported an active reminder, so switching it off on
     * leave sends an update. UpdateRemainder is true while an update sent from onBackPressed is
     * pending; it lets the success reply close the screen and lets a further back press leave at
     * once.
     */
    private boolean GetRemainder, UpdateRemainder;
    private RemainderCall getRemainderDetailCall;
    /**
     * SELECTED_TIME holds the time last loaded from the server. onBackPressed compares the shown
     * text with it to skip sending an unchanged time.
     */
    private String SELECTED_TIME = "";
    /**
     * TimeBool is true while the server reply sets the switch; remainder counts the online resumes.
     */
    private boolean TimeBool;
    private int remainder = 0;
    private String fBaseToken;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getRemainderDetailCall = new RemainderCall(context, this);
        userProfile = DeclutterPreference.GetUserProfile(context);

        // Turning the switch on resets the time to the default and opens the picker; this also
        // fires when the server reply calls setChecked, which sets TimeBool and opens no picker.
        remainderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                timeLayout.setVisibility(View.VISIBLE);
                ShowTimeTxt.setText(DEFOULT_TIME);
                REMAINDER_STATUS = "true";
                if (!TimeBool) showDialog(TIME_DIALOG_ID);
            } else {
                REMAINDER_STATUS = "false";
                timeLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.remainder_screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the layout updates after the user returns from system
        // notification settings. The saved reminder is read on the first resume online only, so
        // an edit made before a visit to the settings stays.
        CheckNotificationEnable();
        if (isInternetConnected()) {
            // The post-increment reads 0 only on the first online resume, which then counts to 1;
            // later resumes read 1, 2 and so on and skip the call. An offline resume does not
            // count, so a later online resume still loads the reminder.
            if (remainder++ == 0) {
                RemainderInput remainderInput = new RemainderInput();
                remainderInput.setUserId(userProfile.getUserId());
                getRemainderDetailCall.GetRemainderDetailAPI(remainderInput, true);
            }

            DeviceTokenInput tokenInput = new DeviceTokenInput();

            // getToken completes asynchronously, so the token update is sent from the listener. On
            // failure the method returns without sending anything.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.e("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        Log.e("TAG", "GetFcmToken: " + task.getResult());
                        // Get new FCM registration token
                        String token = task.getResult();
                        fBaseToken = token;
                        // Send the token only once it has been fetched
                        tokenInput.setDeviceToken(fBaseToken);
                        tokenInput.setDeviceType(Utility.DEVICE_TYPE);
                        tokenInput.setUserId(userProfile.getUserId());
                        tokenInput.setOffset(Utility.GetOffSet());
                        getRemainderDetailCall.UpdateDeviceTokenAPI(tokenInput, false);
                    });
        }
    }

    public void CheckNotificationEnable() {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            SettingLayout.setVisibility(View.GONE);
            ShowTimeLayout.setVisibility(View.VISIBLE);
        } else {
            SettingLayout.setVisibility(View.VISIBLE);
            ShowTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class routes clicks on these three views here, and the view id selects the
     * action.
     */
    @OnClick({R.id.backImage, R.id.GoToSettingTxt, R.id.timeLayout})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.GoToSettingTxt:
                // This package name is passed in every extra of the settings intent.
                final String appName = "com.ZalneRen";
                OpenSetting(appName);
                break;
            case R.id.timeLayout:
                showDialog(TIME_DIALOG_ID);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Worked case: the switch is on, the shown time is "07:30 PM" and SELECTED_TIME is "09:00
        // AM". The update is sent, UpdateRemainder becomes true and the screen stays open until
        // the reply. With the switch off, an update that sends "false" goes out only if the server
        // had reported the reminder on.
        if (!UpdateRemainder) {
            if (remainderSwitch.isChecked()) {
                if (!ShowTimeTxt.getText().equals("00:00")) {
                    if (!ShowTimeTxt.getText().equals(SELECTED_TIME)) {
                        UpdateRemainderAPI();
                        UpdateRemainder = true;
                    } else {
                        super.onBackPressed();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                } else {
                    // Shown text equal to "00:00" blocks leaving and shows an alert instead.
                    Alert.ShowNoOperationAlert(context, "Please select time.");
                }
            } else {
                if (!GetRemainder) {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    UpdateRemainderAPI();
                    UpdateRemainder = true;
                }
            }
        } else {
            // An update is already pending, so this press leaves without waiting for its reply.
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }


    public void OpenSetting(String appName) {
        Intent intent = new Intent();
        // The two older extra names are set alongside the android.provider.extra.APP_PACKAGE key,
        // so the per-app notification settings screen can find this package on different Android
        // releases.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", appName);
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", appName);
        startActivity(intent);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        switch (id) {
            case TIME_DIALOG_ID:
                // set time picker as current time
                return new TimePickerDialog(this, timePickerListener, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                        Calendar.getInstance().get(Calendar.MINUTE), false);

        }
        return null;
    }

    private TimePickerDialog.OnTimeSetListener timePickerListener = (view, hourOfDay, minute) -> updateTime(hourOfDay, minute);

    /**
     * Converts a 24-hour time from the picker into the same "hh:mm AM" form as DEFOULT_TIME, so
     * SELECTED_TIME comparisons work on matching text. Examples: 0:05 gives "12:05 AM", 9:45 gives
     * "09:45 AM", 12:30 gives "12:30 PM" and 13:07 gives "01:07 PM".
     */
    private void updateTime(int hours, int mins) {
        String timeSet;
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }
        String minutes;
        if (mins < 10) {
            minutes = "0" + mins;
        } else {
            minutes = String.valueOf(mins);
        }

        String aTime = String.format("%02d", hours) + ":" + minutes + " " + timeSet;
        ShowTimeTxt.setText(aTime);
    }

    /**
     * Sends the current switch status together with the exact text on screen as the reminder time.
     */
    public void UpdateRemainderAPI() {
        UpdateRemainderInput remainderInput = new UpdateRemainderInput();
        remainderInput.setIsNotificationReminderOn(REMAINDER_STATUS);
        remainderInput.setNotificationReminderTime(ShowTimeTxt.getText().toString());
        remainderInput.setUserId(userProfile.getUserId());
        getRemainderDetailCall.UpdateReminderTimeAPI(remainderInput, true);
    }

    @Override
    public void showDialogForError(String message) {

    }

    @Override
    public void onSuccessRemainderResponse(final RemainderResponse response) {
        if (response.getIsNotificationReminderOn().equals("true")) {
            // setChecked runs the switch listener. TimeBool stops that listener from opening the
            // picker. The listener also writes DEFOULT_TIME, so the server time must be set after
            // setChecked to take its place.
            TimeBool = true;
            remainderSwitch.setChecked(true);
            TimeBool = false;
            ShowTimeTxt.setText(response.getNotificationReminderTime());
            SELECTED_TIME = response.getNotificationReminderTime();
            timeLayout.setVisibility(View.VISIBLE);
            GetRemainder = true;
        } else {
            remainderSwitch.setChecked(false);
            timeLayout.setVisibility(View.GONE);
            ShowTimeTxt.setText(DEFOULT_TIME);
            REMAINDER_STATUS = "false";
            GetRemainder = false;
        }

    }

    @Override
    public void onUpdateRemainderResponse(final UpdateRemainderResponse response) {
        // Only a status of "200" with an update pending closes the screen. Any other reply leaves
        // UpdateRemainder true, so the next back press exits directly.
        if (response.getStatusCode().equals("200")) {
            if (UpdateRemainder) {
                UpdateRemainder = false;
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        }
    }

    @Override
    public void UpdateTokenResponse(final TokenResponse response) {

    }
}
