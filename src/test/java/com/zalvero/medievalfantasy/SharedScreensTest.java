/*
 * Robolectric tests for the screens the books share: each test opens a screen from a built Intent,
 * drives it through clicks or its handler methods, and checks both its views and what it writes to
 * the shared preferences. The preference "onResumeResponse" is the main result, since it is how a
 * screen tells whatever opened it what happened. Purchases buys items through the selling screens,
 * so coins, luck or premium come from real purchase flows and are not written by hand. Every
 * helper idles the main looper after acting, so work the screen posts is done before the asserts
 * run.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The shared screens the books open (settings, go back, messages, rewards) and those nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    /**
     * The same preferences file the screens and Purchases use. Values put here are seen by the
     * next screen opened, and values a screen writes are read back here.
     */
    private final SharedPreferences prefs = Purchases.prefs();

    /**
     * Both libraries keep these values in static fields, so they are reset before each test. The
     * settings test expects formsShown to be exactly 1 after a single tap, and the store purchases
     * must not start out paid or already owned.
     */
    @Before
    public void reset() {
        UserMessagingPlatform.formsShown = 0;
        BillingClient.owned.clear();
        BillingClient.paid = false;
    }

    /**
     * setup() takes the activity through create, start and resume, so it is as a player would see
     * it. The idle afterwards runs posted work such as dialogs and preference writes.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The screen is named by package and class, so no Context is needed. The component is still
     * set, so the screen gets its extras as if a book had started it.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(Intent.ACTION_MAIN).setClassName("com.zalvero.medievalfantasy", screen.getName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives 0 when nothing is shown, otherwise the resource id the drawable was built from, so it
     * can be compared with R.drawable values.
     */
    private static int shownRes(Activity a, int id) {
        ImageView image = a.findViewById(id);
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * performClick calls the click listener directly, with no touch, and works even on a view that
     * is hidden.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Null when the screen has written no response.
     */
    private String response() {
        return prefs.getString("onResumeResponse", null);
    }

    /**
     * which is a DialogInterface.BUTTON_* constant, applied to the most recent AlertDialog.
     */
    private static void answerDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opening writes "settings_change", and Save stays disabled until something changes. Each
     * toggle is saved at once, except the text size, which waits for Save.
     */
    @Test
    public void settingsToggleSaveAndPrivacyOptions() {
        SettingsScreen s = open(SettingsScreen.class, intent(SettingsScreen.class));
        assertEquals("settings_change", response());
        assertFalse(s.findViewById(R.id.btnSave).isEnabled());

        click(s, R.id.btnSound);
        assertFalse(prefs.getBoolean("bVolumeOn", true));
        assertEquals("Turn sound on", text(s, R.id.btnSound));
        assertTrue(s.findViewById(R.id.btnSave).isEnabled());
        click(s, R.id.btnFullScreen);
        assertFalse(prefs.getBoolean("bFullScreen", true));
        // With full screen off, the FULLSCREEN bit must be cleared from the window flags.
        assertEquals(0, s.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first theme tap stores "white". The parchment radio then overrides it.
        click(s, R.id.btnTheme);
        assertEquals("white", prefs.getString("strTheme", null));
        click(s, R.id.radio_parchment);
        assertEquals("parchment", prefs.getString("strTheme", null));
        // Turning notifications off writes the setting, shows a dialog and hides the video
        // reminder button. The next click still reaches that hidden button, because performClick
        // ignores visibility.
        click(s, R.id.btnNotifications);
        assertFalse(prefs.getBoolean("bNotificationsOn", true));
        assertEquals("Push Notifications Still On", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(View.GONE, s.findViewById(R.id.btnVideoRemindersOn).getVisibility());
        click(s, R.id.btnVideoRemindersOn);
        assertFalse(prefs.getBoolean("bShowVideoReminders", true));

        assertEquals(View.VISIBLE, s.findViewById(R.id.btnPrivacyOptions).getVisibility());
        click(s, R.id.btnPrivacyOptions);
        assertEquals(1, UserMessagingPlatform.formsShown);

        // Worked case: after choosing larger, defaultTextSize still reads 24, which is the default
        // or the old value. After Save it is 32 and the screen finishes.
        click(s, R.id.radio_larger);
        assertEquals(24, prefs.getInt("defaultTextSize", 24));
        click(s, R.id.btnSave);
        assertEquals(32, prefs.getInt("defaultTextSize", 0));
        assertTrue(s.isFinishing());

        // Opened again, the screen shows what was saved.
        SettingsScreen again = open(SettingsScreen.class, intent(SettingsScreen.class));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_larger)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_parchment)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnVideoRemindersOn).getVisibility());
        assertEquals("Turn notifications on", text(again, R.id.btnNotifications));
    }

    /**
     * The book is paused while settings is open and then resumed, as Android would do, so the
     * theme must be applied when it resumes and not only on create.
     */
    @Test
    public void bookAppliesThemeChangedInSettings() {
        ActivityController<Frost> book = Robolectric.buildActivity(Frost.class).setup();
        ShadowLooper.idleMainLooper();
        View root = book.get().findViewById(R.id.root);
        // Each row pairs a radio id with the background colour the book's root must have
        // afterwards. Two rounds show the theme is read again on every resume.
        for (int[] theme : new int[][] {{R.id.radio_white, Color.WHITE}, {R.id.radio_black, Color.BLACK}}) {
            book.get().OpenSettings();
            Intent started = shadowOf(book.get()).getNextStartedActivity();
            book.pause();
            SettingsScreen s = open(SettingsScreen.class, started);
            click(s, theme[0]);
            click(s, R.id.btnSave);
            book.resume();
            ShadowLooper.idleMainLooper();
            // After the resume the stored response reads "cancel", not "settings_change".
            assertEquals(theme[1], ((ColorDrawable) root.getBackground()).getColor());
            assertEquals("cancel", response());
        }
    }

    /**
     * With no luck, the total shows " 0" with a leading space, the go back choice is disabled and
     * the store button is offered. The store is then started with bRewardShown false.
     */
    @Test
    public void goBackWithoutLuckOffersTheStore() {
        GoBackScreen g = open(GoBackScreen.class, intent(GoBackScreen.class).putExtra("bRewardAllowed", true));
        assertEquals(" 0", text(g, R.id.txtTotalProfileLuck));
        assertFalse(g.findViewById(R.id.go_back_choice_button).isEnabled());
        assertEquals(View.VISIBLE, g.findViewById(R.id.open_store_button).getVisibility());

        click(g, R.id.open_store_button);
        Intent store = shadowOf(g).getNextStartedActivity();
        assertEquals(StoreScreenTest.class.getName(), store.getComponent().getClassName());
        assertFalse(store.getBooleanExtra("bRewardShown", true));
    }

    /**
     * One buy_luck_1 purchase leaves 5 luck, as the " 5" total shows, which enables the choices.
     * Each choice is first cancelled, so the response is "cancel" and the screen stays, then
     * confirmed, so its result is written and the screen finishes.
     */
    @Test
    public void goBackChoicesAreConfirmedAndSentBack() {
        Purchases.store("buy_luck_1");
        // The handlers take the screen and a View, as XML onClick methods do. The View is passed
        // as null.
        List<BiConsumer<GoBackScreen, View>> taps = Arrays.asList(GoBackScreen::startOver,
                GoBackScreen::loadLastCheckpoint, GoBackScreen::loadLastChoice);
        String[] results = {"start_over", "load_last_checkpoint", "LastChoice"};
        for (int i = 0; i < results.length; i++) {
            GoBackScreen g = open(GoBackScreen.class, intent(GoBackScreen.class).putExtra("bRewardAllowed", true));
            assertEquals(" 5", text(g, R.id.txtTotalProfileLuck));
            assertTrue(g.findViewById(R.id.go_back_choice_button).isEnabled());
            taps.get(i).accept(g, null);
            answerDialog(DialogInterface.BUTTON_NEGATIVE);
            assertEquals("cancel", response());
            assertFalse(g.isFinishing());
            taps.get(i).accept(g, null);
            answerDialog(DialogInterface.BUTTON_POSITIVE);
            assertEquals(results[i], response());
            assertTrue(g.isFinishing());
        }
        // Opened without bRewardAllowed, watchVideo writes "video_start_over" and finishes.
        GoBackScreen g = open(GoBackScreen.class, intent(GoBackScreen.class));
        g.watchVideo(null);
        assertEquals("video_start_over", response());
        assertTrue(g.isFinishing());
    }

    /**
     * Opening by id fills the title, text and image, and sets show_intro_frost to false. Close
     * writes "info".
     */
    @Test
    public void msgScreenByIdAndByExtras() {
        MsgScreen m = open(MsgScreen.class, intent(MsgScreen.class).putExtra("strID", "intro_frost"));
        assertEquals("Frost", text(m, R.id.msg_title));
        assertEquals("Welcome to Frost. Tap a choice to read on.", text(m, R.id.msg_desc));
        assertEquals(R.drawable.tiny_icon, shownRes(m, R.id.msg_image));
        assertFalse(prefs.getBoolean("show_intro_frost", true));
        click(m, R.id.btnClose);
        assertEquals("info", response());

        // As the books' OpenMsg(title, desc, art) sends it.
        m = open(MsgScreen.class, intent(MsgScreen.class).putExtra("strTitle", "Lmao").putExtra("strDesc", "You laughed.")
                .putExtra("strArt", "lmao_icon").putExtra("strID", "none"));
        // strArt is a drawable name, and it resolves to R.drawable.lmao_icon.
        assertEquals("Lmao", text(m, R.id.msg_title));
        assertEquals("You laughed.", text(m, R.id.msg_desc));
        assertEquals(R.drawable.lmao_icon, shownRes(m, R.id.msg_image));
        assertEquals(View.VISIBLE, m.findViewById(R.id.btnClose).getVisibility());
    }

    /**
     * The amount is passed as the string "3", which shows up in the "Claim your 3 ..." button
     * text.
     */
    private MsgScreen quest(String target, String reward) {
        return open(MsgScreen.class, intent(MsgScreen.class).putExtra("strTitle", "Quest").putExtra("strDesc", "Done.")
                .putExtra("strArt", "tiny_icon").putExtra("strQuestTarget", target)
                .putExtra("strQuestReward", reward).putExtra("strQuestAmount", "3"));
    }

    /**
     * The reward and target prefix decide the outcome. A free chapter the player lacks is granted,
     * with a single button and no close. One already owned turns into luck. A "msg_" target writes
     * onResumeResponseMsg as msg_*, and a "quest_" target writes onResumeResponseQuest as quest_*.
     */
    @Test
    public void msgScreenQuestRewards() {
        MsgScreen m = quest("quest_1", "free_rcv1");
        assertTrue(prefs.getBoolean("bPurchased_rcv1", false));
        assertFalse(prefs.getBoolean("show_quest_1", true));
        assertEquals("Got It!", text(m, R.id.button_play_freebie));
        assertEquals(View.VISIBLE, m.findViewById(R.id.button_play_freebie).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.btnClose).getVisibility());

        // Already owned: luck instead.
        m = quest("quest_2", "free_rcv1");
        assertEquals("Claim your 3 Luck!", text(m, R.id.button_quest_coins));
        assertEquals("quest_luck", prefs.getString("onResumeResponseQuest", null));

        m = quest("msg_1", "coins");
        assertEquals("Claim your 3 Coins!", text(m, R.id.button_quest_coins));
        assertEquals("msg_coins", prefs.getString("onResumeResponseMsg", null));
        m = quest("quest_3", "coins");
        assertEquals("quest_coins", prefs.getString("onResumeResponseQuest", null));

        m = quest("msg_2", "luck");
        assertEquals("Claim your 3 Luck!", text(m, R.id.button_quest_coins));
        assertEquals("msg_luck", prefs.getString("onResumeResponseMsg", null));

        // Premium players get luck for coins, and luck for a free chapter they already have.
        Purchases.premium();
        // For a premium player a coins reward is shown and recorded as luck.
        m = quest("quest_4", "coins");
        assertEquals("Claim your 3 Luck!", text(m, R.id.button_quest_coins));
        assertEquals("quest_luck", prefs.getString("onResumeResponseQuest", null));
        // For a premium player free_racv1 is not granted, and the claim button shows instead.
        m = quest("quest_5", "free_racv1");
        assertFalse(prefs.getBoolean("bPurchased_racv1", false));
        assertEquals(View.VISIBLE, m.findViewById(R.id.button_quest_coins).getVisibility());
    }

    private MsgScreen msg(String id) {
        return open(MsgScreen.class, intent(MsgScreen.class).putExtra("strID", id));
    }

    /**
     * Some ids act on their own. notifications makes close ask for notifications, the two unlock
     * ids grant their chapter as soon as they open, and people_stats writes its response with no
     * tap.
     */
    @Test
    public void msgScreenSpecialIdsButtons() {
        click(msg("notifications"), R.id.btnClose);
        assertEquals("ask_for_notifications", response());

        MsgScreen m = msg("ways_for_coins_ranger_unlock");
        assertTrue(prefs.getBoolean("bPurchased_racv1", false));
        assertEquals(View.VISIBLE, m.findViewById(R.id.button_play_unlock).getVisibility());
        assertEquals("Later", text(m, R.id.btnClose));
        assertEquals(R.drawable.racv1_gallery, shownRes(m, R.id.msg_image));

        m = msg("ways_for_coins_rogue_unlock");
        assertTrue(prefs.getBoolean("bPurchased_rcv1", false));
        click(m, R.id.button_play_unlock_rogue);
        assertEquals("unlock_and_start_rcv1", response());

        m = msg("promo_next_library");
        click(m, R.id.button_open_library);
        assertEquals("library", response());

        // The upgrade button starts PromoScreen with bSaleAllowed false and finishes this screen.
        m = msg("promo_premium");
        click(m, R.id.button_ugrade);
        Intent promo = shadowOf(m).getNextStartedActivity();
        assertEquals(PromoScreen.class.getName(), promo.getComponent().getClassName());
        assertFalse(promo.getBooleanExtra("bSaleAllowed", true));
        assertTrue(m.isFinishing());

        msg("people_stats");
        assertEquals("people_stats", response());
    }

    /**
     * An unknown id leaves the title and text empty and shows no image, but close still writes
     * "info".
     */
    @Test
    public void msgScreenWithAnAbsentIdShowsNothing() {
        MsgScreen m = msg("no_such_msg");
        assertEquals("", text(m, R.id.msg_title));
        assertEquals("", text(m, R.id.msg_desc));
        assertNull(((ImageView) m.findViewById(R.id.msg_image)).getDrawable());
        click(m, R.id.btnClose);
        assertEquals("info", response());
    }

    /**
     * Only the luck amount varies between calls. Points 2, coins 1 and modifier 1 are the same
     * each time.
     */
    private Intent reward(int luck) {
        // As a book sends an earned achievement.
        return intent(RewardScreen.class).putExtra("rew_title", "Lmao").putExtra("rew_desc", "You laughed.")
                .putExtra("rew_points", 2).putExtra("rew_coins", 1).putExtra("rew_luck", luck)
                .putExtra("resID", R.drawable.a_lmao).putExtra("iRewardModifier", 1).putExtra("bShowTotals", true);
    }

    /**
     * Worked case: points are set to 12 and reward 2, yet the text reads "(12 total)", the stored
     * value. Coins and luck each show 5 after one store purchase.
     */
    @Test
    public void rewardScreenShowsRewardAndTotals() {
        prefs.edit().putInt("points", 12).apply();
        Purchases.store("buy_coins_1");
        Purchases.store("buy_luck_1");
        RewardScreen r = open(RewardScreen.class, reward(1));
        assertEquals(R.drawable.a_lmao, shownRes(r, R.id.rew_image));
        assertEquals("Lmao", text(r, R.id.rew_title));
        assertEquals("You laughed.", text(r, R.id.rew_desc));
        assertEquals("+ 2 (12 total)", text(r, R.id.txtPoints));
        assertEquals("+ 1 (5 total)", text(r, R.id.txtCoins));
        assertEquals("+ 1 (5 total)", text(r, R.id.txtLuck));
        assertEquals(View.GONE, r.findViewById(R.id.txtLuck2).getVisibility());
        r.endActivity(null);
        assertEquals("reward", response());

        // With modifier 3 the coins line shows the product, 1 x 3 = 3. Points get no multiplier,
        // and with bShowTotals false there is no total.
        r = open(RewardScreen.class, reward(1).putExtra("iRewardModifier", 3).putExtra("bShowTotals", false));
        assertEquals("+ 1 x 3 = 3", text(r, R.id.txtCoins));
        assertEquals("+ 2", text(r, R.id.txtPoints));
        r.goToSeries(null);
        assertEquals("go_to_wc_series", response());

        // Premium players see luck only, with the bonus line when the reward has none.
        Purchases.premium();
        // For a premium player with a zero luck reward, the coins row is hidden and a bonus luck
        // line appears with 1 luck and the total 5.
        r = open(RewardScreen.class, reward(0));
        assertEquals(View.GONE, r.findViewById(R.id.coin_container).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.txtLuck2).getVisibility());
        assertEquals("+ 0", text(r, R.id.txtLuck));
        assertEquals("Premium Bonus Luck: 1 (5)", text(r, R.id.txtLuck2));
    }

    /**
     * The Intent the book starts is reused to open InfoScreen twice, once for each button.
     */
    @Test
    public void infoScreenFromTheBooksReference() {
        ActivityController<Frost> book = Robolectric.buildActivity(Frost.class).setup();
        book.get().OpenReference();
        Intent started = shadowOf(book.get()).getNextStartedActivity();
        assertEquals(InfoScreen.class.getName(), started.getComponent().getClassName());
        InfoScreen info = open(InfoScreen.class, started);
        info.endActivity(null);
        assertEquals("info", response());
        assertTrue(info.isFinishing());
        open(InfoScreen.class, started).goToSeries(null);
        assertEquals("go_to_wc_series", response());
    }

    /**
     * Back is ignored, so the screen only closes through one of the three choices, each of which
     * writes its own response.
     */
    @Test
    public void introChoiceRecordsThePathAndIgnoresBack() {
        IntroChoiceScreen c = open(IntroChoiceScreen.class, intent(IntroChoiceScreen.class));
        c.onBackPressed();
        assertFalse(c.isFinishing());
        c.chooseRogue(null);
        assertEquals("intro_choice_rogue", response());
        assertTrue(c.isFinishing());
        open(IntroChoiceScreen.class, intent(IntroChoiceScreen.class)).chooseWizard(null);
        assertEquals("intro_choice_wizard", response());
        open(IntroChoiceScreen.class, intent(IntroChoiceScreen.class)).chooseDemon(null);
        assertEquals("intro_choice_demon", response());
    }

    /**
     * Entries are split by "@" into name#count pairs. Worked case: 3 and 1 make 4 in all, so 3/4 =
     * 75% and 1/4 = 25%. Rows past the second are hidden.
     */
    @Test
    public void choiceStatShowsPeoplesChoicesBars() {
        prefs.edit().putString("peoplesChoices", "Fight#3@Flee#1").apply();
        ChoiceStatScreen c = open(ChoiceStatScreen.class, intent(ChoiceStatScreen.class));
        assertEquals("Fight", text(c, R.id.choice_0));
        assertEquals("75%", text(c, R.id.percent_0));
        assertEquals(75, ((ProgressBar) c.findViewById(R.id.percentBar0)).getProgress());
        assertEquals("25%", text(c, R.id.percent_1));
        assertEquals(View.VISIBLE, c.findViewById(R.id.cointainer_1).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.cointainer_2).getVisibility());
        assertEquals("4 total choices recorded.", text(c, R.id.txtTotal));
        c.endActivity(null);
        assertEquals("info", response());
        c.goToSeries(null);
        assertEquals("go_to_wc_series", response());
    }

    /**
     * With no stored stats, or with an entry that has no count, the error text shows and the first
     * row is hidden.
     */
    @Test
    public void choiceStatReportsAMalformedEntry() {
        String wrong = "Something went wrong with retrieving the stats. Perhaps you need a faster connection?";
        assertEquals(wrong, text(open(ChoiceStatScreen.class, intent(ChoiceStatScreen.class)), R.id.txtTotal));
        prefs.edit().putString("peoplesChoices", "Fight#3@Flee").apply();
        ChoiceStatScreen c = open(ChoiceStatScreen.class, intent(ChoiceStatScreen.class));
        assertEquals(wrong, text(c, R.id.txtTotal));
        assertEquals(View.GONE, c.findViewById(R.id.cointainer_0).getVisibility());
    }

    /**
     * Opening writes "settings_change". The promo button writes "go_to_newest_book", stores
     * strPromo under unreadBook and finishes.
     */
    @Test
    public void newsScreenOffersTheUnfinishedBook() {
        NewsScreen n = open(NewsScreen.class, intent(NewsScreen.class).putExtra("strPromo", "paladins").putExtra("strTitle", "Paladins"));
        assertEquals("settings_change", response());
        assertTrue(text(n, R.id.topText).contains("haven't yet completed Paladins. The Paladins is a series"));
        assertEquals("Play Paladins now!", text(n, R.id.promoBtn));
        click(n, R.id.promoBtn);
        assertEquals("go_to_newest_book", response());
        assertEquals("paladins", prefs.getString("unreadBook", null));
        assertTrue(n.isFinishing());
    }

    /**
     * strSeries picks the title and art, and goToSeries writes the same value back as the
     * response.
     */
    @Test
    public void nextSeriesScreenIntroducesTheSeries() {
        NextSeriesScreen n = open(NextSeriesScreen.class, intent(NextSeriesScreen.class).putExtra("strSeries", "rc_from_wc"));
        assertEquals("Now Play a Rogue!", text(n, R.id.msg_title));
        assertEquals(R.drawable.rcv1_gallery, shownRes(n, R.id.msg_image));
        n.goToSeries(null);
        assertEquals("rc_from_wc", response());
        n = open(NextSeriesScreen.class, intent(NextSeriesScreen.class).putExtra("strSeries", "ac_from_wc"));
        assertEquals(R.drawable.a_act_like_succubus, shownRes(n, R.id.msg_image));
    }

    /**
     * The only check is that the screen opens and does not finish at once.
     */
    @Test
    public void questsScreenStarts() {
        QuestsScreen q = open(QuestsScreen.class, intent(QuestsScreen.class));
        assertFalse(q.isFinishing());
    }
}
