/*
 * Wraps two requests that the listener links together: callSubscribedUserApi fetches a purchase
 * from a full URL, and getAccessToken posts a form to get a new token. A 401 from the purchase
 * check goes to GetAgainAccessToken rather than to an error, which gives the listener its own path
 * to request a token and check again. Other non-2xx codes go to GetPageError. Bodies reach the
 * listener as raw JSONObject with no Gson mapping, and parse or transport failures both arrive
 * through error.
 */
package com.ZalneRen.Fragments.ApiCall;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.utils.BaseLoader;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a subscription purchase with the Google Play Developer API, and refreshes the OAuth
 * access token that the check needs when Google answers 401.
 */
public class GetSubscriptionInfoCall extends BaseLoader {

    /**
     * The only field; no context is kept because neither request sends the stored access token.
     */
    Success success;

    public GetSubscriptionInfoCall(Context context, Success success) {
        super(context);
        this.success = success;
    }

    public void callSubscribedUserApi(String url, boolean isLoader) {
        if (isLoader) showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        apiInterface.GetSubscriptionCheckApi(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                // The 401 test comes before isSuccessful, so an expired token is never reported as
                // a page error: 401 goes to GetAgainAccessToken, 404 to GetPageError, 200 to
                // GetSubscribedResponse.
                if (response.code() == 401) {
                    success.GetAgainAccessToken();
                } else if (!response.isSuccessful()) {
                    success.GetPageError();
                } else {
                    try {
                        // A body that is not a JSON object, or a failed read, goes to error with
                        // the exception's message, which can be null.
                        success.GetSubscribedResponse(new JSONObject(response.body().string()));
                    } catch (JSONException | IOException e) {
                        success.error(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                // Transport failures here use the same two texts as the other calls, without a URL
                // prefix.
                success.error(t instanceof IOException ? "Server down or no internet connection" : "oops something went wrong");
            }
        });
    }

    /**
     * The token endpoint is fixed in APIInterface; url names it for the log only.
     */
    public void getAccessToken(String url, HashMap<String, String> form, boolean isLoader) {
        // form is sent as given, and url does not take part in the request itself.
        if (isLoader) showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        apiInterface.getGoogleAcceesToken(form).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        success.GetAccessTokenResponse(new JSONObject(response.body().string()));
                    } else {
                        // Every non-2xx, including a 401 from the token endpoint, goes to
                        // GetPageError and not to GetAgainAccessToken, so a refresh that keeps
                        // failing does not start another refresh.
                        success.GetPageError();
                    }
                } catch (JSONException | IOException e) {
                    success.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                // For example, with url "token" and no network the listener receives "token:
                // Server down or no internet connection".
                success.error(url + ": " + (t instanceof IOException ? "Server down or no internet connection" : "oops something went wrong"));
            }
        });
    }

    public interface Success {
        void GetSubscribedResponse(JSONObject jsonObject);

        void GetAccessTokenResponse(JSONObject jsonObject);

        void GetAgainAccessToken();

        void GetPageError();

        void error(String message);
    }
}
