package com.zalvero.medievalfantasy;
import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity screen that lists, for parts 1 to 64, the best score, rank and title saved in the app's
 * SharedPreferences.
 */
public class Alice extends AppCompatActivity {
    /**
     * Fills each part's row from "MyPrefsFile", one block per part, from part 1 to part 64. Each
     * block reads the score first and only then reads the rank and title. A rank or title saved
     * without a matching score is therefore never displayed.
     */
    public void SetHighScores(){
        // Mode 0 is Context.MODE_PRIVATE. The file name must match the one used wherever these
        // scores are written, or every row reads as unplayed.
        SharedPreferences aliceData = getSharedPreferences("MyPrefsFile", 0);
        // findViewById only searches the layout set by setContentView, so this method must run
        // after that call. A missing id returns null, and calling setText on it throws
        // NullPointerException. For most parts that only happens once a score exists. Parts 2 and
        // 3 write their heading and score line even when nothing is stored.
        TextView ch1Heading = (TextView) findViewById(R.id.ch1Heading);
        TextView ch1HighScore = (TextView) findViewById(R.id.ch1HighScore);
        TextView ch1Rank = (TextView) findViewById(R.id.ch1Rank);
        TextView ch1Title = (TextView) findViewById(R.id.ch1Title);
        // Every key read here is "highScoreAlicech" followed by the part number. The rank and
        // title keys are derived from it below, so changing this prefix also changes which rank
        // and title entries are looked up.
        String key = "highScoreAlicech1";
        // SharedPreferences.getInt throws ClassCastException if the key was stored as another
        // type. Whatever writes these scores must use putInt, not putString or putLong.
        int highScoreAlice = aliceData.getInt(key, -999);
        // -999 is the getInt default and serves as the "never saved" marker. A score stored as
        // exactly -999 cannot be told apart from no score, so that row stays unfilled. Any code
        // that saves scores must avoid that value if it should appear here.
        if(highScoreAlice != -999){

            // The score is shown as its plain decimal int, with no grouping or padding. A stored
            // 1500 shows as "High score: 1500" and a stored -5 as "High score: -5".
            ch1HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            // The rank and title keys are built from the score key by inserting a word after
            // "highScore". So "highScoreAlicech1" becomes "highScoreRankAlicech1" and
            // "highScoreTitleAlicech1". String.replace swaps every occurrence, which only gives
            // these results because each key contains "highScore" exactly once.
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            // If a score exists but no rank was ever saved under the derived key, the row shows
            // "Rank: N/A" rather than staying blank.
            ch1Rank.setText("Rank: " + rank);
            // As with the rank, a missing title falls back to "N/A". For this part the fallback is
            // shown with no prefix.
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch1Title.setText(title);
        }
        TextView ch2Heading = (TextView) findViewById(R.id.ch2Heading);
        TextView ch2HighScore = (TextView) findViewById(R.id.ch2HighScore);
        TextView ch2Rank = (TextView) findViewById(R.id.ch2Rank);
        TextView ch2Title = (TextView) findViewById(R.id.ch2Title);
        key = "highScoreAlicech2";
        highScoreAlice = aliceData.getInt(key, -999);
        // Parts 2 and 3 set their heading and a "None" score line on every call. If the stored
        // score disappears, these rows revert to "High score: None". The other parts do not touch
        // their views when no score is stored, so they keep whatever text they already had.
        ch2Heading.setText("Part 2");
        // This placeholder is overwritten below only when a score is stored under
        // "highScoreAlicech2".
        ch2HighScore.setText("High score: None");
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch2HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch2Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            // Parts 2 and 3 put "Title: " in front of the stored title. Part 1 and parts 4 to 64
            // show the stored title text with no prefix.
            ch2Title.setText("Title: " + title);
        }
        TextView ch3Heading = (TextView) findViewById(R.id.ch3Heading);
        TextView ch3HighScore = (TextView) findViewById(R.id.ch3HighScore);
        TextView ch3Rank = (TextView) findViewById(R.id.ch3Rank);
        TextView ch3Title = (TextView) findViewById(R.id.ch3Title);
        key = "highScoreAlicech3";
        highScoreAlice = aliceData.getInt(key, -999);
        ch3Heading.setText("Part 3");
        // Same placeholder rule as part 2. "High score: None" stays unless "highScoreAlicech3"
        // holds an int other than -999.
        ch3HighScore.setText("High score: None");
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch3HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch3Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch3Title.setText("Title: " + title);
        }
        // From part 4 on there is no heading view and no placeholder text. Rows without a stored
        // score show only what the layout itself defines for these three views.
        TextView ch4HighScore = (TextView) findViewById(R.id.ch4HighScore);
        TextView ch4Rank = (TextView) findViewById(R.id.ch4Rank);
        TextView ch4Title = (TextView) findViewById(R.id.ch4Title);
        key = "highScoreAlicech4";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch4HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch4Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            // From here to part 64 the title is shown with no "Title: " prefix, and a missing
            // title shows as the bare text "N/A".
            ch4Title.setText(title);
        }

        TextView ch5HighScore = (TextView) findViewById(R.id.ch5HighScore);
        TextView ch5Rank = (TextView) findViewById(R.id.ch5Rank);
        TextView ch5Title = (TextView) findViewById(R.id.ch5Title);
        key = "highScoreAlicech5";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch5HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch5Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch5Title.setText(title);
        }

        TextView ch6HighScore = (TextView) findViewById(R.id.ch6HighScore);
        TextView ch6Rank = (TextView) findViewById(R.id.ch6Rank);
        TextView ch6Title = (TextView) findViewById(R.id.ch6Title);
        key = "highScoreAlicech6";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch6HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch6Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch6Title.setText(title);
        }

        TextView ch7HighScore = (TextView) findViewById(R.id.ch7HighScore);
        TextView ch7Rank = (TextView) findViewById(R.id.ch7Rank);
        TextView ch7Title = (TextView) findViewById(R.id.ch7Title);
        key = "highScoreAlicech7";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch7HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch7Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch7Title.setText(title);
        }

        TextView ch8HighScore = (TextView) findViewById(R.id.ch8HighScore);
        TextView ch8Rank = (TextView) findViewById(R.id.ch8Rank);
        TextView ch8Title = (TextView) findViewById(R.id.ch8Title);
        key = "highScoreAlicech8";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch8HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch8Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch8Title.setText(title);
        }

        TextView ch9HighScore = (TextView) findViewById(R.id.ch9HighScore);
        TextView ch9Rank = (TextView) findViewById(R.id.ch9Rank);
        TextView ch9Title = (TextView) findViewById(R.id.ch9Title);
        key = "highScoreAlicech9";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch9HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch9Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch9Title.setText(title);
        }

        TextView ch10HighScore = (TextView) findViewById(R.id.ch10HighScore);
        TextView ch10Rank = (TextView) findViewById(R.id.ch10Rank);
        TextView ch10Title = (TextView) findViewById(R.id.ch10Title);
        // Part numbers are appended without zero padding, so part 10 reads "highScoreAlicech10".
        // The derived keys follow the same pattern, for example "highScoreRankAlicech10" and
        // "highScoreTitleAlicech10".
        key = "highScoreAlicech10";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch10HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch10Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch10Title.setText(title);
        }

        TextView ch11HighScore = (TextView) findViewById(R.id.ch11HighScore);
        TextView ch11Rank = (TextView) findViewById(R.id.ch11Rank);
        TextView ch11Title = (TextView) findViewById(R.id.ch11Title);
        key = "highScoreAlicech11";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch11HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch11Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch11Title.setText(title);
        }

        TextView ch12HighScore = (TextView) findViewById(R.id.ch12HighScore);
        TextView ch12Rank = (TextView) findViewById(R.id.ch12Rank);
        TextView ch12Title = (TextView) findViewById(R.id.ch12Title);
        key = "highScoreAlicech12";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch12HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch12Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch12Title.setText(title);
        }

        TextView ch13HighScore = (TextView) findViewById(R.id.ch13HighScore);
        TextView ch13Rank = (TextView) findViewById(R.id.ch13Rank);
        TextView ch13Title = (TextView) findViewById(R.id.ch13Title);
        key = "highScoreAlicech13";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch13HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch13Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch13Title.setText(title);
        }

        TextView ch14HighScore = (TextView) findViewById(R.id.ch14HighScore);
        TextView ch14Rank = (TextView) findViewById(R.id.ch14Rank);
        TextView ch14Title = (TextView) findViewById(R.id.ch14Title);
        key = "highScoreAlicech14";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch14HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch14Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch14Title.setText(title);
        }

        TextView ch15HighScore = (TextView) findViewById(R.id.ch15HighScore);
        TextView ch15Rank = (TextView) findViewById(R.id.ch15Rank);
        TextView ch15Title = (TextView) findViewById(R.id.ch15Title);
        key = "highScoreAlicech15";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch15HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch15Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch15Title.setText(title);
        }

        TextView ch16HighScore = (TextView) findViewById(R.id.ch16HighScore);
        TextView ch16Rank = (TextView) findViewById(R.id.ch16Rank);
        TextView ch16Title = (TextView) findViewById(R.id.ch16Title);
        key = "highScoreAlicech16";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch16HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch16Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch16Title.setText(title);
        }

        TextView ch17HighScore = (TextView) findViewById(R.id.ch17HighScore);
        TextView ch17Rank = (TextView) findViewById(R.id.ch17Rank);
        TextView ch17Title = (TextView) findViewById(R.id.ch17Title);
        key = "highScoreAlicech17";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch17HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch17Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch17Title.setText(title);
        }

        TextView ch18HighScore = (TextView) findViewById(R.id.ch18HighScore);
        TextView ch18Rank = (TextView) findViewById(R.id.ch18Rank);
        TextView ch18Title = (TextView) findViewById(R.id.ch18Title);
        key = "highScoreAlicech18";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch18HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch18Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch18Title.setText(title);
        }
        TextView ch19HighScore = (TextView) findViewById(R.id.ch19HighScore);
        TextView ch19Rank = (TextView) findViewById(R.id.ch19Rank);
        TextView ch19Title = (TextView) findViewById(R.id.ch19Title);
        key = "highScoreAlicech19";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch19HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch19Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch19Title.setText(title);
        }
        TextView ch20HighScore = (TextView) findViewById(R.id.ch20HighScore);
        TextView ch20Rank = (TextView) findViewById(R.id.ch20Rank);
        TextView ch20Title = (TextView) findViewById(R.id.ch20Title);
        key = "highScoreAlicech20";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch20HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch20Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch20Title.setText(title);
        }
        TextView ch21HighScore = (TextView) findViewById(R.id.ch21HighScore);
        TextView ch21Rank = (TextView) findViewById(R.id.ch21Rank);
        TextView ch21Title = (TextView) findViewById(R.id.ch21Title);
        key = "highScoreAlicech21";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch21HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch21Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch21Title.setText(title);
        }
        TextView ch22HighScore = (TextView) findViewById(R.id.ch22HighScore);
        TextView ch22Rank = (TextView) findViewById(R.id.ch22Rank);
        TextView ch22Title = (TextView) findViewById(R.id.ch22Title);
        key = "highScoreAlicech22";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch22HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch22Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch22Title.setText(title);
        }
        TextView ch23HighScore = (TextView) findViewById(R.id.ch23HighScore);
        TextView ch23Rank = (TextView) findViewById(R.id.ch23Rank);
        TextView ch23Title = (TextView) findViewById(R.id.ch23Title);
        key = "highScoreAlicech23";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch23HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch23Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch23Title.setText(title);
        }
        TextView ch24HighScore = (TextView) findViewById(R.id.ch24HighScore);
        TextView ch24Rank = (TextView) findViewById(R.id.ch24Rank);
        TextView ch24Title = (TextView) findViewById(R.id.ch24Title);
        key = "highScoreAlicech24";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch24HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch24Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch24Title.setText(title);
        }
        TextView ch25HighScore = (TextView) findViewById(R.id.ch25HighScore);
        TextView ch25Rank = (TextView) findViewById(R.id.ch25Rank);
        TextView ch25Title = (TextView) findViewById(R.id.ch25Title);
        key = "highScoreAlicech25";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch25HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch25Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch25Title.setText(title);
        }
        TextView ch26HighScore = (TextView) findViewById(R.id.ch26HighScore);
        TextView ch26Rank = (TextView) findViewById(R.id.ch26Rank);
        TextView ch26Title = (TextView) findViewById(R.id.ch26Title);
        key = "highScoreAlicech26";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch26HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch26Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch26Title.setText(title);
        }
        TextView ch27HighScore = (TextView) findViewById(R.id.ch27HighScore);
        TextView ch27Rank = (TextView) findViewById(R.id.ch27Rank);
        TextView ch27Title = (TextView) findViewById(R.id.ch27Title);
        key = "highScoreAlicech27";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch27HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch27Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch27Title.setText(title);
        }
        TextView ch28HighScore = (TextView) findViewById(R.id.ch28HighScore);
        TextView ch28Rank = (TextView) findViewById(R.id.ch28Rank);
        TextView ch28Title = (TextView) findViewById(R.id.ch28Title);
        key = "highScoreAlicech28";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch28HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch28Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch28Title.setText(title);
        }
        TextView ch29HighScore = (TextView) findViewById(R.id.ch29HighScore);
        TextView ch29Rank = (TextView) findViewById(R.id.ch29Rank);
        TextView ch29Title = (TextView) findViewById(R.id.ch29Title);
        key = "highScoreAlicech29";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch29HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch29Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch29Title.setText(title);
        }
        TextView ch30HighScore = (TextView) findViewById(R.id.ch30HighScore);
        TextView ch30Rank = (TextView) findViewById(R.id.ch30Rank);
        TextView ch30Title = (TextView) findViewById(R.id.ch30Title);
        key = "highScoreAlicech30";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch30HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch30Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch30Title.setText(title);
        }
        TextView ch31HighScore = (TextView) findViewById(R.id.ch31HighScore);
        TextView ch31Rank = (TextView) findViewById(R.id.ch31Rank);
        TextView ch31Title = (TextView) findViewById(R.id.ch31Title);
        key = "highScoreAlicech31";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch31HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch31Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch31Title.setText(title);
        }
        TextView ch32HighScore = (TextView) findViewById(R.id.ch32HighScore);
        TextView ch32Rank = (TextView) findViewById(R.id.ch32Rank);
        TextView ch32Title = (TextView) findViewById(R.id.ch32Title);
        key = "highScoreAlicech32";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch32HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch32Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch32Title.setText(title);
        }
        TextView ch33HighScore = (TextView) findViewById(R.id.ch33HighScore);
        TextView ch33Rank = (TextView) findViewById(R.id.ch33Rank);
        TextView ch33Title = (TextView) findViewById(R.id.ch33Title);
        key = "highScoreAlicech33";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch33HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch33Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch33Title.setText(title);
        }
        TextView ch34HighScore = (TextView) findViewById(R.id.ch34HighScore);
        TextView ch34Rank = (TextView) findViewById(R.id.ch34Rank);
        TextView ch34Title = (TextView) findViewById(R.id.ch34Title);
        key = "highScoreAlicech34";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch34HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch34Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch34Title.setText(title);
        }
        TextView ch35HighScore = (TextView) findViewById(R.id.ch35HighScore);
        TextView ch35Rank = (TextView) findViewById(R.id.ch35Rank);
        TextView ch35Title = (TextView) findViewById(R.id.ch35Title);
        key = "highScoreAlicech35";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch35HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch35Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch35Title.setText(title);
        }
        TextView ch36HighScore = (TextView) findViewById(R.id.ch36HighScore);
        TextView ch36Rank = (TextView) findViewById(R.id.ch36Rank);
        TextView ch36Title = (TextView) findViewById(R.id.ch36Title);
        key = "highScoreAlicech36";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch36HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch36Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch36Title.setText(title);
        }
        TextView ch37HighScore = (TextView) findViewById(R.id.ch37HighScore);
        TextView ch37Rank = (TextView) findViewById(R.id.ch37Rank);
        TextView ch37Title = (TextView) findViewById(R.id.ch37Title);
        key = "highScoreAlicech37";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch37HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch37Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch37Title.setText(title);
        }
        TextView ch38HighScore = (TextView) findViewById(R.id.ch38HighScore);
        TextView ch38Rank = (TextView) findViewById(R.id.ch38Rank);
        TextView ch38Title = (TextView) findViewById(R.id.ch38Title);
        key = "highScoreAlicech38";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch38HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch38Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch38Title.setText(title);
        }
        TextView ch39HighScore = (TextView) findViewById(R.id.ch39HighScore);
        TextView ch39Rank = (TextView) findViewById(R.id.ch39Rank);
        TextView ch39Title = (TextView) findViewById(R.id.ch39Title);
        key = "highScoreAlicech39";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch39HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch39Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch39Title.setText(title);
        }
        TextView ch40HighScore = (TextView) findViewById(R.id.ch40HighScore);
        TextView ch40Rank = (TextView) findViewById(R.id.ch40Rank);
        TextView ch40Title = (TextView) findViewById(R.id.ch40Title);
        key = "highScoreAlicech40";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch40HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch40Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch40Title.setText(title);
        }
        TextView ch41HighScore = (TextView) findViewById(R.id.ch41HighScore);
        TextView ch41Rank = (TextView) findViewById(R.id.ch41Rank);
        TextView ch41Title = (TextView) findViewById(R.id.ch41Title);
        key = "highScoreAlicech41";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch41HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch41Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch41Title.setText(title);
        }
        TextView ch42HighScore = (TextView) findViewById(R.id.ch42HighScore);
        TextView ch42Rank = (TextView) findViewById(R.id.ch42Rank);
        TextView ch42Title = (TextView) findViewById(R.id.ch42Title);
        key = "highScoreAlicech42";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch42HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch42Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch42Title.setText(title);
        }
        TextView ch43HighScore = (TextView) findViewById(R.id.ch43HighScore);
        TextView ch43Rank = (TextView) findViewById(R.id.ch43Rank);
        TextView ch43Title = (TextView) findViewById(R.id.ch43Title);
        key = "highScoreAlicech43";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch43HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch43Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch43Title.setText(title);
        }
        TextView ch44HighScore = (TextView) findViewById(R.id.ch44HighScore);
        TextView ch44Rank = (TextView) findViewById(R.id.ch44Rank);
        TextView ch44Title = (TextView) findViewById(R.id.ch44Title);
        key = "highScoreAlicech44";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch44HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch44Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch44Title.setText(title);
        }
        TextView ch45HighScore = (TextView) findViewById(R.id.ch45HighScore);
        TextView ch45Rank = (TextView) findViewById(R.id.ch45Rank);
        TextView ch45Title = (TextView) findViewById(R.id.ch45Title);
        key = "highScoreAlicech45";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch45HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch45Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch45Title.setText(title);
        }
        TextView ch46HighScore = (TextView) findViewById(R.id.ch46HighScore);
        TextView ch46Rank = (TextView) findViewById(R.id.ch46Rank);
        TextView ch46Title = (TextView) findViewById(R.id.ch46Title);
        key = "highScoreAlicech46";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch46HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch46Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch46Title.setText(title);
        }
        TextView ch47HighScore = (TextView) findViewById(R.id.ch47HighScore);
        TextView ch47Rank = (TextView) findViewById(R.id.ch47Rank);
        TextView ch47Title = (TextView) findViewById(R.id.ch47Title);
        key = "highScoreAlicech47";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch47HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch47Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch47Title.setText(title);
        }
        TextView ch48HighScore = (TextView) findViewById(R.id.ch48HighScore);
        TextView ch48Rank = (TextView) findViewById(R.id.ch48Rank);
        TextView ch48Title = (TextView) findViewById(R.id.ch48Title);
        key = "highScoreAlicech48";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch48HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch48Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch48Title.setText(title);
        }
        TextView ch49HighScore = (TextView) findViewById(R.id.ch49HighScore);
        TextView ch49Rank = (TextView) findViewById(R.id.ch49Rank);
        TextView ch49Title = (TextView) findViewById(R.id.ch49Title);
        key = "highScoreAlicech49";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch49HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch49Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch49Title.setText(title);
        }
        TextView ch50HighScore = (TextView) findViewById(R.id.ch50HighScore);
        TextView ch50Rank = (TextView) findViewById(R.id.ch50Rank);
        TextView ch50Title = (TextView) findViewById(R.id.ch50Title);
        key = "highScoreAlicech50";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch50HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch50Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch50Title.setText(title);
        }
        TextView ch51HighScore = (TextView) findViewById(R.id.ch51HighScore);
        TextView ch51Rank = (TextView) findViewById(R.id.ch51Rank);
        TextView ch51Title = (TextView) findViewById(R.id.ch51Title);
        key = "highScoreAlicech51";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch51HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch51Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch51Title.setText(title);
        }
        TextView ch52HighScore = (TextView) findViewById(R.id.ch52HighScore);
        TextView ch52Rank = (TextView) findViewById(R.id.ch52Rank);
        TextView ch52Title = (TextView) findViewById(R.id.ch52Title);
        key = "highScoreAlicech52";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch52HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch52Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch52Title.setText(title);
        }
        TextView ch53HighScore = (TextView) findViewById(R.id.ch53HighScore);
        TextView ch53Rank = (TextView) findViewById(R.id.ch53Rank);
        TextView ch53Title = (TextView) findViewById(R.id.ch53Title);
        key = "highScoreAlicech53";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch53HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch53Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch53Title.setText(title);
        }
        TextView ch54HighScore = (TextView) findViewById(R.id.ch54HighScore);
        TextView ch54Rank = (TextView) findViewById(R.id.ch54Rank);
        TextView ch54Title = (TextView) findViewById(R.id.ch54Title);
        key = "highScoreAlicech54";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch54HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch54Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch54Title.setText(title);
        }
        TextView ch55HighScore = (TextView) findViewById(R.id.ch55HighScore);
        TextView ch55Rank = (TextView) findViewById(R.id.ch55Rank);
        TextView ch55Title = (TextView) findViewById(R.id.ch55Title);
        key = "highScoreAlicech55";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch55HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch55Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch55Title.setText(title);
        }
        TextView ch56HighScore = (TextView) findViewById(R.id.ch56HighScore);
        TextView ch56Rank = (TextView) findViewById(R.id.ch56Rank);
        TextView ch56Title = (TextView) findViewById(R.id.ch56Title);
        key = "highScoreAlicech56";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch56HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch56Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch56Title.setText(title);
        }
        TextView ch57HighScore = (TextView) findViewById(R.id.ch57HighScore);
        TextView ch57Rank = (TextView) findViewById(R.id.ch57Rank);
        TextView ch57Title = (TextView) findViewById(R.id.ch57Title);
        key = "highScoreAlicech57";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch57HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch57Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch57Title.setText(title);
        }
        TextView ch58HighScore = (TextView) findViewById(R.id.ch58HighScore);
        TextView ch58Rank = (TextView) findViewById(R.id.ch58Rank);
        TextView ch58Title = (TextView) findViewById(R.id.ch58Title);
        key = "highScoreAlicech58";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch58HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch58Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch58Title.setText(title);
        }
        TextView ch59HighScore = (TextView) findViewById(R.id.ch59HighScore);
        TextView ch59Rank = (TextView) findViewById(R.id.ch59Rank);
        TextView ch59Title = (TextView) findViewById(R.id.ch59Title);
        key = "highScoreAlicech59";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch59HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch59Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch59Title.setText(title);
        }
        TextView ch60HighScore = (TextView) findViewById(R.id.ch60HighScore);
        TextView ch60Rank = (TextView) findViewById(R.id.ch60Rank);
        TextView ch60Title = (TextView) findViewById(R.id.ch60Title);
        key = "highScoreAlicech60";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch60HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch60Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch60Title.setText(title);
        }
        TextView ch61HighScore = (TextView) findViewById(R.id.ch61HighScore);
        TextView ch61Rank = (TextView) findViewById(R.id.ch61Rank);
        TextView ch61Title = (TextView) findViewById(R.id.ch61Title);
        key = "highScoreAlicech61";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch61HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch61Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch61Title.setText(title);
        }
        TextView ch62HighScore = (TextView) findViewById(R.id.ch62HighScore);
        TextView ch62Rank = (TextView) findViewById(R.id.ch62Rank);
        TextView ch62Title = (TextView) findViewById(R.id.ch62Title);
        key = "highScoreAlicech62";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch62HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch62Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch62Title.setText(title);
        }
        TextView ch63HighScore = (TextView) findViewById(R.id.ch63HighScore);
        TextView ch63Rank = (TextView) findViewById(R.id.ch63Rank);
        TextView ch63Title = (TextView) findViewById(R.id.ch63Title);
        key = "highScoreAlicech63";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch63HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch63Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch63Title.setText(title);
        }
        TextView ch64HighScore = (TextView) findViewById(R.id.ch64HighScore);
        TextView ch64Rank = (TextView) findViewById(R.id.ch64Rank);
        TextView ch64Title = (TextView) findViewById(R.id.ch64Title);
        // Part 64 is the last row read. A score saved under "highScoreAlicech65" or higher is
        // never shown. Adding a part needs both a new block like this one and matching ch65 view
        // ids in the layout.
        key = "highScoreAlicech64";
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch64HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch64Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch64Title.setText(title);
        }

    }
}
