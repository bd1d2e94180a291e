package com.zalvero.medievalfantasy;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding the per-chapter death counters and the run stats, and the end-of-chapter
 * screens for chapters 21 to 50. Chapters that end on a scoreboard get a dDeaths_chNN counter.
 * Chapters that end on a cut scene (22, 24, 33, 35, 37, 43, 45, 49) have no counter, so turning
 * one of them into a scoreboard chapter needs a new field.
 */
public class NobleMan extends AppCompatActivity {

    // -------------------------------------------------------------------------------------------------
    // ===== STATS
    // -------------------------------------------------------------------------------------------------

    int dDeaths_ch21;
    /**
     * One counter per scoreboard chapter, starting with ch21 above. Each ShowStatsCHnn passes only
     * its own counter, so a copy-pasted method must have its counter renamed too.
     */
    int dDeaths_ch23;
    int dDeaths_ch25;
    int dDeaths_ch26;
    int dDeaths_ch27;
    int dDeaths_ch28;
    int dDeaths_ch29;
    int dDeaths_ch30;
    int dDeaths_ch31;
    int dDeaths_ch32;
    int dDeaths_ch34;
    int dDeaths_ch36;
    int dDeaths_ch38;
    int dDeaths_ch39;
    int dDeaths_ch40;
    int dDeaths_ch41;
    int dDeaths_ch42;
    int dDeaths_ch44;
    int dDeaths_ch46;
    int dDeaths_ch47;
    int dDeaths_ch48;
    int dDeaths_ch50;
    /**
     * As fields these start at 0. They are passed to ScoringStat as int values, so a stat object
     * keeps the value read at the moment the scoreboard is built.
     */
    int dLife, dMorale, dFavor;

    /**
     * The explicit 0 matches the default an int field would get anyway.
     */
    int dCool = 0;

    // -------------------------------------------------------------------------------------------------
    // ===== LEVELS
    // -------------------------------------------------------------------------------------------------

    public void ShowStatsCH21()
    {
        // Keep closeAllUI ahead of the visibility change, so the board is shown after the other
        // panels are closed rather than before.
        closeAllUI();
        // findViewById returns null when the current content view has no layScoreBoard, and the
        // next line would then throw NullPointerException. This activity's layout must contain
        // that id.
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        // Badge thresholds are listed from highest to lowest, ending with a 0 tier, so every score
        // has a lowest band to fall into. 000 is an octal literal equal to 0. A leading zero on
        // any other number changes its value (050 is 40), and 080 does not compile.
        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 220, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 170, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        // ShowScoreBoard always takes five badges and four stats. Slots a chapter does not use are
        // filled with an empty label, 0 and false.
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        // The third argument is 30 for Cool and 10 for Life here. Chapter 50 passes the same 30
        // and 10 pairs for Morale and for Life and Favor.
        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        // Passes this chapter's own death counter. The final flag is true here; it varies from
        // chapter to chapter.
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch21, true);

    } // end of ShowStatsCH21()

    /**
     * Cut-scene ending: no scoreboard, no death counter, and closeAllUI is not called here.
     */
    public void ShowStatsCH22()
    {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH22()

    /**
     * Thresholds 310 / 250 / 0, final flag false.
     */
    public void ShowStatsCH23()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 310, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch23, false);

    } // end of ShowStatsCH23

    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH24() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH24()

    /**
     * Thresholds 130 / 80 / 0, final flag false.
     */
    public void ShowStatsCH25()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 130, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 80, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch25, false);

    } // end of ShowStatsCH25()

    /**
     * Thresholds 400 / 300 / 0, final flag true.
     */
    public void ShowStatsCH26()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 400, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch26, true);

    } // end of ShowStatsCH26()

    /**
     * Thresholds 190 / 140 / 0, final flag false. This is one of only two chapters with custom
     * rank or closing text; chapter 50 is the other.
     */
    public void ShowStatsCH27()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! A difficult chapter!", 190, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        // This closing message differs from the shared "Well played." text used elsewhere.
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! This was a dangerous one. Well played.", dDeaths_ch27, false);

    } // end of ShowStatsCH27()

    /**
     * Thresholds 240 / 180 / 0, final flag true. Chapter 29 uses the same thresholds with flag
     * false.
     */
    public void ShowStatsCH28()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 240, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch28, true);

    } // end of ShowStatsCH28()


    /**
     * Thresholds 240 / 180 / 0, final flag false.
     */
    public void ShowStatsCH29()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 240, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch29, false);

    } // end of ShowStatsCH29()

    /**
     * Thresholds 460 / 270 / 0, final flag true. This is the highest top-rank threshold in this
     * file.
     */
    public void ShowStatsCH30()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 460, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 270, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch30, true);

    } // end of ShowStatsCH30()


    /**
     * Thresholds 90 / 50 / 0, final flag false.
     */
    public void ShowStatsCH31()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 90, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch31, false);

    } // end of ShowStatsCH31()

    /**
     * Thresholds 140 / 90 / 0, final flag false.
     */
    public void ShowStatsCH32()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 140, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch32, false);

    } // end of ShowStatsCH32()


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH33() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH33()

    /**
     * Thresholds 70 / 50 / 0, final flag false.
     */
    public void ShowStatsCH34()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 70, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch34, false);

    } // end of ShowStatsCH34()


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH35() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH35()

    /**
     * Thresholds 160 / 110 / 0, final flag false.
     */
    public void ShowStatsCH36()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 160, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch36, false);

    } // end of ShowStatsCH36()


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH37() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH37()

    /**
     * Thresholds 130 / 90 / 0, final flag false.
     */
    public void ShowStatsCH38()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 130, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch38, false);

    } // end of ShowStatsCH38()


    /**
     * Thresholds 250 / 200 / 0, final flag true.
     */
    public void ShowStatsCH39()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 250, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 200, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch39, true);

    } // end of ShowStatsCH39()



    /**
     * Thresholds 80 / 50 / 0, final flag false.
     */
    public void ShowStatsCH40()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 80, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch40, false);

    } // end of ShowStatsCH40()



    /**
     * Thresholds 50 / 40 / 0, final flag false. This is the lowest top-rank threshold in this
     * file.
     */
    public void ShowStatsCH41()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 50, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 40, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch41, false);

    } // end of ShowStatsCH41()



    /**
     * Thresholds 130 / 70 / 0, final flag true.
     */
    public void ShowStatsCH42()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 130, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 70, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch42, true);

    } // end of ShowStatsCH42()



    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH43() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH43()

    /**
     * Thresholds 140 / 90 / 0, final flag false.
     */
    public void ShowStatsCH44()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 140, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch44, false);

    } // end of ShowStatsCH44


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH45() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH45()

    /**
     * Thresholds 100 / 60 / 0, final flag false.
     */
    public void ShowStatsCH46()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 100, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 60, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch46, false);

    } // end of ShowStatsCH46()


    /**
     * Only two tiers, 160 / 0, with no "Not bad" band. Final flag true.
     */
    public void ShowStatsCH47()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 160, true); // Very good
        // The 0 tier moves up to the second slot here, so only two badges are enabled.
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch47, true);

    } // end of ShowStatsCH47()

    /**
     * Only two tiers, 180 / 0, like chapter 47. Final flag true.
     */
    public void ShowStatsCH48()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 180, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch48, true);

    } // end of ShowStatsCH48()


    /**
     * Cut-scene ending. It is the only end screen in this file that also calls CheckReward.
     */
    public void ShowStatsCH49()
    {
        ShowCutSceneEnd("End of the chapter!");

        // give the first book end reward
        CheckReward("finished_book1");

    } // end of ShowStatsCH49()


    /**
     * Thresholds 300 / 160 / 0, final flag false. Scores Life, Morale and Favor instead of Cool
     * and Life.
     */
    public void ShowStatsCH50()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 300, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        // Life takes the first stat slot, which the other scoreboard chapters give to Cool. dCool
        // is not passed at all in this chapter.
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat oThirdStat = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat oFourthStat = new ScoringStat("", 0, 0, false);
        // Three real stats fill the first three slots here, so only the fourth slot is empty. The
        // other scoreboard chapters leave the last two slots empty.
        ShowScoreBoard(oFirstStat, oSecondStat, oThirdStat, oFourthStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch50, false);

    } // end of ShowStatsCH50()

} // end of class
