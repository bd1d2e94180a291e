/*
 * Tests the achievement profile screens by writing earned flags into shared preferences, opening
 * each screen, and reading its views by resource name. For every book it checks earned and
 * unearned pictures, titles, reward text, row visibility, the achieved/total ratio, the points
 * total with its percentage, and the level message. Paladins and BloodAndSnow choose which volume
 * to show from a stored chapter key, so several cases change that key and reopen the screen.
 * Earned flags build up within a test unless the prefs are cleared.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The profile screens: achievements earned and not, totals, percentage, level, and the book shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * All reads and writes here go through the prefs that Purchases.prefs returns, the store the
     * screens read.
     */
    private final SharedPreferences prefs = Purchases.prefs();

    /**
     * Achievement names of the legends book, in order; slices of it are earned to reach given
     * scores.
     */
    private static final String[] LEGENDS = new ProfileScreenLegends().arrayBook1;

    /** Marks achievements earned the way a book's UnlockReward records them. */
    private void earn(String... ids) {
        SharedPreferences.Editor e = prefs.edit();
        for (String id : ids) e.putBoolean(id, true);
        // apply updates the in-memory preferences at once, so a screen opened next sees the flags.
        e.apply();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        // Runs work posted to the main looper during setup, so the views are filled before they
        // are read.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(Activity a, String id) {
        // Resolves the view by its resource name; an unknown name gives id 0, findViewById returns
        // null and the cast read throws.
        return ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
    }

    private static int picture(Activity a, String id) {
        ImageView v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
        // Returns the drawable resource the image was inflated from, to tell earned art from
        // crossed_out.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static int row(Activity a, String id) {
        // Each achievement's row is the view named id + "_top"; its visibility shows whether the
        // achievement belongs to the book on screen.
        return a.findViewById(a.getResources().getIdentifier(id + "_top", "id", a.getPackageName())).getVisibility();
    }

    @Test
    public void legendsShowsEarnedAndUnearned() {
        earn("curious", "finished_book_legends");
        ProfileScreenLegends p = open(ProfileScreenLegends.class);
        // Opening a profile leaves "cancel" as the response the previous screen reads on resume.
        assertEquals("cancel", prefs.getString("onResumeResponse", null));
        assertEquals(R.drawable.a_curious, picture(p, "curious"));
        assertEquals("Curious", text(p, "curious_title"));
        assertEquals("2 Point(s), 1 Coins.", text(p, "curious_points"));
        assertEquals(R.drawable.crossed_out, picture(p, "clever"));
        assertEquals("Clever", text(p, "clever_title"));
        // Hidden, but earned: the real title shows.
        assertEquals("Finished book legends", text(p, "finished_book_legends_title"));
        assertEquals(View.VISIBLE, row(p, "ch8_legends_highest_rank"));
        assertEquals("2/42 Achievements Completed", text(p, "achievement_ratio"));
        // curious (2) plus finished_book_legends (5) gives 7 of 93 points; 7.5% shows as 8, and
        // every percentage in these tests matches rounding to the nearest whole number.
        assertEquals(" 7 / 93 (8%)", text(p, "txtTotalProfileScore"));
        assertEquals("You have returned! Well, let's see how you do on this one. So far, terrible.", text(p, "level"));
    }

    @Test
    public void paladinsShowsTheCurrentVolumesBook() {
        ProfileScreenPaladins p = open(ProfileScreenPaladins.class);
        // With no stored volume, Paladins shows book 1.
        assertEquals("0/42 Achievements Completed in Book 1 (Night of Wolves)", text(p, "achievement_ratio"));
        assertEquals("Hidden Achievement!", text(p, "finished_book_title"));
        assertEquals("Not telling. Unlock to find out. :)", text(p, "finished_book_desc"));
        assertEquals("2 Point(s), 1 Luck.", text(p, "crushed_it_points"));
        assertEquals(View.GONE, row(p, "suave"));
        assertEquals("I see you're just starting off. Hello, baby human!", text(p, "level"));

        // The stored chapter picks the book: ch45 gives book 2, ch70 book 3 and ch110 book 4.
        prefs.edit().putString("strCurrentVolumePaladins", "ch45").apply();
        earn("finished_book2");
        p = open(ProfileScreenPaladins.class);
        assertEquals("1/44 Achievements Completed in Book 2 (Clash of Faiths)", text(p, "achievement_ratio"));
        // The only earned achievement in book 2 is finished_book2, worth 5 points: 5 of 114 is
        // 4.4%, shown as 4.
        assertEquals(" 5 / 114 (4%)", text(p, "txtTotalProfileScore"));
        assertEquals(View.VISIBLE, row(p, "suave"));
        // Rows of other books are hidden, so book 1's crushed_it disappears in book 2.
        assertEquals(View.GONE, row(p, "crushed_it"));
        assertEquals("You have returned! Well, let's see how you do on this one. So far, terrible.", text(p, "level"));

        prefs.edit().putString("strCurrentVolumePaladins", "ch70").apply();
        p = open(ProfileScreenPaladins.class);
        assertEquals("0/42 Achievements Completed in Book 3 (The Old Ways)", text(p, "achievement_ratio"));
        assertEquals(View.VISIBLE, row(p, "catChow"));

        prefs.edit().putString("strCurrentVolumePaladins", "ch110").apply();
        earn("finished_book4");
        p = open(ProfileScreenPaladins.class);
        // Book 4 has a single achievement; earning it gives 5/5, 100%, and the series-finished
        // message.
        assertEquals("1/1 Achievements Completed in Book 4 (The Broken Pieces)", text(p, "achievement_ratio"));
        assertEquals(R.drawable.a_finished_book4, picture(p, "finished_book4"));
        assertEquals(" 5 / 5 (100%)", text(p, "txtTotalProfileScore"));
        assertEquals("You got the one achievement. :) Congrats on finishing the series.", text(p, "level"));
    }

    @Test
    public void bloodAndSnowShowsTheCurrentVolumesBook() {
        earn("lmao");
        ProfileScreenBloodAndSnow p = open(ProfileScreenBloodAndSnow.class);
        assertEquals("1/46 Achievements Completed", text(p, "achievement_ratio"));
        assertEquals(R.drawable.a_lmao, picture(p, "lmao"));
        assertEquals("2 Point(s), 1 Coin(s), and 1 Luck.", text(p, "lmao_points"));
        assertEquals(View.GONE, row(p, "ch55_done"));

        // BloodAndSnow reads its volume from currentVolume, a key separate from the Paladins one.
        prefs.edit().putString("currentVolume", "ch55").apply();
        earn("finished_book2");
        p = open(ProfileScreenBloodAndSnow.class);
        assertEquals("1/77 Achievements Completed in Book 2 (Clash of Faiths)", text(p, "achievement_ratio"));
        // 5 of 180 points is 2.8%, shown as 3.
        assertEquals(" 5 / 180 (3%)", text(p, "txtTotalProfileScore"));
        assertEquals(View.VISIBLE, row(p, "ch55_done"));
        assertEquals(View.GONE, row(p, "lmao"));
    }

    /** Opens a book, then its profile through the book's OpenProfile. */
    private static <T extends Activity> T profileFrom(Class<? extends Activity> bookClass, Class<T> profile) {
        Activity book = Robolectric.buildActivity(bookClass).setup().get();
        ShadowLooper.idleMainLooper();
        try {
            // Reflection lets one helper call OpenProfile on any book class; failing to find or
            // invoke it fails the test as an AssertionError.
            bookClass.getMethod("OpenProfile").invoke(book);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent started = shadowOf(book).getNextStartedActivity();
        assertEquals(profile.getName(), started.getComponent().getClassName());
        // The profile is built from the exact intent the book started, so any extras the book set
        // reach it.
        T p = Robolectric.buildActivity(profile, started).setup().get();
        ShadowLooper.idleMainLooper();
        return p;
    }

    @Test
    public void bookProfilesOpenFromTheirBooks() {
        // The books' own rewards files: Frost 25 achievements, 59 points; Alice 39, 52; NobleMan 68, 100.
        // An achievement name counts in every book that lists it.
        earn("lmao", "first_death", "corrupt");
        Activity p = profileFrom(Frost.class, ProfileScreenFrost.class);
        // Of the three names earned, Frost lists only lmao: 1 of 25 achievements, 2 of 59 points
        // (3.4%, shown as 3).
        assertEquals("1/25 Achievements Completed", text(p, "achievement_ratio"));
        assertEquals(" 2 / 59 (3%)", text(p, "txtTotalProfileScore"));
        assertEquals(R.drawable.a_lmao, picture(p, "lmao"));
        assertEquals("2 Point(s) and 1 Coin(s).", text(p, "lmao_points"));
        assertEquals(R.drawable.crossed_out, picture(p, "clever"));
        assertEquals("Hidden Achievement!", text(p, "suicidal_tendencies_title"));
        assertEquals("I see you're just starting off. Hello, baby human!", text(p, "level"));

        p = profileFrom(Alice.class, ProfileScreenAlice.class);
        assertEquals("2/39 Achievements Completed", text(p, "achievement_ratio"));
        assertEquals(" 2 / 52 (4%)", text(p, "txtTotalProfileScore"));
        assertEquals(R.drawable.a_alice_death, picture(p, "first_death"));
        assertEquals(R.drawable.crossed_out, picture(p, "finished_alice"));

        p = profileFrom(NobleMan.class, ProfileScreenNobleMan.class);
        assertEquals("2/68 Achievements Completed", text(p, "achievement_ratio"));
        // NobleMan lists two of the three names, worth 4 of 100 points.
        assertEquals(" 4 / 100 (4%)", text(p, "txtTotalProfileScore"));
        assertEquals(R.drawable.a_nm_deed, picture(p, "corrupt"));
        assertEquals(R.drawable.crossed_out, picture(p, "breaking_bad"));
    }

    @Test
    public void paladinsProfileOpensFromTheStore() {
        StoreScreenTest store = open(StoreScreenTest.class);
        // The click handler is called directly with a null view.
        store.openProfileButton(null);
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(ProfileScreenPaladins.class.getName(), started.getComponent().getClassName());
        ProfileScreenPaladins p = Robolectric.buildActivity(ProfileScreenPaladins.class, started).setup().get();
        // Calling the back handler finishes the profile.
        p.endActivity(null);
        assertTrue(p.isFinishing());
    }

    @Test
    public void totalsPercentageAndLevels() {
        // Legends: 42 achievements, 93 points (finished 5, six highest ranks 3, the rest 2).
        ProfileScreenLegends p = open(ProfileScreenLegends.class);
        assertEquals("0/42 Achievements Completed", text(p, "achievement_ratio"));
        assertEquals(" 0 / 93 (0%)", text(p, "txtTotalProfileScore"));

        // Earns the first 24 legends achievements: 51 of 93 points is 54.8%, shown as 55, in the
        // half-way band.
        earn(Arrays.copyOf(LEGENDS, 24));
        p = open(ProfileScreenLegends.class);
        assertEquals(" 51 / 93 (55%)", text(p, "txtTotalProfileScore"));
        assertTrue(text(p, "level").startsWith("Oh, you're half-way theeere"));

        // Adds up to the first 40 names; 87 of 93 is 93.5%, shown as 94, in the top band.
        earn(Arrays.copyOf(LEGENDS, 40));
        p = open(ProfileScreenLegends.class);
        assertEquals("40/42 Achievements Completed", text(p, "achievement_ratio"));
        assertEquals(" 87 / 93 (94%)", text(p, "txtTotalProfileScore"));
        assertTrue(text(p, "level").startsWith("TOP 10% POSSIBLE!"));

        earn(LEGENDS);
        p = open(ProfileScreenLegends.class);
        assertEquals(" 93 / 93 (100%)", text(p, "txtTotalProfileScore"));
        assertTrue(text(p, "level").startsWith("Perfect!"));

        // Paladins book 1: 42 achievements, 107 points. Legends shares some achievement names: start afresh.
        prefs.edit().clear().apply();
        prefs.edit().putString("strCurrentVolumePaladins", "ch1").apply();
        // Nine achievements at 2 points each make 18 of 107 points, 16.8% shown as 17.
        earn("first_death", "moving_on_up", "deaths_door", "suicidal_tendencies", "wise_retreat", "revenge",
                "crushed_it", "lmao", "strategist");
        ProfileScreenPaladins pal = open(ProfileScreenPaladins.class);
        assertEquals(" 18 / 107 (17%)", text(pal, "txtTotalProfileScore"));
        assertEquals("At least you have done something... However, this software is unimpressed.", text(pal, "level"));
    }
}
