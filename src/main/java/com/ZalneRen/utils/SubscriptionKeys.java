/*
 * Shared constants for in-app subscriptions: final product ids for the monthly and annual plans,
 * plus static OAuth values for a refresh-token request and key names for purchase data.
 */
package com.ZalneRen.utils;

public class SubscriptionKeys {
    public  static  final String MONTHLY_ID="monthly_declutter";
    public  static  final String ANNUAL_ID="annually_declutter";

    /**
     * These fields are not final, so other code can change them at runtime, for example by setting
     * GOOGLE_ACCESS_TOKEN once a token is fetched.
     */
    public static  String CLIENT_ID="YOUR_CLIENT_ID";
    public static String SECRET_ID="YOUR_CLIENT_SECRET";

    public static String GRANT_TYPE="refresh_token";
    public static  String GET_AUTH_URL="https://accounts.google.com/o/oauth2/token";

    public static String REFRESH_TOEKN="YOUR_REFRESH_TOKEN";
    public static String GOOGLE_ACCESS_TOKEN="";

    public static String PURCHASE_TOKEN_KEY="purchase_token";
    public static String SUBSCRIBE_ID="subscription_id";
    public static String LIFETIME_ID="testing_3";
}
