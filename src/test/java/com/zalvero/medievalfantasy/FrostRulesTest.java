/*
 * Checks the rules under Frost's jobs through the shared helpers in FrostTest: the two chapters'
 * scoring formulas and rank bands, the death messages and the death count, and the live,
 * checkpoint and last-choice save slots. finish writes a save straight into the preferences and
 * sends update_section, so Frost reloads it before the end-of-chapter button is pressed. This lets
 * each score be set by exact stat values. All state lives in the shared preferences, so tests read
 * the slot keys directly.
 */
package com.zalvero.medievalfantasy;

import static com.zalvero.medievalfantasy.FrostTest.choose;
import static com.zalvero.medievalfantasy.FrostTest.dialogTitle;
import static com.zalvero.medievalfantasy.FrostTest.open;
import static com.zalvero.medievalfantasy.FrostTest.prefs;
import static com.zalvero.medievalfantasy.FrostTest.respond;
import static com.zalvero.medievalfantasy.FrostTest.shown;
import static com.zalvero.medievalfantasy.FrostTest.story;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules Frost's jobs rest on: the two scoring tables, the death kinds and the save slots. */
@RunWith(RobolectricTestRunner.class)
public class FrostRulesTest {

    /** Reloads the live save (as the booster's update_section does) and ends the chapter there. */
    private static void finish(ActivityController<Frost> c, String v, String section, int life, int cool, int rep) {
        // The keys nest the volume name, for example savedBookmarkFrostch1_frost and
        // savedLifech1_frostfrost. Life, Cool and Reputation use the same pattern.
        prefs().edit().putString("strCurrentVolumeFrost", v).putString("savedBookmarkFrost" + v, section)
                .putInt("savedLife" + v + "frost", life).putInt("savedCool" + v + "frost", cool)
                .putInt("savedReputation" + v + "frost", rep).apply();
        // The reload must come first, so that the button chosen next belongs to the written
        // section.
        respond(c, "update_section");
        choose(c.get(), "End of the Chapter!");
    }

    private static void assertScore(ActivityController<Frost> c, String total, String rank) {
        // Both values are compared after trimming, through shown.
        assertEquals(total, shown(c.get(), R.id.txtFinalTotal));
        assertEquals(rank, shown(c.get(), R.id.txtRankTitle));
    }

    @Test
    public void scoringTablesOfBothChapters() {
        ActivityController<Frost> c = open();
        // ch1_frost: Cool x30 + Life x10 + Reputation x20; bands 1600, 1200, 900, 500.
        finish(c, "ch1_frost", "ending", 5, 0, 0);
        // 5 × 10 = 50, which is under the lowest band of 500.
        assertScore(c, "50", "Frostbitten and dumb");
        assertFalse(prefs().getBoolean("moving_on_up", false)); // a first finish beats nothing
        // 10 × 10 + 15 × 30 = 550, which clears 500 and beats the earlier 50.
        finish(c, "ch1_frost", "ending", 10, 15, 0);
        assertScore(c, "550", "Barely Alive");
        assertTrue(prefs().getBoolean("moving_on_up", false));
        finish(c, "ch1_frost", "ending", 10, 30, 0);
        // 100 + 30 × 30 = 1000, in the 900 band.
        assertScore(c, "1000", "Dignified survivor");
        finish(c, "ch1_frost", "ending", 10, 40, 0);
        // 100 + 40 × 30 = 1300, in the 1200 band.
        assertScore(c, "1300", "Clever and resourceful");
        finish(c, "ch1_frost", "ending", 10, 50, 0);
        // 100 + 50 × 30 = 1600 equals the top band and still earns the top rank, so the bands
        // include their lower edge.
        assertScore(c, "1600", "Top Rank! Butt-Kicker of the North!");
        finish(c, "ch1_frost", "ending", 10, 30, 0);
        assertEquals(1600, prefs().getInt("highScorech1_frost", 0)); // only a higher score is kept
        assertEquals("Top Rank! Butt-Kicker of the North!", prefs().getString("highScoreTitlech1_frost", ""));

        // ch2_frost: Cool x30 + Life x10, Reputation left out; bands 350, 280, 200, 50.
        finish(c, "ch2_frost", "storm", 4, 0, 90);
        // 4 × 10 = 40, and the Reputation of 90 adds nothing here; 40 is under the 50 band.
        assertScore(c, "40", "Alice of DumbAssland");
        finish(c, "ch2_frost", "storm", 5, 0, 0);
        // Exactly 50 reaches the lowest band.
        assertScore(c, "50", "Barely Alive");
        finish(c, "ch2_frost", "storm", 10, 4, 0);
        // 100 + 4 × 30 = 220, in the 200 band.
        assertScore(c, "220", "Not Just a Pretty Face");
        finish(c, "ch2_frost", "storm", 10, 6, 0);
        assertScore(c, "280", "Scourge to Demonkind");
        // 100 + 6 × 30 = 280 gets the second rank, but the highest-rank flag stays unset.
        assertFalse(prefs().getBoolean("ch2_frost_highest_rank", false));
        finish(c, "ch2_frost", "storm", 10, 9, 0);
        assertScore(c, "370", "DAAANG! Top Rank! Nice choices!");
        // 100 + 9 × 30 = 370 reaches the 350 band and sets the flag.
        assertTrue(prefs().getBoolean("ch2_frost_highest_rank", false));
    }

    @Test
    public void eachDeathKindHasItsMessage() {
        ActivityController<Frost> c = open();
        Frost f = c.get();
        // Each row holds the choice, the text it must show, and whether an image appears
        // (non-empty) or not.
        String[][] deaths = {
                {"Run on the ice", "Alas, you finally succumb to your wounds and collapse.", "image"},
                {"Lie down in the snow", "You ran out of life. Time to start over.", ""},
                {"Hold the gate alone", "You don't have enough troops left to win this battle.", "image"},
                {"Turn back", "You go home.", ""},
        };
        for (String[] death : deaths) {
            choose(f, death[0]);
            String shown = story(f);
            assertTrue(shown, shown.contains(death[1]));
            // Every death ends with a Continue button.
            assertTrue(shown.endsWith("Continue\n"));
            assertEquals(death[0], !death[2].isEmpty(), hasImage(f));
            // start_over returns to the first section, so the next death's choice button exists.
            respond(c, "start_over");
        }
        choose(f, "Fight the wolf", "Walk on"); // Reputation 5 - 5
        assertTrue(story(f).contains("Dear reader, you are out of reputation"));
        assertFalse(story(f).contains("Reach the keep"));
        // The four deaths above plus the reputation death make 5.
        assertEquals(5, prefs().getInt("dDeaths_ch1_frost", 0));
    }

    private static boolean hasImage(Frost f) {
        // Only direct children of the story panel are checked.
        LinearLayout lay = f.findViewById(R.id.layStoryContent);
        for (int i = 0; i < lay.getChildCount(); i++) {
            if (lay.getChildAt(i) instanceof ImageView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void saveSlotsLiveCheckpointAndLastChoice() {
        ActivityController<Frost> c = open();
        Frost f = c.get();
        SharedPreferences p = prefs();
        respond(c, "load_last_checkpoint");
        // Before any checkpoint has been reached, asking for one shows this dialog.
        assertEquals("No checkpoint", dialogTitle());

        choose(f, "Fight the wolf");
        assertEquals("fight", p.getString("savedBookmarkFrostch1_frost", ""));
        // The wolf section cost 4: Life went from 10 to 6 in the live slot.
        assertEquals(6, p.getInt("savedLifech1_frostfrost", 0));
        assertEquals("fight", p.getString("CPsavedBookmarkFrostch1_frost", ""));
        assertEquals(10, p.getInt("CPsavedLifech1_frostfrost", 0)); // the stats before the section
        open(); // a reopen renders the section again and keeps the checkpoint
        assertEquals(10, p.getInt("CPsavedLifech1_frostfrost", 0));
        // The last-choice slot holds the section where the choice was made, with its stats from
        // that time.
        assertEquals("firstChoice", p.getString("LastChoicesavedBookmarkFrostch1_frost", ""));
        assertEquals(10, p.getInt("LastChoicesavedLifech1_frostfrost", 0));

        respond(c, "start_over");
        // start_over resets the live slot to the first section.
        assertEquals("firstChoice", p.getString("savedBookmarkFrostch1_frost", ""));
        respond(c, "load_last_checkpoint");
        assertEquals("fight", p.getString("savedBookmarkFrostch1_frost", ""));
        // The checkpoint stores the stats from before the section, so the Life of 6 shown is the
        // fight applied to 10 again.
        assertEquals("Life: 6", shown(f, R.id.life_stat));
        respond(c, "start_over");
        // The restart totals live outside the slots, so loading the checkpoint kept them.
        assertEquals(4, p.getInt("iTotalRestarts_1_frost", 0));
        assertEquals(4, p.getInt("ch1_frost_restarts", 0));
    }
}
