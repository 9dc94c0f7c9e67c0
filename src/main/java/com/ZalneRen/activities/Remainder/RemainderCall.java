/*
 * Calls three reminder-related endpoints through one shared helper. Each public method builds a
 * Retrofit call carrying the stored access token. It names the model class to parse into and the
 * Success method that receives the result. enqueue does the shared work: an optional loader, Gson
 * parsing on success, and an error message or fixed text otherwise. The one Success listener given
 * at construction receives every result and error.
 */
package com.ZalneRen.activities.Remainder;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.Remainder.Model.DeviceTokenInput;
import com.ZalneRen.activities.Remainder.Model.RemainderInput;
import com.ZalneRen.activities.Remainder.Model.RemainderResponse;
import com.ZalneRen.activities.Remainder.Model.TokenResponse;
import com.ZalneRen.activities.Remainder.Model.UpdateRemainderInput;
import com.ZalneRen.activities.Remainder.Model.UpdateRemainderResponse;
import com.ZalneRen.utils.BaseLoader;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and updates the daily reminder and sends the device token.
 */
public class RemainderCall extends BaseLoader {

    Success success;
    Context context;

    public RemainderCall(Context context, Success success) {
        super(context);
        this.success = success;
        this.context = context;
    }

    public void GetRemainderDetailAPI(RemainderInput input, boolean isLoader) {
        // The method reference chooses the callback. For example, a GetRemainderDetail reply is
        // parsed as RemainderResponse and goes to onSuccessRemainderResponse.
        enqueue(api().GetRemainderDetail(token(), input), isLoader, RemainderResponse.class, success::onSuccessRemainderResponse);
    }

    public void UpdateDeviceTokenAPI(DeviceTokenInput input, boolean isLoader) {
        enqueue(api().UpdateDeviceToken(token(), input), isLoader, TokenResponse.class, success::UpdateTokenResponse);
    }

    public void UpdateReminderTimeAPI(UpdateRemainderInput input, boolean isLoader) {
        enqueue(api().UpdateReminderTime(token(), input), isLoader, UpdateRemainderResponse.class, success::onUpdateRemainderResponse);
    }

    private APIInterface api() {
        // Creates a fresh APIInterface for each request.
        return APIClient.getClient().create(APIInterface.class);
    }

    private String token() {
        // Read at each call, so a token stored after construction is still used.
        return DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context);
    }

    /**
     * Parses a successful reply into model for onSuccess; errors go to showDialogForError.
     */
    private <T> void enqueue(Call<ResponseBody> call, boolean isLoader, Class<T> model, Consumer<T> onSuccess) {
        // When isLoader is false no loader is shown, but hideLoader still runs in both callbacks.
        if (isLoader) showLoader();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Class<T> and Consumer<T> share one type, so a model class paired with
                        // the wrong callback does not compile.
                        onSuccess.accept(new Gson().fromJson(jsonObject.toString(), model));
                    } else {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // A non-success reply must have a JSON body with a "Message" string, or a
                        // JSONException is thrown.
                        success.showDialogForError(jsonObject.getString("Message"));
                    }
                } catch (JSONException | IOException e) {
                    // A read or parse failure is only printed, and no callback is made.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                // An IOException means a network or server problem. Any other Throwable gets the
                // generic text.
                if (t instanceof IOException) {
                    success.showDialogForError("Server down or no internet connection");
                } else {
                    success.showDialogForError("oops something went wrong");
                }
            }
        });
    }

    public interface Success {
        void showDialogForError(String error);

        void onSuccessRemainderResponse(RemainderResponse response);

        void onUpdateRemainderResponse(UpdateRemainderResponse response);

        void UpdateTokenResponse(TokenResponse response);
    }
}
