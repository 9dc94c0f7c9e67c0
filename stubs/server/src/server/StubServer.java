// Replacement for the app's backend (BuildConfig.SERVER_URL, which can't be had here): a small
// working server on 127.0.0.1 with the endpoints of API/APIInterface.java that the app calls, its
// own store in memory seeded from catalogue.json, the media that the catalogue names and the blog
// feed. Start: mvn -q test-compile exec:java [-Dport=8080]; the app then runs with
// -Dserver.url=http://127.0.0.1:8080/Services/ . No redeem code is shipped: addRedeemCode adds one.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Answers every call under /Services/ from memory: handle splits off media files and the blog
 * feed, and sends every other call through route, which checks the session for all but three
 * services. Accounts, session tokens and redeem codes live only in the maps below, while the
 * catalogue is read once and never changed, only copied into replies.
 */
public class StubServer {

    /** The app compares a login's Message with R.string.success_msg_txt, whose value this is. */
    public static final String SUCCESS = "Success";

    private final Gson gson = new Gson();
    /**
     * Parsed catalogue.json; handlers read its arrays categories, courses, meditations, daily and
     * blog and build new objects for replies, so it stays as loaded.
     */
    private final JsonObject catalogue;
    /**
     * Accounts keyed by userId, the decimal text of a number from ids.
     */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /**
     * Session token to userId; each sign-up or log-in adds a token and earlier ones stay valid, so
     * one user can hold several.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Redeem code to whether it has been used; false until the first successful RedeemCode sets it
     * true.
     */
    private final Map<String, Boolean> redeemCodes = new ConcurrentHashMap<>();
    /**
     * Shared by new user ids and the Id of daily-play replies, so neither sequence runs without
     * gaps.
     */
    private final AtomicInteger ids = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    /**
     * Null until start, so links from media(String) are only right once the server is started.
     */
    private String base;

    /**
     * One account, changed in place by the handlers; dates are strings in the forms the app sent,
     * and subscribed alone doesn't mean access, isSubscribed decides that.
     */
    static class User {
        String userId, name, email, passwordHash, salt, socialId, socialType, deviceToken, deviceType, offset, createdOn;
        boolean social, subscribed, lifetime, redeemed;
        /**
         * Empty rather than null so profile and subscriptionOf always write text; an empty endDate
         * counts as no end at all.
         */
        String subscribedFrom = "", startDate = "", endDate = "", transactionId = "";
        boolean reminderOn;
        String reminderTime = "09:00 AM";
        int count, minutes;
        /**
         * Insertion-ordered, so favorites lists items in the order they were first favourited,
         * meditations before courses.
         */
        final Set<String> favoriteMeditations = new LinkedHashSet<>();
        final Set<String> favoriteCourses = new LinkedHashSet<>();
        /**
         * completed holds meditation ids played at least once; dailyPlayed holds DailyMeditationId
         * values, which daily makes from ISO dates.
         */
        final Set<String> completed = new HashSet<>();
        final Set<String> dailyPlayed = new HashSet<>();
        /**
         * Id of the last meditation reported through UpdateMeditationStatus; favorites uses it to
         * pick ContinueWithMeditation.
         */
        String lastPlayed;
    }

    public StubServer() throws IOException {
        // Loaded from the classpath under /server/; a missing file is an IOException and malformed
        // JSON a Gson exception, both failing construction.
        try (InputStream in = resource("catalogue.json")) {
            catalogue = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    public static void main(String[] args) throws IOException {
        // -Dport wins over the first argument, which wins over 8080; a non-number throws
        // NumberFormatException before anything starts.
        int port = Integer.parseInt(System.getProperty("port", args.length > 0 ? args[0] : "8080"));
        StubServer server = new StubServer();
        server.start(port);
        System.out.println("Backend replacement on " + server.baseUrl());
    }

    private static InputStream resource(String name) throws IOException {
        // getResourceAsStream gives null for a missing file; turning that into IOException lets
        // media answer every lookup failure with one 404 branch.
        InputStream in = StubServer.class.getResourceAsStream("/server/" + name);
        if (in == null) throw new IOException("missing resource " + name);
        return in;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/Services/", this::handle);
        // No executor is set, so HttpServer runs every exchange on its one dispatch thread and
        // requests are handled one at a time.
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/Services/";
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for exchanges in progress; the in-memory
        // maps are left as they are.
        http.stop(0);
    }

    /** The base URL for the app's server.url setting. */
    public String baseUrl() {
        return base;
    }

    /** Test hook: a redeem code that one user can use once. */
    public void addRedeemCode(String code) {
        // Adding a code that exists, even a used one, sets it back to unused.
        redeemCodes.put(code, false);
    }

    /**
     * Thrown by handlers to end a call early; its body has the same StatusCode and Message shape
     * as ok, with the code as text, and handle also sends status as the HTTP status.
     */
    private static class Reply extends Exception {
        final int status;
        final JsonObject body;

        Reply(int status, String message) {
            super(message);
            this.status = status;
            this.body = new JsonObject();
            body.addProperty("StatusCode", String.valueOf(status));
            body.addProperty("Message", message);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The context only passes paths under /Services/, so the cut always works: /Services/LogIn
        // gives LogIn, and getPath leaves out any query string.
        String path = exchange.getRequestURI().getPath().substring("/Services/".length());
        try {
            if (path.startsWith("media/")) {
                media(exchange, path.substring("media/".length()));
            } else if (path.equals("blog/rss")) {
                send(exchange, 200, "application/rss+xml", rss().getBytes(StandardCharsets.UTF_8), null);
            } else {
                // Reading the body inside the try means malformed JSON becomes a RuntimeException
                // and so a 400 reply.
                JsonObject body = readBody(exchange);
                // A one-slot array that signUp and logIn fill with the new session token, which
                // send then returns in the AccessToken header.
                String[] token = {null};
                JsonObject result = route(path, body, exchange.getRequestHeaders().getFirst("AccessToken"), token);
                send(exchange, 200, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8), token[0]);
            }
        } catch (Reply reply) {
            send(exchange, reply.status, "application/json", gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            Reply reply = new Reply(400, "Bad request: " + e.getMessage());
            send(exchange, 400, "application/json", gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private JsonObject readBody(HttpExchange exchange) throws IOException {
        // A blank body and the JSON text null both become an empty object, so handlers can call
        // str on it; a body that is not a JSON object throws at run time.
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? null : gson.fromJson(text, JsonObject.class);
            return body == null ? new JsonObject() : body;
        }
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes, String accessToken) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (accessToken != null) exchange.getResponseHeaders().set("AccessToken", accessToken);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void media(HttpExchange exchange, String name) throws IOException {
        // Only letters, digits, dots and dashes pass, so a name with a slash never reaches a
        // lookup and gets 404.
        if (!name.matches("[A-Za-z0-9.-]+")) {
            send(exchange, 404, "text/plain", new byte[0], null);
            return;
        }
        try (InputStream in = resource("media/" + name)) {
            // The type goes by extension alone: calm.png is image/png and every other name, say
            // calm-10.mp3, is sent as audio/mpeg; the whole file is read into memory first.
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "audio/mpeg", in.readAllBytes(), null);
        } catch (IOException e) {
            send(exchange, 404, "text/plain", new byte[0], null);
        }
    }

    private JsonObject route(String path, JsonObject body, String token, String[] issued) throws Reply {
        // Sign-up, log-in and forgot-password are the only calls open without a session.
        switch (path) {
            case "SignUp": return signUp(body, issued);
            case "LogIn": return logIn(body, issued);
            case "ForgotPassword": return forgotPassword(body);
        }
        // The session check comes before the service switch, so an unknown path without a valid
        // token gets 401 rather than 404.
        User user = authorise(token, body);
        switch (path) {
            case "GetSubscriptionDetail": return subscriptionDetail(user);
            case "GetCategories": return categories();
            case "GetCourcesAndMeditationsByCategoryId": return byCategory(user, str(body, "CategoryId"));
            case "GetCourses": return courses(user);
            case "GetCourseDetails": return courseDetails(user, str(body, "CourseId"));
            case "GetMeditationDetails": return meditationDetails(user, str(body, "MeditationId"));
            case "GetMeditations": return meditations(user, body);
            case "GetMeditationsByDayTime": return byDayTime(user, body);
            case "GetDailyMeditation": return daily(user, str(body, "TodaysDate"));
            case "UpdateDailyMeditationPlayStatus": return dailyPlayed(user, body);
            case "FavoriteUnfavorite": return favorite(user, body);
            case "GetFavoriteCoursesAndMeditations": return favorites(user, body);
            case "UpdateMeditationStatus": return played(user, body);
            case "GetMeditationCountAndTotalDuration": return counts(user);
            case "Search": return search(user, body);
            case "GetNotificationReminderDetail": return reminder(user);
            case "UpdateReminderTime": return updateReminder(user, body);
            case "UpdateDeviceToken": return deviceToken(user, body);
            case "UpdateSubscriptionDetail": return subscribe(user, body);
            case "RedeemCode": return redeem(user, str(body, "RedeemCode"));
            case "ChangePassword": return changePassword(user, body);
            // Gets the raw header token, so only the session used for this call ends.
            case "Logout": return logout(token);
            case "DeleteUserProfile": return deleteProfile(user);
            default: throw new Reply(404, "Unknown service " + path);
        }
    }

    // ---- accounts

    private static String str(JsonObject body, String key) {
        // A missing key or a JSON null gives an empty string, and numbers or booleans come back as
        // their text, true as "true"; an object value throws, which handle answers with 400.
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject ok(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("StatusCode", "200");
        result.addProperty("Message", message);
        return result;
    }

    private User authorise(String token, JsonObject body) throws Reply {
        // A missing or unknown token, or one whose user has been deleted, all end in the same 401.
        String userId = token == null ? null : tokens.get(token);
        User user = userId == null ? null : users.get(userId);
        if (user == null) throw new Reply(401, "Your session has expired. Please log in again.");
        // UserId is optional in the body, but when sent it must match the session's own user.
        if (body.has("UserId") && !str(body, "UserId").equals(user.userId)) throw new Reply(403, "This account can't be used here.");
        return user;
    }

    private String hash(String password, String salt) {
        try {
            // PBKDF2 with HMAC-SHA256, 10000 iterations and a 256-bit result, so every stored hash
            // is 32 bytes, 44 characters of Base64.
            KeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            // Any failure, such as a salt that isn't Base64, becomes an IllegalStateException,
            // which handle turns into 400.
            throw new IllegalStateException(e);
        }
    }

    private void setPassword(User user, String password) {
        // A fresh 16-byte salt on each call, so setting the same password twice stores two
        // different hashes.
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.salt = Base64.getEncoder().encodeToString(salt);
        user.passwordHash = hash(password, user.salt);
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    private User newUser(JsonObject body) {
        // The user goes into users before the caller sets the password or social fields, and its
        // id comes from the shared counter.
        User user = new User();
        user.userId = String.valueOf(ids.incrementAndGet());
        user.name = str(body, "Name").trim();
        user.email = str(body, "Email").trim();
        user.deviceToken = str(body, "DeviceToken");
        user.deviceType = str(body, "DeviceType");
        user.offset = str(body, "Offset");
        user.createdOn = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        users.put(user.userId, user);
        return user;
    }

    private JsonObject session(User user, String[] issued) {
        // Every sign-up and log-in reply goes through here, so both return the same profile and
        // subscription shape alongside the new token.
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.userId);
        issued[0] = token;
        JsonObject result = ok(SUCCESS);
        result.add("UserProfile", profile(user));
        result.add("SubscriptionDetail", subscriptionOf(user));
        return result;
    }

    private JsonObject signUp(JsonObject body, String[] issued) throws Reply {
        String email = str(body, "Email").trim();
        if (str(body, "Name").isBlank() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || str(body, "Password").isEmpty()) {
            throw new Reply(400, "Please enter your name, a valid email and a password.");
        }
        if (byEmail(email) != null) throw new Reply(400, "This email is already registered.");
        User user = newUser(body);
        setPassword(user, str(body, "Password"));
        return session(user, issued);
    }

    private JsonObject logIn(JsonObject body, String[] issued) throws Reply {
        // Matches "true" in any case, and a JSON true too, since str gives its text.
        if ("true".equalsIgnoreCase(str(body, "IsSocialMediaUser"))) {
            String socialId = str(body, "SocialMediaId");
            String socialType = str(body, "SocialMediaType");
            if (socialId.isEmpty()) throw new Reply(400, "The social account has no id.");
            // A returning social user is found by id and provider together; the same id under
            // another SocialMediaType is a different account.
            for (User user : users.values()) {
                if (user.social && socialId.equals(user.socialId) && socialType.equals(user.socialType)) return session(user, issued);
            }
            // A first social log-in creates the account, unless an account already holds that
            // email.
            if (byEmail(str(body, "Email")) != null) throw new Reply(400, "This email is already registered with a password.");
            User user = newUser(body);
            user.social = true;
            user.socialId = socialId;
            user.socialType = socialType;
            return session(user, issued);
        }
        User user = byEmail(str(body, "Email"));
        // user.social is tested before the hash because social accounts have no passwordHash; an
        // unknown email, a social account and a wrong password all give the same message.
        if (user == null || user.social || !user.passwordHash.equals(hash(str(body, "Password"), user.salt))) {
            throw new Reply(400, "Invalid email or password.");
        }
        // An empty DeviceToken keeps the stored one; the social path above never updates it.
        if (!str(body, "DeviceToken").isEmpty()) user.deviceToken = str(body, "DeviceToken");
        return session(user, issued);
    }

    private JsonObject forgotPassword(JsonObject body) throws Reply {
        // Nothing is sent; the reply only reports where a link would go, and social accounts are
        // refused since they have no password.
        User user = byEmail(str(body, "Email"));
        if (user == null) throw new Reply(400, "No account is registered with this email.");
        if (user.social) throw new Reply(400, "This account signs in with " + user.socialType + " and has no password.");
        return ok("We have sent a link to reset your password to " + user.email + ".");
    }

    private JsonObject changePassword(User user, JsonObject body) throws Reply {
        if (user.social) throw new Reply(400, "This account signs in with " + user.socialType + " and has no password.");
        // The old password must match; the new one only has to be non-empty, and sessions already
        // open stay valid.
        if (!user.passwordHash.equals(hash(str(body, "OldPassword"), user.salt))) throw new Reply(400, "Your current password is not correct.");
        if (str(body, "NewPassword").isEmpty()) throw new Reply(400, "Please enter a new password.");
        setPassword(user, str(body, "NewPassword"));
        return ok("Your password has been changed.");
    }

    private JsonObject logout(String token) {
        tokens.remove(token);
        return ok("You have been logged out.");
    }

    private JsonObject deleteProfile(User user) {
        users.remove(user.userId);
        // Removing from the values view drops every session of this user, the current one
        // included, so the next call with it gets 401.
        tokens.values().removeIf(user.userId::equals);
        return ok("Your account has been deleted.");
    }

    private JsonObject profile(User user) {
        // Every value is text, booleans as "true" or "false"; IsActive is always "true" and
        // UpdatedOn repeats CreatedOn.
        JsonObject p = new JsonObject();
        p.addProperty("UserId", user.userId);
        p.addProperty("Name", user.name);
        p.addProperty("Email", user.email);
        p.addProperty("IsActive", "true");
        p.addProperty("IsSocialMediaUser", String.valueOf(user.social));
        p.addProperty("SocialMediaId", user.socialId == null ? "" : user.socialId);
        p.addProperty("SocialMediaType", user.socialType == null ? "" : user.socialType);
        p.addProperty("IsSubscribed", String.valueOf(isSubscribed(user)));
        p.addProperty("SubscribedFrom", user.subscribedFrom);
        p.addProperty("SubscriptionStartDate", user.startDate);
        p.addProperty("SubscriptionEndDate", user.endDate);
        p.addProperty("IsNotificationReminderOn", String.valueOf(user.reminderOn));
        p.addProperty("NotificationReminderTime", user.reminderTime);
        p.addProperty("TotalMeditationCount", String.valueOf(user.count));
        p.addProperty("TotalMeditatedTimeInMinutes", String.valueOf(user.minutes));
        p.addProperty("DeviceToken", user.deviceToken);
        p.addProperty("DeviceType", user.deviceType);
        p.addProperty("CreatedOn", user.createdOn);
        p.addProperty("UpdatedOn", user.createdOn);
        return p;
    }

    // ---- subscription and codes

    /** A subscription lasts until its end date ("yyyy-MM-dd hh:mm a"); lifetime and redeemed access don't end. */
    private boolean isSubscribed(User user) {
        // Example: subscribed with endDate 2030-01-02 09:00 AM is true until that moment; an
        // endDate that doesn't parse counts as not subscribed.
        if (!user.subscribed) return false;
        if (user.lifetime || user.redeemed || user.endDate.isEmpty()) return true;
        try {
            return new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).parse(user.endDate).after(new Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private JsonObject subscriptionOf(User user) {
        JsonObject s = new JsonObject();
        // Unlike profile, these flags are JSON booleans, not text.
        s.addProperty("IsRedeemCodeUsed", user.redeemed);
        s.addProperty("IsSubscribedForLifetime", user.lifetime);
        s.addProperty("SubscribedFrom", user.subscribedFrom);
        s.addProperty("SubscriptionStartDate", user.startDate);
        s.addProperty("SubscriptionEndDate", user.endDate);
        s.addProperty("TransactionId", user.transactionId);
        return s;
    }

    private JsonObject subscriptionDetail(User user) {
        // IsSubscribed is recomputed on each call, so an end date that has passed shows as false
        // without any stored change.
        JsonObject result = ok("Subscription detail");
        result.addProperty("IsSubscribed", String.valueOf(isSubscribed(user)));
        result.add("SubscriptionDetail", subscriptionOf(user));
        return result;
    }

    private JsonObject subscribe(User user, JsonObject body) throws Reply {
        // A TransactionId that is empty or only -KEY- markers is refused: -KEY- fails, -KEY-abc
        // passes.
        if (str(body, "TransactionId").replace("-KEY-", "").isEmpty()) throw new Reply(400, "The purchase has no transaction.");
        user.subscribed = true;
        // Accepts true or the text "true"; a JSON null here throws and the call ends in 400.
        user.lifetime = body.has("IsSubscribedForLifetime") && body.get("IsSubscribedForLifetime").getAsBoolean();
        user.subscribedFrom = str(body, "SubscribedFrom");
        user.startDate = str(body, "SubscriptionStartDate");
        // A lifetime purchase clears the end date, which isSubscribed ignores anyway when lifetime
        // is set; redeemed is left as it was.
        user.endDate = user.lifetime ? "" : str(body, "SubscriptionEndDate");
        user.transactionId = str(body, "TransactionId");
        JsonObject result = ok("Thank you for subscribing.");
        result.addProperty("IsSubscribed", String.valueOf(isSubscribed(user)));
        return result;
    }

    private JsonObject redeem(User user, String code) {
        // Codes are trimmed for both lookup and marking, so " ABC " redeems ABC.
        Boolean used = redeemCodes.get(code.trim());
        // Refusals come back with HTTP 200 and StatusCode "400" in the body rather than as a
        // Reply, so only the body tells them from success.
        if (used == null || used) {
            JsonObject result = ok(used == null ? "This code is not valid." : "This code has already been used.");
            result.addProperty("StatusCode", "400");
            return result;
        }
        // From here on the code is refused for every user, including the one redeeming it now.
        redeemCodes.put(code.trim(), true);
        user.subscribed = true;
        user.redeemed = true;
        user.subscribedFrom = "Redeem code";
        // No end date is set; redeemed makes isSubscribed true regardless.
        user.startDate = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US).format(new Date());
        JsonObject result = ok("Your code has been redeemed. Enjoy full access!");
        result.addProperty("IsSubscribed", "true");
        result.add("SubscriptionDetail", subscriptionOf(user));
        return result;
    }

    // ---- catalogue

    private String media(String file) {
        return base + "media/" + file;
    }

    private JsonObject find(String list, String key, String id) throws Reply {
        // A straight scan; an id not in the list is a 404, while an entry without the key throws
        // at run time and ends as 400. The object returned is the catalogue's own, and callers
        // only read it.
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Reply(404, "Not found.");
    }

    private JsonObject category(String id) throws Reply {
        // Also used purely as an existence check: a dangling CategoryId in a meditation or course
        // makes that whole reply 404.
        return find("categories", "CategoryId", id);
    }

    private JsonObject categories() throws Reply {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("categories")) {
            // Copied first because the next lines rewrite the image names to URLs; on the
            // catalogue itself a second call would prefix them twice.
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("CategoryImage", media(c.get("CategoryImage").getAsString()));
            c.addProperty("CategoryThumbnail", media(c.get("CategoryThumbnail").getAsString()));
            list.add(c);
        }
        JsonObject result = ok("Categories");
        result.add("Categories", list);
        return result;
    }

    /** A meditation as the app reads it: every value a string, the five lengths null where absent. */
    private JsonObject meditation(User user, JsonObject m) throws Reply {
        // Built key by key into a new object, so only these keys reach the client, and the
        // per-user IsFavorite and IsCompletedPreviously come from the User.
        JsonObject r = new JsonObject();
        String id = m.get("MeditationId").getAsString();
        r.addProperty("MeditationId", id);
        r.addProperty("MeditationName", m.get("MeditationName").getAsString());
        r.addProperty("Description", m.get("Description").getAsString());
        r.addProperty("MeditationImage", media(m.get("MeditationImage").getAsString()));
        r.addProperty("CategoryId", m.get("CategoryId").getAsString());
        r.addProperty("CategoryName", category(m.get("CategoryId").getAsString()).get("CategoryName").getAsString());
        // A meditation without CourseId stands alone and CourseId and CourseName go out as JSON
        // null; with one, the course must exist or the reply is 404.
        String courseId = m.has("CourseId") ? m.get("CourseId").getAsString() : null;
        r.addProperty("CourseId", courseId);
        r.addProperty("CourseName", courseId == null ? null : find("courses", "CourseId", courseId).get("CourseName").getAsString());
        r.addProperty("DayLabel", m.has("DayLabel") ? m.get("DayLabel").getAsString() : "");
        r.addProperty("IsForActiveSubscribers", m.get("IsForActiveSubscribers").getAsString());
        r.addProperty("IsFavorite", String.valueOf(user.favoriteMeditations.contains(id)));
        r.addProperty("IsCompletedPreviously", String.valueOf(user.completed.contains(id)));
        JsonObject audio = m.getAsJsonObject("Audio");
        for (String length : new String[]{"5", "10", "15", "20", "30"}) {
            // Pads single digits: 5 becomes Min05Audio and 30 becomes Min30Audio; a length missing
            // from Audio gives null.
            String key = "Min" + (length.length() == 1 ? "0" : "") + length + "Audio";
            r.addProperty(key, audio.has(length) ? media(audio.get(length).getAsString()) : null);
        }
        r.addProperty("CreatedOn", m.get("CreatedOn").getAsString());
        r.addProperty("UpdatedOn", m.get("CreatedOn").getAsString());
        return r;
    }

    private JsonObject courseSummary(User user, JsonObject c) throws Reply {
        // IsGuided comes from the course's category and NoOfDays is the length of its Days list;
        // the meditations themselves are added only by callers that need them.
        JsonObject r = new JsonObject();
        String id = c.get("CourseId").getAsString();
        JsonObject category = category(c.get("CategoryId").getAsString());
        r.addProperty("CourseId", id);
        r.addProperty("CourseName", c.get("CourseName").getAsString());
        r.addProperty("CourseImage", media(c.get("CourseImage").getAsString()));
        r.addProperty("Description", c.get("Description").getAsString());
        r.addProperty("CategoryId", category.get("CategoryId").getAsString());
        r.addProperty("CategoryName", category.get("CategoryName").getAsString());
        r.addProperty("IsGuided", category.get("IsGuided").getAsString());
        r.addProperty("IsActive", "true");
        r.addProperty("IsFavorite", String.valueOf(user.favoriteCourses.contains(id)));
        r.addProperty("NoOfDays", String.valueOf(c.getAsJsonArray("Days").size()));
        return r;
    }

    private JsonArray courseDays(User user, JsonObject c) throws Reply {
        // Days lists meditation ids in course order, each resolved in full; one unknown id makes
        // the whole call 404.
        JsonArray days = new JsonArray();
        for (JsonElement day : c.getAsJsonArray("Days")) {
            days.add(meditation(user, find("meditations", "MeditationId", day.getAsString())));
        }
        return days;
    }

    private JsonObject byCategory(User user, String categoryId) throws Reply {
        // Called only to refuse an unknown CategoryId with 404 before building anything.
        category(categoryId);
        JsonArray courses = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("CategoryId").getAsString().equals(categoryId)) {
                JsonObject course = courseSummary(user, e.getAsJsonObject());
                course.add("Meditations", courseDays(user, e.getAsJsonObject()));
                courses.add(course);
            }
        }
        JsonArray meditations = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("meditations")) {
            JsonObject m = e.getAsJsonObject();
            // Only meditations outside any course are listed here, since course days already
            // appear under their course.
            if (m.get("CategoryId").getAsString().equals(categoryId) && !m.has("CourseId")) meditations.add(meditation(user, m));
        }
        JsonObject result = ok("Category");
        result.add("Courses", courses);
        result.add("Meditations", meditations);
        return result;
    }

    private JsonObject courses(User user) throws Reply {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("courses")) list.add(courseSummary(user, e.getAsJsonObject()));
        JsonObject result = ok("Courses");
        result.addProperty("Count", String.valueOf(list.size()));
        result.add("Courses", list);
        return result;
    }

    private JsonObject courseDetails(User user, String courseId) throws Reply {
        JsonObject c = find("courses", "CourseId", courseId);
        JsonObject course = courseSummary(user, c);
        course.add("Meditations", courseDays(user, c));
        JsonObject result = ok("Course");
        result.add("Course", course);
        return result;
    }

    private JsonObject meditationDetails(User user, String meditationId) throws Reply {
        JsonObject result = ok("Meditation");
        result.add("Meditation", meditation(user, find("meditations", "MeditationId", meditationId)));
        return result;
    }

    private JsonObject page(User user, List<JsonObject> all, int index, int size) throws Reply {
        JsonArray list = new JsonArray();
        // Zero-based pages: with 25 items and size 10, index 1 gives items 10 to 19, index 2 gives
        // 20 to 24 and index 3 an empty list; Count is always the full total.
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) list.add(meditation(user, all.get(i)));
        JsonObject result = ok("Meditations");
        result.addProperty("Count", String.valueOf(all.size()));
        result.add("Meditations", list);
        return result;
    }

    private List<JsonObject> allMeditations() {
        // A new list each call, so callers can sort or filter it without touching the catalogue.
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("meditations")) all.add(e.getAsJsonObject());
        return all;
    }

    private static int num(JsonObject body, String key, int fallback) {
        String value = str(body, key);
        // Accepts 2, "2" or 2.9, truncating to 2; any other text throws NumberFormatException and
        // the call gets 400.
        return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
    }

    private JsonObject meditations(User user, JsonObject body) throws Reply {
        List<JsonObject> all = allMeditations();
        // CreatedOn is compared as text, newest first; this is date order only while every value
        // has the same fixed-width form such as yyyy-MM-dd HH:mm.
        all.sort(Comparator.comparing((JsonObject m) -> m.get("CreatedOn").getAsString()).reversed());
        return page(user, all, num(body, "PageIndex", 0), num(body, "PageSize", 10));
    }

    /** OffsetMinutes is the device's local time of day in minutes. */
    private JsonObject byDayTime(User user, JsonObject body) throws Reply {
        int minutes = num(body, "OffsetMinutes", 0);
        // Bands in minutes: under 300 night, under 720 morning, under 1020 afternoon, under 1260
        // evening, then night again; 1000 (16:40) is afternoon.
        String part = minutes < 5 * 60 ? "night" : minutes < 12 * 60 ? "morning" : minutes < 17 * 60 ? "afternoon" : minutes < 21 * 60 ? "evening" : "night";
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject m : allMeditations()) {
            if (m.get("TimeOfDay").getAsString().equals(part)) matching.add(m);
        }
        // Always the first page of 8, in catalogue order, whatever paging the body asks for.
        return page(user, matching, 0, 8);
    }

    private JsonObject daily(User user, String date) throws Reply {
        // TodaysDate must be ISO yyyy-MM-dd, or absent for today on the server's clock; another
        // form throws and ends as 400.
        LocalDate day = date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);
        JsonArray daily = catalogue.getAsJsonArray("daily");
        // The day of the year picks the entry: 1 February is day 32, and with 7 entries 32 % 7 = 4
        // picks the fifth; an empty daily array divides by zero and gives 400.
        String meditationId = daily.get(day.getDayOfYear() % daily.size()).getAsString();
        JsonObject m = find("meditations", "MeditationId", meditationId);
        JsonObject d = new JsonObject();
        // The date itself serves as the daily id, so IsPlayedToday is true once that date has been
        // reported played.
        d.addProperty("DailyMeditationId", day.toString());
        d.addProperty("MeditationId", meditationId);
        d.addProperty("MeditationName", m.get("MeditationName").getAsString());
        d.addProperty("MeditationImage", media(m.get("MeditationImage").getAsString()));
        d.addProperty("IsGuided", category(m.get("CategoryId").getAsString()).get("IsGuided").getAsString());
        d.addProperty("IsPlayedToday", String.valueOf(user.dailyPlayed.contains(day.toString())));
        JsonObject result = ok("Daily meditation");
        result.add("DailyMeditation", d);
        return result;
    }

    private JsonObject dailyPlayed(User user, JsonObject body) throws Reply {
        // The id is not checked against daily, so any non-empty value is stored.
        String dailyId = str(body, "DailyMeditationId");
        if (dailyId.isEmpty()) throw new Reply(400, "No daily meditation.");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        user.dailyPlayed.add(dailyId);
        JsonObject result = ok("Daily meditation played");
        result.addProperty("Id", String.valueOf(ids.incrementAndGet()));
        result.addProperty("DailyMeditationId", dailyId);
        result.addProperty("UserId", user.userId);
        result.addProperty("PlayedAt", str(body, "TodaysDate"));
        result.addProperty("LastPlayedAt", now);
        return result;
    }

    // ---- the user's own data

    private JsonObject favorite(User user, JsonObject body) throws Reply {
        boolean now;
        // MeditationId takes precedence; without one, CourseId must name a course, an empty one
        // included, or the call is 404 before anything changes.
        if (!str(body, "MeditationId").isEmpty()) {
            String id = find("meditations", "MeditationId", str(body, "MeditationId")).get("MeditationId").getAsString();
            // Toggles: remove succeeds when it was a favourite, giving false; otherwise add runs
            // and gives true.
            now = user.favoriteMeditations.remove(id) ? false : user.favoriteMeditations.add(id);
        } else {
            String id = find("courses", "CourseId", str(body, "CourseId")).get("CourseId").getAsString();
            now = user.favoriteCourses.remove(id) ? false : user.favoriteCourses.add(id);
        }
        JsonObject result = ok(now ? "Added to favourites." : "Removed from favourites.");
        result.addProperty("IsFavorite", String.valueOf(now));
        return result;
    }

    /** Favourites, newest first; ContinueWithMeditation, only when the last one played is a course day, is the next day of that course, or that day again. */
    private JsonObject favorites(User user, JsonObject body) throws Reply {
        List<JsonObject> all = new ArrayList<>();
        // Meditation favourites come before course favourites, each in the order first added, and
        // every id is looked up again for its current name.
        for (String id : user.favoriteMeditations) all.add(favoriteItem(id, find("meditations", "MeditationId", id).get("MeditationName").getAsString(), "meditation"));
        for (String id : user.favoriteCourses) all.add(favoriteItem(id, find("courses", "CourseId", id).get("CourseName").getAsString(), "course"));
        int index = num(body, "PageIndex", 0), size = num(body, "PageSize", 10);
        JsonArray page = new JsonArray();
        // Paged like page(), over the combined list: 12 favourites at size 10 and index 1 give the
        // last 2.
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) page.add(all.get(i));
        JsonObject result = ok("Favourites");
        result.addProperty("Count", String.valueOf(all.size()));
        result.add("Favorites", page);
        JsonObject last = user.lastPlayed == null ? null : find("meditations", "MeditationId", user.lastPlayed);
        if (last != null && last.has("CourseId")) {
            String next = user.lastPlayed;
            JsonArray days = find("courses", "CourseId", last.get("CourseId").getAsString()).getAsJsonArray("Days");
            // Stops one short of the end, so the last day never has a successor: with Days a, b,
            // c, last played b gives c, and c gives c again.
            for (int i = 0; i < days.size() - 1; i++) {
                if (days.get(i).getAsString().equals(user.lastPlayed)) next = days.get(i + 1).getAsString();
            }
            result.add("ContinueWithMeditation", meditation(user, find("meditations", "MeditationId", next)));
        }
        return result;
    }

    private static JsonObject favoriteItem(String id, String name, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Name", name);
        item.addProperty("Type", type);
        return item;
    }

    private JsonObject played(User user, JsonObject body) throws Reply {
        // The meditation must exist; Duration must be whole-number text, so 10 passes and 10.5 is
        // refused with 400.
        String id = find("meditations", "MeditationId", str(body, "MeditationId")).get("MeditationId").getAsString();
        int minutes;
        try {
            minutes = Integer.parseInt(str(body, "Duration"));
        } catch (NumberFormatException e) {
            throw new Reply(400, "The duration is not valid.");
        }
        // Each play counts and adds minutes, while completed only records that the id was ever
        // played.
        user.count++;
        user.minutes += minutes;
        user.completed.add(id);
        user.lastPlayed = id;
        return ok("Meditation status updated.");
    }

    private JsonObject counts(User user) {
        JsonObject result = ok("Meditation count");
        result.addProperty("TotalMeditationCount", String.valueOf(user.count));
        result.addProperty("TotalMeditatedTimeInMinutes", String.valueOf(user.minutes));
        return result;
    }

    private JsonObject search(User user, JsonObject body) throws Reply {
        // Trimmed and lower-cased; an empty keyword matches nothing rather than everything.
        String key = str(body, "SearchKeyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : allMeditations()) {
            if (!key.isEmpty() && m.get("MeditationName").getAsString().toLowerCase(Locale.ROOT).contains(key)) found.add(m);
        }
        JsonObject result = page(user, found, num(body, "PageIndex", 0), num(body, "PageSize", 10));
        JsonObject meditationsResult = new JsonObject();
        // The paged array moves under MeditationsResult, so Count is the total of matching
        // meditations only; matching courses follow unpaged.
        meditationsResult.add("Meditations", result.remove("Meditations"));
        JsonArray courses = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("courses")) {
            if (!key.isEmpty() && e.getAsJsonObject().get("CourseName").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                courses.add(courseSummary(user, e.getAsJsonObject()));
            }
        }
        result.add("MeditationsResult", meditationsResult);
        result.add("SearchedCourses", courses);
        return result;
    }

    private JsonObject reminder(User user) {
        JsonObject result = ok("Reminder");
        result.addProperty("IsNotificationReminderOn", String.valueOf(user.reminderOn));
        result.addProperty("NotificationReminderTime", user.reminderTime);
        return result;
    }

    private JsonObject updateReminder(User user, JsonObject body) throws Reply {
        // Off keeps the stored time; on needs 12-hour hh:mm AM/PM with a space: 09:30 PM passes,
        // 9:30 PM and 13:00 PM fail.
        boolean on = "true".equalsIgnoreCase(str(body, "IsNotificationReminderOn"));
        String time = str(body, "NotificationReminderTime");
        if (on && !time.matches("(0[1-9]|1[0-2]):[0-5][0-9] (AM|PM)")) throw new Reply(400, "Please select a valid time.");
        user.reminderOn = on;
        if (on) user.reminderTime = time;
        return ok("Reminder updated.");
    }

    private JsonObject deviceToken(User user, JsonObject body) {
        // All three are overwritten with what was sent, empty strings included.
        user.deviceToken = str(body, "DeviceToken");
        user.deviceType = str(body, "DeviceType");
        user.offset = str(body, "Offset");
        return ok("Device token updated.");
    }

    // ---- blog

    private String rss() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>Declutter blog</title>\n");
        for (JsonElement e : catalogue.getAsJsonArray("blog")) {
            JsonObject item = e.getAsJsonObject();
            // The description is HTML that is escaped as a whole below, so it travels as text
            // inside the XML; the catalogue's text goes into the <p> unchanged before that.
            String description = "<img src=\"" + media(item.get("image").getAsString()) + "\" alt=\"\" /><p>" + item.get("text").getAsString() + "</p>";
            xml.append("<item><title>").append(escape(item.get("title").getAsString())).append("</title><link>")
                    .append(escape(item.get("link").getAsString())).append("</link><description>")
                    .append(escape(description)).append("</description></item>\n");
        }
        return xml.append("</channel></rss>\n").toString();
    }

    private static String escape(String text) {
        // & is replaced first; done later it would turn the &lt; and &gt; made here into &amp;lt;
        // and &amp;gt;. Example: Tom & Jerry becomes Tom &amp; Jerry.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
