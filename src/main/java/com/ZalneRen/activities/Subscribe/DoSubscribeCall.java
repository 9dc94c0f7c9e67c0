/*
 * Sends a subscribe request through Retrofit and reports the outcome to a caller-supplied Success
 * listener. The constructor stores the listener and context, and doSubscribeApi reads the access
 * token from preferences and enqueues the call. The response callbacks hide the optional loader,
 * then pass either a Gson-mapped SubscribeSuccess or a server or network error message back
 * through the listener.
 */
package com.ZalneRen.activities.Subscribe;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.Subscribe.Model.SubscribeInput;
import com.ZalneRen.activities.Subscribe.Model.SubscribeSuccess;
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
 * showLoader and hideLoader are not defined here, so they come from BaseLoader, which also
 * receives the context.
 */
public class DoSubscribeCall extends BaseLoader {
    Success success;
    /**
     * Kept so the access token can be read from preferences when the request is built.
     */
    Context context;


    public DoSubscribeCall(Context context, Success success){
        super(context);
        this.success = success;
        this.context=context;

    }


    /**
     * Sends the subscribe request with the stored access token; isLoader controls whether a loader is
     * shown while it runs. Results arrive asynchronously through the Success callback.
     */
    public void doSubscribeApi(SubscribeInput input,final boolean isLoader) {

        if (isLoader)
            showLoader();


        // A new service proxy is created on every call from the shared client.
        APIInterface  apiInterface= APIClient.getClient().create(APIInterface.class);
        // The token stored under Utility.ACCESS_TOKEN is passed as the first argument, alongside
        // the caller's input.
        Call<ResponseBody> call= apiInterface.DoSubscribe( DeclutterPreference.getInfo(Utility.ACCESS_TOKEN,context),  input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The loader is hidden before parsing, so it closes even when parsing later fails.
                if (isLoader)
                    hideLoader();
                if (response.isSuccessful()) {
                    try {
                        // The body is read into a string, parsed as JSON, re-serialized and then
                        // mapped by Gson into SubscribeSuccess.
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.body().string());
                        SubscribeSuccess subscribeSuccess = new Gson().fromJson(jObjError.toString(), SubscribeSuccess.class);
                        success.onSubscribeSuccess(subscribeSuccess);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If reading the body failed, it is read again and its "Message" field is
                        // shown.
                        try {
                            org.json.JSONObject jObjError = new org.json.JSONObject(response.body().string());
                            success.showDialogForError(jObjError.getString("Message"));
                        } catch (JSONException es) {
                            es.printStackTrace();
                        } catch (IOException es) {
                            es.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // A non-2xx response is expected to carry a JSON error body with a
                        // "Message" key; a parse or read failure only prints a stack trace.
                        org.json.JSONObject jObjError = new org.json.JSONObject(response.errorBody().string());
                        success.showDialogForError(jObjError.getString("Message"));
                    } catch (JSONException E) {
                        E.printStackTrace();
                    } catch (IOException E) {
                        E.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // IOException covers transport failures such as no connection; any other throwable
                // gets the generic message.
                if (t instanceof IOException) {
                    if (isLoader)
                        hideLoader();
                    success.showDialogForError("Server down or no internet connection");

                } else {
                    if (isLoader)
                        hideLoader();
                    success.showDialogForError("oops something went wrong");

                }
            }
        });
    }



    /**
     * Implemented by the caller to receive the parsed model or a message to show.
     */
    public interface Success {
        void onSubscribeSuccess( SubscribeSuccess subscribeSuccess);
        void showDialogForError(String message);
    }



}
