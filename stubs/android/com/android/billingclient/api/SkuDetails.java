// Stand-in for Google Play Billing (billing service not rebuilt): one product of the store.
package com.android.billingclient.api;

import java.util.Currency;
import java.util.Locale;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    /**
     * The real class is built from JSON, not fields.
     */
    public SkuDetails(String sku, String type, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.type = type;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getPrice() {
        return Currency.getInstance(priceCurrencyCode).getSymbol(Locale.US) + String.format(Locale.US, "%.2f", priceAmountMicros / 1e6);
    }
}
