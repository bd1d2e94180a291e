package com.zalvero.medievalfantasy;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class NobleMan extends AppCompatActivity {

    /**
     * This must be set before ShowDeathScene runs, because calling equalsIgnoreCase on a null
     * reference throws. It is matched case-insensitively against "ch1" to "ch65", so "CH7" counts
     * as chapter 7.
     */
    String strCurrentVolume;

    /**
     * One in-memory death counter per chapter, "ch1" through "ch65". ShowDeathScene increments the
     * matching field and writes it under "dDeaths_NobleMan_chN", so the stored value is always
     * this field's current value plus one.
     */
    int dDeaths_ch1 = 0;
    int dDeaths_ch2 = 0;
    int dDeaths_ch3 = 0;
    int dDeaths_ch4 = 0;
    int dDeaths_ch5 = 0;
    int dDeaths_ch6 = 0;
    int dDeaths_ch7 = 0;
    int dDeaths_ch8 = 0;
    int dDeaths_ch9 = 0;
    int dDeaths_ch10 = 0;
    int dDeaths_ch11 = 0;
    int dDeaths_ch12 = 0;
    int dDeaths_ch13 = 0;
    int dDeaths_ch14 = 0;
    int dDeaths_ch15 = 0;
    int dDeaths_ch16 = 0;
    int dDeaths_ch17 = 0;
    int dDeaths_ch18 = 0;
    int dDeaths_ch19 = 0;

    int dDeaths_ch20 = 0;
    int dDeaths_ch21 = 0;
    int dDeaths_ch22 = 0;
    int dDeaths_ch23 = 0;
    int dDeaths_ch24 = 0;
    int dDeaths_ch25 = 0;
    int dDeaths_ch26 = 0;
    int dDeaths_ch27 = 0;
    int dDeaths_ch28 = 0;
    int dDeaths_ch29 = 0;
    int dDeaths_ch30 = 0;
    int dDeaths_ch31 = 0;
    int dDeaths_ch32 = 0;
    int dDeaths_ch33 = 0;
    int dDeaths_ch34 = 0;
    int dDeaths_ch35 = 0;
    int dDeaths_ch36 = 0;
    int dDeaths_ch37 = 0;
    int dDeaths_ch38 = 0;
    int dDeaths_ch39 = 0;

    int dDeaths_ch40 = 0;
    int dDeaths_ch41 = 0;
    int dDeaths_ch42 = 0;
    int dDeaths_ch43 = 0;
    int dDeaths_ch44 = 0;
    int dDeaths_ch45 = 0;
    int dDeaths_ch46 = 0;
    int dDeaths_ch47 = 0;
    int dDeaths_ch48 = 0;
    int dDeaths_ch49 = 0;

    int dDeaths_ch50 = 0;
    int dDeaths_ch51 = 0;
    int dDeaths_ch52 = 0;
    int dDeaths_ch53 = 0;
    int dDeaths_ch54 = 0;
    int dDeaths_ch55 = 0;
    int dDeaths_ch56 = 0;
    int dDeaths_ch57 = 0;
    int dDeaths_ch58 = 0;
    int dDeaths_ch59 = 0;

    int dDeaths_ch60 = 0;
    int dDeaths_ch61 = 0;
    int dDeaths_ch62 = 0;
    int dDeaths_ch63 = 0;
    int dDeaths_ch64 = 0;
    int dDeaths_ch65 = 0;

    /**
     * The Continue button on a death screen counts as a choice for this counter.
     */
    int iChoicesSinceBack = 0;

    float fontSize;

    // Formatting
    String buttonFontColor;
    /**
     * This is converted through ReturnDP and used as the bottom margin of the Continue button.
     */
    int buttonBottomSpace;

    /**
     * This is compared against each choice's "favorReq" attribute in getChoiceButtonDisabled.
     */
    int dFavor;

    /**
     * Records a death for the current chapter and writes the death text for strDeathType. Unless
     * the type suppresses them, it adds the skulls image, then a Continue button that leads to the
     * start-over screen. It also offers the "first_death" reward.
     */
    private void ShowDeathScene(String strDeathType) {

        String strDeathDesc = "";
        boolean bShowSkulls = true;

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // Only values "ch1" to "ch65" update a counter. Any other volume falls through every
        // branch, so no count is changed or saved, but the death screen is still built.
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            dDeaths_ch1 ++;
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A later read in this process sees the new count even before the write
            // finishes.
            prefs.edit().putInt("dDeaths_NobleMan_ch1", dDeaths_ch1).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            dDeaths_ch2 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch2", dDeaths_ch2).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            dDeaths_ch3 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch3", dDeaths_ch3).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            dDeaths_ch4 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch4", dDeaths_ch4).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
            dDeaths_ch5 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch5", dDeaths_ch5).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch6")) {
            dDeaths_ch6 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch6", dDeaths_ch6).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch7")) {
            dDeaths_ch7 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch7", dDeaths_ch7).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch8")) {
            dDeaths_ch8 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch8", dDeaths_ch8).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch9")) {
            dDeaths_ch9 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch9", dDeaths_ch9).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch10")) {
            dDeaths_ch10 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch10", dDeaths_ch10).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch11")) {
            dDeaths_ch11 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch11", dDeaths_ch11).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch12")) {
            dDeaths_ch12 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch12", dDeaths_ch12).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch13")) {
            dDeaths_ch13 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch13", dDeaths_ch13).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch14")) {
            dDeaths_ch14 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch14", dDeaths_ch14).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch15")) {
            dDeaths_ch15 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch15", dDeaths_ch15).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch16")) {
            dDeaths_ch16 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch16", dDeaths_ch16).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch17")) {
            dDeaths_ch17 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch17", dDeaths_ch17).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch18")) {
            dDeaths_ch18 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch18", dDeaths_ch18).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch19")) {
            dDeaths_ch19 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch19", dDeaths_ch19).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch20")) {
            dDeaths_ch20 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch20", dDeaths_ch20).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch21")) {
            dDeaths_ch21 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch21", dDeaths_ch21).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch22")) {
            dDeaths_ch22 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch22", dDeaths_ch22).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch23")) {
            dDeaths_ch23 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch23", dDeaths_ch23).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch24")) {
            dDeaths_ch24 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch24", dDeaths_ch24).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch25")) {
            dDeaths_ch25 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch25", dDeaths_ch25).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch26")) {
            dDeaths_ch26 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch26", dDeaths_ch26).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch27")) {
            dDeaths_ch27 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch27", dDeaths_ch27).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch28")) {
            dDeaths_ch28 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch28", dDeaths_ch28).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch29")) {
            dDeaths_ch29 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch29", dDeaths_ch29).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch30")) {
            dDeaths_ch30 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch30", dDeaths_ch30).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch31")) {
            dDeaths_ch31 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch32")) {
            dDeaths_ch32 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch32", dDeaths_ch32).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch33")) {
            dDeaths_ch33 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch33", dDeaths_ch33).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch34")) {
            dDeaths_ch34 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch34", dDeaths_ch34).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch35")) {
            dDeaths_ch35 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch35", dDeaths_ch35).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch36")) {
            dDeaths_ch36 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch36", dDeaths_ch36).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch37")) {
            dDeaths_ch37 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch37", dDeaths_ch37).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch38")) {
            dDeaths_ch38 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch38", dDeaths_ch38).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch39")) {
            dDeaths_ch39 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch39", dDeaths_ch39).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch40")) {
            dDeaths_ch40 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch40", dDeaths_ch40).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch41")) {
            dDeaths_ch41 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch41", dDeaths_ch41).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch42")) {
            dDeaths_ch42 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch42", dDeaths_ch42).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch43")) {
            dDeaths_ch43 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch43", dDeaths_ch43).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch44")) {
            dDeaths_ch44 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch44", dDeaths_ch44).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch45")) {
            dDeaths_ch45 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch45", dDeaths_ch45).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch46")) {
            dDeaths_ch46 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch46", dDeaths_ch46).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch47")) {
            dDeaths_ch47 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch47", dDeaths_ch47).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch48")) {
            dDeaths_ch48 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch48", dDeaths_ch48).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch49")) {
            dDeaths_ch49 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch49", dDeaths_ch49).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch50")) {
            dDeaths_ch50 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch50", dDeaths_ch50).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch51")) {
            dDeaths_ch51 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch51", dDeaths_ch51).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch52")) {
            dDeaths_ch52 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch52", dDeaths_ch52).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch53")) {
            dDeaths_ch53 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch53", dDeaths_ch53).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch54")) {
            dDeaths_ch54 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch54", dDeaths_ch54).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch55")) {
            dDeaths_ch55 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch55", dDeaths_ch55).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch56")) {
            dDeaths_ch56 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch56", dDeaths_ch56).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch57")) {
            dDeaths_ch57 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch57", dDeaths_ch57).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch58")) {
            dDeaths_ch58 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch58", dDeaths_ch58).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch59")) {
            dDeaths_ch59 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch59", dDeaths_ch59).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch60")) {
            dDeaths_ch60 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch60", dDeaths_ch60).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch61")) {
            dDeaths_ch61 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch61", dDeaths_ch61).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch62")) {
            dDeaths_ch62 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch62", dDeaths_ch62).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch63")) {
            dDeaths_ch63 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch63", dDeaths_ch63).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch64")) {
            dDeaths_ch64 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch64", dDeaths_ch64).apply();
        } else if (strCurrentVolume.equalsIgnoreCase("ch65")) {
            dDeaths_ch65 ++;
            prefs.edit().putInt("dDeaths_NobleMan_ch65", dDeaths_ch65).apply();
        }

        // A type that matches no branch leaves the description empty and the skulls shown.
        if (strDeathType == "manaDeath") {
            strDeathDesc = "Alas, your magical power is gone and you are no longer able to persist outside your native body. " +
                    "You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        } else if (strDeathType == "humanityDeath") {
            strDeathDesc = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        } else if (strDeathType == "moraleDeath") {
            strDeathDesc = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        } else if (strDeathType == "domination") {
            strDeathDesc = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        } else if (strDeathType == "infection") {
            strDeathDesc = "You collapse to the ground and your body begins to convulse. " +
                    "The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        } else if (strDeathType == "fuelDeath") {
            strDeathDesc = "You have run out of fuel. You're as good as dead in deep space.";
        } else if (strDeathType == "startOver") {
            // Starting over shows no text and no skulls, so only the line break and the Continue
            // button appear.
            strDeathDesc = "";
            bShowSkulls = false;
        } else if (strDeathType == "lifeZero") {
            strDeathDesc = "Alas, you finally succumb to your wounds and collapse.";
        } else if (strDeathType == "niceDeath") {
            strDeathDesc = "You ran out of life. Time to start over.";
            bShowSkulls = false;
        } else if (strDeathType == "troopsDeath") {
            strDeathDesc = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        } else if (strDeathType == "rageDeath") {
            strDeathDesc = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
            bShowSkulls = false;
        } else if (strDeathType == "insanity") {
            strDeathDesc = "You feel your mind slipping away. A fate worse than death.";
            bShowSkulls = false;
        } else if (strDeathType == "moneyDeath") {
            strDeathDesc = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
            bShowSkulls = false;
        }

        LinearLayout layout = findViewById(R.id.layStoryContent);

        // The description is written even when empty, so a "<br/>" always comes before the image
        // or button.
        WriteText(strDeathDesc.concat("<br/>"), layout, fontSize);

        // Skulls are shown for every type except startOver, niceDeath, rageDeath, insanity and
        // moneyDeath.
        if (bShowSkulls) {
            layout.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
            // Add some padding.
            WriteText(" ", layout, fontSize);
        }

        LinearLayout.LayoutParams buttonParamsBack = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout. LayoutParams.WRAP_CONTENT);
        buttonParamsBack.setMargins(-5, 0, 0, ReturnDP(buttonBottomSpace));

        Button continueButton = new Button(this);
        continueButton.setLayoutParams(buttonParamsBack);
        continueButton.setText("Continue");
        continueButton.setBackgroundColor(Color.DKGRAY);
        // buttonFontColor must be a string that Color.parseColor accepts, such as "#FFFFFF".
        // Otherwise this line throws before the button is added.
        continueButton.setTextColor(Color.parseColor(buttonFontColor));
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSoundEffect("button");

                // This is incremented before leaving for the start-over screen, so the death's
                // Continue is counted like any other choice.
                iChoicesSinceBack ++;

                OpenStartOverScreen();
            }
        });

        // Add the recently created button to the main layout.
        layout.addView(continueButton);

        // Make sure it's at the top of the screen.
        ScrollView strScrollView = findViewById(R.id.scrollView1);
        strScrollView.scrollTo(0, 0);

        // This runs on every death. CheckReward only calls UnlockReward while the "first_death"
        // flag in preferences is still false.
        CheckReward("first_death");

    }

    /**
     * Returns false as soon as any attribute named "favorReq" (case-insensitive) holds a number
     * greater than dFavor. It returns true when there is no such attribute or every one is at or
     * below dFavor. For example, with dFavor 3, favorReq "5" gives false and favorReq "3" gives
     * true.
     */
    private boolean getChoiceButtonDisabled(Element chosenButton) {

        boolean bDisableChoiceButton = true;

        if (chosenButton.hasAttributes()) {
            NamedNodeMap nodeMap = chosenButton.getAttributes();

            for (int x = 0; x < nodeMap.getLength(); x++) {
                if (nodeMap.item(x).getNodeName().equalsIgnoreCase("favorReq")) {
                    // parseInt throws NumberFormatException if the attribute is not a plain
                    // integer, such as "" or "high". That exception escapes this method.
                    if (Integer.parseInt(nodeMap.item(x).getNodeValue())  > dFavor) {
                        bDisableChoiceButton = false;
                        break;
                    }
                }
            }
        }
        return bDisableChoiceButton;
    }

    /**
     * Returns whether the rating prompt has already been shown.
     */
    private boolean RatingsHaveBeenShown() {
        // Call this method to see if the player has been asked to rate the app.
        boolean bRatingsShown = true;

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The flag is stored as a string, not a boolean. A missing key reads as "false". Any
        // stored value other than "false" (ignoring case) counts as shown.
        String strShown = prefs.getString("shown", "false");
        if (strShown.equalsIgnoreCase("false")) {
            bRatingsShown = false;
        }

        return bRatingsShown;
    }

    private void SetRatingShown() {
        // Call this method to set the app as having been rated, so rating dialogue boxes no longer appear.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
        // This must stay a string write, because RatingsHaveBeenShown reads the key with
        // getString. A boolean stored under "shown" would make that read throw ClassCastException.
        editor.putString("shown", "true").apply();
    }

    /**
     * Unlocks the named reward unless the preferences already hold true for that name. The reward
     * name is used directly as a boolean key in "MyPrefsFile", which also holds "shown" and the
     * "dDeaths_NobleMan_chN" integers. A name that matches one of those keys would make getBoolean
     * throw ClassCastException.
     */
    public void CheckReward(String strAchName) {

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // When no key exists for the name, the value defaults to false, so a new reward name is
        // always passed to UnlockReward.
        boolean bAchUnlocked = prefs.getBoolean(strAchName, false);

        if (!bAchUnlocked) {
            // Give The Player The Achievement.
            UnlockReward(strAchName);
        }
    }
}
