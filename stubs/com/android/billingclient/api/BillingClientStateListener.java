package com.android.billingclient.api;

/** Plain stand-in for Play Billing's listener of the client's setup (see BillingClient). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
