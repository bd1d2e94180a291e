package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cloud backup. Firestore's stand-in keeps its documents for the whole test process, so
 * every test saves under e-mails of its own (made unique per run).
 *
 * "Another install" in one process: a new install has none of the old one's preferences; it has
 * no iUniqueInstall either, since only a save writes one. So the test saves, then clears the
 * preferences (what uninstalling and installing again does) and loads on that empty install.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    private static int nextEmail;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = Purchases.prefs();
        BillingClient.owned.clear();
        online(true);
    }

    @After
    public void tearDown() {
        BillingClient.owned.clear();
    }

    /** Job 1: each book's "Cloud backup" checks the connection, then its save and load buttons open the two screens. */
    @Test
    public void booksOpenCloudBackupThenSaveAndLoadScreens() {
        for (Class<? extends Activity> book : List.of(Alice.class, Frost.class, NobleMan.class)) {
            Activity reading = Robolectric.buildActivity(book).setup().get();
            ShadowLooper.idleMainLooper();
            while (shadowOf(reading).getNextStartedActivity() != null) {
                // screens the book opens by itself on start
            }
            online(false);
            click(reading, "Cloud backup");
            assertNull(book.getSimpleName(), shadowOf(reading).getNextStartedActivity());
            assertEquals("You need a connection", title(ShadowAlertDialog.getLatestAlertDialog()));

            online(true);
            click(reading, "Cloud backup");
            Intent backup = shadowOf(reading).getNextStartedActivity();
            assertEquals(CloudBackupScreen.class.getName(), backup.getComponent().getClassName());

            Activity menu = Robolectric.buildActivity(CloudBackupScreen.class, backup).setup().get();
            click(menu, "Save");
            assertEquals(CloudSaveScreen_test.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            click(menu, "Load");
            assertEquals(CloudLoadScreen_test.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Job 2: a save stores BuildDataString's string under the e-mail; a second save updates that document. */
    @Test
    public void saveAddsThenUpdatesTheDocumentOfTheEmail() {
        String email = email();
        prefs.edit().putInt("points", 40).apply();
        save(email);
        DocumentSnapshot first = onlySave(email);
        assertEquals(",i_points:40,i_iAdBank:100,i_iTotalReadCounter:0,i_iPlayCounter:1,z_iUniqueInstall:"
                + prefs.getInt("iUniqueInstall", -1), first.get("strData"));
        assertTrue(shown("Successfully created ID and saved!"));
        assertEquals(email, prefs.getString("user_email", null));

        prefs.edit().putInt("points", 55).apply();
        save(email);
        DocumentSnapshot second = onlySave(email);
        assertEquals(first.getId(), second.getId());
        assertTrue(second.get("strData").toString().startsWith(",i_points:55,"));
    }

    /**
     * Job 3: an install that bought premium saves; it may not load its own save; a new install
     * loads it, premium included, coins left out (they were saved as luck, with no luck of its own).
     */
    @Test
    public void loadOnAnotherInstallOnly() {
        String email = email();
        Purchases.premium();
        Purchases.store("buy_coins_1");
        int coins = prefs.getInt("coins", 0);
        assertTrue(coins > 0 && !prefs.contains("luck"));
        prefs.edit().putInt("savedLifewcv1", 7).putString("savedBookmarkPaladinswcv1", "s12")
                .putBoolean("first_death", true).apply();
        save(email);

        prefs.edit().putInt("savedLifewcv1", 2).apply();
        load(email);
        assertEquals("Load Failed", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(2, prefs.getInt("savedLifewcv1", -1));

        prefs.edit().clear().commit();
        load(email);
        assertEquals("Successfully Loaded Your Data!", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(prefs.getBoolean("premium", false));
        assertTrue(prefs.getBoolean("destroy_ads", false));
        assertFalse(prefs.contains("premium_medieval"));
        assertEquals(7, prefs.getInt("savedLifewcv1", -1));
        assertEquals("s12", prefs.getString("savedBookmarkPaladinswcv1", null));
        assertTrue(prefs.getBoolean("first_death", false));
        assertEquals(coins, prefs.getInt("luck", -1));
        assertFalse(prefs.contains("coins"));
    }

    /** Job 4: an invalid e-mail, an e-mail with no save, and being offline, each with its message. */
    @Test
    public void mistakesAreToldAndNothingIsSaved() {
        String email = email();
        save("not-an-email");
        assertEquals("Invalid email", title(ShadowAlertDialog.getLatestAlertDialog()));
        load("not-an-email");
        assertEquals("Invalid email", title(ShadowAlertDialog.getLatestAlertDialog()));

        load(email);
        assertEquals("Load Failed", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(shownMessage(ShadowAlertDialog.getLatestAlertDialog()).startsWith("Sorry, we were unable"));

        online(false);
        save(email);
        assertEquals("Not Online", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(saves(email).isEmpty());
        assertFalse(prefs.contains("iUniqueInstall"));
        load(email);
        assertEquals("Not Online", title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    /** Rule: what is saved comes back as the same preferences; coins in a save are never loaded. */
    @Test
    public void dataStringRoundTrip() {
        String email = email();
        prefs.edit().putInt("points", 12).putInt("points2", 3).putInt("points3", 4)
                .putBoolean("bHideSpreadWord", true).putBoolean("bShowBooster", true)
                .putInt("iAdBank", 80).putInt("iTotalReadCounter", 6).putInt("iPlayCounter", 2)
                .putInt("savedLifeacv1", 5).putInt("savedHeroismam1", 1)
                .putString("savedBookmarkPaladinsrcv3", "ch2_s4").putInt("iLuckAvailablezhv2", 2)
                .putInt("dDeaths_WSV1", 3).putInt("highScorewcv2", 900).putString("highScoreRankwcv2", "A")
                .putString("highScoreTitlewcv2", "Knight").putBoolean("dragon_slayer", true)
                .putBoolean("am1_highest_rank", true).apply();
        Map<String, ?> before = new HashMap<>(prefs.getAll());
        save(email);
        prefs.edit().clear().commit();
        load(email);
        assertEquals(before, prefs.getAll());

        // a save made before coins were turned into luck
        Map<String, Object> older = new HashMap<>();
        older.put("uniqueName", email());
        older.put("strData", ",i_coins:500,i_luck:4");
        FirebaseFirestore.getInstance().collection("saves").add(older);
        prefs.edit().clear().commit();
        load((String) older.get("uniqueName"));
        assertFalse(prefs.contains("coins"));
        assertEquals(4, prefs.getInt("luck", -1));
    }

    /**
     * Rule, the cheat check: each save gives the install a new number, kept in the save; only the
     * install holding that number is refused, and loading never takes the number over.
     */
    @Test
    public void cheatCheckComparesInstallNumbers() {
        String email = email();
        save(email);
        save(email);
        int saver = prefs.getInt("iUniqueInstall", -1);
        assertTrue(onlySave(email).get("strData").toString().endsWith(",z_iUniqueInstall:" + saver));
        load(email);
        assertEquals("Load Failed", title(ShadowAlertDialog.getLatestAlertDialog()));

        prefs.edit().clear().commit();
        save(email());
        int other = prefs.getInt("iUniqueInstall", -1);
        load(email);
        assertEquals("Successfully Loaded Your Data!", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(other, prefs.getInt("iUniqueInstall", -1));
    }

    private static String email() {
        return "cloud" + (nextEmail++) + "." + System.nanoTime() + "@example.com";
    }

    private static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Types the e-mail in CloudSaveScreen_test and taps Save. */
    private static void save(String email) {
        CloudSaveScreen_test screen = Robolectric.buildActivity(CloudSaveScreen_test.class).setup().get();
        ((EditText) screen.findViewById(R.id.EditTextUniqueName)).setText(email);
        click(screen, "Save");
        ShadowLooper.idleMainLooper();
    }

    /** Types the e-mail in CloudLoadScreen_test, taps Load and confirms. */
    private static void load(String email) {
        CloudLoadScreen_test screen = Robolectric.buildActivity(CloudLoadScreen_test.class).setup().get();
        ((EditText) screen.findViewById(R.id.EditTextUniqueName)).setText(email);
        click(screen, "Load");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure?", title(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<DocumentSnapshot> saves(String email) {
        return FirebaseFirestore.getInstance().collection("saves").whereEqualTo("uniqueName", email).get()
                .getResult().getDocuments();
    }

    private static DocumentSnapshot onlySave(String email) {
        List<DocumentSnapshot> found = saves(email);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static String title(AlertDialog dialog) {
        assertNotNull(dialog);
        return shadowOf(dialog).getTitle().toString();
    }

    private static String shownMessage(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static boolean shown(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.equals(title((AlertDialog) dialog))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the button with this text, as the player does. */
    private static void click(Activity activity, String text) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
                assertTrue(view.performClick());
                return;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no button " + text + " in " + activity);
    }
}
