package com.ZalneRen.activities.Music;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.ZalneRen.activities.Music.Model.GetInput;
import com.ZalneRen.activities.Music.Model.GetMeditationSuccess;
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
 * Fetches one meditation's details and passes only the inner object to the caller. The loader is
 * shown once per request and hidden on every callback.
 */
public class GetMeditationDetailCall extends BaseLoader {

   /**
    * The callback receives GetMeditationResponse, the object returned by getMeditation() on the
    * parsed GetMeditationSuccess, not the whole response.
    */
   public interface Success{
       void GetMeditationDetailSuccess(GetMeditationResponse getMeditationSuccess);
       void showDialogForError(String error);
   }

    Success success;
    Context context;


    public GetMeditationDetailCall(Context context, Success success){
        super(context);
        this.success=success;
        this.context=context;
    }

    public void getDetailAPI(GetInput getInput){
        showLoader();
        APIInterface apiInterface =  APIClient.getClient().create(APIInterface.class);
        // Sends the stored access token with the GetInput body; the result depends on the token
        // saved under Utility.ACCESS_TOKEN.
        Call<ResponseBody> call = apiInterface.GetMeditationDetailsAPI( DeclutterPreference.getInfo(Utility.ACCESS_TOKEN,context),getInput);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        // The body is checked as JSON, then converted back to text for Gson; a
                        // body without a meditation entry passes null on to the callback.
                        GetMeditationSuccess getMeditationSuccess=new Gson().fromJson(jsonObject.toString(), GetMeditationSuccess.class);
                        success.GetMeditationDetailSuccess(getMeditationSuccess.getMeditation());
                    } catch (JSONException e) {
                        // Parse failures are only printed, so no callback fires and the caller is
                        // left without a result or error.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Reads the body a second time after a read failure; because a body can be
                        // consumed only once, this usually throws again.
                        try {
                            JSONObject jsonObject=new JSONObject(response.body().string());
                            success.showDialogForError(jsonObject.getString("Message"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }else {
                    try {
                        // Non-2xx responses must carry JSON with "Message" for the user to see an
                        // error; otherwise the failure is silent.
                        JSONObject jsonObject=new JSONObject(response.errorBody().string());
                        success.showDialogForError(jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // IOException marks a network-level failure with no response; other throwables are
                // reported with the generic message.
                if(t instanceof IOException) {
                    hideLoader();
                    success.showDialogForError("Server down or no internet connection");
                }else {
                    hideLoader();
                    success.showDialogForError("oops something went wrong");
                }
            }
        });
    }
}
