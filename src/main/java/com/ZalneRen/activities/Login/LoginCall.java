/*
 * Sends a LoginInput through Retrofit's APIInterface and turns the reply into a callback on the
 * Success listener. A loading indicator from BaseLoader is shown before the request is enqueued
 * and hidden first in each response and failure path. A successful HTTP reply is parsed with Gson
 * into LoginSuccess and paired with the AccessToken header. Error bodies, parse errors and network
 * failures become message strings for showDialogForError.
 */
package com.ZalneRen.activities.Login;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.Login.Model.LoginInput;
import com.ZalneRen.activities.Login.Model.LoginSuccess;
import com.ZalneRen.utils.BaseLoader;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCall extends BaseLoader {

    /**
     * Listener that receives the outcome; LoginActivity passes itself.
     */
    Success success;

    public LoginCall(Context context, Success success) {
        super(context);
        this.success = success;
    }

    public void callLoginApi(LoginInput input) {
        showLoader();
        // A new service proxy is created for each request from the client returned by
        // APIClient.getClient.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.LoginApi(input);

        // enqueue runs the request off the calling thread, and on Android Retrofit delivers the
        // callbacks on the main thread, which lets them update the UI.
        call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    try {
                        // The body is first read into a JSONObject so its Message field can be
                        // shown when there is no profile; the JSON is then turned back into text
                        // for Gson.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Gson gson = new Gson();
                        LoginSuccess loginSuccess = gson.fromJson(jsonObject.toString(), LoginSuccess.class);
                        // The access token comes from a response header, not from the body.
                        String token = response.headers().get("AccessToken");
                        // There are three outcomes. A profile and a token go to onSuccessResponse;
                        // a profile without a token gets a generic error; no profile shows the
                        // server's Message, and a missing Message key falls through to the
                        // JSONException branch.
                        if (loginSuccess.getUserProfile() != null && token != null) {
                            success.onSuccessResponse(loginSuccess, token);
                        } else if (loginSuccess.getUserProfile() != null) {
                            success.showDialogForError("oops something went wrong");
                        } else
                            success.showDialogForError(jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Here an IOException comes from reading the body stream, and it is
                        // reported with the same text as a network failure.
                        success.showDialogForError("Server down or no internet connection");
                    }

                } else {
                    try {
                        // Non-2xx replies carry their reason in the error body's Message field; an
                        // error body that is not JSON, or lacks that key, produces the generic
                        // message.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        success.showDialogForError(jsonObject.getString("Message"));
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
                // IOException covers network-level failures such as no connection or a timeout;
                // any other throwable gets the generic text.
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

    /**
     * Implemented by LoginActivity; access_token carries the value of the AccessToken response
     * header.
     */
    public interface Success {
        void onSuccessResponse(LoginSuccess response, String access_token);

        void showDialogForError(String error);
    }
}
