/*
 * Fetches meditations for a time-of-day input from the server and reports the outcome to a Success
 * listener supplied at construction. callTimeByMeditation can show the BaseLoader spinner, then
 * builds the service through APIClient, reads the saved access token with DeclutterPreference and
 * enqueues the request. The same isloading flag decides whether onResponse or onFailure hides the
 * spinner again. A 2xx body goes to onSuccessTimeByMeditationResponse, while error bodies and
 * network failures become a text passed to showDialogForError.
 */
package com.ZalneRen.Fragments.GetMeditationByTime;

import android.content.Context;
import android.util.Log;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationSuccess;
import com.ZalneRen.utils.BaseLoader;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMeditationByTime extends BaseLoader {

    private Context context;
    Success success;

    public GetMeditationByTime(Context base, Success success) {
        super(base);
        context = base;
        this.success = success;
    }

    public interface Success {
        void onSuccessTimeByMeditationResponse(GetMeditationSuccess getMeditationSuccess);

        void showDialogForError(String error);
    }

    /**
     * isloading is a boxed Boolean, so passing null throws NullPointerException at the first
     * check. It is read again inside the callbacks, so the spinner is hidden only if it was shown.
     */
    public void callTimeByMeditation(TimeByMeditationInput input, Boolean isloading) {
        if (isloading) {
            showLoader();
        }
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // The token is read from preferences on each call, so a token saved after construction is
        // still used.
        Call<GetMeditationSuccess> call = apiService.GetMeditationsByDayTime(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN,context), input);
        call.enqueue(new Callback<GetMeditationSuccess>() {
            @Override
            public void onResponse(Call<GetMeditationSuccess> call, Response<GetMeditationSuccess> response) {
                if (isloading) {
                    hideLoader();
                }
                if (response.isSuccessful()) {
                    // Exceptions thrown by the listener are caught and printed here, so they do
                    // not escape into the Retrofit callback.
                    try {
                        //callback
                        success.onSuccessTimeByMeditationResponse(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Non-2xx responses are expected to carry a JSON error body with a
                        // "Message" key; if the key is missing or the body is not JSON, the
                        // generic message is given.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg =jObjError.getString("Message");
                        success.showDialogForError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        // If the error body cannot be read, the failure is only printed and no
                        // dialog is shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMeditationSuccess> call, Throwable t) {
                // Network failures are logged, the loader is hidden and the callback is told.
                Log.e("TAG", "onFailure: " + t.getMessage());
                if (isloading) {
                    hideLoader();
                }
                success.showDialogForError(t instanceof IOException ? "Server down or no internet connection" : "oops something went wrong");
            }
        });
    }
}
