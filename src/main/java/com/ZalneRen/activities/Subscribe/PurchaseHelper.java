/*
 * Wraps one Play Billing client for one activity and sends all of its outcomes to the single
 * PurchaseHelperListener given at construction. The constructor builds the client and starts
 * connecting at once, so the connection result arrives later through onServiceConnected. Product
 * queries answer asynchronously. Owned-purchase queries and the purchase screen answer on the
 * calling thread, and the outcome of a purchase itself comes back later through
 * onPurchasesUpdated. Callers should wait for onServiceConnected with an OK code, or check
 * isServiceConnected, before querying or launching, because those calls go straight to the client.
 */
package com.ZalneRen.activities.Subscribe;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Connects to Play Billing as soon as it is made and hands every billing answer to its listener.
 */
public class PurchaseHelper {

    private static final String TAG = "PurchaseHelper";
    /**
     * Kept for launchBillingFlow, which shows the purchase screen over this activity.
     */
    private final Activity activity;
    private final PurchaseHelperListener listener;
    private final BillingClient mBillingClient;
    /**
     * True only after the connection callback reports OK; false before that callback runs and
     * after any other code.
     */
    private boolean serviceConnected;

    public PurchaseHelper(Activity activity, PurchaseHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Every purchase update, including the result of a flow started by launchBillingFLow,
        // reaches the listener as a response code plus the purchase list. The library requires
        // enablePendingPurchases before build.
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener((billingResult, purchases) -> listener.onPurchasesUpdated(billingResult.getResponseCode(), purchases))
                .enablePendingPurchases()
                .build();
        // The result arrives asynchronously. serviceConnected is set before the listener is told,
        // so the listener can already read isServiceConnected inside onServiceConnected.
        mBillingClient.startConnection(billingResult -> {
            serviceConnected = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
            listener.onServiceConnected(billingResult.getResponseCode());
        });
    }

    /**
     * Exposes the client so other code, such as Utility.acknowledgePurchase, can make calls this
     * class does not wrap.
     */
    public BillingClient getmBillingClient() {
        return mBillingClient;
    }

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    /**
     * Answers in onSkuQuerySubResponse or onSkuQueryInAppResponse by type, in the order of ids, or
     * in emptyList when the store has none of them.
     */
    public void getSkuDetails(List<String> ids, String skuType) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(skuType).build();
        mBillingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // Several cases all end in emptyList: a non-OK code, a null list and an empty list. So
            // a listener must read responseCode to tell a failed query from a store that knows
            // none of the ids.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || skuDetailsList.isEmpty()) {
                listener.emptyList(billingResult.getResponseCode(), billingResult.getDebugMessage());
            } else if (BillingClient.SkuType.SUBS.equals(skuType)) {
                listener.onSkuQuerySubResponse(skuDetailsList);
            } else {
                listener.onSkuQueryInAppResponse(skuDetailsList);
            }
        });
    }

    public void getPurchasedItems(String skuType) {
        // queryPurchases returns its result directly, so the listener is called before
        // getPurchasedItems returns.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(skuType);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Receives the purchases that queryPurchases returned for this type.
            listener.onPurchaseHistoryResponse(result.getPurchasesList());
        } else {
            listener.onError(result.getResponseCode());
        }
    }

    public void launchBillingFLow(SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // An OK code only means the purchase screen was shown; the purchase outcome comes later
        // through onPurchasesUpdated.
        BillingResult result = mBillingClient.launchBillingFlow(activity, params);
        Log.e(TAG, "launchBillingFLow: " + result.getResponseCode());
        // Only a failure to show the screen produces a callback here.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onError(result.getResponseCode());
        }
    }

    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);

        void onSkuQuerySubResponse(List<SkuDetails> skuDetailsList);

        void onSkuQueryInAppResponse(List<SkuDetails> skuDetailsList);

        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);

        void onPurchaseHistoryResponse(List<Purchase> purchases);

        void onError(int error);

        void emptyList(int responseCode, String debugMessage);
    }
}
