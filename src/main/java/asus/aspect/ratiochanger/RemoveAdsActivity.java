/*
 * The activity wires its three buttons to onClick, builds one billing client whose listener
 * receives every purchase outcome, and starts connecting at once. The setup callback sets
 * con_established, which gates each click. A purchase goes through buy, then launchBillingFlow,
 * then the builder's listener, and ends in grant or refused. Restore skips the flow and hands the
 * owned in-app purchases straight to grant. All billing answers come back later through callbacks,
 * never as return values.
 */
package asus.aspect.ratiochanger;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys ad removal or a donation through Play Billing, or restores an earlier ad removal. A bought
 * or owned removeads sets Prefs' isRemoveAd, which Homescreen reads at its next start.
 */
public class RemoveAdsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Product ids as the store lists them. Only RemoveAds is acted on by grant.
     */
    private final String Donate="donate";
    private final String RemoveAds="removeads";
    /**
     * Built once in onCreate and shared by buy and the restore branch of onClick.
     */
    BillingClient billingClient;
    Prefs prefs;
    /**
     * Becomes true only after setup reports OK. Until then each button only toasts.
     */
    boolean con_established=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.removeads);
        prefs = new Prefs(this);
        findViewById(R.id.removeadsbutton).setOnClickListener(this);
        findViewById(R.id.donatebutton).setOnClickListener(this);
        findViewById(R.id.restorepurchasebutton).setOnClickListener(this);

        // The listener set here receives the outcome of every flow that buy launches, not only the
        // first one.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                    // A cancel or error arrives with a non-OK code and may carry a null list, so
                    // both checks guard grant's loop.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        grant(list);
                    } else {
                        refused();
                    }
                })
                .build();
        // Connecting is asynchronous, so clicks made before this callback runs see con_established
        // still false and only toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any code other than OK leaves the flag false; for example, BILLING_UNAVAILABLE
                // keeps every button toasting.
                con_established = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect, clicks toast again instead of calling the client.
                con_established = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // This is checked before the button id, so no billing call is made while setup has not
        // reported OK.
        if (!con_established) {
            Toast.makeText(this, "Store not available", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.restorepurchasebutton) {
            // Only in-app purchases are asked for. Grant then ignores every product except
            // RemoveAds, so an owned donation changes nothing.
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult, list) -> grant(list));
        } else if (view.getId() == R.id.removeadsbutton) {
            buy(RemoveAds);
        } else if (view.getId() == R.id.donatebutton) {
            buy(Donate);
        }
    }

    /**
     * A billing flow needs the product's details, so they are fetched first. A product the store
     * does not list is refused.
     */
    public void buy(String productId) {
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
                (billingResult, productDetailsList) -> {
                    // One id was asked for, so an empty list means the store does not list it; for
                    // example, a store listing only removeads refuses a donate click here.
                    if (productDetailsList.isEmpty()) {
                        refused();
                        return;
                    }
                    // Only the first entry is used, which matches the single product that was
                    // queried.
                    ArrayList<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
                    params.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList.get(0))
                            .build());
                    // The purchase outcome does not come back from this call; it arrives later at
                    // the listener set in onCreate.
                    billingClient.launchBillingFlow(this,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
                });
    }

    // Only removeads changes the app. A donation is taken and changes nothing else.
    public void grant(List<Purchase> list) {
        // The flag is only ever set to true here and never cleared, so repeated or duplicate
        // RemoveAds purchases are harmless.
        for (Purchase purchase : list) {
            if (purchase.getProducts().contains(RemoveAds)) {
                prefs.setIsRemoveAd(true);
            }
        }
    }

    /**
     * A cancelled flow and an unlisted product both end here with the same toast.
     */
    public void refused() {
        Toast.makeText(this, "Purchase not completed", Toast.LENGTH_SHORT).show();
    }
}
