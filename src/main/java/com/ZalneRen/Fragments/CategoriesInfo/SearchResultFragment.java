/*
 * Shows the results of a keyword search as one scrolling list with a courses section and a guided
 * meditations section. Each section has a heading row and then either result cards or a no-result
 * row. onCreateView reads the keyword from the arguments and loads the user profile saved as JSON
 * in preferences. It then sets up the list adapter and asks SearchResultCall for page 0, and the
 * answer comes back in onSuccessResultResponse or showDialogForError. pageIndex is the shared
 * state: a swipe refresh resets it to 0, load more raises it before each request, and both
 * callbacks read it to choose between rebuilding the list and appending meditations.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalneRen.Fragments.ApiCall.SearchResultCall;
import com.ZalneRen.Fragments.CourseDetail.CourseDetailFragment;
import com.ZalneRen.Fragments.GetCategories.GetCategoriesFragment;
import com.ZalneRen.R;
import com.ZalneRen.activities.CategoryEntrance.model.Meditation;
import com.ZalneRen.activities.CategoryEntrance.model.SearchResultModel;
import com.ZalneRen.activities.CategoryEntrance.model.SearchedCourse;
import com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter.ListModel;
import com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter.RecyclerListAdapter;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SearchResultCall reports each search answer back through the Success methods this fragment
 * implements.
 */
public class SearchResultFragment extends Fragment implements SearchResultCall.Success {
    @BindView(R.id.tvtitlefm)
    TextView tvtitlefm;
    @BindView(R.id.courseRecyclerviewfm)
    RecyclerView courseRecyclerviewfm;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.backImage)
    ImageView backImage;
    Unbinder unbinder;
    private Context context;
    private UserProfile userProfile;
    private String searchtxt;
    private String backtxt;
    /**
     * Sent unchanged as the guided flag to the player and to course details; nothing in this class
     * assigns it again.
     */
    private String IS_GUIDED = "";
    private SearchResultCall call;
    private RecyclerListAdapter adapter;
    private final ArrayList<Meditation> meditationList = new ArrayList<>();
    private final ArrayList<SearchedCourse> courseList = new ArrayList<>();
    /**
     * Page of the latest request, starting at 0. It must be set before callApi runs, because the
     * callbacks read it when the answer arrives.
     */
    private int pageIndex = 0;
    /**
     * Sent with every request, and also the full-page test: a meditation page of exactly 20 items
     * keeps load more on, while 12 items end it.
     */
    private final int pageSize = 20;
    private String back = "";
    /**
     * Marker strings added as list items; onBindData compares row items against them to show a
     * not-found message instead of a heading.
     */
    private String noCourse = "NoCourse";
    private String noMeditation = "noMeditation";

    public SearchResultFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        context = getContext();
        // Binding fills the @BindView fields, so it must run before the title text and the adapter
        // setup below use them.
        unbinder = ButterKnife.bind(this, view);
        // Passing this fragment as the listener routes results and errors to the two callbacks at
        // the end of the class.
        call = new SearchResultCall(context, this);

        Bundle bundile = getArguments();
        if (bundile != null) {
            searchtxt = bundile.getString("searchKey");
        }


        // callApi sends the user id from this profile with every page request.
        userProfile = new Gson().fromJson(DeclutterPreference.getInfo(Utility.USER_PROFILE, context), UserProfile.class);
        // With a null or empty keyword, no adapter is built and no request is sent, so only the
        // back button works.
        if (searchtxt != null && !searchtxt.equals("")) {
            tvtitlefm.setText("\"" + searchtxt + "\"");
            intialiseAdaptor();
            // The loader is shown only for the first request; the page-0 rebuild or the error
            // callback hides it.
            call.showLoader();
            callApi(pageIndex);
        }
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back removes the back stack down to and including the entry named
                // CategoryInfoFragment, then shows the category list and passes false to
                // ShowHideNev.
                getActivity().getSupportFragmentManager().popBackStack("CategoryInfoFragment", getFragmentManager().POP_BACK_STACK_INCLUSIVE);

                GetCategoriesFragment fragment = new GetCategoriesFragment();
                CallFragment.replaceFragment(getFragmentManager(), fragment, R.id.frameLayout, "GetCategoriesFragment");
                HomeActivity.ShowHideNev(false);
            }
        });

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Builds the request from the page number, the page size, the keyword and the user id. The
     * answer arrives later in onSuccessResultResponse or showDialogForError.
     */
    private void callApi(int pageNumber) {
        HashMap<String, Object> vMap = new HashMap<>();
        vMap.put("PageIndex", pageNumber);
        vMap.put("PageSize", pageSize);
        vMap.put("SearchKeyword", searchtxt);
        vMap.put("UserId", userProfile.getUserId());
        call.searchList(vMap);
    }

    /**
     * Creates the paging adapter over the RecyclerView and swipe layout, with one bind method and
     * one click method shared by every row kind. It also wires refresh and load more to callApi.
     */
    private void intialiseAdaptor() {
        (adapter = new RecyclerListAdapter(courseRecyclerviewfm, swipeLayout) {
            @Override
            public void onBindData(ListModel model, int viewType, View view) {
                // Rows are told apart by the type of their item: Meditation cards, SearchedCourse
                // cards, and String rows that are either a marker or a section heading.
                if (model.item instanceof Meditation) {
                    ((TextView) view.findViewById(R.id.titleTxt)).setText(((Meditation) model.item).getMeditationName());
                } else if (model.item instanceof SearchedCourse) {
                    ((TextView) view.findViewById(R.id.searcttitleTxt)).setText(((SearchedCourse) model.item).getCourseName());
                } else if (model.item instanceof String) {
                    String item = (String) model.item;
                    // A marker prints the matching not-found text followed by the keyword in
                    // quotes, for example the course text then "yoga". Any other string is shown
                    // as a heading.
                    if (noMeditation.equals(item) || noCourse.equals(item)) {
                        TextView tv = view.findViewById(R.id.tvNoResultFound);
                        if (noCourse.equals(item)) {
                            tv.setText(String.format("%s \"%s\"", getString(R.string.course_not_found), searchtxt));
                        } else {
                            tv.setText(String.format("%s \"%s\"", getString(R.string.meditation_not_found), searchtxt));
                        }
                    } else {
                        ((TextView) view.findViewById(R.id.tvTitle)).setText((String) model.item);
                    }
                }

            }

            @Override
            public void onItemClick(ListModel model, int pos) {
                if (model.item instanceof Meditation) {
                    Meditation meditationsDetail = (Meditation) model.item;
                    // The activity gets the meditation id as text together with the guided flag,
                    // and slides in from the right.
                    Intent intent = new Intent(context, MeditationMusicActivity.class);
                    intent.putExtra("ID", meditationsDetail.getMeditationId().toString());
                    intent.putExtra("isGuidedMeditation", IS_GUIDED);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (model.item instanceof SearchedCourse) {
                    SearchedCourse course = (SearchedCourse) model.item;
                    // The detail screen receives the course id, the guided flag, the search
                    // keyword and the tag SearchResult.
                    Bundle bundile = new Bundle();
                    bundile.putString("TAG", "SearchResult");
                    bundile.putString("ID", course.getCourseId().toString());
                    bundile.putString("IS_GUIDED", IS_GUIDED);
                    bundile.putString("searchKey", searchtxt);
                    CourseDetailFragment fragment = new CourseDetailFragment();
                    fragment.setArguments(bundile);
                    CallFragment.replaceFragment(getFragmentManager(), fragment, R.id.frameLayout, "CourseDetailFragment");
                    HomeActivity.ShowHideNev(true);
                }
            }
        }).setLoadMoreLayoutResId(R.layout.loader_layout);

        // Refresh sets the page back to 0, so the success callback rebuilds the whole list instead
        // of appending to it.
        adapter.getPaginator().enableSwipeRefresh(true);
        adapter.getPaginator().onSwipeRefresh(() -> {
            pageIndex = 0;
            callApi(pageIndex);
        });
        // The page number rises before the request, so after page 0 the first load more asks for
        // page 1, the next for page 2.
        adapter.getPaginator().onLoadMore(() -> callApi(++pageIndex));
    }

    @Override
    public void onSuccessResultResponse(SearchResultModel result) {
        // Page 0 ends the refresh spinner and rebuilds the rows in a fixed order: course heading,
        // course cards or marker, meditation heading, meditation cards or marker.
        if (pageIndex == 0) {
            adapter.getPaginator().notifySwipeRefreshFinished();
            adapter.reloadData(() -> {
                call.hideLoader();
                adapter.addItem(getString(R.string.course_txt), R.layout.title_layout);
                // A null or empty course list gives the noCourse marker row. Courses never turn
                // load more on.
                if (result.getSearchedCourses() != null && result.getSearchedCourses().size() != 0) {
                    adapter.addItems((ArrayList) result.getSearchedCourses(), R.layout.search_course_card_view);

                } else {
                    adapter.addItem(noCourse, R.layout.no_result_layout);
                }
                adapter.addItem(getString(R.string.guided_meditation_txt), R.layout.title_layout);
                if (result.getMeditationsResult() != null && result.getMeditationsResult().getMeditations() != null && !result.getMeditationsResult().getMeditations().isEmpty()) {
                    adapter.addItems((ArrayList) result.getMeditationsResult().getMeditations(), R.layout.search_meditation_card_view);
                    // Only a full page allows another one: 20 meditations enable page 1, while 7
                    // stop paging.
                    adapter.getPaginator().enableLoadMore(result.getMeditationsResult().getMeditations().size() == pageSize);
                } else {
                    adapter.addItem(noMeditation, R.layout.no_result_layout);
                    adapter.getPaginator().enableLoadMore(false);
                }
            });

        } else {
            // Later pages only append meditations. Courses from these responses are ignored. An
            // empty page ends load more.
            adapter.getPaginator().notifyLoadMoreFinished();
            adapter.addData(() -> {
                if (result.getMeditationsResult() != null && result.getMeditationsResult().getMeditations() != null && !result.getMeditationsResult().getMeditations().isEmpty()) {
                    adapter.addItems((ArrayList) result.getMeditationsResult().getMeditations(), R.layout.search_meditation_card_view);
                    adapter.getPaginator().enableLoadMore(result.getMeditationsResult().getMeditations().size() == pageSize);
                } else {
                    adapter.getPaginator().enableLoadMore(false);
                }
            });
        }
    }

    @Override
    public void showDialogForError(String msg) {
        // The loader, swipe and load-more progress end, and a failed page is asked for again on
        // the next scroll.
        Log.e("TAG", "showDialogForError: " + msg);
        call.hideLoader();
        adapter.getPaginator().notifySwipeRefreshFinished();
        // Only later pages step back, so a failed page 3 leaves pageIndex at 2 and the next load
        // more asks for 3 again. A failed page 0 stays at 0.
        if (pageIndex > 0) {
            adapter.getPaginator().notifyLoadMoreFinished();
            pageIndex--;
        }
        Alert.ShowNoOperationAlert(context, msg);
    }


}
