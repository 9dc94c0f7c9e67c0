/*
 * Sends a DoFavoriteInput to doCourseFavoriteAPI with the stored access token, showing the loader
 * first and hiding it when the call ends either way. Only success reaches the listener: a 2xx body
 * becomes a DoFavoriteSucess through a JSONObject round trip and Gson. Server errors and transport
 * failures are only written to Logcat under the DoFavoriteCall tag, so the listener gets no
 * callback when the toggle fails.
 */
package com.ZalneRen.Fragments.ApiCall;

import android.content.Context;
import android.util.Log;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.CourseDetail.Model.DoFavoriteInput;
import com.ZalneRen.Fragments.CourseDetail.Model.DoFavoriteSucess;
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
 * Favourites or unfavourites a course (FavoriteUnfavorite with a CourseId).
 */
public class DoFavoriteCall extends BaseLoader {

    Success success;
    Context context;

    public DoFavoriteCall(Context context, Success success) {
        super(context);
        this.success = success;
        this.context = context;
    }

    /**
     * There is no isLoader flag here, so showLoader runs on every call.
     */
    public void doFavoriteApi(DoFavoriteInput input) {
        showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.doCourseFavoriteAPI(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    // Parse errors in either branch are caught and printed, so a malformed body
                    // ends the call without any callback.
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.onFavoriteSuccess(new Gson().fromJson(jsonObject.toString(), DoFavoriteSucess.class));
                    } else {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // The error body must hold a Message key; otherwise getString throws and
                        // only the stack trace is printed.
                        Log.e("DoFavoriteCall", jsonObject.getString("Message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                // Both IOException and other throwables end up only in this log line.
                Log.e("DoFavoriteCall", "onFailure: " + t);
            }
        });
    }

    public interface Success {
        void onFavoriteSuccess(DoFavoriteSucess response);
    }
}
