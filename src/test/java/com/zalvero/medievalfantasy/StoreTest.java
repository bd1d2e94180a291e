/*
 * Drives the store, rewarded video, share and unlock screens under Robolectric and checks what
 * each click leaves in the preferences, on screen and in the started intents. Billing goes through
 * the BillingClient whose static paid flag and owned list decide whether a purchase flow completes
 * and what a purchase query returns, and setUp resets both before every test. Each helper that
 * starts or clicks a screen idles the main looper afterwards, because billing results and dialogs
 * arrive as posted messages. Totals are asserted as running sums from zero.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The store the books open (StoreScreenTest), the unreached StoreScreen, and the screens around
 * them: rewarded video, share and unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Read through Purchases.prefs(), the same call assertTotals uses, so it sees what the screens
     * store.
     */
    private final SharedPreferences prefs = Purchases.prefs();

    @Before
    public void setUp() {
        // Static fields live for the whole test run, so without this reset a paid flag or an owned
        // purchase left by one test would reach the next test's billing calls.
        BillingClient.paid = false;
        BillingClient.owned.clear();
    }

    /**
     * setup() brings the screen to resumed, and the idle then runs what it posted during startup,
     * such as the billing connection and purchase query, before the caller looks.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Opens the store as the books do. */
    private static StoreScreenTest openStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreScreenTest.class);
        // bRewardAllowed true is also the extra the unlock test expects UnlockScreen to send.
        return start(StoreScreenTest.class, intent.putExtra("bRewardAllowed", true)).get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the button labelled exactly so (buttons the code never names have no id). */
    private static void click(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, so the
        // loop keeps only a Button whose text is exactly the label; a label like "Share" would
        // also match a longer caption.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // When no button matches exactly, the test fails here instead of silently clicking
        // nothing.
        throw new AssertionError("no button " + label);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent started(Activity screen) {
        // Robolectric records started activities and this takes one intent off that record, so
        // each call sees a different intent and gets null once none is left.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertTotals(Activity screen, int coins, int luck) {
        assertEquals(coins, Purchases.prefs().getInt("coins", 0));
        assertEquals(luck, Purchases.prefs().getInt("luck", 0));
        // The profile labels show the number after one space, so 5 coins reads " 5".
        assertEquals(" " + coins, text(screen, R.id.txtTotalProfileCoins));
        assertEquals(" " + luck, text(screen, R.id.txtTotalProfileLuck));
    }

    @Test
    public void unpaidPurchaseTellsThePlayerAndCreditsNothing() {
        StoreScreenTest store = openStore();
        click(store, R.id.buy_coins_1);
        // With paid false the flow ends with BILLING_UNAVAILABLE, and the screen must show this
        // toast, credit nothing and stay open.
        assertEquals("Purchase couldn't complete. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTotals(store, 0, 0);
        assertFalse(store.isFinishing());
    }

    @Test
    public void paidPacksAreCreditedOnceConsumedAndShown() {
        StoreScreenTest store = openStore();
        int[] packs = {R.id.buy_coins_1, R.id.buy_coins_2, R.id.buy_coins_3, R.id.buy_luck_1, R.id.buy_luck_2, R.id.buy_luck_3};
        // Expected totals are running sums: the coin packs add 5, 18 and 70 (giving 5, 23 and 93),
        // then the luck packs add 5, 18 and 75 (giving 5, 23 and 98) while coins stay at 93.
        int[] coins = {5, 23, 93, 93, 93, 93};
        int[] luck = {0, 0, 0, 5, 23, 98};
        BillingClient.paid = true;
        for (int i = 0; i < packs.length; i++) {
            click(store, packs[i]);
            assertTotals(store, coins[i], luck[i]);
            assertTrue(BillingClient.owned.isEmpty()); // consumed
        }
        // Reset before opening a second store, so that its startup query, and not a new flow, is
        // what gets checked.
        BillingClient.paid = false;
        assertEquals("Thank you!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTotals(openStore(), 93, 98); // the next store's query credits nothing again
    }

    @Test
    public void removeAdsBuysDestroyAds() {
        StoreScreenTest store = openStore();
        BillingClient.paid = true;
        click(store, R.id.remove_ads);
        // Unlike the packs, this product stays owned and is acknowledged instead of consumed.
        assertEquals(Arrays.asList("destroy_ads"), BillingClient.owned.get(0).getProducts());
        assertTrue(BillingClient.owned.get(0).isAcknowledged());
        assertTrue(prefs.getBoolean("destroy_ads", false));
        assertEquals("remove_ads", prefs.getString("onResumeResponse", ""));
        assertTrue(store.isFinishing());
    }

    @Test
    public void restoreSendsRestoreAndOwnedProductsComeBackThroughTheQuery() {
        prefs.edit().putBoolean("show_restore_purchases", true).commit(); // as UnlockButtons leaves it
        StoreScreenTest store = openStore();
        click(store, R.id.restore_purchases);
        assertEquals("restore", prefs.getString("onResumeResponse", ""));
        assertTrue(store.isFinishing());

        // Puts a PURCHASED premium1 into the account so that the next purchase query returns it.
        BillingClient.owned.add(new Purchase("premium1", Purchase.PurchaseState.PURCHASED));
        BillingManagerTest.Recorder recorder = new BillingManagerTest.Recorder();
        // A fresh BillingManager that connects on its own must report the owned product in the
        // restored list, not as a new purchase.
        new BillingManager(RuntimeEnvironment.getApplication(), recorder).startConnection();
        // Runs the posted setup result and then the query that setup starts.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("premium1"), recorder.restored);
        assertTrue(recorder.purchased.isEmpty());
    }

    @Test
    public void storeShowsTheRemoteConfigStrings() {
        StoreScreenTest store = openStore();
        assertEquals("Shop!", text(store, R.id.top_msg));
        assertEquals("5 coins", text(store, R.id.buy_coins_1));
        assertEquals("70 coins", text(store, R.id.buy_coins_3));
        assertEquals("75 luck", text(store, R.id.buy_luck_3));
        assertEquals("Remove ads", text(store, R.id.remove_ads));
        assertEquals("Premium", text(store, R.id.buy_premium));
        assertTrue(shown(store, R.id.btnMerch));
        assertEquals("Merch", text(store, R.id.btnMerch));
        assertEquals("Watch a short video ad (4 Coins)!", text(store, R.id.button_watch_video));
    }

    @Test
    public void watchingAVideoCreditsCoinsOrLuckForPremium() {
        StoreScreenTest store = openStore();
        click(store, R.id.button_watch_video);
        assertEquals("video_store", prefs.getString("onResumeResponse", "")); // the book then opens the video

        // Started directly with no extras, as the books would after reading video_store.
        Intent asTheBooks = new Intent(RuntimeEnvironment.getApplication(), RewardedAdScreen.class);
        RewardedAdScreen video = start(RewardedAdScreen.class, asTheBooks).get();
        assertEquals("Watch a video ad to gain 4 Coins!", text(video, R.id.watch_video));
        click(video, R.id.watch_video);
        assertEquals(4, prefs.getInt("coins", 0));
        assertEquals(" 4", text(video, R.id.txtTotalProfileCoins));
        assertEquals("4 Coins added to your account. Press OK if you're AWESOME.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Each watched video also raises iAdsShown, here from 0 to 1.
        assertEquals(1, prefs.getInt("iAdsShown", 0));

        // After this, a new video screen hides the coin offer and shows the luck one; watching it
        // adds 4 luck and leaves coins at 4.
        Purchases.premium();
        video = start(RewardedAdScreen.class, asTheBooks).get();
        assertFalse(shown(video, R.id.coin_container));
        assertTrue(shown(video, R.id.luck_container));
        click(video, R.id.watch_video2);
        assertEquals(4, prefs.getInt("luck", 0));
        assertEquals(4, prefs.getInt("coins", 0));
        assertEquals(" 4", text(video, R.id.txtTotalProfileLuck));
    }

    @Test
    public void shareOpensTheChooserAndGivesTheLuckRewardOnce() {
        prefs.edit().putInt("iShareReward", 3).commit(); // the configured reward
        // The controller is kept so the store can be paused and resumed later, to see it refresh.
        ActivityController<StoreScreenTest> storeController = start(StoreScreenTest.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreScreenTest.class).putExtra("bRewardAllowed", true));
        StoreScreenTest store = storeController.get();
        assertTrue(shown(store, R.id.button_share));
        click(store, R.id.button_share);
        Intent toShare = started(store);
        assertEquals(ShareScreen.class.getName(), toShare.getComponent().getClassName());

        ActivityController<ShareScreen> controller = start(ShareScreen.class, toShare);
        ShareScreen share = controller.get();
        assertTrue(text(share, R.id.msg_desc).startsWith("Share and get 3 FREE Luck!"));
        // Share has no id and is clicked by its label; it must open a chooser that wraps an
        // ACTION_SEND intent.
        click(share, "Share");
        Intent chooser = started(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        controller.pause().resume(); // back from the chooser
        assertEquals(3, prefs.getInt("luck", 0));
        assertEquals("given", prefs.getString("strShareReward", ""));
        // A second share and return must not pay again: strShareReward is now "given", and luck
        // stays at 3.
        click(share, "Share");
        controller.pause().resume();
        assertEquals(3, prefs.getInt("luck", 0));

        // Resuming the store refreshes it, so the share button is gone and the luck label shows
        // the reward.
        storeController.pause().resume();
        assertFalse(shown(store, R.id.button_share));
        assertEquals(" 3", text(store, R.id.txtTotalProfileLuck));
    }

    @Test
    public void freeRewardsGiveTheirCoinsAndLuck() {
        StoreScreenTest store = openStore();
        // Twitter and Facebook each add 1 coin and 1 luck and open their pages, and Subscribe adds
        // 2 of each, so the totals go 1/1, 2/2, then 4/4.
        click(store, "Twitter");
        assertTotals(store, 1, 1);
        assertTrue(started(store).getDataString().startsWith("https://twitter.com/"));
        click(store, "Facebook");
        assertTotals(store, 2, 2);
        assertTrue(started(store).getDataString().startsWith("https://www.facebook.com/"));
        click(store, "Subscribe");
        assertTotals(store, 4, 4);
        assertEquals(Intent.ACTION_CHOOSER, started(store).getAction());
        assertTrue(prefs.getBoolean("bSubscribed", false));
        // Kept so the test can show that the repeated Subscribe below opens no new thank-you
        // dialog.
        AlertDialog thanked = ShadowAlertDialog.getLatestAlertDialog();
        click(store, "Twitter"); // each is given once
        click(store, "Facebook");
        // Facebook still opens its page on the second click, even though it pays nothing.
        assertTrue(started(store).getDataString().startsWith("https://www.facebook.com/"));
        click(store, "Subscribe");
        assertTotals(store, 4, 4);
        assertEquals(thanked, ShadowAlertDialog.getLatestAlertDialog());

        // Confirming Spread the word adds 3 coins and 2 luck (from 4/4 to 7/6) and sets
        // bHideSpreadWord; the store closes only after the Thanks dialog is confirmed.
        click(store, "Spread the word");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Spread the word?", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTotals(store, 7, 6);
        assertTrue(prefs.getBoolean("bHideSpreadWord", false));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thanks!", shadowOf(thanks).getTitle().toString());
        assertFalse(store.isFinishing());
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(store.isFinishing());

        // A new store repeats the confirmation, and the totals must stay at 7/6.
        store = openStore();
        click(store, "Spread the word");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTotals(store, 7, 6);
    }

    @Test
    public void merchLinkAndProfileButton() {
        StoreScreenTest store = openStore();
        click(store, R.id.btnMerch);
        Intent merch = started(store);
        assertEquals(Intent.ACTION_VIEW, merch.getAction());
        assertEquals("http://example.com", merch.getDataString());
        click(store, "Profile");
        assertEquals(ProfileScreenPaladins.class.getName(), started(store).getComponent().getClassName());
    }

    @Test
    public void storeScreenStillWorksWhenStarted() {
        // Started without the bRewardAllowed extra; the luck pack gives 5, and two Subscribe
        // clicks give 2 coins and 2 luck only once, for 2/7.
        StoreScreen store = start(StoreScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreScreen.class)).get();
        assertEquals("Shop!", text(store, R.id.top_msg));
        BillingClient.paid = true;
        click(store, R.id.buy_luck_1);
        assertTotals(store, 0, 5);
        click(store, "Subscribe");
        click(store, "Subscribe");
        assertTotals(store, 2, 7);
    }

    @Test
    public void unlockScreenAcceptsWithEnoughCoinsOrOffersStoreAndUpgrade() {
        // The volume costs 5 coins and the test starts with none, so the first screen is the
        // short-of-coins case.
        Intent unlock = new Intent(RuntimeEnvironment.getApplication(), UnlockScreen.class)
                .putExtra("strVolumeToUnlock", "rcv2").putExtra("strVolumeTitle", "Volume 2").putExtra("iVolCost", 5);
        UnlockScreen poor = start(UnlockScreen.class, unlock).get();
        assertEquals("Need more Coins to unlock", text(poor, R.id.msg_title));
        assertFalse(shown(poor, R.id.button_play_unlock));
        assertTrue(shown(poor, R.id.button_ugrade));
        ImageView picture = poor.findViewById(R.id.msg_image);
        // The picture must be the locked gallery drawable for the rcv2 volume.
        assertEquals(R.drawable.rcv2_gallery_locked, shadowOf(picture.getDrawable()).getCreatedFromResId());
        click(poor, R.id.button_get_coins);
        Intent toStore = started(poor);
        assertEquals(StoreScreenTest.class.getName(), toStore.getComponent().getClassName());
        // Because the default is false, this passes only when the extra is really set to true.
        assertTrue(toStore.getBooleanExtra("bRewardAllowed", false));

        // A fresh screen, still at 0 coins, checks the upgrade path.
        poor = start(UnlockScreen.class, unlock).get();
        click(poor, R.id.button_ugrade);
        Intent toPromo = started(poor);
        assertEquals(PromoScreen.class.getName(), toPromo.getComponent().getClassName());
        // Because the default is true, this passes only when bSaleAllowed is explicitly false.
        assertFalse(toPromo.getBooleanExtra("bSaleAllowed", true));

        Purchases.store("buy_coins_1"); // 5 coins
        // With 5 coins against a cost of 5 the play button appears, and accepting stores
        // unlock_accepted and finishes the screen.
        UnlockScreen rich = start(UnlockScreen.class, unlock).get();
        assertTrue(shown(rich, R.id.button_play_unlock));
        click(rich, R.id.button_play_unlock);
        assertEquals("unlock_accepted", prefs.getString("onResumeResponse", ""));
        assertTrue(rich.isFinishing());
    }
}
