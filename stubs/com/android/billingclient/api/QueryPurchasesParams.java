package com.android.billingclient.api;

/** Plain stand-in for Play Billing's query of owned purchases (see BillingClient). */
public class QueryPurchasesParams {
    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /** Only one-time (INAPP) products are sold here. */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
