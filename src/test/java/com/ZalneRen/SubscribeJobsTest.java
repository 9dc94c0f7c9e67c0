package com.ZalneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalneRen.activities.RedeemCode.RedeemCodeActivity;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SubscribeJobsTest extends AppTestCase {

    /**
     * The stub's purchase list is static, so without this a purchase would carry into the next
     * test.
     */
    @After
    public void noPurchases() {
        BillingClient.clearPurchases();
    }

    private SubscribeActivity subscribeScreen() {
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // Waits for the prices, which the billing client answers later on the main thread.
        waitFor(() -> ((TextView) subscribe.findViewById(R.id.tvPriceLifeTime)).length() > 0);
        return subscribe;
    }

    private String subscribed(String token) throws Exception {
        return post("GetSubscriptionDetail", "{}", token).get("IsSubscribed").getAsString();
    }

    @Test
    public void thePlansShowAndAnUnpaidPurchaseLeavesTheUserUnsubscribed() throws Exception {
        String token = loggedIn("unpaid@example.com").get("token").getAsString();
        SubscribeActivity subscribe = subscribeScreen();
        // Prices come from the stub's micros: 4990000 is $4.99, 99990000 is $99.99.
        assertEquals("$4.99 / month", ((TextView) subscribe.findViewById(R.id.tvPriceMonthly)).getText().toString());
        assertEquals("$99.99 billed once. Lifetime access.", ((TextView) subscribe.findViewById(R.id.tvPriceLifeTime)).getText().toString());
        assertTrue(((TextView) subscribe.findViewById(R.id.tvAnnulMessagePrice)).getText().toString().endsWith("billed yearly at $39.99"));

        click(subscribe, R.id.llSubscribeBtn);
        // Subscribing with no plan chosen only shows a toast.
        assertEquals("Please select a subscription", ShadowToast.getTextOfLatestToast());
        click(subscribe, R.id.rlMonthlySub);
        // No purchase is set for the monthly plan, so the flow ends cancelled and the user stays
        // unsubscribed on both the server and the device.
        click(subscribe, R.id.llSubscribeBtn);
        assertEquals(View.VISIBLE, subscribe.findViewById(R.id.reltive_first_subscribe).getVisibility());
        assertEquals("false", subscribed(token));
        assertEquals("false", DeclutterPreference.GetUserProfile(app).getIsSubscribed());
    }

    @Test
    public void aLifetimePurchaseIsSentToTheServerAndAcknowledged() throws Exception {
        String token = loggedIn("lifetime@example.com").get("token").getAsString();
        // testing_3 is the lifetime product in the stub store, so the lifetime flow completes with
        // this purchase.
        Purchase purchase = new Purchase("testing_3", "token-life", System.currentTimeMillis());
        BillingClient.addPurchase(purchase);
        SubscribeActivity subscribe = subscribeScreen();
        click(subscribe, R.id.rlLifeTimeSub);
        click(subscribe, R.id.llSubscribeBtn);
        waitFor(() -> subscribe.findViewById(R.id.ll_thanks_now_subscribe).getVisibility() == View.VISIBLE);
        assertEquals("true", subscribed(token));
        assertEquals("true", DeclutterPreference.GetUserProfile(app).getIsSubscribed());
        // Acknowledgement answers later, so it is waited for on its own.
        waitFor(purchase::isAcknowledged);

        SubscribeActivity again = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // A fresh screen finds the owned purchase and shows the already-subscribed view.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_already_subscribe).getVisibility());
    }

    private RedeemCodeActivity redeem(String code) {
        RedeemCodeActivity redeem = Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
        ((EditText) redeem.findViewById(R.id.CodeEdit)).setText(code);
        click(redeem, R.id.resetPasswordBtn);
        waitFor(() -> dialogMessage() != null);
        return redeem;
    }

    @Test
    public void aCodeAddedToTheServerSubscribesOnceAndIsRefusedAfter() throws Exception {
        loggedIn("first@example.com");
        // Before the server knows the code, it is refused.
        redeem("FREE-YEAR");
        assertEquals("This code is not valid.", dialogMessage());

        server.addRedeemCode("FREE-YEAR");
        RedeemCodeActivity redeem = redeem("FREE-YEAR");
        assertEquals("Your code has been redeemed. Enjoy full access!", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(102, shadowOf(redeem).getResultCode());
        assertEquals("true", DeclutterPreference.GetUserProfile(app).getIsSubscribed());
        assertTrue(DeclutterPreference.GetSubscriveDetail(app).isRedeemCodeUsed());

        // A second user on a cleared device has the code refused as used and stays unsubscribed.
        DeclutterPreference.deleteSharedPreference(app);
        loggedIn("second@example.com");
        redeem("FREE-YEAR");
        assertEquals("This code has already been used.", dialogMessage());
        assertEquals("false", DeclutterPreference.GetUserProfile(app).getIsSubscribed());
    }
}
