/*
 * Sends a social-login request and reports the outcome through the Success callback.
 * callSocialLoginApi shows the loader and enqueues the Retrofit call, and every response path
 * hides the loader before calling back. A successful HTTP reply is parsed twice, first into a
 * JSONObject and then by Gson into SocialLoginSuccess, and the AccessToken response header is
 * passed along with it. Non-2xx replies and transport failures become error text for
 * showDialogForError.
 */
package com.ZalneRen.activities.Entrance;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.Entrance.Model.SocialLoginSuccess;
import com.ZalneRen.activities.Entrance.Model.SocialMediaInput;
import com.ZalneRen.utils.BaseLoader;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialLoginCall extends BaseLoader {

    private FirebaseAuth firebaseAuth;

    /**
     * Exactly one method of this interface is called per request.
     */
    public interface Success {
        void onSuccessResponse(SocialLoginSuccess socialLoginSuccess, String authToken );
        void showDialogForError(String message);
    }
    /**
     * Set once in the constructor and must not be null, because every outcome calls it with no
     * null check.
     */
    Success success;
    public SocialLoginCall(Context context,Success success) {
        super(context);
        this.success=success;
    }

    public void callSocialLoginApi(SocialMediaInput socialMediaInput) {
        showLoader();
        // Retrofit's create builds a new service proxy for each call from APIClient's client.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.LoginWithSocialApi(socialMediaInput);
        // The method returns at once, and the outcome arrives later in onResponse or onFailure.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    try {
                        // The body stream can be read only once, so it is captured here as a
                        // JSONObject and reused both for Gson and for the Message lookup below.
                        JSONObject resp = new JSONObject(response.body().string());
                        SocialLoginSuccess loginSuccess = new Gson().fromJson(resp.toString(), SocialLoginSuccess.class);
                        // A non-null UserProfile counts as success. Otherwise the server's Message
                        // text is shown to the user.
                        // A success without its AccessToken header can't be used, and counts as
                        // an error.
                        String token = response.headers().get("AccessToken");
                        if (loginSuccess.getUserProfile() != null && token != null) {
                            success.onSuccessResponse(loginSuccess, token);
                        }
                        else if (loginSuccess.getUserProfile() != null)
                            success.showDialogForError("oops something went wrong");
                        else
                            success.showDialogForError(resp.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        // Reading the body can fail after the headers have arrived, and that
                        // failure is reported like a connection failure.
                        e.printStackTrace();
                        success.showDialogForError("Server down or no internet connection");
                    }
                } else {
                    try {
                        // Error responses are expected to carry a JSON body with a Message key.
                        // Any other body gets the generic message.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        // getString throws JSONException when the Message key is absent, which
                        // leads to the generic text below.
                        success.showDialogForError(json.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        success.showDialogForError("Server down or no internet connection");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // An IOException at the network level, such as a timeout or no connection, gets
                // the connectivity text. Any other Throwable gets the generic text.
                if (t instanceof IOException) {
                    hideLoader();
                    success.showDialogForError("Server down or no internet connection");
                } else {
                    hideLoader();
                    success.showDialogForError("oops something went wrong");
                }
            }
        });
    }
}
