/*
 * Opens RemoveAdsActivity from Homescreen's menu and checks the stored flag and the banners after
 * each button. Each test first sets what the billing client lists and owns through openStore, and
 * closeStore empties it afterward so no test inherits another's store. Clicks idle the main looper
 * because every billing answer is posted there. The last test checks the conversion notification,
 * which quotes the removeads price from the store.
 */
package asus.aspect.ratiochanger;

import static asus.aspect.ratiochanger.HomescreenTest.banners;
import static asus.aspect.ratiochanger.HomescreenTest.convert;
import static asus.aspect.ratiochanger.HomescreenTest.idle;
import static asus.aspect.ratiochanger.HomescreenTest.pick;
import static asus.aspect.ratiochanger.HomescreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * Keys are product ids and values are formatted prices; "$1.99" is the text the offer
     * notification must quote.
     */
    static Map<String, String> prices() {
        Map<String, String> prices = new HashMap<>();
        prices.put("removeads", "$1.99");
        prices.put("donate", "$0.99");
        return prices;
    }

    /** RemoveAdsActivity as the menu opens it. */
    static RemoveAdsActivity open() throws Exception {
        Homescreen home = start();
        // The menu item must finish Homescreen as it opens the purchase screen.
        shadowOf(home).clickMenuItem(R.id.removeads);
        assertTrue(home.isFinishing());
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idling delivers the setup answer, so con_established is already set before any click.
        idle();
        return activity;
    }

    static void click(RemoveAdsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets the posted details, flow and purchase answers reach the
        // activity.
        idle();
    }

    static boolean removeAd() {
        return new Prefs(RuntimeEnvironment.getApplication()).isRemoveAd();
    }

    @After
    public void closeStore() {
        // An empty price map makes setup answer BILLING_UNAVAILABLE. The store state is static, so
        // it must be reset after every test.
        BillingClient.openStore(new HashMap<>());
    }

    @Test
    public void buyingRemoveAdsStopsTheAds() throws Exception {
        BillingClient.openStore(prices(), "removeads");

        click(open(), R.id.removeadsbutton);

        assertTrue(removeAd());
        assertEquals(0, banners(start()));
    }

    @Test
    public void restoreFindsAnOwnedRemoveAds() throws Exception {
        BillingClient.openStore(prices(), "removeads");

        click(open(), R.id.restorepurchasebutton);

        assertTrue(removeAd());
    }

    /**
     * Donate is bought, but grant ignores it. Removeads is listed but not bought, so the flow
     * reports a cancel and refused toasts. Restore then finds only donate, so the flag stays
     * false.
     */
    @Test
    public void donationLeavesTheAdsAndACancelIsToasted() throws Exception {
        BillingClient.openStore(prices(), "donate");
        RemoveAdsActivity activity = open();

        click(activity, R.id.donatebutton);
        // No toast has been shown yet: a completed donation is silent.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(activity, R.id.removeadsbutton);
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.restorepurchasebutton);

        assertFalse(removeAd());
    }

    @Test
    public void defaultStoreLeavesTheAppUnpaid() throws Exception {
        RemoveAdsActivity activity = open();

        click(activity, R.id.removeadsbutton);
        assertEquals("Store not available", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.restorepurchasebutton);

        assertFalse(removeAd());
        assertEquals(1, banners(start()));
    }

    @Test
    public void conversionOffersRemoveAdsAtTheStorePrice() throws Exception {
        BillingClient.openStore(prices());
        Homescreen activity = start();
        pick(activity);

        convert(activity, "4", "3", "offer");

        Notification offer = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Only $1.99 To RemoveAds", shadowOf(offer).getContentText().toString());
        assertEquals(RemoveAdsActivity.class.getName(), shadowOf(offer.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
