/*
 * Connects to Google Play Billing as soon as it is constructed and, once setup reports OK, asks
 * for the one-time purchase price of the "removeads" in-app product. The constructor calls init,
 * which builds the client and then calls establishConnection. A successful setup triggers
 * initiateremoveads, whose asynchronous callback writes the formatted price into removeadsprice.
 * Until that callback runs, removeadsprice holds the empty string, so callers reading it must
 * allow for the price not being known yet.
 */
package asus.aspect.ratiochanger;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class GetProductDetails {
    private String TAG;
    Context context;
    private BillingClient billingClient;
    private final String Donate="donate";
    private final String RemoveAds="removeads";
    /**
     * Set to true in onBillingSetupFinished, and only when the response code is OK.
     */
    boolean  con_established=false;
    /**
     * Because the constructor runs init, the billing connection starts the moment the object is
     * created.
     */
    GetProductDetails(Context context){
        this.context=context;
        init();
    }

    private ArrayList<String> purchaseItemIDs= new ArrayList<String>(){{
        add(Donate);
        add(RemoveAds);
    }};
    /**
     * Written from the billing callback in initiateremoveads; Homescreen reads it through
     * getpd.removeadsprice after a conversion finishes.
     */
    String removeadsprice="";

    public void init(){
        TAG = "iapSample";
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                    // Purchase updates are only logged: each purchase in an OK result logs one
                    // line, and cancel and every other code log the same failure text.
                    int response = billingResult.getResponseCode();
                    if (response == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            Log.d(TAG,"Response is OK");

                        }
                    } else if (response == BillingClient.BillingResponseCode.USER_CANCELED) {
                        Log.d(TAG,"Response NOT OK");
                    } else {
                        Log.d(TAG,"Response NOT OK");
                    }
                })
                .build();
        // The connection has to start after build(), because startConnection is called on the
        // client built just above.
        establishConnection();

    }



    void establishConnection() {

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The price query runs only after an OK setup, so it never goes out on a client
                // that failed to connect.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                   con_established=true;
                    initiateremoveads();
                    Log.d(TAG,"Connection Established");

                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG,"Connection NOT Established");
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                establishConnection();
            }
        });
    }



    public void initiateremoveads(){

        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(RemoveAds)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // Reads the first returned product's one-time offer price as the store's
                        // formatted string.
                        removeadsprice=productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();


            }
        });

    }



}
