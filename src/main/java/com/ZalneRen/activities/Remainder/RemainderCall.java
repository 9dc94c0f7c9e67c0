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
        if (isLoader) showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.GetRemainderDetail(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.onSuccessRemainderResponse(new Gson().fromJson(jsonObject.toString(), RemainderResponse.class));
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
                if (t instanceof IOException) {
                    success.showDialogForError("Server down or no internet connection");
                } else {
                    success.showDialogForError("oops something went wrong");
                }
            }
        });
    }

    public void UpdateDeviceTokenAPI(DeviceTokenInput input, boolean isLoader) {
        if (isLoader) showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.UpdateDeviceToken(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.UpdateTokenResponse(new Gson().fromJson(jsonObject.toString(), TokenResponse.class));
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
                if (t instanceof IOException) {
                    success.showDialogForError("Server down or no internet connection");
                } else {
                    success.showDialogForError("oops something went wrong");
                }
            }
        });
    }

    public void UpdateReminderTimeAPI(UpdateRemainderInput input, boolean isLoader) {
        if (isLoader) showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.UpdateReminderTime(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.onUpdateRemainderResponse(new Gson().fromJson(jsonObject.toString(), UpdateRemainderResponse.class));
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
