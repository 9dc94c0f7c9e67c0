/*
 * Holds the subscription part of a login response as Gson deserializes it: two boolean flags, plus
 * the source, start date, end date and transaction id kept as raw strings.
 */
package com.ZalneRen.activities.Login.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionDetail implements Serializable {

    /**
     * The flags are primitives, so a missing key or a JSON null leaves them false rather than
     * null, and a caller cannot tell "absent" from "false".
     */
    @SerializedName("IsRedeemCodeUsed")
    private boolean IsRedeemCodeUsed;
    @SerializedName("IsSubscribedForLifetime")
    private boolean IsSubscribedForLifetime;
    /**
     * Dates are stored exactly as the server sends them; nothing here parses or checks their
     * format, so a caller comparing start and end must parse them first.
     */
    @SerializedName("SubscribedFrom")
    private String SubscribedFrom;
    @SerializedName("SubscriptionEndDate")
    private String SubscriptionEndDate;
    @SerializedName("SubscriptionStartDate")
    private String SubscriptionStartDate;
    @SerializedName("TransactionId")
    private String TransactionId;

    /**
     * The boolean accessors drop the Is prefix (isRedeemCodeUsed, setRedeemCodeUsed) in bean
     * style, while the JSON key keeps the prefix through the annotation.
     */
    public boolean isRedeemCodeUsed() {
        return IsRedeemCodeUsed;
    }

    public void setRedeemCodeUsed(boolean redeemCodeUsed) {
        IsRedeemCodeUsed = redeemCodeUsed;
    }

    public boolean isSubscribedForLifetime() {
        return IsSubscribedForLifetime;
    }

    public void setSubscribedForLifetime(boolean subscribedForLifetime) {
        IsSubscribedForLifetime = subscribedForLifetime;
    }

    public String getSubscribedFrom() {
        return SubscribedFrom;
    }

    public void setSubscribedFrom(String subscribedFrom) {
        SubscribedFrom = subscribedFrom;
    }

    public String getSubscriptionEndDate() {
        return SubscriptionEndDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        SubscriptionEndDate = subscriptionEndDate;
    }

    public String getSubscriptionStartDate() {
        return SubscriptionStartDate;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate) {
        SubscriptionStartDate = subscriptionStartDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    /**
     * Booleans print bare and strings in quotes, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "SubscriptionDetail{" +
                "IsRedeemCodeUsed=" + IsRedeemCodeUsed +
                ", IsSubscribedForLifetime=" + IsSubscribedForLifetime +
                ", SubscribedFrom='" + SubscribedFrom + '\'' +
                ", SubscriptionEndDate='" + SubscriptionEndDate + '\'' +
                ", SubscriptionStartDate='" + SubscriptionStartDate + '\'' +
                ", TransactionId='" + TransactionId + '\'' +
                '}';
    }
}
