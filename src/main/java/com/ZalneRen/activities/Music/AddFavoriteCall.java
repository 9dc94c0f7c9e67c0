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

/**
 * Sends the favorite request and reports back through Success. The loader is shown before the call
 * and hidden on every callback path, so each request shows it once.
 */
public class AddFavoriteCall extends BaseLoader {

    Success success;
    Context context;

    /**
     * Callbacks run on the thread Retrofit uses for enqueue results; on Android that is the main
     * thread, so UI work in them is allowed.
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
        // The stored access token goes first, as the first argument of doFavoriteAPI, and input
        // second; if no token is saved, whatever getInfo returns is sent.
        Call<ResponseBody> call = apiInterface.doFavoriteAPI( DeclutterPreference.getInfo(Utility.ACCESS_TOKEN,context),input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                // isSuccessful covers HTTP 200–299; other codes carry the server's error JSON in
                // errorBody, read below.
                if (response.isSuccessful()){
                    try {
                        // A response body can be read only once; parsing to JSONObject first
                        // rejects non-JSON before Gson maps it.
                        JSONObject jsonObject=new JSONObject(response.body().string());
                        FavoriteSucess favoriteSucess=new Gson().fromJson(jsonObject.toString(), FavoriteSucess.class);
                        success.onFavoriteSuccess(favoriteSucess);
                    } catch (JSONException e) {
                        // A JSON parse failure is only printed, so the caller gets neither
                        // callback and waits with no result.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // This retries the same body after a read failure; since it was already
                        // read or failed, this second read normally fails too.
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
                        // Expects an error JSON with a "Message" key; a missing key or non-JSON
                        // body is only printed and the caller gets no callback.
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
                // IOException means no HTTP response at all (no network, timeout, host
                // unreachable); anything else is an unexpected error such as a conversion or setup
                // fault.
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
