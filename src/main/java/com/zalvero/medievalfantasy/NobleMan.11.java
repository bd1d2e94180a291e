package com.zalvero.medievalfantasy;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NobleMan extends AppCompatActivity {

    /**
     * This stays null until openXML parses the asset successfully.
     */
    Document doc;

    /**
     * This must name a file under the assets root before openXML runs. A wrong name makes open
     * throw IOException, which is printed and swallowed.
     */
    String INPUT_XML_FILE_NAME;

    /**
     * This is the bookmark used when no saved one exists. The loader maps a stored "none" back to
     * it.
     */
    String strBookmark = "firstChoice";
    int dCool = 0;
    /**
     * This has no initializer. LoadAllStatsIntoMemory fills it, defaulting to
     * ReturnStartingStatValue("life") when the volume has no saved value.
     */
    int dLife;

    /**
     * This is part of every per-volume key. If it is still null when a key is built, Java string
     * concatenation makes the key end in "null".
     */
    String strCurrentVolume;

    /**
     * Saved under a global key with no username prefix or game name.
     */
    int iTotalReadCounter = 0;
    /**
     * Starts at 100 and is saved under a global key shared by all slots.
     */
    int iAdBank = 100;
    /**
     * The restart counters are loaded per username prefix, unlike the death counters, which all
     * slots share.
     */
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;

    /**
     * This is read from a key with no username prefix and no game name, so every slot shares one
     * value.
     */
    int iChoicesSinceBack = 0;

    //stats to record the number of times user has died at each chapter in game
    int dDeaths_ch1;
    /**
     * There is one death counter for each chapter from 1 to 65, stored as "dDeaths_NobleMan_ch"
     * plus the number. A chapter that was never saved loads as 0.
     */
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;
    int dDeaths_ch5;
    int dDeaths_ch6;
    int dDeaths_ch7;
    int dDeaths_ch8;
    int dDeaths_ch9;
    int dDeaths_ch10;

    int dDeaths_ch11;
    int dDeaths_ch12;
    int dDeaths_ch13;
    int dDeaths_ch14;
    int dDeaths_ch15;
    int dDeaths_ch16;
    int dDeaths_ch17;
    int dDeaths_ch18;
    int dDeaths_ch19;
    int dDeaths_ch20;

    int dDeaths_ch21;
    int dDeaths_ch22;
    int dDeaths_ch23;
    int dDeaths_ch24;
    int dDeaths_ch25;
    int dDeaths_ch26;
    int dDeaths_ch27;
    int dDeaths_ch28;
    int dDeaths_ch29;
    int dDeaths_ch30;

    int dDeaths_ch31;
    int dDeaths_ch32;
    int dDeaths_ch33;
    int dDeaths_ch34;
    int dDeaths_ch35;
    int dDeaths_ch36;
    int dDeaths_ch37;
    int dDeaths_ch38;
    int dDeaths_ch39;
    int dDeaths_ch40;

    int dDeaths_ch41;
    int dDeaths_ch42;
    int dDeaths_ch43;
    int dDeaths_ch44;
    int dDeaths_ch45;
    int dDeaths_ch46;
    int dDeaths_ch47;
    int dDeaths_ch48;
    int dDeaths_ch49;
    int dDeaths_ch50;

    int dDeaths_ch51;
    int dDeaths_ch52;
    int dDeaths_ch53;
    int dDeaths_ch54;
    int dDeaths_ch55;
    int dDeaths_ch56;
    int dDeaths_ch57;
    int dDeaths_ch58;
    int dDeaths_ch59;
    int dDeaths_ch60;

    int dDeaths_ch61;
    int dDeaths_ch62;
    int dDeaths_ch63;
    int dDeaths_ch64;
    int dDeaths_ch65;


    /**
     * Saves one slot, where username acts as the key prefix, and CopyCurrentChoiceToLastChoice
     * reads the slot named "CurrentChoice". Bookmark, life and cool are also keyed by volume. For
     * example, prefix "CurrentChoice" with volume "ch3" stores the bookmark under
     * "CurrentChoicesavedBookmarkNobleManch3". Each put uses its own editor and apply(), so the
     * keys are committed separately, not as one atomic save.
     */
    private void saveGame(String aChoiceToLoad, String username) {
        // Mode 0 is MODE_PRIVATE, and every method here uses the same file name, so they all share
        // one preferences store.
        SharedPreferences PrefsFileVariable = getSharedPreferences("MyPrefsFile", 0);
        //the username is used as a key prefix when Saving or Loading


        // user isn't new once they've saved game
        PrefsFileVariable.edit().putBoolean(username + "firstOpeningNobleMan", false).apply();

        //---------------------------------- store the current volume of game ----------------------------------
        PrefsFileVariable.edit().putString(username + "strCurrentVolumeNobleMan", strCurrentVolume).apply();

        ////  store the bookmark for the current volume
        PrefsFileVariable.edit().putString(username + "savedBookmarkNobleMan" + strCurrentVolume, aChoiceToLoad).apply();

        ////  store the dLife for the current volume
        PrefsFileVariable.edit().putInt(username + "savedLifeNobleMan" + strCurrentVolume, dLife).apply();

        ////  store the dCool for the current volume
        PrefsFileVariable.edit().putInt(username + "savedCoolNobleMan" + strCurrentVolume, dCool).apply();


        //---------------------------------- dDeaths stats----------------------------------
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch1", dDeaths_ch1).apply();
        // The death counters and the two totals below carry no username prefix, so every slot
        // shares them. They are written straight from the fields, so LoadAllStatsIntoMemory must
        // run first. Otherwise the stored counts are overwritten with the field defaults of 0.
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch2", dDeaths_ch2).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch3", dDeaths_ch3).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch4", dDeaths_ch4).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch5", dDeaths_ch5).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch6", dDeaths_ch6).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch7", dDeaths_ch7).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch8", dDeaths_ch8).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch9", dDeaths_ch9).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch10", dDeaths_ch10).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch11", dDeaths_ch11).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch12", dDeaths_ch12).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch13", dDeaths_ch13).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch14", dDeaths_ch14).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch15", dDeaths_ch15).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch16", dDeaths_ch16).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch17", dDeaths_ch17).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch18", dDeaths_ch18).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch19", dDeaths_ch19).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch20", dDeaths_ch20).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch21", dDeaths_ch21).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch22", dDeaths_ch22).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch23", dDeaths_ch23).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch24", dDeaths_ch24).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch25", dDeaths_ch25).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch26", dDeaths_ch26).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch27", dDeaths_ch27).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch28", dDeaths_ch28).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch29", dDeaths_ch29).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch30", dDeaths_ch30).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch32", dDeaths_ch32).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch33", dDeaths_ch33).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch34", dDeaths_ch34).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch35", dDeaths_ch35).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch36", dDeaths_ch36).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch37", dDeaths_ch37).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch38", dDeaths_ch38).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch39", dDeaths_ch39).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch40", dDeaths_ch40).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch41", dDeaths_ch41).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch42", dDeaths_ch42).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch43", dDeaths_ch43).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch44", dDeaths_ch44).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch45", dDeaths_ch45).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch46", dDeaths_ch46).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch47", dDeaths_ch47).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch48", dDeaths_ch48).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch49", dDeaths_ch49).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch50", dDeaths_ch50).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch51", dDeaths_ch51).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch52", dDeaths_ch52).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch53", dDeaths_ch53).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch54", dDeaths_ch54).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch55", dDeaths_ch55).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch56", dDeaths_ch56).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch57", dDeaths_ch57).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch58", dDeaths_ch58).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch59", dDeaths_ch59).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch60", dDeaths_ch60).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch61", dDeaths_ch61).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch62", dDeaths_ch62).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch63", dDeaths_ch63).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch64", dDeaths_ch64).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch65", dDeaths_ch65).apply();


        ////  iTotalReadCounter
        PrefsFileVariable.edit().putInt("iTotalReadCounter", iTotalReadCounter).apply();

        ////  iAdBank
        PrefsFileVariable.edit().putInt("iAdBank", iAdBank).apply();

    }

    /**
     * Copies the "CurrentChoice" slot into the "LastChoice" slot for the volume held in
     * strCurrentVolume. Missing values fall back to "firstChoice", "ch1" and the starting stat
     * values. A bookmark saved under a different volume is not copied.
     */
    public void CopyCurrentChoiceToLastChoice() {

        SharedPreferences PrefsFileVariable = getSharedPreferences("MyPrefsFile", 0);
        // Both names refer to one preferences file. Each copy below reads the CurrentChoice value
        // before writing the LastChoice value.
        SharedPreferences PrefsFile = getSharedPreferences("MyPrefsFile", 0);

        //copy CurrentChoice bookmark to LastChoice
        PrefsFileVariable.edit().putString("LastChoice" + "savedBookmarkNobleMan" + strCurrentVolume,
                PrefsFile.getString("CurrentChoice" + "savedBookmarkNobleMan" + strCurrentVolume, "firstChoice"))
                .apply();

        //copy CurrentChoice strCurrentVolume to LastChoice
        PrefsFileVariable.edit().putString("LastChoice" + "strCurrentVolumeNobleMan",
                PrefsFile.getString("CurrentChoice" + "strCurrentVolumeNobleMan", "ch1"))
                .apply();

        //copy CurrentChoice dLife to LastChoice
        PrefsFileVariable.edit().putInt("LastChoice" + "savedLifeNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedLife" + strCurrentVolume, ReturnStartingStatValue("life")))
                .apply();

        //copy CurrentChoice dCool to LastChoice
        PrefsFileVariable.edit().putInt("LastChoice" + "savedCoolNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedCool" + strCurrentVolume, ReturnStartingStatValue("cool")))
                .apply();

   }

    /**
     * The volume is read from storage only when username is empty. For any other prefix,
     * strCurrentVolume must already be set, because it picks the per-volume life, cool and
     * bookmark keys.
     */
    private void LoadAllStatsIntoMemory(String username) {

        SharedPreferences PrefsFileVariable = getSharedPreferences("MyPrefsFile", 0);

        //get volume only when no key prefix is given
        if (username.isEmpty()) {strCurrentVolume = PrefsFileVariable.getString(username + "strCurrentVolumeNobleMan", "ch1");}

        ////  get LIFE
        dLife = PrefsFileVariable.getInt(username + "savedLifeNobleMan" + strCurrentVolume, ReturnStartingStatValue("life"));

        ////  get COOL
        dCool = PrefsFileVariable.getInt(username + "savedCoolNobleMan" + strCurrentVolume, ReturnStartingStatValue("cool"));

        ////  get total time user restarted
        iTotalRestarts_1 = PrefsFileVariable.getInt(username + "iTotalRestarts_1_NobleMan", 0);

        ////  get total time user restarted 2
        iTotalRestarts_2 = PrefsFileVariable.getInt(username + "iTotalRestarts_2_NobleMan", 0);

        ////  get the bookmark
        strBookmark = PrefsFileVariable.getString(username + "savedBookmarkNobleMan" + strCurrentVolume, "none" );
        // A missing bookmark comes back as "none" and is mapped to the start. The match ignores
        // case, so a stored bookmark spelled "none" in any case also restarts at "firstChoice".
        if (strBookmark.equalsIgnoreCase("none")) {strBookmark = "firstChoice";}

        ////  get number of choices made since last going back
        iChoicesSinceBack = PrefsFileVariable.getInt("iChoicesSinceBack", 0 );


        //LOAD dDeaths STATS
        dDeaths_ch1 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch1", 0);
        dDeaths_ch2 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch2", 0);
        dDeaths_ch3 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch3", 0);
        dDeaths_ch4 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch4", 0);
        dDeaths_ch5 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch5", 0);
        dDeaths_ch6 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch6", 0);
        dDeaths_ch7 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch7", 0);
        dDeaths_ch8 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch8", 0);
        dDeaths_ch9 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch9", 0);
        dDeaths_ch10 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch10", 0);

        dDeaths_ch11 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch11", 0);
        dDeaths_ch12 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch12", 0);
        dDeaths_ch13 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch13", 0);
        dDeaths_ch14 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch14", 0);
        dDeaths_ch15 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch15", 0);
        dDeaths_ch16 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch16", 0);
        dDeaths_ch17 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch17", 0);
        dDeaths_ch18 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch18", 0);
        dDeaths_ch19 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch19", 0);
        dDeaths_ch20 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch20", 0);

        dDeaths_ch21 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch21", 0);
        dDeaths_ch22 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch22", 0);
        dDeaths_ch23 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch23", 0);
        dDeaths_ch24 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch24", 0);
        dDeaths_ch25 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch25", 0);
        dDeaths_ch26 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch26", 0);
        dDeaths_ch27 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch27", 0);
        dDeaths_ch28 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch28", 0);
        dDeaths_ch29 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch29", 0);
        dDeaths_ch30 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch30", 0);

        dDeaths_ch31 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch31", 0);
        dDeaths_ch31 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch31", 0);
        dDeaths_ch32 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch32", 0);
        dDeaths_ch33 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch33", 0);
        dDeaths_ch34 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch34", 0);
        dDeaths_ch35 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch35", 0);
        dDeaths_ch36 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch36", 0);
        dDeaths_ch37 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch37", 0);
        dDeaths_ch38 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch38", 0);
        dDeaths_ch39 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch39", 0);
        dDeaths_ch40 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch40", 0);

        dDeaths_ch41 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch41", 0);
        dDeaths_ch42 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch42", 0);
        dDeaths_ch43 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch43", 0);
        dDeaths_ch44 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch44", 0);
        dDeaths_ch45 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch45", 0);
        dDeaths_ch46 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch46", 0);
        dDeaths_ch47 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch47", 0);
        dDeaths_ch48 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch48", 0);
        dDeaths_ch49 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch49", 0);
        dDeaths_ch50 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch50", 0);

        dDeaths_ch51 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch51", 0);
        dDeaths_ch52 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch52", 0);
        dDeaths_ch53 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch53", 0);
        dDeaths_ch54 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch54", 0);
        dDeaths_ch55 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch55", 0);
        dDeaths_ch56 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch56", 0);
        dDeaths_ch57 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch57", 0);
        dDeaths_ch58 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch58", 0);
        dDeaths_ch59 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch59", 0);
        dDeaths_ch60 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch60", 0);

        dDeaths_ch61 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch61", 0);
        dDeaths_ch62 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch62", 0);
        dDeaths_ch63 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch63", 0);
        dDeaths_ch64 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch64", 0);
        dDeaths_ch65 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch65", 0);


    }

    /**
     * Parses the story asset into doc. Failures are only printed, so doc keeps its previous value,
     * which is null before the first successful parse. Callers must check doc before using it.
     */
    private void openXML() {
        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();

            // With no DTD or schema validation, any well-formed XML is accepted as it is.
            dbfac.setValidating(false);

            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();

            // Assets belong to the whole app, so the application context's AssetManager can open
            // the file.
            Context context = getApplicationContext();
            AssetManager assetManager = context.getAssets();


            // The stream stays open while the whole document is parsed into memory.
            InputStream open_XML = assetManager.open(INPUT_XML_FILE_NAME);
            // No encoding is set on the InputSource, so the parser takes it from the XML
            // declaration or byte order mark.
            doc = docBuilder.parse(new InputSource(open_XML));
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }


}
