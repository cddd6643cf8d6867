package com.android.billingclient.api;

import java.util.List;

/** Plain stand-in for Play Billing's listener of a billing flow's purchases (see BillingClient). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
