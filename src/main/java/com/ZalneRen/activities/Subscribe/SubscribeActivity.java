/*
 * Runs the plan-purchase screen: the user picks a monthly, yearly or lifetime plan, buys it
 * through the Android billing library, and the purchase is then reported to a backend. When the
 * stored profile is not yet subscribed, onCreate builds a PurchaseHelper whose listener loads
 * product details into two lists and fills the price labels; submit later launches the billing
 * flow with an entry from those lists. A new purchase, or an already-owned one found through the
 * purchase history, stores its SKU and token in preferences under SUBSCRIBE_ID and
 * PURCHASE_TOKEN_KEY. Lifetime purchases go straight to UpdateSubscribedToServer, while
 * subscriptions first fetch their details through GetSubscriptionInfoCall, whose
 * GetSubscribedResponse then calls it. UpdateSubscribedToServer sends the result through
 * DoSubscribeCall, and onSubscribeSuccess acknowledges the purchase, updates the profile, switches
 * between the three panels and clears both stored keys.
 */
package com.ZalneRen.activities.Subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.Fragments.ApiCall.GetSubscriptionInfoCall;
import com.ZalneRen.Fragments.ApiCall.SubscriptionResponse;
import com.ZalneRen.R;
import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.activities.Subscribe.Model.SubscribeInput;
import com.ZalneRen.activities.Subscribe.Model.SubscribeSuccess;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.BaseLoader;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.SubscriptionKeys;
import com.ZalneRen.utils.Utility;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the callback for both network calls, so their results come back into this activity's
 * methods rather than being returned to a caller.
 */
public class SubscribeActivity extends BaseActivity implements DoSubscribeCall.Success, GetSubscriptionInfoCall.Success {
    private static final String TAG = "SubscribeActivity";
    /**
     * Only built in onCreate when the device is online and the profile is not subscribed, so it
     * stays null on the other two paths.
     */
    PurchaseHelper purchaseHelper;
    /**
     * Static and reassigned on every onCreate, so it always reports to the most recently created
     * instance of this screen.
     */
    private static GetSubscriptionInfoCall infoCall;
    private Context context;
    private static DoSubscribeCall subscribeCall;
    private BaseLoader loader;
    @BindView(R.id.rlMonthlySub)
    RelativeLayout rlMonthlySub;
    @BindView(R.id.rlAnnualSubs)
    RelativeLayout rlAnnualSubs;
    @BindView(R.id.rlLifeTimeSub)
    RelativeLayout rlLifeTimeSub;
    @BindView(R.id.llSubscribeBtn)
    LinearLayout llSubscribeBtn;

    @BindView(R.id.tvPriceMonthly)
    TextView tvPriceMonthly;
    @BindView(R.id.tvAnnulMessagePrice)
    TextView tvAnnulMessagePrice;
    @BindView(R.id.tvPriceLifeTime)
    TextView tvPriceLifeTime;

    /**
     * Filled by onSkuQueryInAppResponse; submit only reads index 0, as the lifetime product.
     */
    private List<SkuDetails> purchaseListInApp;
    /**
     * Filled by onSkuQuerySubResponse; the code treats index 0 as the annual plan and index 1 as
     * the monthly plan, both for the labels and for launching the flow.
     */
    private List<SkuDetails> purchaseListSubs;

    /**
     * Empty until a plan tile is tapped; it then holds "monthly", "yearly" or "lifetime", and an
     * empty value makes the subscribe button ask for a selection.
     */
    private String subscriptionType;

    private Gson gson;


    @BindView(R.id.ll_already_subscribe)
    LinearLayout ll_already_subscribe;
    @BindView(R.id.reltive_first_subscribe)
    RelativeLayout reltive_first_subscribe;
    @BindView(R.id.ll_thanks_now_subscribe)
    LinearLayout ll_thanks_now_subscribe;

    private UserProfile userProfile;

    /**
     * Set to true once a purchase has been handled on this screen; onSubscribeSuccess uses it to
     * choose the thank-you panel over the already-subscribed panel.
     */
    private boolean isSubscribe = false;

    /**
     * Static, so every instance shares it; UpdateSubscribedToServer overwrites its fields and
     * saves it as JSON under SUBSCRIPTION_DETAIL.
     */
    private static final SubscriptionDetail detail = new SubscriptionDetail();
    /**
     * Set when the billing result says the item is already owned, so that an empty in-app history
     * answer leads to exactly one follow-up query for subscriptions.
     */
    private boolean isPurchaseQueryPending = false;

    public SubscribeActivity() {
        this.subscriptionType = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        Log.e(TAG, "onCreate: ");
        // The loader, the stored profile and both API helpers are created before any branch,
        // because the billing callbacks use them later.
        this.loader = new BaseLoader(this.context);
        userProfile = DeclutterPreference.GetUserProfile(context);
        subscribeCall = new DoSubscribeCall(context, this);
        infoCall = new GetSubscriptionInfoCall(context, this);

        purchaseListInApp = new ArrayList<>();
        purchaseListSubs = new ArrayList<>();
        gson = new Gson();
        // When offline, no PurchaseHelper is created and the dialog's OK button leaves the screen.
        if (Utility.isInternetConnected(this.context)) {
            ll_thanks_now_subscribe.setVisibility(View.GONE);
            // The profile flag is a string, so any casing of "true" counts as subscribed and hides
            // the plan picker.
            if (userProfile.getIsSubscribed().equalsIgnoreCase("true")) {
                ll_already_subscribe.setVisibility(View.VISIBLE);
                reltive_first_subscribe.setVisibility(View.GONE);
            } else {
                purchaseHelper = new PurchaseHelper(SubscribeActivity.this, getPurchaseHelperListener());
                ll_already_subscribe.setVisibility(View.GONE);
                reltive_first_subscribe.setVisibility(View.VISIBLE);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setMessage(getResources().getString(R.string.connection_error)).setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                dialog.dismiss();
                onBackPressed();
            });
            builder.show();
        }

    }

    private PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {
            @Override
            public void onServiceConnected(int resultCode) {
                // Sends two separate queries, one for subscription products and one for the in-app
                // lifetime product; they answer through onSkuQuerySubResponse and
                // onSkuQueryInAppResponse respectively.
                if (purchaseHelper.getmBillingClient().isReady()) {
                    List<String> listIdSubs = new ArrayList<>();
                    List<String> listIdInApp = new ArrayList<>();
                    listIdSubs.add("annually_declutter");
                    listIdSubs.add("monthly_declutter");
                    listIdInApp.add(SubscriptionKeys.LIFETIME_ID);
                    purchaseHelper.getSkuDetails(listIdSubs, BillingClient.SkuType.SUBS);
                    purchaseHelper.getSkuDetails(listIdInApp, BillingClient.SkuType.INAPP);
                }
            }

            @Override
            public void onSkuQuerySubResponse(List<SkuDetails> skuDetailsList) {
                // A null or empty list opens an error dialog whose OK button closes the screen, so
                // the plans are never shown without prices.
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    purchaseListSubs = skuDetailsList;
                    // yearly price in micros turned into a decimal and spread over 12 months
                    String str = ("" + skuDetailsList.get(0).getPriceAmountMicros());
                    StringBuilder stringBuilder = new StringBuilder(str);
                    // Price amounts are in micros, so a point goes before the last six digits; for
                    // example 119990000 becomes "119.990000", and 119.99 / 12 gives 9.999, shown
                    // as 10.00.
                    stringBuilder.insert((str.length()) - 6, ".");
                    double monthlyPrice = Double.parseDouble(stringBuilder + "") / 12;

                    Log.e(TAG, "onSkuQuerySubResponse: " + skuDetailsList);

                    String currencySymbol = getCurrencySymbol(skuDetailsList.get(0).getPriceCurrencyCode());
                    // With the euro sign the amount comes first ("10.00 €"), otherwise the symbol
                    // comes first ("$10.00"); the default locale also sets the decimal separator.
                    String annualMessage = currencySymbol.equalsIgnoreCase("\u20ac") ? String.format(Locale.getDefault(), "%.2f %s", monthlyPrice, currencySymbol) + " / month, billed yearly at " + skuDetailsList.get(0).getPrice() : String.format(Locale.getDefault(), "%s%.2f", currencySymbol, monthlyPrice) + " / month, billed yearly at " + skuDetailsList.get(0).getPrice();
                    // Index 1 fills the monthly label, matching the entry submit launches for
                    // "monthly".
                    String monthlyMessage = String.format("%s / month", skuDetailsList.get(1).getPrice());


                    if (tvPriceMonthly != null)
                        tvPriceMonthly.setText(monthlyMessage);
                    if (tvAnnulMessagePrice != null)
                        tvAnnulMessagePrice.setText(annualMessage);
                } else new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.error_txt))
                        .setMessage(getResources().getString(R.string.subscription_error_msg))
                        .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                            dialog.dismiss();
                            onBackPressed();
                        }).show();
            }

            // Falls back to an empty string when the code is not a valid currency, which leaves
            // the annual message with a bare number in the symbol-first form.
            public String getCurrencySymbol(String currencyCode) {
                try {
                    return Currency.getInstance(currencyCode).getSymbol(Locale.getDefault());
                } catch (Exception e) {
                    Log.e(TAG, "getCurrencySymbol: " + e.getMessage());
                }
                return "";
            }

            @Override
            public void onSkuQueryInAppResponse(List<SkuDetails> skuDetailsList) {
                // Stored before the emptiness check, so the field may hold null; submit tests for
                // null before reading it.
                purchaseListInApp = skuDetailsList;
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (tvPriceLifeTime != null)
                        tvPriceLifeTime.setText(skuDetailsList.get(0).getPrice().concat(" billed once. Lifetime access."));
                } else new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.error_txt))
                        .setMessage(getResources().getString(R.string.subscription_error_msg))
                        .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                            dialog.dismiss();
                            onBackPressed();
                        }).show();
            }

            @Override
            public void onPurchaseHistoryResponse(List<Purchase> purchases) {
                Log.e(TAG, "onPurchaseHistoryResponse: " + purchases);

                // The first empty answer after an "already owned" result switches from the in-app
                // history to the subscription history and clears the flag, so a second empty
                // answer falls through, hides the loader and stores nothing.
                if (isPurchaseQueryPending && (purchases == null || purchases.size() == 0)) {
                    purchaseHelper.getPurchasedItems(BillingClient.SkuType.SUBS);
                    isPurchaseQueryPending = false;
                } else {
                    loader.hideLoader();
                    if (purchases != null && purchases.size() > 0) {
                        // prefer the annual purchase, otherwise the last one in the list
                        int pos = 0;
                        for (int i = 0; i < purchases.size(); i++) {
                            pos = i;
                            if (purchases.get(i).getSku().equalsIgnoreCase("annually_declutter")) {
                                break;
                            }
                        }
                        // The formatted date is only printed; the raw purchase time is what is
                        // sent on.
                        DateFormat dateFormat = DateFormat.getDateTimeInstance();
                        String date = dateFormat.format(purchases.get(pos).getPurchaseTime());
                        System.out.println("mydate :  " + date);

                        // Both values are saved before any network call, because
                        // UpdateSubscribedToServer and the subscription-info URL read them back
                        // from preferences.
                        DeclutterPreference.saveInfo(SubscriptionKeys.SUBSCRIBE_ID, purchases.get(pos).getSku(), context);
                        DeclutterPreference.saveInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, purchases.get(pos).getPurchaseToken(), context);

                        isSubscribe = true;
                        // A lifetime purchase has no expiry to look up, so its purchase time
                        // becomes the start date; other SKUs first fetch their details through the
                        // subscription-info call.
                        if (SubscriptionKeys.LIFETIME_ID.equalsIgnoreCase(purchases.get(pos).getSku())) {
                            UpdateSubscribedToServer(purchases.get(pos).getPurchaseTime() + "", "", true);
                        } else
                            infoCall.callSubscribedUserApi(Utility.getSubsCribedURL(DeclutterPreference.getInfo(SubscriptionKeys.SUBSCRIBE_ID, context),
                                    DeclutterPreference.getInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, context), context), true);
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

                // 0: purchase succeeded
                if (responseCode == 0 && purchases != null && purchases.size() > 0) {
                    String purchaseToken = purchases.get(0).getPurchaseToken();
                    Utility.printStatements(purchases);
                    DateFormat dateFormat = DateFormat.getDateTimeInstance();
                    String date = dateFormat.format(purchases.get(0).getPurchaseTime());
                    System.out.println("mydate :  " + date);

                    DeclutterPreference.saveInfo(SubscriptionKeys.SUBSCRIBE_ID, purchases.get(0).getSku(), context);
                    DeclutterPreference.saveInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, purchaseToken, context);

                    isSubscribe = true;
                    if (SubscriptionKeys.LIFETIME_ID.equalsIgnoreCase(purchases.get(0).getSku())) {
                        UpdateSubscribedToServer(purchases.get(0).getPurchaseTime() + "", "", true);
                    } else infoCall.callSubscribedUserApi(Utility.getSubsCribedURL(purchases.get(0).getSku(), purchaseToken, context), true);

                }
                // 7: item already owned, look up the existing purchases
                if (responseCode == 7) {
                    // The loader stays visible until onPurchaseHistoryResponse reaches its else
                    // branch; the history lookup starts with in-app items and falls back to
                    // subscriptions.
                    isPurchaseQueryPending = true;
                    loader.showLoader();
                    purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
                }
            }

            @Override
            public void onError(int responseCode) {
                // Shows only the numeric billing response code.
                Toast.makeText(context, "" + responseCode, Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onError: " + responseCode);
            }

            @Override
            public void emptyList(int responseCode, String debugMessage) {
                // Uses the same closing error dialog as an empty product query.
                new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.error_txt))
                        .setMessage(getResources().getString(R.string.subscription_error_msg))
                        .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                            dialog.dismiss();
                            onBackPressed();
                        }).show();
            }
        };
    }

    /**
     * Parses epoch milliseconds and formats them in the device time zone with a 12-hour clock; for
     * example "0" in UTC gives "1970-01-01 12:00 AM". Non-numeric input throws
     * NumberFormatException.
     */
    public String GetDateFromLongFormat(String dateTime) {
        long l = Long.parseLong(dateTime);
        CharSequence s = android.text.format.DateFormat.format("yyyy-MM-dd hh:mm a", new Date(l));
        return s.toString();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.new_subscribe_screen;
    }

    /**
     * Drops the first character, for example turning "$9.99" into "9.99"; a longer currency prefix
     * would be left partly in place.
     */
    public String getAmount(String value) {
        return value.substring(1, value.length());
    }

    /**
     * The three plan tiles only record the choice and swap the highlight backgrounds; nothing is
     * bought until the subscribe button is tapped.
     */
    @OnClick({R.id.llSubscribeBtn, R.id.rlLifeTimeSub, R.id.rlAnnualSubs, R.id.rlMonthlySub, R.id.backImage})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.rlMonthlySub:
                subscriptionType = "monthly";
                rlMonthlySub.setBackground(getResources().getDrawable(R.drawable.selected_subs));
                rlAnnualSubs.setBackground(getResources().getDrawable(R.drawable.unselected_sub));
                rlLifeTimeSub.setBackground(getResources().getDrawable(R.drawable.unselected_sub));
                break;
            case R.id.rlAnnualSubs:
                subscriptionType = "yearly";
                rlAnnualSubs.setBackground(getResources().getDrawable(R.drawable.selected_subs));
                rlMonthlySub.setBackground(getResources().getDrawable(R.drawable.unselected_sub));
                rlLifeTimeSub.setBackground(getResources().getDrawable(R.drawable.unselected_sub));
                break;
            case R.id.rlLifeTimeSub:
                subscriptionType = "lifetime";
                rlLifeTimeSub.setBackground(getResources().getDrawable(R.drawable.selected_subs));
                rlAnnualSubs.setBackground(getResources().getDrawable(R.drawable.unselected_sub));
                rlMonthlySub.setBackground(getResources().getDrawable(R.drawable.unselected_sub));
                break;
            case R.id.llSubscribeBtn:
                // Each plan checks connectivity and a non-empty list before launching: lifetime
                // uses in-app index 0, monthly uses subscription index 1 and yearly uses
                // subscription index 0.
                if (subscriptionType.equalsIgnoreCase("lifetime")) {
                    if (Utility.isInternetConnected(context)) {
                        if (purchaseListInApp != null && purchaseListInApp.size() > 0)
                            purchaseHelper.launchBillingFLow(purchaseListInApp.get(0));
                        else Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else if (subscriptionType.equalsIgnoreCase("monthly")) {
                    if (Utility.isInternetConnected(context)) {
                        if (purchaseListSubs != null && purchaseListSubs.size() > 0)
                            purchaseHelper.launchBillingFLow(purchaseListSubs.get(1));
                        else Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else if (subscriptionType.equalsIgnoreCase("yearly")) {
                    if (Utility.isInternetConnected(context)) {
                        if (purchaseListSubs != null && purchaseListSubs.size() > 0)
                            purchaseHelper.launchBillingFLow(purchaseListSubs.get(0));
                        else Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(context, "Please select a subscription", Toast.LENGTH_SHORT).show();
                break;
            case R.id.backImage:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide animation as the screen closes; every dialog on this screen leaves through
        // this method.
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    @Override
    public void onSubscribeSuccess(SubscribeSuccess subscribeSuccess) {
        // Responses whose status is not "200" change nothing, and the stored SKU and token are
        // then kept.
        if (subscribeSuccess.getStatusCode().equals("200")) {
            if (subscribeSuccess.getIsSubscribed().equals("true")) {
                // Acknowledges the purchase only when a token is stored; the token comes from
                // preferences rather than from the response.
                String info = DeclutterPreference.getInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, context);
                Log.e(TAG, "onSubscribeSuccess: "+info.isEmpty());
                if (!TextUtils.isEmpty(info)) {
                    Utility.acknowledgePurchase(context, info, purchaseHelper);
                }
                // The updated profile is saved, so the next time this screen opens it shows the
                // already-subscribed panel.
                userProfile.setIsSubscribed("true");
                DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(userProfile), context);

                // Shows the thank-you panel when a purchase was handled in this session, otherwise
                // the already-subscribed panel.
                if (isSubscribe) {
                    ll_already_subscribe.setVisibility(View.GONE);
                    ll_thanks_now_subscribe.setVisibility(View.VISIBLE);
                } else {
                    ll_already_subscribe.setVisibility(View.VISIBLE);
                    ll_thanks_now_subscribe.setVisibility(View.GONE);
                }
                reltive_first_subscribe.setVisibility(View.GONE);

                // Passes the tapped plan type, which is empty when the purchase was found through
                // history or restored without a tap.
                Utility.addEventPaidUser(userProfile.getEmail(), SubscribeActivity.this, subscriptionType, context);

                // For non-lifetime SKUs the same panel switch runs again, wrapped in a try block.
                if (!DeclutterPreference.getInfo(SubscriptionKeys.SUBSCRIBE_ID, context).equalsIgnoreCase(SubscriptionKeys.LIFETIME_ID)) {
                    try {
                        if (isSubscribe) {
                            ll_already_subscribe.setVisibility(View.GONE);
                            ll_thanks_now_subscribe.setVisibility(View.VISIBLE);
                        } else {
                            ll_already_subscribe.setVisibility(View.VISIBLE);
                            ll_thanks_now_subscribe.setVisibility(View.GONE);
                        }
                        reltive_first_subscribe.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A negative answer returns to the plan picker and stores the profile as not
                // subscribed.
                reltive_first_subscribe.setVisibility(View.VISIBLE);
                ll_thanks_now_subscribe.setVisibility(View.GONE);
                ll_already_subscribe.setVisibility(View.GONE);
                userProfile.setIsSubscribed("false");
                DeclutterPreference.saveInfo(Utility.USER_PROFILE, gson.toJson(userProfile), context);
            }

            // Both keys are cleared after any "200" response, so a later purchase has to write
            // them again.
            DeclutterPreference.clearByKey(SubscriptionKeys.SUBSCRIBE_ID, context);
            DeclutterPreference.clearByKey(SubscriptionKeys.PURCHASE_TOKEN_KEY, context);
        }
    }

    @Override
    public void GetSubscribedResponse(JSONObject jsonObject) {
        // An empty purchase time is treated as a recurring subscription using its start and expiry
        // times; otherwise the purchase time is sent as a lifetime start.
        SubscriptionResponse response = gson.fromJson(jsonObject.toString(), SubscriptionResponse.class);

        if (TextUtils.isEmpty(response.getPurchaseTimeMillis())) {
            UpdateSubscribedToServer(response.getStartTimeMillis(), response.getExpiryTimeMillis(), false);
        } else {
            UpdateSubscribedToServer(response.getPurchaseTimeMillis(), "", true);
        }
    }

    /**
     * Builds two records from the same times: the request sent to the server and the shared static
     * detail saved locally. Both need SUBSCRIBE_ID and PURCHASE_TOKEN_KEY already stored, because
     * the transaction id is "<token>-KEY-<sku>".
     */
    public void UpdateSubscribedToServer(String startDate, String endDate, boolean isLifeTime) {
        Gson gson = new Gson();
        SubscribeInput input = new SubscribeInput();
        input.setOffset(Utility.GetOffSet());
        input.setSubscribedFrom(Utility.DEVICE_TYPE);
        // Lifetime requests send a null end date, while the saved detail uses an empty string.
        if (isLifeTime) {
            input.setSubscribedForLifetime(true);
            input.setSubscriptionStartDate(GetDateFromLongFormat(startDate));
            input.setSubscriptionEndDate(null);
        } else {
            input.setSubscribedForLifetime(false);
            input.setSubscriptionStartDate(GetDateFromLongFormat(startDate));
            input.setSubscriptionEndDate(GetDateFromLongFormat(endDate));
        }
        input.setTransactionId(DeclutterPreference.getInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, context) + "-KEY-" + DeclutterPreference.getInfo(SubscriptionKeys.SUBSCRIBE_ID, context));
        input.setUserId(userProfile.getUserId());

        detail.setSubscribedFrom(Utility.DEVICE_TYPE);
        if (isLifeTime) {
            detail.setSubscriptionEndDate("");
            detail.setSubscriptionStartDate(GetDateFromLongFormat(startDate));
            detail.setSubscribedForLifetime(true);
        } else {
            detail.setSubscribedForLifetime(false);
            detail.setSubscriptionEndDate(GetDateFromLongFormat(endDate));
            detail.setSubscriptionStartDate(GetDateFromLongFormat(startDate));

        }
        detail.setTransactionId(DeclutterPreference.getInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, context) + "-KEY-" + DeclutterPreference.getInfo(SubscriptionKeys.SUBSCRIBE_ID, context));
        DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, gson.toJson(detail), context);

        // The server's answer comes back through onSubscribeSuccess.
        subscribeCall.doSubscribeApi(input, true);
    }

    /**
     * Saves the new access token and then asks for the subscription details again. It prefers the
     * SKU and token parsed from the saved detail's transaction id (split on "-KEY-": token first,
     * SKU second) over the separately stored keys.
     */
    @Override
    public void GetAccessTokenResponse(JSONObject jsonObject) {
        Log.e("response", "GetAccessTokenResponse");
        try {
            DeclutterPreference.saveInfo(Utility.SUBSCRIBED_TOKEN, jsonObject.getString("access_token"), context);

            SubscriptionDetail detail = DeclutterPreference.GetSubscriveDetail(context);
            String subs_id = DeclutterPreference.getInfo(SubscriptionKeys.SUBSCRIBE_ID, context);
            String token = DeclutterPreference.getInfo(SubscriptionKeys.PURCHASE_TOKEN_KEY, context);
            if (detail != null) {
                if (!TextUtils.isEmpty(detail.getTransactionId())) {
                    String[] splits = detail.getTransactionId().split("-KEY-");
                    if (splits.length == 0) {
                        if (!TextUtils.isEmpty(subs_id))
                            infoCall.callSubscribedUserApi(Utility.getSubsCribedURL(subs_id, token, context), true);

                    } else infoCall.callSubscribedUserApi(Utility.getSubsCribedURL(splits[1], splits[0], context), true);
                } else
                    infoCall.callSubscribedUserApi(Utility.getSubsCribedURL(subs_id, token, context), true);
            } else infoCall.callSubscribedUserApi(Utility.getSubsCribedURL(subs_id, token, context), true);

        } catch (Exception e) {
            Log.e(TAG, "GetAccessTokenResponse: " + Arrays.toString(e.getStackTrace()));
            Toast.makeText(context, "Access token error\n " + Arrays.toString(e.getStackTrace()), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Sends a refresh-token grant with the client credentials from SubscriptionKeys; the new token
     * arrives in GetAccessTokenResponse.
     */
    public void getAccessToken() {
        HashMap<String, String> accessTokenInput = new HashMap<>();
        accessTokenInput.put("grant_type", SubscriptionKeys.GRANT_TYPE);
        accessTokenInput.put("client_id", SubscriptionKeys.CLIENT_ID);
        accessTokenInput.put("client_secret", SubscriptionKeys.SECRET_ID);
        accessTokenInput.put("refresh_token", SubscriptionKeys.REFRESH_TOEKN);
        infoCall.getAccessToken(SubscriptionKeys.GET_AUTH_URL, accessTokenInput, false);
    }

    /**
     * Called back by the info call; it restarts the token fetch, which then repeats the
     * subscription-details lookup.
     */
    @Override
    public void GetAgainAccessToken() {
        getAccessToken();
    }

    /**
     * On a page error, resets the panels to the plan picker so the user can try again.
     */
    @Override
    public void GetPageError() {
        Log.e(TAG, "GetPageError: ");
        ll_thanks_now_subscribe.setVisibility(View.GONE);
        ll_already_subscribe.setVisibility(View.GONE);
        reltive_first_subscribe.setVisibility(View.VISIBLE);
    }

    /**
     * Only logs the message; no dialog is shown.
     */
    @Override
    public void showDialogForError(String message) {
        Log.e(TAG, "showDialogForError: " + message);
    }

    /**
     * Shows the message as a long toast.
     */
    @Override
    public void error(String message) {
        Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
    }
}
