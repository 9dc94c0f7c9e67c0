/*
 * Sends the sign-up request and turns the reply into a call on a RegisterSuccess listener.
 * callRegisterApi shows the loader and enqueues the Retrofit call, and each callback path hides
 * the loader before it does anything else. Successful HTTP replies are parsed into SignupSuccess
 * with Gson. Error replies and failures become a message passed to showDialogForError.
 */
package com.ZalneRen.activities.Register;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.Register.Model.SignUpInput;
import com.ZalneRen.activities.Register.Model.SignupSuccess;
import com.ZalneRen.utils.BaseLoader;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCall extends BaseLoader {

    /**
     * Set once in the constructor; RegisterActivity passes itself.
     */
    RegisterSuccess registerSuccess;

    public RegisterCall(Context context, RegisterSuccess registerSuccess) {
        super(context);
        this.registerSuccess = registerSuccess;
    }

    public void callRegisterApi(SignUpInput signUpInput) {
        showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> userCall = apiInterface.SignUpApi(signUpInput);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    try {
                        // The body is read as text and parsed into a JSONObject first, so
                        // malformed JSON goes to the JSONException branch. The same object
                        // supplies Message when no profile is present.
                        JSONObject json = new JSONObject(response.body().string());
                        Gson gson = new Gson();
                        SignupSuccess signupSuccess = gson.fromJson(json.toString(),SignupSuccess.class);
                        // A present user profile is what marks success here; otherwise the server
                        // Message is shown as an error.
                        // The access token comes from the AccessToken response header, not the
                        // body; a success without it counts as an error.
                        String token = response.headers().get("AccessToken");
                        // A profile with a token passes both on. A profile without the header
                        // gives the generic error. With no profile, the server's Message is shown,
                        // and if that key is missing, getString throws JSONException and the
                        // generic text is shown.
                        if (signupSuccess.getUserProfile() != null && token != null){
                            registerSuccess.onSuccessResponse(signupSuccess, token);
                        }else if (signupSuccess.getUserProfile() != null) {
                            registerSuccess.showDialogForError("oops something went wrong");
                        }else {
                            registerSuccess.showDialogForError(json.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        registerSuccess.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        registerSuccess.showDialogForError("Server down or no internet connection");
                    }
                }else {
                    try {
                        // A non-2xx reply is expected to carry a JSON error body with a Message
                        // key. Anything else falls to the catch branches below.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        registerSuccess.showDialogForError(json.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        registerSuccess.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        registerSuccess.showDialogForError("Server down or no internet connection");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // An IOException means the request failed at the network level, such as no
                // connection. Any other throwable gets the generic message.
                if (t instanceof IOException) {
                    hideLoader();
                    registerSuccess.showDialogForError("Server down or no internet connection");
                } else {
                    hideLoader();
                    registerSuccess.showDialogForError("oops something went wrong");
                }
            }
        });
    }

    public interface RegisterSuccess {
        void onSuccessResponse(SignupSuccess registerModel, String accessToken);
        void showDialogForError(String errorMsg);
    }

}
