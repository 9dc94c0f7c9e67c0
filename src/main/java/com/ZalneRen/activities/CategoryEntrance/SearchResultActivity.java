/*
 * Shows search results for the keyword passed in the launching intent as one scrolling list with a
 * course section and a guided-meditation section. onCreate reads the keyword and the stored user
 * profile, then asks SearchResultCall for page 0. The answer comes back to
 * onSuccessResultResponse, or to showDialogForError on failure. The pageIndex field is shared by
 * the request side (callApi, swipe refresh, load more) and the response side, which uses it to
 * choose between rebuilding the whole list and appending a page. Courses are read only from the
 * page-0 response, and only meditations page.
 */
package com.ZalneRen.activities.CategoryEntrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.Fragments.ApiCall.SearchResultCall;
import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.ZalneRen.R;
import com.ZalneRen.activities.CategoryEntrance.model.Meditation;
import com.ZalneRen.activities.CategoryEntrance.model.SearchResultModel;
import com.ZalneRen.activities.CategoryEntrance.model.SearchedCourse;
import com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter.ListModel;
import com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter.RecyclerListAdapter;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Network answers arrive through SearchResultCall.Success. The rows themselves are built by the
 * anonymous RecyclerListAdapter set up in intialiseAdaptor.
 */
public class SearchResultActivity extends BaseActivity implements SearchResultCall.Success, SearchCourseAdapter.OnClick, SearchMeditationAdapter.OnSelectItem {

    private Context context;
    /**
     * Created in onCreate after the adapter, with this activity as the target for results and
     * errors. It also shows and hides the loader.
     */
    private SearchResultCall call;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    /**
     * Keyword from the intent extra "key". It is sent with every page request and shown in quotes
     * in the title and in both no-result messages.
     */
    private String searchtxt;
    @BindView(R.id.courseRecyclerview)
    RecyclerView courseRecyclerview;
    /**
     * Decoded from the saved profile JSON in onCreate. Only its user id is used, once in each
     * request.
     */
    private UserProfile userProfile;
    private final ArrayList<Meditation> meditationList = new ArrayList<>();
    private final ArrayList<SearchedCourse> courseList = new ArrayList<>();
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private RecyclerListAdapter adapter;
    /**
     * Zero-based page last requested. A value of 0 means a fresh search whose response replaces
     * the list, and higher values mean a meditation page to append.
     */
    private int pageIndex = 0;
    /**
     * Meditations per page. A response with exactly this many meditations keeps load-more enabled.
     */
    private final int pageSize = 10;
    // Placeholder items shown in the list when a section has no results
    private String noCourse = "NoCourse";
    private String noMeditation = "noMeditation";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The adapter is built before the first request so that the response has something to
        // fill.
        intialiseAdaptor();
        call = new SearchResultCall(context, this);

        searchtxt = getIntent().getStringExtra("key");
        Log.e("TAG", "onCreate: " + searchtxt);
        tvtitle.setText("\"" + searchtxt + "\"");
        // The profile is stored as JSON under Utility.USER_PROFILE and decoded with Gson each time
        // the screen opens.
        userProfile = new Gson().fromJson(DeclutterPreference.getInfo(Utility.USER_PROFILE, context), UserProfile.class);
        // The loader is hidden again either when page 0 is rebuilt or in showDialogForError.
        call.showLoader();
        callApi(pageIndex);
    }

    /**
     * Packs one page request and hands it to SearchResultCall. The parameter shadows the field, so
     * callers pass the page they have already stored in pageIndex.
     */
    private void callApi(int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        map.put("SearchKeyword", searchtxt);
        map.put("UserId", userProfile.getUserId());
        call.searchList(map);
    }

    /**
     * Wired to the back arrow by the view binding, and acts like the system back key.
     */
    @OnClick(R.id.backImage)
    public void submit(View view) {
        onBackPressed();
    }

    private void intialiseAdaptor() {
        // Each row holds a ListModel whose item is a Meditation, a SearchedCourse or a String. A
        // String is either a section title or one of the two no-result markers, told apart by
        // equality with noCourse and noMeditation.
        adapter = new RecyclerListAdapter(courseRecyclerview, swipeLayout) {
            @Override
            public void onBindData(ListModel listModel, int position, View itemView) {
                // Each item type looks up its own view id. That id must exist in the row layout
                // passed with the item to addItem or addItems.
                if (listModel.item instanceof Meditation) {
                    TextView tv = itemView.findViewById(R.id.titleTxt);
                    tv.setText(((Meditation) listModel.item).getMeditationName());
                } else if (listModel.item instanceof SearchedCourse) {
                    TextView tv = itemView.findViewById(R.id.searcttitleTxt);
                    tv.setText(((SearchedCourse) listModel.item).getCourseName());
                } else if (listModel.item instanceof String) {
                    String item = (String) listModel.item;
                    if (noMeditation.equals(item) || noCourse.equals(item)) {
                        TextView tvNoResultFound = itemView.findViewById(R.id.tvNoResultFound);
                        // The message is the resource text followed by the keyword in quotes. For
                        // keyword yoga, the course row reads the course_not_found text and then
                        // "yoga".
                        if (noCourse.equals(item)) {
                            tvNoResultFound
                                    .setText(String.format("%s\"%s\"", getString(R.string.course_not_found), searchtxt));
                        } else {
                            tvNoResultFound
                                    .setText(String.format("%s\"%s\"", getString(R.string.meditation_not_found),
                                            searchtxt));
                        }
                    } else {
                        TextView tv = itemView.findViewById(R.id.tvTitle);
                        tv.setText((String) listModel.item);
                    }
                }
            }

            @Override
            public void onItemClick(ListModel listModel, int positionn) {
                // Only meditations open a new screen, with the id sent as the string extra "ID"
                // and the guided flag set to true. Titles and no-result rows do nothing on tap.
                if (listModel.item instanceof Meditation) {
                    Meditation pageItem = (Meditation) listModel.item;
                    Intent intent = new Intent(SearchResultActivity.this, MeditationMusicActivity.class);
                    intent.putExtra("ID", pageItem.getMeditationId().toString());
                    intent.putExtra("isGuidedMeditation", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (listModel.item instanceof SearchedCourse) {
                    SearchedCourse pageItem = (SearchedCourse) listModel.item;
                    // A course tap shows only a short toast with the course name.
                    Toast.makeText(context, "SearchedCourse name: " + pageItem.getCourseName(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        };
        adapter.getPaginator().enableSwipeRefresh(true);
        // Pull-to-refresh restarts at page 0, which the response handler treats as a full rebuild
        // of both sections.
        adapter.getPaginator().onSwipeRefresh(() -> {
            pageIndex = 0;
            callApi(pageIndex);
        });
        // The index is raised before the request, and lowered again when the request fails.
        adapter.getPaginator().onLoadMore(() -> callApi(++pageIndex));
    }

    /**
     * On page 0 the list is rebuilt in order: course title, then the courses or their no-result
     * row, then the meditation title, then the meditations or theirs. Later pages append
     * meditations after the last row.
     */
    @Override
    public void onSuccessResultResponse(SearchResultModel response) {
        // The branch depends on the pageIndex field at response time. The paginator starts no
        // refresh while a page loads and no page while refreshing, so that is the page requested.
        if (pageIndex == 0) {
            // Refresh progress is ended for every page-0 answer, including the first load, where
            // no refresh was running.
            adapter.getPaginator().notifySwipeRefreshFinished();
            adapter.reloadData(() -> {
                call.hideLoader();
                adapter.addItem(getString(R.string.course_txt), R.layout.title_layout);
                if (response.getSearchedCourses() == null || response.getSearchedCourses().size() == 0) {
                    adapter.addItem(noCourse, R.layout.no_result_layout);
                } else {
                    // The raw ArrayList cast lets typed model lists go to addItems. It holds
                    // because Gson builds an ArrayList for a List field by default.
                    adapter.addItems((ArrayList) response.getSearchedCourses(),
                            R.layout.search_course_card_view);
                }
                adapter.addItem(getString(R.string.guided_meditation_txt), R.layout.title_layout);
                if (response.getMeditationsResult() == null ||
                        response.getMeditationsResult().getMeditations() == null ||
                        response.getMeditationsResult().getMeditations().isEmpty()) {
                    adapter.addItem(noMeditation, R.layout.no_result_layout);
                    // No meditations on page 0 means no further page is ever requested for this
                    // search.
                    adapter.getPaginator().enableLoadMore(false);
                } else {
                    adapter.addItems((ArrayList) response.getMeditationsResult().getMeditations(),
                            R.layout.search_meditation_card_view);
                    // Load-more stays on only when a full page came back. For example, 10 results
                    // may have more after them, while 7 end the list. An empty meditations section
                    // ends it too.
                    adapter.getPaginator().enableLoadMore(response.getMeditationsResult().getMeditations().size() == pageSize);
                }
            });
        } else {
            // Only meditations are read from later pages, so any courses in them are ignored.
            adapter.getPaginator().notifyLoadMoreFinished();
            adapter.addData(() -> {
                // An empty later page adds nothing and ends load-more.
                if (response.getMeditationsResult() != null &&
                        response.getMeditationsResult().getMeditations() != null &&
                        !response.getMeditationsResult().getMeditations().isEmpty()) {
                    adapter.addItems((ArrayList) response.getMeditationsResult().getMeditations(),
                            R.layout.search_meditation_card_view);
                    adapter.getPaginator()
                            .enableLoadMore(response.getMeditationsResult().getMeditations().size() == pageSize);
                } else {
                    adapter.getPaginator().enableLoadMore(false);
                }
            });
        }
    }

    @Override
    public void showDialogForError(String title) {
        // The loader, swipe and load-more progress end, and a failed page is asked for again on
        // the next scroll.
        call.hideLoader();
        adapter.getPaginator().notifySwipeRefreshFinished();
        if (pageIndex > 0) {
            adapter.getPaginator().notifyLoadMoreFinished();
            // Example: a failed load of page 2 drops pageIndex back to 1, so the next load-more
            // asks for page 2 again. A failed page 0 keeps pageIndex at 0.
            pageIndex--;
        }
        Alert.ShowNoOperationAlert(context, title);
    }

    @Override
    public void OnClick(int pos, Meditations meditations) {
    }

    @Override
    public void OnCourseClick(SearchedCourse meditations) {

    }

}
