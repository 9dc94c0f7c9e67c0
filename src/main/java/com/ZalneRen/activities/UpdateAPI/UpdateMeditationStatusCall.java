/*
 * Sends a MusicUpdateInput with the stored access token through Retrofit's enqueue, and hands a
 * successful answer to the Success callback as a MusicUpdateResponse. Both outcomes hide the
 * BaseLoader loader first. Error bodies and network failures are only logged, so the caller hears
 * nothing when the update fails.
 */
package com.ZalneRen.activities.UpdateAPI;

import android.content.Context;
import android.util.Log;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.UpdateAPI.Model.MusicUpdateInput;
import com.ZalneRen.activities.UpdateAPI.Model.MusicUpdateResponse;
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
 * Reports a meditation played to its end (UpdateMeditationStatus).
 */
public class UpdateMeditationStatusCall extends BaseLoader {

    /**
     * Receives successful answers only.
     */
    Success success;
    Context context;

    public UpdateMeditationStatusCall(Context context, Success success) {
        super(context);
        this.success = success;
        this.context = context;
    }

    public void doUpdateMeditationStatusApi(MusicUpdateInput input) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The token is read from preferences on every call, so a token saved after construction is
        // still used.
        Call<ResponseBody> call = apiInterface.MusicUpdateStatus(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        // The raw body is parsed into a JSONObject, then turned back into text for
                        // Gson. A body that is not a JSON object throws JSONException, which is
                        // caught below, and the callback is skipped.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.onUpdateStatusSuccess(new Gson().fromJson(jsonObject.toString(), MusicUpdateResponse.class));
                    } else {
                        // A non-2xx answer must carry a JSON error body with a Message key; a
                        // missing key or non-JSON text ends in the catch below.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e("UpdateMeditationStatusCall", jsonObject.getString("Message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                Log.e("UpdateMeditationStatusCall", "onFailure: " + t);
            }
        });
    }

    public interface Success {
        void onUpdateStatusSuccess(MusicUpdateResponse response);
    }
}
