/*
 * Exercises Frost, opened with no extras as LibraryScreen opens it, one test per job: opening and
 * resuming, choices, going back after a death, chapter ends, the in-book library, achievements,
 * the menu and the inactivity job. The static helpers find buttons and text in the story panel by
 * what they show, tap them, and idle the main looper so that each result is rendered before the
 * next step. FrostRulesTest and NotificationsTest reuse these helpers. respond imitates another
 * screen leaving an onResumeResponse, and goBack runs the whole GoBackScreen round trip. The
 * shared preferences carry the state between screens and between reopened instances of Frost.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Frost, the book, as LibraryScreen opens it: one test per job. */
@RunWith(RobolectricTestRunner.class)
public class FrostTest {

    @Before
    public void reset() {
        BillingClient.paid = false;
        // Purchases are kept in static state in BillingClient, so each test starts with none owned
        // and nothing paid.
        BillingClient.owned.clear();
    }

    // ---- helpers, shared with FrostRulesTest and NotificationsTest ----

    static SharedPreferences prefs() {
        // Frost and the screens it opens share this single store, which tests seed and read.
        return Purchases.prefs();
    }

    static ActivityController<Frost> open() {
        ActivityController<Frost> c = Robolectric.buildActivity(Frost.class).setup();
        // Lets startup work finish, for example the intro screen being started, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** The text of every TextView (buttons included) in one of Frost's panels, one per line. */
    static String texts(Frost f, int panel) {
        StringBuilder sb = new StringBuilder();
        LinearLayout lay = f.findViewById(panel);
        for (int i = 0; i < lay.getChildCount(); i++) {
            View v = lay.getChildAt(i);
            // Buttons are TextViews too, so choices appear in the text. Only direct children are
            // read, and images are skipped.
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    static String story(Frost f) {
        return texts(f, R.id.layStoryContent);
    }

    static Button button(Frost f, String text) {
        LinearLayout lay = f.findViewById(R.id.layStoryContent);
        for (int i = 0; i < lay.getChildCount(); i++) {
            View v = lay.getChildAt(i);
            // Matches the full button label exactly, not a prefix of it.
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
        }
        // The failure message prints the panel's text so a missing choice can be diagnosed.
        throw new AssertionError("no button \"" + text + "\" in:\n" + story(f));
    }

    static void choose(Frost f, String... choices) {
        for (String choice : choices) {
            button(f, choice).performClick();
            // Idles after each tap because the next label only exists once the new section has
            // been rendered.
            ShadowLooper.idleMainLooper();
        }
    }

    static String shown(Frost f, int id) {
        // The text is trimmed, so callers compare values such as "Life: 10".
        return ((TextView) f.findViewById(id)).getText().toString().trim();
    }

    /** The activity started last (Robolectric hands them out newest first); the rest are dropped. */
    static Intent lastStarted(Frost f) {
        Intent last = shadowOf(f).getNextStartedActivity();
        // Emptying the queue means a later call sees only activities started after this one.
        while (shadowOf(f).getNextStartedActivity() != null) {
        }
        return last;
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static void menu(Frost f, int item) {
        // Clicks the item as if it were picked from the options menu.
        shadowOf(f).clickMenuItem(item);
        ShadowLooper.idleMainLooper();
    }

    static AlertDialog dialog() {
        // The newest AlertDialog shown, cast to the framework type.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String dialogTitle() {
        return shadowOf(dialog()).getTitle().toString();
    }

    static void press(int which) {
        // which is one of the DialogInterface button constants, such as BUTTON_POSITIVE.
        dialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Frost comes back to the front after another screen left this response. */
    static void respond(ActivityController<Frost> c, String response) {
        // The response is written before the pause and resume because Frost reads it in onResume.
        prefs().edit().putString("onResumeResponse", response).apply();
        // A bare pause and resume is enough; the activity is not recreated.
        c.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Dies' "Continue" opens GoBackScreen; the player picks one of its buttons and confirms. */
    static void goBack(ActivityController<Frost> c, String pick) {
        choose(c.get(), "Continue");
        // Continue starts GoBackScreen, and its intent is used to build that screen.
        Intent intent = lastStarted(c.get());
        assertEquals(GoBackScreen.class.getName(), screen(intent));
        GoBackScreen g = Robolectric.buildActivity(GoBackScreen.class, intent).setup().get();
        if (pick.equals("start over")) {
            g.startOver(null);
        } else if (pick.equals("checkpoint")) {
            g.loadLastCheckpoint(null);
        } else {
            // Any other pick taps the last-choice button, which must be enabled.
            View lastChoice = g.findViewById(R.id.go_back_choice_button);
            assertTrue(lastChoice.isEnabled());
            lastChoice.performClick();
        }
        // Every pick asks for confirmation, and only the positive answer finishes GoBackScreen.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(g.isFinishing());
        // Returning to Frost runs onResume, which acts on what GoBackScreen left.
        c.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    // ---- 1. opening the book ----

    @Test
    public void newPlayerStartsChapterOneWithTheIntro() {
        Frost f = open().get();
        assertTrue(story(f).contains("Snow falls on the pass."));
        assertEquals("Frost", f.getSupportActionBar().getTitle().toString());
        assertEquals("Life: 10", shown(f, R.id.life_stat));
        assertEquals("Reputation: 5", shown(f, R.id.reputation_stat));
        // Starting the intro is the last thing a new player's opening does.
        Intent intro = lastStarted(f);
        assertEquals(MsgScreen.class.getName(), screen(intro));
        assertEquals("intro_frost", intro.getStringExtra("strID"));
    }

    @Test
    public void returningPlayerResumesTheSavedVolumeAndSection() {
        ActivityController<Frost> c = open();
        Frost f = c.get();
        menu(f, R.id.action_library);
        // The library lists each chapter under a view tagged with its volume name.
        f.findViewById(R.id.layLibrary).findViewWithTag("ch2_frost").performClick();
        assertTrue(story(f).contains("The thaw comes to the north."));
        assertEquals("Reputation: 0", shown(f, R.id.reputation_stat)); // ch2_frost's own start
        choose(f, "Hide in the cave");
        // Destroys the activity so the next open has to restore everything from the preferences.
        c.pause().stop().destroy();

        Frost back = open().get();
        assertTrue(story(back).contains("The cave is cold."));
        assertEquals("Frost (End)", back.getSupportActionBar().getTitle().toString());
        assertEquals("Life: 5", shown(back, R.id.life_stat));
        assertEquals("Reputation: 0", shown(back, R.id.reputation_stat));
        // In this chapter Reputation still reads 0 but its stat is hidden.
        assertEquals(View.GONE, back.findViewById(R.id.reputation_stat).getVisibility());
    }

    // ---- 2. choices ----

    @Test
    public void choicesChangeStatsAndFavorGatesAChoice() {
        Frost f = open().get();
        choose(f, "Greet the guard");
        assertTrue(button(f, "Charm him").isEnabled());
        // At 5 Reputation one of the guard's choices is disabled.
        assertFalse(button(f, "Bribe him").isEnabled());
        choose(f, "Charm him");
        assertTrue(texts(f, R.id.txtChange).contains("Reputation increases 2."));
        // Charm raises Reputation from 5 to 7.
        assertEquals("Reputation: 7", shown(f, R.id.reputation_stat));
        assertEquals("Cool: 10", shown(f, R.id.cool_stat));
        choose(f, "Walk on");
        // Walk on costs 5 Reputation (7 to 2) and 1 Life (10 to 9).
        assertEquals("Reputation: 2", shown(f, R.id.reputation_stat));
        assertEquals("Life: 9", shown(f, R.id.life_stat));
        assertTrue(story(f).contains("Word of you spreads."));
    }

    @Test
    public void stopChoiceAsksForPremiumUnlessThePlayerHasIt() {
        Frost f = open().get();
        choose(f, "Take the hidden path");
        assertEquals("Need Premium to Unlock", dialogTitle());
        // Without premium the choice stops at the dialog, and the section does not render.
        assertFalse(story(f).contains("The hidden path is quiet."));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PromoScreen.class.getName(), screen(lastStarted(f)));

        Purchases.premium();
        // A fresh open picks up the premium purchase.
        Frost premium = open().get();
        choose(premium, "Take the hidden path");
        assertTrue(story(premium).contains("The hidden path is quiet."));
    }

    // ---- 3. checkpoint, death and going back ----

    @Test
    public void deathGoesBackToLastChoiceCheckpointOrStart() {
        // Buys luck, because going back to the last choice costs one point of it.
        Purchases.store("buy_luck_1");
        ActivityController<Frost> c = open();
        Frost f = c.get();
        choose(f, "Fight the wolf");
        assertTrue(texts(f, R.id.txtChange).contains("Checkpoint reached. Good job!"));
        choose(f, "Fight another wolf", "Strike");
        assertTrue(story(f).contains("Alas, you finally succumb to your wounds and collapse."));

        int luck = prefs().getInt("luck", 0);
        goBack(c, "last choice");
        assertTrue(story(f).contains("A second wolf comes."));
        assertEquals("Life: 4", shown(f, R.id.life_stat));
        // Restores the section where the last choice was made and its Life of 4, and charges 1
        // luck.
        assertEquals(luck - 1, prefs().getInt("luck", 0));

        choose(f, "Strike");
        goBack(c, "checkpoint");
        assertTrue(story(f).contains("You beat the wolf."));
        // The checkpoint returns to the first wolf section with 6 Life.
        assertEquals("Life: 6", shown(f, R.id.life_stat));

        choose(f, "Fight another wolf", "Strike");
        goBack(c, "start over");
        assertTrue(story(f).contains("Snow falls on the pass."));
        assertEquals("Life: 10", shown(f, R.id.life_stat));
        // All three trips back count as restarts: last choice, checkpoint and start over.
        assertEquals(3, prefs().getInt("ch1_frost_restarts", 0));
    }

    // ---- 4. end of a volume ----

    @Test
    public void chapterEndsShowTheScoreboardAndTheNextPart() {
        Frost f = open().get();
        choose(f, "Greet the guard", "Charm him", "Walk on", "Reach the keep", "End of the Chapter!");
        assertEquals(View.VISIBLE, f.findViewById(R.id.layScoreBoard).getVisibility());
        // This route's Cool, Life and Reputation give 1930, above ch1's top band.
        assertEquals("1930", shown(f, R.id.txtFinalTotal));
        assertEquals("Top Rank! Butt-Kicker of the North!", shown(f, R.id.txtRankTitle));
        assertEquals("New high score!", shown(f, R.id.txtStatHighScore));
        assertEquals(1930, prefs().getInt("highScorech1_frost", 0));
        assertEquals("Highest rank!", prefs().getString("highScoreRankch1_frost", ""));
        assertTrue(prefs().getBoolean("ch1_frost_highest_rank", false));
        // This route has no restarts, so the chapter finishes with none.
        assertTrue(prefs().getBoolean("no_restarts_1_frost", false));
        assertTrue(prefs().getBoolean("finished_frost", false));
        // The first chapter's end offers no next-part button.
        assertEquals(View.GONE, f.findViewById(R.id.button_next_volume).getVisibility());

        menu(f, R.id.action_library);
        f.findViewById(R.id.layLibrary).findViewWithTag("ch2_frost").performClick();
        choose(f, "Face the storm", "End of the Chapter!");
        assertEquals("370", shown(f, R.id.txtFinalTotal));
        assertEquals("DAAANG! Top Rank! Nice choices!", shown(f, R.id.txtRankTitle));
        assertTrue(prefs().getBoolean("ch2_frost_highest_rank", false));
        View next = f.findViewById(R.id.button_next_volume);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The next-part button after the second chapter shows the book's ending.
        assertTrue(story(f).contains("The end of Frost."));
    }

    // ---- 5. the in-book library ----

    @Test
    public void libraryShowsBothHighScoresAndPlaysAChapter() {
        // Seeds both chapters' records so the library has values to show.
        prefs().edit().putInt("highScorech1_frost", 1930).putString("highScoreRankch1_frost", "Highest rank!")
                .putInt("highScorech2_frost", 220).putString("highScoreRankch2_frost", "3rd")
                .putString("highScoreTitlech2_frost", "Not Just a Pretty Face").apply();
        Frost f = open().get();
        menu(f, R.id.action_library);
        assertEquals(View.VISIBLE, f.findViewById(R.id.layLibrary).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.layStoryContent).getVisibility());
        assertEquals("High score: 1930", shown(f, R.id.ch1HighScore));
        assertEquals("Rank: Highest rank!", shown(f, R.id.ch1Rank));
        assertEquals("High score: 220", shown(f, R.id.ch2HighScore));
        assertEquals("Rank: 3rd", shown(f, R.id.ch2Rank));
        assertEquals("Title: Not Just a Pretty Face", shown(f, R.id.ch2Title));

        f.findViewById(R.id.layLibrary).findViewWithTag("ch2_frost").performClick();
        assertEquals(View.VISIBLE, f.findViewById(R.id.layStoryContent).getVisibility());
        assertTrue(story(f).contains("The thaw comes to the north."));
        // Picking a chapter also makes it the current volume.
        assertEquals("ch2_frost", prefs().getString("strCurrentVolumeFrost", ""));
    }

    // ---- 6. achievements ----

    @Test
    public void achievementUnlocksOncePaysAndShowsTheRewardScreen() {
        ActivityController<Frost> c = open();
        Frost f = c.get();
        choose(f, "Run on the ice");
        assertTrue(prefs().getBoolean("first_death", false));
        // The first death pays 1 coin and 1 luck; both end up at 2.
        assertEquals(2, prefs().getInt("coins", 0)); // 1 coin, 1 luck, doubled
        assertEquals(2, prefs().getInt("luck", 0));
        assertEquals(1, prefs().getInt("points", 0));
        Intent reward = lastStarted(f);
        assertEquals(RewardScreen.class.getName(), screen(reward));
        assertEquals("First death", reward.getStringExtra("rew_title"));
        assertEquals(f.getResources().getIdentifier("a_frost_skull", "drawable", f.getPackageName()),
                reward.getIntExtra("resID", 0));
        NotificationManager nm = (NotificationManager) f.getSystemService(Context.NOTIFICATION_SERVICE);
        // The achievement also posts notification id 5.
        assertNotNull(shadowOf(nm).getNotification(5));

        goBack(c, "start over");
        choose(f, "Lie down in the snow");
        assertEquals(2, prefs().getInt("dDeaths_ch1_frost", 0));
        assertEquals(2, prefs().getInt("coins", 0));
        // A second death adds to the count but pays nothing, and lastStarted finds no new screen.
        assertNull(lastStarted(f)); // no second RewardScreen

        Purchases.premium();
        int luck = prefs().getInt("luck", 0);
        goBack(c, "start over");
        choose(f, "Fight the wolf"); // push_your_luck: a premium player gets luck only
        assertTrue(prefs().getBoolean("push_your_luck", false));
        // For a premium player this reward adds 2 luck and no coins.
        assertEquals(luck + 2, prefs().getInt("luck", 0));
        assertEquals(2, prefs().getInt("coins", 0));
    }

    // ---- 7. the menu ----

    @Test
    public void menuItemsOpenTheirScreens() {
        Frost f = open().get();
        choose(f, "Fight the wolf"); // earns push_your_luck
        // Drains the RewardScreen started by the achievement, so the menu checks see only their
        // own screens.
        lastStarted(f);
        menu(f, R.id.action_profile);
        Intent profile = lastStarted(f);
        assertEquals(ProfileScreenFrost.class.getName(), screen(profile));
        ProfileScreenFrost p = Robolectric.buildActivity(ProfileScreenFrost.class, profile).setup().get();
        // push_your_luck is the only achievement earned so far.
        assertEquals("1/25 Achievements Completed", ((TextView) p.findViewById(R.id.achievement_ratio)).getText().toString());
        assertEquals("You fought the wolf.", ((TextView) p.findViewById(R.id.push_your_luck_desc)).getText().toString());
        assertNotNull(((ImageView) p.findViewById(R.id.push_your_luck)).getDrawable());

        int[] items = {R.id.action_start_over, R.id.action_store, R.id.action_settings, R.id.action_upgrade};
        Class<?>[] screens = {GoBackScreen.class, StoreScreenTest.class, SettingsScreen.class, PromoScreen.class};
        // Items and screens are paired by index.
        for (int i = 0; i < items.length; i++) {
            menu(f, items[i]);
            assertEquals(screens[i].getName(), screen(lastStarted(f)));
        }

        menu(f, R.id.action_booster);
        // Boosting is refused in this book.
        assertEquals("No Boosting", dialogTitle());
        menu(f, R.id.action_restore_purchases);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), screen(lastStarted(f)));
        // Confirming a restore goes back to MainActivity and records the universe it came from.
        assertEquals("main_library", prefs().getString("lastUniverse", ""));

        menu(f, R.id.action_subscribe);
        assertEquals(Intent.ACTION_CHOOSER, lastStarted(f).getAction());
        // Subscribing opens a chooser and sets bSubscribed.
        assertTrue(prefs().getBoolean("bSubscribed", false));
        menu(f, R.id.action_contact_us);
        assertEquals(Intent.ACTION_CHOOSER, lastStarted(f).getAction());
        menu(f, R.id.action_about);
        assertEquals("http://www.brightleaf.example/about/", lastStarted(f).getDataString());
        menu(f, R.id.action_facebook);
        assertEquals(Intent.ACTION_VIEW, lastStarted(f).getAction());

        menu(f, R.id.action_library);
        assertEquals(View.VISIBLE, f.findViewById(R.id.layLibrary).getVisibility());
        // The library item toggles: the second press hides the library and shows the story again.
        menu(f, R.id.action_library);
        assertEquals(View.GONE, f.findViewById(R.id.layLibrary).getVisibility());
        assertEquals(View.VISIBLE, f.findViewById(R.id.layStoryContent).getVisibility());
    }

    // ---- 8. the inactivity alarm ----

    @Test
    public void leavingTheBookSetsTheInactivityAlarmAndReturningCancelsIt() {
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ActivityController<Frost> c = open();
        // While the book is open, no job is pending.
        assertNull(jobs.getPendingJob(12));

        c.pause().stop();
        // Stopping the book schedules job 12.
        JobInfo job = jobs.getPendingJob(12);
        assertNotNull(job);
        assertEquals(AlarmForSpecialRewardNew.class.getName(), job.getService().getClassName());
        // The minimum latency is 72 hours: 72 × 60 × 60 × 1000 = 259,200,000 ms.
        assertEquals(72L * 60 * 60 * 1000, job.getMinLatencyMillis());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty()); // the below-26 alarm stays off

        open();
        // Opening the book again cancels the pending job.
        assertNull(jobs.getPendingJob(12));
    }
}
