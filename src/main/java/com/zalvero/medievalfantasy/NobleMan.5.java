package com.zalvero.medievalfantasy;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding the running totals (dCool, dLife, per-chapter deaths) and the end-of-chapter
 * screens built from them. Each ShowStatsCH method is self-contained, so changing one chapter's
 * tiers or flags never affects another.
 */
public class NobleMan extends AppCompatActivity {

    int dCool = 0;
    /**
     * Left uninitialised, so as an int field it starts at 0, the same as dCool.
     */
    int dLife;

    /**
     * Only chapters that end on a scoreboard have a counter. Chapters 3, 5, 8, 14, 16 and 18 end
     * through ShowCutSceneEnd and have no dDeaths field. A new scoreboard chapter needs its own
     * field, passed as the deaths argument in its ShowStatsCH method.
     */
    int dDeaths_ch1 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch2 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch4 = 0;//saves number of deaths, used at end chapter =D

    int dDeaths_ch6 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch7 = 0;//saves number of deaths, used at end chapter =D

    int dDeaths_ch9 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch10 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch11 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch12 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch13 = 0;//saves number of deaths, used at end chapter =D

    int dDeaths_ch15 = 0;//saves number of deaths, used at end chapter =D

    int dDeaths_ch17 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch19 = 0;//saves number of deaths, used at end chapter =D
    int dDeaths_ch20 = 0;//saves number of deaths, used at end chapter =D

    /**
     * Chapter id in the form "ch" plus a number, such as "ch12". It is compared without regard to
     * case.
     */
    String strCurrentVolume;

    /**
     * Picks the end-of-chapter screen from strCurrentVolume. The match ignores case, so "CH7" and
     * "ch7" both reach ShowStatsCH7. A value matching no branch shows nothing and raises no error.
     * A null strCurrentVolume throws NullPointerException on the first equalsIgnoreCase call, so
     * it must be set before a chapter can end.
     */
    public void ShowStatsRelay()
    {
        //relay stats screen based on chapter
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            ShowStatsCH1();
        } else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            ShowStatsCH2();
        } else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            ShowStatsCH3();
        } else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            ShowStatsCH4();
        } else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
            ShowStatsCH5();
        } else if (strCurrentVolume.equalsIgnoreCase("ch6")) {
            ShowStatsCH6();
        } else if (strCurrentVolume.equalsIgnoreCase("ch7")) {
            ShowStatsCH7();
        } else if (strCurrentVolume.equalsIgnoreCase("ch8")) {
            ShowStatsCH8();
        } else if (strCurrentVolume.equalsIgnoreCase("ch9")) {
            ShowStatsCH9();
        } else if (strCurrentVolume.equalsIgnoreCase("ch10")) {
            ShowStatsCH10();
        } else if (strCurrentVolume.equalsIgnoreCase("ch11")) {
            ShowStatsCH11();
        } else if (strCurrentVolume.equalsIgnoreCase("ch12")) {
            ShowStatsCH12();
        } else if (strCurrentVolume.equalsIgnoreCase("ch13")) {
            ShowStatsCH13();
        } else if (strCurrentVolume.equalsIgnoreCase("ch14")) {
            ShowStatsCH14();
        } else if (strCurrentVolume.equalsIgnoreCase("ch15")) {
            ShowStatsCH15();
        } else if (strCurrentVolume.equalsIgnoreCase("ch16")) {
            ShowStatsCH16();
        } else if (strCurrentVolume.equalsIgnoreCase("ch17")) {
            ShowStatsCH17();
        } else if (strCurrentVolume.equalsIgnoreCase("ch18")) {
            ShowStatsCH18();
        } else if (strCurrentVolume.equalsIgnoreCase("ch19")) {
            ShowStatsCH19();
        } else if (strCurrentVolume.equalsIgnoreCase("ch20")) {
            ShowStatsCH20();
        } else if (strCurrentVolume.equalsIgnoreCase("ch21")) {
            ShowStatsCH21();
        } else if (strCurrentVolume.equalsIgnoreCase("ch22")) {
            ShowStatsCH22();
        } else if (strCurrentVolume.equalsIgnoreCase("ch23")) {
            ShowStatsCH23();
        } else if (strCurrentVolume.equalsIgnoreCase("ch24")) {
            ShowStatsCH24();
        } else if (strCurrentVolume.equalsIgnoreCase("ch25")) {
            ShowStatsCH25();
        } else if (strCurrentVolume.equalsIgnoreCase("ch26")) {
            ShowStatsCH26();
        } else if (strCurrentVolume.equalsIgnoreCase("ch27")) {
            ShowStatsCH27();
        } else if (strCurrentVolume.equalsIgnoreCase("ch28")) {
            ShowStatsCH28();
        } else if (strCurrentVolume.equalsIgnoreCase("ch29")) {
            ShowStatsCH29();
        } else if (strCurrentVolume.equalsIgnoreCase("ch30")) {
            ShowStatsCH30();
        } else if (strCurrentVolume.equalsIgnoreCase("ch31")) {
            ShowStatsCH31();
        } else if (strCurrentVolume.equalsIgnoreCase("ch32")) {
            ShowStatsCH32();
        } else if (strCurrentVolume.equalsIgnoreCase("ch33")) {
            ShowStatsCH33();
        } else if (strCurrentVolume.equalsIgnoreCase("ch34")) {
            ShowStatsCH34();
        } else if (strCurrentVolume.equalsIgnoreCase("ch35")) {
            ShowStatsCH35();
        } else if (strCurrentVolume.equalsIgnoreCase("ch36")) {
            ShowStatsCH36();
        } else if (strCurrentVolume.equalsIgnoreCase("ch37")) {
            ShowStatsCH37();
        } else if (strCurrentVolume.equalsIgnoreCase("ch38")) {
            ShowStatsCH38();
        } else if (strCurrentVolume.equalsIgnoreCase("ch39")) {
            ShowStatsCH39();
        } else if (strCurrentVolume.equalsIgnoreCase("ch40")) {
            ShowStatsCH40();
        } else if (strCurrentVolume.equalsIgnoreCase("ch41")) {
            ShowStatsCH41();
        } else if (strCurrentVolume.equalsIgnoreCase("ch42")) {
            ShowStatsCH42();
        } else if (strCurrentVolume.equalsIgnoreCase("ch43")) {
            ShowStatsCH43();
        } else if (strCurrentVolume.equalsIgnoreCase("ch44")) {
            ShowStatsCH44();
        } else if (strCurrentVolume.equalsIgnoreCase("ch45")) {
            ShowStatsCH45();
        } else if (strCurrentVolume.equalsIgnoreCase("ch46")) {
            ShowStatsCH46();
        } else if (strCurrentVolume.equalsIgnoreCase("ch47")) {
            ShowStatsCH47();
        } else if (strCurrentVolume.equalsIgnoreCase("ch48")) {
            ShowStatsCH48();
        } else if (strCurrentVolume.equalsIgnoreCase("ch49")) {
            ShowStatsCH49();
        } else if (strCurrentVolume.equalsIgnoreCase("ch50")) {
            ShowStatsCH50();
        } else if (strCurrentVolume.equalsIgnoreCase("ch51")) {
            ShowStatsCH51();
        } else if (strCurrentVolume.equalsIgnoreCase("ch52")) {
            ShowStatsCH52();
        } else if (strCurrentVolume.equalsIgnoreCase("ch53")) {
            ShowStatsCH53();
        } else if (strCurrentVolume.equalsIgnoreCase("ch54")) {
            ShowStatsCH54();
        } else if (strCurrentVolume.equalsIgnoreCase("ch55")) {
            ShowStatsCH55();
        } else if (strCurrentVolume.equalsIgnoreCase("ch56")) {
            ShowStatsCH56();
        } else if (strCurrentVolume.equalsIgnoreCase("ch57")) {
            ShowStatsCH57();
        } else if (strCurrentVolume.equalsIgnoreCase("ch58")) {
            ShowStatsCH58();
        } else if (strCurrentVolume.equalsIgnoreCase("ch59")) {
            ShowStatsCH59();
        } else if (strCurrentVolume.equalsIgnoreCase("ch60")) {
            ShowStatsCH60();
        } else if (strCurrentVolume.equalsIgnoreCase("ch61")) {
            ShowStatsCH61();
        } else if (strCurrentVolume.equalsIgnoreCase("ch62")) {
            ShowStatsCH62();
        } else if (strCurrentVolume.equalsIgnoreCase("ch63")) {
            ShowStatsCH63();
        } else if (strCurrentVolume.equalsIgnoreCase("ch64")) {
            ShowStatsCH64();
        } else if (strCurrentVolume.equalsIgnoreCase("ch65")) {
            ShowStatsCH65();
        }
    }

    /**
     * Scoreboard chapter: Cool and Life are the only scored stats, and the two remaining stat
     * slots are passed disabled. Chapters 1, 2, 4, 6, 7, 9, 10, 11, 12, 13, 15, 17, 19 and 20
     * follow this same layout and differ only in tier numbers, tier text, deaths counter and the
     * final flag.
     */
    public void ShowStatsCH1() {
        // Runs before the scoreboard is made visible. If closeAllUI hides layScoreBoard along with
        // the rest, this order keeps the scoreboard on screen, and swapping the two steps would
        // leave it hidden.
        closeAllUI();

        // findViewById returns null when the current layout has no view with this id, and the next
        // line would then throw NullPointerException.
        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // The three enabled tiers are listed highest number first, and the last one is always 0.
        // Every scoreboard chapter keeps this descending order ending at 0, for example 260, 190,
        // 0 here and 180, 130, 0 in chapter 2.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        // Tiers four and five are passed with an empty label, 0 and false, so only three tiers are
        // in use. Every scoreboard chapter passes five tier objects in this shape.
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        // Argument order is four ScoringStat slots, five ScoreBoard2 tiers, the closing message,
        // this chapter's death count and a final flag. The 30 for Cool and 10 for Life are the
        // same in every scoreboard chapter.
        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch1, true);
    }

    public void ShowStatsCH2() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch2, true);
    }

    /**
     * Cutscene chapter: it does not call closeAllUI, build a scoreboard or pass a death count, and
     * only the closing text is given.
     */
    public void ShowStatsCH3() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH4() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 130, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch4, true);
    }

    public void ShowStatsCH5() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH6() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        // The final flag is false here, while chapters 1, 2, 4, 9, 12, 15 and 20 pass true. It is
        // set per chapter, so a method copied from another chapter must have this flag set again
        // on purpose.
        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch6, false);
    }

    public void ShowStatsCH7() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch7, false);
    }

    public void ShowStatsCH8() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH9() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 250, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch9, true);
    }

    public void ShowStatsCH10() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // Chapters 10, 11, 13, 17 and 19 use "Perfect choices!" in the top tier where the others
        // use "Nice choices!". The text is independent of the tier number.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 160, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 120, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch10, false);
    }

    public void ShowStatsCH11() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // Highest top tier among these chapters, at 360 with 250 for the middle tier. Chapter 17
        // has the lowest, at 80 and 50.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 360, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch11, false);
    }

    public void ShowStatsCH12() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 160, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch12, true);
    }

    public void ShowStatsCH13() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 100, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch13, false);
    }

    public void ShowStatsCH14() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH15() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch15, true);
    }

    public void ShowStatsCH16() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH17() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // Narrowest spread between top and middle tiers: 80 against 50, a gap of 30. The widest is
        // chapter 9, at 250 against 130, a gap of 120.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 80, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch17, false);
    }

    public void ShowStatsCH18() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH19() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch19, false);
    }

    public void ShowStatsCH20() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch20, true);
    }

}
