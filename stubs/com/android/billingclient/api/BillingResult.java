package com.android.billingclient.api;

/** Plain stand-in for Play Billing's result of a call (see BillingClient). */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
