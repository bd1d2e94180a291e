package com.zalvero.medievalfantasy;

import android.content.SharedPreferences;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.util.HashMap;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reading screen for this series: renders sections from doc, applies stat attributes, grants
 * rewards from rewards_doc and persists progress in "MyPrefsFile".
 */
public class NobleMan extends AppCompatActivity  {

    int dSanity = 0; //Sanity 	Mental well-being.
    int dManna = 0; //Manna   Spiritual energy.
    int dGold = 0; //Gold 	Currency.
    int dInfection = 0; //Infection 	Danger of illness.
    int dPopularity = 0; //Popularity 	Social favour.
    int dCool = 0; //Cool 	Social favour.
    int dRatings = 0; //Ratings 	Social favour.
    int dBullets = 0; //Bullets 	Ammunition.
    int dHumanity = 0; //Humanity 	Willingness to be human.
    int dRage = 0; //Rage 	Need for violence and revenge.
    int dMoney = 0; //Money 	Currency.
    int dFuel = 0; //Fuel 	Energy net.
    int dPower = 0; //Power 	Energy consumed.
    int dHeroism = 0; //Heroism 	Full-bloodedness.
    int dMoxie = 0; //Moxie
    int dLife, dFavor, dMorale, dTroops, dLeadership;

    Document doc, rewards_doc;

    //volumes whose stats bar is hidden
    String[] arrayCutScenes = { "ch3", "ch5", "ch8", "ch14", "ch16", "ch18", "ch22", "ch24", "ch33", "ch35", "ch37", "ch43", "ch45", "ch49"};


    /**
     * True until the first section renders; RenderSection clears it.
     */
    boolean bBegin = true;
    /**
     * Suppresses checkpoint saving and rating prompts for one render.
     */
    boolean bCameFromDeath = false;

    int iReadCounter = 0;
    int iTotalReadCounter = 0;
    /**
     * Adjusted once per rendered section in RenderSection.
     */
    int iAdBank = 100;
    int iAdBankBasement = 1; //lowest value iAdBank is decremented to
    boolean showAdMobAds = false;
    boolean destroy_ads = true;
    boolean bShowAdPrompt;


    int iTotalPoints, iTotalPoints2;
    String strCurrentVolume, strNavOpen;
    float fontSize;

    //rewards
    String rew_title,  rew_desc,  rew_art;
    int rew_points,  rew_coins,  rew_luck,  rew_count;
    int iRewardModifier, iVolCost;
    String strStatGap;
    boolean firstOpening;



    /**
     * Records the purchase and makes this volume current before starting, so the saved volume
     * matches the one being played.
     */
    public void UnlockVolume(String strVolumeToUnlock) {

        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);

        sharedPref.edit().putBoolean("bPurchased_" + strVolumeToUnlock, true).apply();

        strCurrentVolume = strVolumeToUnlock;
        sharedPref.edit().putString("strCurrentVolumeNobleMan", strCurrentVolume).apply();

        StartGame();

    }

    /**
     * Marks the current volume as bought without restarting the game.
     */
    public void UnlockVolume() {
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);

        sharedPref.edit().putBoolean("bPurchased_" + strCurrentVolume, true).apply();

        SimpleToastMsg(ReturnTitleLookup(strCurrentVolume) + " Unlocked!");
    }


    /**
     * Increments and saves the per-reward counter on every call, then reports whether the
     * threshold in rew_count is met. With rew_count 3 and a stored 0, calls one and two store 1
     * and 2 and return false; call three stores 3 and returns true. The counter keeps rising, so
     * every later call also returns true.
     */
    public boolean CheckCountedReward(String strRewardVarName, int iCountCurrent) {
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);
        boolean bGotAward = false;

        iCountCurrent = iCountCurrent + 1;


        sharedPref.edit().putInt(strRewardVarName + "_noble_man_count", iCountCurrent).apply();

        if (rew_count > iCountCurrent) {
            bGotAward = false;
        } else {
            bGotAward = true;
        }

        return bGotAward;
    }


    public void UnlockReward(String strRewardCode) {
        //here we check to see if there is a reward available on this paragraph, and if so we display it.

        openXMLRewards(); //attempt to open rewards file

        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);
        NodeList eTarget = rewards_doc.getElementsByTagName(strRewardCode);

        rew_count = 0;

        if (eTarget.getLength() != 0) { //reward found!
            ParseRewardsXML(eTarget);

            if (rew_count > 0) {
                if (CheckCountedReward(strRewardCode, sharedPref.getInt(strRewardCode + "_noble_man_count", 0)) == false) {
                    return;
                }
            }

            ModifyReward();

            // Overrides ModifyReward, so the doubled coin rate never applies while bShowAdPrompt
            // is set. Only coins are multiplied; points are always granted as parsed.
            if (bShowAdPrompt) {
                iRewardModifier = 1;
            }


            EditPoints(rew_points, true);
            EditCoins(rew_coins * iRewardModifier, true);

            // More than four points selects the large sound effect.
            if (rew_points > 4) {
                StartSoundEffect("achievement_large");
            } else {
                StartSoundEffect("achievement_small");
            }

            // Stored under the bare reward code as well as the counter key.
            sharedPref.edit().putBoolean(strRewardCode, true).apply();
            ShowReward();

        }

    }

    public void CheckUberRank() {
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);
        int iBook = ReturnCurrentBook();
        int iChecker = 0;
        int iMainPoints = sharedPref.getInt("points", 0);
        int iTrueTotal = iTotalPoints;
        int iLastPercent = sharedPref.getInt("lastPercent", 0);


        if (iBook == 2) {
            iMainPoints = sharedPref.getInt("points2", 0);
            iTrueTotal = iTotalPoints2;
            iLastPercent = sharedPref.getInt("lastPercent2", 0);
        }

        // The cast forces floating-point division. For example, 45 of 120 points gives 37.5, which
        // rounds to 38. A message appears only when the percent bucket differs from the last one
        // saved for this book.
        double douSpot = (iMainPoints / (double) iTrueTotal) * 100;
        iChecker = (int) (double) Math.round(douSpot);

        if (ReturnPercentLevel(iLastPercent) != ReturnPercentLevel(iChecker)) {
            String strMsg = "You have achieved: " + iChecker + "% of the points possible.";
            strMsg = strMsg + "\n\nFeedback so far: " + ReturnLevel(iMainPoints, iTrueTotal);

            OpenMsg("Nice work!", strMsg, rew_art + "_icon");

            // ReturnCurrentBook only returns 1 or 2, so one of these keys is always updated.
            if (iBook == 1) {
                sharedPref.edit().putInt("lastPercent", iChecker).apply();
            } else if (iBook == 2) {
                sharedPref.edit().putInt("lastPercent2", iChecker).apply();
            }

        }


    }

    public void CheckVolumePurchase(String strVolumeToDL) {
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);

        // Either stored flag opens any volume without the unlock prompt. The stored destroy_ads
        // flag is read here, not the field of the same name.
        if (sharedPref.getBoolean("premium", false) || sharedPref.getBoolean("destroy_ads", false)) { //premium unlocks all volumes
            strCurrentVolume = strVolumeToDL;
            sharedPref.edit().putString("strCurrentVolumeNobleMan", strCurrentVolume).apply();
            StartGame();
        } else {
            PromptToUnlockVolume(strVolumeToDL);
        }

    }


    public int ReturnCurrentBook() {
        String strTemp;

        // Drops the first two characters and parses the rest: "ch12" gives 12 and book 1, "ch55"
        // gives book 2, "ch70" falls back to book 1. A name like "wcv2" leaves "v2", which fails
        // to parse and also yields book 1. The volume name must have at least two characters or
        // substring throws.
        strTemp = strCurrentVolume.substring(2);
        int iThisVol = 0;

        try {
            iThisVol = Integer.parseInt(strTemp);
        } catch (NumberFormatException e) {
            return 1; //book 1 if can't parse correctly
        }

        if (iThisVol <= 49) {
            return 1;
        } else if (iThisVol >= 50 && iThisVol <= 64) {
            return 2;
        } else {
            return 1; //if can't figure out every other option, just display as if in book 1 set by default.
        }

    }

    public String ReturnLevel(int iPoints, int iTotal) {
        double fltDeserved = 0.0;
        String strMessage = "";

        // Double division does not throw on a zero total. Zero over zero is NaN, which fails every
        // comparison below and ends at the last branch. The branches run from high to low, so the
        // first threshold met wins, and only an exact 1.0 counts as perfect.
        fltDeserved = (double) iPoints / iTotal;

        if (fltDeserved == 1.0) {
            strMessage = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
        } else if (fltDeserved >= 0.9) {
            strMessage = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
        } else if (fltDeserved >= 0.8) {
            strMessage = "80% mark! This software is starting to get jeaaalous!";
        } else if (fltDeserved >= 0.7) {
            strMessage = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
        } else if (fltDeserved >= 0.6) {
            strMessage = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
        } else if (fltDeserved >= 0.5) {
            strMessage = "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quant.";
        } else if (fltDeserved >= 0.4) {
            strMessage = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
        } else if (fltDeserved >= 0.3) {
            strMessage = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
        } else if (fltDeserved >= 0.2) {
            strMessage = "Progress! Still, a toddler mashing buttons could do this much.";
        } else if (fltDeserved >= 0.1) {
            strMessage = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
        } else if (fltDeserved >= 0) {
            strMessage = "You have returned! Well, let's see how you do on this one. So far, terrible.";
        } else {
            strMessage = "Baby beginner.";
        }


        return strMessage;
    }

    public void ModifyReward() {
        // The destroy_ads field doubles coin rewards; every other case uses a factor of 1.
        if (destroy_ads) {
            iRewardModifier = 2;
        } else if (!showAdMobAds) {
            iRewardModifier = 1;
        } else {
            iRewardModifier = 1;
        }
    }

    /**
     * Walks the whole subtree depth-first and matches tag names without regard to case. If a tag
     * occurs more than once, the last one visited wins. A non-numeric points, coins, luck or count
     * value throws NumberFormatException.
     */
    public void ParseRewardsXML(NodeList eNodes) {
        if (eNodes != null) {
            NodeList child;

            for (int i = 0; i < eNodes.getLength(); i++) {
                final Node node = eNodes.item(i);


                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    if (node.getNodeName().equalsIgnoreCase("title")) {
                        rew_title = node.getTextContent();
                    } else if (node.getNodeName().equalsIgnoreCase("desc")) {
                        rew_desc = node.getTextContent();
                    } else if (node.getNodeName().equalsIgnoreCase("points")) {
                        rew_points = Integer.parseInt(node.getTextContent());
                    } else if (node.getNodeName().equalsIgnoreCase("coins")) {
                        rew_coins = Integer.parseInt(node.getTextContent());
                    } else if (node.getNodeName().equalsIgnoreCase("luck")) {
                        rew_luck = Integer.parseInt(node.getTextContent());
                    } else if (node.getNodeName().equalsIgnoreCase("art")) {
                        rew_art = node.getTextContent();
                    } else if (node.getNodeName().equalsIgnoreCase("count")) {
                        rew_count = Integer.parseInt(node.getTextContent());
                    }


                }

                if (node.hasChildNodes()) {
                    child = node.getChildNodes();
                    ParseRewardsXML(child);
                }
            }
        }

    }

    /**
     * Same recursive walk as ParseRewardsXML, keeping only the last cost tag found.
     */
    public void ParseVolumeInfoXML(NodeList eNodes) {
        if (eNodes != null) {
            NodeList child;

            for (int i = 0; i < eNodes.getLength(); i++) {
                final Node node = eNodes.item(i);


                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    if (node.getNodeName().equalsIgnoreCase("cost")) {
                        iVolCost = Integer.parseInt(node.getTextContent());
                    }

                }

                if (node.hasChildNodes()) {
                    child = node.getChildNodes();
                    ParseVolumeInfoXML(child);
                }
            }
        }

    }

    private void RenderSection(String Pparagraph) {


        strNavOpen = "reading"; //tell app to forget the menu.

        //get p tag
        NodeList eTarget = doc.getElementsByTagName(Pparagraph);

        // Only the first element with this tag name is rendered. It is null when the tag is
        // absent, which the check below handles.
        Element eElem = (Element) eTarget.item(0); //get the paragraph needed

        if (eElem == null) {
            SimpleToastMsg("Whoops, the " + Pparagraph + " section " + strCurrentVolume + " didn't render. Please try again.");
            return;
        }

        // Instructions appear once per activity instance, on the first section that renders
        // successfully.
        if (firstOpening) {
            OpenMsg("instructions");

            if ("wcv2".equals(strCurrentVolume)) {
                SimpleAlertNotification("You want to start with a sequel?", "We recommend you start with volume 1 of this series, but maybe you've played it already? To select another book, press the back button of your phone or tap the screen for the menu.", "tiny_icon");
            }

            firstOpening = false;
        }

        CheckForBoosterNotification();


        HashMap<String, Object> member = new HashMap<String, Object>();

        member.put(strCurrentVolume, Pparagraph);


        //start checking stats
        LinearLayout lMain = (LinearLayout) findViewById(R.id.txtChange);
        // Both containers are cleared before status lines and section text are added, so nothing
        // from the previous section remains.
        lMain.removeAllViews();

        LinearLayout layStory = (LinearLayout) findViewById(R.id.layStoryContent);
        layStory.removeAllViews();


        NamedNodeMap attrs = eElem.getAttributes();

        final int numAttrs = attrs.getLength();

        //check checkpoint
        for (int i = 0; i < numAttrs; i++) {
            Attr attr = (Attr) attrs.item(i);

            String attrName = attr.getNodeName();

            if (attrName.equalsIgnoreCase("checkPoint")) {
                if (bCameFromDeath == false) {
                    DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
                    saveGame(Pparagraph, "CP");

                    if (RatingsHaveBeenShown() == false) {
                        PromptForRating();
                    }

                }
            } else if (attrName.equalsIgnoreCase("RatingPrompt")) {
                if (bCameFromDeath == false) {
                    if (RatingsHaveBeenShown() == false) {
                        PromptForRating();
                    }

                }
            } else if (attrName.equalsIgnoreCase("prepAd")) {
                //nothing to do here.
            } else if (attrName.equalsIgnoreCase("hideStats")) {
                //no need to do anything.
            }


        }

        boolean bStatChange = false;

        // The first render after launch skips stat and reward attributes, so a restored section
        // does not reapply its stat changes.
        if (bBegin == false) {
            //load stats

            for (int i = 0; i < numAttrs; i++) {
                Attr attr = (Attr) attrs.item(i);

                String attrName = attr.getNodeName();
                String attrValue = attr.getNodeValue();

                if (attrName.equalsIgnoreCase("reward")) { //check if active prompt for reward
                    CheckReward(attrValue);
                } else if (attrName.equalsIgnoreCase("hideStats")) {
                    //not a stat
                } else { //process stats
                    UpdateStat(attrName, attrValue);
                }
                // Set for every attribute, including reward and hideStats, so any attributed
                // section counts as a stat change and suppresses the tip below.
                bStatChange = true; //an attribute has been processed
            }

            // Runs only after all stat attributes have been applied.
            CopyCurrentChoiceToLastChoice();
        } else {
            bBegin = false;
        }

        ChangeStatDisplay();


        // Saved after stats are applied and displayed, so the save reflects this section's
        // changes. A checkpoint save above happens before them.
        saveGame(Pparagraph, "");


        printSectionContent(eTarget, Pparagraph);

        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);
        boolean bShowMenuNotifcation = sharedPref.getBoolean("notify_menu", true);
        // Shown at most once, after more than ten sections, and only on a section without
        // attributes; the flag is cleared right after.
        if (bShowMenuNotifcation == true && iTotalReadCounter > 10 && bStatChange == false) {
            Toast toast = Toast.makeText(getApplicationContext(), "Tip: Tap screen to hide/show menu.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
            sharedPref.edit().putBoolean("notify_menu", false).apply();
        }

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);

        CheckConnectionAndTakeAction();

        iReadCounter = iReadCounter + 1;
        iTotalReadCounter = iTotalReadCounter + 1;

        // The bank grows by one per section while either ad flag is set; otherwise it shrinks by
        // one but never below iAdBankBasement.
        if (showAdMobAds || destroy_ads) {
            iAdBank++;
        } else if (iAdBank > iAdBankBasement) {
            iAdBank--;
        }


        //if the current volume is a cut scene, hide the status bar.
        for (String strVol : arrayCutScenes) {
            if (strCurrentVolume.equalsIgnoreCase(strVol)) {
                layStory = (LinearLayout) findViewById(R.id.layStats);
                layStory.setVisibility(View.GONE);
            }
        }


        // Cleared only after a successful render; the early return above leaves it set.
        bCameFromDeath = false; //reset once the section has rendered

    }

    private void DisplayStatusUpdate(String strTxtUpdate, String strTxtType) {
        LinearLayout lMain = (LinearLayout) findViewById(R.id.txtChange);
        String strDisplay = strTxtUpdate;

        TextView t = new TextView(this);

        String strcolor = "";

        // Any type other than "negative" shows green, including "checkpoint".
        if (strTxtType.equalsIgnoreCase("positive")) {
            strcolor = "green";
        } else if (strTxtType.equalsIgnoreCase("negative")) {
            strcolor = "red";
        } else {
            strcolor = "green";
        }

        // The text is wrapped in a font tag and parsed as HTML, so markup inside strTxtUpdate is
        // interpreted rather than shown.
        strDisplay = "<font  color=\"" + strcolor + "\">" + strDisplay + "</font>";


        // Status lines are drawn four units smaller than the story text.
        t.setTextSize(fontSize - 4);
        t.setText(Html.fromHtml(strDisplay));
        lMain.addView(t);


    }

    private void ChangeStatDisplay() {


        // Each label is followed by strStatGap. The dManna field is labelled "Mana" on screen.
        TextView tStatMorale = (TextView) findViewById(R.id.life_stat);
        String strStatMorale = "Life: " + dLife + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.sanity_stat);
        strStatMorale = "Sanity: " + dSanity + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.manna_stat);
        strStatMorale = "Mana: " + dManna + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.morale_stat);
        strStatMorale = "Morale: " + dMorale + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.favor_stat);
        strStatMorale = "Favor: " + dFavor + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.troops_stat);
        strStatMorale = "Troop Strength: " + dTroops + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.leadership_stat);
        strStatMorale = "Leadership: " + dLeadership + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.gold_stat);
        strStatMorale = "Gold: " + dGold + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.infection_stat);
        strStatMorale = "Infect: " + dInfection + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.popularity_stat);
        strStatMorale = "Pop: " + dPopularity + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.cool_stat);
        strStatMorale = "Cool: " + dCool + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.ratings_stat);
        strStatMorale = "Ratings: " + dRatings + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.bullets_stat);
        strStatMorale = "Ammo: " + dBullets + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.humanity_stat);
        strStatMorale = "Humanity: " + dHumanity + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.rage_stat);
        strStatMorale = "Rage: " + dRage + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.money_stat);
        strStatMorale = "Money: " + dMoney + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.fuel_stat);
        strStatMorale = "Fuel: " + dFuel + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.power_stat);
        strStatMorale = "Power: " + dPower + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.heroism_stat);
        strStatMorale = "Heroism: " + dHeroism + strStatGap;
        tStatMorale.setText(strStatMorale);

        tStatMorale = (TextView) findViewById(R.id.moxie_stat);
        strStatMorale = "Moxie: " + dMoxie + strStatGap;
        tStatMorale.setText(strStatMorale);

    }
}
