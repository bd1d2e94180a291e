/*
 * Drives the Alice book end to end under Robolectric by tapping story buttons by their exact
 * labels, answering dialogs and follow-up screens, then checking the rendered story, the stat
 * views and the saved preferences. The helpers share the current controller and activity through
 * fields, so open() must run first. A second open() replaces them with a fresh activity that
 * starts from whatever the earlier one saved. Follow-up screens are built from the exact intent
 * the book started, and the book is then paused and resumed so it acts on their answer.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Alice, the book: its jobs, each through the book as the library opens it. */
@RunWith(RobolectricTestRunner.class)
public class AliceTest {
    SharedPreferences prefs;
    ActivityController<Alice> book;
    Alice alice;

    @Before
    public void setUp() {
        // BillingClient keeps owned purchases and the paid flag in static fields, so they would
        // carry over between tests unless they are cleared here.
        BillingClient.owned.clear();
        BillingClient.paid = false;
        // Every save key read below comes from this preferences object, and the assertions show
        // the book writes to the same store.
        prefs = Purchases.prefs();
    }

    void open() {
        // setup() runs create, start and resume, and the looper is then idled so anything the book
        // posted to the main looper while starting has run before any check.
        book = Robolectric.buildActivity(Alice.class, new Intent()).setup();
        idle();
        alice = book.get();
    }

    void resume() {
        // Pausing and resuming runs the book's onResume again, which is where the tests expect it
        // to pick up answers left by other screens and theme changes.
        book.pause().resume();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The story button with this text, or null. */
    Button button(String label) {
        // Only direct children of the story layout are searched, and the label must match exactly,
        // including suffixes such as "(favor 5)".
        ViewGroup story = alice.findViewById(R.id.layStoryContent);
        for (int i = 0; i < story.getChildCount(); i++) {
            View v = story.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(label)) return (Button) v;
        }
        return null;
    }

    void choose(String label) {
        Button b = button(label);
        // The label doubles as the failure message, so a missing choice names itself.
        assertNotNull(label, b);
        b.performClick();
        idle();
    }

    static String texts(Activity a, int id) {
        ViewGroup group = a.findViewById(id);
        StringBuilder all = new StringBuilder();
        // Buttons are TextViews too, so choice labels follow the section text, and each entry ends
        // with '|': a section with text T and one choice C reads "T|C|".
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) all.append(((TextView) group.getChildAt(i)).getText()).append('|');
        }
        return all.toString();
    }

    String story() {
        return texts(alice, R.id.layStoryContent);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen of this class that the activity started, skipping the others. */
    static Intent started(Activity a, Class<?> screen) {
        // Each getNextStartedActivity call removes that intent from the queue, so intents of other
        // classes passed over here are gone for later lookups; the loop yields null once the queue
        // is empty.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /** Opens GoBackScreen as the book started it, gives the answer and comes back to the book. */
    void goBack(String answer) {
        Intent intent = started(alice, GoBackScreen.class);
        assertNotNull(intent);
        // The screen is built from the very intent the book started, so it sees the same extras.
        GoBackScreen screen = Robolectric.buildActivity(GoBackScreen.class, intent).setup().get();
        // start_over and checkpoint call the screen's handlers directly with a null view, and any
        // other answer taps the choice button; each path then needs the confirmation dialog's
        // positive button.
        if (answer.equals("start_over")) screen.startOver(null);
        else if (answer.equals("checkpoint")) screen.loadLastCheckpoint(null);
        else screen.findViewById(R.id.go_back_choice_button).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Once the answer is confirmed the screen finishes, and resuming the book afterwards is
        // what makes it act on that answer.
        assertTrue(screen.isFinishing());
        resume();
    }

    RoboMenu menu() {
        // The menu is filled by the book's own onCreateOptionsMenu, so item ids and titles match
        // what the action bar would show.
        RoboMenu menu = new RoboMenu(alice);
        alice.onCreateOptionsMenu(menu);
        return menu;
    }

    void select(RoboMenu menu, int id) {
        // The book must report each item as handled.
        assertTrue(alice.onOptionsItemSelected(menu.findItem(id)));
        idle();
    }

    @Test
    public void newPlayerStartsAtTheFirstChoiceUnderTheIntroAndAReturningOneResumes() {
        open();
        // A new player lands on the first section of part 1 with its first choice below it, while
        // the intro message opens on top as a separate screen.
        assertTrue(story().startsWith("Part 1"));
        assertNotNull(button("Enter the hall"));
        Intent intro = started(alice, MsgScreen.class);
        assertEquals("intro_alice", intro.getStringExtra("strID"));
        MsgScreen msg = Robolectric.buildActivity(MsgScreen.class, intro).setup().get();
        assertEquals("Alice", text(msg, R.id.msg_title));

        // Save keys are the key name, then the book name, then the volume, so these three restore
        // volume ch2 at section mirror with 7 life.
        prefs.edit().putString("strCurrentVolumeAlice", "ch2").putString("savedBookmarkAlicech2", "mirror")
                .putInt("savedLifeAlicech2", 7).apply();
        // This builds a new activity that starts from the saved values rather than the first
        // section, with no intro.
        open();
        assertTrue(story().startsWith("Alice looks in the mirror."));
        assertEquals("Life: 7", text(alice, R.id.life_stat).trim());
        assertEquals("Part 2", alice.getSupportActionBar().getTitle().toString());
        assertNull(started(alice, MsgScreen.class));
    }

    @Test
    public void aChoiceRendersTheNextSectionAndShowsAndSavesItsStatChanges() {
        open();
        // At the start Cool is 0 and this choice is shown but disabled.
        assertFalse(button("Open the vault (favor 5)").isEnabled());
        choose("Enter the hall");
        // The hall takes Life from 10 to 8 and Cool from 0 to 5. The change lines list both, and
        // the stat views and the ch1 save slot take the new values at once.
        assertTrue(story().startsWith("A demon snarls"));
        String changes = texts(alice, R.id.txtChange);
        assertTrue(changes, changes.contains("Cool increases 5.") && changes.contains("Life decreases 2."));
        assertEquals("Life: 8", text(alice, R.id.life_stat).trim());
        assertEquals("Cool: 5", text(alice, R.id.cool_stat).trim());
        assertEquals("hall", prefs.getString("savedBookmarkAlicech1", ""));
        assertEquals(8, prefs.getInt("savedLifeAlicech1", 0));
        assertEquals(5, prefs.getInt("savedCoolAlicech1", 0));
        choose("Go back to the first gate");
        // Back at the first section after Cool reached 5, the same choice is enabled.
        assertTrue(button("Open the vault (favor 5)").isEnabled());
    }

    @Test
    public void aCheckpointSavesTheCheckpointSlot() {
        open();
        // Before any checkpoint the CP slot does not exist, so the default comes back.
        assertEquals("none", prefs.getString("CPsavedBookmarkAlicech1", "none"));
        choose("Enter the hall");
        assertTrue(texts(alice, R.id.txtChange).startsWith("Checkpoint reached."));
        // The checkpoint slot holds the hall bookmark with the stats from before the hall (10
        // life, 0 cool), unlike the main slot's 8 and 5.
        assertEquals("hall", prefs.getString("CPsavedBookmarkAlicech1", ""));
        assertEquals(10, prefs.getInt("CPsavedLifeAlicech1", 0));
        assertEquals(0, prefs.getInt("CPsavedCoolAlicech1", -1));
        // Reopening resumes at the hall without reporting the checkpoint again, and it leaves the
        // CP stats at 10 and 0 instead of overwriting them with 8 and 5.
        open();
        assertTrue(story().startsWith("A demon snarls"));
        assertFalse(texts(alice, R.id.txtChange).contains("Checkpoint reached."));
        assertEquals(10, prefs.getInt("CPsavedLifeAlicech1", 0));
        assertEquals(0, prefs.getInt("CPsavedCoolAlicech1", -1));
    }

    @Test
    public void deathContinuesToGoBackScreenWhoseAnswersTheBookCarriesOut() {
        // A luck pack is bought first because going back to the last choice costs one luck.
        Purchases.store("buy_luck_1");
        open();
        choose("Enter the hall");
        choose("Look in the mirror");
        choose("Jump into the pit");
        assertTrue(story(), story().contains("Alas, you finally succumb to your wounds"));
        // The death is counted per book and volume as soon as the death text shows, before
        // Continue is pressed.
        assertEquals(1, prefs.getInt("dDeaths_Alice_ch1", 0));
        int luck = prefs.getInt("luck", 0);
        choose("Continue");
        // The last-choice answer returns to the mirror, the section whose choice led to the pit,
        // and spends one luck.
        goBack("last_choice");
        assertTrue(story().startsWith("Alice looks in the mirror."));
        assertEquals(luck - 1, prefs.getInt("luck", 0));

        choose("Jump into the pit");
        choose("Continue");
        goBack("checkpoint");
        assertTrue(story().startsWith("A demon snarls"));
        // Reloading the checkpoint shows 8 life although CPsavedLife holds 10, which is 10 less
        // the hall's 2.
        assertEquals("Life: 8", text(alice, R.id.life_stat).trim());

        choose("Look in the mirror");
        choose("Jump into the pit");
        choose("Continue");
        goBack("start_over");
        assertTrue(story().startsWith("Part 1"));
        assertEquals("Life: 10", text(alice, R.id.life_stat).trim());
        // Three restarts, one for each answer given through GoBackScreen here: last choice,
        // checkpoint and start over.
        assertEquals(3, prefs.getInt("ch1_restarts", 0));
    }

    /** Through the hall and the far gate (played on without unlocking) to the end of part 1. */
    void playToTheEnd() {
        choose("Enter the hall");
        choose("Open the far gate");
        // Declining the unlock dialog still leads on to the chapter's end choice.
        press(DialogInterface.BUTTON_NEGATIVE);
        choose("End of the Chapter!");
    }

    @Test
    public void theEndOfAVolumeShowsTheScoreboardAndLeadsToTheNextVolume() {
        open();
        playToTheEnd();
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layScoreBoard).getVisibility());
        // 400 is the top band for ch1, where 390 still ranks lower, so the rank title, the stored
        // rank text and the highest-rank reward all follow.
        assertEquals("400", text(alice, R.id.txtFinalTotal));
        assertEquals("DAAANG! Top Rank! Nice choices!", text(alice, R.id.txtRankTitle));
        assertEquals("New high score!", text(alice, R.id.txtStatHighScore));
        assertEquals(400, prefs.getInt("highScoreAlicech1", 0));
        assertEquals("Highest rank!", prefs.getString("highScoreRankAlicech1", ""));
        // This run has no restarts, and it sets all five rewards together, including the three
        // no-restart ones.
        for (String reward : new String[]{"ch1_alice_done", "ch1_alice_highest_rank", "alice_no_restarts_1",
                "alice_no_restarts_2", "alice_no_restarts_3"}) {
            assertTrue(reward, prefs.getBoolean(reward, false));
        }

        Button next = alice.findViewById(R.id.button_next_volume);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        idle();
        // Without premium the next-volume button only shows the premium dialog, and the same
        // button works once premium is owned.
        assertEquals("Need Premium to Unlock", shadowOf(dialog()).getTitle().toString());
        Purchases.premium();
        next.performClick();
        idle();
        assertTrue(story().startsWith("Part 2"));
        // Starting the next volume also makes it the saved current volume.
        assertEquals("ch2", prefs.getString("strCurrentVolumeAlice", ""));
    }

    @Test
    public void theLibraryListsHighScoresAndPlaysTheChosenVolume() {
        // The ch1 high score, rank text and title are preset so the library's labels can be
        // checked, while ch4 has none.
        prefs.edit().putBoolean("firstOpeningAlice", false).putString("strCurrentVolumeAlice", "ch2")
                .putInt("highScoreAlicech1", 390).putString("highScoreRankAlicech1", "2nd")
                .putString("highScoreTitleAlicech1", "Scourge to Demonkind").apply();
        open();
        select(menu(), R.id.action_library);
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layLibrary).getVisibility());
        // The library puts a label before the score and the rank but shows the title as stored.
        assertEquals("High score: 390", text(alice, R.id.ch1HighScore));
        assertEquals("Rank: 2nd", text(alice, R.id.ch1Rank));
        assertEquals("Scourge to Demonkind", text(alice, R.id.ch1Title));
        // A volume with no stored score shows empty text.
        assertEquals("", text(alice, R.id.ch4HighScore));

        // Library entries are found by their tag. Picking ch1 hides the library and switches the
        // saved volume from ch2 to ch1.
        alice.findViewById(R.id.layLibrary).findViewWithTag("ch1").performClick();
        idle();
        assertEquals(View.GONE, alice.findViewById(R.id.layLibrary).getVisibility());
        assertTrue(story().startsWith("Part 1"));
        assertEquals("ch1", prefs.getString("strCurrentVolumeAlice", ""));
    }

    @Test
    public void anAchievementPaysOnceAndShowsItsScreenACountedOneWaitsForItsCount() {
        open();
        // This clears the intro and anything else started on opening, so started() sees only
        // intents from the choices below.
        shadowOf(alice).clearNextStartedActivities();
        choose("Enter the hall");
        Intent reward = started(alice, RewardScreen.class);
        // The reward screen gets the title and a drawable id resolved by name, and the achievement
        // flag and its payout of 2 points, 3 coins and 1 luck are saved.
        assertEquals("Good student", reward.getStringExtra("rew_title"));
        assertEquals(alice.getResources().getIdentifier("a_alice_reward", "drawable", alice.getPackageName()),
                reward.getIntExtra("resID", 0));
        assertTrue(prefs.getBoolean("good_student", false));
        assertEquals(2, prefs.getInt("points", 0));
        assertEquals(3, prefs.getInt("coins", 0));
        assertEquals(1, prefs.getInt("luck", 0));
        RewardScreen screen = Robolectric.buildActivity(RewardScreen.class, reward).setup().get();
        // The reward screen shows the gain and the new total, here + 1 and 1.
        assertEquals("+ 1 (1 total)", text(screen, R.id.txtLuck));

        choose("Look in the mirror");
        // Worth a shot is counted: the first mirror view pays nothing, the second view (Look
        // again) pays it with one point (2 to 3), and a third view pays nothing more.
        assertNull(started(alice, RewardScreen.class));
        assertFalse(prefs.getBoolean("worth_a_shot", false));
        choose("Look again");
        assertEquals("Worth a shot", started(alice, RewardScreen.class).getStringExtra("rew_title"));
        assertEquals(3, prefs.getInt("points", 0));
        choose("Look again");
        assertNull(started(alice, RewardScreen.class));
        assertEquals(3, prefs.getInt("points", 0));
    }

    @Test
    public void aCliffhangerAsksForCoinsAndALockedVolumeForPremium() {
        open();
        choose("Enter the hall");
        choose("Open the far gate");
        // With no coins the unlock dialog offers to get coins, which opens StoreScreenTest.
        assertEquals("Unlock It Now or Later?", shadowOf(dialog()).getTitle().toString());
        assertEquals("Get coins!", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(started(alice, StoreScreenTest.class));

        // After a coin pack the same dialog offers the unlock instead. Taking it marks ch1
        // purchased, spends 4 coins and goes on to the section past the gate.
        Purchases.store("buy_coins_1");
        int coins = prefs.getInt("coins", 0);
        choose("Open the far gate");
        assertEquals("Unlock Full Volume Now!", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("bPurchased_ch1", false));
        assertEquals(coins - 4, prefs.getInt("coins", 0));
        assertTrue(story().startsWith("The sun rises"));

        // PlayVolume takes the library entry view for ch2, found by its tag.
        alice.PlayVolume(alice.findViewById(R.id.layLibrary).findViewWithTag("ch2"));
        idle();
        // ch2 is locked without premium, and the positive button leads to PromoScreen.
        assertEquals("Need Premium to Unlock", shadowOf(dialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(started(alice, PromoScreen.class));
        Purchases.premium();
        alice.PlayVolume(alice.findViewById(R.id.layLibrary).findViewWithTag("ch2"));
        idle();
        assertTrue(story().startsWith("Part 2"));
        // With premium, the far gate in ch2 goes on to the next section without any unlock button
        // being pressed.
        choose("Enter the hall");
        choose("Open the far gate");
        assertTrue(story().startsWith("The sun rises"));
    }

    @Test
    public void theMenuItemsOpenTheirScreensAndLinks() {
        open();
        RoboMenu menu = menu();
        // The queue is cleared after the menu is built, so screens started on opening don't shift
        // the order checked below.
        shadowOf(alice).clearNextStartedActivities();
        select(menu, R.id.action_library);
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layLibrary).getVisibility());
        // The library item works as a toggle: while the library shows, its title reads Resume and
        // selecting it again brings the story back.
        assertEquals("Resume", menu.findItem(R.id.action_library).getTitle().toString());
        select(menu, R.id.action_library);
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layStoryContent).getVisibility());

        // Items and screens pair by index, and each select is expected to put exactly its screen
        // next in the queue.
        int[] items = {R.id.action_start_over, R.id.action_store, R.id.action_profile, R.id.action_upgrade};
        Class<?>[] screens = {GoBackScreen.class, StoreScreenTest.class, ProfileScreenAlice.class, PromoScreen.class};
        for (int i = 0; i < items.length; i++) {
            select(menu, items[i]);
            Intent intent = shadowOf(alice).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (screens[i] == ProfileScreenAlice.class) {
                Activity profile = Robolectric.buildActivity(ProfileScreenAlice.class, intent).setup().get();
                // The profile counts achievements out of 39, and none are reached in this test.
                assertEquals("0/39 Achievements Completed", text(profile, R.id.achievement_ratio));
            }
        }

        select(menu, R.id.action_settings);
        Intent settings = started(alice, SettingsScreen.class);
        Activity screen = Robolectric.buildActivity(SettingsScreen.class, settings).setup().get();
        // A theme switch in SettingsScreen shows in the book only after its next resume, as a
        // white background and black stat text.
        screen.findViewById(R.id.btnTheme).performClick();
        resume();
        assertEquals(Color.WHITE, ((ColorDrawable) alice.findViewById(R.id.root).getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) alice.findViewById(R.id.life_stat)).getCurrentTextColor());

        select(menu, R.id.action_restore_purchases);
        // Confirming restore sends the player to MainActivity with lastUniverse set to
        // main_library, the value that opens no book there.
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(started(alice, MainActivity.class));
        assertEquals("main_library", prefs.getString("lastUniverse", ""));

        select(menu, R.id.action_subscribe);
        // Subscribe and contact start an intent that wraps the mail intent under EXTRA_INTENT, as
        // Intent.createChooser does, and the first recipient is checked.
        Intent mail = shadowOf(alice).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("subscribe@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        select(menu, R.id.action_contact_us);
        mail = shadowOf(alice).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        select(menu, R.id.action_about);
        Intent about = shadowOf(alice).getNextStartedActivity();
        // About opens a web page through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("http://www.studio.example/about/", about.getDataString());
    }

    @Test
    public void aLoadedVideoRemindsAPlayerWhoHasWatchedOne() {
        // With one video already watched, the book shows a reminder dialog on opening and does not
        // start RewardedAdScreen itself.
        prefs.edit().putInt("iAdsShown", 1).apply();
        open();
        assertEquals("Keep Ahead on Coins!", shadowOf(dialog()).getTitle().toString());
        assertNull(started(alice, RewardedAdScreen.class));
    }

    @Test
    public void theVideoButtonGivesTheLuckItNames() {
        open();
        int coins = prefs.getInt("coins", 0);
        Button video = alice.findViewById(R.id.watch_video);
        // The button text names the same 4 luck the click grants. Coins stay unchanged, and the
        // profile luck label shows the total with a leading space.
        assertEquals("Watch a video ad to gain 4 Luck!", video.getText().toString());
        video.performClick();
        idle();
        assertEquals(4, prefs.getInt("luck", 0));
        assertEquals(coins, prefs.getInt("coins", 0));
        assertEquals(" 4", text(alice, R.id.txtTotalProfileLuck));
    }

    // Rules: scoring bands, the death branches, the save slots.

    /** Plays the saved volume from its gate section, as the book does after "update_section". */
    void endVolume(String volume, int cool, int life) {
        // Writes the volume's main slot at its gate section with the given stats, then StartGame
        // rebuilds the story from those preferences inside the open activity.
        prefs.edit().putString("strCurrentVolumeAlice", volume).putString("savedBookmarkAlice" + volume, "gate")
                .putInt("savedCoolAlice" + volume, cool).putInt("savedLifeAlice" + volume, life).apply();
        alice.StartGame();
        choose("End of the Chapter!");
    }

    @Test
    public void scoringBandsRankCoolTimesThirtyPlusLifeTimesTenPerVolume() {
        open();
        // The total is Cool times 30 plus Life times 10: for example, 9 and 12 give 270 + 120 =
        // 390. The top rank starts at 400 in ch1, 350 in ch2, 380 in ch3 and 580 in ch4, and pairs
        // of rows sit just either side of a band edge.
        Object[][] cases = {
                {"ch1", 0, 2, "20", "Alice of DumbAssland"}, {"ch1", 0, 3, "30", "Barely Alive"},
                {"ch1", 0, 10, "100", "Not Just a Pretty Face"}, {"ch1", 0, 25, "250", "Scourge to Demonkind"},
                {"ch1", 10, 10, "400", "DAAANG! Top Rank! Nice choices!"}, {"ch1", 9, 12, "390", "Scourge to Demonkind"},
                {"ch2", 9, 7, "340", "Scourge to Demonkind"}, {"ch2", 10, 5, "350", "DAAANG! Top Rank! Nice choices!"},
                {"ch3", 12, 1, "370", "Scourge to Demonkind"}, {"ch3", 12, 2, "380", "DAAANG! Top Rank! Nice choices!"},
                {"ch4", 0, 9, "90", "Snow Brown Pile of Poo"}, {"ch4", 18, 3, "570", "Cooler Than Most Princesses"},
                {"ch4", 18, 4, "580", "DAAANG! Top Rank! Nice choices!"}};
        for (Object[] c : cases) {
            endVolume((String) c[0], (Integer) c[1], (Integer) c[2]);
            assertEquals(c[0] + " total", c[3], text(alice, R.id.txtFinalTotal));
            assertEquals(c[0] + " " + c[3], c[4], text(alice, R.id.txtRankTitle));
        }
        // The ch1 high score stays 400 after the later 390 run, because a lower total does not
        // replace it.
        assertEquals(400, prefs.getInt("highScoreAlicech1", 0));
        assertEquals("Highest rank!", prefs.getString("highScoreRankAlicech1", ""));
        assertTrue(prefs.getBoolean("moving_on_up", false));
        // Reaching the top rank in each of the four volumes sets all four highest-rank flags.
        for (int n = 1; n <= 4; n++) assertTrue(prefs.getBoolean("ch" + n + "_alice_highest_rank", false));

        // ch5 ends with a plain message, with no second scoreboard and no next-volume button, yet
        // it is still marked done.
        endVolume("ch5", 0, 10);
        assertEquals("End of the chapter!\n", text(alice, R.id.txtScoreBoardMsg));
        assertEquals(View.GONE, alice.findViewById(R.id.layScoreBoard2).getVisibility());
        assertEquals(View.GONE, alice.findViewById(R.id.button_next_volume).getVisibility());
        assertTrue(prefs.getBoolean("ch5_alice_done", false));
        // Ending ch1 afterwards shows the second scoreboard again, so hiding it for ch5 does not
        // stick.
        endVolume("ch1", 10, 10);
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layScoreBoard2).getVisibility());
    }

    void answer(String response) {
        // Writes the answer straight into onResumeResponse and resumes the book without
        // GoBackScreen, relying on the book to read that key when it resumes.
        prefs.edit().putString("onResumeResponse", response).apply();
        resume();
    }

    @Test
    public void deathBranchesCountRestartsAndRefuseWhatIsNotThere() {
        open();
        // This is a death from the very first section, and it sets the first_death flag.
        choose("Jump into the pit");
        assertTrue(story().contains("Alas, you finally succumb"));
        assertTrue(prefs.getBoolean("first_death", false));
        choose("Continue");
        // With no checkpoint in ch1 the book refuses with a dialog, yet the restart is still
        // counted both for the volume and in the total.
        answer("load_last_checkpoint");
        assertEquals("No checkpoint", shadowOf(dialog()).getTitle().toString());
        assertEquals(1, prefs.getInt("ch1_restarts", 0));
        assertEquals(1, prefs.getInt("iTotalRestarts_1_Alice", 0));

        assertEquals(1, prefs.getInt("luck", 0));
        // Luck is 1 here and the last choice spends it, leaving 0. The choice before the pit was
        // in the first section, so the story goes back to Part 1.
        goBack("last_choice");
        assertTrue(story().startsWith("Part 1"));
        assertEquals(0, prefs.getInt("luck", -1));
        Purchases.store("buy_luck_1");
        int luck = prefs.getInt("luck", 0);
        // OpenStartOverScreen reopens GoBackScreen without a death. There is now no last choice,
        // so the answer is refused and no luck is spent, but the restart still counts, making 3.
        alice.OpenStartOverScreen();
        goBack("last_choice");
        assertEquals("No last choice", shadowOf(dialog()).getTitle().toString());
        assertEquals(luck, prefs.getInt("luck", 0));
        assertEquals(3, prefs.getInt("ch1_restarts", 0));

        choose("Enter the hall");
        choose("Open the far gate");
        press(DialogInterface.BUTTON_NEGATIVE);
        // The end-of-chapter section offers to clear restarts, and doing so resets ch1_restarts to
        // 0.
        choose("Clear my restarts");
        assertEquals("Cleared your resets", shadowOf(dialog()).getTitle().toString());
        assertEquals(0, prefs.getInt("ch1_restarts", -1));
    }

    @Test
    public void saveSlotsKeepTheSectionTheCheckpointAndTheChoiceBefore() {
        open();
        choose("Enter the hall");
        // The four slots differ only by key prefix. The main slot and CurrentChoice hold the hall
        // with its new stats, CP holds the hall with the stats from before it, and LastChoice
        // holds the previous section, firstChoice, with its stats.
        String[][] slots = {{"", "hall", "8", "5"}, {"CP", "hall", "10", "0"}, {"CurrentChoice", "hall", "8", "5"},
                {"LastChoice", "firstChoice", "10", "0"}};
        for (String[] slot : slots) {
            assertEquals(slot[0], slot[1], prefs.getString(slot[0] + "savedBookmarkAlicech1", ""));
            assertEquals(slot[0], Integer.parseInt(slot[2]), prefs.getInt(slot[0] + "savedLifeAlicech1", -1));
            assertEquals(slot[0], Integer.parseInt(slot[3]), prefs.getInt(slot[0] + "savedCoolAlicech1", -1));
        }
        choose("Look in the mirror");
        // Each choice moves the former CurrentChoice into LastChoice.
        assertEquals("hall", prefs.getString("LastChoicesavedBookmarkAlicech1", ""));
        assertEquals("mirror", prefs.getString("CurrentChoicesavedBookmarkAlicech1", ""));

        // Two checkpoint loads in a row both land on the hall, and each adds one to the total
        // restarts.
        answer("load_last_checkpoint");
        answer("load_last_checkpoint");
        assertTrue(story().startsWith("A demon snarls"));
        assertEquals("hall", prefs.getString("savedBookmarkAlicech1", ""));
        assertEquals(2, prefs.getInt("iTotalRestarts_1_Alice", 0));
    }
}
