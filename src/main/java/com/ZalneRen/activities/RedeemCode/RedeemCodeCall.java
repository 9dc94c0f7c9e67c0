/*
 * Sends a redeem request with the stored access token and reports the outcome through
 * OnRedeemSuccess. A loader is shown before the call is queued and hidden on every path out. A
 * successful reply is parsed into RedeemResponse and passed to onSuccessResponse, while error
 * replies, parse failures and network faults all end in showDialogForError with a message.
 */
package com.ZalneRen.activities.RedeemCode;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.RedeemCode.Model.RedeemInput;
import com.ZalneRen.activities.RedeemCode.Model.RedeemResponse;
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

public class RedeemCodeCall extends BaseLoader {
    OnRedeemSuccess success;
    Context context;

    public RedeemCodeCall(Context context, OnRedeemSuccess success) {
        super(context);
        this.success = success;
        this.context = context;
    }

    /**
     * Receives the result of callRedeemApi, either the parsed reply or a message to show.
     */
    public interface OnRedeemSuccess {
        void onSuccessResponse(RedeemResponse response);

        void showDialogForError(String e);
    }

    public void callRedeemApi(RedeemInput redeemInput) {
        showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The access token is read from preferences on each call and passed as the first argument
        // of RedeemCodeAPI.
        Call<ResponseBody> call = apiInterface.RedeemCodeAPI(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), redeemInput);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()) {
                    try {
                        // The body is read as text and parsed into a JSONObject first, so
                        // malformed JSON lands in the JSONException branch before Gson maps it
                        // into RedeemResponse.
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        RedeemResponse responseRedeem = (new Gson()).fromJson(jsonObject.toString(), RedeemResponse.class);
                        success.onSuccessResponse(responseRedeem);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        e.printStackTrace();
                        success.showDialogForError("Server down or no internet connection");
                        return;
                    }
                } else {
                    try {
                        // Error replies are expected to carry a "Message" field; if it is missing,
                        // the generic message is shown.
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
                // onFailure covers calls that got no HTTP reply. Network errors arrive as
                // IOException and get the connection message; anything else gets the generic one.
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
