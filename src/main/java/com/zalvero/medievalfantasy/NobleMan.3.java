package com.zalvero.medievalfantasy;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that shows the stat labels for the current volume of the noble_man story, whose chapter
 * files are named by that volume. closeAllStats sets every stat label, and the misc message, to
 * GONE, so they take no layout space rather than only turning invisible; ShowStats then turns on
 * just the labels a chapter lists. Several labels, such as sanity, gold, fuel and power, are
 * hidden by closeAllStats, but ShowStats never makes them visible for any chapter.
 */
public class NobleMan extends AppCompatActivity
{
    /**
     * Both fields are package-private and start as null, and strCurrentVolume must be set before
     * ShowStats is called. In this class only ShowStats assigns INPUT_XML_FILE_NAME, so reading it
     * before the first call gives null. After strCurrentVolume changes, it keeps the old path
     * until ShowStats runs again.
     */
    String strCurrentVolume, INPUT_XML_FILE_NAME;

    // Builds the asset path for the current volume and shows the stat labels that chapter uses.
    public void ShowStats(){
        // This runs before any chapter check, so the path is set even when the volume matches no
        // branch. The name keeps the caller's casing while the checks below ignore it: "ch12"
        // gives "noble_man/ch12.xml", and "CH12" gives "noble_man/CH12.xml" but shows the same
        // labels as "ch12". If strCurrentVolume is null, the concatenation does not fail and
        // yields "noble_man/null.xml". The first equalsIgnoreCase call on the next line then
        // throws NullPointerException, so no label is changed.
        INPUT_XML_FILE_NAME = "noble_man/"+strCurrentVolume+".xml";
        // Each branch compares the whole string, ignoring case, so "ch1" never matches "ch10" and
        // at most one branch runs; the order of the branches therefore does not change the result.
        // A value with no branch, such as "ch66", "chapter1" or an empty string, changes no label,
        // but the path set on the line above still stands. Branches only ever set VISIBLE and
        // never hide a label. Labels shown for an earlier chapter stay on screen unless
        // closeAllStats has run first, and running closeAllStats before this method leaves each
        // chapter with exactly its own set. Chapters ch1 to ch49 that show stats use life and
        // cool. From ch50 on they use life, favor and morale, except ch58, which uses life, troops
        // and leadership. Every lookup needs the activity's content view to hold these ids: if one
        // is absent, findViewById returns null and the setVisibility call on it throws
        // NullPointerException.
        if(strCurrentVolume.equalsIgnoreCase("ch1")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch2")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch3")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch4")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch5")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch6")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch7")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch8")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch9")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch10")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch11")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch12")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch13")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch14")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch15")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch16")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch17")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch18")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch19")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch20")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch21")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch22")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch23")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch24")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch25")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch26")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch27")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch28")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch29")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch30")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch31")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch32")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch33")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch34")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch35")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch36")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch37")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch38")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch39")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch40")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch41")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch42")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch43")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch44")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch45")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch46")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch47")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch48")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch49")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch50")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch51")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch52")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch53")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch54")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch55")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch56")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch57")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch58")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.troops_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.leadership_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch59")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch60")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch61")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch62")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch63")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch64")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch65")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
    }

    // Hides every stat label.
    public void closeAllStats(){
        ((TextView) findViewById(R.id.life_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.sanity_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.manna_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.troops_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.leadership_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.gold_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.infection_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.popularity_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.bullets_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.ratings_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.humanity_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.rage_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.money_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.fuel_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.heroism_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.moxie_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.power_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.misc_stat_msg)).setVisibility(View.GONE);
    }
}
