/*
 * Shows the user's favorites and one "continue" item from a paged favorites request, and loads
 * later pages when the favorites list is scrolled to its end. onCreateView binds the views, reads
 * the stored user profile and asks for page 0, unless the shared recall flag is raised; in that
 * case onResume resets paging and asks for it instead. Each response from GetFavoriteCall comes
 * back to onSuccessGetFavorite, which switches the message, continue and favorites sections and
 * appends the page to favoritelist, while errors come back to showDialogForError. PageIndex,
 * LoadMore and isLoading are shared by the scroll listener and these callbacks, so scrolling sends
 * one request at a time and stops once the server's total is reached. Taps from the adapters open
 * the meditation player, the subscribe screen or the course detail fragment.
 */
package com.ZalneRen.Fragments.Favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalneRen.Fragments.ApiCall.GetFavoriteCall;
import com.ZalneRen.Fragments.CourseDetail.CourseDetailFragment;
import com.ZalneRen.Fragments.Favorite.Adapter.ContinueAdapter;
import com.ZalneRen.Fragments.Favorite.Adapter.FavoriteAdapter;
import com.ZalneRen.Fragments.Favorite.Model.ContinueWithMeditation;
import com.ZalneRen.Fragments.Favorite.Model.FavoriteModel;
import com.ZalneRen.Fragments.Favorite.Model.GetFavoriteInput;
import com.ZalneRen.Fragments.Favorite.Model.GetFavoriteSucess;
import com.ZalneRen.R;
import com.ZalneRen.Receiver.CheckConnection;
import com.ZalneRen.Receiver.InternetConnector_Receiver;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.SnackAlter;
import com.ZalneRen.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment implements GetFavoriteCall.Success, ContinueAdapter.OnClick, FavoriteAdapter.OnSelectItem, CheckConnection {

    /**
     * Holds every favorite loaded since the last reset, with pages appended in order; it is handed
     * to the favorites adapter when page 0 arrives.
     */
    public List<FavoriteModel> favoritelist;
    Unbinder unbinder;
    @BindView(R.id.continueList)
    RecyclerView continueList;
    @BindView(R.id.favoritesList)
    RecyclerView favoritesList;
    @BindView(R.id.FavoritesLayout)
    LinearLayout FavoritesLayout;
    @BindView(R.id.ContinueLayout)
    LinearLayout ContinueLayout;
    @BindView(R.id.MessageLay)
    LinearLayout MessageLay;
    @BindView(R.id.nestedView)
    NestedScrollView nestedView;
    @BindView(R.id.guided_MeditationTxt)
    TextView guided_MeditationTxt;
    @BindView(R.id.MyLayout)
    LinearLayout MyLayout;
    @BindView(R.id.parent)
    RelativeLayout parent;
    private List<ContinueWithMeditation> continuelist;
    private Context context;
    private ContinueAdapter adapter;
    private FavoriteAdapter favoriteAdapter;
    private GetFavoriteCall getFavoriteCall;
    /**
     * Zero-based index of the page last requested; it is raised before a scroll request and
     * lowered again if that request fails.
     */
    private int PageIndex = 0;
    /**
     * Becomes true once the number of loaded favorites equals the server's total, and then blocks
     * any more page requests until onResume resets it.
     */
    private boolean LoadMore = false;
    /**
     * Set when a scroll request is sent, and cleared by a non-empty page or by an error on a later
     * page.
     */
    boolean isLoading = false;
    /**
     * Taken from the stored profile in onCreateView and sent with every request.
     */
    private String USERID="";

    private InternetConnector_Receiver receiver;

    private UserProfile userProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.favorite_fragment_screen, container, false);
        context = getContext();
        // Fills the @BindView fields from the inflated layout; the views must be bound before any
        // response arrives, because the callbacks change their visibility.
        unbinder = ButterKnife.bind(this, view);


        // The profile is kept as a field because the four-argument OnClick also reads its
        // subscription flag.
        userProfile = DeclutterPreference.GetUserProfile(context);

        // The fragment registers itself as the listener, so results come back to
        // onSuccessGetFavorite and errors to showDialogForError.
        getFavoriteCall = new GetFavoriteCall(context, this);
         USERID=userProfile.getUserId();
        favoritelist = new ArrayList<>();

        // With Utility.FAVORITE_RECALL raised, onResume loads page 0 instead.
        if (Utility.isInternetConnected(context) && !Utility.FAVORITE_RECALL)
        {
            CallAPI(PageIndex);
        }
        return view;
    }

    /*onResume:Get Favorite list call*/
    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreateView, which skipped its own call while the flag was
        // raised. The flag is cleared after a single attempt, online or not, so an offline resume
        // shows the alert once and does not try again.
        if (Utility.FAVORITE_RECALL) {
            // A new list is used so that page 0 is not appended to stale items, and PageIndex 0
            // makes SetFavoriteData build a new adapter on it.
            favoritelist = new ArrayList<>();
            PageIndex = 0;
            LoadMore = false;
            if (Utility.isInternetConnected(context)) {
                CallAPI(PageIndex);
            } else {
                Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
            }
            Utility.FAVORITE_RECALL = false;
        }
    }

    /*CallAPI: Get user favorite list*/
    private void CallAPI(int index) {
        GetFavoriteInput input = new GetFavoriteInput();
        input.setUserId(USERID);
        // The page index is sent as a string, so for example PageIndex 2 becomes "2".
        input.setPageIndex(index + "");
        input.setPageSize(Utility.PAGE_COUNT);

        getFavoriteCall.callFavoriteApi(input, true);
    }

    /*onSuccessGetFavorite:Get Favorite list success*/
    @Override
    public void onSuccessGetFavorite(GetFavoriteSucess sucess) {
        // The visibility blocks run in order and later ones win. For example, with a continue item
        // and a null list this block shows the message, then the next block hides it again and
        // shows the scroll view with only the continue section.
        if (sucess.getContinueWithMeditation() != null && sucess.getList() != null) {
            MessageLay.setVisibility(View.GONE);
            nestedView.setVisibility(View.VISIBLE);
        } else {
            MessageLay.setVisibility(View.VISIBLE);
            nestedView.setVisibility(View.GONE);
        }


        if (sucess.getContinueWithMeditation() != null) {
            MessageLay.setVisibility(View.GONE);
            nestedView.setVisibility(View.VISIBLE);
            ContinueLayout.setVisibility(View.VISIBLE);

            // MyLayout and the continue section are never shown together: MyLayout appears only
            // when the response has no continue item.
            MyLayout.setVisibility(View.GONE);

        } else {
            MyLayout.setVisibility(View.VISIBLE);
            ContinueLayout.setVisibility(View.GONE);
        }

        if (sucess.getContinueWithMeditation() != null) {
            // The continue list is rebuilt on every response and always holds exactly one item.
            continuelist = new ArrayList<>();
            continuelist.add(sucess.getContinueWithMeditation());
            SetContinueData(continuelist);
        }

        // An empty or null page hides the favorites section only when no earlier page was loaded.
        // isLoading is left true, so scrolling triggers no further requests.
        if (sucess.getList() != null && sucess.getList().size() != 0) {

            isLoading = false;
            favoritelist.addAll(sucess.getList());

            // The count must be a numeric string for parseInt. For example, with a total of "25"
            // and pages of 10, the third page brings the size to 25 and LoadMore turns true.
            if (favoritelist.size() == Integer.parseInt(sucess.getCount())) {
                LoadMore = true;
            }

            SetFavoriteData(favoritelist);
            MessageLay.setVisibility(View.GONE);
            nestedView.setVisibility(View.VISIBLE);
            FavoritesLayout.setVisibility(View.VISIBLE);
        } else if (favoritelist.isEmpty()) {
            FavoritesLayout.setVisibility(View.GONE);
        }

    }

    /*SetContinueData:Set data of countiune list adapter*/
    public void SetContinueData(List<ContinueWithMeditation> list) {
        // A new adapter and a vertical layout manager are made on every call, replacing any
        // earlier ones.
        adapter = new ContinueAdapter(context, list, FavoriteFragment.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        continueList.setLayoutManager(linearLayoutManager);
        continueList.setAdapter(adapter);
        continueList.setHasFixedSize(true);
        continueList.smoothScrollToPosition(0);

    }

    /*SetFavoriteData:Set Data Of Favorite Adapter*/
    public void SetFavoriteData(List<FavoriteModel> list) {
        // The adapter is created only for page 0. Later pages only notify, because the new items
        // were already appended to the list this adapter was given.
        if (PageIndex == 0) {
            favoriteAdapter = new FavoriteAdapter(context, list, FavoriteFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            favoritesList.setLayoutManager(linearLayoutManager);
            favoritesList.setAdapter(favoriteAdapter);
            favoritesList.setHasFixedSize(true);
            favoritesList.smoothScrollToPosition(0);
        } else {
            favoriteAdapter.notifyDataSetChanged();
        }

        // The listener of the previous call is replaced, so one scroll sends one request.
        favoritesList.clearOnScrollListeners();
        favoritesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list is built with a LinearLayoutManager, so this cast holds; the null check
                // covers a list that has no layout manager yet.
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // When the last item becomes fully visible, isLoading is set before the
                    // request so repeated scroll events send only one call. Once LoadMore is true,
                    // or while the device is offline, no page is requested.
                    if (llm != null && llm.findLastCompletelyVisibleItemPosition() == list.size() - 1) {
                        {
                            if (!LoadMore && Utility.isInternetConnected(getContext())) {
                                isLoading = true;
                                // The page is advanced before the call so that showDialogForError
                                // can step it back if the request fails.
                                PageIndex = PageIndex + 1;
                                CallAPI(PageIndex);
                            }
                        }
                    }
                }
            }
        });
    }

    /*showDialogForError:Show error message*/
    @Override
    public void showDialogForError(String message) {
        // A failed later page is asked for again on the next scroll to the end.
        if (isLoading && PageIndex > 0) {
            isLoading = false;
            PageIndex = PageIndex - 1;
        }
        // A failure on page 0 leaves PageIndex and isLoading unchanged and only shows the alert.
        Alert.ShowNoOperationAlert(context, message);
    }

    /*OnClick:Open the meditation player or the course detail*/
    @Override
    public void OnClick(int position, String ID, String Type) {
        // The type match ignores case. Meditations open the player straight away, with no
        // subscription check, unlike the four-argument overload.
        if (Type.equalsIgnoreCase("meditation")) {
            startActivity(new Intent(getActivity(), MeditationMusicActivity.class).putExtra("ID",ID));
            getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        } else {
            // Sets the shared FAVORITE_BOOL flag before the detail screen opens. The detail
            // fragment is added on top of frameLayout, so this fragment stays in the container.
            Utility.FAVORITE_BOOL = true;
            Bundle bundle = new Bundle();
            bundle.putString("TAG", "FAV");
            bundle.putString("ID", ID);

            CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
            courseDetailFragment.setArguments(bundle);
            CallFragment.addFragment(getFragmentManager(), courseDetailFragment, R.id.frameLayout, "CourseDetailFragment");
            HomeActivity.ShowHideNev(true);
        }

    }

    @Override
    public void OnClick(int position, String ID, String Type, String MEDITATION_ID) {
        if (Type.equalsIgnoreCase("meditation")) {


            // The flag must equal "true" exactly, including case; any other value sends the user
            // to the subscribe screen.
            if (userProfile.getIsSubscribed().equals("true")) {

                // The tag extra carries MEDITATION_ID along with the item ID.
                startActivity(new Intent(getActivity(), MeditationMusicActivity.class).putExtra("ID", ID).putExtra("tag",MEDITATION_ID));
            } else {
                startActivity(new Intent(getActivity(), SubscribeActivity.class));
            }

            // The slide transition applies to both the player and the subscribe screen.
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("TAG", "FAV");
            bundle.putString("ID", ID);

            CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
            courseDetailFragment.setArguments(bundle);
            // Unlike the three-argument overload, this replaces the fragment in frameLayout and
            // does not set FAVORITE_BOOL.
            CallFragment.replaceFragment(getFragmentManager(), courseDetailFragment, R.id.frameLayout, "CourseDetailFragment");
            HomeActivity.ShowHideNev(true);
        }
    }

    @Override
    public void IsConnect(boolean isConnected) {
        // Called with the connectivity state; the snackbar is anchored on the root layout.
        if (isConnected) {
            SnackAlter.ConnectedSnack(parent);
        } else {
            SnackAlter.DisconnectedSnack(parent);
        }
    }


}
