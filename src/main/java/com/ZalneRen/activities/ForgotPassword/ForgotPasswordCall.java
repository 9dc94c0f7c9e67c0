/*
 * Sends a ForgotPasswordInput through Retrofit while a loader is shown, then reports to the
 * Success listener given at construction. A successful reply is parsed with Gson into
 * ForgotSuccess. An error reply passes its "Message" field to showDialogForError, and a transport
 * failure passes a fixed text. No access token is sent with this request.
 */
package com.ZalneRen.activities.ForgotPassword;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.ForgotPassword.Model.ForgotPasswordInput;
import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;
import com.ZalneRen.utils.BaseLoader;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to send a password reset for an e-mail address (ForgotPassword).
 */
public class ForgotPasswordCall extends BaseLoader {

    Success success;

    public ForgotPasswordCall(Context context, Success success) {
        super(context);
        this.success = success;
    }

    public void callForgotPasswordApi(ForgotPasswordInput input) {
        // Shown before enqueue. Both callbacks hide it.
        showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.ForgotPasswordApi(input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        // The body passes through JSONObject before Gson. A reply that is not a
                        // JSON object throws JSONException here.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.onSuccessResponse(new Gson().fromJson(jsonObject.toString(), ForgotSuccess.class));
                    } else {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        success.showDialogForError(jsonObject.getString("Message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                // An IOException means a connection or timeout problem. Any other Throwable gets
                // the generic text.
                if (t instanceof IOException) {
                    success.showDialogForError("Server down or no internet connection");
                } else {
                    success.showDialogForError("oops something went wrong");
                }
            }
        });
    }

    public interface Success {
        void onSuccessResponse(ForgotSuccess response);

        void showDialogForError(String error);
    }
}
