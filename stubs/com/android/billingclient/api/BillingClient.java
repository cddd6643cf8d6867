package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for Google Play Billing's client, a billing service that no machine here has. By
 * default it is a phone with no store: setup answers BILLING_UNAVAILABLE, and nothing is listed or
 * owned, so the app stays unpaid. Only a test's own call to openStore lists products and marks
 * some bought. Listeners are answered later on the main thread.
 */
public class BillingClient {
    private static Map<String, String> prices = new HashMap<>();
    private static List<String> bought = new ArrayList<>();
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    /** For tests: lists products at their formatted prices and marks some bought; none closes the store. */
    public static void openStore(Map<String, String> productPrices, String... boughtProducts) {
        prices = productPrices;
        bought = Arrays.asList(boughtProducts);
    }

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        int responseCode = prices.isEmpty() ? BillingResponseCode.BILLING_UNAVAILABLE : BillingResponseCode.OK;
        post(() -> listener.onBillingSetupFinished(new BillingResult(responseCode)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> productDetailsList = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (prices.containsKey(product.productId)) {
                productDetailsList.add(new ProductDetails(product.productId, prices.get(product.productId)));
            }
        }
        post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), productDetailsList));
    }

    /** The purchase goes through when a test marked the product bought; else the user cancels. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        if (bought.contains(productId)) {
            List<Purchase> purchases = Collections.singletonList(new Purchase(productId));
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        } else {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : bought) {
            purchases.add(new Purchase(productId));
        }
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private PurchasesUpdatedListener purchasesUpdatedListener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(purchasesUpdatedListener);
        }
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }
}
