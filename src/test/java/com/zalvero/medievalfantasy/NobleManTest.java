/*
 * Plays the NobleMan book activity through its real views under Robolectric: it opens the book
 * with prefs written first, taps story buttons by label, opens menu items, and walks through the
 * screens the book starts. Helpers flatten view trees to text, find buttons by label, and collect
 * started intents into the started list, which startedScreen() and last() then consume. goBack()
 * plays the GoBackScreen between pausing and resuming the book, as would happen on a device. The
 * first group checks the book's jobs: opening, choices, locks, deaths, endings, in-book library,
 * achievements and menu. The second checks scoring bands, book-two stats and the save slots under
 * their key prefixes.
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

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * NobleMan opened as the main library opens it and played through its views: its jobs, then its
 * rules (scoring bands per book, book-2 stats, save slots).
 */
@RunWith(RobolectricTestRunner.class)
public class NobleManTest {
    /**
     * Kept so goBack() can pause and resume the same book instance around another activity.
     */
    private ActivityController<NobleMan> controller;
    private NobleMan book;
    /**
     * Intents drained from the shadow's queue; each is read only once from that queue, so they are
     * kept here until a helper matches them.
     */
    private final List<Intent> started = new ArrayList<>();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Static billing state is reset so ownership set by other tests does not unlock volumes
        // here.
        BillingClient.owned.clear();
        BillingClient.paid = false;
        prefs = Purchases.prefs();
    }

    private void open() {
        // Each call builds a fresh NobleMan, which rereads the saved volume, section and stats
        // from prefs.
        controller = Robolectric.buildActivity(NobleMan.class).setup();
        ShadowLooper.idleMainLooper();
        book = controller.get();
    }

    /** A returning player whose last save is this volume and section, with this life and cool. */
    private void resume(String volume, String section, int life, int cool) {
        // Writing firstOpeningNobleMan as false skips the new-player path; the bookmark, life and
        // cool keys carry the volume id as a suffix, so they describe that volume only.
        prefs.edit().putBoolean("firstOpeningNobleMan", false).putString("strCurrentVolumeNobleMan", volume)
                .putString("savedBookmarkNobleMan" + volume, section).putInt("savedLifeNobleMan" + volume, life)
                .putInt("savedCoolNobleMan" + volume, cool).apply();
        open();
    }

    private static String text(View v) {
        // Each TextView, Buttons included since Button extends TextView, contributes its text plus
        // a newline; groups concatenate their children depth first, so contains() checks can match
        // story lines and choice labels alike.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static Button find(View v, String label) {
        // Returns the first Button, depth first, whose label matches exactly; a Button never has
        // its children searched, and null means no such label is shown.
        if (v instanceof Button) return ((Button) v).getText().toString().equals(label) ? (Button) v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), label);
                if (b != null) return b;
            }
        return null;
    }

    private String story() {
        return text(book.findViewById(R.id.layStoryContent));
    }

    private String changes() {
        return text(book.findViewById(R.id.txtChange));
    }

    private Button button(String label) {
        return find(book.findViewById(R.id.layStoryContent), label);
    }

    private void choose(String label) {
        // performClick() returns false when no click listener is attached, so this fails with the
        // label as the message if the choice is not clickable.
        assertTrue(label, button(label).performClick());
        ShadowLooper.idleMainLooper();
    }

    private String shown(int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return book.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void menu(int id) {
        // clickMenuItem goes through the activity's options-item handling; the idle afterwards
        // runs anything the handler posts.
        assertTrue(shadowOf(book).clickMenuItem(id));
        ShadowLooper.idleMainLooper();
    }

    private void drain() {
        for (Intent i; (i = shadowOf(book).getNextStartedActivity()) != null; ) started.add(i);
    }

    /** The last screen of this class that the book started since the previous find, or null. */
    private Intent startedScreen(Class<?> screen) {
        drain();
        Intent found = null;
        // The last matching intent wins; if none matches, the list is left as it was, so unmatched
        // intents stay for a later find.
        for (Intent i : started)
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found = i;
        // Clearing only on a match lets tests call this for one screen class without losing
        // intents of another.
        if (found != null) started.clear();
        return found;
    }

    /** The last screen the book started, of any kind. */
    private Intent last() {
        drain();
        // Unlike startedScreen(), this always empties the list, whatever kind of intent was last.
        Intent i = started.isEmpty() ? null : started.get(started.size() - 1);
        started.clear();
        return i;
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the positive button of the newest alert dialog, which is the confirm step of the
        // go-back choices.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /** The GoBackScreen the book just opened: taps one of its buttons, confirms, returns. */
    private void goBack(String label) {
        Intent intent = startedScreen(GoBackScreen.class);
        assertNotNull(intent);
        // The book is paused before GoBackScreen is built and resumed after it finishes, so the
        // book's resume handling sees the choice made there.
        controller.pause();
        Activity screen = Robolectric.buildActivity(GoBackScreen.class, intent).setup().get();
        assertTrue(label, find(screen.getWindow().getDecorView(), label).performClick());
        confirm();
        assertTrue(screen.isFinishing());
        controller.resume();
        ShadowLooper.idleMainLooper();
    }

    private void endChapter() {
        choose("End of the Chapter!");
        assertTrue(visible(R.id.layScoreBoard));
    }

    private int rowColor(int row) {
        View r = book.findViewById(R.id.layScoreBoard).findViewById(row);
        // Color.TRANSPARENT is 0, so a row with no ColorDrawable background and a row colored
        // transparent compare the same.
        return r.getBackground() instanceof ColorDrawable ? ((ColorDrawable) r.getBackground()).getColor() : 0;
    }

    // ---- Jobs ----

    @Test
    public void newPlayerStartsChapterOneUnderTheIntroAndAReturningPlayerResumes() {
        open();
        // A first opening starts ch1 at life 10 and opens the intro MsgScreen; a returning player
        // at ch2's end gets no intro.
        assertTrue(story().contains("A guard blocks the gate."));
        assertEquals("Life: 10    ", shown(R.id.life_stat));
        assertEquals("intro_noble_man", startedScreen(MsgScreen.class).getStringExtra("strID"));
        assertEquals("ch1", prefs.getString("strCurrentVolumeNobleMan", null));

        resume("ch2", "end", 7, 0);
        assertTrue(story().contains("Chapter 2 ends."));
        assertNotNull(button("End of the Chapter!"));
        assertEquals("Life: 7    ", shown(R.id.life_stat));
        // The action-bar title follows the resumed volume.
        assertEquals("Chapter 2", book.getSupportActionBar().getTitle().toString());
        assertNull(startedScreen(MsgScreen.class));
    }

    @Test
    public void aChoiceRendersItsSectionShowsAndSavesTheStatChangeAndAnUnmetFavorReqIsDisabled() {
        open();
        // A choice whose favor requirement is not met is shown but disabled.
        assertFalse(button("Call in a favor").isEnabled());
        assertTrue(button("Talk your way in").isEnabled());
        choose("Talk your way in");
        assertTrue(story().contains("The guard laughs and lets you pass."));
        assertTrue(changes().contains("Cool increases 2."));
        assertEquals("Cool: 2    ", shown(R.id.cool_stat));
        // Each choice saves the new section and stats under the current volume's keys at once, so
        // a relaunch resumes there.
        assertEquals("talk", prefs.getString("savedBookmarkNobleManch1", null));
        assertEquals(2, prefs.getInt("savedCoolNobleManch1", -1));
    }

    @Test
    public void aCliffhangerChoiceWaitsUntilTheVolumeIsUnlockedByPremium() {
        resume("ch1", "hall", 10, 0);
        // While the next volume is locked, the button has no click listener, so performClick()
        // returns false and the hall section stays.
        assertFalse(button("Read ahead").performClick());
        assertTrue(story().contains("The hall is warm."));
        Purchases.premium();
        // Reopening after premium rebuilds the section, and only then does the button get its
        // listener.
        resume("ch1", "hall", 10, 0);
        choose("Read ahead");
        assertTrue(story().contains("The lord greets you."));
    }

    @Test
    public void checkpointThenGoBackOneChoiceForOneLuckRestoresThatChoicesStats() {
        // Going back one choice costs luck, so a luck pack is stored first.
        Purchases.store("buy_luck_1");
        int luck = prefs.getInt("luck", 0);
        open();
        choose("Fight the guard");      // life 6, cool 1
        choose("Talk your way in");     // cool 3, a checkpoint
        assertTrue(changes().contains("Checkpoint reached. Good job!"));
        assertEquals("talk", prefs.getString("CPsavedBookmarkNobleManch1", null));
        // Rendering the checkpoint section a second time does not report the checkpoint again.
        open();                         // renders talk again: the checkpoint keeps cool 1
        assertFalse(changes().contains("Checkpoint reached. Good job!"));
        assertEquals(1, prefs.getInt("CPsavedCoolNobleManch1", -1));
        menu(R.id.action_start_over);
        goBack("Last choice");
        assertTrue(story().contains("You trade blows with the guard."));
        assertEquals("Life: 6    ", shown(R.id.life_stat));
        assertEquals("Cool: 1    ", shown(R.id.cool_stat));
        // Going back one choice restores fight's stats, life 6 and cool 1, not the later cool of
        // 3, and costs exactly one luck.
        assertEquals(luck - 1, prefs.getInt("luck", 0));
    }

    @Test
    public void deathsLeadThroughContinueAndGoBackScreenToStartOverCheckpointOrLastChoice() {
        Purchases.store("buy_luck_1");
        open();
        choose("Fight the guard");
        choose("Charge again");
        // On death the usual choices are removed, leaving Continue, and the volume's death count
        // goes to 1.
        assertTrue(story().contains("Alas, you finally succumb to your wounds and collapse."));
        assertNull(button("Talk your way in"));
        assertEquals(1, prefs.getInt("dDeaths_NobleMan_ch1", 0));
        choose("Continue");
        // Start over returns to the gate at full life 10.
        goBack("Start over");
        assertTrue(story().contains("A guard blocks the gate."));
        assertEquals("Life: 10    ", shown(R.id.life_stat));

        choose("Talk your way in");
        choose("Walk away");            // <startOver/>
        choose("Continue");
        goBack("Last checkpoint");
        // Last checkpoint returns to the talk section with the checkpoint's cool of 2.
        assertTrue(story().contains("The guard laughs"));
        assertEquals("Cool: 2    ", shown(R.id.cool_stat));

        choose("Walk away");
        choose("Continue");
        // Last choice restores the section of the previous choice, with its own buttons.
        goBack("Last choice");
        assertTrue(story().contains("The guard laughs"));
        assertNotNull(button("Enter the hall"));

        Purchases.premium();
        menu(R.id.action_library);
        assertTrue(book.findViewById(R.id.layLibrary).findViewWithTag("ch58").performClick());
        choose("Charge");
        // In ch58 a lost battle is another kind of death that also goes through Continue to
        // GoBackScreen.
        assertTrue(story().contains("You don't have enough troops left to win this battle."));
        choose("Continue");
        assertNotNull(startedScreen(GoBackScreen.class));
    }

    @Test
    public void aVolumeEndsOnItsScoreboardOrCutSceneAndTheNextVolumeNeedsPremiumOrDestroyAds() {
        open();
        choose("Talk your way in");
        choose("Enter the hall");
        choose("Sit by the fire");
        endChapter();                   // cool 2 x 30 + life 11 x 10
        assertEquals("170", shown(R.id.txtFinalTotal));
        assertEquals("Kinda lame", shown(R.id.txtRankTitle));
        assertTrue(shown(R.id.txtScoreBoardMsg).contains("Your total score is 170"));
        assertEquals("New high score!", shown(R.id.txtStatHighScore));
        assertEquals(170, prefs.getInt("highScoreNobleManch1", 0));
        assertEquals("No deaths for this chapter!", shown(R.id.txtDeathsMessage));

        Button next = book.findViewById(R.id.button_next_volume);
        assertTrue(next.performClick());
        // A locked next volume shows a dialog and leaves the current volume as ch1.
        assertEquals("Need Premium to Unlock", dialogTitle());
        assertEquals("ch1", prefs.getString("strCurrentVolumeNobleMan", null));
        // destroy_ads alone is enough to open the next volumes, as premium is.
        Purchases.store("destroy_ads");
        next.performClick();
        assertTrue(story().contains("Chapter 2 begins."));
        choose("Go on");
        endChapter();
        next.performClick();
        assertTrue(story().contains("Chapter 3 begins."));
        // ch3 hides the stats bar, and its scoreboard shows only a plain end message and no second
        // board.
        assertFalse(visible(R.id.layStats));
        choose("Go on");
        endChapter();
        assertEquals("End of the chapter!\n", shown(R.id.txtScoreBoardMsg));
        assertFalse(visible(R.id.layScoreBoard2));
        assertTrue(next.isShown());

        Purchases.premium();
        menu(R.id.action_library);
        assertTrue(book.findViewById(R.id.layLibrary).findViewWithTag("ch64").performClick());
        choose("Go on");
        endChapter();
        assertEquals("You finished the book!!! Nice work!\n", shown(R.id.txtScoreBoardMsg));
        // ch64 is the last chapter: it says the book is finished and hides the next-volume button.
        assertFalse(next.isShown());
    }

    @Test
    public void theInBookLibraryListsHighScoresAndPlaysTheChosenVolume() {
        prefs.edit().putInt("highScoreNobleManch2", 150).putString("highScoreRankNobleManch2", "2nd")
                .putString("highScoreTitleNobleManch2", "Not bad").putInt("highScoreNobleManch64", 90).apply();
        open();
        menu(R.id.action_library);
        assertTrue(visible(R.id.layLibrary));
        // The library view replaces the story view rather than stacking over it.
        assertFalse(visible(R.id.layStoryContent));
        assertEquals("High score: 150", shown(R.id.ch2HighScore));
        assertEquals("Rank: 2nd", shown(R.id.ch2Rank));
        assertEquals("Not bad", shown(R.id.ch2Title));
        assertEquals("High score: 90", shown(R.id.ch64HighScore));
        // A chapter with no saved high score shows an empty field, not "None" as the main library
        // does.
        assertEquals("", shown(R.id.ch1HighScore));

        View play5 = book.findViewById(R.id.layLibrary).findViewWithTag("ch5");
        play5.performClick();
        // Playing a locked chapter from the library shows the premium dialog; after premium, the
        // same button opens it and saves it as current.
        assertEquals("Need Premium to Unlock", dialogTitle());
        Purchases.premium();
        play5.performClick();
        assertTrue(story().contains("Chapter 5 begins."));
        assertEquals("ch5", prefs.getString("strCurrentVolumeNobleMan", null));
    }

    @Test
    public void anAchievementUnlocksOncePaysAndOpensRewardScreenAndACountedOneWaitsForItsCount() {
        open();
        choose("Fight the guard");
        Intent reward = startedScreen(RewardScreen.class);
        assertEquals("Brute strength", reward.getStringExtra("rew_title"));
        assertEquals(2, reward.getIntExtra("rew_points", 0));
        // An achievement stores its flag, pays 2 points and 1 coin, and opens RewardScreen with
        // its title and points.
        assertTrue(prefs.getBoolean("brute_strength", false));
        assertEquals(2, prefs.getInt("points", 0));
        assertEquals(1, prefs.getInt("coins", 0));

        choose("Talk your way in");
        choose("Enter the hall");
        choose("Look around");          // focus counts to 2
        // A counted achievement does nothing until its count is reached; the second visit unlocks
        // focus and pays 2 points more, making 4.
        assertNull(startedScreen(RewardScreen.class));
        assertFalse(prefs.getBoolean("focus", false));
        choose("Back to the hall");
        choose("Look around");
        assertEquals("Focus", startedScreen(RewardScreen.class).getStringExtra("rew_title"));
        assertEquals(4, prefs.getInt("points", 0));
        choose("Back to the hall");
        choose("Look around");
        // Once unlocked, a third visit opens no reward and pays nothing.
        assertNull(startedScreen(RewardScreen.class));
        assertEquals(4, prefs.getInt("points", 0));
    }

    @Test
    public void menuItemsAndTheClearRestartsAndMainLibraryCommands() {
        open();
        menu(R.id.action_library);
        // The library menu item toggles: the second press brings the story back.
        assertTrue(visible(R.id.layLibrary));
        menu(R.id.action_library);
        assertTrue(visible(R.id.layStoryContent));
        menu(R.id.action_start_over);
        assertNotNull(startedScreen(GoBackScreen.class));
        menu(R.id.action_store);
        assertTrue(startedScreen(StoreScreenTest.class).getBooleanExtra("bRewardAllowed", false));
        menu(R.id.action_settings);
        assertNotNull(startedScreen(SettingsScreen.class));
        menu(R.id.action_upgrade);
        assertNotNull(startedScreen(PromoScreen.class));
        menu(R.id.action_profile);
        Activity profile = Robolectric.buildActivity(ProfileScreenNobleMan.class, startedScreen(ProfileScreenNobleMan.class)).setup().get();
        // The profile screen is built from the intent the book started, so it shows the count as
        // the book passed it.
        assertEquals("0/68 Achievements Completed", ((TextView) profile.findViewById(R.id.achievement_ratio)).getText().toString());
        menu(R.id.action_subscribe);
        assertTrue(prefs.getBoolean("bSubscribed", false));
        assertEquals(Intent.ACTION_CHOOSER, last().getAction());
        menu(R.id.action_contact_us);
        Intent mail = last();
        // Contact us starts a chooser whose wrapped intent has the message/rfc822 type.
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        menu(R.id.action_about);
        assertEquals("http://www.studio.example/about/", last().getDataString());
        menu(R.id.action_restore_purchases);
        // Restoring purchases is not done in the book; confirming the dialog starts MainActivity.
        assertEquals("Go to the main library to restore purchases", dialogTitle());
        confirm();
        assertNotNull(startedScreen(MainActivity.class));

        prefs.edit().putInt("ch1NobleMan_restarts", 3).putInt("ch65NobleMan_restarts", 3).apply();
        choose("Talk your way in");
        choose("Enter the hall");
        choose("Clear restarts");
        assertEquals("Cleared your resets", dialogTitle());
        // Clear restarts zeroes the restart counters of both ch1 and ch65, not only the current
        // volume.
        assertEquals(0, prefs.getInt("ch1NobleMan_restarts", -1));
        assertEquals(0, prefs.getInt("ch65NobleMan_restarts", -1));
        prefs.edit().putString("lastUniverse", "noble_man").apply();
        choose("Main library");
        assertNotNull(startedScreen(MainActivity.class));
        // Going to the main library records main_library as lastUniverse, so the next launch stays
        // on the library.
        assertEquals("main_library", prefs.getString("lastUniverse", null));
    }

    // ---- Rules ----

    private void endOfChapterOne(int life, int cool) {
        // Resumes ch1 at its end section with the given stats, then ends it, so each call scores
        // one set of stats.
        resume("ch1", "end", life, cool);
        endChapter();
    }

    @Test
    public void scoringBandsPerBookDownToTheLowestRow() {
        int green = Color.rgb(0, 119, 17);
        // Scored as cool times 30 plus life times 10: 10 plus -30 gives -20.
        endOfChapterOne(1, -1);         // -20: below the fourth band, the fifth row
        assertEquals("-20", shown(R.id.txtFinalTotal));
        assertEquals(green, rowColor(R.id.row5));
        assertEquals(Color.TRANSPARENT, rowColor(R.id.row3));
        assertEquals("5th", prefs.getString("highScoreRankNobleManch1", null));
        endOfChapterOne(1, 0);          // 10
        assertEquals(green, rowColor(R.id.row3));
        assertEquals("Kinda lame", shown(R.id.txtRankTitle));
        // Ending at 10 also unlocks moving_on_up and deaths_door.
        assertTrue(prefs.getBoolean("moving_on_up", false));
        assertTrue(prefs.getBoolean("deaths_door", false));
        // 10 times 10 plus 3 times 30 gives 190, the second band.
        endOfChapterOne(10, 3);         // 190
        assertEquals(green, rowColor(R.id.row2));
        assertEquals("2nd", prefs.getString("highScoreRankNobleManch1", null));
        endOfChapterOne(10, 9);         // 370: top rank, beaten by more than 30 %
        assertEquals(green, rowColor(R.id.row1));
        assertEquals("Top Rank! Nice choices!", shown(R.id.txtRankTitle));
        assertEquals("Highest rank!", prefs.getString("highScoreRankNobleManch1", null));
        // These four achievements are all unlocked by the end of the top-rank run.
        for (String code : new String[]{"crushed_it", "ch1_noble_man_highest_rank", "no_restarts_1", "no_restarts_4"})
            assertTrue(code, prefs.getBoolean(code, false));

        // A two-band chapter hides the third row; the next three-band scoreboard shows it again.
        Purchases.premium();
        menu(R.id.action_library);
        assertTrue(book.findViewById(R.id.layLibrary).findViewWithTag("ch47").performClick());
        choose("Go on");
        endChapter();
        assertFalse(book.findViewById(R.id.layScoreBoard).findViewById(R.id.row3).isShown());
        menu(R.id.action_library);
        assertTrue(book.findViewById(R.id.layLibrary).findViewWithTag("ch1").performClick());
        endChapter();                   // ch1 again, at its saved end
        assertTrue(book.findViewById(R.id.layScoreBoard).findViewById(R.id.row3).isShown());

        resume("ch50", "firstChoice", 10, 0);
        menu(R.id.action_start_over);
        // A start over in ch50 sets favor to 5, its start value for this chapter.
        goBack("Start over");           // favor 5
        choose("Rally the guard");      // morale 3, favor 4
        choose("Ride out");
        endChapter();                   // life 10 x 10 + morale 3 x 30 + favor 4 x 10
        // Book two's scoreboard titles its extra scores Morale and Favor, and weights morale 30
        // and favor 10, so 100 plus 90 plus 40 gives 230.
        assertEquals("Morale", shown(R.id.txtSecondScoreTitle));
        assertEquals("Favor", shown(R.id.txtThirdScoreTitle));
        assertEquals("230", shown(R.id.txtFinalTotal));
        assertEquals("Not bad", shown(R.id.txtRankTitle));
    }

    @Test
    public void bookTwoStatsStartPerChapterOnAStartOverAndGateFavorChoices() {
        resume("ch50", "firstChoice", 10, 0);
        // ch50 shows favor and morale in place of cool.
        assertTrue(visible(R.id.favor_stat));
        assertTrue(visible(R.id.morale_stat));
        assertFalse(visible(R.id.cool_stat));
        menu(R.id.action_start_over);
        goBack("Start over");
        assertEquals("Favor: 5    ", shown(R.id.favor_stat));
        // The restart counts toward book two's total, not book one's.
        assertEquals(1, prefs.getInt("iTotalRestarts_2_NobleMan", 0));
        assertTrue(button("Ask the council").isEnabled());
        // At favor 5, Ask the council is enabled while Command the council stays disabled.
        assertFalse(button("Command the council").isEnabled());
        choose("Ask the council");
        assertTrue(changes().contains("Favor increases 2."));
        assertEquals("Favor: 7    ", shown(R.id.favor_stat));
        assertEquals("Morale: 1    ", shown(R.id.morale_stat));
        // Book-two achievement points go to points2, so points stays at 0.
        assertEquals(2, prefs.getInt("points2", 0));    // diplomat, counted for book 2
        assertEquals(0, prefs.getInt("points", 0));
        open();                         // relaunched mid-chapter
        // Favor and morale are reloaded from the save when the book is reopened mid-chapter.
        assertEquals("Favor: 7    ", shown(R.id.favor_stat));
        assertEquals("Morale: 1    ", shown(R.id.morale_stat));

        resume("ch58", "firstChoice", 10, 0);
        assertTrue(visible(R.id.troops_stat));
        assertFalse(visible(R.id.favor_stat));
        menu(R.id.action_start_over);
        goBack("Start over");
        // ch58 shows troop strength in place of favor, starting at 10 after a start over.
        assertEquals("Troop Strength: 10    ", shown(R.id.troops_stat));
        choose("Hold the line");
        choose("Ride on");
        endChapter();                   // 100 + leadership 2 x 30 + troops 11 x 40
        assertEquals("600", shown(R.id.txtFinalTotal));
        assertEquals("Top Rank! Perfect choices!", shown(R.id.txtRankTitle));
    }

    @Test
    public void saveSlotsKeepEachSlotAndTheRestartTotalsAcrossACheckpoint() {
        Purchases.store("buy_luck_1");
        open();
        choose("Fight the guard");
        choose("Talk your way in");
        // Each row is a key prefix, bookmark, life and cool: the plain slot and CurrentChoice hold
        // the current section, CP holds the checkpoint's entry stats, and LastChoice holds the
        // previous choice's section and stats.
        String[][] slots = {{"", "talk", "6", "3"}, {"CP", "talk", "6", "1"},
                {"CurrentChoice", "talk", "6", "3"}, {"LastChoice", "fight", "6", "1"}};
        for (String[] s : slots) {
            assertEquals(s[0], s[1], prefs.getString(s[0] + "savedBookmarkNobleManch1", null));
            assertEquals(s[0], Integer.parseInt(s[2]), prefs.getInt(s[0] + "savedLifeNobleManch1", -1));
            assertEquals(s[0], Integer.parseInt(s[3]), prefs.getInt(s[0] + "savedCoolNobleManch1", -1));
        }

        menu(R.id.action_start_over);
        goBack("Last choice");
        int luck = prefs.getInt("luck", 0);
        menu(R.id.action_start_over);
        goBack("Last choice");          // only one step back at a time
        // After one step back, another is refused with a dialog and no luck is charged.
        assertEquals("No last choice", dialogTitle());
        assertEquals(luck, prefs.getInt("luck", 0));

        menu(R.id.action_start_over);
        goBack("Start over");
        menu(R.id.action_start_over);
        goBack("Last checkpoint");
        menu(R.id.action_start_over);
        goBack("Start over");
        // Five go-back rounds in this test, the refused one included, leave both restart totals at
        // 5.
        assertEquals(5, prefs.getInt("iTotalRestarts_1_NobleMan", 0));
        assertEquals(5, prefs.getInt("ch1NobleMan_restarts", 0));

        prefs.edit().putString("strCurrentVolumeNobleMan", "ch2").apply();
        open();
        menu(R.id.action_start_over);
        goBack("Last checkpoint");
        // ch2 has no checkpoint slot saved, so going back to it shows the No checkpoint dialog.
        assertEquals("No checkpoint", dialogTitle());
    }
}
