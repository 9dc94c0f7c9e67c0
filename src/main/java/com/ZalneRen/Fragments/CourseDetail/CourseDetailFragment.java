/*
 * Shows one course: on creation it reads the caller tag, course id, guided flag and search key
 * from the arguments, requests the course detail and records the caller tag in preferences. When
 * the detail arrives through onCoursesDetailResponse, SetUIdata stores it, saves its category id,
 * name and the guided flag, fills the day list and title, sets the heart icon and loads the header
 * image, hiding the progress bar either way. The back button rebuilds the screen named by the tag,
 * the heart sends a favourite request and redraws from the reply, and tapping a day opens the
 * player or the subscribe screen depending on subscription.
 */
package com.ZalneRen.Fragments.CourseDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ZalneRen.R;
import com.ZalneRen.Fragments.ApiCall.DoFavoriteCall;
import com.ZalneRen.Fragments.ApiCall.GetCoursesDetailCall;
import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.ZalneRen.Fragments.CategoriesInfo.CategoryInfoFragment;
import com.ZalneRen.Fragments.CategoriesInfo.SearchResultFragment;
import com.ZalneRen.Fragments.CourseDetail.DailyCourseAdapter.DailyCourseAdapter;
import com.ZalneRen.Fragments.CourseDetail.Model.Courses;
import com.ZalneRen.Fragments.CourseDetail.Model.CoursesResponse;
import com.ZalneRen.Fragments.CourseDetail.Model.DetailInput;
import com.ZalneRen.Fragments.CourseDetail.Model.DoFavoriteInput;
import com.ZalneRen.Fragments.CourseDetail.Model.DoFavoriteSucess;
import com.ZalneRen.Fragments.Favorite.FavoriteFragment;
import com.ZalneRen.Fragments.Home.HomeFragment;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * Receives three kinds of callback: day taps from the adapter, the course detail reply and the
 * favourite reply.
 */
public class CourseDetailFragment extends Fragment implements DailyCourseAdapter.OnSelectItem, GetCoursesDetailCall.Success,DoFavoriteCall.Success {
    Unbinder unbinder;
    private Context context;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.favoriteImage)
    ImageView favoriteImage;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.courseList)
    RecyclerView courseList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * All four start as empty strings; the arguments are expected to carry TAG, since
     * Bundle.getString gives null for a missing key and the TAG.equals checks would then throw.
     */
    private String TAG="",COURSEID="",IS_GUIDED="",backtxt="";
    private DailyCourseAdapter dailyCourseAdapter;
    private GetCoursesDetailCall detailCall;
    private UserProfile userProfile;
    private DoFavoriteCall favoriteCall;
    /**
     * Holds the last received course and stays null until the detail reply arrives, which the back
     * handler checks for the INFO case.
     */
    private Courses coursesInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.course_detail_fragment, container, false);
        context = getContext();
        Utility.FAVORITE_BOOL=true;
        // Binding must happen before any view field is touched; the returned Unbinder is kept in
        // unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        detailCall=new GetCoursesDetailCall(context,this);
        favoriteCall=new DoFavoriteCall(context,this);
        // The profile is read once here and supplies the user id for both requests and the
        // subscription flag checked in OnClick.
        userProfile= DeclutterPreference.GetUserProfile(context);
        Bundle bundle=getArguments();
        if(bundle!=null) {
            TAG = bundle.getString("TAG");
            COURSEID = bundle.getString("ID");
            IS_GUIDED = bundle.getString("IS_GUIDED");
            backtxt = bundle.getString("searchKey");
            DetailInput detailInput = new DetailInput();
            detailInput.setCourseId(COURSEID);
            detailInput.setUserId(userProfile.getUserId());
            // With no connection only an alert is shown and no request is made, so the list stays
            // empty and coursesInfo stays null.
            if (Utility.isInternetConnected(context)) {
                detailCall.callCoursesDetailApi(detailInput, true);
            } else {
                Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
            }
            // Saves the tag under FRAGMENT_TAG only for the four known values; any other tag
            // leaves the saved value unchanged.
            if (TAG.equals("HOME")) {
                DeclutterPreference.saveInfo("FRAGMENT_TAG", "HOME", context);
            } else if (TAG.equals("INFO")) {
                DeclutterPreference.saveInfo("FRAGMENT_TAG", "INFO", context);
            } else if (TAG.equals("FAV")) {
                DeclutterPreference.saveInfo("FRAGMENT_TAG", "FAV", context);
            }else if(TAG.equals("SearchResult")){
                DeclutterPreference.saveInfo("FRAGMENT_TAG", "SearchResult", context);
            }
        }
            return rootView;
    }

    /**
     * Called from onCoursesDetailResponse; saves the course's category id and name and the guided
     * flag under ID, NAME and IS_GUIDED before filling the list, title and heart.
     */
    public void SetUIdata(Courses data){
        coursesInfo=data;
        DeclutterPreference.saveInfo("ID",data.getCategoryId(),context);
        DeclutterPreference.saveInfo("NAME",data.getCategoryName(),context);
        DeclutterPreference.saveInfo("IS_GUIDED",IS_GUIDED,context);
        SetMeditationData(data.getMeditations());
        titleTxt.setText(data.getCourseName());
        // Favourite state arrives as a string; only "true" shows the filled heart, and any other
        // string shows the outline one.
        if(data.getIsFavorite().equals("true")){
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        }else{
            favoriteImage.setImageResource(R.drawable.favorites_icon);
        }
        Glide.with(context).
                load(data.getCourseImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        titleTxt.setTextColor(context.getResources().getColor(R.color.white));
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        titleTxt.setTextColor(context.getResources().getColor(R.color.white));
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(headerImage);
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.backImage,R.id.favoriteImage})
    public void submit(View view) {
        switch (view.getId()) {
            // If TAG matches none of the branches below, pressing back does nothing.
            case R.id.backImage:
                // For HOME, FAV and SearchResult a new screen replaces this one in frameLayout,
                // and every branch calls ShowHideNev(false).
                if (TAG.equals("HOME")) {
                    Fragment callFragment = new HomeFragment();
                    CallFragment.replaceFragment(getFragmentManager(), callFragment, R.id.frameLayout, "HomeFragment");
                    HomeActivity.ShowHideNev(false);
                } else if (TAG.equals("INFO") && coursesInfo == null) {
                    // The detail has not arrived, so the category screen below is shown again.
                    getFragmentManager().popBackStack();
                    HomeActivity.ShowHideNev(false);
                } else if (TAG.equals("INFO")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",coursesInfo.getCategoryId());
                    bundle.putString("NAME",coursesInfo.getCategoryName());
                    bundle.putString("IS_GUIDED",IS_GUIDED);
                    Fragment callFragment = new CategoryInfoFragment();
                    callFragment.setArguments(bundle);
                    CallFragment.replaceFragment(getFragmentManager(), callFragment, R.id.frameLayout, "CategoryInfoFragment");
                    HomeActivity.ShowHideNev(false);
                } else if (TAG.equals("FAV")) {
                    Fragment callFragment = new FavoriteFragment();
                    CallFragment.replaceFragment(getFragmentManager(), callFragment, R.id.frameLayout, "FavoriteFragment");
                    HomeActivity.ShowHideNev(false);
                }else if(TAG.equals("SearchResult")){
                    // The search key taken from the arguments is handed back so the results screen
                    // receives the same key.
                    Bundle bundle=new Bundle();
                    bundle.putString("searchKey",backtxt);
                    Fragment callFragment = new SearchResultFragment();
                    callFragment.setArguments(bundle);
                    CallFragment.replaceFragment(getFragmentManager(), callFragment, R.id.frameLayout, "CourseDetailFragment");
                    HomeActivity.ShowHideNev(false);
                }
                break;
            case R.id.favoriteImage:
                DoFavoriteInput favoriteInput=new DoFavoriteInput();
                favoriteInput.setCourseId(COURSEID);
                favoriteInput.setUserId(userProfile.getUserId());
                // Without a connection the tap is ignored with no alert, unlike the detail
                // request.
                if (Utility.isInternetConnected(context)) {
                    favoriteCall.doFavoriteApi(favoriteInput);
                }
                break;
        }
    }

    /**
     * Builds a new adapter on every call with this fragment as the tap listener, lays the days out
     * vertically and scrolls back to the first one.
     */
    public void SetMeditationData(List<Meditations> meditations){
       dailyCourseAdapter=new DailyCourseAdapter(context,meditations,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        courseList.setLayoutManager(layoutManager);
        courseList.setAdapter(dailyCourseAdapter);
        courseList.setHasFixedSize(true);
        courseList.smoothScrollToPosition(0);
    }

    @Override
    public void showDialogForError(String ErrorMsg) {

    }

    @Override
    public void OnClick(int position, Meditations meditations) {
        // A day open to everyone starts the player directly; a subscriber-only day starts it only
        // when the stored profile's subscription flag is "true". Example: isForActiveSubscribers
        // "true" with isSubscribed "false" opens SubscribeActivity.
        if(!meditations.getIsForActiveSubscribers().equals("true")){
            // The player receives the meditation id, the guided flag from the arguments and the
            // day label.
            startActivity(new Intent(getActivity(), MeditationMusicActivity.class)
                    .putExtra("ID",meditations.getMeditationId()).putExtra("isGuidedMeditation",IS_GUIDED).putExtra("courseLabel",meditations.getDayLabel()));
        }else{
            if(userProfile.getIsSubscribed().equals("true")){
                startActivity(new Intent(getActivity(), MeditationMusicActivity.class)
                        .putExtra("ID",meditations.getMeditationId()).putExtra("isGuidedMeditation",IS_GUIDED).putExtra("courseLabel",meditations.getDayLabel()));
            }else{
                startActivity(new Intent(getActivity(), SubscribeActivity.class));
            }
        }
        // The slide transition applies to whichever activity was just started.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onCoursesDetailResponse(CoursesResponse coursesResponse) {
        SetUIdata(coursesResponse.getCourse());
    }

    @Override
    public void onFavoriteSuccess(DoFavoriteSucess favoriteSucess) {
    // Raises the shared FAVORITE_RECALL flag; the heart is then drawn from the reply's state
    // rather than flipped locally.
    Utility.FAVORITE_RECALL=true;
        if(favoriteSucess.getIsFavorite().equals("true")){
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        }else{
            favoriteImage.setImageResource(R.drawable.favorites_icon);
        }
    }
}
