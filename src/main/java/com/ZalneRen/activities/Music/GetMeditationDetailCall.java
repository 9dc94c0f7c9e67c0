/*
 * Fetches meditation details for a GetInput through Retrofit and hands the result to the Success
 * callback. getDetailAPI shows the BaseLoader loader, sends the stored access token with the
 * input, and when the call ends hides the loader before calling a callback. A 2xx body is parsed
 * as GetMeditationSuccess, but only its getMeditation() value, a GetMeditationResponse, is passed
 * on, so the envelope's other fields are dropped. Error bodies, unreadable bodies and network
 * failures all end in showDialogForError with a message.
 */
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

public class GetMeditationDetailCall extends BaseLoader {

   /**
    * Implemented by the caller. GetMeditationDetailSuccess receives only the inner meditation
    * object, so any other field of the response cannot be reached through this interface.
    */
   public interface Success{
       void GetMeditationDetailSuccess(GetMeditationResponse getMeditationSuccess);
       void showDialogForError(String error);
   }

    Success success;
    /**
     * Used to read the access token from preferences each time getDetailAPI runs.
     */
    Context context;


    public GetMeditationDetailCall(Context context, Success success){
        super(context);
        this.success=success;
        this.context=context;
    }

    public void getDetailAPI(GetInput getInput){
        showLoader();
        APIInterface apiInterface =  APIClient.getClient().create(APIInterface.class);
        // Retrofit's create builds a new service proxy on every call, and the token is read now,
        // so a token saved after construction is used.
        Call<ResponseBody> call = apiInterface.GetMeditationDetailsAPI( DeclutterPreference.getInfo(Utility.ACCESS_TOKEN,context),getInput);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()){
                    try {
                        // The body is read once into a JSONObject, which fails on JSON that is not
                        // an object, and its text is then given to Gson to build the envelope.
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        GetMeditationSuccess getMeditationSuccess=new Gson().fromJson(jsonObject.toString(), GetMeditationSuccess.class);
                        // Only the inner meditation is forwarded; the GetMeditationSuccess
                        // envelope is discarded after this line.
                        success.GetMeditationDetailSuccess(getMeditationSuccess.getMeditation());
                    } catch (JSONException e) {
                        // A body that is not JSON gets the generic message.
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        // An IOException here comes from reading the body stream, so it is
                        // reported as a connection problem.
                        e.printStackTrace();
                        success.showDialogForError("Server down or no internet connection");
                    }
                }else {
                    try {
                        // Non-2xx responses show their "Message", or the generic message when the
                        // body has none.
                        JSONObject jsonObject=new JSONObject(response.errorBody().string());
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
                // No HTTP response arrived: an IOException maps to the connection message and any
                // other Throwable to the generic one, and both branches hide the loader first.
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
