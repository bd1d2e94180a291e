package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NobleMan extends AppCompatActivity {

    //bookmark data
    String strBookmark = "firstChoice";

    //death data
    int dLife;
    int dTroops;

    //choices made since the last step back
    int iChoicesSinceBack = 0;

    //row size
    float fontSize;

    //story text waiting to be written out
    String currentText;

    /**
     * Set to true on a section's second choice and never cleared in this class.
     */
    boolean bHasMultipleChoices;

    /**
     * Must parse with Color.parseColor (for example "#FFFFFF"), or button creation throws
     * IllegalArgumentException.
     */
    String buttonFontColor;
    /**
     * In dp; ReturnDP converts it to pixels for button bottom margins.
     */
    int buttonBottomSpace;
    String strCurrentVolume;

    public String ReturnTitleLookup(String strBook) {
        String strTitle = null;

        // The match ignores case and every check runs without an else, so the last match wins.
        // Note that ch49 maps to "Epilogue".
        if (strBook.equalsIgnoreCase("ch1")) {
            strTitle = "Chapter 1";
        }
        if (strBook.equalsIgnoreCase("ch2")) {
            strTitle = "Chapter 2";
        }
        if (strBook.equalsIgnoreCase("ch3")) {
            strTitle = "Chapter 3";
        }
        if (strBook.equalsIgnoreCase("ch4")) {
            strTitle = "Chapter 4";
        }
        if (strBook.equalsIgnoreCase("ch5")) {
            strTitle = "Chapter 5";
        }
        if (strBook.equalsIgnoreCase("ch6")) {
            strTitle = "Chapter 6";
        }
        if (strBook.equalsIgnoreCase("ch7")) {
            strTitle = "Chapter 7";
        }
        if (strBook.equalsIgnoreCase("ch8")) {
            strTitle = "Chapter 8";
        }
        if (strBook.equalsIgnoreCase("ch9")) {
            strTitle = "Chapter 9";
        }
        if (strBook.equalsIgnoreCase("ch10")) {
            strTitle = "Chapter 10";
        }
        if (strBook.equalsIgnoreCase("ch11")) {
            strTitle = "Chapter 11";
        }
        if (strBook.equalsIgnoreCase("ch12")) {
            strTitle = "Chapter 12";
        }
        if (strBook.equalsIgnoreCase("ch13")) {
            strTitle = "Chapter 13";
        }
        if (strBook.equalsIgnoreCase("ch14")) {
            strTitle = "Chapter 14";
        }
        if (strBook.equalsIgnoreCase("ch15")) {
            strTitle = "Chapter 15";
        }
        if (strBook.equalsIgnoreCase("ch16")) {
            strTitle = "Chapter 16";
        }
        if (strBook.equalsIgnoreCase("ch17")) {
            strTitle = "Chapter 17";
        }
        if (strBook.equalsIgnoreCase("ch18")) {
            strTitle = "Chapter 18";
        }
        if (strBook.equalsIgnoreCase("ch19")) {
            strTitle = "Chapter 19";
        }
        if (strBook.equalsIgnoreCase("ch20")) {
            strTitle = "Chapter 20";
        }
        if (strBook.equalsIgnoreCase("ch21")) {
            strTitle = "Chapter 21";
        }
        if (strBook.equalsIgnoreCase("ch22")) {
            strTitle = "Chapter 22";
        }
        if (strBook.equalsIgnoreCase("ch23")) {
            strTitle = "Chapter 23";
        }
        if (strBook.equalsIgnoreCase("ch24")) {
            strTitle = "Chapter 24";
        }
        if (strBook.equalsIgnoreCase("ch25")) {
            strTitle = "Chapter 25";
        }
        if (strBook.equalsIgnoreCase("ch26")) {
            strTitle = "Chapter 26";
        }
        if (strBook.equalsIgnoreCase("ch27")) {
            strTitle = "Chapter 27";
        }
        if (strBook.equalsIgnoreCase("ch28")) {
            strTitle = "Chapter 28";
        }
        if (strBook.equalsIgnoreCase("ch29")) {
            strTitle = "Chapter 29";
        }
        if (strBook.equalsIgnoreCase("ch30")) {
            strTitle = "Chapter 30";
        }
        if (strBook.equalsIgnoreCase("ch31")) {
            strTitle = "Chapter 31";
        }
        if (strBook.equalsIgnoreCase("ch32")) {
            strTitle = "Chapter 32";
        }
        if (strBook.equalsIgnoreCase("ch33")) {
            strTitle = "Chapter 33";
        }
        if (strBook.equalsIgnoreCase("ch34")) {
            strTitle = "Chapter 34";
        }
        if (strBook.equalsIgnoreCase("ch35")) {
            strTitle = "Chapter 35";
        }
        if (strBook.equalsIgnoreCase("ch36")) {
            strTitle = "Chapter 36";
        }
        if (strBook.equalsIgnoreCase("ch37")) {
            strTitle = "Chapter 37";
        }
        if (strBook.equalsIgnoreCase("ch38")) {
            strTitle = "Chapter 38";
        }
        if (strBook.equalsIgnoreCase("ch39")) {
            strTitle = "Chapter 39";
        }
        if (strBook.equalsIgnoreCase("ch40")) {
            strTitle = "Chapter 40";
        }
        if (strBook.equalsIgnoreCase("ch41")) {
            strTitle = "Chapter 41";
        }
        if (strBook.equalsIgnoreCase("ch42")) {
            strTitle = "Chapter 42";
        }
        if (strBook.equalsIgnoreCase("ch43")) {
            strTitle = "Chapter 43";
        }
        if (strBook.equalsIgnoreCase("ch44")) {
            strTitle = "Chapter 44";
        }
        if (strBook.equalsIgnoreCase("ch45")) {
            strTitle = "Chapter 45";
        }
        if (strBook.equalsIgnoreCase("ch46")) {
            strTitle = "Chapter 46";
        }
        if (strBook.equalsIgnoreCase("ch47")) {
            strTitle = "Chapter 47";
        }
        if (strBook.equalsIgnoreCase("ch48")) {
            strTitle = "Chapter 48";
        }
        if (strBook.equalsIgnoreCase("ch49")) {
            strTitle = "Epilogue";
        }
        if (strBook.equalsIgnoreCase("ch50")) {
            strTitle = "Chapter 50 (Jerico)";
        }
        if (strBook.equalsIgnoreCase("ch51")) {
            strTitle = "Chapter 51 (Valessa)";
        }
        if (strBook.equalsIgnoreCase("ch52")) {
            strTitle = "Chapter 52 (Kaide)";
        }
        if (strBook.equalsIgnoreCase("ch53")) {
            strTitle = "Chapter 53 (Jerico)";
        }
        if (strBook.equalsIgnoreCase("ch54")) {
            strTitle = "Chapter 54 (Gregane)";
        }
        if (strBook.equalsIgnoreCase("ch55")) {
            strTitle = "Chapter 55 (Jerico)";
        }
        if (strBook.equalsIgnoreCase("ch56")) {
            strTitle = "Chapter 56 (Darius)";
        }
        if (strBook.equalsIgnoreCase("ch57")) {
            strTitle = "Chapter 57 (Jerico)";
        }
        if (strBook.equalsIgnoreCase("ch58")) {
            strTitle = "Chapter 58 (Gregane)";
        }
        if (strBook.equalsIgnoreCase("ch59")) {
            strTitle = "Chapter 59 (Valessa)";
        }
        if (strBook.equalsIgnoreCase("ch60")) {
            strTitle = "Chapter 60 (Jerico)";
        }
        if (strBook.equalsIgnoreCase("ch61")) {
            strTitle = "Chapter 61 (Darius)";
        }
        if (strBook.equalsIgnoreCase("ch62")) {
            strTitle = "Chapter 62 (Valessa)";
        }
        if (strBook.equalsIgnoreCase("ch63")) {
            strTitle = "Chapter 63 (Jerico)";
        }
        if (strBook.equalsIgnoreCase("ch64")) {
            strTitle = "Chapter 64 (Epilogue)";
        }
        if (strBook.equalsIgnoreCase("ch65")) {
            strTitle = "Chapter 65";
        }

        if (strBook.equalsIgnoreCase("book_2")) {
            strTitle = "Book 2 (Jake Noble Series Book 2)";
        }
        // Unknown ids give "Undefined book" rather than null.
        if (strTitle == null) {
            strTitle = "Undefined book";
        }
        return strTitle;
    }

    public void PlayVolumeFromLibrary(String strVolume) {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // ch1 always plays. Every other volume needs the premium flag; destroy_ads is not checked
        // here.
        if (!strVolume.equalsIgnoreCase("ch1") && !prefs.getBoolean("premium", false)) {
            //launch purchase dialog
            CheckVolumePurchase(strVolume);
        } else {
            //go ahead and launch....
            strCurrentVolume = strVolume;

            // The chosen volume is saved before StartGame, so it is remembered for the next
            // launch.
            prefs.edit().putString("strCurrentVolumeNobleMan", strCurrentVolume).apply();
            StartGame();
        }
    }

    public void playNextVolumeFromButton(View v) {
        StartSoundEffect("button");
        startOver("nextChapter");
    }

    public void rateGameFromButton(View v) {
        StartSoundEffect("button");

        Intent i = new Intent(Intent.ACTION_VIEW, null);
        i.setAction(Intent.ACTION_VIEW);
        // The market: scheme opens the store app's page for this package.
        i.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(i);
        SetRatingShown();
    }

    public void startOverFromButton(View v) {
        StartSoundEffect("button");
        OpenStartOverScreen();
    }

    public void showCreditsButton(View v) {
        StartSoundEffect("button");
        // The credits URL ends with the current volume id, for example credits-ch3.
        openHyperlink("http://studio.example/credits-" + strCurrentVolume);
    }

    public void openStarshipGrifters(View v) {
        StartSoundEffect("button");
        openHyperlink("http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS");

    }

    public void openJohnZakour(View v) {
        StartSoundEffect("button");
        openHyperlink("http://serials.example/2014/06/17/the-raven-haired-rogue/");
    }

    public void openWilliamMiller(View v) {
        StartSoundEffect("button");
        openHyperlink("https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2");

    }

    public void openFeaturedAuthor(View v) {
        StartSoundEffect("button");
        openHyperlink("https://play.google.com/store/search?q=David+Dalglish&c=books");
    }

    public void openTwitterButton(View v) {
        StartSoundEffect("button");
        openHyperlink("https://twitter.com/examplestudio");
    }

    public void openFacebookButton(View v) {
        StartSoundEffect("button");
        openHyperlink("http://facebook.com/examplestudio");
    }

    public void openSubscriptionButton(View v) {
        StartSoundEffect("button");
        SubscribeMail();
    }

    public void openGenericLink(String strLink) {
        // "rating" opens the store page for this package. Unlike rateGameFromButton, it does not
        // call SetRatingShown.
        if (strLink.equalsIgnoreCase("rating")) {
            Intent i = new Intent(Intent.ACTION_VIEW, null);
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(i);
        } else {
            // "david" is an alias for the author search URL. Any other value is opened as a URL as
            // it stands.
            if (strLink.equalsIgnoreCase("david")) {
                strLink = "https://play.google.com/store/search?q=David+Dalglish&c=books";
            }

            openHyperlink(strLink);
        }
    }

    public void openHyperlink(String strUrl) {
        StartSoundEffect("button");

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
    }

    public void startOverConfirm() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm start over?")
                .setMessage("Are you sure you want to start this volume over?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // "start_over_current_volume" falls into the last branch of startOver, a
                        // full restart of the current volume.
                        startOver("start_over_current_volume");
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    public void startOver(String strType) {

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        if (strType.equalsIgnoreCase("nextChapter")) {
            // Needs strCurrentVolume in "chN" form. "ch12" gives 12, then "ch13". A value like
            // "book_2" makes parseInt throw NumberFormatException.
            String strChapter = strCurrentVolume.substring(2);
            int iChapter = Integer.parseInt(strChapter);
            iChapter = iChapter + 1;

            strChapter = "ch" + iChapter;
            // Going to the next chapter needs premium or destroy_ads. Either flag is enough to
            // skip the purchase dialog.
            if (!prefs.getBoolean("premium", false) && !prefs.getBoolean("destroy_ads", false)) {

                //launch purchase dialog
                CheckVolumePurchase(strChapter);
            } else {
                //go ahead and launch....
                strCurrentVolume = strChapter;

                prefs.edit().putString("strCurrentVolumeNobleMan", strCurrentVolume).apply();
                StartGame();
            }


        } else if (strType.equalsIgnoreCase("loadCheckPoint")) {
            // The bookmark is saved before the checkpoint stats are loaded, and again after the
            // load so the save matches what is now in memory.
            saveGame(strBookmark, "");
            LoadAllStatsIntoMemory("CP");
            saveGame(strBookmark, "");
            openReading();
            try{
                // If the checkpoint section fails to render, an alert sends the player back to the
                // main menu.
                RenderSection(strBookmark);
            }

            catch(Exception e)
            { SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning"); }

        } else if (strType.equalsIgnoreCase("LastChoice")) {
            LoadAllStatsIntoMemory("LastChoice");
            saveGame(strBookmark, "");
            openReading();
            try{
                // If the section of the last choice fails to render, the game steps back one
                // choice instead.
                RenderSection(strBookmark);
            }

            catch(Exception e)
            { GoBackOneChoiceFree(); }

            //restarting from the last choice always resets the free coins to 3

            prefs.edit().putInt("iCoinsAvailable" + strCurrentVolume, 3).apply();

        }
        else {

            // Any type not matched above, including "start_over_current_volume", resets stats and
            // restarts at "firstChoice". No try block here, so a render failure propagates to the
            // caller.
            InitializeStartStats();

            saveGame("firstChoice", "");

            openReading();
            RenderSection("firstChoice");
        }

    }

    public int ReturnDP(int iTight) {
        float fDensity = this.getResources().getDisplayMetrics().density;
        // Turns a dp value into pixels and truncates it. With density 2.75, 10 becomes 27.
        int iDp = (int) (iTight * fDensity);
        return iDp;
    }

    //writes the section's text, buttons and images into the story layout
    public void printSectionContent(NodeList nodeList, String strSection) {
        Element element = null;
        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
        int iChoiceCount = 0;
        for (int count = 0; count < nodeList.getLength(); count++) {
            Node tempNode = nodeList.item(count);
            // make sure it's element node.
            if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
                if (tempNode.getNodeName().equals("p")) {

                    String strString = tempNode.getTextContent();
                    strString.trim();
                    currentText = currentText + strString + "<br/> <br/>";

                } else if (tempNode.getNodeName().equals("large")) {

                    String strString = tempNode.getTextContent();
                    strString.trim();

                    currentText = currentText + "<h3>" + strString + "</h3>";

                } else if (tempNode.getNodeName().equals("richtext")) {
                    currentText = currentText + ReturnRichText(tempNode.getChildNodes()) + "<br/> <br/>";
                } else if (tempNode.getNodeName().equals("command")) {
                    element = (Element) tempNode;
                    String strText = element.getAttribute("text");

                    // Pending text is written before the button so the button appears below it,
                    // not after all the text.
                    WriteTightText(layStoryContent);

                    Button btnCommand = new Button(this);

                    LinearLayout.LayoutParams tl1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The negative left and top margins are raw pixels, while the bottom gap is
                    // buttonBottomSpace converted from dp.
                    tl1.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
                    btnCommand.setLayoutParams(tl1);

                    // The target section name travels in the tag, so the listener reads it from
                    // the clicked view instead of capturing loop variables.
                    btnCommand.setTag(element.getAttribute("name"));
                    btnCommand.setText(strText);
                    btnCommand.setTextColor(Color.parseColor(buttonFontColor));
                    btnCommand.setBackgroundColor(Color.DKGRAY);
                    btnCommand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String strDemo = (String) v.getTag();

                            try {
                                StartSoundEffect("button");
                                openButtonCommand(strDemo);

                            } catch (Exception e) {

                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Command:", strDemo);
                                SimpleToastMsg("Whoops! The link failed.");
                            }
                        }
                    });

                    layStoryContent.addView(btnCommand);


                } else if (tempNode.getNodeName().equals("link")) {
                    element = (Element) tempNode;
                    String strText = element.getAttribute("text");

                    WriteTightText(layStoryContent);

                    Button btnCommand = new Button(this);

                    LinearLayout.LayoutParams tl1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tl1.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
                    btnCommand.setLayoutParams(tl1);

                    // Here the tag holds the link attribute: "rating", "david" or a full URL, sent
                    // on to openGenericLink.
                    btnCommand.setTag(element.getAttribute("link"));
                    btnCommand.setText(strText);
                    btnCommand.setTextColor(Color.parseColor(buttonFontColor));
                    btnCommand.setBackgroundColor(Color.DKGRAY);
                    btnCommand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String strLink = (String) v.getTag();

                            try {
                                StartSoundEffect("button");
                                openGenericLink(strLink);
                            } catch (Exception e) {

                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Link:", strLink);
                                SimpleToastMsg("Whoops! The link failed.");
                            }
                        }
                    });

                    layStoryContent.addView(btnCommand);


                } else if (tempNode.getNodeName().equals("choice")) {

                    //write the last bit of text we have so it has breaks inbetween multiple choices
                    WriteTightText(layStoryContent);
                    // The counter is local to this call, so choices inside a nested element are
                    // counted apart from their siblings. "CurrentChoice" is saved on every second
                    // choice: 3 choices give one save, and 4 give two.
                    iChoiceCount++;
                    if (iChoiceCount > 1) {
                        saveGame(strSection, "CurrentChoice");
                        bHasMultipleChoices = true;

                        iChoiceCount = 0;
                    }


                    //create a button to represent the choice of the person

                    //get the choice text
                    element = (Element) tempNode;
                    String strText = element.getAttribute("text");
                    // A true result is treated as "enabled": the button gets its cliffhanger check
                    // and possibly a listener. False greys the button out and disables it.
                    boolean bEnabled = getChoiceButtonDisabled(element);
                    Button btnChoiceDemo = new Button(this);

                    LinearLayout.LayoutParams tl1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tl1.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
                    btnChoiceDemo.setLayoutParams(tl1);

                    btnChoiceDemo.setTag(element.getAttribute("name"));
                    btnChoiceDemo.setText(strText);
                    btnChoiceDemo.setTextColor(Color.parseColor(buttonFontColor));
                    btnChoiceDemo.setBackgroundColor(Color.DKGRAY);
                    if (bEnabled) {
                        //decide if this has a cliff hanger
                        String strCliff = "normal";
                        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                        // Only volumes not marked bPurchased_ are checked for a cliffhanger. The
                        // attribute "warning" gives warning, "stop" gives stop, and anything else
                        // gives normal, including a missing attribute read as an empty string.
                        if (!prefs.getBoolean("bPurchased_" + strCurrentVolume, false)) {
                            String strCliffAttribute = element.getAttribute("cliffhanger");
                            strCliff = "warning";
                            if (!strCliffAttribute.equalsIgnoreCase("warning")) {
                                strCliff = "stop";
                                if (!strCliffAttribute.equalsIgnoreCase("stop")) {
                                    strCliff = "normal";
                                }
                            }
                        }

                        // Only "normal" choices get a click listener. Warning and stop buttons are
                        // still added, but tapping them does nothing here.
                        if (strCliff.equalsIgnoreCase("normal")) {
                            btnChoiceDemo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String strDemo = (String) v.getTag();

                                    //increment how many choices in a row we've made
                                    iChoicesSinceBack++;

                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    // The count is saved before rendering, so it holds even if
                                    // RenderSection throws and the toast is shown.
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
                                    try {
                                        StartSoundEffect("button");
                                        RenderSection(strDemo);
                                    } catch (Exception e) {

                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }
                    } else {

                        btnChoiceDemo.setEnabled(false);
                        btnChoiceDemo.setBackgroundColor(Color.GRAY);

                    }

                    layStoryContent.addView(btnChoiceDemo);


                } else if (tempNode.getNodeName().equals("image")) {
                    WriteTightText(layStoryContent);

                    element = (Element) tempNode;
                    String strSource = element.getAttributeNode("source").getNodeValue();
                    ImageView imgMain = ReturnScaledImage(strSource);

                    layStoryContent.addView(imgMain);
                    // A single space is written after each image as a spacer.
                    WriteText(" ", layStoryContent, fontSize);
                } else if (tempNode.getNodeName().equalsIgnoreCase("death")) {
                    // Death tags only act when their stat has dropped below 1. Otherwise they
                    // print nothing and rendering goes on.
                    if (dLife < 1) {
                        WriteTightText(layStoryContent);

                        ShowDeathScene("lifeZero");
                        return;
                    }
                } else if (tempNode.getNodeName().equalsIgnoreCase("troopsDeath")) {
                    if (dTroops < 1) {
                        WriteTightText(layStoryContent);

                        ShowDeathScene("troopsDeath");
                        return;
                    }
                } else if (tempNode.getNodeName().equalsIgnoreCase("niceDeath")) {
                    if (dLife < 1) {
                        WriteTightText(layStoryContent);

                        ShowDeathScene("niceDeath");
                        return;
                    }
                } else if (tempNode.getNodeName().equalsIgnoreCase("lifeDeath")) {
                    if (dLife < 1) {
                        WriteTightText(layStoryContent);

                        ShowDeathScene("lifeZero");
                        return;
                    }
                } else if (tempNode.getNodeName().equalsIgnoreCase("startOver")) {
                    WriteTightText(layStoryContent);

                    // startOver always ends the section, whatever the stats are.
                    ShowDeathScene("startOver");
                    return;
                } else if (tempNode.getNodeName().equalsIgnoreCase("stats")) {
                    //trick it to stop printing out here
                    WriteTightText(layStoryContent);
                    Button btnShowStats = new Button(this);
                    btnShowStats.setText("End of the Chapter!");
                    btnShowStats.setBackgroundColor(Color.DKGRAY);
                    btnShowStats.setTextColor(Color.parseColor(buttonFontColor));

                    LinearLayout.LayoutParams tl1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tl1.setMargins(-5, 0, 0, ReturnDP(buttonBottomSpace));
                    btnShowStats.setLayoutParams(tl1);

                    btnShowStats.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //count this as one more choice made
                            iChoicesSinceBack++;

                            // Tapping the end button counts as a choice, but unlike a normal
                            // choice the count is not saved to prefs here.
                            ShowStatsRelay();
                            return;
                        }
                    });

                    layStoryContent.addView(btnShowStats);
                    // Nodes after stats are not printed at this level.
                    return;
                }


            }
            // Children are walked depth-first after their parent, so elements with names not
            // handled above still have their nested content printed. A return inside a nested call
            // ends only that level, and the caller's loop goes on with its next sibling.
            if (tempNode.hasChildNodes()) {
                printSectionContent(tempNode.getChildNodes(), strSection);
            }
        }

    }

    public void WriteTightText(LinearLayout layStoryContent) {
        if (currentText.length() > 5) {
            // Cuts the last 6 characters, which turns the trailing "<br/> <br/>" of a paragraph
            // into "<br/>". For example, "abc<br/> <br/>" (14 chars) becomes "abc<br/>" (8 chars).
            // Text of 5 characters or fewer is written unchanged.
            currentText = currentText.substring(0, currentText.length() - 6);
        }
        WriteText(currentText, layStoryContent, fontSize);
    }
}
