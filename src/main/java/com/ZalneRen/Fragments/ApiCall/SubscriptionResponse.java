package com.ZalneRen.Fragments.ApiCall;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Google Play Developer API answer for a subscription purchase; times are epoch milliseconds as strings.
 */
public class SubscriptionResponse implements Serializable {

    @SerializedName("purchaseTimeMillis")
    private String purchaseTimeMillis;
    @SerializedName("startTimeMillis")
    private String startTimeMillis;
    /**
     * Parse with Long.parseLong before comparing. Compared as strings, "999" sorts after "1000".
     */
    @SerializedName("expiryTimeMillis")
    private String expiryTimeMillis;

    public String getPurchaseTimeMillis() {
        return purchaseTimeMillis;
    }

    public String getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getExpiryTimeMillis() {
        return expiryTimeMillis;
    }
}
