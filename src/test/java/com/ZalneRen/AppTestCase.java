/*
 * Base class for the app's Robolectric tests. It starts one test server per test class, and before
 * each test it resets the process-wide state the app keeps in statics. UI helpers act as a user
 * would and then run the main looper, where the app's posted work and Retrofit callbacks run.
 * waitFor polls in real time because server answers arrive on other threads. Other helpers point
 * server.url at a dead port or a one-answer server, call the server directly over OkHttp to set up
 * accounts, and seed preferences as a login would.
 */
package com.ZalneRen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ZalneRen.MusicUtil.MusicService;
import com.ZalneRen.RoomDB.DatabaseClient;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

/**
 * Runs the app under Robolectric against the backend replacement, which each test class starts on
 * a free port and names in the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so every test in a class shares one server and the accounts made on it.
     */
    protected static StubServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        // Port 0 lets the system pick a free port.
        server.start(0);
        System.setProperty("server.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set again before every test because serverDown and answering change it; this points the
        // app back at the class's server.
        System.setProperty("server.url", server.baseUrl());
        // Clears the DatabaseClient singleton, so each test's new Application gets its own
        // database instance instead of one built for an earlier test.
        Field database = DatabaseClient.class.getDeclaredField("mInstance");
        database.setAccessible(true);
        database.set(null, null);
        // These statics outlive a single test, so each is set back to its starting value.
        Utility.OFFLINEMODE = false;
        Utility.ISPLAYING = false;
        Utility.ISCONNECT = 0;
        Utility.FAVORITE_RECALL = false;
        // ButterKnife keeps a static enabled flag that a tap turns off and a posted runnable turns
        // back on. Forcing it true stops a tap left pending by an earlier test from swallowing the
        // first tap here.
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through only then). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both framework and AppCompat dialogs; any other Dialog type fails the cast.
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Runs what the button posted, such as a dismissal or navigation, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives the condition 15 s. Each round idles the looper, checks, then sleeps 20 ms so
        // network threads can deliver.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of letting it continue.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Points the app at a port where no server listens; the next test starts with the real one again. */
    protected static void serverDown() {
        System.setProperty("server.url", "http://127.0.0.1:9/Services/");
    }

    /** Points the app at a server that answers every request with this status and body, and no headers of its own. */
    protected static void answering(int status, String body) throws Exception {
        // Port 0 picks a free port. The context at "/" matches every path, so every service call
        // gets this same answer.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so bodies with non-ASCII text are framed with
            // the right length.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        System.setProperty("server.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/Services/");
    }

    /**
     * Calls the class's server directly, not through the app, and sends the token in an
     * AccessToken header. The AccessToken response header is copied into the returned body as
     * "token", which loggedIn reads.
     */
    protected static JsonObject post(String service, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + service)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("AccessToken", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (response.header("AccessToken") != null) body.addProperty("token", response.header("AccessToken"));
            return body;
        }
    }

    /** A new account on the server, stored as the app stores a login, with onboarding seen. */
    protected JsonObject loggedIn(String email) throws Exception {
        JsonObject login = post("SignUp", "{\"Name\":\"Tester\",\"Email\":\"" + email + "\",\"Password\":\"secret1\"}", null);
        DeclutterPreference.saveInfo(Utility.LOGIN_STATUS, "1", app);
        // This token comes from the sign-up response header, copied in by post.
        DeclutterPreference.saveInfo(Utility.ACCESS_TOKEN, login.get("token").getAsString(), app);
        DeclutterPreference.saveInfo(Utility.USER_PROFILE, login.get("UserProfile").toString(), app);
        DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, login.get("SubscriptionDetail").toString(), app);
        // Marks onboarding as seen, so a launch goes straight home.
        DeclutterPreference.setOnBoarding(Utility.SEEN_ONBOARING, "1", app);
        return login;
    }

    /** The stored profile says subscribed, as the app stores it after a purchase. */
    protected void subscribed() {
        // A plain text replace on the stored JSON. It only changes a profile containing exactly
        // "IsSubscribed":"false" with no spaces; any other form stays unchanged.
        DeclutterPreference.saveInfo(Utility.USER_PROFILE,
                DeclutterPreference.getInfo(Utility.USER_PROFILE, app).replace("\"IsSubscribed\":\"false\"", "\"IsSubscribed\":\"true\""), app);
    }

    protected static String token(Application app) {
        return DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, app);
    }

    protected static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, and also for an intent with no component, such as
        // an implicit one.
        return intent == null || intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A started class that cannot be loaded fails the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for no dialog, a dismissed one, or a progress dialog, so waits on a message
        // are not satisfied by a loading spinner.
        if (dialog == null || !dialog.isShowing() || dialog instanceof android.app.ProgressDialog) return null;
        // AlertDialogs put their message in android.R.id.message; a dialog without that view
        // yields null.
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Robolectric hands a bound MusicService to the players, as the system does on a phone. */
    protected MusicService musicService() {
        // The service is built and created by Robolectric. Its binder is registered for an intent
        // naming MusicService, so binding with such an intent connects to this instance.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        Intent intent = new Intent(app, MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MusicService.class), service.onBind(intent));
        return service;
    }
}
