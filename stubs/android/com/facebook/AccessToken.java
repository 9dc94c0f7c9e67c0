// Stand-in for the Facebook SDK (sign-in service not rebuilt): the token of the account that the
// Facebook login screen handed back; it keeps that account's public profile for the Graph stand-in.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
    private static AccessToken current;
    private final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Kept in memory only; the SDK also caches the token across restarts.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    JSONObject getProfile() {
        return profile;
    }
}
