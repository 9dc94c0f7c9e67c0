/*
 * Fetches a course with its days by posting a DetailInput to GetCourseDetailsAPI with the stored
 * access token. A 2xx body is turned into a JSONObject, back into a string and mapped by Gson onto
 * CoursesResponse, and the whole response goes to onCoursesDetailResponse. Non-2xx answers pass
 * their Message to showDialogForError, and transport failures pass one of two fixed texts. Showing
 * the loader is optional, but hideLoader is called on every response and failure.
 */
package com.ZalneRen.Fragments.ApiCall;

import android.content.Context;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.CourseDetail.Model.CoursesResponse;
import com.ZalneRen.Fragments.CourseDetail.Model.DetailInput;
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
 * Loads a course with its days (GetCourseDetails).
 */
public class GetCoursesDetailCall extends BaseLoader {

    Success success;
    Context context;

    public GetCoursesDetailCall(Context context, Success success) {
        super(context);
        this.success = success;
        this.context = context;
    }

    /**
     * With isLoader false the request runs without showLoader, yet hideLoader still runs when it
     * finishes.
     */
    public void callCoursesDetailApi(DetailInput input, boolean isLoader) {
        if (isLoader) showLoader();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBody> call = apiInterface.GetCourseDetailsAPI(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoader();
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once; a parse error here skips both listener
                        // methods.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        success.onCoursesDetailResponse(new Gson().fromJson(jsonObject.toString(), CoursesResponse.class));
                    } else {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // A non-JSON error body or a missing Message key lands in the catch and
                        // produces no dialog.
                        success.showDialogForError(jsonObject.getString("Message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoader();
                // IOException means the request never got an HTTP answer; everything else gets the
                // generic text.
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

        void onCoursesDetailResponse(CoursesResponse response);
    }
}
