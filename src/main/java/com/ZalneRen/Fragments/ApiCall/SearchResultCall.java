/*
 * Posts a free-form HashMap to getSearchResult with the stored access token, and Retrofit's Gson
 * converter builds SearchResultModel directly, with no JSONObject step. It never calls showLoader
 * or hideLoader. A 2xx with a body goes to onSuccessResultResponse. Non-2xx answers pass the error
 * body's Message to showDialogForError, and transport failures pass one of two fixed texts.
 */
package com.ZalneRen.Fragments.ApiCall;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.activities.CategoryEntrance.model.SearchResultModel;
import com.ZalneRen.utils.BaseLoader;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches courses and meditations (Search); the caller shows and hides the loader.
 */
public class SearchResultCall extends BaseLoader {

    /**
     * Receives the result or the error text on the main thread.
     */
    Success success;
    Context context;

    public SearchResultCall(Context context, Success success) {
        super(context);
        this.success = success;
        this.context = context;
    }

    public void searchList(HashMap<String, Object> input) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SearchResultModel> call = apiInterface.getSearchResult(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<SearchResultModel>() {
            @Override
            public void onResponse(Call<SearchResultModel> call, Response<SearchResultModel> response) {
                // Retrofit gives a null body for 204 and 205 even though they count as successful,
                // so the null check is needed before handing the body on.
                if (response.isSuccessful() && response.body() != null) {
                    success.onSuccessResultResponse(response.body());
                } else {
                    try {
                        // If this error body cannot be parsed the failure is only printed, and the
                        // caller gets no callback to end its own loading state.
                        success.showDialogForError(new JSONObject(response.errorBody().string()).getString("Message"));
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchResultModel> call, Throwable t) {
                // IOException means there was no HTTP answer at all; any other throwable, such as
                // a conversion failure, gets the generic text.
                success.showDialogForError(t instanceof IOException ? "Server down or no internet connection" : "oops something went wrong");
            }
        });
    }

    public interface Success {
        void onSuccessResultResponse(SearchResultModel response);

        void showDialogForError(String error);
    }
}
