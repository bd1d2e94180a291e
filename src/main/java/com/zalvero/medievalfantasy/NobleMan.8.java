package com.zalvero.medievalfantasy;

import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * This screen lists the best saved result for each NobleMan chapter. It only reads from
 * SharedPreferences and never writes, so every key name below must stay in step, letter for
 * letter, with whatever stores the scores, ranks and titles.
 */
public class NobleMan extends AppCompatActivity {

    //Shows the saved high score, rank and title of each chapter
    public void SetHighScores(){
        // The file name must match the one the scores are saved under. A different name opens a
        // separate, empty file, every getInt below returns -999, and no row changes. MODE_PRIVATE
        // keeps the file readable only by this app's user id. The first getSharedPreferences call
        // for a name loads the file from disk, so the first call on the main thread can block
        // briefly. Because the method changes views, it must run on the main thread. Android
        // rejects view changes from other threads.
        SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        //Chapter 1 highscore display
        TextView ch1HighScore = findViewById(R.id.ch1HighScore);
        // All three views of a chapter are looked up before its score is known. findViewById
        // returns null when the current layout has no view with that id. That only fails once
        // setText runs on the null view, so a missing id goes unnoticed until that chapter has a
        // saved score. The method must run after setContentView with a layout holding all 192 ids,
        // three for each of the 64 chapters.
        TextView ch1Rank = findViewById(R.id.ch1Rank);
        // The title view is looked up even when the chapter has no saved score. Its layout text is
        // what the player sees until a score for this chapter exists.
        TextView ch1Title = findViewById(R.id.ch1Title);

        // The default passed here and the value tested on the next line must stay equal. If only
        // the default were changed to 0, every chapter with no saved score would show "High score:
        // 0" and "Rank: N/A". getInt throws ClassCastException if this key was saved with another
        // type, such as a long or a string, so scores must be stored with putInt.
        int score = pref.getInt("highScoreNobleManch1", -999); //All high score SharedPreferences have highScoreNobleManch#
        // A stored value of -999 cannot be told apart from a missing key, so a chapter whose saved
        // score is exactly -999 shows nothing. Any other value is shown, negative ones included: a
        // saved -20 reads "High score: -20". When the test fails, the three views are not touched.
        // They keep whatever text the layout or an earlier call gave them, so this method never
        // clears a row that was filled before.
        if (score != -999){
            // String.valueOf writes the int in plain decimal, so a saved 1250 shows as "High
            // score: 1250", with no digit grouping, padding or sign for positive values.
            ch1HighScore.setText("High score: " + String.valueOf(score));
            // Rank and title are read only after a score is found, and each falls back to "N/A" on
            // its own. A chapter saved with a score but no rank shows "Rank: N/A". A rank or title
            // saved for a chapter with no score is never shown, because both reads sit inside the
            // test. getString throws ClassCastException if the key holds a value that is not a
            // string.
            ch1Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch1", "N/A")); //All chapter rank SharedPreferences have highScoreRankNobleManch#
            // The title is set with no label in front, unlike the score and rank rows. Whatever
            // string was saved appears exactly as stored, and a missing title shows the bare
            // "N/A".
            ch1Title.setText(pref.getString("highScoreTitleNobleManch1", "N/A"));  //All chapter title SharedPreferences have highScoreTitleNobleManch#
        }

        //Chapter 2 highscore display
        TextView ch2HighScore = findViewById(R.id.ch2HighScore);
        // In every block, the chapter number in the key names, the view ids and the heading
        // comment must agree. A block copied with only some of them changed puts one chapter's
        // score, rank or title into another chapter's row, and nothing fails at run time.
        TextView ch2Rank = findViewById(R.id.ch2Rank);
        TextView ch2Title = findViewById(R.id.ch2Title);

        // score is reused across chapters, but each block assigns it before testing it. A score
        // found for chapter 1 therefore never decides whether chapter 2's row is filled.
        score =  pref.getInt("highScoreNobleManch2", -999);
        if (score != -999){
            ch2HighScore.setText("High score: " + String.valueOf(score));
            // The "Rank: " label is joined to the stored string as is. An empty saved rank shows
            // as "Rank: " with nothing after it, not as "N/A", because the fallback is used only
            // when the key is absent.
            ch2Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch2", "N/A"));
            ch2Title.setText(pref.getString("highScoreTitleNobleManch2", "N/A"));
        }

        //Chapter 3 highscore display
        TextView ch3HighScore = findViewById(R.id.ch3HighScore);
        TextView ch3Rank = findViewById(R.id.ch3Rank);
        TextView ch3Title = findViewById(R.id.ch3Title);

        score =  pref.getInt("highScoreNobleManch3", -999);
        // The same rule as chapter 1 applies to every chapter: only a value other than -999 fills
        // the row. Chapters are independent, so a gap, such as chapter 3 saved while chapter 2 is
        // not, leaves chapter 2's row as laid out and still fills chapter 3.
        if (score != -999){
            ch3HighScore.setText("High score: " + String.valueOf(score));
            ch3Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch3", "N/A"));
            ch3Title.setText(pref.getString("highScoreTitleNobleManch3", "N/A"));
        }

        //Chapter 4 highscore display
        TextView ch4HighScore = findViewById(R.id.ch4HighScore);
        TextView ch4Rank = findViewById(R.id.ch4Rank);
        TextView ch4Title = findViewById(R.id.ch4Title);

        score =  pref.getInt("highScoreNobleManch4", -999);
        if (score != -999){
            ch4HighScore.setText("High score: " + String.valueOf(score));
            ch4Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch4", "N/A"));
            ch4Title.setText(pref.getString("highScoreTitleNobleManch4", "N/A"));
        }

        //Chapter 5 highscore display
        TextView ch5HighScore = findViewById(R.id.ch5HighScore);
        TextView ch5Rank = findViewById(R.id.ch5Rank);
        TextView ch5Title = findViewById(R.id.ch5Title);

        score =  pref.getInt("highScoreNobleManch5", -999);
        if (score != -999){
            ch5HighScore.setText("High score: " + String.valueOf(score));
            ch5Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch5", "N/A"));
            ch5Title.setText(pref.getString("highScoreTitleNobleManch5", "N/A"));
        }

        //Chapter 6 highscore display
        TextView ch6HighScore = findViewById(R.id.ch6HighScore);
        TextView ch6Rank = findViewById(R.id.ch6Rank);
        TextView ch6Title = findViewById(R.id.ch6Title);

        score =  pref.getInt("highScoreNobleManch6", -999);
        if (score != -999){
            ch6HighScore.setText("High score: " + String.valueOf(score));
            ch6Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch6", "N/A"));
            ch6Title.setText(pref.getString("highScoreTitleNobleManch6", "N/A"));
        }

        //Chapter 7 highscore display
        TextView ch7HighScore = findViewById(R.id.ch7HighScore);
        TextView ch7Rank = findViewById(R.id.ch7Rank);
        TextView ch7Title = findViewById(R.id.ch7Title);

        score =  pref.getInt("highScoreNobleManch7", -999);
        if (score != -999){
            ch7HighScore.setText("High score: " + String.valueOf(score));
            ch7Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch7", "N/A"));
            ch7Title.setText(pref.getString("highScoreTitleNobleManch7", "N/A"));
        }

        //Chapter 8 highscore display
        TextView ch8HighScore = findViewById(R.id.ch8HighScore);
        TextView ch8Rank = findViewById(R.id.ch8Rank);
        TextView ch8Title = findViewById(R.id.ch8Title);

        score =  pref.getInt("highScoreNobleManch8", -999);
        if (score != -999){
            ch8HighScore.setText("High score: " + String.valueOf(score));
            ch8Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch8", "N/A"));
            ch8Title.setText(pref.getString("highScoreTitleNobleManch8", "N/A"));
        }

        //Chapter 9 highscore display
        TextView ch9HighScore = findViewById(R.id.ch9HighScore);
        TextView ch9Rank = findViewById(R.id.ch9Rank);
        TextView ch9Title = findViewById(R.id.ch9Title);

        score =  pref.getInt("highScoreNobleManch9", -999);
        if (score != -999){
            ch9HighScore.setText("High score: " + String.valueOf(score));
            ch9Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch9", "N/A"));
            ch9Title.setText(pref.getString("highScoreTitleNobleManch9", "N/A"));
        }

        //Chapter 10 highscore display
        TextView ch10HighScore = findViewById(R.id.ch10HighScore);
        TextView ch10Rank = findViewById(R.id.ch10Rank);
        TextView ch10Title = findViewById(R.id.ch10Title);

        score =  pref.getInt("highScoreNobleManch10", -999);
        // Keys are matched whole, so "highScoreNobleManch1" and "highScoreNobleManch10" are
        // separate entries. Chapter 10 never picks up chapter 1's score, or the other way round.
        // The same holds for the rank and title keys of chapters 11 to 19 against chapter 1.
        if (score != -999){
            // Calling this method again after a chapter's score has improved rewrites all three
            // views of that chapter from the newest stored values. The rank and title on screen
            // always come from the same read as the score they sit beside.
            ch10HighScore.setText("High score: " + String.valueOf(score));
            ch10Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch10", "N/A"));
            ch10Title.setText(pref.getString("highScoreTitleNobleManch10", "N/A"));
        }

        //Chapter 11 highscore display
        TextView ch11HighScore = findViewById(R.id.ch11HighScore);
        TextView ch11Rank = findViewById(R.id.ch11Rank);
        TextView ch11Title = findViewById(R.id.ch11Title);

        score =  pref.getInt("highScoreNobleManch11", -999);
        if (score != -999){
            ch11HighScore.setText("High score: " + String.valueOf(score));
            ch11Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch11", "N/A"));
            ch11Title.setText(pref.getString("highScoreTitleNobleManch11", "N/A"));
        }

        //Chapter 12 highscore display
        TextView ch12HighScore = findViewById(R.id.ch12HighScore);
        TextView ch12Rank = findViewById(R.id.ch12Rank);
        TextView ch12Title = findViewById(R.id.ch12Title);

        score =  pref.getInt("highScoreNobleManch12", -999);
        if (score != -999){
            ch12HighScore.setText("High score: " + String.valueOf(score));
            ch12Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch12", "N/A"));
            ch12Title.setText(pref.getString("highScoreTitleNobleManch12", "N/A"));
        }

        //Chapter 13 highscore display
        TextView ch13HighScore = findViewById(R.id.ch13HighScore);
        TextView ch13Rank = findViewById(R.id.ch13Rank);
        TextView ch13Title = findViewById(R.id.ch13Title);

        score =  pref.getInt("highScoreNobleManch13", -999);
        if (score != -999){
            ch13HighScore.setText("High score: " + String.valueOf(score));
            ch13Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch13", "N/A"));
            ch13Title.setText(pref.getString("highScoreTitleNobleManch13", "N/A"));
        }

        //Chapter 14 highscore display
        TextView ch14HighScore = findViewById(R.id.ch14HighScore);
        TextView ch14Rank = findViewById(R.id.ch14Rank);
        TextView ch14Title = findViewById(R.id.ch14Title);

        score =  pref.getInt("highScoreNobleManch14", -999);
        if (score != -999){
            ch14HighScore.setText("High score: " + String.valueOf(score));
            ch14Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch14", "N/A"));
            ch14Title.setText(pref.getString("highScoreTitleNobleManch14", "N/A"));
        }

        //Chapter 15 highscore display
        TextView ch15HighScore = findViewById(R.id.ch15HighScore);
        TextView ch15Rank = findViewById(R.id.ch15Rank);
        TextView ch15Title = findViewById(R.id.ch15Title);

        score =  pref.getInt("highScoreNobleManch15", -999);
        if (score != -999){
            ch15HighScore.setText("High score: " + String.valueOf(score));
            ch15Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch15", "N/A"));
            ch15Title.setText(pref.getString("highScoreTitleNobleManch15", "N/A"));
        }

        //Chapter 16 highscore display
        TextView ch16HighScore = findViewById(R.id.ch16HighScore);
        TextView ch16Rank = findViewById(R.id.ch16Rank);
        TextView ch16Title = findViewById(R.id.ch16Title);

        score =  pref.getInt("highScoreNobleManch16", -999);
        if (score != -999){
            ch16HighScore.setText("High score: " + String.valueOf(score));
            ch16Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch16", "N/A"));
            ch16Title.setText(pref.getString("highScoreTitleNobleManch16", "N/A"));
        }

        //Chapter 17 highscore display
        TextView ch17HighScore = findViewById(R.id.ch17HighScore);
        TextView ch17Rank = findViewById(R.id.ch17Rank);
        TextView ch17Title = findViewById(R.id.ch17Title);

        score =  pref.getInt("highScoreNobleManch17", -999);
        if (score != -999){
            ch17HighScore.setText("High score: " + String.valueOf(score));
            ch17Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch17", "N/A"));
            ch17Title.setText(pref.getString("highScoreTitleNobleManch17", "N/A"));
        }

        //Chapter 18 highscore display
        TextView ch18HighScore = findViewById(R.id.ch18HighScore);
        TextView ch18Rank = findViewById(R.id.ch18Rank);
        TextView ch18Title = findViewById(R.id.ch18Title);

        score =  pref.getInt("highScoreNobleManch18", -999);
        if (score != -999){
            ch18HighScore.setText("High score: " + String.valueOf(score));
            ch18Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch18", "N/A"));
            ch18Title.setText(pref.getString("highScoreTitleNobleManch18", "N/A"));
        }

        //Chapter 19 highscore display
        TextView ch19HighScore = findViewById(R.id.ch19HighScore);
        TextView ch19Rank = findViewById(R.id.ch19Rank);
        TextView ch19Title = findViewById(R.id.ch19Title);

        score =  pref.getInt("highScoreNobleManch19", -999);
        if (score != -999){
            ch19HighScore.setText("High score: " + String.valueOf(score));
            ch19Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch19", "N/A"));
            ch19Title.setText(pref.getString("highScoreTitleNobleManch19", "N/A"));
        }

        //Chapter 20 highscore display
        TextView ch20HighScore = findViewById(R.id.ch20HighScore);
        TextView ch20Rank = findViewById(R.id.ch20Rank);
        TextView ch20Title = findViewById(R.id.ch20Title);

        score =  pref.getInt("highScoreNobleManch20", -999);
        if (score != -999){
            ch20HighScore.setText("High score: " + String.valueOf(score));
            ch20Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch20", "N/A"));
            ch20Title.setText(pref.getString("highScoreTitleNobleManch20", "N/A"));
        }

        //Chapter 21 highscore display
        TextView ch21HighScore = findViewById(R.id.ch21HighScore);
        TextView ch21Rank = findViewById(R.id.ch21Rank);
        TextView ch21Title = findViewById(R.id.ch21Title);

        score =  pref.getInt("highScoreNobleManch21", -999);
        if (score != -999){
            ch21HighScore.setText("High score: " + String.valueOf(score));
            ch21Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch21", "N/A"));
            ch21Title.setText(pref.getString("highScoreTitleNobleManch21", "N/A"));
        }

        //Chapter 22 highscore display
        TextView ch22HighScore = findViewById(R.id.ch22HighScore);
        TextView ch22Rank = findViewById(R.id.ch22Rank);
        TextView ch22Title = findViewById(R.id.ch22Title);

        score =  pref.getInt("highScoreNobleManch22", -999);
        if (score != -999){
            ch22HighScore.setText("High score: " + String.valueOf(score));
            ch22Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch22", "N/A"));
            ch22Title.setText(pref.getString("highScoreTitleNobleManch22", "N/A"));
        }

        //Chapter 23 highscore display
        TextView ch23HighScore = findViewById(R.id.ch23HighScore);
        TextView ch23Rank = findViewById(R.id.ch23Rank);
        TextView ch23Title = findViewById(R.id.ch23Title);

        score =  pref.getInt("highScoreNobleManch23", -999);
        if (score != -999){
            ch23HighScore.setText("High score: " + String.valueOf(score));
            ch23Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch23", "N/A"));
            ch23Title.setText(pref.getString("highScoreTitleNobleManch23", "N/A"));
        }

        //Chapter 24 highscore display
        TextView ch24HighScore = findViewById(R.id.ch24HighScore);
        TextView ch24Rank = findViewById(R.id.ch24Rank);
        TextView ch24Title = findViewById(R.id.ch24Title);

        score =  pref.getInt("highScoreNobleManch24", -999);
        if (score != -999){
            ch24HighScore.setText("High score: " + String.valueOf(score));
            ch24Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch24", "N/A"));
            ch24Title.setText(pref.getString("highScoreTitleNobleManch24", "N/A"));
        }

        //Chapter 25 highscore display
        TextView ch25HighScore = findViewById(R.id.ch25HighScore);
        TextView ch25Rank = findViewById(R.id.ch25Rank);
        TextView ch25Title = findViewById(R.id.ch25Title);

        score =  pref.getInt("highScoreNobleManch25", -999);
        if (score != -999){
            ch25HighScore.setText("High score: " + String.valueOf(score));
            ch25Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch25", "N/A"));
            ch25Title.setText(pref.getString("highScoreTitleNobleManch25", "N/A"));
        }

        //Chapter 26 highscore display
        TextView ch26HighScore = findViewById(R.id.ch26HighScore);
        TextView ch26Rank = findViewById(R.id.ch26Rank);
        TextView ch26Title = findViewById(R.id.ch26Title);

        score =  pref.getInt("highScoreNobleManch26", -999);
        if (score != -999){
            ch26HighScore.setText("High score: " + String.valueOf(score));
            ch26Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch26", "N/A"));
            ch26Title.setText(pref.getString("highScoreTitleNobleManch26", "N/A"));
        }

        //Chapter 27 highscore display
        TextView ch27HighScore = findViewById(R.id.ch27HighScore);
        TextView ch27Rank = findViewById(R.id.ch27Rank);
        TextView ch27Title = findViewById(R.id.ch27Title);

        score =  pref.getInt("highScoreNobleManch27", -999);
        if (score != -999){
            ch27HighScore.setText("High score: " + String.valueOf(score));
            ch27Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch27", "N/A"));
            ch27Title.setText(pref.getString("highScoreTitleNobleManch27", "N/A"));
        }

        //Chapter 28 highscore display
        TextView ch28HighScore = findViewById(R.id.ch28HighScore);
        TextView ch28Rank = findViewById(R.id.ch28Rank);
        TextView ch28Title = findViewById(R.id.ch28Title);

        score =  pref.getInt("highScoreNobleManch28", -999);
        if (score != -999){
            ch28HighScore.setText("High score: " + String.valueOf(score));
            ch28Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch28", "N/A"));
            ch28Title.setText(pref.getString("highScoreTitleNobleManch28", "N/A"));
        }

        //Chapter 29 highscore display
        TextView ch29HighScore = findViewById(R.id.ch29HighScore);
        TextView ch29Rank = findViewById(R.id.ch29Rank);
        TextView ch29Title = findViewById(R.id.ch29Title);

        score =  pref.getInt("highScoreNobleManch29", -999);
        if (score != -999){
            ch29HighScore.setText("High score: " + String.valueOf(score));
            ch29Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch29", "N/A"));
            ch29Title.setText(pref.getString("highScoreTitleNobleManch29", "N/A"));
        }

        //Chapter 30 highscore display
        TextView ch30HighScore = findViewById(R.id.ch30HighScore);
        TextView ch30Rank = findViewById(R.id.ch30Rank);
        TextView ch30Title = findViewById(R.id.ch30Title);

        score =  pref.getInt("highScoreNobleManch30", -999);
        if (score != -999){
            ch30HighScore.setText("High score: " + String.valueOf(score));
            ch30Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch30", "N/A"));
            ch30Title.setText(pref.getString("highScoreTitleNobleManch30", "N/A"));
        }

        //Chapter 31 highscore display
        TextView ch31HighScore = findViewById(R.id.ch31HighScore);
        TextView ch31Rank = findViewById(R.id.ch31Rank);
        TextView ch31Title = findViewById(R.id.ch31Title);

        score =  pref.getInt("highScoreNobleManch31", -999);
        if (score != -999){
            ch31HighScore.setText("High score: " + String.valueOf(score));
            ch31Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch31", "N/A"));
            ch31Title.setText(pref.getString("highScoreTitleNobleManch31", "N/A"));
        }

        //Chapter 32 highscore display
        TextView ch32HighScore = findViewById(R.id.ch32HighScore);
        TextView ch32Rank = findViewById(R.id.ch32Rank);
        TextView ch32Title = findViewById(R.id.ch32Title);

        score =  pref.getInt("highScoreNobleManch32", -999);
        if (score != -999){
            ch32HighScore.setText("High score: " + String.valueOf(score));
            ch32Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch32", "N/A"));
            ch32Title.setText(pref.getString("highScoreTitleNobleManch32", "N/A"));
        }

        //Chapter 33 highscore display
        TextView ch33HighScore = findViewById(R.id.ch33HighScore);
        TextView ch33Rank = findViewById(R.id.ch33Rank);
        TextView ch33Title = findViewById(R.id.ch33Title);

        score =  pref.getInt("highScoreNobleManch33", -999);
        if (score != -999){
            ch33HighScore.setText("High score: " + String.valueOf(score));
            ch33Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch33", "N/A"));
            ch33Title.setText(pref.getString("highScoreTitleNobleManch33", "N/A"));
        }

        //Chapter 34 highscore display
        TextView ch34HighScore = findViewById(R.id.ch34HighScore);
        TextView ch34Rank = findViewById(R.id.ch34Rank);
        TextView ch34Title = findViewById(R.id.ch34Title);

        score =  pref.getInt("highScoreNobleManch34", -999);
        if (score != -999){
            ch34HighScore.setText("High score: " + String.valueOf(score));
            ch34Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch34", "N/A"));
            ch34Title.setText(pref.getString("highScoreTitleNobleManch34", "N/A"));
        }

        //Chapter 35 highscore display
        TextView ch35HighScore = findViewById(R.id.ch35HighScore);
        TextView ch35Rank = findViewById(R.id.ch35Rank);
        TextView ch35Title = findViewById(R.id.ch35Title);

        score =  pref.getInt("highScoreNobleManch35", -999);
        if (score != -999){
            ch35HighScore.setText("High score: " + String.valueOf(score));
            ch35Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch35", "N/A"));
            ch35Title.setText(pref.getString("highScoreTitleNobleManch35", "N/A"));
        }

        //Chapter 36 highscore display
        TextView ch36HighScore = findViewById(R.id.ch36HighScore);
        TextView ch36Rank = findViewById(R.id.ch36Rank);
        TextView ch36Title = findViewById(R.id.ch36Title);

        score =  pref.getInt("highScoreNobleManch36", -999);
        if (score != -999){
            ch36HighScore.setText("High score: " + String.valueOf(score));
            ch36Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch36", "N/A"));
            ch36Title.setText(pref.getString("highScoreTitleNobleManch36", "N/A"));
        }

        //Chapter 37 highscore display
        TextView ch37HighScore = findViewById(R.id.ch37HighScore);
        TextView ch37Rank = findViewById(R.id.ch37Rank);
        TextView ch37Title = findViewById(R.id.ch37Title);

        score =  pref.getInt("highScoreNobleManch37", -999);
        if (score != -999){
            ch37HighScore.setText("High score: " + String.valueOf(score));
            ch37Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch37", "N/A"));
            ch37Title.setText(pref.getString("highScoreTitleNobleManch37", "N/A"));
        }

        //Chapter 38 highscore display
        TextView ch38HighScore = findViewById(R.id.ch38HighScore);
        TextView ch38Rank = findViewById(R.id.ch38Rank);
        TextView ch38Title = findViewById(R.id.ch38Title);

        score =  pref.getInt("highScoreNobleManch38", -999);
        if (score != -999){
            ch38HighScore.setText("High score: " + String.valueOf(score));
            ch38Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch38", "N/A"));
            ch38Title.setText(pref.getString("highScoreTitleNobleManch38", "N/A"));
        }

        //Chapter 39 highscore display
        TextView ch39HighScore = findViewById(R.id.ch39HighScore);
        TextView ch39Rank = findViewById(R.id.ch39Rank);
        TextView ch39Title = findViewById(R.id.ch39Title);

        score =  pref.getInt("highScoreNobleManch39", -999);
        if (score != -999){
            ch39HighScore.setText("High score: " + String.valueOf(score));
            ch39Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch39", "N/A"));
            ch39Title.setText(pref.getString("highScoreTitleNobleManch39", "N/A"));
        }

        //Chapter 40 highscore display
        TextView ch40HighScore = findViewById(R.id.ch40HighScore);
        TextView ch40Rank = findViewById(R.id.ch40Rank);
        TextView ch40Title = findViewById(R.id.ch40Title);

        score =  pref.getInt("highScoreNobleManch40", -999);
        if (score != -999){
            ch40HighScore.setText("High score: " + String.valueOf(score));
            ch40Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch40", "N/A"));
            ch40Title.setText(pref.getString("highScoreTitleNobleManch40", "N/A"));
        }

        //Chapter 41 highscore display
        TextView ch41HighScore = findViewById(R.id.ch41HighScore);
        TextView ch41Rank = findViewById(R.id.ch41Rank);
        TextView ch41Title = findViewById(R.id.ch41Title);

        score =  pref.getInt("highScoreNobleManch41", -999);
        if (score != -999){
            ch41HighScore.setText("High score: " + String.valueOf(score));
            ch41Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch41", "N/A"));
            ch41Title.setText(pref.getString("highScoreTitleNobleManch41", "N/A"));
        }

        //Chapter 42 highscore display
        TextView ch42HighScore = findViewById(R.id.ch42HighScore);
        TextView ch42Rank = findViewById(R.id.ch42Rank);
        TextView ch42Title = findViewById(R.id.ch42Title);

        score =  pref.getInt("highScoreNobleManch42", -999);
        if (score != -999){
            ch42HighScore.setText("High score: " + String.valueOf(score));
            ch42Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch42", "N/A"));
            ch42Title.setText(pref.getString("highScoreTitleNobleManch42", "N/A"));
        }

        //Chapter 43 highscore display
        TextView ch43HighScore = findViewById(R.id.ch43HighScore);
        TextView ch43Rank = findViewById(R.id.ch43Rank);
        TextView ch43Title = findViewById(R.id.ch43Title);

        score =  pref.getInt("highScoreNobleManch43", -999);
        if (score != -999){
            ch43HighScore.setText("High score: " + String.valueOf(score));
            ch43Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch43", "N/A"));
            ch43Title.setText(pref.getString("highScoreTitleNobleManch43", "N/A"));
        }

        //Chapter 44 highscore display
        TextView ch44HighScore = findViewById(R.id.ch44HighScore);
        TextView ch44Rank = findViewById(R.id.ch44Rank);
        TextView ch44Title = findViewById(R.id.ch44Title);

        score =  pref.getInt("highScoreNobleManch44", -999);
        if (score != -999){
            ch44HighScore.setText("High score: " + String.valueOf(score));
            ch44Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch44", "N/A"));
            ch44Title.setText(pref.getString("highScoreTitleNobleManch44", "N/A"));
        }

        //Chapter 45 highscore display
        TextView ch45HighScore = findViewById(R.id.ch45HighScore);
        TextView ch45Rank = findViewById(R.id.ch45Rank);
        TextView ch45Title = findViewById(R.id.ch45Title);

        score =  pref.getInt("highScoreNobleManch45", -999);
        if (score != -999){
            ch45HighScore.setText("High score: " + String.valueOf(score));
            ch45Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch45", "N/A"));
            ch45Title.setText(pref.getString("highScoreTitleNobleManch45", "N/A"));
        }

        //Chapter 46 highscore display
        TextView ch46HighScore = findViewById(R.id.ch46HighScore);
        TextView ch46Rank = findViewById(R.id.ch46Rank);
        TextView ch46Title = findViewById(R.id.ch46Title);

        score =  pref.getInt("highScoreNobleManch46", -999);
        if (score != -999){
            ch46HighScore.setText("High score: " + String.valueOf(score));
            ch46Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch46", "N/A"));
            ch46Title.setText(pref.getString("highScoreTitleNobleManch46", "N/A"));
        }

        //Chapter 47 highscore display
        TextView ch47HighScore = findViewById(R.id.ch47HighScore);
        TextView ch47Rank = findViewById(R.id.ch47Rank);
        TextView ch47Title = findViewById(R.id.ch47Title);

        score =  pref.getInt("highScoreNobleManch47", -999);
        if (score != -999){
            ch47HighScore.setText("High score: " + String.valueOf(score));
            ch47Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch47", "N/A"));
            ch47Title.setText(pref.getString("highScoreTitleNobleManch47", "N/A"));
        }

        //Chapter 48 highscore display
        TextView ch48HighScore = findViewById(R.id.ch48HighScore);
        TextView ch48Rank = findViewById(R.id.ch48Rank);
        TextView ch48Title = findViewById(R.id.ch48Title);

        score =  pref.getInt("highScoreNobleManch48", -999);
        if (score != -999){
            ch48HighScore.setText("High score: " + String.valueOf(score));
            ch48Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch48", "N/A"));
            ch48Title.setText(pref.getString("highScoreTitleNobleManch48", "N/A"));
        }

        //Chapter 49 highscore display
        TextView ch49HighScore = findViewById(R.id.ch49HighScore);
        TextView ch49Rank = findViewById(R.id.ch49Rank);
        TextView ch49Title = findViewById(R.id.ch49Title);

        score =  pref.getInt("highScoreNobleManch49", -999);
        if (score != -999){
            ch49HighScore.setText("High score: " + String.valueOf(score));
            ch49Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch49", "N/A"));
            ch49Title.setText(pref.getString("highScoreTitleNobleManch49", "N/A"));
        }

        //Chapter 50 highscore display
        TextView ch50HighScore = findViewById(R.id.ch50HighScore);
        TextView ch50Rank = findViewById(R.id.ch50Rank);
        TextView ch50Title = findViewById(R.id.ch50Title);

        score =  pref.getInt("highScoreNobleManch50", -999);
        if (score != -999){
            // Scores are read as Java ints, so the largest value that can show is 2147483647 and
            // the smallest is -2147483648. Both display in full because no formatting limits the
            // text length.
            ch50HighScore.setText("High score: " + String.valueOf(score));
            ch50Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch50", "N/A"));
            ch50Title.setText(pref.getString("highScoreTitleNobleManch50", "N/A"));
        }

        //Chapter 51 highscore display
        TextView ch51HighScore = findViewById(R.id.ch51HighScore);
        TextView ch51Rank = findViewById(R.id.ch51Rank);
        TextView ch51Title = findViewById(R.id.ch51Title);

        score =  pref.getInt("highScoreNobleManch51", -999);
        if (score != -999){
            ch51HighScore.setText("High score: " + String.valueOf(score));
            ch51Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch51", "N/A"));
            ch51Title.setText(pref.getString("highScoreTitleNobleManch51", "N/A"));
        }

        //Chapter 52 highscore display
        TextView ch52HighScore = findViewById(R.id.ch52HighScore);
        TextView ch52Rank = findViewById(R.id.ch52Rank);
        TextView ch52Title = findViewById(R.id.ch52Title);

        score =  pref.getInt("highScoreNobleManch52", -999);
        if (score != -999){
            ch52HighScore.setText("High score: " + String.valueOf(score));
            ch52Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch52", "N/A"));
            ch52Title.setText(pref.getString("highScoreTitleNobleManch52", "N/A"));
        }

        //Chapter 53 highscore display
        TextView ch53HighScore = findViewById(R.id.ch53HighScore);
        TextView ch53Rank = findViewById(R.id.ch53Rank);
        TextView ch53Title = findViewById(R.id.ch53Title);

        score =  pref.getInt("highScoreNobleManch53", -999);
        if (score != -999){
            ch53HighScore.setText("High score: " + String.valueOf(score));
            ch53Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch53", "N/A"));
            ch53Title.setText(pref.getString("highScoreTitleNobleManch53", "N/A"));
        }

        //Chapter 54 highscore display
        TextView ch54HighScore = findViewById(R.id.ch54HighScore);
        TextView ch54Rank = findViewById(R.id.ch54Rank);
        TextView ch54Title = findViewById(R.id.ch54Title);

        score =  pref.getInt("highScoreNobleManch54", -999);
        if (score != -999){
            ch54HighScore.setText("High score: " + String.valueOf(score));
            ch54Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch54", "N/A"));
            ch54Title.setText(pref.getString("highScoreTitleNobleManch54", "N/A"));
        }

        //Chapter 55 highscore display
        TextView ch55HighScore = findViewById(R.id.ch55HighScore);
        TextView ch55Rank = findViewById(R.id.ch55Rank);
        TextView ch55Title = findViewById(R.id.ch55Title);

        score =  pref.getInt("highScoreNobleManch55", -999);
        if (score != -999){
            ch55HighScore.setText("High score: " + String.valueOf(score));
            ch55Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch55", "N/A"));
            ch55Title.setText(pref.getString("highScoreTitleNobleManch55", "N/A"));
        }

        //Chapter 56 highscore display
        TextView ch56HighScore = findViewById(R.id.ch56HighScore);
        TextView ch56Rank = findViewById(R.id.ch56Rank);
        TextView ch56Title = findViewById(R.id.ch56Title);

        score =  pref.getInt("highScoreNobleManch56", -999);
        if (score != -999){
            ch56HighScore.setText("High score: " + String.valueOf(score));
            ch56Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch56", "N/A"));
            ch56Title.setText(pref.getString("highScoreTitleNobleManch56", "N/A"));
        }

        //Chapter 57 highscore display
        TextView ch57HighScore = findViewById(R.id.ch57HighScore);
        TextView ch57Rank = findViewById(R.id.ch57Rank);
        TextView ch57Title = findViewById(R.id.ch57Title);

        score =  pref.getInt("highScoreNobleManch57", -999);
        if (score != -999){
            ch57HighScore.setText("High score: " + String.valueOf(score));
            ch57Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch57", "N/A"));
            ch57Title.setText(pref.getString("highScoreTitleNobleManch57", "N/A"));
        }

        //Chapter 58 highscore display
        TextView ch58HighScore = findViewById(R.id.ch58HighScore);
        TextView ch58Rank = findViewById(R.id.ch58Rank);
        TextView ch58Title = findViewById(R.id.ch58Title);

        score =  pref.getInt("highScoreNobleManch58", -999);
        if (score != -999){
            ch58HighScore.setText("High score: " + String.valueOf(score));
            ch58Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch58", "N/A"));
            ch58Title.setText(pref.getString("highScoreTitleNobleManch58", "N/A"));
        }

        //Chapter 59 highscore display
        TextView ch59HighScore = findViewById(R.id.ch59HighScore);
        TextView ch59Rank = findViewById(R.id.ch59Rank);
        TextView ch59Title = findViewById(R.id.ch59Title);

        score =  pref.getInt("highScoreNobleManch59", -999);
        if (score != -999){
            ch59HighScore.setText("High score: " + String.valueOf(score));
            ch59Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch59", "N/A"));
            ch59Title.setText(pref.getString("highScoreTitleNobleManch59", "N/A"));
        }

        //Chapter 60 highscore display
        TextView ch60HighScore = findViewById(R.id.ch60HighScore);
        TextView ch60Rank = findViewById(R.id.ch60Rank);
        TextView ch60Title = findViewById(R.id.ch60Title);

        score =  pref.getInt("highScoreNobleManch60", -999);
        if (score != -999){
            ch60HighScore.setText("High score: " + String.valueOf(score));
            ch60Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch60", "N/A"));
            ch60Title.setText(pref.getString("highScoreTitleNobleManch60", "N/A"));
        }

        //Chapter 61 highscore display
        TextView ch61HighScore = findViewById(R.id.ch61HighScore);
        TextView ch61Rank = findViewById(R.id.ch61Rank);
        TextView ch61Title = findViewById(R.id.ch61Title);

        score =  pref.getInt("highScoreNobleManch61", -999);
        if (score != -999){
            ch61HighScore.setText("High score: " + String.valueOf(score));
            ch61Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch61", "N/A"));
            ch61Title.setText(pref.getString("highScoreTitleNobleManch61", "N/A"));
        }

        //Chapter 62 highscore display
        TextView ch62HighScore = findViewById(R.id.ch62HighScore);
        TextView ch62Rank = findViewById(R.id.ch62Rank);
        TextView ch62Title = findViewById(R.id.ch62Title);

        score =  pref.getInt("highScoreNobleManch62", -999);
        if (score != -999){
            ch62HighScore.setText("High score: " + String.valueOf(score));
            ch62Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch62", "N/A"));
            ch62Title.setText(pref.getString("highScoreTitleNobleManch62", "N/A"));
        }

        //Chapter 63 highscore display
        TextView ch63HighScore = findViewById(R.id.ch63HighScore);
        TextView ch63Rank = findViewById(R.id.ch63Rank);
        TextView ch63Title = findViewById(R.id.ch63Title);

        score =  pref.getInt("highScoreNobleManch63", -999);
        if (score != -999){
            ch63HighScore.setText("High score: " + String.valueOf(score));
            ch63Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch63", "N/A"));
            ch63Title.setText(pref.getString("highScoreTitleNobleManch63", "N/A"));
        }

        //Chapter 64 highscore display
        TextView ch64HighScore = findViewById(R.id.ch64HighScore);
        TextView ch64Rank = findViewById(R.id.ch64Rank);
        TextView ch64Title = findViewById(R.id.ch64Title);

        // Chapter 64 is the last one read. A chapter 65 needs its own score, rank and title keys,
        // three new view ids in the layout and its own block here. Without all of them, its score
        // could be saved but would never be shown.
        score =  pref.getInt("highScoreNobleManch64", -999);
        if (score != -999){
            ch64HighScore.setText("High score: " + String.valueOf(score));
            ch64Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch64", "N/A"));
            ch64Title.setText(pref.getString("highScoreTitleNobleManch64", "N/A"));
        }
    }
}
