/*
 * Shows the player's achievement progress for the book that the stored current volume falls in.
 * onCreate calls showRewards, which applies the full-screen preference, picks one of two
 * achievement-name lists through ReturnCurrentBook and hands that list to displayReward. For each
 * name, displayReward reparses an XML asset, has RewardLookup fill the shared rew_ fields, fills
 * views whose resource ids are built from that name, and adds to running counts and point totals.
 * An achievement counts as done when a boolean preference stored under its name is true.
 * showRewards then prints the done/total count, a rounded percentage, and the level message that
 * ReturnLevel picks from the points ratio.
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

/**
 * The rew_ fields act as one shared buffer: RewardLookup overwrites them for one achievement, so a
 * caller must read them before looking up the next name.
 */
public class ProfileScreenBloodAndSnow extends Activity {

    /**
     * Every preferences read and write in this class goes to this one file, opened with mode 0
     * (MODE_PRIVATE).
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    /**
     * Set by showRewards from preferences before ReturnCurrentBook reads it; left empty,
     * substring(2) in ReturnCurrentBook would throw.
     */
    String strCurrentVolume = "";

    //Book 2 Achievements
    String[] arrayBook2 = {"first_death", "moving_on_up", "deaths_door", "should_have_worked",
            "butt_kisser", "flirt", "suave", "not_take_it", "actor", "sucker", "honest_to_a_fault",
            "seducer", "groin_pains", "finished_book2", "funny_for_a_paladin2", "push_your_luck",
            "confident_much", "no_good_deed_goes_unpunished",
            "fate_of_fanatics", "extra_crispy", "not_supposed_to_do_that",
            "ch31_done", "ch31_highest_rank",
            "ch32_done", "ch32_highest_rank",
            "ch33_done", "ch33_highest_rank",
            "ch34_done", "ch34_highest_rank",
            "ch35_done", "ch35_highest_rank",
            "ch36_done", "ch36_highest_rank",
            "ch37_done", "ch37_highest_rank",
            "ch38_done", "ch38_highest_rank",
            "ch39_done",
            "ch40_done", "ch40_highest_rank",
            "ch41_done", "ch41_highest_rank",
            "ch42_done",
            "ch43_done", "ch43_highest_rank",
            "ch44_done", "ch44_highest_rank",
            "ch45_done",
            "ch46_done", "ch46_highest_rank",
            "ch47_done",
            "ch48_done",
            "ch49_done", "ch49_highest_rank",
            "ch50_done", "ch50_highest_rank",
            "ch51_done",
            "ch52_done", "ch52_highest_rank",
            "ch53_done", "ch53_highest_rank",
            "ch54_done",
            "ch55_done", "ch55_highest_rank",
            "ch56_done",
            "ch57_done", "ch57_highest_rank",
            "ch58_done", "ch58_highest_rank",
            "ch59_done",
            "ch60_done", "ch60_highest_rank",
            "ch61_done", "ch61_highest_rank",
            "ch62_done", "ch62_highest_rank",
            "ch63_done"
    };
    /**
     * Replaced in onCreate by the stored "currentVolumeTitle" value, with this same literal as the
     * fallback.
     */
    String strCurrentVolumeTitle = "Current Volume";
    //Book 1 Achievements
    String[] arrayBook1 = {"finished_blood_and_snow", "first_death", "moving_on_up", "blood_and_snow_no_restarts_1",
            "blood_and_snow_no_restarts_2", "blood_and_snow_no_restarts_3", "blood_and_snow_no_restarts_4", "lmao",
            "pick_your_battles", "awkward", "bane_to_feminism", "mood_killer", "groin_pains", "diplomat", "iSawThisMovie",
            "dramatic_much", "bff", "low_self_esteem", "honest_to_a_fault", "pragmatic", "strange_choice", "manners",
            "you_hussy", "worth_a_shot", "daddy_issues", "wise_retreat", "cowardly_retreat", "close_to_the_vest", "should_have_worked",
            "good_girl", "sneaky", "agitator", "good_student", "not_take_it", "suicidal_tendencies", "sucker",
            "crushingmove", "embrace_vampire", "ch1_blood_and_snow_done", "ch1_blood_and_snow_highest_rank",
            "ch2_blood_and_snow_done", "ch2_blood_and_snow_highest_rank",
            "ch3_blood_and_snow_done", "ch3_blood_and_snow_highest_rank",
            "ch4_blood_and_snow_done", "ch4_blood_and_snow_highest_rank"
    };
    //Achievement Lookup Vars
    String REWARDS_XML_FILE_NAME = "rewards_blood_and_snow.xml", rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_luck = "", rew_art = "", rew_hidden = "no";
    //The Sound
    MediaPlayer mp_sound_effect;
    //XML docs
    Document rewards_doc;
    /**
     * Written to the "onResumeResponse" preference on every showRewards call, and this class never
     * changes it from "cancel".
     */
    String result = "cancel";
    /**
     * Running tallies that displayReward only ever increases; nothing here resets them, so
     * displaying a list a second time would double every count.
     */
    int iTotalA = 0, iTotalADone = 0, iTotalPoints = 0, iTotalPointsDone = 0;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_screen_blood_and_snow);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        strCurrentVolumeTitle = settings.getString("currentVolumeTitle", "Current Volume");

        //Tally the rewards
        showRewards(true);
    }

    /**
     * When bFirstRun is false, only the full-screen setting and the "onResumeResponse" write
     * happen, and the tallies and text views are left as they are.
     */
    public void showRewards(boolean bFirstRun) {
        //Get Settings
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // With the default "wcv1", ReturnCurrentBook gives book 1, because "v1" (what remains
        // after the first two characters) does not parse as a number.
        strCurrentVolume = settings.getString("currentVolume", "wcv1");

        //Easy Settings
        boolean bFullScreenSetting = settings.getBoolean("bFullScreen", true);
        // Applied on every call, so a changed preference takes effect whenever showRewards runs
        // again.
        if (bFullScreenSetting) {
            setFullscreen(true);
        } else {
            setFullscreen(false);
        }

        // apply() commits to memory at once and writes to disk asynchronously.
        settings.edit().putString("onResumeResponse", result).apply();

        if (bFirstRun) {

            String strBookPlural = "";
            // ReturnCurrentBook is evaluated again in the else branch; it reads only
            // strCurrentVolume, so both calls give the same answer.
            if (ReturnCurrentBook() == 1) {
                displayReward(arrayBook1);
            } else if (ReturnCurrentBook() == 2) {
                displayReward(arrayBook2);
                strBookPlural = " in Book 2 (Clash of Faiths)";
            }

            TextView txtAchievementsRatio = (TextView) findViewById(R.id.achievement_ratio);
            txtAchievementsRatio.setText(iTotalADone + "/" + iTotalA + " Achievements Completed" + strBookPlural);

            TextView txtScore = (TextView) findViewById(R.id.txtTotalProfileScore);
            // Worked example: 30 of 120 points gives 0.25, times 100 is 25.0, rounded to 25 and
            // shown as " 30 / 120 (25%)". With no points at all, 0.0/0.0 is NaN and Math.round
            // returns 0, so the screen shows 0%.
            double fRatio = Math.round(((double) iTotalPointsDone / (double) iTotalPoints) * 100);
            txtScore.setText(" " + iTotalPointsDone + " / " + iTotalPoints + " (" + (int) fRatio + "%)");

            TextView txtLevel = (TextView) findViewById(R.id.level);
            txtLevel.setText(ReturnLevel());
        }
    }

    public String ReturnLevel() {
        // The totals must be filled by displayReward first. The branches are tested from the top,
        // so each lower bound is inclusive: 45 of 60 points is 0.75, which falls in the 0.7
        // branch.
        double fRatio = (double) iTotalPointsDone / (double) iTotalPoints;

        // Exact equality, reached only when every counted point is earned.
        if (fRatio == 1.0) {
            return "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
        } else if (fRatio >= 0.9) {
            return "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
        } else if (fRatio >= 0.8) {
            return "80% mark! This software is starting to get jeaaalous!";
        } else if (fRatio >= 0.7) {
            return "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
        } else if (fRatio >= 0.6) {
            return "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
        } else if (fRatio >= 0.5) {
            return "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
        } else if (fRatio >= 0.4) {
            return "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
        } else if (fRatio >= 0.3) {
            return "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
        } else if (fRatio >= 0.2) {
            return "Progress! Still, a toddler mashing buttons could do this much.";
        } else if (fRatio >= 0.1) {
            return "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
        } else if (fRatio >= 0.0) {
            return "You have returned! Well, let's see how you do on this one. So far, terrible.";
        }

        // Reached when the ratio is NaN, as when both totals are 0, because NaN fails every
        // comparison above; a negative ratio would also land here.
        return "Baby beginner.";
    }

    public int ReturnCurrentBook() {
        // Drops the first two characters, so the stored value must be at least two characters long
        // or substring throws.
        String strCurrentVolumeStripped = strCurrentVolume.substring(2);

        int iCurrentVolume = 0;
        try {
            // The empty catch leaves iCurrentVolume at 0 when the parse fails.
            iCurrentVolume = Integer.parseInt(strCurrentVolumeStripped);
        } catch (NumberFormatException e) {
        }

        // Because this first test takes everything up to 30, book 2 is returned only for 31 to 64;
        // any other value, including a failed parse, gives book 1.
        if (iCurrentVolume < 31) {
            return 1;
        } else if (iCurrentVolume >= 31 && iCurrentVolume <= 64) {
            return 2;
        }
        return 1;
    }

    /**
     * Hides the "<name>_top" container for each name. The layout must define that id; otherwise
     * getIdentifier returns 0, findViewById returns null and setVisibility throws.
     */
    public void visibilityGone(String[] rewards) {
        openXMLRewards();

        //Loop through this reward and pull from XML
        for (String rewardName : rewards) {
            RewardLookup(rewardName);

            //Hide the reward's container
            LinearLayout div = (LinearLayout) findViewById(this.getResources().getIdentifier(rewardName + "_top", "id", getPackageName()));
            div.setVisibility(View.GONE);
        }
    }

    /**
     * Each name in the list must be an element tag in the rewards XML and must have layout views
     * with the ids name_top, name_title, name_desc, name_points and the bare name; a missing id
     * gives a null view, and the first use of it throws.
     */
    public void displayReward(String[] rewards) {
        //Get Settings
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        // Reparses the asset on every call before the loop reads rewards_doc.
        openXMLRewards();

        //Loop through this reward and pull from XML
        for (String rewardName : rewards) {

            // Counted before the lookup, so the total includes every listed name whether or not it
            // is unlocked.
            iTotalA++;

            Log.e("Reward:", rewardName);
            // If no element matches the name, the rew_ fields keep the previous achievement's
            // values, except rew_hidden, which RewardLookup resets.
            RewardLookup(rewardName);

            //Make object visible and set data
            LinearLayout div = (LinearLayout) findViewById(this.getResources().getIdentifier(rewardName + "_top", "id", getPackageName()));

            Log.e("visibleNow", rewardName.toString());

            div.setVisibility(View.VISIBLE);

            TextView txtTitle = (TextView) findViewById(this.getResources().getIdentifier(rewardName + "_title", "id", getPackageName()));
            txtTitle.setText(rew_title);
            TextView txtDesc = (TextView) findViewById(this.getResources().getIdentifier(rewardName + "_desc", "id", getPackageName()));
            txtDesc.setText(rew_desc);
            TextView txtPoints = (TextView) findViewById(this.getResources().getIdentifier(rewardName + "_points", "id", getPackageName()));
            txtPoints.setText(rew_points + " Point(s), " + rew_coins + " Coin(s), and " + rew_luck + " Luck.");

            // rew_points must be a plain integer string; anything else throws
            // NumberFormatException, which ends the loop and leaves the tallies partial.
            iTotalPoints += Integer.parseInt(rew_points);

            //Display art
            ImageView image = (ImageView) findViewById(this.getResources().getIdentifier(rewardName, "id", getPackageName()));
            // An absent key reads as false, so an achievement with no stored preference shows as
            // locked.
            if (settings.getBoolean(rewardName, false)) {
                iTotalADone++;
                image.setImageResource(this.getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName()));
                // Only unlocked achievements add here, so iTotalPointsDone cannot exceed
                // iTotalPoints as long as point values are non-negative.
                iTotalPointsDone += Integer.parseInt(rew_points);
            } else {
                //Show crossed-out image for locked rewards
                image.setImageResource(this.getResources().getIdentifier("crossed_out", "drawable", getPackageName()));

                // Only the title and description are masked; the points line still shows the real
                // values.
                if (rew_hidden.equalsIgnoreCase("yes")) {
                    txtTitle.setText("Hidden Achievement!");
                    txtDesc.setText("Not telling. Unlock to find out. :)");
                }
            }
        }
    }

    /**
     * Not cancelable, so the dialog closes only through OK; the empty listener is enough because
     * AlertDialog dismisses itself after a button click.
     */
    public void SimpleAlertNotification(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.drawable.tiny_icon)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /**
     * The View parameter matches the signature Android requires of a layout onClick handler. The
     * sound is started before finish().
     */
    public void endActivity(View v) {
        //Footsteps
        StartSoundEffect("button");

        finish();
    }

    //RewardLookup
    public void RewardLookup(String rewardName) {
        // Reset here because ParseRewardsXML sets rew_hidden only when a hidden element exists;
        // without the reset, a "yes" from one achievement would mask the next.
        rew_hidden = "no";
        // getElementsByTagName searches the whole document, so every element with this tag
        // contributes in document order, and later matches overwrite earlier ones. This throws if
        // rewards_doc is still null after a failed parse.
        ParseRewardsXML(rewards_doc.getElementsByTagName(rewardName));
    }

    /**
     * Walks the nodes depth-first and copies the text of any element named title, desc, points,
     * coins, luck, art or hidden (case-insensitive) into the matching rew_ field. For example,
     * <first_death><points>5</points></first_death> sets rew_points to "5".
     */
    public void ParseRewardsXML(NodeList nodes) {
        if (nodes != null) {

            for (int h = 0; h < nodes.getLength(); h++) {
                Node theNode = nodes.item(h);
                // Text and other non-element nodes are skipped for matching but are still checked
                // for children below.
                if (theNode.getNodeType() == Node.ELEMENT_NODE) {

                    if (theNode.getNodeName().equalsIgnoreCase("title")) {
                        // getTextContent joins the text of all descendants, so any markup inside
                        // an element is flattened to plain text.
                        rew_title = theNode.getTextContent();
                    } else if (theNode.getNodeName().equalsIgnoreCase("desc")) {
                        rew_desc = theNode.getTextContent();
                    } else if (theNode.getNodeName().equalsIgnoreCase("points")) {
                        rew_points = theNode.getTextContent();
                    } else if (theNode.getNodeName().equalsIgnoreCase("coins")) {
                        rew_coins = theNode.getTextContent();
                    } else if (theNode.getNodeName().equalsIgnoreCase("luck")) {
                        rew_luck = theNode.getTextContent();
                    } else if (theNode.getNodeName().equalsIgnoreCase("art")) {
                        rew_art = theNode.getTextContent();
                    } else if (theNode.getNodeName().equalsIgnoreCase("hidden")) {
                        rew_hidden = theNode.getTextContent();
                    }
                }

                // Recursion reaches the detail tags under the reward element and anything nested
                // deeper, so a same-named tag further down overwrites the value found above it.
                if (theNode.hasChildNodes())
                    ParseRewardsXML(theNode.getChildNodes());
            }
        }
    }

    private void openXMLRewards() {
        DocumentBuilderFactory domFactory = null;
        DocumentBuilder dBuilder = null;
        InputStream inputStream = null;

        String fileName = REWARDS_XML_FILE_NAME;

        domFactory = DocumentBuilderFactory.newInstance();
        // Turns off DTD validation only; the file must still be well-formed XML.
        domFactory.setValidating(false);

        try {
            dBuilder = domFactory.newDocumentBuilder();
            inputStream = getApplicationContext().getAssets().open(fileName);
            // If any of the caught exceptions occurs, rewards_doc keeps its earlier value, which
            // is null on the first call.
            rewards_doc = dBuilder.parse(new InputSource(inputStream));
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the asset stream is released whether parsing succeeded or
            // threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void setFullscreen(boolean value) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        if (value) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            // ANDing with the complement clears only the full-screen bit and keeps the other
            // window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Writing the attributes back is what applies the changed flags to the window.
        getWindow().setAttributes(attrs);

    }

    //Sound (not for music)
    private void StartSoundEffect(String soundEffect) {
        // Any exception, including one from SoundEffects.play, is swallowed, so a sound failure
        // never stops the caller; endActivity still reaches finish().
        try {
            SharedPreferences settings;

            settings = getSharedPreferences(PREFS_NAME, 0);
            boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);
            // bVolumeOn defaults to true; when it is false, nothing is played.
            if (bVolumeOn) {
                //Get Audio
                int idAudio = R.raw.click_sound;

                //Select sound effect
                if (soundEffect.equalsIgnoreCase("button")) {
                    // A name not listed below keeps this default, so "button" and any unknown name
                    // both give click_sound.
                    idAudio = R.raw.click_sound;
                } else if (soundEffect.equalsIgnoreCase("achievement_small")) {
                    idAudio = R.raw.achievement_small;
                } else if (soundEffect.equalsIgnoreCase("achievement_large")) {
                    idAudio = R.raw.achievement_large;
                } else if (soundEffect.equalsIgnoreCase("coins")) {
                    idAudio = R.raw.coins;
                }

                SoundEffects.play(ProfileScreenBloodAndSnow.this, idAudio);
            }
        } catch (Exception e) {
        }
    }
}
