/*
 * Hosts the main screen, where a bottom navigation bar switches between the home, categories,
 * favorites and profile fragments in one frame, each swapped in through CallFragment under a fixed
 * string tag. onCreate must assign the static navigation and shadow views before anything calls
 * ShowHideNev; it then shows the home fragment, registers a connectivity receiver that onDestroy
 * removes, and sends the stored user to Mailchimp. A back press is resolved by finding which
 * tagged fragment is visible, then either stepping back to a parent list or arming a two-press
 * exit. Connectivity reports arrive through IsConnect, and billing readiness is relayed from a
 * PurchaseHelper to whichever PurchaseHistory is registered.
 */
package com.ZalneRen.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZalneRen.Fragments.CategoriesInfo.CategoryInfoFragment;
import com.ZalneRen.Fragments.CategoriesInfo.SearchResultFragment;
import com.ZalneRen.Fragments.Favorite.FavoriteFragment;
import com.ZalneRen.Fragments.GetCategories.GetCategoriesFragment;
import com.ZalneRen.Fragments.Home.HomeFragment;
import com.ZalneRen.Fragments.Setting.ProfileFragment;
import com.ZalneRen.R;
import com.ZalneRen.Receiver.CheckConnection;
import com.ZalneRen.Receiver.GetIntentFilter;
import com.ZalneRen.Receiver.InternetConnector_Receiver;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.OfflineMode.OfflineModeActivity;
import com.ZalneRen.activities.Subscribe.PurchaseHelper;
import com.ZalneRen.utils.CallFragment;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.SnackAlter;
import com.ZalneRen.utils.Utility;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.mailchimp.sdk.api.model.Contact;
import com.mailchimp.sdk.api.model.ContactStatus;
import com.mailchimp.sdk.core.MailchimpSdkConfiguration;
import com.mailchimp.sdk.main.Mailchimp;

import java.util.List;

public class HomeActivity extends AppCompatActivity implements CheckConnection {
    private static final String TAG = "HomeActivity";
    /**
     * These are static so fragments and ShowHideNev can reach them without an activity reference,
     * and each onCreate overwrites them with the newest instance's views.
     */
    public static BottomNavigationView navigationView;
    public static ImageView shadowImag;
    public static FrameLayout frameLayout;
    /**
     * Holds this activity, assigned in onCreate, and is used as the Context for preferences,
     * Mailchimp and IsConnect.
     */
    public static Context context;
    /**
     * Set from the IS_GUIDED extra whenever onActivityResult receives result code 101.
     */
    String IS_GUIDED = "";
    private static final int THREE_MONTH = 91;
    String email;
    @BindView(R.id.parent)
    RelativeLayout parent;
    private InternetConnector_Receiver receiver;
    private UserProfile userProfile;
    private PurchaseHelper purchaseHelper;
    /**
     * The single callback told when the billing service is connected; it stays null until
     * setPurchaseHistory is called.
     */
    private PurchaseHistory purchaseHistory;

    /**
     * Each recognised item follows the same steps: look up its tag, build and swap in a fresh
     * fragment only when CallFragment.GetReturnFragment reports false, keep the bar shown, and
     * return true so the tapped item is drawn as selected.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener Nevlistener = item -> {
        switch (item.getItemId()) {
            case R.id.categoriesID:
                if (!CallFragment.GetReturnFragment("GetCategoriesFragment", getSupportFragmentManager())) {
                    GetCategoriesFragment fragment = new GetCategoriesFragment();
                    Bundle bundle = new Bundle();
                    CallFragment.replaceFragment(getSupportFragmentManager(), fragment, R.id.frameLayout, "GetCategoriesFragment");
                    ShowHideNev(false);
                }
                return true;
            case R.id.favoriteID:
                if (!CallFragment.GetReturnFragment("FavoriteFragment", getSupportFragmentManager())) {
                    FavoriteFragment favnavigationView = new FavoriteFragment();
                    CallFragment.replaceFragment(getSupportFragmentManager(), favnavigationView, R.id.frameLayout, "FavoriteFragment");
                    ShowHideNev(false);
                }

                return true;
            case R.id.homeID:
                if (!CallFragment.GetReturnFragment("HomeFragment", getSupportFragmentManager())) {
                    HomeFragment homeFragment = new HomeFragment();
                    CallFragment.replaceFragment(getSupportFragmentManager(), homeFragment, R.id.frameLayout, "HomeFragment");
                    ShowHideNev(false);
                }
                return true;
            case R.id.profileID:
                if (!CallFragment.GetReturnFragment("ProfileFragment", getSupportFragmentManager())) {
                    ProfileFragment profileFragment = new ProfileFragment();
                    CallFragment.replaceFragment(getSupportFragmentManager(), profileFragment, R.id.frameLayout, "ProfileFragment");
                    ShowHideNev(false);
                }
                return true;
        }
        // Any other item id returns false, so BottomNavigationView keeps the previous item
        // selected.
        return false;
    };
    /**
     * Armed by the first back press on a top-level tab and cleared by a Handler 2000 ms later; a
     * second press inside that window ends the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Passing true hides both the bar and its shadow with GONE, and passing false makes both
     * visible. It dereferences the static views, so it only works after onCreate has assigned
     * them.
     */
    public static void ShowHideNev(boolean isVisisble) {
        if (isVisisble) {
            navigationView.setVisibility(View.GONE);
            shadowImag.setVisibility(View.GONE);
        } else {
            shadowImag.setVisibility(View.VISIBLE);
            navigationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_activity);
        context = HomeActivity.this;
        // Binding fills the annotated parent field from the inflated layout, so it must come after
        // setContentView.
        ButterKnife.bind(HomeActivity.this);
        DeclutterPreference.saveInfo("isFreshLaunch", "true", context);
        // These must be set before CallHomeFragment below, because it calls ShowHideNev, which
        // reads both static fields.
        navigationView = findViewById(R.id.navigationView);
        shadowImag = findViewById(R.id.shadowImag);
        userProfile = DeclutterPreference.GetUserProfile(context);
        // The listener built here forwards the billing connection to purchaseHistory, which is
        // still null at this point, so setPurchaseHistory later covers the case where the service
        // connected first.
        purchaseHelper = new PurchaseHelper(HomeActivity.this, getPurchaseHelperListener());
        CallHomeFragment();
        receiver = new InternetConnector_Receiver(this);
        // The receiver reports back through IsConnect, since this activity is passed to it as the
        // CheckConnection. It is unregistered in onDestroy.
        this.registerReceiver(receiver,
                GetIntentFilter.GetFilters(new IntentFilter()));
        navigationView.setOnNavigationItemSelectedListener(Nevlistener);
        // Resize the bottom navigation icons; the second item gets a wider icon
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            // applyDimension multiplies dips by the display density and the cast truncates; on a
            // density of 2.0, 28 dp becomes 56 px and 20 dp becomes 40 px.
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
            layoutParams.height = iconHeight;
            // Every icon gets a 28 dp height, but only the item at index 1 gets a 28 dp width; the
            // rest are 20 dp wide.
            if (i == 1) {
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
            } else {
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics);
            }
            iconView.setLayoutParams(layoutParams);
        }
        // Adds one to the stored prompt counter on every activity creation, including recreation
        // after a configuration change.
        int prompt_count = DeclutterPreference.getInt(Utility.PROMPT_COUNT, context) + 1;
        DeclutterPreference.saveInt(Utility.PROMPT_COUNT, prompt_count, context);
        setUpMailChimp();
    }

    private PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int responseCode) {
                // Only the connection event is forwarded, and only when a PurchaseHistory is
                // registered; the other callbacks do nothing apart from logging the history count.
                if (purchaseHistory != null)
                    purchaseHistory.onServiceConnected();
            }

            @Override
            public void onSkuQuerySubResponse(List<SkuDetails> skuDetailsList) {

            }

            @Override
            public void onSkuQueryInAppResponse(List<SkuDetails> skuDetailsList) {

            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

            }

            @Override
            public void onPurchaseHistoryResponse(List<Purchase> purchaseList) {
                // A null list is logged as 0 purchases instead of throwing.
                Log.e(TAG, "onPurchaseHistoryResponse: " + (purchaseList == null ? 0 : purchaseList.size()) + " purchases");
            }

            @Override
            public void onError(int error) {

            }

            @Override
            public void emptyList(int responseCode, String billingMessage) {

            }
        };

    }

    /**
     * Initialises the SDK and then creates or updates a subscribed contact keyed by the stored
     * profile's email, with the name in the FNAME merge field.
     */
    private void setUpMailChimp() {
        Mailchimp.initialize(new MailchimpSdkConfiguration.Builder(context, "YOUR_MAILCHIMP_SDK_KEY")
                .isDebugModeEnabled(false)
                .isAutoTaggingEnabled(true)
                .build());
        String json = DeclutterPreference.getInfo(Utility.USER_PROFILE, context);
        // Gson returns null for a null JSON string, so a missing stored profile makes the
        // following getEmail call throw.
        UserProfile profile = new Gson().fromJson(json, UserProfile.class);
        Contact contact;
        email = profile.getEmail();
        contact = new Contact.Builder(email)
                .setMergeField("FNAME", profile.getName())
                .setContactStatus(ContactStatus.SUBSCRIBED)
                .build();
        Mailchimp.sharedInstance().createOrUpdateContact(contact);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Always replaces the frame with a new HomeFragment, whatever is showing, and keeps the bar
     * visible.
     */
    public void CallHomeFragment() {
        HomeFragment homeFragment = new HomeFragment();
        CallFragment.replaceFragment(getSupportFragmentManager(), homeFragment, R.id.frameLayout, "HomeFragment");
        ShowHideNev(false);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registerReceiver in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Each tagged fragment is checked in turn with separate if blocks and no early return, so the
     * handling depends on which fragment is added and visible when that check runs.
     * super.onBackPressed is never called, so the default back behaviour never applies.
     */
    @Override
    public void onBackPressed() {
        Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (homeFragment != null && homeFragment.isAdded() && homeFragment.isVisible()) {
            // The second press within 2000 ms sends the task to the background and then ends the
            // process.
            if (doubleBackToExitPressedOnce) {
                this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(HomeActivity.this, getResources().getString(R.string.double_press_to_back), Toast.LENGTH_SHORT).show();
            // The reset is posted to a Handler created on the main thread, so it runs on the same
            // thread that reads the flag.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }

        Fragment infofragment = getSupportFragmentManager().findFragmentByTag("CategoryInfoFragment");
        if (infofragment != null && infofragment.isAdded() && infofragment.isVisible()) {
            // The category detail is popped inclusively and replaced with the category list
            // instead of exiting.
            getSupportFragmentManager().popBackStack("CategoryInfoFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ShowHideNev(false);
            GetCategoriesFragment getCategoriesFragment = new GetCategoriesFragment();
            CallFragment.replaceFragment(getSupportFragmentManager(), getCategoriesFragment, R.id.frameLayout, "GetCategoriesFragment");
            ShowHideNev(false);
        }

        Fragment resultFragment = getSupportFragmentManager().findFragmentByTag("SearchResultfragment");
        if (resultFragment != null && resultFragment.isAdded() && resultFragment.isVisible()) {
            getSupportFragmentManager().popBackStack("SearchResultfragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ShowHideNev(false);
            GetCategoriesFragment getCategoriesFragment = new GetCategoriesFragment();
            CallFragment.replaceFragment(getSupportFragmentManager(), getCategoriesFragment, R.id.frameLayout, "GetCategoriesFragment");
        }


        // For course details, the screen to return to comes from the FRAGMENT_TAG preference:
        // HOME, INFO, FAV or SearchResult; any other value leaves the back press with no effect
        // here.
        Fragment courseDetailFragment = getSupportFragmentManager().findFragmentByTag("CourseDetailFragment");
        if (courseDetailFragment != null && courseDetailFragment.isAdded() && courseDetailFragment.isVisible()) {
            if (DeclutterPreference.getInfo("FRAGMENT_TAG", context).equals("HOME")) {
                CallHomeFragment();
            } else if (DeclutterPreference.getInfo("FRAGMENT_TAG", context).equals("INFO")) {
                // The category info screen is rebuilt from the ID, NAME and IS_GUIDED values kept
                // in preferences, because this activity has no other record of them.
                Bundle bundle = new Bundle();
                bundle.putString("ID", DeclutterPreference.getInfo("ID", context));
                bundle.putString("NAME", DeclutterPreference.getInfo("NAME", context));
                bundle.putString("IS_GUIDED", DeclutterPreference.getInfo("IS_GUIDED", context));
                CategoryInfoFragment fragment = new CategoryInfoFragment();
                fragment.setArguments(bundle);
                CallFragment.replaceFragment(getSupportFragmentManager(), fragment, R.id.frameLayout, "CategoryInfoFragment");
                ShowHideNev(false);
            } else if (DeclutterPreference.getInfo("FRAGMENT_TAG", context).equals("FAV")) {
                getSupportFragmentManager().popBackStack("CourseDetailFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ShowHideNev(false);
                FavoriteFragment favoriteFragment = new FavoriteFragment();
                CallFragment.replaceFragment(getSupportFragmentManager(), favoriteFragment, R.id.frameLayout, "FavoriteFragment");
                ShowHideNev(false);
            } else if (DeclutterPreference.getInfo("FRAGMENT_TAG", context).equals("SearchResult")) {
                // The search is re-run from the term stored under txtforhome, and the result
                // fragment is re-added under the SearchResultfragment tag that the earlier check
                // looks for.
                String searchKey = DeclutterPreference.getInfo("txtforhome", context);
                Bundle bundle = new Bundle();
                bundle.putString("searchKey", searchKey);
                getSupportFragmentManager().popBackStack("CourseDetailFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ShowHideNev(false);
                SearchResultFragment fragment = new SearchResultFragment();
                fragment.setArguments(bundle);
                CallFragment.replaceFragment(getSupportFragmentManager(), fragment, R.id.frameLayout, "SearchResultfragment");
                ShowHideNev(false);
            }
        }

        Fragment favoriteFragment = getSupportFragmentManager().findFragmentByTag("FavoriteFragment");
        if (favoriteFragment != null && favoriteFragment.isAdded() && favoriteFragment.isVisible()) {
            if (doubleBackToExitPressedOnce) {
                this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
            // While Utility.FAVORITE_BOOL is set, one press only clears it without arming the
            // exit, so leaving from favorites or categories then takes three presses.
            if (Utility.FAVORITE_BOOL) {
                Utility.FAVORITE_BOOL = false;
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(HomeActivity.this, getResources().getString(R.string.double_press_to_back), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }

        }
        Fragment profileFragment = getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        if (profileFragment != null && profileFragment.isAdded() && profileFragment.isVisible()) {
            if (doubleBackToExitPressedOnce) {
                this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(HomeActivity.this, getResources().getString(R.string.double_press_to_back), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
        Fragment cateFragment = getSupportFragmentManager().findFragmentByTag("GetCategoriesFragment");
        if (cateFragment != null && cateFragment.isAdded() && cateFragment.isVisible()) {
            if (doubleBackToExitPressedOnce) {
                this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
            if (Utility.FAVORITE_BOOL) {
                Utility.FAVORITE_BOOL = false;
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(HomeActivity.this, getResources().getString(R.string.double_press_to_back), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 requires a non-null data Intent, because its extras are read without a
        // check. Its extras are copied into a new CategoryInfoFragment, which is added on top of
        // the frame instead of replacing it.
        if (resultCode == 101) {
            IS_GUIDED = data.getStringExtra("IS_GUIDED");
            Bundle bundle = new Bundle();
            bundle.putString("ID", data.getStringExtra("ID"));
            bundle.putString("NAME", data.getStringExtra("NAME"));
            bundle.putString("IS_GUIDED", data.getStringExtra("IS_GUIDED"));
            CategoryInfoFragment fragment = new CategoryInfoFragment();
            fragment.setArguments(bundle);
            CallFragment.addFragment(getSupportFragmentManager(), fragment, R.id.frameLayout, "CategoryInfoFragment");
            HomeActivity.ShowHideNev(false);
        } else if (resultCode == 102) {
            // Selecting the item programmatically also triggers the navigation listener, which
            // shows the home fragment if needed.
            HomeActivity.navigationView.setSelectedItemId(R.id.homeID);
        }
    }

    @Override
    public void IsConnect(boolean isConnect) {
        // The profile is read again on every report, so a subscription change is picked up; a null
        // profile or a null subscription flag would throw on the disconnect branch.
        userProfile = DeclutterPreference.GetUserProfile(context);
        if (isConnect) {
            // The counter is checked before it is incremented, so the connected snackbar appears
            // only when it was already above 1 before this report.
            if (Utility.ISCONNECT > 1) {
                SnackAlter.ConnectedSnack(parent);
            }
            Utility.ISCONNECT++;
        } else if (userProfile.getIsSubscribed().equalsIgnoreCase("true") && !Utility.OFFLINEMODE && !Utility.ISPLAYING) {
            startActivity(new Intent(this, OfflineModeActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public PurchaseHelper getPurchaseHelper() {
        return purchaseHelper;
    }

    /**
     * Registration and connection can happen in either order: if the service is already connected
     * the callback fires here at once, and otherwise it fires later from onServiceConnected.
     * Passing null stops further notifications.
     */
    public void setPurchaseHistory(PurchaseHistory purchaseHistory) {
        Log.e(TAG, "/--------------setPurchaseHistory called----------------/");
        this.purchaseHistory = purchaseHistory;
        Log.e(TAG, "/--------------isServiceConnected ="+purchaseHelper.isServiceConnected()+"----------------/");
        if (purchaseHelper.isServiceConnected() && this.purchaseHistory != null)
            this.purchaseHistory.onServiceConnected();
    }

    /**
     * Implemented by screens that need to wait until billing is connected before querying it.
     */
    public interface PurchaseHistory {
        void onServiceConnected();
    }
}
