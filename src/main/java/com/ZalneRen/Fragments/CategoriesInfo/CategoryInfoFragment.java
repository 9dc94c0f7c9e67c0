/*
 * Shows one category: the screen reads the category id, title and guided flag from its arguments,
 * requests the category's courses and meditations through CategoriesByIDCall, and fills two
 * horizontal lists from the reply. The call reports back through the Success callback
 * onSuccessMediationResponse, which shows or hides each row and its heading. A tap on a meditation
 * opens the music activity, and a tap on a course replaces this fragment with the course detail
 * fragment; both pass on the guided flag as the same string received.
 */
package com.ZalneRen.Fragments.CategoriesInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ZalneRen.Fragments.ApiCall.CategoriesByIDCall;
import com.ZalneRen.Fragments.CategoriesByIdModel.ByIDInput;
import com.ZalneRen.Fragments.CategoriesByIdModel.ByIDSuccess;
import com.ZalneRen.Fragments.CategoriesByIdModel.Courses;
import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.ZalneRen.Fragments.CategoriesInfoAdapter.CourseAdapter;
import com.ZalneRen.Fragments.CategoriesInfoAdapter.MaditaionAdapter;
import com.ZalneRen.Fragments.CourseDetail.CourseDetailFragment;
import com.ZalneRen.R;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;

import java.util.List;

public class CategoryInfoFragment extends Fragment implements CategoriesByIDCall.Success, MaditaionAdapter.OnSelectItem, CourseAdapter.OnClick {

    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.courseTxt)
    TextView courseTxt;
    @BindView(R.id.courseList)
    RecyclerView courseList;
    @BindView(R.id.guided_MeditationTxt)
    TextView guided_MeditationTxt;
    @BindView(R.id.gildedMeditationList)
    RecyclerView gildedMeditationList;
    @BindView(R.id.comingSoonTxt)
    TextView comingSoonTxt;
    Unbinder unbinder;
    private Context context;
    private CourseAdapter adapter;
    private MaditaionAdapter maditaionAdapter;
    private CategoriesByIDCall byIDCall;
    /**
     * IS_GUIDED stays the raw argument string and is forwarded unchanged to later screens.
     */
    private String USERID = "", ID, NAME, IS_GUIDED;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.categories_info_screen, container, false);
        context = getContext();
        Utility.FAVORITE_BOOL = true;
        unbinder = ButterKnife.bind(this, v);
        USERID = DeclutterPreference.GetUserProfile(context).getUserId();
        byIDCall = new CategoriesByIDCall(context, this);
        // Arguments must be set and carry ID, NAME and IS_GUIDED; NAME and IS_GUIDED are
        // dereferenced below, so neither may be missing.
        ID = getArguments().getString("ID");
        NAME = getArguments().getString("NAME");
        IS_GUIDED = getArguments().getString("IS_GUIDED");
        // Only the exact string true picks the guided heading; false, True or any other text gives
        // the unguided one.
        if (IS_GUIDED.equals("true")) {

            guided_MeditationTxt.setText(context.getResources().getString(R.string.guided_meditation_txt));
        } else {
            guided_MeditationTxt.setText(context.getResources().getString(R.string.unguided_meditation_txt));

        }

        titleTxt.setText(NAME.trim());
        // Offline, only an alert is shown: no request is sent, so the lists stay as the layout
        // first draws them and nothing here retries.
        if (Utility.isInternetConnected(getContext())) {
            ByIDInput input = new ByIDInput();
            input.setUserId(USERID);
            input.setCategoryId(ID);
            byIDCall.callCategoriesByIDApi(input, true);
        } else {
            Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
        }
        return v;
    }


    @OnClick({R.id.backImage})
    public void submit(View view) {
        switch (view.getId()) {

            case R.id.backImage:
                // Pops back to before the entry named CategoryInfoFragment, removing that entry
                // inclusively along with any entries above it.
                getActivity().getSupportFragmentManager().popBackStack("CategoryInfoFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                HomeActivity.ShowHideNev(false);
                break;

        }
    }

    public void SetCourseData(List<Courses> list) {
        // A new adapter is built on every call, replacing any previous one rather than updating
        // it.
        adapter = new CourseAdapter(context, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        courseList.setLayoutManager(layoutManager);
        courseList.setAdapter(adapter);
        // Fixed size tells RecyclerView that item changes won't resize the list itself, letting it
        // skip that layout work.
        courseList.setHasFixedSize(true);
        courseList.smoothScrollToPosition(0);
    }


    public void SetMeditationData(List<Meditations> list) {
        maditaionAdapter = new MaditaionAdapter(context, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gildedMeditationList.setLayoutManager(layoutManager);
        gildedMeditationList.setAdapter(maditaionAdapter);
        gildedMeditationList.setHasFixedSize(true);
        gildedMeditationList.smoothScrollToPosition(0);
    }


    @Override
    public void showDialogForError(String msg) {

    }

    @Override
    public void onSuccessMediationResponse(ByIDSuccess success) {

        // The course row shows only for a non-null, non-empty list; with courses the meditation
        // heading gets a 50-pixel top margin, without them 100 pixels.
        if (success.getCourses() != null && success.getCourses().size() != 0) {
            courseTxt.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.VISIBLE);
            // New LinearLayout params replace the heading's existing ones, so margins or gravity
            // set in the layout file are lost.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 50, 0, 0);
            guided_MeditationTxt.setLayoutParams(lp);
            SetCourseData(success.getCourses());
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 100, 0, 0);
            guided_MeditationTxt.setLayoutParams(lp);
            courseTxt.setVisibility(View.GONE);
            courseList.setVisibility(View.GONE);
        }


        // Same null-or-empty test for meditations: with items the list shows and the coming-soon
        // text hides; otherwise the reverse.
        if (success.getMeditations() != null && success.getMeditations().size() != 0) {

            SetMeditationData(success.getMeditations());
            comingSoonTxt.setVisibility(View.GONE);
            gildedMeditationList.setVisibility(View.VISIBLE);
        } else {
            comingSoonTxt.setVisibility(View.VISIBLE);
            gildedMeditationList.setVisibility(View.GONE);

        }
    }

    @Override
    public void OnClick(int position, Meditations list) {
        Log.e("TAG", "OnClickis: " + IS_GUIDED);
        // The guided flag travels as a String extra under isGuidedMeditation, not a boolean,
        // beside the meditation id under ID.
        startActivity(new Intent(getActivity(), MeditationMusicActivity.class).putExtra("ID", list.getMeditationId()).putExtra("isGuidedMeditation", IS_GUIDED));
        // Applied right after startActivity so the slide animation is used for this transition.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void OnCourseClick(Courses list) {

        Log.e("TAG", "OnCourseClick: " + IS_GUIDED);

        Bundle bundle = new Bundle();
        // Detail arguments: TAG set to INFO, the course id under ID, and the guided flag passed
        // through unchanged.
        bundle.putString("TAG", "INFO");
        bundle.putString("ID", list.getCourseId());
        bundle.putString("IS_GUIDED", IS_GUIDED);

        CourseDetailFragment detailFragment = new CourseDetailFragment();
        detailFragment.setArguments(bundle);
        // Swaps the content of the frameLayout container for the detail fragment under the tag
        // CourseDetailFragment.
        CallFragment.replaceFragment(getFragmentManager(), detailFragment, R.id.frameLayout, "CourseDetailFragment");
        HomeActivity.ShowHideNev(true);
    }
}
