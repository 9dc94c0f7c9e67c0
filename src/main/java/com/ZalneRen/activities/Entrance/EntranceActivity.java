/*
 * Entry screen for users who are signed out: auto-advancing onboarding slides with a dot
 * indicator, links to email login, registration and the privacy page, and Facebook and Google
 * sign-in. Google results come back through onActivityResult to handleSignInResult, and Facebook
 * results go through the login callback to getUserProfile. Both fill the shared input field and
 * pass it to SocialLoginCall, which answers through onSuccessResponse or showDialogForError. On
 * success the session, profile, subscription and auto-login data are saved to preferences, and the
 * task is replaced by the home or onboarding screen. A Timer posts the slide-advance runnable to a
 * main-thread Handler until onDestroy stops both.
 */
package com.ZalneRen.activities.Entrance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.ViewPagerAdapter.SlideAdaptor;
import com.ZalneRen.activities.Entrance.Model.SocialLoginSuccess;
import com.ZalneRen.activities.Entrance.Model.SocialMediaInput;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.LoginActivity;
import com.ZalneRen.activities.Login.Model.LoginInput;
import com.ZalneRen.activities.OnBoardingActivity;
import com.ZalneRen.activities.Register.RegisterActivity;
import com.ZalneRen.activities.WebLoader.WebAppActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnClickListener serves the Google sign-in button, OnConnectionFailedListener is required by
 * enableAutoManage, and SocialLoginCall.Success receives the login API results.
 */
public class EntranceActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, SocialLoginCall.Success {
    @BindView(R.id.FacebookBtn)
    RelativeLayout FacebookBtn;
    @BindView(R.id.GoogleBtn)
    RelativeLayout GoogleBtn;
    @BindView(R.id.LoginBtn)
    TextView LoginBtn;
    @BindView(R.id.OnBoardingSlide)
    ViewPager OnBoardingSlide;
    @BindView(R.id.RegisterBtn)
    LinearLayout RegisterBtn;
    /**
     * The same runnable is posted by the timer and removed in onDestroy, so it must stay a single
     * shared instance.
     */
    Runnable Update;
    private SlideAdaptor adaptor;
    AlertDialog alert;
    private SignInButton btnSignIn;
    AlertDialog.Builder builder;
    CallbackManager callbackManager;
    private Context context;
    private TextView[] dots;
    /**
     * Holds the request from the most recent social sign-in; onSuccessResponse reuses it to build
     * the saved auto-login data.
     */
    private SocialMediaInput input;
    @BindView(R.id.layoutDots)
    LinearLayout layoutDots;
    LoginButton loginButton;
    private GoogleApiClient mGoogleApiClient;
    private SocialLoginCall socialLoginCall;
    Timer timer;
    private static final String TAG = "EntranceActivity";
    /**
     * In milliseconds: the first slide change comes half a second after SetAuto, then one every
     * three seconds.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * The auto-scroll counter; it starts at -1, so the first tick passes -1 and leaves the counter
     * at 0.
     */
    private int currentPage = -1;
    /**
     * Three layouts, which matches the literal 3 in SetAuto's wrap check, so the two must change
     * together.
     */
    private int[] slide = {R.layout.slide_one, R.layout.slide_two, R.layout.slide_three};
    private String EMAIl = "";
    private String USER_NAME = "";
    private String SOCIAL_ID = "";
    /**
     * Set to true before either social request is built, and sent to the server as the text
     * "true".
     */
    private boolean SOCIAL_LOGIN = false;
    /**
     * Lets onActivityResult tell the Google sign-in result apart from the results Facebook
     * handles.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Created as the activity is constructed on the main thread, so posted runnables touch the
     * pager on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.entrance_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.socialLoginCall = new SocialLoginCall(this.context, this);
        this.btnSignIn = findViewById(R.id.btn_sign_in);
        this.btnSignIn.setOnClickListener(this);
        Utility.HOME_LOADED = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String acc = extras.getString("acc");
            Log.e(TAG, "onCreate: " + acc);
            // Calling equalsIgnoreCase on the literal handles a missing "acc" extra without a null
            // check.
            if ("deletedacc".equalsIgnoreCase(acc)) {
                openDialog();
            }
        }
        FacebookBtn();
        // enableAutoManage ties the client's connection to this activity's lifecycle, and
        // requestEmail makes the account's email available in handleSignInResult.
        this.mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()).build();
        setSlideAdapter();
        // The adapter is set first so the pager has pages before the first timer tick moves it.
        SetAuto();
    }

    private void openDialog() {
        this.builder = new AlertDialog.Builder(this);
        // A dialog that cannot be cancelled can only be closed with Ok.
        this.builder.setMessage("You will now be logged out.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EntranceActivity.this.alert.dismiss();
            }
        });
        this.alert = this.builder.create();
        this.alert.setTitle("We have canceled your account at your request.");
        this.alert.show();
        // The button only exists after show(), so this line must follow it.
        this.alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2568ef"));
    }

    /**
     * Rebuilds one dot per slide and paints the dot of currentSlide white. currentSlide must be a
     * valid slide index, and the length check skips the highlight when there are no slides.
     */
    private void addBottomDots(int currentSlide) {
        this.dots = new TextView[this.slide.length];
        // Clearing the old dots first keeps exactly one dot per slide on every page change.
        this.layoutDots.removeAllViews();
        int index = 0;
        while (true) {
            if (index < this.dots.length) {
                this.dots[index] = new TextView(this);
                this.dots[index].setText(Html.fromHtml("&#8226"));
                this.dots[index].setTextSize(45.0f);
                this.dots[index].setTextColor(this.context.getResources().getColor(R.color.light_gray));
                this.layoutDots.addView(this.dots[index]);
                index++;
            } else if (this.dots.length > 0) {
                this.dots[currentSlide].setTextColor(this.context.getResources().getColor(R.color.white));
                return;
            } else {
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.Update);
        }
        // No null check is needed because onCreate always runs SetAuto; cancelling the timer stops
        // later ticks, and removeCallbacks drops a post that is already queued.
        this.timer.cancel();
        super.onDestroy();
    }

    public void setSlideAdapter() {
        this.adaptor = new SlideAdaptor(this.context, this.slide);
        this.OnBoardingSlide.setAdapter(this.adaptor);
        addBottomDots(0);
        this.OnBoardingSlide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EntranceActivity.this.addBottomDots(position);
                // Keeps the auto-scroll counter in step with manual swipes: the next tick shows
                // the slide after the one selected.
                EntranceActivity.this.currentPage = position + 1;
            }
        });
    }

    public void FacebookBtn() {
        this.loginButton = findViewById(R.id.login_button);
        // Email permission is requested because getUserProfile refuses to log in without an email.
        this.loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        // The manager only delivers results if onActivityResult forwards each one to it.
        this.callbackManager = CallbackManager.Factory.create();
        this.loginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException facebookException) {
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("API123", (AccessToken.getCurrentAccessToken() == null) + " ??");
                EntranceActivity.this.getUserProfile(AccessToken.getCurrentAccessToken());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void signIn() {
        // The result arrives in onActivityResult under RC_SIGN_IN.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(this.mGoogleApiClient), RC_SIGN_IN);
    }

    private void signOut() {
        Auth.GoogleSignInApi.signOut(this.mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    private void handleSignInResult(GoogleSignInResult googleSignInResult) {
        // The flag is set even when sign-in fails; a failed result stops here with no request and
        // no message.
        this.SOCIAL_LOGIN = true;
        Log.d(TAG, "handleSignInResult:" + googleSignInResult.isSuccess());
        if (googleSignInResult.isSuccess()) {
            GoogleSignInAccount signInAccount = googleSignInResult.getSignInAccount();
            Log.e(TAG, "Name: " + signInAccount.getDisplayName() + ", email: " + signInAccount.getEmail());
            this.EMAIl = signInAccount.getEmail();
            this.USER_NAME = signInAccount.getDisplayName();
            this.SOCIAL_ID = signInAccount.getId();
            this.input = new SocialMediaInput();
            this.input.setDeviceToken(Utility.DEVICE_TOKEN);
            this.input.setDeviceType(Utility.DEVICE_TYPE);
            this.input.setEmail(this.EMAIl);
            // String concatenation turns the boolean into "true" or "false".
            this.input.setIsSocialMediaUser("" + this.SOCIAL_LOGIN);
            this.input.setName(this.USER_NAME);
            this.input.setOffset(Utility.GetOffSet());
            // Social accounts carry an empty password, which GetLoginInout also copies into the
            // saved login data.
            this.input.setPassword("");
            this.input.setSocialMediaId(this.SOCIAL_ID);
            this.input.setSocialMediaType(Utility.SOCIAL_GOOGLE);
            this.socialLoginCall.callSocialLoginApi(this.input);
        }
    }

    /**
     * The timer runs on its own thread, so it only posts Update to the main-thread handler. Trace:
     * with the counter at 2, slide 2 is shown and the counter becomes 3; on the next tick 3 wraps
     * to 0 and slide 0 is shown. A manual swipe resets the counter through onPageSelected.
     */
    public void SetAuto() {
        // Cycles the onboarding slides automatically
        this.Update = new Runnable() {
            @Override
            public void run() {
                if (EntranceActivity.this.currentPage == 3) {
                    EntranceActivity.this.currentPage = 0;
                }
                try {
                    // The post-increment passes the current value and then advances it; any
                    // exception from the pager is logged and the timer keeps running.
                    EntranceActivity.this.OnBoardingSlide.setCurrentItem(EntranceActivity.this.currentPage++, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EntranceActivity.this.handler.post(EntranceActivity.this.Update);
            }
        }, this.DELAY_MS, this.PERIOD_MS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook manager first, and only results with RC_SIGN_IN are
        // parsed as Google sign-in.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    private void getUserProfile(AccessToken accessToken) {
        // Runs when the Graph response arrives; getString throws JSONException when a field is
        // absent, and that is caught and logged, so no login request is sent.
        GraphRequest newMeRequest = GraphRequest.newMeRequest(accessToken, (JSONObject object, GraphResponse response) -> {
            try {
                this.SOCIAL_LOGIN = true;
                this.USER_NAME = object.getString("first_name") + " " + object.getString("last_name");
                this.EMAIl = object.getString("email");
                this.SOCIAL_ID = object.getString("id");
                this.input = new SocialMediaInput();
                this.input.setDeviceToken(Utility.DEVICE_TOKEN);
                this.input.setDeviceType(Utility.DEVICE_TYPE);
                this.input.setEmail(this.EMAIl);
                this.input.setIsSocialMediaUser("" + this.SOCIAL_LOGIN);
                this.input.setName(this.USER_NAME);
                this.input.setOffset(Utility.GetOffSet());
                this.input.setPassword("");
                this.input.setSocialMediaId(this.SOCIAL_ID);
                this.input.setSocialMediaType(Utility.SOCIAL_FACEBOOK);
                // An email that is present but empty triggers an alert instead of the API call.
                if (this.EMAIl.length() != 0) {
                    this.socialLoginCall.callSocialLoginApi(this.input);
                } else {
                    Alert.ShowNoOperationAlert(this.context, getResources().getString(R.string.facebook_email_txt));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        Bundle bundle = new Bundle();
        // Limits the response to the four fields read in the callback above.
        bundle.putString("fields", "first_name,last_name,email,id");
        newMeRequest.setParameters(bundle);
        newMeRequest.executeAsync();
    }

    /**
     * The privacy link is handled before the switch and then falls to the default case; the other
     * four ids each start one action and return.
     */
    @OnClick({R.id.FacebookBtn, R.id.GoogleBtn, R.id.RegisterBtn, R.id.LoginBtn, R.id.tvPrivacyPolicy})
    public void submit(View view) {
        int id = view.getId();
        if (id == R.id.tvPrivacyPolicy) {
            startActivity(new Intent(this, WebAppActivity.class).putExtra("URL", Utility.PRIVACY_URL).putExtra("Title", this.context.getResources().getString(R.string.privacy_txt)));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        switch (id) {
            case R.id.FacebookBtn:
                // The styled button forwards to the hidden Facebook LoginButton, so its registered
                // callback receives the result.
                this.loginButton.performClick();
                return;
            case R.id.GoogleBtn:
                signIn();
                return;
            case R.id.LoginBtn:
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case R.id.RegisterBtn:
                startActivity(new Intent(this, RegisterActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // The standard Google button starts the same flow as GoogleBtn.
        if (view.getId() == R.id.btn_sign_in) {
            signIn();
        }
    }

    @Override
    public void onSuccessResponse(SocialLoginSuccess socialLoginSuccess, String accessToken) {
        // Only a message equal to the localized success text is accepted; any other message leaves
        // the user here without feedback.
        if (getResources().getString(R.string.success_msg_txt).equals(socialLoginSuccess.getMessage())) {
            Gson gson = new Gson();
            DeclutterPreference.saveInfo(Utility.LOGIN_STATUS, "1", this.context);
            DeclutterPreference.saveInfo(Utility.ACCESS_TOKEN, accessToken, this.context);
            DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(socialLoginSuccess.getUserProfile()), this.context);
            if (socialLoginSuccess.getSubscriptionDetail() != null) {
                Log.e(TAG, "onSuccessResponse: " + socialLoginSuccess.getSubscriptionDetail());
                // A transaction id equal to "-KEY-" in any letter case is blanked before saving;
                // isEmpty also guards against null.
                if (!TextUtils.isEmpty(socialLoginSuccess.getSubscriptionDetail().getTransactionId()) && socialLoginSuccess.getSubscriptionDetail().getTransactionId().equalsIgnoreCase("-KEY-")) {
                    socialLoginSuccess.getSubscriptionDetail().setTransactionId("");
                }
            }
            Log.e(TAG, "onSuccessResponse: " + socialLoginSuccess.getSubscriptionDetail());
            DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, gson.toJson(socialLoginSuccess.getSubscriptionDetail()), this.context);
            // Relies on input still holding the request that produced this response.
            DeclutterPreference.saveInfo(Utility.AUTO_LOGIN, gson.toJson(GetLoginInout(this.input)), this.context);
            // A stored "1" means onboarding was already seen; otherwise the user goes through
            // onboarding first.
            if (DeclutterPreference.getOnBoarding(Utility.SEEN_ONBOARING, this.context).equalsIgnoreCase("1")) {
                // The flags clear the back stack so Back cannot return here.
                startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                startActivity(new Intent(this, OnBoardingActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void showDialogForError(String message) {
        Alert.ShowNoOperationAlert(this.context, message);
    }

    /**
     * Copies every field one for one with no changes, so the saved auto-login data matches the
     * social request exactly.
     */
    public LoginInput GetLoginInout(SocialMediaInput socialMediaInput) {
        LoginInput loginInput = new LoginInput();
        loginInput.setDeviceToken(socialMediaInput.getDeviceToken());
        loginInput.setDeviceType(socialMediaInput.getDeviceType());
        loginInput.setEmail(socialMediaInput.getEmail());
        loginInput.setIsSocialMediaUser(socialMediaInput.getIsSocialMediaUser());
        loginInput.setName(socialMediaInput.getName());
        loginInput.setOffset(socialMediaInput.getOffset());
        loginInput.setPassword(socialMediaInput.getPassword());
        loginInput.setSocialMediaId(socialMediaInput.getSocialMediaId());
        loginInput.setSocialMediaType(socialMediaInput.getSocialMediaType());
        return loginInput;
    }
}
