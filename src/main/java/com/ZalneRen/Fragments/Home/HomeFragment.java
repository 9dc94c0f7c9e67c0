/*
 * Builds the home screen from five independent server calls: the daily meditation, meditations for
 * the current minute of the day, the first page of newest meditations, courses, and the blog's RSS
 * feed. onCreateView first fills the rows from saved answers, then starts every request; each
 * answer except the daily one is saved and turned into a fresh adapter. All callbacks share the
 * context field as a liveness flag: onDestroyView nulls it and late answers then return early. Any
 * answer or failure stops all four refresh spinners at once.
 */
package com.ZalneRen.Fragments.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.BuildConfig;
import com.ZalneRen.Fragments.CourseDetail.CourseDetailFragment;
import com.ZalneRen.Fragments.GetCoursesModel.CoursesInput;
import com.ZalneRen.Fragments.GetCoursesModel.CoursesResponse;
import com.ZalneRen.Fragments.GetCoursesModel.CoursesSuccess;
import com.ZalneRen.Fragments.GetDailyMeditaion.DailyMeditaionInput;
import com.ZalneRen.Fragments.GetMeditationByTime.GetMeditationByTime;
import com.ZalneRen.Fragments.GetMeditationByTime.TimeByMeditationInput;
import com.ZalneRen.Fragments.HomeAdapter.CoursesAdapter;
import com.ZalneRen.Fragments.HomeAdapter.MeditationArticleAdapter;
import com.ZalneRen.Fragments.HomeAdapter.NewestAdapter;
import com.ZalneRen.Fragments.HomeAdapter.RandomMeditationAdapter;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationInput;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationSuccess;
import com.ZalneRen.R;
import com.ZalneRen.Swip.HorizontalSwipeRefreshLayout;
import com.ZalneRen.activities.DailyMeditationPlayMusic.DailyMeditationMusicActivity;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.Register.Model.MeditationArticleModel;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.activities.WebLoader.WebAppActivity;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home feed: a greeting, the daily meditation, meditations for this time of day, the newest
 * meditations, courses and blog articles. Each part is cached in the preferences and shown from
 * there first; pulling down reloads the feed from the server.
 */
public class HomeFragment extends Fragment implements GetMeditationByTime.Success, NewestAdapter.OnItemClick,
        RandomMeditationAdapter.OnItemClickRandom, CoursesAdapter.OnItemClick, MeditationArticleAdapter.OnArtileClick {

    RecyclerView newestMeditationList;
    RecyclerView randomList;
    RecyclerView MeditationArticleList;
    ProgressBar prgressbar;
    SwipeRefreshLayout swiperefresh;
    LinearLayout Layout;
    LinearLayout CourseLayout;
    ProgressBar Courseprgressbar;
    RecyclerView newCoursesList;
    ImageView DailyThumbnilImage;
    TextView DailyTitleTxt;
    ProgressBar DailyProgress;
    RelativeLayout DailyLayoutView;
    TextView tvname;
    NestedScrollView nestedScrolled;
    ImageView styleImage;
    CardView dailyCardView;
    TextView dailyGuidedTxt;
    TextView headerTxt;
    RelativeLayout parent;
    TextView tvShowWishes;
    /**
     * One sideways-list refresh layout per horizontal row; each reloads only its own row (time of
     * day, newest, courses).
     */
    HorizontalSwipeRefreshLayout mHorizontalSwipeRefreshLayout;
    HorizontalSwipeRefreshLayout mHorizontalSwipeMeditation;
    HorizontalSwipeRefreshLayout mHorizontalSwipeCourse;

    /**
     * Null before onCreateView and after onDestroyView; callbacks test it before touching views.
     */
    private Context context;
    private Unbinder unbinder;
    private UserProfile userProfile;
    private APIInterface apiInterface;
    /**
     * Filled only by a daily answer that has a DailyMeditation object; until then submit ignores
     * taps on the daily card.
     */
    private String dailyMeditationId, dailyMeditationLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        userProfile = DeclutterPreference.GetUserProfile(context);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        tvname.setText(userProfile.getName());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 greet morning, 12 to 16 afternoon, 17 to 23 evening; for example 16:59
        // gives hour 16, so afternoon.
        tvShowWishes.setText(hour < 12 ? "Good morning" : hour < 17 ? "Good afternoon" : "Good evening");
        headerTxt.setText("Newest meditations");
        for (RecyclerView list : new RecyclerView[]{randomList, newestMeditationList, newCoursesList}) {
            list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
        MeditationArticleList.setLayoutManager(new LinearLayoutManager(context));
        // Saved answers are shown before any request starts, so the rows have content at once and
        // are replaced when fresh answers arrive.
        showCache();
        swiperefresh.setOnRefreshListener(this::loadFeed);
        mHorizontalSwipeRefreshLayout.setOnRefreshListener(this::loadTimeOfDay);
        mHorizontalSwipeMeditation.setOnRefreshListener(this::loadNewest);
        mHorizontalSwipeCourse.setOnRefreshListener(this::loadCourses);
        loadFeed();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing context is what the callbacks check; without it a late answer would touch views
        // that have been unbound.
        context = null;
    }

    /**
     * The daily card has no cache and stays on its spinner until loadDaily answers; each saved
     * part is shown only if present.
     */
    private void showCache() {
        GetMeditationSuccess byTime = DeclutterPreference.GetBYTimeMeditation(context);
        if (byTime != null) showTimeOfDay(byTime);
        GetMeditationSuccess newest = DeclutterPreference.GetMediation(context);
        if (newest != null) showNewest(newest);
        CoursesSuccess courses = DeclutterPreference.GetCourse(context);
        if (courses != null) showCourses(courses);
        String rss = DeclutterPreference.GetRSS(context);
        if (!rss.isEmpty()) showArticles(rss);
    }

    /**
     * The five requests run in parallel with no ordering, and whichever answers first also ends
     * the pull-down spinner.
     */
    private void loadFeed() {
        loadDaily();
        loadTimeOfDay();
        loadNewest();
        loadCourses();
        loadArticles();
    }

    private String token() {
        return DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context);
    }

    /**
     * Calls back with the body of a successful answer; any failure only stops the refresh spinners.
     */
    private void enqueue(Call<ResponseBody> call, BodyListener listener) {
        // Retrofit calls back on the main thread, so the listener may touch views. A non-2xx
        // status is dropped silently and a body that fails to read or parse is only logged; in
        // both cases just the spinners stop and the row progress bars stay as they were.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (context == null) return;
                stopRefreshing();
                try {
                    if (response.isSuccessful()) {
                        listener.onBody(response.body().string());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (context == null) return;
                stopRefreshing();
                // Only a transport failure hides the three progress bars here; rows already filled
                // from cache keep their content.
                prgressbar.setVisibility(View.GONE);
                Courseprgressbar.setVisibility(View.GONE);
                DailyProgress.setVisibility(View.GONE);
            }
        });
    }

    private interface BodyListener {
        /**
         * Declared to throw JSONException so the lambdas can use JSONObject getters directly;
         * enqueue catches it.
         */
        void onBody(String body) throws JSONException;
    }

    private void stopRefreshing() {
        swiperefresh.setRefreshing(false);
        mHorizontalSwipeRefreshLayout.setRefreshing(false);
        mHorizontalSwipeMeditation.setRefreshing(false);
        mHorizontalSwipeCourse.setRefreshing(false);
    }

    private void loadDaily() {
        DailyMeditaionInput input = new DailyMeditaionInput();
        input.setUserId(userProfile.getUserId());
        // Locale.US keeps ASCII digits in the date whatever the device language is.
        input.setTodaysDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        enqueue(apiInterface.GetDailyMeditationAPI(token(), input), body -> {
            // optJSONObject gives null both for a missing key and for a non-object value, and
            // either hides the card; a missing DailyMeditationId, MeditationId or MeditationName
            // makes getString throw after the card is shown, and enqueue only logs it.
            JSONObject daily = new JSONObject(body).optJSONObject("DailyMeditation");
            DailyProgress.setVisibility(View.GONE);
            if (daily == null) {
                dailyCardView.setVisibility(View.GONE);
                return;
            }
            dailyCardView.setVisibility(View.VISIBLE);
            dailyMeditationId = daily.getString("DailyMeditationId");
            dailyMeditationLink = daily.getString("MeditationId");
            DailyTitleTxt.setText(daily.getString("MeditationName"));
            // Only the exact lowercase "true" shows the guided label.
            dailyGuidedTxt.setText("true".equals(daily.optString("IsGuided")) ? R.string.guided_meditation_txt : R.string.unguided_meditation_txt);
            Glide.with(context).load(daily.optString("MeditationImage")).into(DailyThumbnilImage);
        });
    }

    private void loadTimeOfDay() {
        TimeByMeditationInput input = new TimeByMeditationInput();
        input.setUserId(userProfile.getUserId());
        Calendar now = Calendar.getInstance();
        // Minutes since local midnight: at 14:35 this sends 14 * 60 + 35 = 875 as the string
        // "875".
        input.setOffsetMinutes(String.valueOf(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)));
        // The answer comes back through onSuccessTimeByMeditationResponse or showDialogForError,
        // not through enqueue.
        new GetMeditationByTime(context, this).callTimeByMeditation(input, false);
    }

    @Override
    public void onSuccessTimeByMeditationResponse(GetMeditationSuccess response) {
        if (context == null) return;
        stopRefreshing();
        // This row saves the parsed answer re-encoded with Gson, while the other rows save the raw
        // body.
        DeclutterPreference.saveInfo(Utility.HOME_TIMEBYMEDITATION, new Gson().toJson(response), context);
        showTimeOfDay(response);
    }

    @Override
    public void showDialogForError(String error) {
        // The error text is not shown; the row keeps whatever it displayed.
        if (context != null) stopRefreshing();
    }

    private void showTimeOfDay(GetMeditationSuccess response) {
        randomList.setAdapter(new RandomMeditationAdapter(context, listOf(response.getMeditations()), this));
    }

    private void loadNewest() {
        GetMeditationInput input = new GetMeditationInput();
        // Always asks for page "0" with 8 items.
        input.setPageIndex("0");
        input.setPageSize("8");
        input.setUserId(userProfile.getUserId());
        enqueue(apiInterface.getMeditationApi(token(), input), body -> {
            // The raw body is saved before parsing, exactly as the server sent it.
            DeclutterPreference.saveInfo(Utility.HOME_MEDITATION, body, context);
            showNewest(new Gson().fromJson(body, GetMeditationSuccess.class));
        });
    }

    private void showNewest(GetMeditationSuccess response) {
        // Also hidden when the row comes from cache, so the spinner is gone before the network
        // answers.
        prgressbar.setVisibility(View.GONE);
        newestMeditationList.setAdapter(new NewestAdapter(context, listOf(response.getMeditations()), this));
    }

    private void loadCourses() {
        CoursesInput input = new CoursesInput();
        input.setUserId(userProfile.getUserId());
        enqueue(apiInterface.GetCoursesAPI(token(), input), body -> {
            DeclutterPreference.saveInfo(Utility.HOME_COURSE, body, context);
            showCourses(new Gson().fromJson(body, CoursesSuccess.class));
        });
    }

    private void showCourses(CoursesSuccess response) {
        Courseprgressbar.setVisibility(View.GONE);
        List<CoursesResponse> courses = listOf(response.getCourses());
        // An empty or missing course list hides the whole course section; a later non-empty answer
        // shows it again.
        CourseLayout.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
        newCoursesList.setAdapter(new CoursesAdapter(context, courses, this));
    }

    /**
     * The blog feed is served beside the backend, at "blog/rss" under its address.
     */
    private void loadArticles() {
        // A JVM system property "server.url" overrides the build's SERVER_URL. The strings are
        // joined as they are, so the base must end with "/": a base ending in "/api/" gives
        // ".../api/blog/rss".
        String feedUrl = System.getProperty("server.url", BuildConfig.SERVER_URL) + "blog/rss";
        enqueue(apiInterface.GetRssBlogApi(feedUrl), body -> {
            // Raw XML is cached, so it is parsed again each time the rows are built from cache.
            DeclutterPreference.saveInfo(Utility.RSS_FEED, body, context);
            showArticles(body);
        });
    }

    private void showArticles(String rss) {
        MeditationArticleList.setAdapter(new MeditationArticleAdapter(context, parseFeed(rss), this));
    }

    /**
     * The items of an RSS feed, with their title, description and link.
     */
    static List<MeditationArticleModel> parseFeed(String rss) {
        List<MeditationArticleModel> items = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(rss));
            MeditationArticleModel item = null;
            // Fields are read only inside an open item: the channel's own title and link come
            // before any item, while item is still null, and are ignored. An item is added at its
            // closing tag, so an unclosed last item is dropped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    item = new MeditationArticleModel();
                } else if (event == XmlPullParser.START_TAG && item != null) {
                    String name = parser.getName();
                    // nextText reads the element's text and moves to its end tag; an element with
                    // child tags inside makes it throw, which ends the parse.
                    if ("title".equals(name)) item.setTitle(parser.nextText());
                    else if ("description".equals(name)) item.setDescription(parser.nextText());
                    else if ("link".equals(name)) item.setLink(parser.nextText());
                } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName()) && item != null) {
                    items.add(item);
                    item = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On malformed XML the items completed so far are still returned; a feed breaking
            // inside its third item yields two.
            e.printStackTrace();
        }
        return items;
    }

    private static <T> List<T> listOf(List<T> list) {
        // Returns the given list itself, not a copy, and a new empty list for null.
        return list == null ? new ArrayList<>() : list;
    }

    public void submit(View view) {
        // Taps count only on the daily card and only after loadDaily has stored a meditation id.
        if (view.getId() == R.id.DailyLayoutView && dailyMeditationLink != null) {
            startActivity(new Intent(getActivity(), DailyMeditationMusicActivity.class)
                    .putExtra("ID", dailyMeditationLink).putExtra("DailyMeditationId", dailyMeditationId));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Meditations for subscribers open the player only for a subscribed user, as in course detail.
     */
    private void openMeditation(GetMeditationResponse meditation) {
        // Only the exact string "true" counts as subscribed; null or "True" sends a
        // subscriber-only meditation to the subscribe screen.
        if (meditation.isForActiveSubscribers() && !"true".equals(userProfile.getIsSubscribed())) {
            startActivity(new Intent(getActivity(), SubscribeActivity.class));
        } else {
            startActivity(new Intent(getActivity(), MeditationMusicActivity.class).putExtra("ID", meditation.getMeditationId()));
        }
        // The slide transition applies to both destinations.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void ItemClick(int position, GetMeditationResponse list) {
        openMeditation(list);
    }

    @Override
    public void ItemClickRandom(int position, GetMeditationResponse random) {
        openMeditation(random);
    }

    @Override
    public void CourseItemClick(int position, CoursesResponse course) {
        Bundle bundle = new Bundle();
        // TAG and IS_GUIDED travel as strings; IS_GUIDED is the course's own flag text, possibly
        // null.
        bundle.putString("TAG", "HOME");
        bundle.putString("ID", course.getCourseId());
        bundle.putString("IS_GUIDED", course.getIsGuided());
        Fragment fragment = new CourseDetailFragment();
        fragment.setArguments(bundle);
        CallFragment.replaceFragment(getFragmentManager(), fragment, R.id.frameLayout, "CourseDetailFragment");
        HomeActivity.ShowHideNev(true);
    }

    @Override
    public void ClickItem(String link) {
        // link is the item's RSS link text, null if the item had none.
        startActivity(new Intent(getActivity(), WebAppActivity.class).putExtra("URL", link).putExtra("Title", "Blog"));
    }
}
