/*
 * Shows the player's achievements and a progress score for one volume of the game on an Android
 * screen. onCreate reads the saved volume title and calls showRewards. showRewards applies the
 * saved fullscreen setting and stores the response value. When initializing, it also passes one
 * reward-name list to displayReward. For each name, displayReward parses the rewards XML asset,
 * and RewardLookup with the recursive ParseRewardsXML copies that reward's values into the shared
 * rew_ fields. displayReward then writes those values into views found by name and adds them to
 * the running totals, which showRewards turns into a ratio line, a score with a percentage and a
 * ReturnLevel message.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProfileScreenAlice extends Activity {
    /**
     * Asset parsed by openXMLRewards. Each reward is an element whose tag is the reward name, with
     * title, desc, points, coins, luck, art and hidden elements beneath it.
     */
    String REWARDS_XML_FILE_NAME = "rewards_alice.xml";
    Document rewards_doc;
    /**
     * Running totals filled by displayReward. iTotalA counts every listed name, iTotalADone counts
     * those whose preference flag is true, and the two point totals sum the parsed points of all
     * rewards and of completed ones. They are never reset, so each displayReward call adds onto
     * them.
     */
    int iTotalA = 0;
    int iTotalADone = 0;
    int iTotalPoints = 0;
    int iTotalPointsDone = 0;

    String result = "cancel";                       // saved as "onResumeResponse" when the rewards are shown
    /**
     * Scratch values for the reward being read: ParseRewardsXML overwrites them and displayReward
     * reads them right after each RewardLookup. Any field missing from a reward's XML keeps the
     * previous reward's value.
     */
    String rew_hidden = "no";
    String rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_luck = "", rew_art = "";

    /**
     * Preferences file holding the settings read here plus one boolean completion flag per
     * achievement name.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    MediaPlayer mp_sound_effect;
    String strCurrentVolume = "";
    String strCurrentVolumeTitle = "Current Volume";

    /**
     * Each name is used three ways: as the XML tag looked up in the rewards file, as the prefix of
     * layout view ids (name_top, name_title, name_desc, name_points, and the bare name for the
     * icon), and as the preference key of its completion flag. So every name must exist in all
     * three places.
     */
    String[] arrayBook1 = {"finished_alice",
            "first_death",
            "moving_on_up",
            "alice_no_restarts_1",
            "alice_no_restarts_2",
            "alice_no_restarts_3",
            "good_student",
            "got_medieval",
            "snarky",
            "good_girl",
            "bff",
            "tactless",
            "agitator",
            "councelor_troi",
            "creepy",
            "flirt",
            "great_deflector",
            "quick_thinking",
            "worth_a_shot",
            "whiner",
            "inquisitive",
            "close_to_the_vest",
            "lmao",
            "not_take_it",
            "sucker",
            "you_hussy",
            "oedipus_complex",
            "threw_up_in_my_mouth",
            "suicidal_tendencies",
            "focus",
            "clever",
            "wise_retreat",
            "iSawThisMovie",
            "ch1_alice_done",
            "ch1_alice_highest_rank",
            "ch2_alice_done",
            "ch2_alice_highest_rank",
            "ch3_alice_done",
            "ch3_alice_highest_rank"};

    /**
     * Same naming rules as arrayBook1; this list is displayed only when ReturnCurrentBook returns
     * 2.
     */
    String[] arrayBook2 = {
            "first_death",
            "moving_on_up",
            "deaths_door",
            "should_have_worked",
            "butt_kisser",
            "flirt",
            "suave",
            "not_take_it",
            "actor",
            "sucker",
            "honest_to_a_fault",
            "seducer",
            "groin_pains",
            "finished_book2",
            "funny_for_a_paladin2",
            "push_your_luck",
            "confident_much",
            "no_good_deed_goes_unpunished",
            "fate_of_fanatics",
            "extra_crispy",
            "not_supposed_to_do_that",
            "finished_book2",
            "ch31_done",
            "ch31_highest_rank",
            "ch32_done",
            "ch32_highest_rank",
            "ch33_done",
            "ch33_highest_rank",
            "ch34_done",
            "ch34_highest_rank",
            "ch35_done",
            "ch35_highest_rank",
            "ch36_done",
            "ch36_highest_rank",
            "ch37_done",
            "ch37_highest_rank",
            "ch38_done",
            "ch38_highest_rank",
            "ch39_done",
            "ch40_done",
            "ch40_highest_rank",
            "ch41_done",
            "ch41_highest_rank",
            "ch42_done",
            "ch43_done",
            "ch43_highest_rank",
            "ch44_done",
            "ch44_highest_rank",
            "ch45_done",
            "ch46_done",
            "ch46_highest_rank",
            "ch47_done",
            "ch48_done",
            "ch49_done",
            "ch49_highest_rank",
            "ch50_done",
            "ch50_highest_rank",
            "ch51_done",
            "ch52_done",
            "ch52_highest_rank",
            "ch53_done",
            "ch53_highest_rank",
            "ch54_done",
            "ch55_done",
            "ch55_highest_rank",
            "ch56_done",
            "ch57_done",
            "ch57_highest_rank",
            "ch58_done",
            "ch58_highest_rank",
            "ch59_done",
            "ch60_done",
            "ch60_highest_rank",
            "ch61_done",
            "ch61_highest_rank",
            "ch62_done",
            "ch62_highest_rank",
            "ch63_done"};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_screen_alice);

        // Mode 0 is MODE_PRIVATE, the same mode used for every preferences read in this class.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        strCurrentVolumeTitle = settings.getString("currentVolumeTitle", "Current Volume");

        // Display achievements that the player has completed--------
        showRewards(true);
    }

    /**
     * Called with true from onCreate; with false it only reapplies fullscreen and stores the
     * response value, leaving the views and totals untouched.
     */
    public void showRewards(boolean bInitializing)
    {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        strCurrentVolume = settings.getString("currentVolume", "wcv1");

        boolean bFullScreen = settings.getBoolean("bFullScreen", true);                  // turn on fullscreen based on value saved in SharedPreferences!
        if (bFullScreen) setFullscreen(true);
        else setFullscreen(false);

        // Written on every call, before any view work, so the value is saved even when
        // bInitializing is false.
        settings.edit().putString("onResumeResponse", result).apply();

        // Check status of achievements to determine which achievements to display
        if (bInitializing) {
            // Determine which Book is being played
            String strBook = "";
            // ReturnCurrentBook returns 1, so the Book 1 list is displayed and strBook stays
            // empty; only the Book 2 branch adds a title suffix to the ratio line.
            if (ReturnCurrentBook() == 1){
                displayReward(arrayBook1);
            } else if (ReturnCurrentBook() == 2){
                displayReward(arrayBook2);
                strBook = " in Book 2 (Clash of Faiths)";
            }

            // Display ratios
            TextView txtR = (TextView)findViewById(R.id.achievement_ratio);
            // Example: the 39 Book 1 names with 10 flags set to true give "10/39 Achievements
            // Completed".
            txtR.setText(iTotalADone + "/" + iTotalA + " Achievements Completed" + strBook);

            TextView txtScore = (TextView)this.findViewById(R.id.txtTotalProfileScore);
            // The cast makes this floating-point division. For 45 of 150 points it gives 0.3,
            // Math.round(30.0) is 30, and the line reads " 45 / 150 (30%)".
            double iPercentage = (double)iTotalPointsDone / iTotalPoints;
            iPercentage = Math.round(iPercentage * 100);
            txtScore.setText(" " + iTotalPointsDone + " / " + iTotalPoints + " (" + ((int) iPercentage) + "%)");

            // Meaningless descriptors
            txtScore = (TextView)this.findViewById(R.id.level);
            // ReturnLevel reads the same totals, so it must run after displayReward has filled
            // them.
            txtScore.setText(ReturnLevel());
        }
    }

    // Return a general description of how much you've accomplished
    // Use the iTotalPointsDone / iTotalPoints
    public String ReturnLevel(){
        // Branches are checked top down, so each message covers the band from its threshold up to
        // the next one. A ratio of 0.3 (45 of 150) fails 1.0 through 0.4 and returns the 0.3
        // message. Only an exact 1.0, every point earned, gives the first message. A NaN ratio, as
        // from 0 of 0 points, fails every comparison and reaches the last branch.
        double iPercentage = (double)iTotalPointsDone / iTotalPoints;
        String sReturn = "";

        if (iPercentage == 1.0){
            sReturn = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
        } else if (iPercentage >= .9){
            sReturn = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
        } else if (iPercentage >= .8){
            sReturn = "80% mark! This software is starting to get jeaaalous!";
        } else if (iPercentage >= .7){
            sReturn = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
        } else if (iPercentage >= .6){
            sReturn = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
        } else if (iPercentage >= .5){
            sReturn = "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
        } else if (iPercentage >= .4){
            sReturn = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
        } else if (iPercentage >= .3){
            sReturn = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
        } else if (iPercentage >= .2){
            sReturn = "Progress! Still, a toddler mashing buttons could do this much.";
        } else if (iPercentage >= .1){
            sReturn = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
        } else if (iPercentage >= 0){
            sReturn = "You have returned! Well, let's see how you do on this one. So far, terrible.";
        } else {
            sReturn = "Baby beginner.";
        }
        return sReturn;
    }

    // Hide the reward section of every given reward-----------
    public void visibilityGone(String[] arrayR) {
        // Hides each name's _top container; unlike displayReward, it does not change the totals.
        openXMLRewards();
        for (String R : arrayR) {
            RewardLookup(R);
            int id = getResources().getIdentifier(R + "_top", "id", getPackageName());
            LinearLayout L = (LinearLayout) findViewById(id);
            L.setVisibility(View.GONE);
        }
    }
    // Show every given reward with title, description and points; the icon depends on whether it has been completed--------------
    public void displayReward(String[] arrayR){
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // The XML is parsed again on every call, replacing rewards_doc.
        openXMLRewards();
        for (String R : arrayR) {
            // Counted before the lookup, so every listed name counts toward the total whether or
            // not it is complete.
            iTotalA++;
            Log.e("Reward:", R);
            // RewardLookup must run first; the following lines read the rew_ fields it fills.
            RewardLookup(R);
            int id = getResources().getIdentifier(R + "_top", "id", getPackageName());
            LinearLayout L = (LinearLayout) findViewById(id);
            L.setVisibility(View.VISIBLE);

            id = getResources().getIdentifier(R + "_title", "id", getPackageName());
            TextView T = (TextView) findViewById(id);
            T.setText(rew_title);

            id = getResources().getIdentifier(R + "_desc", "id", getPackageName());
            TextView T2 = (TextView) findViewById(id);
            T2.setText(rew_desc);

            id = getResources().getIdentifier(R + "_points", "id", getPackageName());
            TextView T3 = (TextView) findViewById(id);
            T3.setText(rew_points + " Point(s), " + rew_coins + " Coin(s), and " + rew_luck + " Luck.");

            // parseInt throws NumberFormatException if the points text is not a plain integer.
            // Hidden and visible rewards add to the total alike.
            iTotalPoints += Integer.parseInt(rew_points);

            id = getResources().getIdentifier(R, "id", getPackageName());
            ImageView I = (ImageView) findViewById(id);

            // A missing key defaults to false, so a reward never recorded counts as not achieved.
            Boolean bRStat = settings.getBoolean(R, false);                 // check the status of the achievement

            if (bRStat) {
                iTotalADone++;
                // The icon is the drawable named "a_" plus the art value, for example a_ followed
                // by whatever text the art element holds.
                I.setImageResource(getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName()));
                iTotalPointsDone += Integer.parseInt(rew_points);
            } else {                                                        // If achievement not achieved.........
                I.setImageResource(getResources().getIdentifier("crossed_out", "drawable", getPackageName()));

                // If hidden, replace information about achievement (except the Points, and Coins Worth) to be hidden until obtained
                if (rew_hidden.equalsIgnoreCase("yes")) {
                    T.setText("Hidden Achievement!");
                    T2.setText("Not telling. Unlock to find out. :)");
                }
            }
        }
    }

    public void SimpleAlertNotification(String title, String strMessage){
        // Builds a dialog that back-press and outside taps cannot close. The empty listener relies
        // on AlertDialog dismissing itself after a button press, so OK is the only way out.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(strMessage)
                .setIcon(R.drawable.tiny_icon)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}})
                .show();
    }

    /**
     * The View parameter matches the signature Android requires for a method named in a layout's
     * onClick attribute. The click sound is requested before finish closes the screen.
     */
    public void endActivity(View view)
    {
        StartSoundEffect("button");
        this.finish();
    }

    //----------------------------------------------------------------------------------------
    // Parse XML Rewards file
    //----------------------------------------------------------------------------------------
    // Lookup tag and change global variables with their values
    public void RewardLookup(String R){
        // Reset here because ParseRewardsXML only sets it when a hidden element is found; without
        // this, one hidden reward would mark all later ones hidden.
        rew_hidden = "no";
        // getElementsByTagName returns every element in the document with that tag, in document
        // order. All of them are parsed, so a later match overwrites values from an earlier one.
        NodeList nodes = rewards_doc.getElementsByTagName(R);
        ParseRewardsXML(nodes);
    }

    // Parse values from XML file and change appropriate values
    public void ParseRewardsXML(NodeList nodes){
        // Walks the list depth first. An element whose name matches one of the seven keys,
        // ignoring case, copies its whole text content into the matching field, and then its
        // children are walked the same way. When one key occurs several times, the last one
        // visited wins.
        int i = 0;

        if (nodes != null)
        {
            while (i < nodes.getLength())
            {
                Node n = nodes.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    if (n.getNodeName().equalsIgnoreCase("title"))        { rew_title = n.getTextContent(); }
                    else if (n.getNodeName().equalsIgnoreCase("desc"))    { rew_desc = n.getTextContent(); }
                    else if (n.getNodeName().equalsIgnoreCase("points"))  { rew_points = n.getTextContent(); }
                    else if (n.getNodeName().equalsIgnoreCase("coins"))   { rew_coins = n.getTextContent(); }
                    else if (n.getNodeName().equalsIgnoreCase("luck"))    { rew_luck = n.getTextContent(); }
                    else if (n.getNodeName().equalsIgnoreCase("art"))     { rew_art = n.getTextContent(); }
                    else if (n.getNodeName().equalsIgnoreCase("hidden"))  { rew_hidden = n.getTextContent(); }
                }
                // Recursion descends into every node with children, including the reward element
                // itself, which is how its nested title, desc and other elements are reached.
                if (n.hasChildNodes()) ParseRewardsXML(n.getChildNodes());
                i++;
            }
        }
    }

    private void openXMLRewards()
    {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With validation off, the file is parsed without checking it against a DTD.
            factory.setValidating(false);

            DocumentBuilder builder = factory.newDocumentBuilder();
            // The stream is closed in the inner finally whether parsing succeeds or throws.
            InputStream in = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME);
            try {
                rewards_doc = builder.parse(new InputSource(in));
            } finally {
                in.close();
            }
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    // Set the full screen------
    private void setFullscreen(boolean fullscreen)
    {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            // OR sets the fullscreen bit and AND NOT clears it, leaving every other window flag as
            // it was.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        // Changing the flags alone does not update the window; setAttributes applies them.
        getWindow().setAttributes(attrs);
    }

    private void StartSoundEffect(String E)
    {
        // click_sound is the default, so any unrecognized effect name still plays the click.
        int sound = R.raw.click_sound;

        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            // When the saved flag is false nothing plays. Any exception from the preference read
            // or from SoundEffects.play is caught and ignored, so a sound failure never interrupts
            // the caller.
            Boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);                      // turn on button sounds based on value saved in SharedPreferences!
            if (bVolumeOn) {
                if (E.equalsIgnoreCase("button")) {
                    sound = R.raw.click_sound; }
                else if (E.equalsIgnoreCase("achievement_small")) {
                    sound = R.raw.achievement_small; }
                else if (E.equalsIgnoreCase("achievement_large")) {
                    sound = R.raw.achievement_large; }
                else if (E.equalsIgnoreCase("coins")) {
                    sound = R.raw.coins; }

                SoundEffects.play(this, sound);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Always returns 1, which selects the Book 1 list in showRewards.
     */
    public int ReturnCurrentBook(){
        return 1;
    }
}
