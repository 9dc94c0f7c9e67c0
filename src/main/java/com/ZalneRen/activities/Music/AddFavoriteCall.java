/*
 * Sends one favorite request to the server through Retrofit and reports the outcome through the
 * Success callback. doFavoriteApi shows the loader from BaseLoader, reads the stored access token
 * and enqueues the call. Whichever Retrofit callback runs hides the loader first and then calls a
 * Success method: onFavoriteSuccess with the parsed FavoriteSucess, or showDialogForError with a
 * message.
 */
package com.ZalneRen.activities.Music;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.Music.Model.FavoriteInput;
import com.ZalneRen.activities.Music.Model.FavoriteSucess;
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

public class AddFavoriteCall extends BaseLoader {

    Success success;
    /**
     * Kept so the access token is read from preferences at call time, not at construction, so a
     * token saved after this object was built is still sent.
     */
    Context context;

    /**
     * Implemented by the caller; on Android, Retrofit delivers enqueue results on the main thread,
     * so these methods may update views directly.
     */
    public interface Success{
        void onFavoriteSuccess(FavoriteSucess favoriteSucess);
        void showDialogForError(String error);
    }

    public AddFavoriteCall(Context context, Success success){
        super(context);
        this.success=success;
        this.context=context;
    }

    public void doFavoriteApi(FavoriteInput input){
        showLoader();
        APIInterface apiInterface =  APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.doFavoriteAPI( DeclutterPreference.getInfo(Utility.ACCESS_TOKEN,context),input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                if (response.isSuccessful()){
                    try {
                        // string() reads the whole body and can be called only once; building a
                        // JSONObject first rejects a body that is not a JSON object before Gson
                        // maps the text.
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        FavoriteSucess favoriteSucess=new Gson().fromJson(jsonObject.toString(), FavoriteSucess.class);
                        success.onFavoriteSuccess(favoriteSucess);
                    } catch (JSONException e) {
                        // A body that is not JSON gets the generic message.
                        e.printStackTrace();
                        success.showDialogForError("oops something went wrong");
                    } catch (IOException e) {
                        // An IOException here means the body stream failed while being read, so it
                        // is reported as a connection problem.
                        e.printStackTrace();
                        success.showDialogForError("Server down or no internet connection");
                    }
                }else {
                    try {
                        // Expects an error JSON with a "Message" key; a missing key or non-JSON
                        // body gets the generic message.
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
                // onFailure runs when no HTTP response arrived: an IOException, such as no
                // connection or a timeout, gets the connection message and any other Throwable
                // gets the generic one.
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
