/*
 * Holds the values of one subscription record as plain fields, which Gson maps to and from JSON
 * through the key named in each @SerializedName annotation. The Serializable marker lets Java
 * serialization write the whole object. Nothing here validates or converts any value: callers fill
 * it through the setters and read it back through the getters.
 */
package com.ZalneRen.activities.Subscribe.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeInput implements Serializable {

   /**
    * Gson reads and writes fields directly, so the JSON key comes from this annotation and not
    * from the accessor names. A missing key leaves this primitive at false.
    */
   @SerializedName("IsSubscribedForLifetime")
    private boolean IsSubscribedForLifetime;
    /**
     * The offset and every date or id below are kept as raw strings, and nothing here parses or
     * checks them, so their format is whatever the caller sets or the JSON holds. A missing key
     * leaves the field null.
     */
    @SerializedName("Offset")
    private String Offset;
    @SerializedName("SubscribedFrom")
    private String SubscribedFrom;
    @SerializedName("SubscriptionEndDate")
    private String SubscriptionEndDate;
    @SerializedName("SubscriptionStartDate")
    private String SubscriptionStartDate;
    @SerializedName("TransactionId")
    private String TransactionId;
    @SerializedName("UserId")
    private String UserId;

    /**
     * The accessor pair drops the Is prefix of the field, which matters only to Java callers;
     * serialization still uses the key IsSubscribedForLifetime.
     */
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

    public String getOffset() {
        return Offset;
    }

    public void setOffset(String offset) {
        Offset = offset;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Lists all seven fields and quotes the string ones, so a null string prints as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "SubscribeInput{" +
                "IsSubscribedForLifetime=" + IsSubscribedForLifetime +
                ", Offset='" + Offset + '\'' +
                ", SubscribedFrom='" + SubscribedFrom + '\'' +
                ", SubscriptionEndDate='" + SubscriptionEndDate + '\'' +
                ", SubscriptionStartDate='" + SubscriptionStartDate + '\'' +
                ", TransactionId='" + TransactionId + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
