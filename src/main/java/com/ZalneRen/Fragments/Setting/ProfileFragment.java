/*
 * Runs the settings screen. onCreateView binds the views, shows the stored user's name and, when
 * online, asks GetMeditationCountCall for the meditation count and total minutes; that call
 * answers through GetMeditationCountSuccess or showDialogForError on this fragment. onResume
 * rereads the stored subscription state and hides the subscribe and redeem rows when they no
 * longer apply. Taps on the settings rows all go to submit, which opens the matching activity with
 * a slide transition or shows the rating dialog. IsConnect shows a connected or disconnected
 * snackbar on the root layout.
 */
package com.ZalneRen.Fragments.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ZalneRen.Fragments.ApiCall.GetMeditationCountCall;
import com.ZalneRen.Fragments.Setting.Model.GetMediationCountInput;
import com.ZalneRen.Fragments.Setting.Model.GetMediationCountSuccess;
import com.ZalneRen.R;
import com.ZalneRen.Receiver.CheckConnection;
import com.ZalneRen.Receiver.InternetConnector_Receiver;
import com.ZalneRen.activities.AccountSetting.AccountSettingActivity;
import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.RedeemCode.RedeemCodeActivity;
import com.ZalneRen.activities.Remainder.RemainderActivity;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.activities.SupportFAQ.SupportFAQActivity;
import com.ZalneRen.activities.WebLoader.WebAppActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.AppRater;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.SnackAlter;
import com.ZalneRen.utils.Utility;

/**
 * The fragment is the success/error listener handed to GetMeditationCountCall and also implements
 * CheckConnection, so connection changes can be reported to it.
 */
public class ProfileFragment extends Fragment implements GetMeditationCountCall.Success,
        CheckConnection {
    private static final String TAG = "ProfileFragment";
    /**
     * Holds the handle returned by ButterKnife.bind; calling unbind on it nulls every bound view
     * field below.
     */
    Unbinder unbinder;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.hourTxt)
    TextView hourTxt;
    @BindView(R.id.MediationCountTxt)
    TextView MediationCountTxt;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.accountLayout)
    LinearLayout accountLayout;
    @BindView(R.id.subsriberLayout)
    LinearLayout subsriberLayout;
    @BindView(R.id.remainderLayout)
    LinearLayout remainderLayout;
    @BindView(R.id.trackMinutesLayout)
    LinearLayout trackMinutesLayout;
    @BindView(R.id.supportLayout)
    LinearLayout supportLayout;

    @BindView(R.id.privacyLayout)
    LinearLayout privacyLayout;
    @BindView(R.id.termLayout)
    LinearLayout termLayout;
    @BindView(R.id.rateUsLayout)
    LinearLayout rateUsLayout;
    @BindView(R.id.redeemLayout)
    LinearLayout redeemLayout;
    private Context context;
    /**
     * Starts empty and gets the stored profile's user id in onCreateView; that id is the only
     * input of the count request.
     */
    private String USERID = "";
    private InternetConnector_Receiver receiver;
    private GetMeditationCountCall countCall;
    UserProfile userProfile;
    private SubscriptionDetail subscriptionDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.setting_fragment_screen, container, false);
        context = getContext();
        // Binding has to come before setText and every other view access below, or the view fields
        // would still be null.
        unbinder = ButterKnife.bind(this, view);
        // The profile comes from local preferences, so the name appears at once without waiting
        // for the network.
        userProfile = DeclutterPreference.GetUserProfile(context);
        USERID = userProfile.getUserId();
        userNameTxt.setText(userProfile.getName());
        countCall = new GetMeditationCountCall(context, this);
        // The count request goes out only when a connection exists; offline, no request is made
        // and the success callback never fills the count or hours.
        if (Utility.isInternetConnected(context)) {
            GetMediationCountInput input = new GetMediationCountInput(USERID);
            countCall.callMeditationCountAndTotalDurationApi(input,true);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The subscription state is reread on every resume, so a change saved while another
        // activity was in front shows up on return.
        subscriptionDetail = DeclutterPreference.GetSubscriveDetail(context);
        Log.e(TAG, "onResume: " + subscriptionDetail);
        // With no stored subscription detail, no row visibility changes.
        if (subscriptionDetail != null) {
            userProfile = DeclutterPreference.GetUserProfile(context);
            // Lifetime or redeemed-code users lose both rows; otherwise a profile whose subscribed
            // flag is the string "true" (any case) loses only the redeem row. Rows are only ever
            // hidden here, never shown again.
            if (subscriptionDetail.isSubscribedForLifetime() || subscriptionDetail.isRedeemCodeUsed()) {
                subsriberLayout.setVisibility(View.GONE);
                redeemLayout.setVisibility(View.GONE);
            } else if (userProfile != null && userProfile.getIsSubscribed().equalsIgnoreCase("true")) {
                redeemLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves all nine rows and picks the action from the clicked view's id; each
     * activity launch is followed by overridePendingTransition so the slide animation replaces the
     * default one.
     */
    @OnClick({R.id.accountLayout, R.id.subsriberLayout, R.id.remainderLayout,
            R.id.trackMinutesLayout, R.id.supportLayout, R.id.privacyLayout, R.id.termLayout, R.id
            .rateUsLayout, R.id.redeemLayout})
    public void submit(View v) {
        switch (v.getId()) {
            case R.id.accountLayout:
                startActivity(new Intent(getActivity(), AccountSettingActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.subsriberLayout:
                startActivity(new Intent(getActivity(), SubscribeActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.remainderLayout:
                startActivity(new Intent(getActivity(), RemainderActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.trackMinutesLayout:
                break;
            case R.id.supportLayout:
                startActivity(new Intent(getActivity(), SupportFAQActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.privacyLayout:
                Log.e(TAG, "submitprivacyLayout: " + Utility.PRIVACY_URL);
                // The privacy and terms rows both open WebAppActivity with "URL" and "Title"
                // extras; only the URL constant and the title string differ.
                startActivity(new Intent(getActivity(), WebAppActivity.class).putExtra("URL",
                        Utility.PRIVACY_URL).putExtra("Title", context.getResources().getString(R
                        .string.privacy_txt)));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.termLayout:
                Log.e(TAG, "submittermLayout: " + Utility.TOU_URL);
                startActivity(new Intent(getActivity(), WebAppActivity.class).putExtra("URL",
                        Utility.TOU_URL).putExtra("Title", context.getResources().getString(R
                        .string.terms_and_use_txt)));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.rateUsLayout:
                AppRater.showRateDialog(context);
                break;
            case R.id.redeemLayout:
                // Unlike the other rows, the redeem screen is started for a result, with request
                // code 102.
                startActivityForResult(new Intent(getActivity(), RedeemCodeActivity.class), 102);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    /**
     * The UI changes only when the status code string equals "200" (case-insensitively); then
     * mainLayout is made visible and the count is shown as the server sent it.
     */
    @Override
    public void GetMeditationCountSuccess(GetMediationCountSuccess mediation) {
        if (mediation.getStatusCode().equalsIgnoreCase("200")) {
            mainLayout.setVisibility(View.VISIBLE);
            MediationCountTxt.setText(mediation.getTotalMeditationCount());
            try {
                // Minutes become "HH : MM" with two-digit zero padding, for example 125 gives 2
                // hours and 5 left, shown as "02 : 05"; 6000 gives "100 : 00". A null or
                // non-numeric value throws here and is caught, so the count is shown but hourTxt
                // keeps its old text.
                int minutes = Integer.parseInt(mediation.getTotalMeditatedTimeInMinutes());
                int hours = minutes / 60; //since both are ints, you get an int
                int minutesLeft = minutes % 60;
                hourTxt.setText(String.format("%02d", hours) + " : " + String.format("%02d",
                        minutesLeft));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDialogForError(String message) {
        // Server or request errors are shown as an alert with the message passed in.
        Alert.ShowNoOperationAlert(context, message);
    }

    @Override
    public void IsConnect(boolean connected) {
        // The snackbar is anchored on the parent layout, so it appears over the whole screen.
        if (connected) {
            SnackAlter.ConnectedSnack(parent);
        } else {
            SnackAlter.DisconnectedSnack(parent);
        }
    }
}
