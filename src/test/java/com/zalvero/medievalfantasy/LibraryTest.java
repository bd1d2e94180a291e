/*
 * Drives the launcher and the main library it shows under Robolectric, checking the effects users
 * see: which book a launch reopens, what each gallery row displays, how unlock costs come out of
 * stored settings, and what billing restores at start-up. Each test writes SharedPreferences and
 * the static BillingClient state first, then builds a fresh MainActivity through launch(), so the
 * activity reads that state while it starts. Results are read back from views, from started
 * intents and from the same preferences.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher (MainActivity) and the main library it shows (LibraryScreen): reopening the last
 * book, opening books, the gallery, picking a volume, back, and restoring purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Preferences handle the tests seed before launching and read afterwards; it comes from
     * Purchases.prefs().
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // BillingClient.owned and BillingClient.paid are static, so they are reset before each
        // test; otherwise purchases one test adds would carry into the next.
        BillingClient.owned.clear();
        BillingClient.paid = false;
        prefs = Purchases.prefs();
    }

    @After
    public void tearDown() {
        // Cleared again after each test, because these static fields outlive the test and other
        // test classes read them.
        BillingClient.owned.clear();
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs work posted during start-up, such as billing results, before any assert runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int picture(MainActivity activity, int id) {
        // Robolectric records the resource a drawable was inflated from, so the locked and
        // unlocked gallery art can be compared by resource id.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launchReopensTheLastBookOrStaysOnTheLibrary() {
        // Each row pairs a stored lastUniverse value with the activity class a launch should start
        // for it.
        String[][] books = {{"frost", Frost.class.getName()}, {"alice", Alice.class.getName()},
                {"noble_man", NobleMan.class.getName()}};
        for (String[] book : books) {
            prefs.edit().putString("lastUniverse", book[0]).apply();
            Intent started = shadowOf(launch()).getNextStartedActivity();
            assertEquals(book[0], book[1], started.getComponent().getClassName());
        }
        // A value with no book behind it, whether "main_library" or an unknown name, starts
        // nothing and leaves the library view shown.
        for (String name : new String[]{"main_library", "atlantis"}) {
            prefs.edit().putString("lastUniverse", name).apply();
            MainActivity activity = launch();
            assertNull(name, shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.findViewById(R.id.library_root).isShown());
        }
    }

    @Test
    public void gameButtonsOpenTheirBookAndRecordIt() {
        MainActivity activity = launch();
        Object[][] games = {{"paladins", Paladins.class}, {"legends", Legends.class}, {"frost", Frost.class},
                {"noble_man", NobleMan.class}, {"alice", Alice.class}, {"blood_and_snow", BloodAndSnow.class}};
        for (Object[] game : games) {
            // Each game button is found by its view tag, which is the same string the click saves
            // as lastUniverse.
            activity.findViewById(R.id.library_root).findViewWithTag(game[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) game[1]).getName(), started.getComponent().getClassName());
            assertEquals(game[0], prefs.getString("lastUniverse", ""));
        }
    }

    @Test
    public void galleryShowsLockedRowsWithTheirCost() {
        MainActivity activity = launch();
        assertEquals(R.drawable.wcv2_gallery_locked, picture(activity, R.id.play_WCV2_image));
        // With no settings stored, each locked row shows its base cost: 5 for wcv2, 11 for racv1,
        // 12 for am1.
        assertEquals("Unlock cost: 5", text(activity, R.id.wcv2HighScore));
        assertEquals(R.drawable.racv1_gallery_locked, picture(activity, R.id.play_RACV1_image));
        assertEquals("Unlock cost: 11", text(activity, R.id.racv1HighScore));
        assertEquals("Unlock cost: 12", text(activity, R.id.am1HighScore));
    }

    @Test
    public void costRulesPickTheElementAndAddTheSurcharges() {
        // The CostSwap and starter settings pick which cost applies; wcv2 drops from 5 to 4 with
        // the swap, and to 3 once the rogue starter is added.
        prefs.edit().putString("CostSwap", "CostSwap_swap").apply();
        assertEquals("Unlock cost: 4", text(launch(), R.id.wcv2HighScore));
        prefs.edit().putString("starter", "starter_rogue").apply();
        assertEquals("Unlock cost: 3", text(launch(), R.id.wcv2HighScore));
        prefs.edit().putString("CostSwap", "CostSwap_control").putString("starter", "starter_fighter")
                .putInt("iVolumeCostAddition", 2).putInt("iVolumeCostAdditionSpecial", 10)
                .putString("strCostAdditionSpecial", "wcv3,WCV4").apply();
        MainActivity activity = launch();
        assertEquals("Unlock cost: 7", text(activity, R.id.wcv2HighScore));
        // The expected 16 for wcv3 equals its base cost of 6, as the LookupVolumeInfo test shows,
        // plus the special surcharge of 10.
        assertEquals("Unlock cost: 16", text(activity, R.id.wcv3HighScore));
        assertEquals("Unlock cost: 17", text(activity, R.id.wcv4HighScore));
    }

    @Test
    public void volumeMissingFromVolumeInfoKeepsThePreviousCost() {
        MainActivity activity = launch();
        activity.LookupVolumeInfo("wcv3");
        assertEquals(6, activity.iVolCost);
        // An unknown volume id leaves iVolCost at the last value found, here 6 from wcv3, rather
        // than resetting it.
        activity.LookupVolumeInfo("wcv99");
        assertEquals(6, activity.iVolCost);
    }

    @Test
    public void purchasedRowIsUnlockedAndShowsItsScoreWithoutTouchingOtherTitles() {
        Intent unlock = new Intent().putExtra("strID", "ways_for_coins_ranger_unlock");
        // Building MsgScreen with this strID performs the racv1 unlock before the library is
        // launched.
        Robolectric.buildActivity(MsgScreen.class, unlock).setup();
        prefs.edit().putInt("highScoreracv1", 80).putString("highScoreRankracv1", "Scout")
                .putString("highScoreTitleracv1", "Tracker").putInt("highScoreacv1", 30)
                .putString("highScoreTitleacv1", "Squire").apply();
        MainActivity activity = launch();
        assertEquals(R.drawable.racv1_gallery, picture(activity, R.id.play_RACV1_image));
        assertEquals("High score: 80", text(activity, R.id.racv1HighScore));
        assertEquals("Rank: Scout", text(activity, R.id.racv1Rank));
        assertEquals("High score: 30", text(activity, R.id.acv1HighScore));
        // Rows whose score keys were never written show "N/A" for their title.
        assertEquals("Title: N/A", text(activity, R.id.rcv8Title));
        assertEquals("Title: N/A", text(activity, R.id.wcv6Title));
    }

    @Test
    public void premiumUnlocksEveryRowAndShowsSavedScores() {
        // Premium unlocks every row, including am1, whose row shows "None" because no score was
        // saved for it.
        Purchases.premium();
        prefs.edit().putInt("highScorewcv2", 120).putString("highScoreRankwcv2", "Knight")
                .putString("highScoreTitlewcv2", "Dragonslayer").apply();
        MainActivity activity = launch();
        assertEquals(R.drawable.wcv2_gallery, picture(activity, R.id.play_WCV2_image));
        assertEquals("High score: 120", text(activity, R.id.wcv2HighScore));
        assertEquals("Rank: Knight", text(activity, R.id.wcv2Rank));
        assertEquals("Title: Dragonslayer", text(activity, R.id.wcv2Title));
        assertEquals(R.drawable.am1_gallery, picture(activity, R.id.play_AM1_image));
        assertEquals("High score: None", text(activity, R.id.am1HighScore));
    }

    @Test
    public void pickingAVolumeReportsItAfterTheFadeAndCloses() {
        MainActivity activity = launch();
        activity.findViewById(R.id.play_WCV2_image).performClick();
        assertFalse(activity.isFinishing());
        // The choice is only acted on once the 150 ms fade has run; before that the activity is
        // still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("library_wcv2", prefs.getString("onResumeResponse", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_library_back).performClick();
        assertTrue(activity.isFinishing());
        // Back closes the library without writing onResumeResponse, so no volume is reported.
        assertEquals("", prefs.getString("onResumeResponse", ""));
    }

    @Test
    public void launchRestoresOwnedPremium() {
        // An owned premium purchase sets both the premium and destroy_ads flags at launch and
        // unlocks the gallery in the same run.
        BillingClient.owned.add(new Purchase("premium", Purchase.PurchaseState.PURCHASED));
        MainActivity activity = launch();
        assertTrue(prefs.getBoolean("premium", false));
        assertTrue(prefs.getBoolean("destroy_ads", false));
        assertEquals(R.drawable.wcv2_gallery, picture(activity, R.id.play_WCV2_image));
    }

    @Test
    public void launchCreditsAnUnconsumedPackOnce() {
        BillingClient.owned.add(new Purchase("buy_coins_2", Purchase.PurchaseState.PURCHASED));
        BillingClient.owned.add(new Purchase("buy_luck_3", Purchase.PurchaseState.PURCHASED));
        launch();
        launch();
        // Launching twice credits each pack only once, so the balances equal a single pack's
        // amount and not twice that.
        assertEquals(Global.iCoins_2, prefs.getInt("coins", 0));
        assertEquals(Global.iLuck_3, prefs.getInt("luck", 0));
    }

    @Test
    public void launchRestoresRemoveAdsAloneAndNothingWhenUnpaid() {
        // With nothing owned, launch writes neither flag at all, so contains() is false rather
        // than the value merely being false.
        launch();
        assertFalse(prefs.contains("premium"));
        assertFalse(prefs.contains("destroy_ads"));
        BillingClient.owned.add(new Purchase("destroy_ads", Purchase.PurchaseState.PURCHASED));
        launch();
        assertTrue(prefs.getBoolean("destroy_ads", false));
        assertFalse(prefs.getBoolean("premium", false));
    }
}
