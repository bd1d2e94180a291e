package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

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
 * Activity that keeps per-volume progress and stats in the "MyPrefsFile" preferences and builds
 * screen content from asset XML. Most saved keys end with strCurrentVolume, so each volume ("ch1"
 * to "ch4") has its own bookmark, life and cool.
 */
public class Alice extends AppCompatActivity {

    /**
     * Stores progress under keys made from strPrefix + name + volume. For example, prefix
     * "CurrentChoice" on volume "ch2" writes "CurrentChoicesavedLifeAlicech2". The death counts,
     * iTotalReadCounter and iAdBank ignore the prefix and are shared by every slot. Each put opens
     * its own editor and applies it, so the writes are asynchronous but happen in this order.
     */
    private void saveGame(String strSectionBookmark, String strPrefix) {

        //shared prefs swap file
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        //set this to false so that it is not cached as the first opening anymore
        sharedPreferences.edit().putBoolean(strPrefix + "firstOpeningAlice", false).apply();

        //save the current volume, this is important
        sharedPreferences.edit().putString(strPrefix + "strCurrentVolumeAlice", this.strCurrentVolume).apply();

        //bookmarks
        sharedPreferences.edit().putString(strPrefix + "savedBookmarkAlice" + this.strCurrentVolume, strSectionBookmark).apply();

        //stats
        sharedPreferences.edit().putInt(strPrefix + "savedLifeAlice" + this.strCurrentVolume, this.dLife).apply();
        sharedPreferences.edit().putInt(strPrefix + "savedCoolAlice" + this.strCurrentVolume, this.dCool).apply();

        //deaths
        sharedPreferences.edit().putInt("dDeaths_Alice_ch1", this.dDeaths_ch1).apply();
        sharedPreferences.edit().putInt("dDeaths_Alice_ch2", this.dDeaths_ch2).apply();
        sharedPreferences.edit().putInt("dDeaths_Alice_ch3", this.dDeaths_ch3).apply();
        sharedPreferences.edit().putInt("dDeaths_Alice_ch4", this.dDeaths_ch4).apply();

        //iTotalReadSection
        sharedPreferences.edit().putInt("iTotalReadCounter", this.iTotalReadCounter).apply();

        //iAdBank
        sharedPreferences.edit().putInt("iAdBank", this.iAdBank).apply();
    }

    /**
     * Copies the "CurrentChoice" slot into the "LastChoice" slot for the current volume, which
     * keeps a one-step-back copy of the previous save. Missing keys fall back to "firstChoice",
     * "ch1" and the starting stats.
     */
    public void CopyCurrentChoiceToLastChoice() {
        //shared prefs swap file
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String strLastChoiceVol;

        //string
        strLastChoiceVol = sharedPreferences.getString("CurrentChoicesavedBookmarkAlice" + this.strCurrentVolume, "firstChoice");
        sharedPreferences.edit().putString("LastChoicesavedBookmarkAlice" + this.strCurrentVolume, strLastChoiceVol).apply();
        strLastChoiceVol = sharedPreferences.getString("CurrentChoicestrCurrentVolumeAlice", "ch1");
        sharedPreferences.edit().putString("LastChoicestrCurrentVolumeAlice", strLastChoiceVol).apply();
        //int
        int iLastLife = sharedPreferences.getInt("CurrentChoicesavedLifeAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("life"));
        sharedPreferences.edit().putInt("LastChoicesavedLifeAlice" + this.strCurrentVolume, iLastLife).apply();
        int iLastCool = sharedPreferences.getInt("CurrentChoicesavedCoolAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("cool"));
        sharedPreferences.edit().putInt("LastChoicesavedCoolAlice" + this.strCurrentVolume, iLastCool).apply();
    }

    /**
     * Only the unprefixed slot reads the saved volume. With a non-empty prefix the current
     * strCurrentVolume is kept, and that slot's volume key is never read here.
     */
    private void LoadAllStatsIntoMemory(String strPrefix) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        if (strPrefix.isEmpty()) {
            //get the current volume
            strCurrentVolume = sharedPreferences.getString((strPrefix + "strCurrentVolumeAlice"), "ch1");
        }

        //int
        dLife = sharedPreferences.getInt(strPrefix + "savedLifeAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("life"));
        dCool = sharedPreferences.getInt(strPrefix + "savedCoolAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("cool"));

        iTotalRestarts_1 = sharedPreferences.getInt(strPrefix + "iTotalRestarts_1_Alice", 0);
        iTotalRestarts_2 = sharedPreferences.getInt(strPrefix + "iTotalRestarts_2_Alice", 0);

        //no saved bookmark means starting at the first choice
        strBookmark = sharedPreferences.getString(strPrefix + "savedBookmarkAlice" + this.strCurrentVolume, "none");
        // "none" marks a missing bookmark, and that case starts at "firstChoice".
        if (strBookmark.equalsIgnoreCase("none")) {
            strBookmark = "firstChoice";
        }

        // iChoicesSinceBack and the death counts are read without the prefix, so every slot sees
        // the same values.
        iChoicesSinceBack = sharedPreferences.getInt("iChoicesSinceBack", 0);

        //deaths
        dDeaths_ch1 = sharedPreferences.getInt("dDeaths_Alice_ch1", 0);
        dDeaths_ch2 = sharedPreferences.getInt("dDeaths_Alice_ch2", 0);
        dDeaths_ch3 = sharedPreferences.getInt("dDeaths_Alice_ch3", 0);
        dDeaths_ch4 = sharedPreferences.getInt("dDeaths_Alice_ch4", 0);
    }

    AlertDialog alert;

    Document rewards_doc;
    Document volume_info_doc;

    //volume selection
    String strCurrentVolume;

    //navigate
    String strBookmark = "firstChoice";

    //stats
    int dLife;
    int dCool = 0;

    //death counters
    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;


    String[] ch1StatArray;
    int[] ch1StatStartValueArray;

    String[] ch2StatArray;
    int[] ch2StatStartValueArray;

    String[] ch3StatArray;
    int[] ch3StatStartValueArray;

    String[] ch4StatArray;
    int[] ch4StatStartValueArray;

    //total game play counts
    int iTotalReadCounter;

    //iAdBank
    int iAdBank;

    int iTotalRestarts_1;
    int iTotalRestarts_2;
    int iChoicesSinceBack;

    int textColor;

    String currentText;

    //volume cost
    int iVolCost;

    String INPUT_XML_FILE_NAME;
    String REWARDS_XML_FILE_NAME;

    String strVolumeToUnlock;

    String strCliffhangerSectionName;

    Document doc;

    /**
     * Parses the section XML asset into doc. On any failure the error is only printed, so doc
     * keeps its earlier value, which is null on first use. Callers must handle that.
     */
    private void openXML() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setValidating(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            InputStream is = getApplicationContext().getAssets().open(INPUT_XML_FILE_NAME);

            doc = builder.parse(new InputSource(is));

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    private void openXMLRewards() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setValidating(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            InputStream is = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME);

            rewards_doc = builder.parse(new InputSource(is));

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    private void openXMLVolumeInfo() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setValidating(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            InputStream is = getApplicationContext().getAssets().open(VOLUME_INFO_XML_FILE_NAME);

            volume_info_doc = builder.parse(new InputSource(is));

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    String VOLUME_INFO_XML_FILE_NAME;

    /**
     * Joins the child elements into an HTML fragment for Html.fromHtml. "run" is plain text,
     * "italic" becomes <i>, "b" becomes <b>. Other element names and non-element nodes, including
     * text between the elements, are dropped.
     */
    private String ReturnRichText(NodeList elementNodes) {

        String str_rich = "";
        String sectionText;

        for (int i = 0; i < elementNodes.getLength(); i++) {

            Node node = elementNodes.item(i);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                if (node.getNodeName().equals("run")) {
                    sectionText = node.getTextContent();
                    sectionText.trim();
                    str_rich += sectionText;
                }
                else if (node.getNodeName().equals("italic")) {
                    sectionText = node.getTextContent();
                    sectionText.trim();
                    str_rich += "<i>" + sectionText + "</i>";
                }
                else if (node.getNodeName().equals("b")) {
                    sectionText = node.getTextContent();
                    sectionText.trim();
                    str_rich += "<b>" + sectionText + "</b>";
                }
            }
        }


        return str_rich;
    }

    /**
     * Looks up a stat's starting value for the current volume. The name and value arrays are
     * parallel, so iIndexStartArray always equals j. An unrecognised volume uses the ch1 arrays.
     * The match ignores case, and an unknown stat returns 0. The value array must be at least as
     * long as the name array.
     */
    private int ReturnStartingStatValue(String strStatName) {
        //stats
        String[] strStatArray = ch1StatArray;
        int[] iStatStartArray = ch1StatStartValueArray;

        if (this.strCurrentVolume.equalsIgnoreCase("ch1")) {
            strStatArray = ch1StatArray;
            iStatStartArray = ch1StatStartValueArray;
        }
        else if (this.strCurrentVolume.equalsIgnoreCase("ch2")) {
            strStatArray = ch2StatArray;
            iStatStartArray = ch2StatStartValueArray;
        }
        else if (this.strCurrentVolume.equalsIgnoreCase("ch3")) {
            strStatArray = ch3StatArray;
            iStatStartArray = ch3StatStartValueArray;
        }
        else if (this.strCurrentVolume.equalsIgnoreCase("ch4")) {
            strStatArray = ch4StatArray;
            iStatStartArray = ch4StatStartValueArray;
        }

        int iIndexStartArray;
        iIndexStartArray = 0;

        int iArrayLength = strStatArray.length;

        for (int j=0; j < iArrayLength; j++) {
            if (strStatArray[j].equalsIgnoreCase(strStatName)) {
                return iStatStartArray[iIndexStartArray];
            }

            ++iIndexStartArray;
        }

        return 0;
    }

    /**
     * Sets dLife and dCool from the current volume's start arrays. Names other than life and cool
     * are skipped. If a name appears twice the later entry wins. If it is absent, the field keeps
     * its previous value.
     */
    private void InitializeStartStats() {
        //stats
        String[] strStatArray = ch1StatArray;
        int[] iStatStartArray = ch1StatStartValueArray;

        if (this.strCurrentVolume.equalsIgnoreCase("ch1")) {
            strStatArray = ch1StatArray;
            iStatStartArray = ch1StatStartValueArray;
        }
        else if (this.strCurrentVolume.equalsIgnoreCase("ch2")) {
            strStatArray = ch2StatArray;
            iStatStartArray = ch2StatStartValueArray;
        }
        else if (this.strCurrentVolume.equalsIgnoreCase("ch3")) {
            strStatArray = ch3StatArray;
            iStatStartArray = ch3StatStartValueArray;
        }
        else if (this.strCurrentVolume.equalsIgnoreCase("ch4")) {
            strStatArray = ch4StatArray;
            iStatStartArray = ch4StatStartValueArray;
        }

        int iIndexStartArray;
        iIndexStartArray = 0;

        int iArrayLength = strStatArray.length;

        for (int j=0; j < iArrayLength; j++) {
            String go = strStatArray[j];
            if (go.equalsIgnoreCase("life")) {
                dLife = iStatStartArray[iIndexStartArray];
            }
            else if (go.equalsIgnoreCase("cool")) {
                dCool = iStatStartArray[iIndexStartArray];
            }

            ++iIndexStartArray;
        }
    }

    private ImageView ReturnScaledImage(String strImageFileName) {
        // Android drawable names are lowercase, so the asset name is lowercased first to match.
        strImageFileName = strImageFileName.toLowerCase();

        //remove the file extension
        int iCount = strImageFileName.lastIndexOf(".");
        String strJustName = strImageFileName.substring(0, iCount);
        //load with id based on start of name
        int resID = getResources().getIdentifier(strJustName, "drawable", getPackageName());

        //fall back to the default image if not found
        if (resID == 0) {
            resID = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());
        }

        //create bitmap
        Bitmap pokerCardBitmapScaled = BitmapFactory.decodeResource(getResources(), resID);

        ImageView imageView = CreateScaledImage(pokerCardBitmapScaled);
        return imageView;
    }

    /**
     * Sizes the image to the full display width with a height that keeps the bitmap's proportions.
     */
    private ImageView CreateScaledImage(Bitmap pokerCardBitmapScaled) {
        ImageView imageView = new ImageView(this);
        double dOldWidth = pokerCardBitmapScaled.getWidth();
        imageView.setImageBitmap(pokerCardBitmapScaled);
        imageView.setPadding(0, 0, 0, 0);

        //get the screen size
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        size.x = display.getWidth();
        size.y = display.getHeight();

        int i_width = size.x;

        //add params
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

        //fill the screen width and keep the aspect ratio
        imageView.getLayoutParams().width = i_width;

        // Height = screen width * bitmap height / bitmap width. For example, a 1080-wide screen
        // and a 600x400 bitmap give 1080 * 400 / 600 = 720.
        int iNewHeight = (int) ((((float) i_width * (float) pokerCardBitmapScaled.getHeight()) / (float) dOldWidth));
        imageView.getLayoutParams().height = iNewHeight;

        //allow the image to be scaled
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }

    private void WriteText(String strSectionText, ViewGroup container, float fSize) {
        if (strSectionText == "") {
            return;
        }

        TextView textView = new TextView(this);
        textView.setTextSize(fSize);
        textView.setTextColor(textColor);
        textView.setText(Html.fromHtml(strSectionText));
        container.addView(textView);

        // The buffered text is cleared once it has been added to the container.
        currentText = "";
    }

    public void OpenPromoScreen() {
        Intent intent = new Intent(this, PromoScreen.class);
        startActivity(intent);
    }

    public void PromptToUnlockVolume(String strOfVolumeToUnlock) {
        // The requested volume is kept in a field after the dialog returns.
        strVolumeToUnlock = strOfVolumeToUnlock;

        int resID = getResources().getIdentifier("premium_upgrade_60x60", "drawable", getPackageName());
        final String msg = "You have to upgrade to Premium to play the rest of Alice in Demonland.";
        final String title = "Need Premium to Unlock";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setTitle(title)
                .setIcon(resID)
                .setCancelable(false)
                .setPositiveButton("Upgrade!", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();

                        OpenPromoScreen();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    public void PromptRewardedVideos() {
        int resID = getResources().getIdentifier("coins_small", "drawable", getPackageName());
        final String msg = "Watch videos for coins and avoid needing them later. :)";
        final String title = "Keep Ahead on Coins!";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setTitle(title)
                .setIcon(resID)
                .setCancelable(false)
                .setPositiveButton("Get FREE coins!", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();

                        OpenVideoReward();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No More Reminders", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        //turn off the video reminders
                        SharedPreferences sharedPreferences = Alice.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                        // Only this button turns reminders off. "Later" just dismisses, so the
                        // prompt can appear again.
                        sharedPreferences.edit().putBoolean("bShowVideoReminders", false).apply();

                        String strTitle = "Reminders off!";
                        String strMessage = "If you want to check for rewarded videos, use the 'Get coins/luck' option from the main menu.";

                        SimpleAlertNotification(strTitle, strMessage, "tiny_icon");

                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    public void SimpleToastMsg(String strMessage) {
        final Toast toast = Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public void PromptToResorePurchases() {
        int resID = getResources().getIdentifier("coins_small", "drawable", getPackageName());
        final String msg = "Please go to the main library and restore purchases from that menu. Go to the main library now?";
        final String title = "Go to the main library to restore purchases";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setTitle(title)
                .setIcon(resID)
                .setCancelable(false)
                .setPositiveButton("Main Library", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();

                        OpenMainLibrary();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    public void PromptForRating() {
        int resID = getResources().getIdentifier("checkpoint", "drawable", getPackageName());
        final String msg = "Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)";
        final String title = "Rate us? :)";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setTitle(title)
                .setIcon(resID)
                .setCancelable(false)
                .setPositiveButton("Rate 5 stars!", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();

                        // The market: scheme opens the store app's page for this package.
                        Intent rate_intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(rate_intent);

                        // "Rate" and "Never" both call SetRatingShown. "Later" does not.
                        SetRatingShown();

                        String strTitle = "Thank you!";
                        String strMessage = "Ratings are so important! Thanks for helping to make reading addictive. :)";
                        SimpleAlertNotification(strTitle, strMessage, "tiny_icon");
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        SetRatingShown();

                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    public void PromptWarning() {
        int resID = getResources().getIdentifier("unlock", "drawable", getPackageName());

        // Called before iVolCost is read below. Both the message and the button set compare the
        // player's coins with iVolCost.
        LookupVolumeInfo(strCurrentVolume);

        //get current player coins
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        // A player with no saved coin count is treated as having 0.
        int iCoins = sharedPreferences.getInt("coins", 0);

        String strPopUp;
        String msg;

        // A coin count equal to the cost counts as affordable, here and in the button choice
        // below.
        if (iCoins >= this.iVolCost) {
            strPopUp = "Adventure and rewards are ahead! You can unlock this volume for " + this.iVolCost + " coins. You currently have " + iCoins + ".";
            msg = "You can get started on this volume right now, but you will be asked for coins later to unlock the full volume. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCoins + ".";
        }
        else {
            strPopUp = "Unlocking this volume costs " + this.iVolCost + " coins; however, you currently only have " + iCoins + ".\n\n" +
                    "Although we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
            msg = "You can get started on this volume right now, but you will be asked for coins later. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCoins + ".";
        }

        final String title = "Unlock It Now or Later?";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setTitle(title)
                .setIcon(resID)
                .setCancelable(false);

        // The affordable case offers unlocking now or later. The other case offers the coin store
        // or playing on without unlocking.
        if (iCoins >= this.iVolCost) {
            builder.setPositiveButton("Unlock Full Volume Now!", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {

                    dialog.cancel();

                    // The volume is unlocked, then iVolCost coins are passed to EditCoins, then
                    // the story continues at the cliffhanger section.
                    UnlockVolume(strCurrentVolume);
                    int iCoinsPlayed = iVolCost;
                    EditCoins(iCoinsPlayed, false);

                    RenderSection(strCliffhangerSectionName);
                }
            }).setNegativeButton("Unlock Full Volume Later", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                    RenderSection(strCliffhangerSectionName);
                }
            });
        }
        else {
            builder.setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {

                    dialog.cancel();

                    // This path opens the store and does not render a section, unlike the other
                    // buttons.
                    OpenStoreScreen();
                }
            })
            .setNegativeButton("Play first part now!", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                    RenderSection(strCliffhangerSectionName);
                }
            });
        }

        alert = builder.create();
        alert.show();

    }
}
