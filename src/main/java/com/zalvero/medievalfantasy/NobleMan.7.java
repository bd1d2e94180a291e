package com.zalvero.medievalfantasy;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class NobleMan extends AppCompatActivity
    {
    /**
     * Volume id appended to high score, highest-rank and restart preference keys.
     */
    String strCurrentVolume = "1";
    /**
     * Decides whether the scoreboard's video button is enabled.
     */
    Boolean bRewardAllowed = false;

    int dTroops=0;
    int dLeadership=0;
    int dMorale=0;
    int dLife=0;
    int dFavor=0;

    /**
     * Per-chapter death counts, shown on that chapter's scoreboard.
     */
    int dDeaths_ch52=0;
    int dDeaths_ch53=0;
    int dDeaths_ch55=0;
    int dDeaths_ch57=0;
    int dDeaths_ch58=0;
    int dDeaths_ch60=0;
    int dDeaths_ch61=0;
    int dDeaths_ch62=0;

    /**
     * Chapters without scoring show the plain end screen instead of a scoreboard.
     */
    public void ShowStatsCH51()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH52()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        // Top rank applies to totals at or above the given minimum.
        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 230, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        // Ranks 4 and 5 are unused here; their rows are hidden.
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        // Unused stat slots pass show=false so their rows are hidden.
        ScoringStat ss3 = new ScoringStat("", 0, 0, false);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch52, false);
        }

    public void ShowStatsCH53()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 120, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch53, false);
        }

    public void ShowStatsCH54()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH55()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 220, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch55, false);
        }

    public void ShowStatsCH56()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH57()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 200, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch57, false);
        }

    public void ShowStatsCH58()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 400, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        // This chapter scores Leadership and Troops in place of Morale and Favor, with a heavier
        // Troops weight.
        ScoringStat ss2 = new ScoringStat("Leadership", dLeadership, 30, true);
        ScoringStat ss3 = new ScoringStat("Troops", dTroops, 40, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch58, false);
        }

    public void ShowStatsCH59()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH60()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 410, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch60, false);
        }

    public void ShowStatsCH61()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 240, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch61, false);
        }

    public void ShowStatsCH62()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 190, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch62, false);
        }

    public void ShowStatsCH63()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH64()
        {
        // Last chapter of the book: the end screen is shown, then the book-completion reward is
        // checked.
        ShowCutSceneEnd("You finished the book!!! Nice work!");

        CheckReward("finished_book2");
        }

    /**
     * End screen without scores. It hides the score table and shows the next-volume button.
     */
    public void ShowCutSceneEnd(String sTitle)
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        // The trailing newline separates the title from anything appended to the message.
        String scoreMsg = sTitle + "\n";
        ((TextView)findViewById(R.id.txtScoreBoardMsg)).setText(scoreMsg);

        ((LinearLayout)findViewById(R.id.layScoreBoard2)).setVisibility(View.GONE);

        ShowNextButton(true);

        //scroll to the top
        ((ScrollView)findViewById(R.id.scrollView1)).scrollTo(0,0);
        }

    private void ShowNextButton(boolean bShow){
        // Passing false does nothing; this method never hides the button.
        if (bShow)
            {
            Button UploadButton = ((Button)findViewById(R.id.button_next_volume));
            UploadButton.setVisibility(View.GONE);
            // The button always ends up visible after the GONE then VISIBLE pair.
            UploadButton.setVisibility(View.VISIBLE);
            }
    }

    private void UpdateScoreboard()
        {
        // Missing keys read as 0, so a fresh install shows zero totals.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        int iPoints = prefs.getInt("points", 0);
        int iCoins = prefs.getInt("coins", 0);
        int iLuck = prefs.getInt("luck", 0);

        ((TextView)findViewById(R.id.txtSCPoints)).setText(" " + iPoints + "  total");
        boolean bPremiumUser = prefs.getBoolean("premium", false);
        // Premium users get the coin container hidden. Nothing in this class shows it again.
        if (bPremiumUser)
            {
            ((findViewById(R.id.sb_coin_container))).setVisibility(View.GONE);
            }
        else
            {
            ((TextView)findViewById(R.id.txtSBCoins)).setText(" " + iCoins + "  total");
            }
        ((TextView)findViewById(R.id.txtSBLuck)).setText(" " + iLuck + "  total");
        }

    boolean bShowTotals = false;

    /**
     * Fills the four stat rows, sums value x multiplier, picks the rank, then updates the high
     * score, rewards and the finished counter. Rows for hidden stats are hidden.
     */
    private void ShowScoreBoard(ScoringStat s1, ScoringStat s2, ScoringStat s3, ScoringStat s4,
            ScoreBoard2 sbr1, ScoreBoard2 sbr2, ScoreBoard2 sbr3, ScoreBoard2 sbr4, ScoreBoard2 sbr5, String strHeader,
            int iTotalDeaths, boolean bShowNextBtn)
        {
        // Stays false while the board is being filled and becomes true only after the last step.
        bShowTotals = false;

        UpdateScoreboard();

        ((Button)findViewById(R.id.button_start_over)).setBackgroundColor(Color.DKGRAY);

        int iTotal = 0;

        TextView tv1 = null;

        // All score and rank views are looked up inside the scoreboard layout.
        LinearLayout _LinLayout = (LinearLayout)findViewById(R.id.layScoreBoard);

        if (s1.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtFirstScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtFirstScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtFirstScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtFirstScoreTitle);

            tv2.setText("x " + String.valueOf(s1.multiplier));
            tv1.setText(String.valueOf(s1.value));

            // The first stat assigns the total rather than adding to it. If it is hidden, the
            // total starts from the second stat. Example: Life 3 x 10 = 30 plus Morale 7 x 30 =
            // 210 gives 240, which reaches the 230 top rank in chapter 52.
            iTotal = s1.value * s1.multiplier;
            tv3.setText(String.valueOf(iTotal));
            tv4.setText(s1.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFirstScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFirstScore);
            rowText.setVisibility(View.GONE);
            }


        if (s2.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtSecondScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtSecondScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtSecondScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtSecondScoreTitle);

            tv2.setText("x " + String.valueOf(s2.multiplier));
            tv1.setText(String.valueOf(s2.value));

            int iSecondScore = s2.value * s2.multiplier;
            iTotal = iTotal + iSecondScore;
            tv3.setText(String.valueOf(iSecondScore));

            tv4.setText(s2.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowSecondScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowSecondScore);
            rowText.setVisibility(View.GONE);
            }

        if (s3.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtThirdScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtThirdScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtThirdScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtThirdScoreTitle);

            tv2.setText("x " + String.valueOf(s3.multiplier));
            tv1.setText(String.valueOf(s3.value));

            int iThirdScore = s3.value * s3.multiplier;
            iTotal = iTotal + iThirdScore;
            tv3.setText(String.valueOf(iThirdScore));

            tv4.setText(s3.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowThirdScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowThirdScore);
            rowText.setVisibility(View.GONE);
            }

        if (s4.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtFourthScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtFourthScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtFourthScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtFourthScoreTitle);

            tv2.setText("x " + String.valueOf(s4.multiplier));
            tv1.setText(String.valueOf(s4.value));

            int iFourthScore = s4.value * s4.multiplier;
            iTotal = iTotal + iFourthScore;
            tv3.setText(String.valueOf(iFourthScore));

            tv4.setText(s4.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFourthScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFourthScore);
            rowText.setVisibility(View.GONE);
            }




        ((TextView)_LinLayout.findViewById(R.id.txtFinalTotal)).setText(String.valueOf(iTotal));


        TextView tvLevel1 = _LinLayout.findViewById(R.id.txtLevel1);
        TextView tvScore1 = _LinLayout.findViewById(R.id.txtLevel1Score);

        TextView tvLevel2 = _LinLayout.findViewById(R.id.txtLevel2);
        TextView tvScore2 = _LinLayout.findViewById(R.id.txtLevel2Score);

        TextView tvLevel3 = _LinLayout.findViewById(R.id.txtLevel3);
        TextView tvScore3 = _LinLayout.findViewById(R.id.txtLevel3Score);

        TextView tvLevel4 = _LinLayout.findViewById(R.id.txtLevel4);
        TextView tvScore4 = _LinLayout.findViewById(R.id.txtLevel4Score);

        TextView tvLevel5 = _LinLayout.findViewById(R.id.txtLevel5);
        TextView tvScore5 = _LinLayout.findViewById(R.id.txtLevel5Score);

        tvLevel1.setText(sbr1.title);
        tvScore1.setText(String.valueOf(sbr1.minValue) + "+");

        tvLevel2.setText(sbr2.title);
        tvScore2.setText(String.valueOf(sbr2.minValue) + "+");

        tvLevel3.setText(sbr3.title);
        tvScore3.setText(String.valueOf(sbr3.minValue) + "+");

        tvLevel4.setText(sbr4.title);
        tvScore4.setText(String.valueOf(sbr4.minValue) + "+");

        tvLevel5.setText(sbr5.title);
        // The fifth row's label is built from sbr4's minimum, not sbr5's.
        tvScore5.setText("< " + String.valueOf(sbr4.minValue));

        // Clear all rows before setting highlight color
        TableRow tr0 = (TableRow)_LinLayout.findViewById(R.id.row1);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row1);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row2);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row3);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        // Rank rows 3 to 5 are only ever hidden here, never made visible again. A row hidden by an
        // earlier call stays hidden.
        if (!sbr3.show)
            {
            tr0.setVisibility(View.GONE);
            }

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row4);
        if (!sbr4.show)
            {
            tr0.setVisibility(View.GONE);
            }
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row5);
        if (!sbr5.show)
            {
            tr0.setVisibility(View.GONE);
            }
        tr0.setBackgroundColor(Color.TRANSPARENT);

        TableRow tr = null;
        String strMsgTitle = "Highest rank!";
        String strRankTitle = sbr1.title;
        // The checks run from the highest threshold down, so the ScoreBoard2 minimums must descend
        // from rank 1 to rank 4. In every ShowStatsCH method rank 3 starts at 0, so any total of
        // zero or more stops at rank 3 or above.
        if (iTotal >= sbr1.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row1);

            strRankTitle = sbr1.title;
            // Bonus for beating the top threshold by more than 30 percent, compared as a double.
            // With a threshold of 230 the margin must exceed 69, so a total of 300 or more
            // qualifies.
            if ((iTotal - sbr1.minValue) > (sbr1.minValue * .3))
                {
                CheckReward("crushed_it");
                }
            strMsgTitle = "Highest rank!";
            }
        else if (iTotal >= sbr2.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row2);

            strRankTitle = sbr2.title;
            strMsgTitle = "2nd";
            }
        else if (iTotal >= sbr3.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row3);

            strRankTitle = sbr3.title;
            strMsgTitle = "3rd";
            }
        else if (iTotal >= sbr4.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row4);

            strRankTitle = sbr4.title;
            strMsgTitle = "4th";
            }
        else
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row3);

            strRankTitle = sbr3.title;
            strMsgTitle = "3rd";
            }

        // Green highlight on the reached rank's row.
        tr.setBackgroundColor(Color.rgb(0, 119, 17));

        String scoreMsg = strHeader + " Your total score is " + String.valueOf(iTotal) + " earning you the rank of...";
        ((TextView)findViewById(R.id.txtScoreBoardMsg)).setText(scoreMsg);

        ((TextView)findViewById(R.id.txtRankTitle)).setText(strRankTitle);

        TextView txtdeaths = (TextView)findViewById(R.id.txtDeathsMessage);

        String strDeathMsg = "Total deaths playing this chapter: " + iTotalDeaths;
        // Zero deaths gets a dedicated message instead of the count.
        if (iTotalDeaths == 0)
            strDeathMsg = "No deaths for this chapter!";

        txtdeaths.setText(strDeathMsg);

        if (bShowNextBtn)
            ShowNextButton(true);

        //check here for high score!
        CheckAndSaveHighScore(iTotal, strMsgTitle, strRankTitle);
        CheckFinalStats();

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        final Button asVideoButton;
        asVideoButton = (Button)findViewById(R.id.button_watch_video);

        // When rewards are not allowed the button keeps its current visibility and is only
        // disabled with a notice.
        if (bRewardAllowed){
            asVideoButton.setVisibility(View.VISIBLE);
            asVideoButton.setText("Videos are available for luck!");
            asVideoButton.setEnabled(true);
        } else {
            asVideoButton.setText("No rewarded video. Try tomorrow.");
            asVideoButton.setEnabled(false);
        }

        // Incremented on every scoreboard display, so replaying a chapter counts again.
        int iTotalBooksFinished = prefs.getInt("iTotalBooksFinished", 0);
        iTotalBooksFinished = iTotalBooksFinished + 1;
        prefs.edit().putInt("iTotalBooksFinished", iTotalBooksFinished).apply();

        //scroll to the top
        ((ScrollView)findViewById(R.id.scrollView1)).scrollTo(0,0);
        bShowTotals = true;
        }

    private void CheckFinalStats()
        {
        //reward finishing with exactly one life left
        if (dLife == 1)
            CheckReward("deaths_door");
        }

    /**
     * Stores a new per-volume high score and grants the related rewards when the total beats the
     * saved one.
     */
    private void CheckAndSaveHighScore(int iTotalScore, String strRank, String strRankTitle)
        {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // -999 marks "no score saved yet" for this volume, so any real score beats it. Keys carry
        // strCurrentVolume, so each volume keeps its own record.
        int iHighScore = prefs.getInt("highScoreNobleMan" + strCurrentVolume, -999);

        //save high score:
        if (iTotalScore > iHighScore)
            {
            //only reward beating an earlier score, not the first one saved
            if (iHighScore != -999)
                CheckReward("moving_on_up");

            //first time reaching the highest rank in this volume
            if (strRank.contains("Highest rank!") && !prefs.getBoolean(strCurrentVolume + "_noble_man_highest_rank", false))
                {
                // The reward key is built from the volume, so each volume earns its own
                // first-highest-rank reward.
                CheckReward(strCurrentVolume + "_noble_man_highest_rank");

                // A volume with zero recorded restarts grants all four restart rewards at once.
                // This happens only on the first highest-rank result.
                int iNRestarts = prefs.getInt(strCurrentVolume + "NobleMan_restarts", 0);
                if (iNRestarts == 0)
                    {
                    CheckReward("no_restarts_1");
                    CheckReward("no_restarts_2");
                    CheckReward("no_restarts_3");
                    CheckReward("no_restarts_4");
                    }
                }

            // Three separate edits, each applied on its own. Title, rank and score are written
            // only when the total beats the stored score.
            prefs.edit().putString("highScoreTitleNobleMan" + strCurrentVolume, strRankTitle).apply();
            prefs.edit().putString("highScoreRankNobleMan" + strCurrentVolume, strRank).apply();
            prefs.edit().putInt("highScoreNobleMan" + strCurrentVolume, iTotalScore).apply();

            TextView txtStatHighScore = ((TextView)findViewById(R.id.txtStatHighScore));
            txtStatHighScore.setVisibility(View.VISIBLE);
            txtStatHighScore.setText("New high score!");
            }

        // Receives the high score as it was before this call: -999 if none existed, and the old
        // value even when a new one was just saved.
        EditScoreVolumeComplete(iHighScore);
        }

    /**
     * Adds or subtracts points for the current book.
     */
    void EditPoints(int iEditPoints, boolean bAddPoints)
        {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        String strPtIndex = "points";
        // Book 2 keeps its points under its own key. UpdateScoreboard reads only "points".
        if (ReturnCurrentBook() == 2)
            strPtIndex = "points2";

        int iPoints = prefs.getInt(strPtIndex, 0);
        if (bAddPoints)
            iPoints = iPoints + iEditPoints;
        else
            iPoints = iPoints - iEditPoints;

        prefs.edit().putInt(strPtIndex, iPoints).apply();
        }

    /**
     * Adds or subtracts coins and always plays the coin sound, even for subtraction.
     */
    void EditCoins(int iEditCoins, boolean bAddPoints)
        {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        int iCoins = prefs.getInt("coins", 0);
        if (bAddPoints)
            iCoins = iCoins + iEditCoins;
        else
            iCoins = iCoins - iEditCoins;

        prefs.edit().putInt("coins", iCoins).apply();

        StartSoundEffect("coins");
        }
    }
