/*
 * Drives BoosterScreen under Robolectric, opened with no extras, and checks how boosting spends
 * luck. Each volume has its own spendable pool, and spending from it also lowers the profile's
 * luck. The minus button undoes a boost and refunds it. endActivity writes the stats, the profile
 * luck, the pool and an onResumeResponse to the preferences, while cancelActivity and a trip to
 * the store drop boosts that were never saved. The helpers idle the main looper after every tap,
 * so dialogs and text updates are in place before a test asserts.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** BoosterScreen, opened as the books open it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    /**
     * The preferences that BoosterScreen reads and writes. Tests seed them before open() and
     * inspect them after endActivity.
     */
    private final SharedPreferences prefs = Purchases.prefs();

    @Before
    public void reset() {
        // Purchases are kept in BillingClient's static owned set and paid flag, so they are
        // emptied before each test. Without this, a luck pack stored by one test would raise the
        // profile luck seen by the next.
        BillingClient.owned.clear();
        BillingClient.paid = false;
        // Marks the intro message as seen, so the only dialogs a test meets are the ones it
        // provokes, and latestTitle reads those.
        prefs.edit().putBoolean("seenBoosterIntroMsg", true).apply();
    }

    private static BoosterScreen open() {
        BoosterScreen b = Robolectric.buildActivity(BoosterScreen.class).setup().get();
        // Runs work posted during startup, such as a dialog shown on open, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
        return b;
    }

    private static String text(BoosterScreen b, int id) {
        // The luck counters are written with a leading space (" 3"), so callers compare the exact
        // string.
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    /** Taps the boost view of a stat row (the first view carrying the stat's tag). */
    private static void boost(BoosterScreen b, int container, String tag) {
        ((ViewGroup) b.findViewById(container)).findViewWithTag(tag).performClick();
        // Idles so that the refreshed labels, or a refusal dialog, exist before the next
        // assertion.
        ShadowLooper.idleMainLooper();
    }

    private static void click(BoosterScreen b, int id) {
        b.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String latestTitle() {
        // Only the newest dialog is read, so each test calls this right after the tap that shows
        // it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void withoutLuckNothingIsSpentAndTheStoreIsOffered() {
        BoosterScreen b = open();
        // With nothing bought, the profile holds 0 luck while the volume still offers 3, so the
        // pool only caps spending; it is not luck of its own.
        assertEquals(" 0", text(b, R.id.txtTotalProfileLuck));
        assertEquals(" 3", text(b, R.id.txtLuckAvailable));
        boost(b, R.id.LifeContainer, "Life");
        assertEquals("You're out of luck", latestTitle());
        // The refused boost leaves Life at its starting 8.
        assertEquals("Life: 8", text(b, R.id.Life));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(b).getNextStartedActivity();
        assertEquals(StoreScreenTest.class.getName(), store.getComponent().getClassName());
        // The store is opened from the out-of-luck dialog with bRewardShown set to false.
        assertFalse(store.getBooleanExtra("bRewardShown", true));

        b.endActivity(null);
        // Saving with nothing spent still writes luck 0 and Life 8.
        assertEquals(0, prefs.getInt("luck", -1));
        assertEquals(8, prefs.getInt("savedLifewcv1", 0));
    }

    @Test
    public void boostUndoAndSave() {
        Purchases.store("buy_luck_1");
        BoosterScreen b = open();
        // buy_luck_1 leaves 5 luck in the profile.
        assertEquals(" 5", text(b, R.id.txtTotalProfileLuck));
        assertEquals(View.VISIBLE, b.findViewById(R.id.LifeContainer).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.MannaContainer).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.SanityContainer).getVisibility());
        // Minus starts disabled because nothing has been boosted yet.
        assertFalse(b.findViewById(R.id.Life_minus).isEnabled());

        boost(b, R.id.LifeContainer, "Life");
        boost(b, R.id.LifeContainer, "Life");
        // Two boosts take Life from 8 to 10, the pool from 3 to 1 and the profile from 5 to 3.
        assertEquals("Life: 10", text(b, R.id.Life));
        assertEquals(" 1", text(b, R.id.txtLuckAvailable));
        assertEquals(" 3", text(b, R.id.txtTotalProfileLuck));
        click(b, R.id.Life_minus);
        // Each undo refunds one point to both the pool and the profile: Life 9, profile 4.
        assertEquals("Life: 9", text(b, R.id.Life));
        assertEquals(" 4", text(b, R.id.txtTotalProfileLuck));
        click(b, R.id.Life_minus);
        // The second undo brings Life back to 8, and minus is disabled again, so a stat cannot be
        // undone below its opening value.
        assertFalse(b.findViewById(R.id.Life_minus).isEnabled());

        boost(b, R.id.LifeContainer, "Life");
        b.endActivity(null);
        // The first save of this test leaves update_stats for the calling book.
        assertEquals("update_stats", prefs.getString("onResumeResponse", null));
        assertEquals(9, prefs.getInt("savedLifewcv1", 0));
        assertEquals(4, prefs.getInt("luck", 0));
        // One boost is saved: Life 9, profile 5 - 1 = 4, and pool 3 - 1 = 2, stored under the
        // volume-suffixed key.
        assertEquals(2, prefs.getInt("iLuckAvailablewcv1", 0));

        b = open();
        // Reopening reads the saved Life of 9, not the starting 8.
        assertEquals("Life: 9", text(b, R.id.Life));
        boost(b, R.id.MannaContainer, "Mana");
        assertEquals("Mana: 11", text(b, R.id.Manna));
        b.endActivity(null);
        // The save made after reopening leaves update_section instead.
        assertEquals("update_section", prefs.getString("onResumeResponse", null));
        assertEquals(11, prefs.getInt("savedMannawcv1", 0));
        // Mana goes from 10 to 11 and costs one more point of luck: 4 - 1 = 3.
        assertEquals(3, prefs.getInt("luck", 0));
    }

    @Test
    public void cancelKeepsEverythingAndStoreOpens() {
        Purchases.store("buy_luck_1");
        BoosterScreen b = open();
        boost(b, R.id.LifeContainer, "Life");
        b.cancelActivity(null);
        assertTrue(b.isFinishing());
        assertEquals("cancel", prefs.getString("onResumeResponse", null));
        // Cancelling keeps the profile at 5 and writes no stat key at all.
        assertEquals(5, prefs.getInt("luck", 0));
        assertFalse(prefs.contains("savedLifewcv1"));

        // The controller is kept so the test can drive the screen through leaving for the store
        // and returning.
        ActivityController<BoosterScreen> controller = Robolectric.buildActivity(BoosterScreen.class).setup();
        b = controller.get();
        boost(b, R.id.LifeContainer, "Life");
        b.OpenStoreScreen((View) null);
        Intent store = shadowOf(b).getNextStartedActivity();
        assertEquals(StoreScreenTest.class.getName(), store.getComponent().getClassName());
        assertFalse(store.getBooleanExtra("bRewardShown", true));
        // Back from the store, the unsaved boost is gone, and the screen says so.
        controller.pause().stop().restart().start().resume();
        // The boost made before opening the store is discarded on return: Life shows 8 again and
        // there is nothing to undo.
        assertEquals("Life: 8", text(b, R.id.Life));
        assertFalse(b.findViewById(R.id.Life_minus).isEnabled());
    }

    @Test
    public void noBoostAvailableOnRogueOne() {
        // currentVolume picks the volume whose rows and pool the screen uses.
        prefs.edit().putString("currentVolume", "rcv1").apply();
        BoosterScreen b = open();
        assertEquals("No Boost Available", latestTitle());
        for (int row : new int[] {R.id.LifeContainer, R.id.SanityContainer, R.id.MannaContainer, R.id.FavorContainer,
                R.id.InfectionContainer, R.id.BulletsContainer, R.id.RageContainer}) {
            // In this volume every row is hidden, and the No Boost Available dialog is shown
            // instead.
            assertEquals(View.GONE, b.findViewById(row).getVisibility());
        }
    }

    @Test
    public void perVolumeLimits() {
        Purchases.store("buy_luck_2");
        BoosterScreen b = open();
        for (int i = 0; i < 3; i++) boost(b, R.id.LifeContainer, "Life");
        boost(b, R.id.LifeContainer, "Life");
        // Three boosts empty the pool of 3, so the fourth is refused even though the profile still
        // has luck.
        assertEquals("You're out of spendable luck!", latestTitle());
        assertEquals("Life: 11", text(b, R.id.Life));
        b.endActivity(null);
        // Life went from 8 to 11, and the profile ends at 15, so buy_luck_2 had left 18.
        assertEquals(15, prefs.getInt("luck", 0));

        // The same volume keeps its spent pool; another volume has its own, and its own rows.
        assertEquals(" 0", text(open(), R.id.txtLuckAvailable));
        // Switches to another volume and seeds its Infection at 1.
        prefs.edit().putString("currentVolume", "zhv1").putInt("savedInfectionzhv1", 1).apply();
        b = open();
        // The new volume starts with a fresh pool of 3, while the first volume's pool stays at 0.
        assertEquals(" 3", text(b, R.id.txtLuckAvailable));
        assertEquals(View.GONE, b.findViewById(R.id.LifeContainer).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.BulletsContainer).getVisibility());
        boost(b, R.id.InfectionContainer, "Infection");
        boost(b, R.id.InfectionContainer, "Infection");
        assertEquals("Infection: 0", text(b, R.id.Infection));
        // The first boost lowers Infection from 1 to 0 and spends one point; the second finds it
        // already at 0 and spends nothing, so the pool is 2.
        assertEquals(" 2", text(b, R.id.txtLuckAvailable));
        boost(b, R.id.BulletsContainer, "Bullets");
        assertEquals("Ammo: 11", text(b, R.id.Bullets));
        b.endActivity(null);
        assertEquals("update_section", prefs.getString("onResumeResponse", null));
        assertEquals(0, prefs.getInt("savedInfectionzhv1", -1));
        // Ammo goes from 10 to 11, so two points were spent in this volume: 15 - 2 = 13.
        assertEquals(13, prefs.getInt("luck", 0));

        // A caller may give another limit.
        prefs.edit().putString("currentVolume", "rcv5").apply();
        // The intent extra raises this volume's pool to 5 in place of the usual 3.
        b = Robolectric.buildActivity(BoosterScreen.class,
                new Intent().setClassName("com.zalvero.medievalfantasy", BoosterScreen.class.getName())
                        .putExtra("iLuckAvailableDefalult", 5)).setup().get();
        assertEquals(" 5", text(b, R.id.txtLuckAvailable));
        assertEquals(View.VISIBLE, b.findViewById(R.id.FavorContainer).getVisibility());
    }
}
