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

/**
 * Sends the social login request and reports the outcome through the Success callback. The loader
 * is hidden on every response and on every failure.
 */
public class SocialLoginCall extends BaseLoader {

    private FirebaseAuth firebaseAuth;

    /**
     * Exactly one method of this interface is called per request, except when the body fails to
     * parse, which ends silently with only a stack trace.
     */
    public interface Success {
        void onSuccessResponse(SocialLoginSuccess cmdresp, String authToken );
        void showDialogForError(String message);
    }
    Success success;
    public SocialLoginCall(Context context,Success success) {
        super(context);
        this.success=success;
    }

    public void callSocialLoginApi(SocialMediaInput socialMediaInput) {
        // The loader is shown before the asynchronous call starts, and the callbacks hide it
        // again.
        showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.LoginWithSocialApi(socialMediaInput);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    try {
                        // The body is read once here, so the IOException branch below tries a
                        // second read of a stream that has already been consumed.
                        JSONObject resp = new JSONObject(response.body().string());
                        SocialLoginSuccess loginSuccess = new Gson().fromJson(resp.toString(), SocialLoginSuccess.class);
                        // A non-null UserProfile counts as success. Otherwise the server's Message
                        // text is shown to the user.
                        if (loginSuccess.getUserProfile() != null) {
                            // Assumes the response has an AccessToken header. If the header is
                            // absent, get returns null and toString throws.
                            success.onSuccessResponse(loginSuccess, response.headers().get("AccessToken").toString());
                        }
                        else
                            success.showDialogForError(resp.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            JSONObject json = new JSONObject(response.body().string());
                            success.showDialogForError(json.getString("Message"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // Error responses are expected to carry a JSON body with a Message key.
                        // Any other body is only logged, and no dialog appears.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        success.showDialogForError(json.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // IOException covers network-level failures such as no connection or a timeout.
                // Every other throwable falls through to the generic message.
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
