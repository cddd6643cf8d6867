package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Plain stand-in for Play Billing's purchase of one product (see BillingClient). */
public class Purchase {
    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
