package com.zalvero.medievalfantasy;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.HashMap;

public class Alice extends AppCompatActivity {

    String strCurrentVolume;
    int dLife;
    private FirebaseAnalytics mFirebaseAnalytics;


    boolean bShowTotals;
    boolean showAdMobAds;
    Boolean bRewardAllowed;


    /**
     * Fills the score table, the rank ladder, the deaths line and the reward button, then records
     * the high score and bumps the finished-book counter. bShowTotals stays false while this runs
     * and becomes true only at the very end.
     */
    private void ShowScoreBoard(ScoringStat stat1, ScoringStat stat2, ScoringStat stat3, ScoringStat stat4, ScoreBoard2 board1, ScoreBoard2 board2, ScoreBoard2 board3, ScoreBoard2 board4, ScoreBoard2 board5, String storyName, int deaths, boolean bShowUpgradeButton) {
        bShowTotals = false;
        UpdateScoreboard();

        Button btn = findViewById(R.id.button_start_over);
        btn.setBackgroundColor(Color.DKGRAY);

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);

        int iTotalScore = 0;

        // Only shown stats add to the total. For example, a value of 12 with a multiplier of 3
        // displays 36 and adds 36 to iTotalScore.
        if (stat1.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtFirstScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtFirstScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtFirstScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtFirstScoreTitle);
            txtMult.setText("x " + String.valueOf(stat1.multiplier));
            txt.setText(String.valueOf(stat1.value));
            txtTotal.setText(String.valueOf(stat1.value * stat1.multiplier));
            iTotalScore = iTotalScore + (stat1.value * stat1.multiplier);
            txtTitle.setText(stat1.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFirstScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFirstScore);
            row1.setVisibility(View.GONE);
        }

        if (stat2.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtSecondScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtSecondScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtSecondScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtSecondScoreTitle);
            txtMult.setText("x " + String.valueOf(stat2.multiplier));
            txt.setText(String.valueOf(stat2.value));
            txtTotal.setText(String.valueOf(stat2.value * stat2.multiplier));
            iTotalScore = iTotalScore + (stat2.value * stat2.multiplier);
            txtTitle.setText(stat2.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowSecondScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowSecondScore);
            row1.setVisibility(View.GONE);
        }

        if (stat3.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtThirdScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtThirdScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtThirdScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtThirdScoreTitle);
            txtMult.setText("x " + String.valueOf(stat3.multiplier));
            txt.setText(String.valueOf(stat3.value));
            txtTotal.setText(String.valueOf(stat3.value * stat3.multiplier));
            iTotalScore = iTotalScore + (stat3.value * stat3.multiplier);
            txtTitle.setText(stat3.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowThirdScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowThirdScore);
            row1.setVisibility(View.GONE);
        }

        if (stat4.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtFourthScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtFourthScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtFourthScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtFourthScoreTitle);
            txtMult.setText("x " + String.valueOf(stat4.multiplier));
            txt.setText(String.valueOf(stat4.value));
            txtTotal.setText(String.valueOf(stat4.value * stat4.multiplier));
            iTotalScore = iTotalScore + (stat4.value * stat4.multiplier);
            txtTitle.setText(stat4.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFourthScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFourthScore);
            row1.setVisibility(View.GONE);
        }

        TextView txtFinalTotal = layScoreBoard.findViewById(R.id.txtFinalTotal);
        txtFinalTotal.setText(String.valueOf(iTotalScore));


        // show ratings board
        TextView level1 = layScoreBoard.findViewById(R.id.txtLevel1);
        TextView level2 = layScoreBoard.findViewById(R.id.txtLevel1Score);
        TextView level3 = layScoreBoard.findViewById(R.id.txtLevel2);
        TextView level4 = layScoreBoard.findViewById(R.id.txtLevel2Score);
        TextView level5 = layScoreBoard.findViewById(R.id.txtLevel3);
        TextView level6 = layScoreBoard.findViewById(R.id.txtLevel3Score);
        TextView level7 = layScoreBoard.findViewById(R.id.txtLevel4);
        TextView level8 = layScoreBoard.findViewById(R.id.txtLevel4Score);
        TextView level9 = layScoreBoard.findViewById(R.id.txtLevel5);
        TextView level10 = layScoreBoard.findViewById(R.id.txtLevel5Score);

        level1.setText(board1.title);
        level2.setText(String.valueOf(board1.minValue) + "+");
        level3.setText(board2.title);
        level4.setText(String.valueOf(board2.minValue) + "+");
        level5.setText(board3.title);
        level6.setText(String.valueOf(board3.minValue) + "+");
        level7.setText(board4.title);
        level8.setText(String.valueOf(board4.minValue) + "+");
        level9.setText(board5.title);
        // The last rank has no minimum of its own and covers everything below board4's threshold,
        // e.g. board4.minValue 50 shows "< 50".
        level10.setText("< " + String.valueOf(board4.minValue));

        TableRow row = layScoreBoard.findViewById(R.id.row1);
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row1);
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row2);
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row3);
        row.setBackgroundColor(Color.TRANSPARENT);

        // hide ranks that are not in use
        if (board3.show == false) {
            row.setVisibility(View.GONE);
        }

        row = layScoreBoard.findViewById(R.id.row4);
        if (board4.show == false) {
            row.setVisibility(View.GONE);
        }
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row5);
        if (board5.show == false) {
            row.setVisibility(View.GONE);
        }

        row.setBackgroundColor(Color.TRANSPARENT);

        //set color for user rating level
        String strRank;
        String strPosition;
        // Thresholds are tested from board1 down and the first match wins, so minValue must fall
        // from board1 to board4. The show flags are not consulted here, so a score can select a
        // row that was hidden above.
        if (iTotalScore >= board1.minValue) {
            row = layScoreBoard.findViewById(R.id.row1);
            strRank = board1.title;
            // CheckAndSaveHighScore matches this exact text to grant the highest-rank reward, so
            // keep both in step.
            strPosition = "Highest rank!";
        } else if (iTotalScore >= board2.minValue) {
            row = layScoreBoard.findViewById(R.id.row2);
            strRank = board2.title;
            strPosition = "2nd";
        } else if (iTotalScore >= board3.minValue) {
            row = layScoreBoard.findViewById(R.id.row3);
            strRank = board3.title;
            strPosition = "3rd";
        } else if (iTotalScore >= board4.minValue) {
            row = layScoreBoard.findViewById(R.id.row4);
            strRank = board4.title;
            strPosition = "4th";
        } else {
            row = layScoreBoard.findViewById(R.id.row5);
            strRank = board5.title;
            strPosition = "5th";
        }

        // Every row was made transparent first, so only this one row ends up highlighted.
        row.setBackgroundColor(Color.argb(255, 0, 119, 17));

        String strScoreMsg = storyName + " Your total score is " + String.valueOf(iTotalScore) + " earning you the rank of...";
        TextView txt = findViewById(R.id.txtScoreBoardMsg);
        txt.setText(strScoreMsg);

        txt = findViewById(R.id.txtRankTitle);
        txt.setText(strRank);

        txt = findViewById(R.id.txtDeathsMessage);
        String strDeaths = "Total deaths playing this chapter: " + deaths;
        // Zero deaths gets its own wording instead of "Total deaths ... 0".
        if (deaths == 0) {
            strDeaths = "No deaths for this chapter!";
        }
        txt.setText(strDeaths);

        if (bShowUpgradeButton) {
            ShowNextButton(true);
        }

        CheckAndSaveHighScore(iTotalScore, strPosition, strRank);

        // hide shameless plug for people who already rated
        if (RatingsHaveBeenShown()) {
            txt = (TextView) layScoreBoard.findViewById(R.id.txtStatMsgEndShamelessPlug);
            txt.setVisibility(View.GONE);

            Button btnRate = (Button) layScoreBoard.findViewById(R.id.button_prompt_for_rating);
            btnRate.setVisibility(View.GONE);
        }

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        Button btn2 = (Button) findViewById(R.id.button_watch_video);
        // bRewardAllowed is a boxed Boolean, so it must be set before this runs; unboxing a null
        // throws.
        if (bRewardAllowed) {
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("Videos are available for luck!");
            btn2.setEnabled(true);
        } else {
            btn2.setText("No rewarded video. Try tomorrow.");
            btn2.setEnabled(false);
        }

        HashMap<String, String> ExtraParamsYear = new HashMap<String, String>();
        HashMap<String, String> ExtraParamsStage = new HashMap<String, String>();
        HashMap<String, String> ExtraParamsScore = new HashMap<String, String>();

        ExtraParamsYear.put(strCurrentVolume, String.valueOf(iTotalScore));

        int iCoins = settings.getInt("coins", 0);
        ExtraParamsStage.put(strCurrentVolume, String.valueOf(iCoins));
        int iLuck = settings.getInt("luck", 0);
        ExtraParamsScore.put(strCurrentVolume, String.valueOf(iLuck));

        // increment played books
        int iTotalBooksFinished = settings.getInt("iTotalBooksFinished", 0);
        iTotalBooksFinished++;
        settings.edit().putInt("iTotalBooksFinished", iTotalBooksFinished).apply();
        // Brings the freshly filled board into view from the top.
        ScrollView scroll = (ScrollView) findViewById(R.id.scrollView1);
        scroll.scrollTo(0, 0);

        bShowTotals = true;
    }


    /**
     * Returns the tip for the stored counter (starting at 1) and advances it. Once the counter
     * passes 3, every later call returns "Tip: nothing" and the counter keeps growing.
     */
    private String getTip() {

        String strRtn = "nothing";
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iCurTip = settings.getInt("iTip", 1);

        if (iCurTip == 1) {
            strRtn = "Tap the screen to hide/show the menu banner at the top. It\'s nice to read with a full screen!";
        } else if (iCurTip == 2) {
            strRtn = "When you make choices, think about what\'s in the character\'s best interest, not yours. What do they want? Given their personality and abilities, will this choice work?";
        } else if (iCurTip == 3) {
            strRtn = "Want to try a white background with black text? Tired of sound? Go to \'Settings\' in the main menu.";
        }

        iCurTip++;
        settings.edit().putInt("iTip", iCurTip).apply();

        strRtn = "Tip: " + strRtn;

        return strRtn;
    }

    private void CheckFinalStats() {
        if (dLife == 1) {
            CheckReward("deaths_door");
        }
    }


    /**
     * -999 marks "no score saved yet" for this volume. A stored score of exactly -999 would be
     * read the same way.
     */
    private void CheckAndSaveHighScore(int iScore, String strPosition, String strRank) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        int iPreviousHighScore = -999;
        iPreviousHighScore = settings.getInt("highScoreAlice" + strCurrentVolume, -999);

        if (iScore > iPreviousHighScore) {
            // "moving_on_up" is only for beating an earlier score, not for the first finish.
            if (iPreviousHighScore != -999) {
                CheckReward("moving_on_up"); // achievement
            }

            if (strPosition.contains("Highest rank!")) {
                // set achievement for status of highest rank
                if (settings.getBoolean(strCurrentVolume + "_highest_rank", false) == false) {
                    CheckReward(strCurrentVolume + "_highest_rank");
                    int iRestarts = settings.getInt(strCurrentVolume + "_restarts", 0);
                    // The no-restart rewards depend on the restart count at the moment the highest
                    // rank is first reached.
                    if (iRestarts == 0) {
                        CheckReward("no_restarts_1");
                        CheckReward("no_restarts_2");
                        CheckReward("no_restarts_3");
                    }
                }
            }

            // Title, position and score are committed in three separate apply calls, one key each.
            settings.edit().putString("highScoreTitleAlice" + strCurrentVolume, strRank).apply();
            settings.edit().putString("highScoreRankAlice" + strCurrentVolume, strPosition).apply();
            settings.edit().putInt("highScoreAlice" + strCurrentVolume, iScore).apply();

            TextView txt = (TextView) findViewById(R.id.txtStatHighScore);
            txt.setVisibility(View.VISIBLE);
            txt.setText("New high score!");
        }

        // This runs whether or not the score improved, so first-completion handling sees the
        // sentinel even when the first score was not saved as a record.
        EditScoreVolumeComplete(iPreviousHighScore);

    }


    // a previous high score of -999 means the volume is finished for the first time
    public void EditScoreVolumeComplete(int iPreviousHighScore) {
        if (iPreviousHighScore == -999) {
            CheckReward(strCurrentVolume + "_alice_done");
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
            Bundle params = new Bundle();
            int iCoins = settings.getInt("coins", 0);
            params.putInt("ending_coins", iCoins);
            int iLuck = settings.getInt("luck", 0);
            params.putInt("ending_luck", iLuck);
            params.putInt("ending_score", iPreviousHighScore);
            mFirebaseAnalytics.logEvent(strCurrentVolume + "_alice_first_done", params);
        }
    }

     /**
      * Book 2 keeps its points under "points2" and any other book uses "points". Subtraction is
      * not clamped, so the total can go negative.
      */
     void EditPoints(int iPoints, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iPoints2 = 0;

        int iBook = ReturnCurrentBook();
        String strKey;
        if (iBook == 2) strKey = "points2"; else strKey = "points";
        iPoints2 = settings.getInt(strKey, 0);


        if (bAdd) {
            iPoints2 = iPoints2 + iPoints;
        } else {
            iPoints2 = iPoints2 - iPoints;
        }

        settings.edit().putInt(strKey, iPoints2).apply();
    }

     /**
      * Coins are not clamped at zero. The coin sound plays for removals as well as additions.
      */
     void EditCoins(int iPoints, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iPoints2 = 0;

        iPoints2 = settings.getInt("coins", 0);

        if (bAdd) {
            iPoints2 = iPoints2 + iPoints;
        } else {
            iPoints2 = iPoints2 - iPoints;
        }

        settings.edit().putInt("coins", iPoints2).apply();

        StartSoundEffect("coins");
    }

    public void RemoveAds() {
        showAdMobAds = false;
    }

    /**
     * Moves the whole coin balance into luck and clears coins. For example, 30 coins and 20 luck
     * become 0 coins and 50 luck.
     */
    public void ConvertCoinsToLuck() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);


        int iPoints = settings.getInt("coins", 0);
        if (iPoints > 0) {
            int iLuck = settings.getInt("luck", 0);
            iLuck = iLuck + iPoints;
            // Luck is written before coins are cleared, in two separate edits.
            settings.edit().putInt("luck", iLuck).apply();
            settings.edit().putInt("coins", 0).apply();

            // The previous luck is recovered as iLuck - iPoints, e.g. 50 - 30 = 20.
            SimpleAlertNotification("Converted your Coins to Luck!", "Now that you have upgraded, you have no use for coins. We added your " + iPoints + " Coins to your existing " + (iLuck - iPoints) + " Luck for a new total of " + iLuck + " Luck!", "tiny_icon");
            StartSoundEffect("unicorn_sound");

        } else {
            SimpleAlertNotification("No coins to convert!", "We wanted to convert your coins to luck, but you didn't have any coins to convert. ):", "tiny_icon");

        }
    }

     /**
      * Luck has no lower bound, so removing more than is held leaves a negative value.
      */
     void EditLuck(int iPoints, boolean bAdd) {


        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iPoints2 = 0;

        iPoints2 = settings.getInt("luck", 0);

        if (bAdd) {
            iPoints2 = iPoints2 + iPoints;
        } else {
            iPoints2 = iPoints2 - iPoints;
        }

        settings.edit().putInt("luck", iPoints2).apply();
    }
}
