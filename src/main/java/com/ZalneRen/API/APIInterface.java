/*
 * Declares the app's backend HTTP calls as a Retrofit service interface, so each method maps one
 * endpoint to a Call object that does nothing until the caller runs execute or enqueue. Relative
 * paths resolve against the base URL of the Retrofit instance that creates this interface. Most
 * calls post a request model as the body and send the session token in an AccessToken header. The
 * sign-up, login and password-reset calls, the OAuth token call and the three URL-driven GET calls
 * send no such header. Most calls return a raw ResponseBody that the caller parses, while three
 * return a typed model that needs a converter on the Retrofit instance.
 */
package com.ZalneRen.API;

import com.ZalneRen.Fragments.CategoriesByIdModel.ByIDInput;
import com.ZalneRen.Fragments.CourseDetail.Model.DetailInput;
import com.ZalneRen.Fragments.CourseDetail.Model.DoFavoriteInput;
import com.ZalneRen.Fragments.DeleteProfile.DeleteProfileInput;
import com.ZalneRen.Fragments.DeleteProfile.DeleteProfileSuccess;
import com.ZalneRen.Fragments.Favorite.Model.GetFavoriteInput;
import com.ZalneRen.Fragments.GetCategoriesModel.CategoriesInput;
import com.ZalneRen.Fragments.GetCoursesModel.CoursesInput;
import com.ZalneRen.Fragments.GetDailyMeditaion.DailyMeditaionInput;
import com.ZalneRen.Fragments.GetMeditationByTime.TimeByMeditationInput;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationInput;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationSuccess;
import com.ZalneRen.Fragments.Setting.Model.GetMediationCountInput;
import com.ZalneRen.activities.AccountSetting.ChangePassword.Model.ChangePasswordInput;
import com.ZalneRen.activities.AccountSetting.LogoutInput;
import com.ZalneRen.activities.CategoryEntrance.model.SearchResultModel;
import com.ZalneRen.activities.DailyMeditationPlayMusic.Model.DailyMediationUpdateInput;
import com.ZalneRen.activities.Entrance.Model.SocialMediaInput;
import com.ZalneRen.activities.ForgotPassword.Model.ForgotPasswordInput;
import com.ZalneRen.activities.Login.Model.LoginInput;
import com.ZalneRen.activities.Music.Model.FavoriteInput;
import com.ZalneRen.activities.Music.Model.GetInput;
import com.ZalneRen.activities.RedeemCode.Model.RedeemInput;
import com.ZalneRen.activities.Register.Model.SignUpInput;
import com.ZalneRen.activities.Remainder.Model.DeviceTokenInput;
import com.ZalneRen.activities.Remainder.Model.RemainderInput;
import com.ZalneRen.activities.Remainder.Model.UpdateRemainderInput;
import com.ZalneRen.activities.Subscribe.Model.SubscribeInput;
import com.ZalneRen.activities.UpdateAPI.Model.MusicUpdateInput;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Sent without an AccessToken header, like the login and password-reset calls below.
     */
    @POST("SignUp")
    Call<ResponseBody> SignUpApi(@Body SignUpInput requestParameterInput);

    /**
     * This method and LoginApi post to the same LogIn path with different body types, so the
     * server tells social and password logins apart only by body content.
     */
    @POST("LogIn")
    Call<ResponseBody> LoginWithSocialApi(@Body SocialMediaInput mediaInput);

    @POST("LogIn")
    Call<ResponseBody> LoginApi(@Body LoginInput requestParameterInput);

    @POST("ForgotPassword")
    Call<ResponseBody> ForgotPasswordApi(@Body ForgotPasswordInput requestParameterInput);

    /**
     * The absolute URL overrides the base URL, and FormUrlEncoded with FieldMap sends the map
     * entries as form fields instead of a body object; Retrofit rejects a null key or value in the
     * map with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("https://accounts.google.com/o/oauth2/token")
    Call<ResponseBody> getGoogleAcceesToken(@FieldMap HashMap<String,String> val);

    /**
     * The body is a loose map, so its keys are not checked at compile time, and the reply is
     * converted straight into SearchResultModel rather than returned raw.
     */
    @POST("Search")
    Call<SearchResultModel> getSearchResult(@Header("AccessToken") String accessToken, @Body HashMap<String,Object> val);

    @POST("GetCourses")
    Call<ResponseBody> GetCoursesAPI(@Header("AccessToken") String accessToken, @Body CoursesInput requestParameterInput);

    @POST("GetMeditationDetails")
    Call<ResponseBody> GetMeditationDetailsAPI(@Header("AccessToken") String accessToken, @Body GetInput requestParameterInput);

    /**
     * Shares the FavoriteUnfavorite path with doCourseFavoriteAPI; only the body type differs
     * between a meditation and a course.
     */
    @POST("FavoriteUnfavorite")
    Call<ResponseBody> doFavoriteAPI(@Header("AccessToken") String accessToken, @Body FavoriteInput requestParameterInput);

    @POST("GetCourseDetails")
    Call<ResponseBody> GetCourseDetailsAPI(@Header("AccessToken") String accessToken, @Body DetailInput requestParameterInput);

    @POST("FavoriteUnfavorite")
    Call<ResponseBody> doCourseFavoriteAPI(@Header("AccessToken") String accessToken, @Body DoFavoriteInput requestParameterInput);

    @POST("UpdateSubscriptionDetail")
    Call<ResponseBody> DoSubscribe(@Header("AccessToken") String accessToken, @Body SubscribeInput requestParameterInput);

    @POST("RedeemCode")
    Call<ResponseBody> RedeemCodeAPI(@Header("AccessToken") String accessToken, @Body RedeemInput requestParameterInput);

    @POST("GetCategories")
    Call<ResponseBody> getCategoriesApi(@Header("AccessToken") String accessToken, @Body CategoriesInput requestParameterInput);

    @POST("GetCourcesAndMeditationsByCategoryId")
    Call<ResponseBody> CategoriesByIDApi(@Header("AccessToken") String accessToken, @Body ByIDInput requestParameterInput);

    @POST("GetMeditations")
    Call<ResponseBody> getMeditationApi(@Header("AccessToken") String accessToken, @Body GetMeditationInput requestParameterInput);

    @POST("GetFavoriteCoursesAndMeditations")
    Call<ResponseBody> getFavoriteApi(@Header("AccessToken") String accessToken, @Body GetFavoriteInput requestParameterInput);

    @POST("Logout")
    Call<ResponseBody> LogoutAPI(@Header("AccessToken") String accessToken, @Body LogoutInput requestParameterInput);

    @POST("UpdateMeditationStatus")
    Call<ResponseBody> MusicUpdateStatus(@Header("AccessToken") String accessToken, @Body MusicUpdateInput requestParameterInput);

    @POST("UpdateDailyMeditationPlayStatus")
    Call<ResponseBody> DailyMusicUpdateStatus(@Header("AccessToken") String accessToken, @Body DailyMediationUpdateInput requestParameterInput);

    @POST("ChangePassword")
    Call<ResponseBody> ChangePasswordAPI(@Header("AccessToken") String accessToken, @Body ChangePasswordInput requestParameterInput);

    /**
     * The body type is fully qualified because a different DetailInput is already imported for
     * GetCourseDetailsAPI.
     */
    @POST("GetSubscriptionDetail")
    Call<ResponseBody> GetSubscriptionDetail(@Header("AccessToken") String accessToken, @Body com.ZalneRen.activities.Splash.Model.DetailInput requestParameterInput);

    @POST("GetDailyMeditation")
    Call<ResponseBody> GetDailyMeditationAPI(@Header("AccessToken") String accessToken, @Body DailyMeditaionInput requestParameterInput);

    /**
     * With Url and no path in GET, the caller supplies the whole URL per call; a relative value
     * still resolves against the base URL, and no AccessToken header is added.
     */
    @GET
    Call<ResponseBody> GetBookingApi(@Url String url);

    @GET
    Call<ResponseBody> GetSubscriptionCheckApi(@Url String url);

    @POST("GetMeditationCountAndTotalDuration")
    Call<ResponseBody> GetMeditationCountAndTotalDurationAPI(@Header("AccessToken") String accessToken, @Body GetMediationCountInput requestParameterInput);

    /**
     * Takes its whole URL from the caller like the other Url-driven GET calls, so the feed can
     * live outside the backend.
     */
    @GET
    Call<ResponseBody> GetRssBlogApi(@Url String url);

    @POST("UpdateDeviceToken")
    Call<ResponseBody> UpdateDeviceToken(@Header("AccessToken") String accessToken, @Body DeviceTokenInput requestParameterInput);

    @POST("GetNotificationReminderDetail")
    Call<ResponseBody> GetRemainderDetail(@Header("AccessToken") String accessToken, @Body RemainderInput requestParameterInput);

    @POST("UpdateReminderTime")
    Call<ResponseBody> UpdateReminderTime(@Header("AccessToken") String accessToken, @Body UpdateRemainderInput requestParameterInput);

    /**
     * Returns a typed GetMeditationSuccess instead of a raw body.
     */
    @POST("GetMeditationsByDayTime")
    Call<GetMeditationSuccess> GetMeditationsByDayTime(@Header("AccessToken") String accessToken, @Body TimeByMeditationInput requestParameterInput);

    /**
     * Also returns a typed model, DeleteProfileSuccess, parsed by the Retrofit converter.
     */
    @POST("DeleteUserProfile")
    Call<DeleteProfileSuccess> deleteProfileAPI(@Header("AccessToken") String accessToken, @Body DeleteProfileInput requestParameterInput);

}
