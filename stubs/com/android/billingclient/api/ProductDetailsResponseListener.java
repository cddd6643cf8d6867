package com.android.billingclient.api;

import java.util.List;

/** Plain stand-in for Play Billing's listener of a product query (see BillingClient). */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
