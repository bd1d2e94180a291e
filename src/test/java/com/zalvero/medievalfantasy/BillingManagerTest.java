/*
 * Checks BillingManager against BillingClient's static state: the owned list that queries return
 * and the paid flag that decides whether a launched flow pays. A Recorder takes the screen's place
 * and collects what the manager reports. Each test resets that state, connects a fresh manager and
 * idles the main looper so posted answers arrive before any check. Reflection reaches private
 * members to build other result codes and to drop a pending flow answer.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The rules the purchases rest on: consumables, error codes and the purchase-flow watchdog. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /** Records what BillingManager tells the screen that uses it. */
    static class Recorder implements BillingManager.BillingUpdatesListener {
        /**
         * Holds product ids in the order onProductPurchased reports them, so a purchase credited
         * twice would show up twice.
         */
        final List<String> purchased = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();
        /**
         * Replaced by each restore, so only the latest list is kept.
         */
        List<String> restored;

        public void onBillingInitialized() {
        }

        public void onProductPurchased(String productId) {
            purchased.add(productId);
        }

        public void onPurchaseHistoryRestored(List<String> ids) {
            restored = ids;
        }

        public void onBillingError(int code, String debugMessage) {
            errors.add(code);
        }
    }

    private final Recorder recorder = new Recorder();
    private BillingManager billing;
    private Activity activity;

    @Before
    public void setUp() {
        BillingClient.paid = false;
        // owned and paid are static, so anything left from another test would change what queries
        // and flows return.
        BillingClient.owned.clear();
        // A plain started activity, needed only to launch the purchase flow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        billing = new BillingManager(RuntimeEnvironment.getApplication(), recorder);
        billing.startConnection();
        // Connecting posts work to the main looper, and idling lets it finish before each test.
        ShadowLooper.idleMainLooper();
    }

    private void buy(String productId) {
        // The flow's answer arrives through the main looper, so the looper is idled before
        // anything is checked.
        billing.launchPurchaseFlow(activity, productId);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void consumablesAreConsumedAndCreditedOncePerTokenNonConsumablesKept() {
        // Bought earlier but never consumed, and premium owned: both come back through the query.
        Purchase unconsumed = new Purchase("buy_luck_2", Purchase.PurchaseState.PURCHASED);
        Purchase premium = new Purchase("premium", Purchase.PurchaseState.PURCHASED);
        BillingClient.owned.add(unconsumed);
        BillingClient.owned.add(premium);
        billing.queryOwnedPurchases();
        ShadowLooper.idleMainLooper();
        // The unconsumed luck pack is credited once and consumed, so it leaves owned. Premium is
        // acknowledged, kept, and reported in the restored list, which holds no consumables.
        assertEquals(Arrays.asList("buy_luck_2"), recorder.purchased);
        assertEquals(Arrays.asList(premium), BillingClient.owned);
        assertTrue(premium.isAcknowledged());
        assertTrue(billing.isPurchased("premium"));
        assertEquals(Arrays.asList("premium"), recorder.restored);

        // The same token again, seen by another screen's BillingManager: consumed, not credited.
        BillingClient.owned.add(unconsumed);
        // With the same Purchase object added back, a second manager consumes it again but does
        // not credit it, so the record of credited purchases outlives a single BillingManager.
        Recorder other = new Recorder();
        new BillingManager(RuntimeEnvironment.getApplication(), other).startConnection();
        ShadowLooper.idleMainLooper();
        assertTrue(other.purchased.isEmpty());
        assertEquals(Arrays.asList(premium), BillingClient.owned);

        // Bought through the flow: the consumable is credited and consumed, destroy_ads reported
        // once, acknowledged and kept.
        BillingClient.paid = true;
        // With paid set, the coin pack is credited and consumed, while destroy_ads is acknowledged
        // and stays owned as the second entry.
        buy("buy_coins_3");
        buy("destroy_ads");
        assertEquals(Arrays.asList("buy_luck_2", "buy_coins_3", "destroy_ads"), recorder.purchased);
        assertEquals(2, BillingClient.owned.size());
        assertTrue(BillingClient.owned.get(1).isAcknowledged());
        billing.queryOwnedPurchases();
        ShadowLooper.idleMainLooper();
        // A later query reports no new purchases, and owned non-consumables reach only the
        // restored list.
        assertEquals(3, recorder.purchased.size());
        assertTrue(recorder.restored.containsAll(Arrays.asList("premium", "destroy_ads")));
        assertTrue(recorder.errors.isEmpty());
    }

    @Test
    public void errorCodesReachOnBillingErrorButUserCancelIsSilent() throws Exception {
        buy("buy_coins_1");
        buy("no_such_product");
        // Results fed straight to the listener: USER_CANCELED adds no error but
        // SERVICE_UNAVAILABLE does, while an unpaid flow gave BILLING_UNAVAILABLE and an unknown
        // id gave ITEM_UNAVAILABLE.
        billing.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        billing.onPurchasesUpdated(result(BillingResponseCode.SERVICE_UNAVAILABLE), null);
        assertEquals(Arrays.asList(BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE,
                BillingResponseCode.SERVICE_UNAVAILABLE), recorder.errors);
        assertTrue(recorder.purchased.isEmpty());
    }

    @Test
    public void purchaseFlowWatchdogFreesTheNextTapAfter30Seconds() throws Exception {
        billing.launchPurchaseFlow(activity, "buy_coins_1");
        dropPlayAnswer(); // the Play dialog stays open: no answer comes
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        // With paid false this tap would normally report BILLING_UNAVAILABLE, so the empty error
        // list shows it was ignored while the first flow stays open.
        buy("buy_coins_1"); // a tap while the flow is open does nothing
        assertTrue(recorder.errors.isEmpty());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At 30 seconds the watchdog reports SERVICE_TIMEOUT and frees the flow, so the next tap
        // runs and fails as unpaid.
        assertEquals(Arrays.asList(BillingResponseCode.SERVICE_TIMEOUT), recorder.errors);
        buy("buy_coins_1");
        assertEquals(Arrays.asList(BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.BILLING_UNAVAILABLE),
                recorder.errors);
    }

    /** The billing stand-in makes no result with other codes; its constructor is package-private. */
    private static BillingResult result(int code) throws Exception {
        // The constructor that takes a code and a debug message is opened through reflection, and
        // the message is left empty.
        Constructor<BillingResult> constructor = BillingResult.class.getDeclaredConstructor(int.class, String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(code, "");
    }

    /** Removes the stand-in's pending answer to the purchase flow from the main looper. */
    private void dropPlayAnswer() throws Exception {
        Field client = BillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        Field handler = BillingClient.class.getDeclaredField("mainHandler");
        // removeCallbacksAndMessages(null) clears everything pending on the client's handler. The
        // watchdog still fires afterwards, so it is not posted there.
        handler.setAccessible(true);
        ((Handler) handler.get(client.get(billing))).removeCallbacksAndMessages(null);
    }
}
