/*
 * Drives the account screens end to end under Robolectric against the test server that AppTestCase
 * starts. It covers the first launch, sign-up, log-in, Google and Facebook sign-in, forgotten
 * password, onboarding, and launches with a stored login. Each test types into fields, taps with
 * click, lets server answers arrive through waitFor, then checks the next started activity, the
 * latest dialog or toast, or what DeclutterPreference stored. The server lives for the whole
 * class, so accounts made by posting SignUp directly stay, and each test uses its own email.
 * Sign-in providers are answered by feeding a result intent back to EntranceActivity.
 */
package com.ZalneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ZalneRen.activities.Entrance.EntranceActivity;
import com.ZalneRen.activities.ForgotPassword.ForgotPasswordActivity;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.LoginActivity;
import com.ZalneRen.activities.OnBoardingActivity;
import com.ZalneRen.activities.Register.RegisterActivity;
import com.ZalneRen.activities.Splash.SplashActivity;
import com.ZalneRen.activities.WebLoader.WebAppActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.Auth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends AppTestCase {

    /**
     * Sets the text directly, with no key events, so only the field's final value matters.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * First checks that the manifest's launcher intent names SplashActivity, then builds the
     * splash with that same intent. setup() runs create, start and resume.
     */
    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchOpensTheWelcomeScreenWithItsSlidesAndLinks() {
        // With no stored login, the splash has already started the welcome screen by the end of
        // setup, so no wait is needed.
        assertEquals(EntranceActivity.class, nextStarted(launch()));

        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        // Three slides, with one dot per slide.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) entrance.findViewById(R.id.OnBoardingSlide)).getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) entrance.findViewById(R.id.layoutDots)).getChildCount());
        // nextStarted consumes each started intent, so each tap is checked against its own start.
        click(entrance, R.id.LoginBtn);
        assertEquals(LoginActivity.class, nextStarted(entrance));
        click(entrance, R.id.RegisterBtn);
        assertEquals(RegisterActivity.class, nextStarted(entrance));
        click(entrance, R.id.tvPrivacyPolicy);
        // Read directly rather than through nextStarted, because the URL extra is checked as well
        // as the class.
        Intent web = shadowOf(entrance).getNextStartedActivity();
        assertEquals(WebAppActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Utility.PRIVACY_URL, web.getStringExtra("URL"));
    }

    @Test
    public void signUpStoresTheLoginAndOpensOnboarding() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.UserNameEdit, "Mia");
        type(register, R.id.emailEdit, "mia@example.com");
        type(register, R.id.passwordEdit, "calm123");
        click(register, R.id.RegisterBtn);
        // Registration finishes asynchronously; LOGIN_STATUS turning "1" shows that the server's
        // answer has been stored.
        waitFor(() -> "1".equals(DeclutterPreference.getInfo(Utility.LOGIN_STATUS, app)));
        assertEquals(OnBoardingActivity.class, nextStarted(register));
        // The stored profile name comes from the sign-up answer.
        assertEquals("Mia", DeclutterPreference.GetUserProfile(app).getName());
    }

    @Test
    public void signUpRulesAndAUsedEmail() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.emailEdit, "x@example.com");
        type(register, R.id.passwordEdit, "pw");
        // The name is left empty, so the name alert appears as a toast without any request.
        click(register, R.id.RegisterBtn);
        assertEquals(app.getString(R.string.name_alert_txt), ShadowToast.getTextOfLatestToast());
        type(register, R.id.UserNameEdit, "X");
        type(register, R.id.emailEdit, "not-an-email");
        // With a name now present, the bad email is the next rule to fail.
        click(register, R.id.RegisterBtn);
        assertEquals(app.getString(R.string.valid_email_alert_txt), ShadowToast.getTextOfLatestToast());

        // Creates the account directly on the server, so the screen's own sign-up with that email
        // is refused. The refusal appears in a dialog and no screen starts.
        post("SignUp", "{\"Name\":\"A\",\"Email\":\"used@example.com\",\"Password\":\"pw\"}", null);
        type(register, R.id.emailEdit, "used@example.com");
        click(register, R.id.RegisterBtn);
        waitFor(() -> "This email is already registered.".equals(dialogMessage()));
        assertNull(nextStarted(register));
    }

    @Test
    public void logInWithTheRightAndAWrongPassword() throws Exception {
        post("SignUp", "{\"Name\":\"Lee\",\"Email\":\"lee@example.com\",\"Password\":\"right1\"}", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.emailEdit, "lee@example.com");
        type(login, R.id.passwordEdit, "wrong");
        click(login, R.id.LoginBtn);
        // The server's refusal text is shown as a dialog, and the login screen stays put.
        waitFor(() -> "Invalid email or password.".equals(dialogMessage()));
        assertNull(nextStarted(login));

        // The same activity retries; only the password field changes.
        type(login, R.id.passwordEdit, "right1");
        click(login, R.id.LoginBtn);
        waitFor(() -> "1".equals(DeclutterPreference.getInfo(Utility.LOGIN_STATUS, app)));
        assertEquals(OnBoardingActivity.class, nextStarted(login));
        // The stored login detail keeps no password.
        assertNull(DeclutterPreference.GetLoginDetail(app).getPassword());
    }

    @Test
    public void loginAnswersWithoutATokenOrWithoutJsonShowAnError() throws Exception {
        // From here on, every request gets this 200 answer, which has a profile but no AccessToken
        // header. The app must treat it as a failure, and LOGIN_STATUS stays the empty string.
        answering(200, "{\"Message\":\"Success\",\"UserProfile\":{\"UserId\":\"1\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.emailEdit, "lee@example.com");
        type(login, R.id.passwordEdit, "right1");
        click(login, R.id.LoginBtn);
        waitFor(() -> dialogMessage() != null);
        assertEquals("oops something went wrong", dialogMessage());
        assertEquals("", DeclutterPreference.getInfo(Utility.LOGIN_STATUS, app));
        // Dismissing it matters because dialogMessage reads the latest showing dialog, so an open
        // one would satisfy the next waitFor at once.
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);

        // A 502 with an HTML body is not JSON. The Google sign-in path must still show the same
        // generic message.
        answering(502, "<html>Bad gateway</html>");
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        click(entrance, R.id.GoogleBtn);
        // The sign-in screen does not run; this intent with id, email and displayName is fed back
        // as its OK result.
        shadowOf(entrance).receiveResult(shadowOf(entrance).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("id", "g-9").putExtra("email", "g9@example.com").putExtra("displayName", "G"));
        waitFor(() -> dialogMessage() != null);
        assertEquals("oops something went wrong", dialogMessage());
        assertNull(nextStarted(entrance));
    }

    @Test
    public void googleLogInWithTheAccountHandedBackAndACancel() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        click(entrance, R.id.GoogleBtn);
        Intent signIn = shadowOf(entrance).getNextStartedActivityForResult().intent;
        // Confirms that the button opens Google sign-in for a result.
        assertEquals(Auth.ACTION_SIGN_IN, signIn.getAction());

        // A cancelled result. Idling lets anything it posted run, and still no screen may start.
        shadowOf(entrance).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(nextStarted(entrance));

        // The second tap goes through because click idled the looper after the first one.
        click(entrance, R.id.GoogleBtn);
        signIn = shadowOf(entrance).getNextStartedActivityForResult().intent;
        shadowOf(entrance).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("id", "g-42").putExtra("email", "g@example.com").putExtra("displayName", "Gail"));
        waitFor(() -> "1".equals(DeclutterPreference.getInfo(Utility.LOGIN_STATUS, app)));
        assertEquals(OnBoardingActivity.class, nextStarted(entrance));
        // The social flag is stored as the string "true".
        assertEquals("true", DeclutterPreference.GetUserProfile(app).getIsSocialMediaUser());
    }

    @Test
    public void facebookLogInWithTheAccountHandedBack() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        click(entrance, R.id.FacebookBtn);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(entrance).getNextStartedActivityForResult();
        // Checks that the screen was started for a result with the Facebook login request code
        // before its OK result is fed back.
        assertEquals(CallbackManager.LOGIN_REQUEST_CODE, login.requestCode);
        shadowOf(entrance).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("id", "fb-7")
                .putExtra("first_name", "Finn").putExtra("last_name", "Berg").putExtra("email", "finn@example.com"));
        waitFor(() -> "1".equals(DeclutterPreference.getInfo(Utility.LOGIN_STATUS, app)));
        // The stored name joins first_name and last_name with a space.
        assertEquals("Finn Berg", DeclutterPreference.GetUserProfile(app).getName());
    }

    @Test
    public void forgotPasswordForAKnownAndAnUnknownEmail() throws Exception {
        post("SignUp", "{\"Name\":\"Kay\",\"Email\":\"kay@example.com\",\"Password\":\"pw1\"}", null);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.emailEdit, "nobody@example.com");
        click(forgot, R.id.resetPasswordBtn);
        // Only one account exists, so the first email is refused in a dialog.
        waitFor(() -> "No account is registered with this email.".equals(dialogMessage()));
        type(forgot, R.id.emailEdit, "kay@example.com");
        click(forgot, R.id.resetPasswordBtn);
        // String.valueOf turns a missing message into "null", so startsWith cannot throw while
        // waiting.
        waitFor(() -> String.valueOf(dialogMessage()).startsWith("We have sent a link"));
    }

    @Test
    public void onboardingIsShownOnceThenLaunchGoesHome() throws Exception {
        loggedIn("once@example.com");
        // loggedIn marks onboarding as seen; setting it back to "" makes onboarding appear as on a
        // first login.
        DeclutterPreference.setOnBoarding(Utility.SEEN_ONBOARING, "", app);
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(onBoarding, R.id.continueBtn);
        assertEquals(HomeActivity.class, nextStarted(onBoarding));

        // Onboarding is now seen and a login is stored, so a fresh launch goes home once the
        // server answers.
        SplashActivity splash = launch();
        // peek leaves the intent in place, so nextStarted can still read it below.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class, nextStarted(splash));
    }

    @Test
    public void withNoNetworkLaunchWaitsAndRoutesByTheStoredLogin() throws Exception {
        loggedIn("offline-launch@example.com");
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // No active network, so connectivity checks report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        // Nothing has started after 3.9 s, and Home has started by 4.1 s. So the splash waits
        // about 4 s and then routes by the stored login alone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3900));
        assertNull(nextStarted(splash));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(HomeActivity.class, nextStarted(splash));
    }

    @Test
    public void launchWithAStoredLoginThatTheServerRefusesOffersLogin() throws Exception {
        loggedIn("stale@example.com");
        // Replaces the stored token with one the server refuses. The session-expired dialog
        // appears, and its positive button leads to login.
        DeclutterPreference.saveInfo(Utility.ACCESS_TOKEN, "expired", app);
        SplashActivity splash = launch();
        waitFor(() -> dialogMessage() != null);
        assertEquals("Your session has expired. Please log in again.", dialogMessage());
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, nextStarted(splash));
    }
}
