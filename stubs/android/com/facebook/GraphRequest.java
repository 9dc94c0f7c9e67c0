// Stand-in for the Facebook Graph API (sign-in service not rebuilt): the "me" request answers, on the
// main thread, with the requested fields of the signed-in account's profile.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * No network call: the reply holds only requested fields the stored profile has, empty without
     * a token; fields defaults to id.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        String fields = parameters.getString("fields", "id");
        for (String field : fields.split(",")) {
            try {
                if (token != null && token.getProfile().has(field)) {
                    me.put(field, token.getProfile().get(field));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse()));
    }
}
