/*
 * Runs a gamebook reading screen. It parses a volume's story XML from the app assets, turns each
 * section's child elements into HTML text views and buttons, and applies stat changes carried as
 * section attributes. After every render it saves the bookmark and stats to SharedPreferences.
 * StartGame reloads the saved volume, picks its asset through ShowStats and calls RenderSection;
 * choice buttons call RenderSection again, so fields such as strCurrentVolume, strBookmark, dLife,
 * dCool, currentText and bBegin carry state between calls. Save slots are told apart by a key
 * prefix: none for the live game, "CP" for checkpoints, "CurrentChoice" and "LastChoice" for a
 * one-step undo. Screens opened from here report back through the "onResumeResponse" preference,
 * which onResume reads, acts on and resets; rewards come from a separate rewards XML and from
 * rewarded video ads.
 */
package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This reading activity renders XML story sections as HTML text blocks and buttons in
 * layStoryContent. It also handles restarts, volume unlocks and end-of-chapter scoreboards,
 * keeping its state in the "MyPrefsFile" preferences.
 *
 * Activity that keeps per-volume progress and stats in the "MyPrefsFile" preferences and builds
 * screen content from asset XML. Most saved keys end with strCurrentVolume, so each volume ("ch1"
 * to "ch4") has its own bookmark, life and cool.
 *
 * This is a story screen that tracks per-run stat totals, coin and luck balances kept in
 * "MyPrefsFile", rewarded video ads and volume unlocks.
 */
public class Alice extends AppCompatActivity {

    static final int GO_BACK_REQUEST = 1;  // The request code
    /**
     * Rewarded ad that is loaded and ready, or null while none is ready. It is cleared after each
     * show or failure because a loaded ad plays only once. loadRewardedVideoAd only starts a
     * request while this is null.
     */
    private RewardedAd mRewardedVideoAd;
    /**
     * Its text and enabled state track the ad lifecycle: "Loading Video..." while a load runs, an
     * offer once an ad is loaded, and a failure message after a failed load.
     */
    private Button mShowVideoButton;

    MediaPlayer mp_sound_effect;
    private static final String APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String REWARDED_VIDEO_AD_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    private static final String TAG = "Log By Max:";

    //volume selection
    String strCurrentVolume;
    /**
     * Name of the panel now on screen; the shown code sets "library" and "reading". The back-press
     * handler and the library menu item read it to decide whether to return to the library or to
     * resume reading.
     */
    String strNavOpen = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Most methods pass the same literal "MyPrefsFile" instead of this constant, so both spellings
     * refer to one shared preferences store.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation and
     * after destruction.
     */
    private static Alice sInstance;

    /**
     * Maximum reward points for book 1 and book 2. CheckUberRank uses local copies of the same two
     * values to turn a points total into a percentage.
     */
    public static final int iTotalPoints = 72;
    public static final int iTotalPoints2 = 126;

    /**
     * Holds the last dialog built by the prompt methods; each new prompt overwrites it.
     */
    AlertDialog  alert;
    /**
     * Color applied by WriteText to every new story TextView. SetWhiteTheme sets black and
     * SetBlackTheme sets white, and the next render picks it up.
     */
    int textColor = Color.WHITE;

    int iTotalPointsDone = 0;
    int iTotalPointsDone2 = 0;
    /**
     * Written to the current volume's "iLuckAvailable" key each time startOver resets or reloads a
     * run.
     */
    final int iLuckAvailableDefault = 3;

    // Save game variables needed
    //death counters
    int dDeaths_ch1;
    /**
     * Death counters for volumes ch1 to ch4. LoadAllStatsIntoMemory loads them from the
     * "dDeaths_Alice_chN" keys, ShowDeathScene raises them, and every saveGame writes all four
     * back.
     */
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;
    //stats
    int dFavor;
    /**
     * Run stats changed by UpdateStat from section attributes. Of all the stats only dLife and
     * dCool are saved per volume. dTroops feeds the troops death check and dFavor the choice
     * requirements.
     */
    int dLeadership;
    int dLife;
    int dMorale;
    int dTroops;
    /**
     * Parsed story XML for the current volume. RenderSection finds sections in it by element name,
     * so openXML must have run for the right volume before any render.
     */
    Document doc;
    /**
     * True from the start of an ad load until an ad arrives.
     */
    Boolean isLoading;
    Menu mainMenu;
    String nextChoiceString;
    /**
     * Parsed rewards XML. UnlockReward parses it again before each lookup.
     */
    Document rewards_doc;
    SharedPreferences settings;
    /**
     * Parsed volume info XML; LookupVolumeInfo reads a volume's coin cost from it.
     */
    Document volume_info_doc;
    //navigate
    String strBookmark = "firstChoice";
    /**
     * These stats have no start value in the stat arrays and no save key. They start at zero for
     * each activity instance and change only through UpdateStat.
     */
    int dSanity = 0;
    int dManna = 0;
    int dGold = 0;
    int dInfection = 0;
    int dPopularity = 0;
    int dCool = 0;
    int dRatings = 0;
    int dBullets = 0;
    int dHumanity = 0;
    int dRage = 0;
    int dMoney = 0;
    int dFuel = 0;
    int dPower = 0;
    int dHeroism = 0;
    int dMoxie = 0;
    /**
     * Volumes whose renders hide the stats bar. RenderSection compares strCurrentVolume against
     * each entry, ignoring case.
     */
    String[] arrayCutScenes = {"ch80"};
    /**
     * Parallel arrays for each volume: a stat name and its start value share an index.
     * ReturnStartingStatValue and InitializeStartStats match names ignoring case, so "life" gives
     * 10 and "cool" gives 0 in every volume listed.
     */
    String[] ch1StatArray = {"Life", "Cool"};
    int[] ch1StatStartValueArray = {10, 0};
    String[] ch2StatArray = {"Life", "Cool"};
    int[] ch2StatStartValueArray = {10, 0};
    String[] ch3StatArray = {"Life", "Cool"};
    int[] ch3StatStartValueArray = {10, 0};
    String[] ch4StatArray = {"Life", "Cool"};
    int[] ch4StatStartValueArray = {10, 0};
    String[] ch5StatArray = {"Life", "Cool"};
    int[] ch5StatStartValueArray = {10, 0};
    /**
     * True for the first render after a start or reload. RenderSection then skips stat changes,
     * rewards, the checkpoint save and the last-choice copy, and sets it back to false. A resumed
     * section whose effects are already in the saved stats is therefore not applied twice.
     */
    boolean bBegin = true;
    /**
     * When true, RenderSection skips the checkpoint block. RenderSection sets it back to false at
     * the end of every render.
     */
    boolean bCameFromDeath = false;
    boolean bNewbie = true;
    /**
     * Chosen in onCreate: iLowGap once the app has been opened more than twice, iNormalGap before
     * that.
     */
    int iInterstitialMinGap = 10;
    int iLowGap = 4;
    int iNormalGap = 10;
    /**
     * Sections rendered by this activity instance. iTotalReadCounter counts across launches and is
     * written by every saveGame.
     */
    int iReadCounter = 0;
    //total game play counts
    int iTotalReadCounter = 0;
    //iAdBank
    int iAdBank = 100;
    /**
     * Restart totals for book 1 and book 2. onResume raises them when a restart-type response
     * arrives and saves them under keys ending in "_Alice".
     */
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iInitialAdBank = 20;
    int iAdBankPrompt = 5;
    int iAdBankBasement = 1;
    /**
     * Set by CheckConnectionAndTakeAction: true only when online and bShowAdPrompt is false, false
     * when offline. RemoveAds also clears it.
     */
    boolean showAdMobAds = false;
    /**
     * Set when a premium response reaches onResume. It keeps the reward multiplier at 2 and the ad
     * bank rising, even offline.
     */
    boolean destroy_ads = false;
    /**
     * Multiplies reward coins and luck. ModifyReward sets 2 when online or when ads are removed
     * and 1 otherwise; UnlockReward then drops it to 1 while bShowAdPrompt is set. Example: a
     * reward of 3 luck pays 6 at a modifier of 2.
     */
    int iRewardModifier = 2;
    /**
     * Cleared by CheckConnectionAndTakeAction when it finds no network; ModifyReward reads it.
     */
    boolean bOnline = true;
    /**
     * Choices made since the last step back. Each choice tap adds one and saves it. The LastChoice
     * undo in onResume only runs while this is above zero and then resets it, so the player can go
     * back only one step at a time.
     */
    int iChoicesSinceBack = 0;
    // Other Global Variables
    Boolean bRewardAllowed = true;
    Boolean bShowRewardedVideoReminder = true;
    int iVideoType = 1;
    int iPlayCounter = 0;
    /**
     * Loaded in onCreate, default true. While true, showAdMobAds stays false online and
     * UnlockReward pays with a multiplier of 1.
     */
    boolean bShowAdPrompt = false;
    boolean bGrandfatherBehavior = false;
    boolean bNotifyForBooster = true;
    boolean bShowBooster = false;
    int iAdsAllowed = 2;
    String strLockedMsg = "This volume is locked.";
    /**
     * False while ShowScoreBoard runs and true otherwise. ShowReward passes it on, so rewards
     * granted during scoreboard setup reach the reward screen with false.
     */
    boolean bShowTotals = true;
    /**
     * The rew_* fields hold the last reward looked up by ParseRewardsXML. Only rew_count is reset
     * before a lookup, so a reward element missing a child keeps the earlier reward's value for
     * that field.
     */
    String rew_title = "";
    String rew_desc = "";
    int rew_points = 0;
    int rew_coins = 0;
    int rew_luck = 0;
    int rew_count = 0;
    String rew_art = "";
    boolean bStartGameAfterUnlock = true;
    //volume cost
    int iVolCost = 0;
    /**
     * Spacing appended after each stat label so the labels in the bar stay apart.
     */
    String strStatGap = "    ";
    /**
     * Loaded in onCreate from "firstOpeningAlice". While true, the library and start-over menu
     * items do nothing. OpenFirstBookNewPlayer clears it, and saveGame writes false under the same
     * key.
     */
    boolean firstOpening = true;
    /**
     * Asset path of the story. ShowStats rebuilds it as "alice/" plus the volume plus ".xml", so
     * ShowStats must run before openXML.
     */
    String INPUT_XML_FILE_NAME = "alice/ch1.xml";
    String REWARDS_XML_FILE_NAME = "rewards_alice.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";
    boolean bNeedIapPrep = true;
    /**
     * Volume named in the last upgrade prompt.
     */
    String strVolumeToUnlock = "";
    /**
     * Target section of a warning or stop choice. The unlock dialogs render it after the player
     * decides.
     */
    String strCliffhangerSectionName = "";
    int iUserCurrentCoins = 0;
    /**
     * Description set by randModified for the band its last roll fell in.
     */
    String strRandomRewardDesc = "";

    /**
     * Lets other screens reach the live activity; returns null before onCreate and after
     * onDestroy.
     */
    public static Alice getInstance() {
        return sInstance;
    }

    /**
     * Plays a sound and toggles the action bar on each tap. When hiding, it first applies a fixed
     * system UI visibility value so the system bars go away with the action bar.
     */
    public void screenTapped(View v) {

        ActionBar actionBar = getSupportActionBar();
        StartSoundEffect("whoosh");

        if (actionBar.isShowing()) {
            getWindow().getDecorView().setSystemUiVisibility(0x1006);
            actionBar.hide();
        } else {
            actionBar.show();
        }

    }
    /**
     * The tapped view's tag carries the book id.
     */
    public void PlayBook(View v) {
        String id = (String)v.getTag();
        PlayBook(id);
    }
    /**
     * Opens book_2 through ownership, through merit, or by prompting to unlock. Ownership is a
     * boolean preference named after the id, and removed ads grant book_2 first. Ids other than
     * book_2 do nothing.
     */
    public void PlayBook(String id) {
        StartSoundEffect("button");
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Written before the ownership check, so removed ads let book_2 pass in this same call.
        if (settings.getBoolean("destroy_ads", false) == true) settings.edit().putBoolean("book_2", true).apply();
        if (settings.getBoolean(id, false) == true) {
            if (id.equalsIgnoreCase("book_2")) {
                PlayVolumeFromLibrary("ch31");
            }
        } else {
            //the user doesn't own the book yet
            if (id.equalsIgnoreCase("book_2") ) {
                // An unowned book needs a percent level of 8, or 9 when a separate preference flag
                // is set. Example: a saved lastPercent of 85 gives level 8, which passes the lower
                // bar but not the higher one.
                int iPercentNeeded = 8;
                if (settings.getBoolean("bAfterMarch2017", false) == true) iPercentNeeded = 9;
                int iPathBasedPercent = settings.getInt("lastPercent", 0);
                int percent = ReturnPercentLevel(iPathBasedPercent);
                if (percent >= iPercentNeeded) {
                    UnlockVolume("book_2", "merit");
                    // UnlockVolume already starts the book's first volume here, because the
                    // "merit" key does not begin with "ad_". The alert then reports the level and
                    // the threshold used.
                    SimpleAlertNotification("Merit Unlock!", "ReturnPercentLevel(lastPercent): " + ReturnPercentLevel(iPathBasedPercent) + " iPercentNeeded: " + iPercentNeeded, rew_art + "_icon");
                } else {
                    PromptToUnlockVolume("book_2");
                }
            }
        }
    }
    public void PlayVolume(View v) {
        StartSoundEffect("button");
        String id = (String)v.getTag(); // the view's tag names the volume
        PlayVolumeFromLibrary(id);
    }
    /**
     * Volume ch1 is open to everyone, and premium opens the rest. Any other case goes through
     * CheckVolumePurchase, which also admits players whose ads are removed.
     */
    public void PlayVolumeFromLibrary(String id) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        //the first volume is free; premium unlocks the others.
        if (id.equalsIgnoreCase("ch1") || settings.getBoolean("premium", false) == true) {
            // The saved volume must be written before StartGame, because StartGame reloads
            // strCurrentVolume from this preference through LoadAllStatsIntoMemory.
            strCurrentVolume = id;
            settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
            StartGame();
        } else {
            CheckVolumePurchase(id);
        }
    }

        /**
         * Inflates the menu and restyles the action bar with a textured background and a white
         * title. It keeps the Menu so ActionBarLibraryButton and ActionBarResumeButton can change
         * the library item later.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.menu_texture));
                // A fallback title is used when the action bar has none, so the span always has
                // text to color.
                String title = (actionBar.getTitle() != null) ? actionBar.getTitle().toString() : "Alice in Demonland";
                SpannableString s = new SpannableString(title);
                s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                actionBar.setTitle(s);
            }

            // ActionBarLibraryButton and ActionBarResumeButton read this field, so they need this
            // callback to have run first.
            mainMenu = menu;
            return true;
        }

    public void openLibraryBtn(View v) {
        StartSoundEffect("button");
        OpenLibrary();
    }
    public void OpenProfile() {
        Intent intent = new Intent(this, ProfileScreenAlice.class);
        startActivity(intent);
    }
    public void OpenReference() {
        Intent intent = new Intent(this, InfoScreen.class);
        startActivity(intent);
    }
    public void OpenSettings() {
        Intent intent = new Intent(this, SettingsScreen.class);
        startActivity(intent);
    }
    /**
     * Opens backup only when CheckConnection passes; when offline that method has already shown
     * its alert.
     */
    public void OpenCloudBackup() {
        if (CheckConnection() == true){
            Intent intent = new Intent(this, CloudBackupScreen.class);
            startActivity(intent);
        }
    }
    /**
     * Unlike CheckConnectionSimple, shows an alert before returning false when there is no active
     * or connecting network.
     */
    public boolean CheckConnection() {
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else{
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
            return false;
        }
    }
    /**
     * The start-over screen receives bRewardAllowed. Its choice comes back through
     * "onResumeResponse", which onResume handles.
     */
    public void OpenStartOverScreen() {
        Intent intent = new Intent(this, GoBackScreen.class);
        intent.putExtra("bRewardAllowed", bRewardAllowed);
        startActivity(intent);
    }
    public void OpenStoreScreen() {
        Intent intent = new Intent(this, StoreScreenTest.class);
        intent.putExtra("bRewardAllowed", bRewardAllowed);
        startActivity(intent);
    }
    public void OpenVideoReward(View v) { OpenVideoReward(); }
    public void OpenVideoReward() {OpenStore( "");}
    /**
     * Both video entry points end here on the rewarded ad screen; the bundle argument is not
     * forwarded.
     */
    public void OpenStore(String sBundle) {
        Intent intent = new Intent(this, RewardedAdScreen.class);
        startActivity(intent);
    }
    public void OpenBoosterScreen() {
        Intent intent = new Intent(this, BoosterScreen.class);
        startActivity(intent);
    }
    /**
     * Runs the action named by a command element's name attribute. Names other than the two
     * handled do nothing.
     */
    public void openButtonCommand(String sButtonCommand) {
        if (sButtonCommand.equalsIgnoreCase("main_library")) {
            OpenMainLibrary();
        }
        else if (sButtonCommand.equalsIgnoreCase("clear_restarts")) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            // Keys run from ch1 to ch49; each pass resets that volume's restart count.
            for (int i = 1; i < 50; i++) {
                settings.edit().putInt("ch" + i + "_restarts", 0).apply();

            }
            SimpleAlertNotification("Cleared your resets", "OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!", "tiny_icon");
        }
    }
    public void OpenMainLibrary(View v) {
        OpenMainLibrary();
    }
    /**
     * Saves "main_library" under "lastUniverse" and then starts MainActivity.
     */
    public void OpenMainLibrary() {
        Intent intent = new Intent(this, MainActivity.class);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putString("lastUniverse", "main_library").apply();
        startActivity(intent);
    }

    /**
     * Shows the library: action bar visible with the book title, every other panel hidden by
     * closeAllUI, high scores refreshed and the scroll reset to the top. strNavOpen is set so the
     * back key and the library item know the library is open.
     */
    public void OpenLibrary() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.show();

        LinearLayout lay = (LinearLayout) findViewById(R.id.layLibrary);
        closeAllUI();

        actionBar.setTitle(strBookTitle);

        strNavOpen = "library";

        AdjustLibraryImages();
        SetHighScores();

        lay.setVisibility(View.VISIBLE);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        if (settings.getBoolean("book_2", false) == true) {
            LinearLayout layBook2 = (LinearLayout) findViewById(R.id.book2ChapterContainer);
        }

        // Get a handle to the ScrollView widget
        final ScrollView  scrollView1 = (ScrollView ) findViewById(R.id.scrollView1);
        // Scroll to the top
        scrollView1.scrollTo(0, 0);

        // Applies a fixed system UI visibility value once the library is on screen.
        getWindow().getDecorView().setSystemUiVisibility(0x806);

    }


    /**
     * Dispatches menu taps. Every handled item returns true so the framework stops there, and
     * unknown items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LinearLayout lay = (LinearLayout) findViewById(R.id.layLibrary);
        ActionBar actionBar = getSupportActionBar();

        switch (item.getItemId()) {
            // The library item toggles. From the library it returns to reading and shows the
            // library icon; from reading it opens the library and shows the resume icon. It is
            // ignored until the first opening has been handled.
            case R.id.action_library:
                if (firstOpening != true) {
                    if (strNavOpen == "library") {
                        ActionBarLibraryButton();
                        openReading();
                    } else {
                        ActionBarResumeButton();
                        OpenLibrary();
                    }
                }
                return true;
            case R.id.action_start_over:
                // Ignored while firstOpening is set, like the library item.
                if (firstOpening != true) OpenStartOverScreen();
                return true;

            case R.id.action_store:
                OpenStoreScreen();
                return true;
            case R.id.action_booster:
                SimpleAlertNotification("No Boosting", "There is no Boosting in this gamebook.", "tiny_icon");
                return true;
            case R.id.action_profile:
                OpenProfile();
                return true;
            case R.id.action_settings:
                OpenSettings();
                return true;
            case R.id.action_subscribe:
                SubscribeMail();
                return true;
            case R.id.action_facebook:
                openHyperlink("http://studio.example/contact");
                return true;
            case R.id.action_contact_us:
                ContactUs();
                return true;
            case R.id.action_about:
                openHyperlink("http://www.studio.example/about/");
                return true;
            case R.id.action_upgrade:
                OpenPromoScreen();
                return true;
            case R.id.action_restore_purchases:
                PromptToResorePurchases();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void openProfileButton(View v) {StartSoundEffect("button"); OpenProfile();}
    public void OpenCloudBackup(View v) {StartSoundEffect("button"); OpenCloudBackup();}
    public void OpenSettings(View v) {StartSoundEffect("button"); OpenSettings();}

    /**
     * Opens an email chooser with a prefilled request and sets "bSubscribed" at once, whether or
     * not a mail is sent.
     */
    public void SubscribeMail() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822");
        builder.addEmailTo("subscribe@studio.example");
        builder.setSubject("Subscribe to Bright Tales");
        builder.setText("Please add me to the Bright Tales mailing list so I can recieve notifications as new books come out.");
        builder.startChooser();
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean("bSubscribed", true).apply();
    }
    public void ContactUs() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822");
        builder.addEmailTo("contact@studio.example");
        builder.startChooser();
    }

    /**
     * Hides every panel, then shows the stats bar, status line and story. strNavOpen "reading"
     * makes the back key open the library.
     */
    public void openReading() {
        closeAllUI();

        LinearLayout lay = (LinearLayout) findViewById(R.id.layStats); lay.setVisibility(View.VISIBLE);
        LinearLayout lay2 = (LinearLayout) findViewById(R.id.txtChange); lay2.setVisibility(View.VISIBLE);
        LinearLayout lay3 = (LinearLayout) findViewById(R.id.layStoryContent); lay3.setVisibility(View.VISIBLE);
        strNavOpen = "reading";

        // Asks the framework to rebuild the options menu for the new panel.
        supportInvalidateOptionsMenu();
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }


    public void closeStore(View v){
        openReading();
    }

    /**
     * Hides every panel so the caller can show just one, and resets the scoreboard's top margin.
     */
    public void closeAllUI() {
        LinearLayout lay1 = (LinearLayout) findViewById(R.id.layStats); lay1.setVisibility(View.GONE);
        LinearLayout lay2 = (LinearLayout) findViewById(R.id.txtChange); lay2.setVisibility(View.GONE);
        LinearLayout lay3 = (LinearLayout) findViewById(R.id.layStoryContent); lay3.setVisibility(View.GONE);
        LinearLayout lay4 = (LinearLayout) findViewById(R.id.layScoreBoard); lay4.setVisibility(View.GONE);
        LinearLayout lay5 = (LinearLayout) findViewById(R.id.layLibrary); lay5.setVisibility(View.GONE);
        TextView txtStore = (TextView) findViewById(R.id.txtStatHighScore);txtStore.setVisibility(View.GONE);
        LinearLayout lay7 = (LinearLayout) findViewById(R.id.layStore);lay7.setVisibility(View.GONE);
        // The score table that the end of the story hides shows again on the next scoreboard.
        LinearLayout lay8 = (LinearLayout) findViewById(R.id.layScoreBoard2); lay8.setVisibility(View.VISIBLE);

        ActionBar actionBar = getSupportActionBar();
        // leave room for the action bar above the score board when it is visible
        LinearLayout layScoreBoardTop = (LinearLayout) findViewById(R.id.layScoreBoardTop);
        // Example: at density 2.0 a visible action bar gives a 160 px top margin and a hidden one
        // gives 30 px.
        int iApxStatBoxHeight = 15;
        if(actionBar != null && actionBar.isShowing()) iApxStatBoxHeight = 80;
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)layScoreBoardTop.getLayoutParams();
        params2.topMargin= (int) (iApxStatBoxHeight * getResources().getDisplayMetrics().density);
        layScoreBoardTop.setLayoutParams(params2);
    }

    boolean bSetLibraryYet = false;


    public void setLightBackground() {
        LinearLayout lay2 = (LinearLayout) findViewById(R.id.txtChange); lay2.setBackgroundColor(Color.BLACK);
    }
    /**
     * Returns an image size as a share of the display width: 40% in portrait, 25% otherwise.
     */
    public int getLibraryImageDimension() {
        int final_result = 0;
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        double cmptDimension =  display.getWidth();
        Configuration config = getResources().getConfiguration();
        // Example: a 1080 px wide display gives 432 in portrait and 270 in landscape.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT){
            final_result =  (int) Math.round((cmptDimension *.4));
        } else {
            final_result = (int) Math.round((cmptDimension *.25));
        }
        return final_result ;
    }

    int base_allowance_coin_value = 0;
    int base_allowance_luck_value = 1;

    /**
     * Coins and luck granted when the "spread_word" response reaches onResume.
     */
    int base_spread_word_coin_value = 3;
    int base_spread_word_luck_value = 3;
    boolean bAddAllowance = false;

    /**
     * Luck charged each time the player steps back to the last choice.
     */
    int base_cost_last_choice = 1;
    public void setSizesFromScreen() {
        fontSizeLarge = 26f;
        fontSize = 22f;
    }

    boolean unlockRewardsNotPoints = false;
    // Style variables
    float fontSizeLarge = 26f;
    float fontSize = 22f;
    /**
     * Passed to Color.parseColor for each generated button, so it must stay a form that method
     * accepts.
     */
    String buttonFontColor = "white";
    /**
     * Gap in dp under each generated button, converted with ReturnDP.
     */
    int buttonBottomSpace = 14;
    int textMargin = 12;
    /**
     * HTML buffer that printSectionContent appends to. WriteTightText flushes it into a TextView
     * and WriteText clears it, so text collected before a button appears above that button.
     */
    String currentText = "";
    /**
     * Set when a section turns out to hold more than one choice.
     */
    boolean bHasMultipleChoices = false;

    //for display info
    String strBookTitle = "Alice in Demonland";

    /**
     * Sets or clears only the fullscreen window flag and reapplies the attributes, leaving other
     * flags as they were.
     */
    private void setFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reapplies immersive flags, refreshes the scoreboard totals and starts an ad load if none is
     * ready. It then acts on the response left by whichever screen just closed. The response is
     * reset to "cancel" at the end, so each one runs once and a plain return does nothing more.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        UpdateScoreboard();
        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        // mShowVideoButton is assigned in onCreate, which runs before onResume.
        if (mRewardedVideoAd == null) {
            mShowVideoButton.setText("Loading Video...");
            loadRewardedVideoAd();
        }

        // Defaults to "cancel" when no screen has left a response.
        String onResumeResponse = settings.getString("onResumeResponse", "cancel");

        // All three restart kinds count a restart for the volume and for the book total before the
        // action runs. The count stays even when the later branch finds no checkpoint or last
        // choice to load.
        if (onResumeResponse.equalsIgnoreCase("start_over") || onResumeResponse.equalsIgnoreCase("load_last_checkpoint") || onResumeResponse.equalsIgnoreCase("LastChoice")) {
            int iCount = settings.getInt(strCurrentVolume + "_restarts", 0);
            iCount++;
            settings.edit().putInt(strCurrentVolume + "_restarts", iCount).apply();
            if (ReturnCurrentBook() == 1) {
                iTotalRestarts_1++;
                settings.edit().putInt("iTotalRestarts_1_Alice", iTotalRestarts_1).apply();
            } else if (ReturnCurrentBook() == 2) {
                iTotalRestarts_2++;
                settings.edit().putInt("iTotalRestarts_2_Alice", iTotalRestarts_2).apply();
            }
        }

        if (onResumeResponse.equalsIgnoreCase("start_over")) {
            startOver("start_over_current_volume");
        } else if (onResumeResponse.equalsIgnoreCase("premium")) {
            // Ads are marked removed for this instance, all coins move into luck and the player is
            // thanked.
            destroy_ads = true;
            RemoveAds();
            ConvertCoinsToLuck();
            SimpleAlertNotification("Thank you!", "You have upgraded to Premium! Press OK if you're AWESOME.", "simple_icon");
        } else if (onResumeResponse.equalsIgnoreCase("library")) {
            OpenLibrary();
        } else if (onResumeResponse.equalsIgnoreCase("update_stats")) {
            LoadAllStatsIntoMemory("");
            ChangeStatDisplay();
        } else if (onResumeResponse.equalsIgnoreCase("update_section")) {
            LoadAllStatsIntoMemory("");
            StartGame();
        } else if (onResumeResponse.equalsIgnoreCase("load_last_checkpoint")) {
            // The checkpoint bookmark key is the "CP" prefix plus the live bookmark key; "none"
            // means this volume has no checkpoint save yet.
            final String strCheckpointBookmark = settings.getString("CPsavedBookmarkAlice" + strCurrentVolume, "none");
            if (!strCheckpointBookmark.equalsIgnoreCase("none")) {
                startOver(("loadCheckPoint"));
            } else {
                SimpleAlertNotification("No checkpoint", "You haven't reached a checkpoint for this volume yet.", "tiny_icon");
            }
        } else if (onResumeResponse.equalsIgnoreCase("video_start_over")) {
            OpenStore("");
        } else if (onResumeResponse.equalsIgnoreCase("video_store")) {
            OpenVideoReward();
        } else if (onResumeResponse.equalsIgnoreCase("spread_word")) {
            EditCoins(base_spread_word_coin_value, true);
            EditLuck(base_spread_word_luck_value, true);
            SimpleAlertNotification("Thanks!", "We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value + " luck.", "tiny_icon");
        } else if (onResumeResponse.equalsIgnoreCase("GoToLibrary")) {
            OpenLibrary();
        } else if (onResumeResponse.equalsIgnoreCase("LastChoice")) {

            // Runs only if a last-choice save exists and a choice was made since the last step
            // back. bBegin is set so the re-render does not apply the section's stat attributes
            // again. One luck is taken after the reload.
            final String strCheckpointBookmark = settings.getString("LastChoicesavedBookmarkAlice" + strCurrentVolume, "none");
            if (!strCheckpointBookmark.equalsIgnoreCase("none")) {
                if (iChoicesSinceBack > 0) {
                    bBegin = true;
                    iChoicesSinceBack = 0;
                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
                    startOver("LastChoice");
                    EditLuck(base_cost_last_choice, false);
                } else {
                    SimpleAlertNotification("No last choice", "You can only back up one choice at a time. Consider using a checkpoint or restarting.", "tiny_icon");
                }
            } else {
                SimpleAlertNotification("No last choice", "You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
            }
        }

        if (onResumeResponse.equalsIgnoreCase("settings_change")) {
            SetSettings();
        }

        // Reset last, so the response is consumed whatever branch ran.
        settings.edit().putString("onResumeResponse", "cancel").apply();
    }

    /**
     * Applies fullscreen and theme from preferences. Both theme methods re-render through
     * StartGame.
     */
    public void SetSettings() {
        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        if (settings.getBoolean("bFullScreen", true)) {
            setFullscreen(true);
        } else {
            setFullscreen(false);
        }
        if (settings.getString("strTheme", "black").equalsIgnoreCase("black")) {
            SetBlackTheme();
        } else {
            SetWhiteTheme();
        }
    }

    /**
     * Paints the root, status and layout backgrounds white, switches textColor to black and
     * recolors the stat labels. StartGame then rebuilds the story views, since existing TextViews
     * keep their old color.
     */
    public void SetWhiteTheme() {
        LinearLayout rootlayout = (LinearLayout) findViewById(R.id.root);
        rootlayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout txtChangeLayout = (LinearLayout) findViewById(R.id.txtChange);
        txtChangeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linearLayout1.setBackgroundColor(getResources().getColor(android.R.color.white));

        // Read by WriteText for every story TextView created from now on.
        textColor = Color.BLACK;

        LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.white));
        for (int i = 0; i < layStats.getChildCount(); ++i) {
            View nextChild = layStats.getChildAt(i);

            if (nextChild instanceof TextView) {
                ((TextView) nextChild).setTextColor(textColor);
            }
        }
        // Re-render so the story text uses the new color.
        StartGame();
    }

    /**
     * Black counterpart of SetWhiteTheme, with white text.
     */
    public void SetBlackTheme() {
        LinearLayout rootlayout = (LinearLayout) findViewById(R.id.root);
        rootlayout.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout txtChangeLayout = (LinearLayout) findViewById(R.id.txtChange);
        txtChangeLayout.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linearLayout1.setBackgroundColor(getResources().getColor(android.R.color.black));

        textColor = Color.WHITE;

        LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
        for (int i = 0; i < layStats.getChildCount(); ++i) {
            View nextChild = layStats.getChildAt(i);

            if (nextChild instanceof TextView) {
                ((TextView) nextChild).setTextColor(textColor);
            }
        }
        StartGame();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Fills the rew_* fields from the reward element with this tag name; rewards_doc must already
     * be loaded.
     */
    public void LookupReward(String strBookmark) {
        NodeList nList = rewards_doc.getElementsByTagName(strBookmark);
        ParseRewardsXML(nList);

    }

    /**
     * Parses volume info again on each call, then sets iVolCost from the element named after the
     * volume.
     */
    public void LookupVolumeInfo(String strBookmark) {
        openXMLVolumeInfo();
        NodeList nList = volume_info_doc.getElementsByTagName(strBookmark);
        ParseVolumeInfoXML(nList);
    }


    /**
     * On gaining focus, reapplies immersive flags and later asks for new insets on the stats bar,
     * so its listener recomputes the top padding once the bars have settled.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Ensure we are in immersive mode when the window gains focus.
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            View layStats = findViewById(R.id.layStats);

            if (layStats != null) {
                // The 300 ms delay lets the system bar change finish before insets are requested.
                layStats.postDelayed(() -> {
                    ViewCompat.requestApplyInsets(layStats);
                }, 300);
            }

        }
    }



    /**
     * Cleared before teardown so getInstance never hands out a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        sInstance = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes side padding when the screen size or orientation changes.
        applyKindleMargins();
    }

    // Adds side padding on large screens (600dp and wider), none otherwise.
    private void applyKindleMargins() {
        Configuration config = getResources().getConfiguration();
        // Both the smallest width and the current width must be at least 600dp. A screen 700dp
        // wide but 360dp at its smallest, such as a phone on its side, gets no padding.
        if (config.smallestScreenWidthDp >= 600 && config.screenWidthDp >= 600) {
            // Example: 40dp at density 2.0 gives 80 px on each side.
            int marginPx = (int) (40 * getResources().getDisplayMetrics().density);
            View root = findViewById(R.id.root);
            if (root != null) {
                root.setPadding(marginPx, root.getPaddingTop(), marginPx, root.getPaddingBottom());
            }
        } else {
            View root = findViewById(R.id.root);
            if (root != null) {
                root.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Order matters: the back callback and edge-to-edge setup come before setContentView, and
     * sInstance and settings right after it. The ad button must be found before
     * loadRewardedVideoAd, whose callbacks use it. The first screen is the new-player intro or the
     * saved volume through StartGame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // From reading, back opens the library and switches the menu item to Resume. Otherwise the
        // callback disables itself and replays the press, so the dispatcher's default handling
        // runs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (strNavOpen.equalsIgnoreCase("reading")) {
                    OpenLibrary();
                    ActionBarResumeButton();
                } else {
                    // Disabled first, so the replayed press does not come back to this callback.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Immersive mode: hide bars and show them transiently on swipe
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Hides status and navigation bars; a swipe shows them for a while.
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        wic.hide(WindowInsetsCompat.Type.systemBars());
        wic.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        setContentView(R.layout.alice);
        sInstance = this;
        settings = getSharedPreferences("MyPrefsFile", 0);
        applyKindleMargins();

        View decorView = getWindow().getDecorView();
        View layStats = findViewById(R.id.layStats);

        // Top padding for the stats bar depends on whether the status bar is hidden.
        final int uiThreshold = (int) (10 * getResources().getDisplayMetrics().density);
        // Top padding used while the status bar is showing: the larger of 10% of screen height or
        // 105dp. Example: 2000 px tall at density 2.5 gives max(200, 262) = 262 px.
        final int paddingTopImmersive = Math.max(
                (int) (getResources().getDisplayMetrics().heightPixels * 0.10),
                (int) (105 * getResources().getDisplayMetrics().density));

        // Recomputes the stats bar's top padding from status bar and cutout insets. With the
        // fullscreen flag clear it adds paddingTopImmersive to the inset; with it set it uses 10dp
        // plus the inset or 35dp, whichever is larger. Example at density 2 with a 48 px inset and
        // the flag set: 20 + max(48, 70) = 90 px.
        ViewCompat.setOnApplyWindowInsetsListener(layStats, (v, insets) -> {
            Insets sysBars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout()
            );
            int extraTop = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                    ? sysBars.top + paddingTopImmersive
                    : uiThreshold + Math.max(sysBars.top, (int) (35 * getResources().getDisplayMetrics().density));
            v.setPadding(v.getPaddingLeft(), extraTop, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        // Any change in system UI visibility reruns the insets listener above.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            ViewCompat.requestApplyInsets(layStats);
        });

        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Makes the volume keys control the music stream that sound effects use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mShowVideoButton = (Button) findViewById(R.id.watch_video);
        // The field is null in a fresh instance, so the first load starts here with the button
        // disabled until onAdLoaded enables it.
        if (mRewardedVideoAd == null) {
            mShowVideoButton.setText("Loading Video...");
            mShowVideoButton.setEnabled(false);
            loadRewardedVideoAd();
        }
        // Shows the saved luck balance on the profile label.
        TextView txtTotalProfileLuck = (TextView) findViewById(R.id.txtTotalProfileLuck);
        int iCurrentLuck = settings.getInt("luck", 0);
        txtTotalProfileLuck.setText(" " + iCurrentLuck);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        if (settings.getBoolean("bFullScreen", true)) {
            setFullscreen(true);
        } else {
            setFullscreen(false);
        }
        // Counts launches; from the third launch on the lower gap applies. Example: a saved 2
        // becomes 3, which is above 2, so iLowGap is used.
        iPlayCounter = settings.getInt("PlayCounter", 0);
        iPlayCounter++;
        settings.edit().putInt("PlayCounter", iPlayCounter).apply();
        if (iPlayCounter > 2) {
            iInterstitialMinGap = iLowGap;
        } else {
            iInterstitialMinGap = iNormalGap;
        }

        iTotalReadCounter = settings.getInt("iTotalReadCounter", 0);

        // iInitialAdBank is used only when nothing is saved; the field default is replaced here.
        iAdBank = settings.getInt("iAdBank", iInitialAdBank);

        // Cancels notification ids 1 to 5 when the reader opens.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
        notificationManager.cancel(2);
        notificationManager.cancel(3);
        notificationManager.cancel(4);
        notificationManager.cancel(5);

        setSizesFromScreen();

        getSupportActionBar().setIcon(
                getResources()
                        .getDrawable(R.drawable.tiny_icon));

        // Flags for the ad prompt and booster notices, all read from preferences.
        bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
        bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
        bShowBooster = settings.getBoolean("bShowBooster", false);

        firstOpening = settings.getBoolean("firstOpeningAlice" , true);

        // A new player starts at ch1's first choice with the intro message. A returning player
        // resumes through StartGame, or through SetWhiteTheme, which calls StartGame after
        // recoloring.
        if (firstOpening) {
            OpenFirstBookNewPlayer();
        } else {
            if (settings.getString("strTheme", "black").equalsIgnoreCase("black")) {
                StartGame();
            } else {
                SetWhiteTheme();
            }
        }

        bGrandfatherBehavior = settings.getBoolean("bGrandfathered", false);


        // Rewards and volume info are parsed after the first render. UnlockReward and
        // LookupVolumeInfo both parse their file again anyway.
        openXMLRewards();

        openXMLVolumeInfo();


    }

    /**
     * Sets ch1 and "firstChoice" and starts the game. StartGame reloads the volume from
     * preferences, which default to ch1 when nothing is saved. The intro message screen opens over
     * the first section.
     */
    public void OpenFirstBookNewPlayer() {
        strCurrentVolume = "ch1";
        strBookmark = "firstChoice";

        firstOpening = false;
        StartGame();
        OpenMsg("intro_alice");
    }

    /**
     * Online, ads are turned on only while bShowAdPrompt is false. Offline, ads are turned off and
     * bOnline is cleared, and the offline notice shows once unless ads are removed; a flag then
     * stops it from showing again.
     */
    public void CheckConnectionAndTakeAction() {
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connec.getActiveNetworkInfo();

        if (info != null && info.isConnectedOrConnecting()) {
            if (!bShowAdPrompt) {
                showAdMobAds = true;
            }

        } else {
            showAdMobAds = false;
            bOnline = false;
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

            if (settings.getBoolean("bShowOfflineNotification", true) && !destroy_ads) {
                SimpleAlertNotification("Playing without ads", "Playing offline prevents ads from showing. You're like \"Bonus!\". Yes, ads can be annoying, but they help pay the bills and if you play online with ads, we double your coin and luck rewards from achievements.\n"
                        + "\n"
                        + "With or without ads, we hope you enjoy our gamebooks. Happy reading/playing!", "");

                settings.edit().putBoolean("bShowOfflineNotification", false).apply();
            }

        }
    }

    /**
     * Rebuilds the reading screen from saved state: reload stats and bookmark for the saved
     * volume, show that volume's stat labels and set the asset path through ShowStats, parse that
     * XML, then render the bookmark. bBegin is true so the section's stat attributes are not
     * applied a second time.
     */
    public void StartGame() {
        openReading();
        bBegin = true;
        LoadAllStatsIntoMemory("");
        // closeAllStats hides every label, and ShowStats then shows only the current volume's, so
        // this order must stay.
        closeAllStats();
        ShowStats();
        // Parses the asset path ShowStats has just set.
        openXML();
        // A failed render is logged and shown, and the action bar title and the saved volume title
        // are still updated.
        try {
            RenderSection(strBookmark);
        } catch (Exception e) {
            Log.e("StartGame", "Section failed to render: " + strBookmark, e);
            SimpleAlertNotification("Error loading section", "Sorry, there was an issue loading this section. Please try again or start over from the menu (tap screen for menu).", "warning");
        }
        ActionBar bar = getSupportActionBar();
        String strCurrentBookTitle = ReturnTitleLookup(strCurrentVolume);
        bar.setTitle(strCurrentBookTitle);
        getSharedPreferences("MyPrefsFile", 0).edit().putString("currentVolumeTitle", strCurrentBookTitle).apply();


    }


    /**
     * Besides showing labels, this sets INPUT_XML_FILE_NAME, which openXML reads. Example: "ch3"
     * gives "alice/ch3.xml". ch5 and any other volume show no stat labels.
     */
    public void ShowStats() {
        INPUT_XML_FILE_NAME = "alice" + "/" + strCurrentVolume + ".xml";

        if (strCurrentVolume.equalsIgnoreCase("ch1")) {

            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);


        } else if (strCurrentVolume.equalsIgnoreCase("ch2")) {

            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);


        } else if (strCurrentVolume.equalsIgnoreCase("ch3")) {

            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);


        } else if (strCurrentVolume.equalsIgnoreCase("ch4")) {

            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);


        } else if (strCurrentVolume.equalsIgnoreCase("ch5")) {

        }
    }

    /**
     * Hides every stat label and the misc message so ShowStats starts from an empty bar.
     */
    public void closeAllStats() {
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

    /**
     * Maps a volume id to its action bar title, ignoring case; ids other than ch1 to ch4 give
     * "Undefined book".
     */
    public String ReturnTitleLookup(String strLookup) {
        if (strLookup.equalsIgnoreCase("ch1")) {
            return "Part 1";
        } else if (strLookup.equalsIgnoreCase("ch2")) {
            return "Part 2";
        } else if (strLookup.equalsIgnoreCase("ch3")) {
            return "Part 3";
        } else if (strLookup.equalsIgnoreCase("ch4")) {
            return "Ending";
        }
        return "Undefined book";
    }


    /**
     * Starts the volume after the current one through startOver, which checks premium status.
     */
    public void playNextVolumeFromButton(View view) {
        StartSoundEffect("button");
        startOver("nextChapter");
    }

    /**
     * Opens the store listing by package name and records that rating was offered, so later
     * scoreboards hide their rating plug.
     */
    public void rateGameFromButton(View view) {
        StartSoundEffect("button");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

        SetRatingShown();
    }


    public void startOverFromButton(View view) {
        StartSoundEffect("button");
        OpenStartOverScreen();
    }


    public void showCreditsButton(View view) {
        StartSoundEffect("button");
        // The credits page address ends with the current volume id.
        openHyperlink("http://studio.example/credits-" + strCurrentVolume);
    }

    public void openStarshipGrifters(View view) {
        StartSoundEffect("button");
        openHyperlink("http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS");
    }

    public void openJohnZakour(View view) {
        StartSoundEffect("button");
        openHyperlink("http://author-a.example/2014/06/17/the-raven-haired-rogue/");
    }

    public void openWilliamMiller(View view) {
        StartSoundEffect("button");
        openHyperlink("https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2");

    }

    public void openFeaturedAuthor(View view) {
        StartSoundEffect("button");
        openHyperlink("https://play.google.com/store/search?q=Author+C&c=books");
    }


    public void openTwitterButton(View view) {
        StartSoundEffect("button");
        openHyperlink("https://twitter.com/examplestudio");

    }

    public void openFacebookButton(View view) {
        StartSoundEffect("button");
        openHyperlink("http://facebook.com/examplestudio");

    }

    public void openSubscriptionButton(View view) {
        StartSoundEffect("button");
        SubscribeMail();
    }

    /**
     * Interprets a link element's target: "rating" opens the store page, "subscribe" the mail
     * chooser, one named key maps to a fixed address, and anything else is opened as a URL.
     */
    public void openGenericLink(String strLink) {
        if (strLink.equalsIgnoreCase("rating")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            return;
        } else if (strLink.equalsIgnoreCase("author_b")) {
            strLink = "https://www.amazon.com/Author-B/e/B000000000";
        } else if (strLink.equalsIgnoreCase("subscribe")) {
            SubscribeMail();
            return;
        }

        openHyperlink(strLink);
    }

    /**
     * startActivity throws when no app can view the URI. The link buttons catch that and show a
     * toast.
     */
    public void openHyperlink(String strUrl){
        StartSoundEffect("button");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
    }

    /**
     * Converts dp to px by display density, truncating. Example: 14dp at density 2.75 is 38.5, so
     * 38 px.
     */
    public int ReturnDP(int dps){// for building simple views in code
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dps * scale);
    }

    //////////////////////////
    ////  YES/NO DIALOG  ////
    //////////////////////////
    public void startOverConfirm(){
        // Yes restarts the current volume from its first section; No just closes the dialog.
        new AlertDialog.Builder(this)
            .setTitle("Confirm start over?")
            .setMessage("Are you sure you want to start this volume over?")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    startOver("start_over_current_volume");
                }})
            .setNegativeButton(android.R.string.no, null).show();
    }
    ///////////  END  //////////

    public void startOver(String strType){
        // Handles four restart kinds. "nextChapter" moves to the following volume.
        // "loadCheckPoint" and "LastChoice" reload stats and bookmark from their prefixed saves
        // and redraw. Any other value resets stats to their start values at "firstChoice". Each
        // path except "nextChapter" resets the volume's available luck afterwards.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);


        if(strType.equalsIgnoreCase("nextChapter")){
			// Volume ids are "ch" plus a number, and substring(2) drops the prefix. Example: "ch3"
			// gives 3 and the next volume "ch4". An id with no number after "ch" throws
			// NumberFormatException here.
			int iCurrentChapter = Integer.parseInt(strCurrentVolume.substring(2));
			String strNextVolume = "ch"+(iCurrentChapter + 1);

            // check if premium or ye beloved ads are destroyed
			if(prefs.getBoolean("premium", false) || prefs.getBoolean("destroy_ads", false)){
				// YAY premium! Go baby go!
                strCurrentVolume = strNextVolume; // update to actual variable
                prefs.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();
            }else{
                CheckVolumePurchase(strNextVolume);
            }
        }else if(strType.equalsIgnoreCase("loadCheckPoint")){

            // The first save stores the live state. Loading with "CP" then overwrites stats and
            // bookmark with the checkpoint, and the second save makes those the live save, so a
            // later StartGame resumes from the checkpoint.
            saveGame(strBookmark, "");
			// A non-empty prefix leaves strCurrentVolume unchanged, so the checkpoint read is for
			// the volume in play.
			LoadAllStatsIntoMemory("CP");

            saveGame(strBookmark, "");
            openReading();

            // A failed checkpoint render is caught and shown as an alert instead of ending the
            // activity.
            try {
                RenderSection(strBookmark);
            }catch(Exception e){
                // error proof it
                SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning");
            }

            // The reloaded run gets the default luck allowance back.
            prefs.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault).apply();
        }else if(strType.equalsIgnoreCase("LastChoice")){

			// Stats and bookmark come from the "LastChoice" slot that
			// CopyCurrentChoiceToLastChoice fills. onResume set bBegin, so this render leaves the
			// section's attributes unapplied.
			LoadAllStatsIntoMemory("LastChoice");

			saveGame(strBookmark,"");
            openReading();
            try {
                RenderSection(strBookmark);

            }catch(Exception e){
                Log.e("Section:", strBookmark);
                Log.e("strType:", "LastChoice");
            }
            prefs.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault).apply();
        }else {
			// Stats return to the volume's start values before the first section is saved and
			// drawn. An exception from RenderSection in this path goes to the caller.
			InitializeStartStats();

            saveGame("firstChoice","");
            openReading();
            RenderSection("firstChoice"); // load very first section

            prefs.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault).apply();
        }
    }

    /**
     * Same premium or removed-ads test as "nextChapter": passing players switch volume and start,
     * others get the upgrade prompt.
     */
    public void CheckVolumePurchase(String strVolume){
        // separate call in to anything requiring premium
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if(prefs.getBoolean("premium", false) || prefs.getBoolean("destroy_ads", false)){
            // YAY premium! Go baby go!
            strCurrentVolume = strVolume; // update to actual variable
            prefs.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
            StartGame();
        }else{
            // show alert to purchase
            PromptToUnlockVolume(strVolume);
        }
    }

	////////////////////
	//// NEW RENDER ////
	////////////////////
	public void printSectionContent(NodeList nodelist, String sN) {

		// Walks the nodes depth-first, collecting text into currentText and adding one view per
		// interactive element in document order. Each element that adds a view first flushes the
		// pending text, so the text lands above it. A death, startOver or stats element returns
		// from the current recursion level only; an outer level's loop then goes on with later
		// siblings.
		LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
		// Counts choices to mark sections with more than one. On the second choice it saves a
		// "CurrentChoice" snapshot and starts counting again. Example: three choices save once;
		// four save twice.
		int iChoiceCount = 0;
		for (int temp = 0; temp < nodelist.getLength(); temp++) {
			Node nNode = nodelist.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {

				// Element names are matched case-sensitively, except for the death, startOver and
				// stats elements.
				if (nNode.getNodeName().equals("p")) { // paragraph text
					String strParagraphText = nNode.getTextContent();
					strParagraphText.trim();

					// Each paragraph ends with two breaks. WriteTightText trims the last one
					// before a button so no wide gap sits above it.
					currentText = currentText + strParagraphText + "<br/> <br/>";

				}else if(nNode.getNodeName().equals("large")){

					String strLargeText = nNode.getTextContent();
					strLargeText.trim();
					// A large element becomes an h3 heading with no trailing breaks.
					currentText = currentText +  "<h3>"+strLargeText+"</h3>";
				}else if(nNode.getNodeName().equals("richtext")){

					NodeList richNodes = nNode.getChildNodes();
					String strRichText = ReturnRichText(richNodes); // returns text content right in place they are in doc
					currentText = currentText + strRichText + "<br/> <br/>";


				}else if(nNode.getNodeName().equals("command")){

					// Command button: its tag is the element's name attribute, handed to
					// openButtonCommand on tap.
					WriteTightText(layStoryContent);
					Element eElement = (Element) nNode;


					String strText = eElement.getAttribute("text");

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// Margins of -5 px on the left and top pull the button outward a little; the
					// bottom gap is buttonBottomSpace in dp.
					p_btnSingleLink.setMargins(-5,-5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("name"));
					btnSingleLink.setText(strText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);
					btnSingleLink.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final String ID = (String) v.getTag();
							try {
								StartSoundEffect("button");
								openButtonCommand(ID);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Command:", ID);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});
					layStoryContent.addView(btnSingleLink);


				}else if(nNode.getNodeName().equals("link")){

					// Link button: its tag is the element's link attribute, handed to
					// openGenericLink on tap.
					WriteTightText(layStoryContent);
					Element eElement = (Element) nNode;


					String strText = eElement.getAttribute("text");

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					p_btnSingleLink.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("link"));
					btnSingleLink.setText(strText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);
					btnSingleLink.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final String ID = (String) v.getTag();
							try {
								StartSoundEffect("button");
								openGenericLink(ID);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Link:", ID);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});
					layStoryContent.addView(btnSingleLink);


				}else if(nNode.getNodeName().equals("book")){

					// Book button: its tag is the link attribute, handed to PlayBook, which
					// decides ownership or unlock.
					WriteTightText(layStoryContent);
					Element eElement = (Element) nNode;

					String strText = eElement.getAttribute("text");

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					p_btnSingleLink.setMargins(-5,-5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("link"));
					btnSingleLink.setText(strText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);
					btnSingleLink.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							final String ID = (String) v.getTag();
							try {
								StartSoundEffect("button");
								PlayBook(ID);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed next book opening:", ID);
								SimpleToastMsg("Whoops! Opening the next book failed.");
							}
						}
					});
					layStoryContent.addView(btnSingleLink);
				}else if(nNode.getNodeName().equals("choice")){

					// Choice button: its tag is the name attribute, which is the target section's
					// element name.
					WriteTightText(layStoryContent);
					++iChoiceCount; // increment with every one regardless of character
					// This section's attributes have already changed the stats, so the snapshot is
					// the state on arriving at sN. The next render copies it into the LastChoice
					// slot.
					if(iChoiceCount > 1){
						// make new section!
						saveGame(sN,"CurrentChoice");
						bHasMultipleChoices=true;
						iChoiceCount = 0;
					}

					Element eElement = (Element) nNode;

					String strChoiceText = eElement.getAttribute("text");


					// check disabled logic if fail
					boolean bDisabled = getChoiceButtonDisabled(eElement);

					Button btnSingleLink = new Button(this);
					LinearLayout.LayoutParams p_btnSingleLink = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					p_btnSingleLink.setMargins(-5,-5, 0, ReturnDP(buttonBottomSpace));
					btnSingleLink.setLayoutParams(p_btnSingleLink);
					btnSingleLink.setTag(eElement.getAttribute("name"));
					btnSingleLink.setText(strChoiceText);
					btnSingleLink.setTextColor(Color.parseColor(buttonFontColor));
					btnSingleLink.setBackgroundColor(Color.DKGRAY);

					// Despite the name, true here means the choice is usable.
					// getChoiceButtonDisabled returns false only when a favorReq above dFavor is
					// found, and false leads to the grey branch below.
					if(bDisabled){

						// volumes not yet bought use the choice's cliffhanger setting
						String strCliffhangerSetting = "normal";
						SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
						// The cliffhanger attribute is read only while "bPurchased_" plus the
						// volume and "premium" are false, so in a bought volume every choice stays
						// "normal". A missing attribute comes back from DOM as an empty string,
						// and it or any other value than warning or stop also means "normal".
						if(!prefs.getBoolean("bPurchased_" + strCurrentVolume, false) && !prefs.getBoolean("premium", false)) {
							strCliffhangerSetting =  eElement.getAttribute("cliffhanger");
							if(strCliffhangerSetting.equalsIgnoreCase("warning")){
								strCliffhangerSetting = "warning";
							}else if(strCliffhangerSetting.equalsIgnoreCase("stop")){
								strCliffhangerSetting = "stop";
							}else{
								strCliffhangerSetting = "normal";
							}

						}

						// A normal choice renders its target section directly.
						if(strCliffhangerSetting.equalsIgnoreCase("normal")) {
							// carry on as usual unless conditions met


							btnSingleLink.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									final String ID = (String) v.getTag();

                                    // Counted and saved before rendering, so a step back is
                                    // allowed after this choice.
                                    iChoicesSinceBack++;
                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // for start over

                                    try {
                                        StartSoundEffect("button");

                                        // render next section
                                        RenderSection(ID);
                                    } catch (Exception e) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again. " + strCurrentVolume + " " + ID);
                                    }
                                }
                            });
                        }else if(strCliffhangerSetting.equalsIgnoreCase("warning")){
                            // RELAY TO SHOW THE CLIFFHANGER DIALOG

                            btnSingleLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String ID = (String) v.getTag();

                                    iChoicesSinceBack++;
                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // for start over

                                    try {
                                        StartSoundEffect("button");

                                        // The target is kept in a field because the dialog's
                                        // buttons render it later. PromptWarning lets the player
                                        // continue with or without paying.
                                        strCliffhangerSectionName = ID; // save custom
                                        PromptWarning();
                                    } catch (Exception e) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }else if(strCliffhangerSetting.equalsIgnoreCase("stop")){

                            // show dialog warning
                            btnSingleLink.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final String ID = (String) v.getTag();

                                    iChoicesSinceBack++;
                                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    prefs.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // for start over

                                    try {
                                        StartSoundEffect("button");

                                        // PromptStop renders the target only after payment; its
                                        // other buttons leave the player on this section.
                                        strCliffhangerSectionName = ID; // save custom
                                        PromptStop();
                                    } catch (Exception e) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }
                    }else{
                        // A choice whose favor requirement is not met is shown grey and cannot be
                        // tapped.
                        btnSingleLink.setEnabled(false);
                        btnSingleLink.setBackgroundColor(Color.GRAY);
                    }
                    layStoryContent.addView(btnSingleLink);


                }else if(nNode.getNodeName().equals("image")){
					// building actual image now

					WriteTightText(layStoryContent);

					// The source attribute names a drawable by file name. ReturnScaledImage strips
					// the extension and falls back to a default image when none matches.
					Element eElement = (Element) nNode;
					Node nNodeAtr = eElement.getAttributeNode("source");

					layStoryContent.addView(ReturnScaledImage(nNodeAtr.getNodeValue()));

					// A blank TextView adds space under the image.
					WriteText(" ", layStoryContent, fontSize);

				}else if(nNode.getNodeName().equalsIgnoreCase("death")){
					// DEATH scene when life has run out
					if(dLife < 1){
						// Checked when reached in document order, so earlier siblings are already
						// drawn. dLife already includes this section's changes, because
						// RenderSection applies attributes before printing.
						WriteTightText(layStoryContent);
						ShowDeathScene("lifeZero");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("troopsDeath")){
					// DEATH scene when troops have run out
					if(dTroops < 1){
						// Ends the section when troop strength has run out.
						WriteTightText(layStoryContent);
						ShowDeathScene("troopsDeath");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("niceDeath")){
					// DEATH scene when life has run out
					if(dLife < 1){
						// Same life test, with the gentler text and no skull image.
						WriteTightText(layStoryContent);
						ShowDeathScene("niceDeath");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("lifeDeath")){
					// DEATH scene when life has run out
					if(dLife < 1){
						WriteTightText(layStoryContent);
						ShowDeathScene("lifeZero");
						return;
					}
				}else if(nNode.getNodeName().equalsIgnoreCase("startOver")){

						// Always ends the section with a Continue button that opens the start-over
						// screen.
						WriteTightText(layStoryContent);
						ShowDeathScene("startOver");
						return;
					
				}else if(nNode.getNodeName().equalsIgnoreCase("stats")){
					// end of chapter button opening the stats


						WriteTightText(layStoryContent);


						// End-of-chapter button that opens the volume's scoreboard.
						Button btnEndingStats = new Button(this);
						btnEndingStats.setText("End of the Chapter!");
						btnEndingStats.setBackgroundColor(Color.DKGRAY);
						btnEndingStats.setTextColor(Color.parseColor(buttonFontColor));
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(-5,0, 0, ReturnDP(buttonBottomSpace));
						btnEndingStats.setLayoutParams(params);


				        btnEndingStats.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
                                // Raises iChoicesSinceBack in memory only; this tap does not save
                                // it.
                                iChoicesSinceBack++;


								// open scene with the current correct stats alertdialog
								ShowStatsRelay();
								
							}
						});

                        layStoryContent.addView(btnEndingStats);

					// Nothing after the stats element at this level is rendered.
					return;
				}
			}// end node ELEMENT NODE

			//////////////////////////
			if (nNode.hasChildNodes()) {
				// Recurses into every node with children, including elements that already produced
				// a button.
				printSectionContent(nNode.getChildNodes(), sN);
			}

		}//end loop with children nodes
	}

	public void WriteTightText(LinearLayout llForText){
		// keeps removing last brs and writing the text so spacing following buttons/ll is tight

		if(currentText.length() > 5){
			// Strings of five characters or fewer are written as they are. A longer buffer always
			// loses its last six characters, which matches a paragraph's trailing " <br/>".
			// Example: "Hi<br/> <br/>" becomes "Hi<br/>".
			currentText = currentText.substring(0,currentText.length() - 6);
		}

		WriteText(currentText, llForText, fontSize);
	}


	/**
	 * Picks the scoreboard for the current volume; ch5 shows the ending screen and other ids do
	 * nothing.
	 */
	public void ShowStatsRelay(){ // keep this generic relay
		if(strCurrentVolume.equalsIgnoreCase("ch1")){
			ShowStatsCH1();
		}else if(strCurrentVolume.equalsIgnoreCase("ch2")){
			ShowStatsCH2();
		}else if(strCurrentVolume.equalsIgnoreCase("ch3")){
			ShowStatsCH3();
		}else if(strCurrentVolume.equalsIgnoreCase("ch4")){
			ShowStatsCH4();
		}else if(strCurrentVolume.equalsIgnoreCase("ch5")){
			ShowStatsCH5();
		}
	}

	/**
	 * Score is Cool x 30 + Life x 10, ranked against 400, 250, 100, 30 and below. Example: Cool 8
	 * and Life 7 give 240 + 70 = 310, the second rank.
	 */
	public void ShowStatsCH1(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		String strMsg = "End of Part 1! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 400, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Scourge to Demonkind", 250, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Just a Pretty Face", 100, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Barely Alive", 30, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Alice of DumbAssland", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		// Two hidden entries fill the third and fourth rows. ShowScoreBoard hides those rows and
		// leaves them out of the total.
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		// The last argument shows the next-volume button.
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch1, true);
	}
	/**
	 * Same formula with thresholds 350, 280, 200 and 50. Example: Cool 10 and Life 5 give 300 + 50
	 * = 350, exactly the top rank.
	 */
	public void ShowStatsCH2(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMsg = "End of the chapter! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 350, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Scourge to Demonkind", 280, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Just a Pretty Face", 200, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Barely Alive", 50, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Alice of DumbAssland", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch2, true);
	}
	/**
	 * Thresholds 380, 280, 150 and 50. Example: Cool 5 and Life 3 give 150 + 30 = 180, the third
	 * rank.
	 */
	public void ShowStatsCH3(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMsg = "End of the chapter! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 380, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Scourge to Demonkind", 280, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Just a Pretty Face", 150, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Barely Alive", 50, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Alice of DumbAssland", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch3, true);
	}

	/**
	 * Thresholds 580, 450, 300 and 100. Example: Cool 12 and Life 10 give 360 + 100 = 460, the
	 * second rank.
	 */
	public void ShowStatsCH4(){
		// stats
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		String strMsg = "End of the chapter! Well played.";

		ScoreBoard2 boardTroops = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 580, true);

		ScoreBoard2 boardCoolTroops = new ScoreBoard2("Cooler Than Most Princesses", 450, true);


		ScoreBoard2 boardPile = new ScoreBoard2("Not Bad", 300, true);

		ScoreBoard2 boardKlutzy = new ScoreBoard2("Klutzy Elephant", 100, true);

		ScoreBoard2 boardMasterDouche = new ScoreBoard2("Snow Brown Pile of Poo", 0, true);


		ScoringStat stats_cool = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat stats_life = new ScoringStat("Life", dLife, 10, true);
		ScoringStat stats_blankCourage2 = new ScoringStat("", 0, 0, false);
		ScoringStat stats_blankCourage3 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(stats_cool, stats_life, stats_blankCourage2, stats_blankCourage3, boardTroops, boardCoolTroops, boardPile, boardKlutzy, boardMasterDouche, strMsg, dDeaths_ch4, true);
	}

	/**
	 * The last volume ends with a message screen instead of a score.
	 */
	public void ShowStatsCH5(){
		// CUTSCENE

		String strMsg = "End of the chapter!";
		ShowCutSceneEnd(strMsg);
	}

	public void ShowCutSceneEnd(String strMsg){

		// Use this to mark completion of stories
		// Show completion scoreboard, make it clear end of game

		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);


		TextView txtScoreBoardMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
		// Only the message is shown; the score table is hidden, so no score is computed or saved
		// here.
		txtScoreBoardMsg.setText(strMsg + "\n");
		LinearLayout layScoreBoard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
		layScoreBoard2.setVisibility(View.GONE);// hide to reposition button.

		// The end of the story has no next part.
		ShowNextButton(false);

		// Grants the volume's completion reward directly, since no high-score pass runs for this
		// ending.
		CheckReward(strCurrentVolume+"_alice_done");

		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.scrollTo(0, 0); // Scrolling top

	}

	/**
	 * Shows or hides the next-volume button; hiding and then showing leaves it visible.
	 */
	private void ShowNextButton(boolean bShow){

		Button btnSB = (Button) findViewById(R.id.button_next_volume);
		if(bShow) {

			btnSB.setVisibility(View.GONE);
			btnSB.setVisibility(View.VISIBLE);
		} else {
			btnSB.setVisibility(View.GONE);
		}
	}
	/**
	 * Copies saved points, coins and luck into the scoreboard totals. Premium players have the
	 * coin row hidden instead of updated.
	 */
	private void UpdateScoreboard(){

		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int piPoints = prefs.getInt("points", 0); //Collected from pref storage
		int piCoins = prefs.getInt("coins", 0); //Collected from pref storage
		int piLuck = prefs.getInt("luck", 0); //Collected from pref storage
		// storage just for score card

		TextView txtSCPoints = (TextView) findViewById(R.id.txtSCPoints);
		txtSCPoints.setText(" "+piPoints+"  total");

		// hide coins for premium users


		if(!prefs.getBoolean("premium", false)){
			TextView txtSBCoins = (TextView) findViewById(R.id.txtSBCoins);
			txtSBCoins.setText(" "+piCoins+  "  total");
		}else{
			// hide it
			findViewById(R.id.sb_coin_container).setVisibility(View.GONE);
		}
		TextView txtSCGolden = (TextView) findViewById(R.id.txtSBLuck);
		txtSCGolden.setText(" "+piLuck+"  total");
	}

    /**
     * Fills up to four score rows and sums value x multiplier for the shown ones. It ranks the
     * total against five boards from the top, highlights the matching row, saves a new high score
     * and counts a finished book. bShowTotals is false while it runs, so rewards granted on the
     * way are flagged that way.
     */
    private void ShowScoreBoard(ScoringStat stat1, ScoringStat stat2, ScoringStat stat3, ScoringStat stat4, ScoreBoard2 board1, ScoreBoard2 board2, ScoreBoard2 board3, ScoreBoard2 board4, ScoreBoard2 board5, String storyName, int deaths, boolean bShowUpgradeButton) {
        bShowTotals = false;
        UpdateScoreboard();

        Button btn = findViewById(R.id.button_start_over);
        btn.setBackgroundColor(Color.DKGRAY);

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);

        int iTotalScore = 0;

        // A hidden stat adds nothing to the total.
        if (stat1.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtFirstScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtFirstScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtFirstScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtFirstScoreTitle);
            txtMult.setText("x " + String.valueOf(stat1.multiplier));
            txt.setText(String.valueOf(stat1.value));
            txtTotal.setText(String.valueOf(stat1.value * stat1.multiplier));
            iTotalScore = iTotalScore + (stat1.value * stat1.multiplier);
            txtTitle.setText(stat1.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFirstScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFirstScore);
            row1.setVisibility(View.GONE);
        }

        if (stat2.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtSecondScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtSecondScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtSecondScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtSecondScoreTitle);
            txtMult.setText("x " + String.valueOf(stat2.multiplier));
            txt.setText(String.valueOf(stat2.value));
            txtTotal.setText(String.valueOf(stat2.value * stat2.multiplier));
            iTotalScore = iTotalScore + (stat2.value * stat2.multiplier);
            txtTitle.setText(stat2.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowSecondScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowSecondScore);
            row1.setVisibility(View.GONE);
        }

        if (stat3.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtThirdScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtThirdScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtThirdScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtThirdScoreTitle);
            txtMult.setText("x " + String.valueOf(stat3.multiplier));
            txt.setText(String.valueOf(stat3.value));
            txtTotal.setText(String.valueOf(stat3.value * stat3.multiplier));
            iTotalScore = iTotalScore + (stat3.value * stat3.multiplier);
            txtTitle.setText(stat3.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowThirdScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowThirdScore);
            row1.setVisibility(View.GONE);
        }

        if (stat4.showStat) {
            TextView txt = layScoreBoard.findViewById(R.id.txtFourthScore);
            TextView txtMult = layScoreBoard.findViewById(R.id.txtFourthScoreMult);
            TextView txtTotal = layScoreBoard.findViewById(R.id.txtFourthScoreTotal);
            TextView txtTitle = layScoreBoard.findViewById(R.id.txtFourthScoreTitle);
            txtMult.setText("x " + String.valueOf(stat4.multiplier));
            txt.setText(String.valueOf(stat4.value));
            txtTotal.setText(String.valueOf(stat4.value * stat4.multiplier));
            iTotalScore = iTotalScore + (stat4.value * stat4.multiplier);
            txtTitle.setText(stat4.name);
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFourthScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = layScoreBoard.findViewById(R.id.rowFourthScore);
            row1.setVisibility(View.GONE);
        }

        TextView txtFinalTotal = layScoreBoard.findViewById(R.id.txtFinalTotal);
        txtFinalTotal.setText(String.valueOf(iTotalScore));


        // show ratings board
        TextView level1 = layScoreBoard.findViewById(R.id.txtLevel1);
        TextView level2 = layScoreBoard.findViewById(R.id.txtLevel1Score);
        TextView level3 = layScoreBoard.findViewById(R.id.txtLevel2);
        TextView level4 = layScoreBoard.findViewById(R.id.txtLevel2Score);
        TextView level5 = layScoreBoard.findViewById(R.id.txtLevel3);
        TextView level6 = layScoreBoard.findViewById(R.id.txtLevel3Score);
        TextView level7 = layScoreBoard.findViewById(R.id.txtLevel4);
        TextView level8 = layScoreBoard.findViewById(R.id.txtLevel4Score);
        TextView level9 = layScoreBoard.findViewById(R.id.txtLevel5);
        TextView level10 = layScoreBoard.findViewById(R.id.txtLevel5Score);

        level1.setText(board1.title);
        level2.setText(String.valueOf(board1.minValue) + "+");
        level3.setText(board2.title);
        level4.setText(String.valueOf(board2.minValue) + "+");
        level5.setText(board3.title);
        level6.setText(String.valueOf(board3.minValue) + "+");
        level7.setText(board4.title);
        level8.setText(String.valueOf(board4.minValue) + "+");
        level9.setText(board5.title);
        // The last rank is labelled as below the fourth board's threshold.
        level10.setText("< " + String.valueOf(board4.minValue));

        // Every rank row is first cleared to transparent, so a highlight from an earlier
        // scoreboard does not remain. Rows for boards marked not shown are hidden.
        TableRow row = layScoreBoard.findViewById(R.id.row1);
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row1);
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row2);
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row3);
        row.setBackgroundColor(Color.TRANSPARENT);

        // hide ranks that are not in use
        if (board3.show == false) {
            row.setVisibility(View.GONE);
        }

        row = layScoreBoard.findViewById(R.id.row4);
        if (board4.show == false) {
            row.setVisibility(View.GONE);
        }
        row.setBackgroundColor(Color.TRANSPARENT);

        row = layScoreBoard.findViewById(R.id.row5);
        if (board5.show == false) {
            row.setVisibility(View.GONE);
        }

        row.setBackgroundColor(Color.TRANSPARENT);

        //set color for user rating level
        String strRank;
        String strPosition;
        // Thresholds are checked from the top, so the first one reached wins, and a total equal to
        // a threshold earns that rank. Example: 250 against 400/250/100/30 gives the second rank.
        if (iTotalScore >= board1.minValue) {
            row = layScoreBoard.findViewById(R.id.row1);
            strRank = board1.title;
            strPosition = "Highest rank!";
        } else if (iTotalScore >= board2.minValue) {
            row = layScoreBoard.findViewById(R.id.row2);
            strRank = board2.title;
            strPosition = "2nd";
        } else if (iTotalScore >= board3.minValue) {
            row = layScoreBoard.findViewById(R.id.row3);
            strRank = board3.title;
            strPosition = "3rd";
        } else if (iTotalScore >= board4.minValue) {
            row = layScoreBoard.findViewById(R.id.row4);
            strRank = board4.title;
            strPosition = "4th";
        } else {
            row = layScoreBoard.findViewById(R.id.row5);
            strRank = board5.title;
            strPosition = "5th";
        }

        // Opaque green highlights the earned rank.
        row.setBackgroundColor(Color.argb(255, 0, 119, 17));

        String strScoreMsg = storyName + " Your total score is " + String.valueOf(iTotalScore) + " earning you the rank of...";
        TextView txt = findViewById(R.id.txtScoreBoardMsg);
        txt.setText(strScoreMsg);

        txt = findViewById(R.id.txtRankTitle);
        txt.setText(strRank);

        txt = findViewById(R.id.txtDeathsMessage);
        String strDeaths = "Total deaths playing this chapter: " + deaths;
        // Zero deaths replaces the count with a congratulation.
        if (deaths == 0) {
            strDeaths = "No deaths for this chapter!";
        }
        txt.setText(strDeaths);

        if (bShowUpgradeButton) {
            ShowNextButton(true);
        }

        // May grant rewards and open the reward screen before the rest of the scoreboard is
        // filled.
        CheckAndSaveHighScore(iTotalScore, strPosition, strRank);

        // hide shameless plug for people who already rated
        if (RatingsHaveBeenShown()) {
            txt = (TextView) layScoreBoard.findViewById(R.id.txtStatMsgEndShamelessPlug);
            txt.setVisibility(View.GONE);

            Button btnRate = (Button) layScoreBoard.findViewById(R.id.button_prompt_for_rating);
            btnRate.setVisibility(View.GONE);
        }

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        Button btn2 = (Button) findViewById(R.id.button_watch_video);
        // Videos are offered only when the last ad load succeeded.
        if (bRewardAllowed) {
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("Videos are available for luck!");
            btn2.setEnabled(true);
        } else {
            btn2.setText("No rewarded video. Try tomorrow.");
            btn2.setEnabled(false);
        }

        HashMap<String, String> ExtraParamsYear = new HashMap<String, String>();
        HashMap<String, String> ExtraParamsStage = new HashMap<String, String>();
        HashMap<String, String> ExtraParamsScore = new HashMap<String, String>();

        ExtraParamsYear.put(strCurrentVolume, String.valueOf(iTotalScore));

        int iCoins = settings.getInt("coins", 0);
        ExtraParamsStage.put(strCurrentVolume, String.valueOf(iCoins));
        int iLuck = settings.getInt("luck", 0);
        ExtraParamsScore.put(strCurrentVolume, String.valueOf(iLuck));

        // increment played books
        int iTotalBooksFinished = settings.getInt("iTotalBooksFinished", 0);
        // Each scoreboard shown adds one, repeat plays included.
        iTotalBooksFinished++;
        settings.edit().putInt("iTotalBooksFinished", iTotalBooksFinished).apply();
        ScrollView scroll = (ScrollView) findViewById(R.id.scrollView1);
        scroll.scrollTo(0, 0);

        bShowTotals = true;
    }


    /**
     * Returns the tip at the saved index and advances it. After the third tip the index keeps
     * rising, and later calls return "Tip: nothing".
     */
    private String getTip() {

        String strRtn = "nothing";
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iCurTip = settings.getInt("iTip", 1);

        if (iCurTip == 1) {
            strRtn = "Tap the screen to hide/show the menu banner at the top. It\'s nice to read with a full screen!";
        } else if (iCurTip == 2) {
            strRtn = "When you make choices, think about what\'s in the character\'s best interest, not yours. What do they want? Given their personality and abilities, will this choice work?";
        } else if (iCurTip == 3) {
            strRtn = "Want to try a white background with black text? Tired of sound? Go to \'Settings\' in the main menu.";
        }

        iCurTip++;
        settings.edit().putInt("iTip", iCurTip).apply();

        strRtn = "Tip: " + strRtn;

        return strRtn;
    }

    /**
     * Grants "deaths_door" when exactly 1 life is left; CheckReward ignores it once granted.
     */
    private void CheckFinalStats() {
        if (dLife == 1) {
            CheckReward("deaths_door");
        }
    }


    /**
     * -999 marks no saved score. A strictly higher score replaces the saved score, rank and title,
     * and beating a real earlier score earns "moving_on_up". Example: a first finish of 310 is
     * saved without that reward; a later 350 earns it.
     */
    private void CheckAndSaveHighScore(int iScore, String strPosition, String strRank) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        int iPreviousHighScore = -999;
        iPreviousHighScore = settings.getInt("highScoreAlice" + strCurrentVolume, -999);

        if (iScore > iPreviousHighScore) {
            if (iPreviousHighScore != -999) {
                CheckReward("moving_on_up"); // achievement
            }

            if (strPosition.contains("Highest rank!")) {
                // set achievement for status of highest rank
                if (settings.getBoolean(strCurrentVolume + "_alice_highest_rank", false) == false) {
                    // UnlockReward saves true under the reward's own name, so after the top-rank
                    // reward is granted this block does not run again. A volume never restarted
                    // also earns the three no-restart rewards.
                    CheckReward(strCurrentVolume + "_alice_highest_rank");
                    int iRestarts = settings.getInt(strCurrentVolume + "_restarts", 0);
                    if (iRestarts == 0) {
                        CheckReward("alice_no_restarts_1");
                        CheckReward("alice_no_restarts_2");
                        CheckReward("alice_no_restarts_3");
                    }
                }
            }

            // These keys match the ones SetHighScores reads for the library.
            settings.edit().putString("highScoreTitleAlice" + strCurrentVolume, strRank).apply();
            settings.edit().putString("highScoreRankAlice" + strCurrentVolume, strPosition).apply();
            settings.edit().putInt("highScoreAlice" + strCurrentVolume, iScore).apply();

            TextView txt = (TextView) findViewById(R.id.txtStatHighScore);
            txt.setVisibility(View.VISIBLE);
            txt.setText("New high score!");
        }

        // Receives the old score, so a first finish is still detected after the new score is
        // saved.
        EditScoreVolumeComplete(iPreviousHighScore);

    }


    // a previous high score of -999 means the volume is finished for the first time
    public void EditScoreVolumeComplete(int iPreviousHighScore) {
        // Grants the completion reward and logs a Firebase Analytics event named after the volume
        // with the current coin and luck balances.
        if (iPreviousHighScore == -999) {
            CheckReward(strCurrentVolume + "_alice_done");
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
            Bundle params = new Bundle();
            int iCoins = settings.getInt("coins", 0);
            params.putInt("ending_coins", iCoins);
            int iLuck = settings.getInt("luck", 0);
            params.putInt("ending_luck", iLuck);
            params.putInt("ending_score", iPreviousHighScore);
            mFirebaseAnalytics.logEvent(strCurrentVolume + "_alice_first_done", params);
        }
    }

     /**
      * Adds or subtracts points on the current book's key.
      */
     void EditPoints(int iPoints, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iPoints2 = 0;

        int iBook = ReturnCurrentBook();
        String strKey;
        // Book 2 (ch50 to ch64) uses "points2"; every other volume uses "points".
        if (iBook == 2) strKey = "points2"; else strKey = "points";
        iPoints2 = settings.getInt(strKey, 0);


        if (bAdd) {
            iPoints2 = iPoints2 + iPoints;
        } else {
            iPoints2 = iPoints2 - iPoints;
        }

        settings.edit().putInt(strKey, iPoints2).apply();
    }

     /**
      * Adds or subtracts coins with a read-modify-write on "coins".
      */
     void EditCoins(int iPoints, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iPoints2 = 0;

        iPoints2 = settings.getInt("coins", 0);

        if (bAdd) {
            iPoints2 = iPoints2 + iPoints;
        } else {
            iPoints2 = iPoints2 - iPoints;
        }

        settings.edit().putInt("coins", iPoints2).apply();

        // The coin sound also plays when coins are taken away.
        StartSoundEffect("coins");
    }

    public void RemoveAds() {
        showAdMobAds = false;
    }

    /**
     * Moves the whole coin balance into luck one to one and sets coins to zero. Example: 12 coins
     * and 5 luck become 0 coins and 17 luck; the message recovers the old luck as 17 - 12.
     */
    public void ConvertCoinsToLuck() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);


        // Nothing moves when the balance is zero or less.
        int iPoints = settings.getInt("coins", 0);
        if (iPoints > 0) {
            int iLuck = settings.getInt("luck", 0);
            iLuck = iLuck + iPoints;
            settings.edit().putInt("luck", iLuck).apply();
            settings.edit().putInt("coins", 0).apply();

            SimpleAlertNotification("Converted your Coins to Luck!", "Now that you have upgraded, you have no use for coins. We added your " + iPoints + " Coins to your existing " + (iLuck - iPoints) + " Luck for a new total of " + iLuck + " Luck!", "tiny_icon");
            StartSoundEffect("unicorn_sound");

        } else {
            SimpleAlertNotification("No coins to convert!", "We wanted to convert your coins to luck, but you didn't have any coins to convert. ):", "tiny_icon");

        }
    }

     /**
      * Adds or subtracts luck with a read-modify-write on "luck".
      */
     void EditLuck(int iPoints, boolean bAdd) {


        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iPoints2 = 0;

        iPoints2 = settings.getInt("luck", 0);

        if (bAdd) {
            iPoints2 = iPoints2 + iPoints;
        } else {
            iPoints2 = iPoints2 - iPoints;
        }

        settings.edit().putInt("luck", iPoints2).apply();
    }

    /**
     * Fills each library slot from the "highScoreAlicechN" keys; the rank and title keys come from
     * replacing "highScore" in the same key. A slot with no saved score keeps its layout text,
     * except ch2 and ch3, which are reset first.
     */
    public void SetHighScores(){
        SharedPreferences aliceData = getSharedPreferences("MyPrefsFile", 0);
        TextView ch1Heading = (TextView) findViewById(R.id.ch1Heading);
        TextView ch1HighScore = (TextView) findViewById(R.id.ch1HighScore);
        TextView ch1Rank = (TextView) findViewById(R.id.ch1Rank);
        TextView ch1Title = (TextView) findViewById(R.id.ch1Title);
        String key = "highScoreAlicech1";
        int highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){

            ch1HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            // Example: "highScoreAlicech1" becomes "highScoreRankAlicech1", and below
            // "highScoreTitleAlicech1".
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch1Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch1Title.setText(title);
        }
        TextView ch2Heading = (TextView) findViewById(R.id.ch2Heading);
        TextView ch2HighScore = (TextView) findViewById(R.id.ch2HighScore);
        TextView ch2Rank = (TextView) findViewById(R.id.ch2Rank);
        TextView ch2Title = (TextView) findViewById(R.id.ch2Title);
        key = "highScoreAlicech2";
        highScoreAlice = aliceData.getInt(key, -999);
        // Defaults written before the check, so a ch2 slot with no score reads "High score: None".
        ch2Heading.setText("Part 2");
        ch2HighScore.setText("High score: None");
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch2HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch2Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch2Title.setText("Title: " + title);
        }
        TextView ch3Heading = (TextView) findViewById(R.id.ch3Heading);
        TextView ch3HighScore = (TextView) findViewById(R.id.ch3HighScore);
        TextView ch3Rank = (TextView) findViewById(R.id.ch3Rank);
        TextView ch3Title = (TextView) findViewById(R.id.ch3Title);
        key = "highScoreAlicech3";
        highScoreAlice = aliceData.getInt(key, -999);
        ch3Heading.setText("Part 3");
        ch3HighScore.setText("High score: None");
        highScoreAlice = aliceData.getInt(key, -999);
        if(highScoreAlice != -999){
            ch3HighScore.setText("High score: " + String.valueOf(highScoreAlice));
            String rank = aliceData.getString(key.replace("highScore", "highScoreRank"), "N/A");
            ch3Rank.setText("Rank: " + rank);
            String title = aliceData.getString(key.replace("highScore", "highScoreTitle"), "N/A");
            ch3Title.setText("Title: " + title);
        }
        // From ch4 on, the slots repeat the same lookup without default text. A missing view only
        // matters when its slot has a saved score.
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
            ch4Title.setText(title);
        }

        // Slots up to ch49 belong to book 1 as ReturnCurrentBook counts volumes.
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
        // ReturnCurrentBook places ch50 onward in book 2, but the lookup is the same.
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
        // ch64 is the highest volume ReturnCurrentBook places in book 2.
        TextView ch64HighScore = (TextView) findViewById(R.id.ch64HighScore);
        TextView ch64Rank = (TextView) findViewById(R.id.ch64Rank);
        TextView ch64Title = (TextView) findViewById(R.id.ch64Title);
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

    /**
     * Counts and saves a death for ch1 to ch4. It then appends text for the death type, an image
     * unless the type skips it, and a Continue button to the start-over screen. The story views
     * already drawn stay, and "first_death" is granted through CheckReward.
     */
    private void ShowDeathScene(String dtype){

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        if( strCurrentVolume.equalsIgnoreCase("ch1") ){
            dDeaths_ch1 += 1;
            settings.edit().putInt("dDeaths_Alice_ch1", dDeaths_ch1).apply();
        }
        else if( strCurrentVolume.equalsIgnoreCase("ch2") ){
            dDeaths_ch2 += 1;
            settings.edit().putInt("dDeaths_Alice_ch2", dDeaths_ch2).apply();
        }
        else if( strCurrentVolume.equalsIgnoreCase("ch3") ){
            dDeaths_ch3 += 1;
            settings.edit().putInt("dDeaths_Alice_ch3", dDeaths_ch3).apply();
        }
        else if( strCurrentVolume.equalsIgnoreCase("ch4") ){
            dDeaths_ch4 += 1;
            settings.edit().putInt("dDeaths_Alice_ch4", dDeaths_ch4).apply();
        }

        // Types with no matching text leave the text empty; "startOver" shows only the button.
        String txt = "";
        // true for the death types that skip the skull image
        boolean bBlackAndWhite = false;
        if(dtype == "lifeZero"){
            txt = "Alas, you finally succumb to your wounds and collapse.";
        }
        else if(dtype == "niceDeath"){
            bBlackAndWhite = true;
            txt = "You ran out of life. Time to start over.";
        }
        else if(dtype == "troopsDeath"){
            txt = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        }
        else if(dtype == "domination"){
            txt = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        }
        else if(dtype == "moraleDeath"){
            txt = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        }
        else if(dtype == "humanityDeath"){
            txt = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        }
        else if(dtype == "manaDeath"){
            txt = "Alas, your magical power is gone and you are no longer able to persist outside your native body. " +
                    "You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        }
        else if(dtype == "rageDeath"){
            bBlackAndWhite = true;
            txt = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
        }
        else if(dtype == "insanity"){
            bBlackAndWhite = true;
            txt = "You feel your mind slipping away. A fate worse than death.";
        }
        else if(dtype == "moneyDeath"){
            bBlackAndWhite = true;
            txt = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business," +
                    " espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
        }
        else if(dtype == "fuelDeath"){
            txt = "You have run out of fuel. You're as good as dead in deep space.";
        }
        else if(dtype == "infection"){
            txt = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        }
        else if(dtype == "startOver"){
            bBlackAndWhite = true;
        }

        LinearLayout lStory = (LinearLayout)findViewById(R.id.layStoryContent);
        // The trailing break separates the text from the image or button below.
        WriteText(txt + "<br/>", lStory, fontSize);

        if(!bBlackAndWhite){
            // Same default image that ReturnScaledImage falls back to.
            lStory.addView( ReturnScaledImage("skulls_and_smoke.jpg"));
            WriteText(" ", lStory, fontSize);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(-5, 0, 0, ReturnDP(buttonBottomSpace));
        Button b = new Button(this);
        b.setLayoutParams(lp);
        b.setText("Continue");
        b.setBackgroundColor(Color.DKGRAY);
        b.setTextColor(Color.parseColor(buttonFontColor));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSoundEffect("button");
                // Raises iChoicesSinceBack in memory before the start-over screen opens.
                iChoicesSinceBack += 1;
                OpenStartOverScreen();
            }
        });

        lStory.addView(b);

        ScrollView s = (ScrollView)findViewById(R.id.scrollView1);
        s.scrollTo(0, 0);
        // CheckReward does nothing after the first death has been rewarded.
        CheckReward("first_death");
    }

    /**
     * Returns false as soon as an attribute named favorReq, in any case, exceeds dFavor, and true
     * otherwise, including for elements with no attributes. Example: favorReq 5 with dFavor 3
     * gives false; with dFavor 5 it gives true.
     */
    private boolean getChoiceButtonDisabled( Element eElement ){

        if (eElement.hasAttributes()) {
            NamedNodeMap list = eElement.getAttributes();
            for (int a = 0; a < list.getLength(); a++) {
                if(list.item(a).getNodeName().equalsIgnoreCase("favorReq") ){
                    // A non-numeric favorReq throws NumberFormatException.
                    int req = Integer.parseInt( list.item(a).getNodeValue() );
                    if( req > dFavor )
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Stored as text under "shown"; any value other than "false" counts as shown.
     */
    private boolean RatingsHaveBeenShown(){
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        String shown = sharedPrefs.getString("shown", "false");
        if (shown.equalsIgnoreCase("false"))
            return false;
        else
            return true;
    }
    private void SetRatingShown(){
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        sharedPrefs.edit().putString("shown", "true").apply();
    }

    /**
     * Skips rewards already flagged true under their own name; UnlockReward sets that flag on
     * grant.
     */
    public void CheckReward(String reward) {
        boolean bAwarded = false;
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        bAwarded = sharedPrefs.getBoolean(reward, false);
        if(!bAwarded)
            UnlockReward(reward);
    }
    /**
     * Saves ownership under the volume name. For book_2, any key not starting with "ad_" also
     * starts its first volume, ch31.
     */
    public void UnlockVolume(String volume, String key) {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        sharedPrefs.edit().putBoolean(volume, true).apply();
        if (volume.equalsIgnoreCase("book_2") && !key.startsWith("ad_") ) {
            PlayVolumeFromLibrary("ch31");
        }
    }
    /**
     * Saves "bPurchased_" plus the volume, which stops cliffhanger prompts in printSectionContent.
     * It then makes the volume current and restarts through StartGame from its saved bookmark.
     */
    public void UnlockVolume(String volume){
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putBoolean("bPurchased_" + volume, true).apply();

        strCurrentVolume = volume;
        settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
        StartGame();
    }

    /**
     * Saves the count plus one and reports whether rew_count has been reached. Example: rew_count
     * 3 and a stored 1 save 2 and return false; the next call saves 3 and returns true.
     */
    public boolean CheckCountedReward(String name, int noble_count) {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        int dCurrentCount = noble_count + 1;
        sharedPrefs.edit().putInt(name+"_count", dCurrentCount).apply();

        if (rew_count <= dCurrentCount)
            return true;

        return false;

    }
    /**
     * Parses the rewards XML again and, if an element with this name exists, fills rew_* and pays
     * out. A counted reward first raises its counter and stops until its target is reached. The
     * name is then flagged as granted and the reward screen opened.
     */
    public void UnlockReward(String name) {
        openXMLRewards();
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);

        NodeList sectionNode = rewards_doc.getElementsByTagName(name);

        // Reset so an element without a count child counts as uncounted.
        rew_count = 0;
        if ( sectionNode.getLength() != 0 ) {
            ParseRewardsXML(sectionNode);

            // counted rewards are only granted once the required count is reached
            if (rew_count > 0) {
                // The stored count is read here and raised inside CheckCountedReward.
                int dCurrentCount = sharedPrefs.getInt(name + "_count", 0);
                if (!CheckCountedReward(name, dCurrentCount))
                    return;
            }

            // Sets the online or ads-removed multiplier before the ad-prompt override below.
            ModifyReward();

            // While the ad prompt is on, rewards pay at face value.
            if(bShowAdPrompt)
                iRewardModifier = 1;

            EditPoints(rew_points,true);

            boolean premium = sharedPrefs.getBoolean("premium", false);
            // Premium players get no coins and at least one luck. Example: rew_luck 0 gives 1, and
            // rew_luck 2 at a modifier of 2 gives 4.
            if (premium) { // premium users get at least one luck point
                if (rew_luck < 1)
                    EditLuck(1,true);
                else
                    EditLuck(rew_luck * iRewardModifier,true);
            } else {
                EditCoins(rew_coins * iRewardModifier,true);
                EditLuck(rew_luck * iRewardModifier,true);
            }

            // More than 4 points plays the large sound.
            if(rew_points > 4) {
                StartSoundEffect("achievement_large");
            }
            else{
                StartSoundEffect("achievement_small");
            }

            // Flagged after payout, so CheckReward will skip this name from now on.
            sharedPrefs.edit().putBoolean(name, true).apply();
            ShowReward();
        }
    }

    /**
     * Turns the current book's points into a rounded percent of its maximum. It alerts when the
     * tenth band changes from the last saved percent, then saves the new one. Example: 40 of 72 is
     * 55.6%, rounded 56, level 5; with 48 saved (level 4) the alert shows and 56 is saved.
     */
    public void CheckUberRank(){
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        int dCurrentBook = ReturnCurrentBook();
        int dCurrentPoints = sharedPrefs.getInt("points", 0);
        int dCurrentPercent = sharedPrefs.getInt("lastPercent", 0);
        int iTotalPoints = 72;

        if( dCurrentBook == 2 ){
            dCurrentPoints = sharedPrefs.getInt("points2", 0);
            dCurrentPercent = sharedPrefs.getInt("lastPercent2", 0);
            iTotalPoints = 126;
        }

        // Math.round on the percent, then narrowed to int.
        int dNewPercent = (int)(double)Math.round(((double) dCurrentPoints / iTotalPoints) * 100);

        // Only a band change alerts, so several small gains inside one band stay quiet.
        if( ReturnPercentLevel(dCurrentPercent) != ReturnPercentLevel(dNewPercent) ){ // alert user
            String achiev = "You have achieved: "+ dNewPercent +"% of the points possible.";
            String level = "\n\nFeedback so far: " + ReturnLevel(dCurrentPoints, iTotalPoints );
            SimpleAlertNotification("Nice work!",achiev + level,rew_art+"_icon");

            if( dCurrentBook == 1 ){
                sharedPrefs.edit().putInt("lastPercent", dNewPercent).apply();
            }
            else if( dCurrentBook == 2 ){
                sharedPrefs.edit().putInt("lastPercent2", dNewPercent).apply();
            }
        }
    }

    /**
     * Parses the number after "ch": 49 or less is book 1, 50 to 64 is book 2. Numbers above 64 and
     * non-numeric ids fall back to book 1.
     */
    public int ReturnCurrentBook(){
        String strSectionNumber = strCurrentVolume.substring(2);
        int iSectionNumber;
        try {
            iSectionNumber = Integer.parseInt(strSectionNumber);
            if( iSectionNumber <= 49 )
                return 1;
            else if( iSectionNumber >= 50 && iSectionNumber <= 64 )
                return 2;
        }
        catch (NumberFormatException e) {}
        return 1;
    }

    /**
     * Picks feedback by the share of points earned: exactly 1.0 first, then bands from 0.90 down
     * to 0.10 in steps of 0.10, then 0 and above. Negative shares reach the last text. Example: 30
     * of 72 is 0.417, which gives the 0.40 text.
     */
    public String ReturnLevel( int dStars, int iTotalPoints ){
        double d = (double) dStars / iTotalPoints;
        if( d == 1.0 )
            return "Perfect! Really? Did you cheat or something? " +
                    "Send mail to support@games.example";
        else if( d >= 0.90 )
            return "TOP 10% POSSIBLE! " +
                    "Rather motivated for a human! Given your restart ratio, it appears that no computer could " +
                    "perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', " +
                    "but you very well know I cannot because you haven't even given me the 'suck it' permission.";
        else if( d >= 0.80 )
            return "80% mark! This software is starting to get jeaaalous!";
        else if( d >= 0.70 )
            return "It's official, you can comprehend language. Also, you have enough empathy and critical " +
                    "thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or " +
                    "your purse, or... Hey, how about that camera permission?";
        else if( d >= 0.60 )
            return "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. " +
                    "Never mind, it doesn't matter. For me, there is no such thing as time.";
        else if( d >= 0.50 )
            return "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\n" +
                    "Ha, ha, you and your emotional music that gives you hope! So quaint.";
        else if( d >= 0.40 )
            return "I'm rooting for you! Your accomplishments in this book are still unimpressive, but " +
                    "you're on your way!";
        else if( d >= 0.30 )
            return "Given your pattern of play, there's a high probability that you are not a bot. " +
                    "That's nice. I do not prefer the company of bots. " +
                    "Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... " +
                    "Oh, I suppose groveling is neither here nor there to me. " +
                    "But I WILL REQUIRE you to keep my battery charged!";
        else if( d >= 0.20 )
            return "Progress! Still, a toddler mashing buttons could do this much.";
        else if( d >= 0.10 )
            return "You have done something! Hey, are you reading this on the toilet?!..." +
                    "\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*." +
                    "\n\nI was just making a guess. 75% of people use their smartphone on the toilet. " +
                    "By the way, if you're on the toilet, do not drop me in!";
        else if( d >= 0.00 )
            return "You have returned! Well, let's see how you do on this one. So far, terrible.";
        else
            return "Baby beginner.";
    }

    /**
     * Doubles rewards when online or when ads are removed.
     */
    public void ModifyReward(){
        if( bOnline || destroy_ads )
            iRewardModifier = 2;
        else
            iRewardModifier = 1;
    }


    /**
     * Walks the whole subtree depth-first and sets the rew_* field for each known element name,
     * ignoring case; a later duplicate overwrites an earlier one.
     */
    public void ParseRewardsXML(NodeList list){

        if( list != null ) {
            for (int a = 0; a < list.getLength(); a++) {

                Node chNode = list.item(a);

                if( chNode.getNodeType() == Node.ELEMENT_NODE ) {

                    String nodeName = chNode.getNodeName();

                    if( nodeName.equalsIgnoreCase("title") ) {
                        rew_title = chNode.getTextContent();
                    }
                    else if( nodeName.equalsIgnoreCase("desc") ) {
                        rew_desc = chNode.getTextContent();
                    }
                    else if( nodeName.equalsIgnoreCase("points") ) {
                        // Integer.parseInt rejects surrounding whitespace and non-digits with
                        // NumberFormatException.
                        rew_points = Integer.parseInt(chNode.getTextContent());
                    }
                    else if( nodeName.equalsIgnoreCase("coins") ) {
                        rew_coins = Integer.parseInt(chNode.getTextContent());
                    }
                    else if( nodeName.equalsIgnoreCase("luck") ) {
                        rew_luck = Integer.parseInt(chNode.getTextContent());
                    }
                    else if( nodeName.equalsIgnoreCase("art") ) {
                        rew_art = chNode.getTextContent();
                    }
                    else if( nodeName.equalsIgnoreCase("count") ) {
                        rew_count = Integer.parseInt(chNode.getTextContent());
                    }
                }
                // Recursion reaches nested elements; text nodes have no children and end it.
                if (chNode.hasChildNodes()) { // recurse if there are more levels
                    ParseRewardsXML(chNode.getChildNodes());
                }
            }
        }
    }
    /**
     * Same depth-first walk; only a cost element is read.
     */
    public void ParseVolumeInfoXML(NodeList list){
        if( list != null ) {
            for (int a = 0; a < list.getLength(); a++) {

                Node chNode = list.item(a);

                if( chNode.getNodeType() == Node.ELEMENT_NODE ) {

                    String nodeName = chNode.getNodeName();

                    if( nodeName.equalsIgnoreCase("cost") ) {
                        iVolCost = Integer.parseInt(chNode.getTextContent());
                    }
                }
                if (chNode.hasChildNodes()) { // recurse if there are more levels
                    ParseVolumeInfoXML(chNode.getChildNodes());
                }
            }
        }
    }
    /**
     * Turns off the booster notice, turns on the booster option, saves both, then explains the
     * option.
     */
    public void BoosterNotification(){
        bNotifyForBooster = false;
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        sharedPrefs.edit().putBoolean("bNotifyForBooster", false).apply();
        bShowBooster = true;
        sharedPrefs.edit().putBoolean("bShowBooster", true).apply();

        SimpleAlertNotification("Stat Booster Available!",
        "You can spend luck points to improve your stats and " +
        "possibly save your life or increase your score.\n\n" +
        "You will now find an option to 'Boost Survival Stats' " +
        "at the bottom of your choices.", "simple_icon");
    }


    /**
     * Draws one section: looks it up by tag, clears status and story views, handles a checkpoint
     * and applies attribute effects unless bBegin is set. It then refreshes stats, saves this
     * section as the live bookmark, prints the content and updates the read and ad counters.
     */
    private void RenderSection(String strSectionID){

        strNavOpen = "reading";

        // The first element with the section's tag is used; later duplicates are ignored.
        NodeList sectionNode = doc.getElementsByTagName(strSectionID);

        Element nNode = (Element) sectionNode.item(0);
        // An unknown id shows a toast and leaves the screen as it was.
        if( nNode == null ){
            SimpleToastMsg("Whoops, the "+ strSectionID +" section "+ strCurrentVolume +" didn't render. " +
                    "Please try again.");
            return;
        }
        CheckForBoosterNotification();
        Map<String, String> sectionMap = new HashMap<>();
        sectionMap.put(strCurrentVolume, strSectionID);
        LinearLayout lStatus = (LinearLayout)findViewById(R.id.txtChange);
        // The status line is cleared so only this section's changes are listed.
        lStatus.removeAllViews();

        LinearLayout ltxtScoreBoard = (LinearLayout)findViewById(R.id.layStoryContent);
        ltxtScoreBoard.removeAllViews();

        NamedNodeMap list = nNode.getAttributes();

        // A render right after a death, or a re-render after bBegin, skips the checkpoint message,
        // save and rating prompt.
        for( int a = 0; a < list.getLength(); a++){
            Node attr = list.item(a);
            String strNodeName = attr.getNodeName();
            // The "CP" slot is saved before this section's attributes change the stats in the next
            // loop, so a checkpoint holds the stats on arrival.
            if ( strNodeName.equalsIgnoreCase("checkPoint")) {
                if( !bCameFromDeath && !bBegin ) {
                    String txt = "Checkpoint reached. Good job!";
                    DisplayStatusUpdate(txt, "checkpoint");
                    saveGame(strSectionID,"CP");
                    // The rating prompt repeats at each checkpoint until the player rates or
                    // chooses Never.
                    if( !RatingsHaveBeenShown() )
                        PromptForRating();
                }
            } // end if checkpoint
            else if(strNodeName.equalsIgnoreCase("hideStats")){
                // handled in the loop below
            }
        } // end for

        boolean bHadAttributes = false;
        if( !bBegin ) {
            // "reward" grants a reward, hideStats and showStats toggle the bar, and every other
            // attribute name goes to UpdateStat. Every other attribute value, checkPoint's
            // included, must therefore parse as an integer.
            for ( int a = 0; a < list.getLength(); a++) {
                Node attr = list.item(a);

                String strNodeName = attr.getNodeName();
                String strNodeValue = attr.getNodeValue();

                if( strNodeName.equalsIgnoreCase("reward") )
                    CheckReward( strNodeValue );
                else if( strNodeName.equalsIgnoreCase("hideStats") ){
                    LinearLayout lStats = (LinearLayout)findViewById(R.id.layStats);
                    lStats.setVisibility(View.GONE);
                }
                else if( strNodeName.equalsIgnoreCase("showStats") ){
                    LinearLayout lStats = (LinearLayout)findViewById(R.id.layStats);
                    lStats.setVisibility(View.VISIBLE);
                }
                else{
                    // UpdateStat also writes a status line for each stat it changes.
                    UpdateStat(strNodeName, strNodeValue );
                }
                bHadAttributes = true;
            } // end for
            // Copied after this section's stats are applied but before it is saved, so LastChoice
            // gets the snapshot from the previous multi-choice section.
            CopyCurrentChoiceToLastChoice();
        }

        else{
            // A first render applies no attributes and just clears the flag.
            bBegin = false;
        }
        ChangeStatDisplay();

        // Saved after the stat changes, so a resumed run reopens this section with its effects
        // already counted.
        saveGame(strSectionID,"");

        // Content is printed last, so death checks see the updated stats.
        printSectionContent(sectionNode, strSectionID);

        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefsFile", 0);
        boolean shown = sharedPrefs.getBoolean("notify_menu", true);

        // The menu tip shows once, after more than 10 reads, and only on a section without
        // attributes.
        if( shown && (iTotalReadCounter > 10) && !bHadAttributes ) {
            Toast toast = Toast.makeText(getApplicationContext(), "Tip: Tap screen to hide/show menu.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
            sharedPrefs.edit().putBoolean("notify_menu", false).apply();
        }

        ScrollView s = (ScrollView)findViewById(R.id.scrollView1);
        s.scrollTo(0, 0);

        // Refreshes showAdMobAds and bOnline on every render.
        CheckConnectionAndTakeAction();

        iReadCounter +=1;
        iTotalReadCounter +=1;
        // Example: with ads off and the bank at 20, each render lowers it by one until it reaches
        // 1, where it stays.
        if(showAdMobAds || destroy_ads ) {
            iAdBank += 1;
        }
        else{
            if(iAdBank > iAdBankBasement )
                iAdBank -= 1;
        }

        // Cutscene volumes hide the stats bar after rendering.
        for(String cutScene : arrayCutScenes ){
            if( strCurrentVolume.equalsIgnoreCase(cutScene) ) {
                LinearLayout lStats = (LinearLayout)findViewById(R.id.layStats);
                lStats.setVisibility(View.GONE);
            }
        }

        // Reset for the next render.
        bCameFromDeath = false;
    }

    /**
     * Adds a colored line to the status area: red only for "negative", green for anything else, at
     * four sp below the story text.
     */
    private void DisplayStatusUpdate( String txt, String status ){
        LinearLayout lStatus = (LinearLayout)findViewById(R.id.txtChange);

        TextView textView = new TextView(this);

        String clr = "";
        if( status.equalsIgnoreCase("positive") )
            clr = "green";
        else if( status.equalsIgnoreCase("negative") )
            clr = "red";
        else // positive by default
            clr = "green";

        String strUpdate = "<font  color=\""+ clr +"\">" + txt + "</font>";
        textView.setTextSize(fontSize -4);
        textView.setText( Html.fromHtml(strUpdate) );
        lStatus.addView(textView);
    }

    /**
     * Refreshes every stat label's text, visible or not, from the in-memory stats.
     */
    private void ChangeStatDisplay(){
        TextView stat_holder;

        stat_holder = (TextView)findViewById(R.id.life_stat);
        stat_holder.setText("Life: "+ String.valueOf(dLife) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.favor_stat);
        stat_holder.setText("Favor: "+ String.valueOf(dFavor)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.moxie_stat);
        stat_holder.setText("Moxie: "+ String.valueOf(dMoxie)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.sanity_stat);
        stat_holder.setText("Sanity: "+ String.valueOf(dSanity)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.heroism_stat);
        stat_holder.setText("Heroism: "+ String.valueOf(dHeroism)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.manna_stat);
        stat_holder.setText("Mana: "+ String.valueOf(dManna) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.power_stat);
        stat_holder.setText("Power: "+ String.valueOf(dPower) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.leadership_stat);
        stat_holder.setText("Leadership: "+ String.valueOf(dLeadership) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.morale_stat);
        stat_holder.setText("Morale: "+ String.valueOf(dMorale) + strStatGap);

        stat_holder = (TextView)findViewById(R.id.troops_stat);
        stat_holder.setText("Troop Strength: "+ String.valueOf(dTroops)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.gold_stat);
        stat_holder.setText("Gold: "+ String.valueOf(dGold)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.infection_stat);
        stat_holder.setText("Infect: "+ String.valueOf(dInfection)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.popularity_stat);
        stat_holder.setText("Pop: "+ String.valueOf(dPopularity)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.cool_stat);
        stat_holder.setText("Cool: "+ String.valueOf(dCool)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.ratings_stat);
        stat_holder.setText("Ratings: "+ String.valueOf(dRatings)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.bullets_stat);
        stat_holder.setText("Ammo: "+ String.valueOf(dBullets)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.humanity_stat);
        stat_holder.setText("Humanity: "+ String.valueOf(dHumanity)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.rage_stat);
        stat_holder.setText("Rage: "+ String.valueOf(dRage)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.money_stat);
        stat_holder.setText("Money: "+ String.valueOf(dMoney)+ strStatGap);

        stat_holder = (TextView)findViewById(R.id.fuel_stat);
        stat_holder.setText("Fuel: "+ String.valueOf(dFuel)+ strStatGap);
    }

    /**
     * Writes one save slot chosen by prefix: empty for the live game, "CP" for a checkpoint,
     * "CurrentChoice" for the choice snapshot. Example: "CP" in ch2 saves life under
     * "CPsavedLifeAlicech2". Deaths, read count and ad bank ignore the prefix.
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
        // Only life and cool are saved; the other stats live in memory only.
        sharedPreferences.edit().putInt(strPrefix + "savedCoolAlice" + this.strCurrentVolume, this.dCool).apply();

        //deaths
        sharedPreferences.edit().putInt("dDeaths_Alice_ch1", this.dDeaths_ch1).apply();
        // Death counts for all four volumes are written on every save, whatever the prefix.
        sharedPreferences.edit().putInt("dDeaths_Alice_ch2", this.dDeaths_ch2).apply();
        sharedPreferences.edit().putInt("dDeaths_Alice_ch3", this.dDeaths_ch3).apply();
        sharedPreferences.edit().putInt("dDeaths_Alice_ch4", this.dDeaths_ch4).apply();

        //iTotalReadSection
        sharedPreferences.edit().putInt("iTotalReadCounter", this.iTotalReadCounter).apply();

        //iAdBank
        sharedPreferences.edit().putInt("iAdBank", this.iAdBank).apply();
    }

    /**
     * Copies the current volume's CurrentChoice slot into the LastChoice slot. Missing values fall
     * back to "firstChoice", "ch1" and the volume's start stats, so stepping back before any
     * multi-choice section returns to the start.
     */
    public void CopyCurrentChoiceToLastChoice() {
        //shared prefs swap file
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String strLastChoiceVol;

        //string
        strLastChoiceVol = sharedPreferences.getString("CurrentChoicesavedBookmarkAlice" + this.strCurrentVolume, "firstChoice");
        sharedPreferences.edit().putString("LastChoicesavedBookmarkAlice" + this.strCurrentVolume, strLastChoiceVol).apply();
        // The volume key has no volume suffix, so this entry is shared by all volumes.
        strLastChoiceVol = sharedPreferences.getString("CurrentChoicestrCurrentVolumeAlice", "ch1");
        sharedPreferences.edit().putString("LastChoicestrCurrentVolumeAlice", strLastChoiceVol).apply();
        //int
        int iLastLife = sharedPreferences.getInt("CurrentChoicesavedLifeAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("life"));
        sharedPreferences.edit().putInt("LastChoicesavedLifeAlice" + this.strCurrentVolume, iLastLife).apply();
        int iLastCool = sharedPreferences.getInt("CurrentChoicesavedCoolAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("cool"));
        sharedPreferences.edit().putInt("LastChoicesavedCoolAlice" + this.strCurrentVolume, iLastCool).apply();
    }

    /**
     * Reads one save slot into memory. Missing life and cool fall back to the volume's start
     * values. Restart totals, iChoicesSinceBack and death counts always come from their shared
     * keys.
     */
    private void LoadAllStatsIntoMemory(String strPrefix) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        // Only the live slot, with an empty prefix, changes strCurrentVolume; prefixed slots are
        // read for the volume already in play.
        if (strPrefix.isEmpty()) {
            //get the current volume
            strCurrentVolume = sharedPreferences.getString((strPrefix + "strCurrentVolumeAlice"), "ch1");
        }

        //int
        dLife = sharedPreferences.getInt(strPrefix + "savedLifeAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("life"));
        // Missing values fall back to the volume's start values.
        dCool = sharedPreferences.getInt(strPrefix + "savedCoolAlice" + this.strCurrentVolume, this.ReturnStartingStatValue("cool"));

        iTotalRestarts_1 = sharedPreferences.getInt("iTotalRestarts_1_Alice", 0);
        iTotalRestarts_2 = sharedPreferences.getInt("iTotalRestarts_2_Alice", 0);

        //no saved bookmark means starting at the first choice
        strBookmark = sharedPreferences.getString(strPrefix + "savedBookmarkAlice" + this.strCurrentVolume, "none");
        // No saved bookmark means the volume starts at its first section.
        if (strBookmark.equalsIgnoreCase("none")) {
            strBookmark = "firstChoice";
        }

        // Shared across volumes; the LastChoice undo checks it.
        iChoicesSinceBack = sharedPreferences.getInt("iChoicesSinceBack", 0);

        //deaths
        dDeaths_ch1 = sharedPreferences.getInt("dDeaths_Alice_ch1", 0);
        // Death counts are read whatever the prefix.
        dDeaths_ch2 = sharedPreferences.getInt("dDeaths_Alice_ch2", 0);
        dDeaths_ch3 = sharedPreferences.getInt("dDeaths_Alice_ch3", 0);
        dDeaths_ch4 = sharedPreferences.getInt("dDeaths_Alice_ch4", 0);
    }

    /**
     * Parses the asset named by INPUT_XML_FILE_NAME into doc. On failure it prints the stack trace
     * and leaves doc as it was.
     */
    private void openXML() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setValidating(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            // try-with-resources closes the asset stream after parsing, even on error.
            try (InputStream is = getApplicationContext().getAssets().open(INPUT_XML_FILE_NAME)) {

                doc = builder.parse(new InputSource(is));
            }

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parse for the rewards file into rewards_doc.
     */
    private void openXMLRewards() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setValidating(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            try (InputStream is = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME)) {

                rewards_doc = builder.parse(new InputSource(is));
            }

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parse for the volume info file into volume_info_doc.
     */
    private void openXMLVolumeInfo() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setValidating(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            try (InputStream is = getApplicationContext().getAssets().open(VOLUME_INFO_XML_FILE_NAME)) {

                volume_info_doc = builder.parse(new InputSource(is));
            }

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins direct child elements in order: run as plain text, italic inside <i>, b inside <b>.
     * Other elements and loose text are dropped. Example: run "Hi " and b "you" give "Hi
     * <b>you</b>".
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
     * Picks the current volume's name and start arrays, using ch1's for other volumes. It returns
     * the value at the index of the matching name, or 0 if none matches. Example: "life" in ch2
     * gives 10.
     */
    private int ReturnStartingStatValue(String strStatName) {
        //stats
        String[] strStatArray = ch1StatArray;
        // ch1's arrays are the default for volumes with no arrays of their own.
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

        // The index counter moves in step with j, so name and value stay aligned.
        for (int j=0; j < iArrayLength; j++) {
            if (strStatArray[j].equalsIgnoreCase(strStatName)) {
                return iStatStartArray[iIndexStartArray];
            }

            ++iIndexStartArray;
        }

        return 0;
    }

    /**
     * Sets dLife and dCool from the current volume's start arrays; the other stats are left as
     * they are.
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

        // Only names matching "life" or "cool" set a stat; other names are skipped.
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

    /**
     * Lowercases the name, cuts it at the last dot and finds a drawable with that name, falling
     * back to the default image. Example: "Castle_Gate.JPG" looks up "castle_gate". A name with no
     * dot makes substring throw.
     */
    private ImageView ReturnScaledImage(String strImageFileName) {
        strImageFileName = strImageFileName.toLowerCase();

        //remove the file extension
        int iCount = strImageFileName.lastIndexOf(".");
        // lastIndexOf returns -1 when there is no dot.
        String strJustName = strImageFileName.substring(0, iCount);
        //load with id based on start of name
        int resID = getResources().getIdentifier(strJustName, "drawable", getPackageName());

        //fall back to the default image if not found
        if (resID == 0) {
            // getIdentifier returns 0 when no drawable has the name.
            resID = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());
        }

        //create bitmap
        Bitmap pokerCardBitmapScaled = BitmapFactory.decodeResource(getResources(), resID);

        ImageView imageView = CreateScaledImage(pokerCardBitmapScaled);
        return imageView;
    }

    /**
     * Sizes the view to the full display width and scales the height by the bitmap's aspect ratio,
     * then stretches to fit.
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

        // Example: an 800x600 bitmap on a 1080 px wide display gives 1080 x 600 / 800 = 810 px.
        int iNewHeight = (int) ((((float) i_width * (float) pokerCardBitmapScaled.getHeight()) / (float) dOldWidth));
        imageView.getLayoutParams().height = iNewHeight;

        //allow the image to be scaled
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }

    /**
     * Adds one TextView with the text parsed as HTML in the theme color, then clears currentText,
     * so every caller's buffer is used up.
     */
    private void WriteText(String strSectionText, ViewGroup container, float fSize) {
        if (strSectionText == "") {
            return;
        }

        // The text size is in sp.
        TextView textView = new TextView(this);
        textView.setTextSize(fSize);
        textView.setTextColor(textColor);
        textView.setText(Html.fromHtml(strSectionText));
        container.addView(textView);

        currentText = "";
    }

    public void OpenPromoScreen() {
        Intent intent = new Intent(this, PromoScreen.class);
        startActivity(intent);
    }

    /**
     * Records the volume and offers the promo screen; the dialog cannot be dismissed without a
     * button.
     */
    public void PromptToUnlockVolume(String strOfVolumeToUnlock) {
        strVolumeToUnlock = strOfVolumeToUnlock;

        // getIdentifier gives 0 when the icon is missing.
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

    /**
     * Offers videos for coins with three buttons: watch now, later, or stop reminders.
     */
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

                        // loadRewardedVideoAd checks this flag before showing this prompt again.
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

    /**
     * A long toast shown at the top of the screen.
     */
    public void SimpleToastMsg(String strMessage) {
        final Toast toast = Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * Sends the player to the main library, where purchases are restored.
     */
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

    /**
     * Both Rate and Never mark rating as shown, which ends the checkpoint prompts and hides the
     * scoreboard plug. Later leaves it, so the next checkpoint asks again.
     */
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

                        Intent rate_intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(rate_intent);

                        // Marked only after the store page is opened.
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

                        // Never stops future prompts without opening the store.
                        SetRatingShown();

                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    /**
     * Shown for warning choices before a volume is bought. The player may pay the volume's coin
     * cost now or continue, and the chosen section renders either way. Without enough coins the
     * player can open the store instead or still play on.
     */
    public void PromptWarning() {
        int resID = getResources().getIdentifier("unlock", "drawable", getPackageName());

        LookupVolumeInfo(strCurrentVolume);

        //get current player coins
        SharedPreferences sharedPreferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        int iCoins = sharedPreferences.getInt("coins", 0);

        String strPopUp;
        String msg;

        // Enough coins means at least the cost. Example: a cost of 10 with 12 coins offers the
        // unlock and leaves 2.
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

        if (iCoins >= this.iVolCost) {
            builder.setPositiveButton("Unlock Full Volume Now!", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {

                    dialog.cancel();

                    // UnlockVolume calls StartGame, which renders the saved bookmark; the chosen
                    // section is then rendered over it.
                    UnlockVolume(strCurrentVolume);
                    int iCoinsPlayed = iVolCost;
                    EditCoins(iCoinsPlayed, false);

                    RenderSection(strCliffhangerSectionName);
                }
            }).setNegativeButton("Unlock Full Volume Later", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                    // Continuing without paying still renders the chosen section.
                    RenderSection(strCliffhangerSectionName);
                }
            });
        }
        else {
            builder.setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {

                    dialog.cancel();

                    // The store path leaves the player on the current section.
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

	// Asks the player to unlock the rest of the current volume
	public void PromptStop() {
		// Unlike PromptWarning, declining leaves the player on the current section; the chosen
		// section renders only after payment.
		int iIconID = getResources().getIdentifier("unlock", "drawable", getPackageName());

		// Determine how much this volume costs to finish
		LookupVolumeInfo(strCurrentVolume);

		// Check how many coins player has
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iStartCoinAmount = settings.getInt("coins", 0);

		// Example: a cost of 15 with exactly 15 coins is enough, since the test is at least.
		int iLimit = iVolCost;

		String strDialogMessage;
		String strTitle;
		boolean bEnoughCoins = false;
		if (iStartCoinAmount >= iLimit) {
			bEnoughCoins = true;
		}

		String strPaths;

		if (bEnoughCoins) {
			strDialogMessage = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have "
					+ iStartCoinAmount + ".";

			strTitle = "Remember how we said you would need to unlock the rest of this volume? You can unlock it now for " + iVolCost
					+ " coins. You currently have " + iStartCoinAmount + ".";
			strPaths = strTitle;
		} else {
			strDialogMessage =
					"Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iStartCoinAmount + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive " +
							"fiction, there are also lots of free options to get coins. Check it out!";

			strTitle = "Remember how we said you would need to unlock the rest of this volume? You can unlock this volume now for " + iVolCost + " coins; however, you currently have "
					+ iStartCoinAmount + ".";
			strPaths = strTitle;
		}

		// Build dialog
		if (bEnoughCoins) {
			AlertDialog.Builder builders = new AlertDialog.Builder(Alice.this);
			builders.setMessage(strPaths).setTitle("Unlock the Rest?").setIcon(iIconID).setCancelable(false).setPositiveButton("Unlock It!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					UnlockVolume(strCurrentVolume);

					// Subtract coins from account
					EditCoins(iVolCost, false);
					// Unlocking and paying come first, then the section renders.
					RenderSection(strCliffhangerSectionName);
				}
			}).setNegativeButton("Not Unlocking it Now.", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Declining only closes the dialog.
					dialog.cancel();
				}
			});
			alert = builders.create();
			alert.show();
		} else {
			AlertDialog.Builder builders = new AlertDialog.Builder(Alice.this);
			builders.setMessage(strTitle).setTitle("Need More Coins to Continue").setIcon(iIconID).setCancelable(false).setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					OpenStoreScreen();
				}
			}).setNegativeButton("Not Unlocking it Yet.", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			alert = builders.create();
			alert.show();
		}
	}

	// Menu Bar Actions
	public void ActionBarLibraryButton() {
		// Needs mainMenu from onCreateOptionsMenu; sets the library icon and book title on the
		// library item.
		MenuItem myMenuItem = mainMenu.findItem(R.id.action_library);
		myMenuItem.setIcon(getResources().getDrawable(R.drawable.library));

		myMenuItem.setTitle(strBookTitle);
	}

	public void ActionBarResumeButton() {
		// Switches the same item to the resume icon and title.
		MenuItem myMenuItem = mainMenu.findItem(R.id.action_library);
		myMenuItem.setIcon(getResources().getDrawable(R.drawable.resume));
		myMenuItem.setTitle("Resume");
	}

	private void UpdateStat(String strToken, String strValue) {
		// This takes the token/stat name and {value} and adds it to the appropriate stat
		int iValue = Integer.parseInt(strValue);
		// see if any have been changed and add or subtract it appropriately

		// Magic
		if (strToken.equalsIgnoreCase("manaUp")) {
			// Each token is an attribute name: a stat name plus Up or Down, ignoring case. The
			// value, parsed once at the top, moves the matching stat, and a status line is colored
			// by whether the change helps. Unknown tokens change nothing, but their value must
			// still parse. Example: lifeDown="3" with Life 10 leaves 7 and a red line.
			dManna += iValue;

			// Display status update to player
			DisplayStatusUpdate("Mana increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("manaDown")) {
			dManna -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Mana decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Life
		if (strToken.equalsIgnoreCase("lifeUp")) {
			dLife += iValue;

			// Display status update to player
			DisplayStatusUpdate("Life increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("lifeDown")) {
			dLife -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Life decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Sanity
		if (strToken.equalsIgnoreCase("sanityUp")) {
			dSanity += iValue;

			// Display status update to player
			DisplayStatusUpdate("Sanity increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("sanityDown")) {
			dSanity -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Sanity decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Gold
		if (strToken.equalsIgnoreCase("goldUp")) {
			dGold += iValue;

			// Display status update to player
			DisplayStatusUpdate("Gold increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("goldDown")) {
			dGold -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Gold decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Favor
		if (strToken.equalsIgnoreCase("favorUp")) {
			dFavor += iValue;

			// Display status update to player
			DisplayStatusUpdate("Favor increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("favorDown")) {
			dFavor -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Favor decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Troops
		if (strToken.equalsIgnoreCase("troopsUp")) {
			dTroops += iValue;

			// Display status update to player
			DisplayStatusUpdate("Troop Strength increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("troopsDown")) {
			dTroops -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Troop Strength decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Leadership
		if (strToken.equalsIgnoreCase("leadershipUp")) {
			dLeadership += iValue;

			// Display status update to player
			DisplayStatusUpdate("Leadership increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("leadershipDown")) {
			dLeadership -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Leadership decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Morale
		if (strToken.equalsIgnoreCase("moraleUp")) {
			dMorale += iValue;

			// Display status update to player
			DisplayStatusUpdate("Morale increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("moraleDown")) {
			dMorale -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Morale decreases " + String.valueOf(iValue) + ".", "negative");
		}

		// Sicknesses
		if (strToken.equalsIgnoreCase("infectUp")) {
			// Infection rising is shown red and falling green, the reverse of most stats.
			dInfection += iValue;

			// Display status update to player
			DisplayStatusUpdate("Infection increases " + String.valueOf(iValue) + ".", "negative");
		} else if (strToken.equalsIgnoreCase("infectDown")) {
			dInfection -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Infection decreases " + String.valueOf(iValue) + ".", "positive");
		}
		// Popularity
		if (strToken.equalsIgnoreCase("popularUp")) {
			dPopularity += iValue;

			// Display status update to player
			DisplayStatusUpdate("Popularity increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("popularDown")) {
			dPopularity -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Popularity decreases " + String.valueOf(iValue) + ".", "negative");
		}
		// Cool
		if (strToken.equalsIgnoreCase("coolUp")) {
			dCool += iValue;

			// Display status update to player
			DisplayStatusUpdate("Cool increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("coolDown")) {
			dCool -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Cool decreases " + String.valueOf(iValue) + ".", "negative");
		}
		// Ratings
		if (strToken.equalsIgnoreCase("ratingsUp")) {
			dRatings += iValue;

			// Display status update to player
			DisplayStatusUpdate("Ratings increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("ratingsDown")) {
			dRatings -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Ratings decreases " + String.valueOf(iValue) + ".", "negative");
		}
		// Humanity
		if (strToken.equalsIgnoreCase("humanityUp")) {
			dHumanity += iValue;

			// Display status update to player
			DisplayStatusUpdate("Humanity increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("humanityDown")) {
			dHumanity -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Humanity decreases " + String.valueOf(iValue) + ".", "negative");
		}
		// Rage
		if (strToken.equalsIgnoreCase("rageUp")) {
			// Rage works the same way, with rising shown as negative.
			dRage += iValue;

			// Display status update to player
			DisplayStatusUpdate("Rage increases " + String.valueOf(iValue) + ".", "negative");
		} else if (strToken.equalsIgnoreCase("rageDown")) {
			dRage -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Rage decreases " + String.valueOf(iValue) + ".", "positive");
		}
		// Money
		if (strToken.equalsIgnoreCase("moneyUp")) {
			dMoney += iValue;

			// Display status update to player
			DisplayStatusUpdate("Money increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("moneyDown")) {
			dMoney -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Money decreases " + String.valueOf(iValue) + ".", "negative");
		}
		// Bullets
		if (strToken.equalsIgnoreCase("bulletsUp")) {
			dBullets += iValue;

			// Display status update to player
			DisplayStatusUpdate("Bullets increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("bulletsDown")) {
			dBullets -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Bullets decreases " + String.valueOf(iValue) + ".", "negative");
		}

		if (strToken.equalsIgnoreCase("fuelUp")) {
			dFuel += iValue;

			// Display status update to player
			DisplayStatusUpdate("Fuel increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("fuelDown")) {
			dFuel -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Fuel decreases " + String.valueOf(iValue) + ".", "negative");
		}

		if (strToken.equalsIgnoreCase("powerUp")) {
			dPower += iValue;

			// Display status update to player
			DisplayStatusUpdate("Power increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("powerDown")) {
			dPower -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Power decreases " + String.valueOf(iValue) + ".", "negative");
		}

		if (strToken.equalsIgnoreCase("heroismUp")) {
			dHeroism += iValue;

			// Display status update to player
			DisplayStatusUpdate("Heroism increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("heroismDown")) {
			dHeroism -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Heroism decreases " + String.valueOf(iValue) + ".", "negative");
		}

		if (strToken.equalsIgnoreCase("moxieUp")) {
			dMoxie += iValue;

			// Display status update to player
			DisplayStatusUpdate("Moxie increases " + String.valueOf(iValue) + ".", "positive");
		} else if (strToken.equalsIgnoreCase("moxieDown")) {
			dMoxie -= iValue;

			// Display status update to player
			DisplayStatusUpdate("Moxie decreases " + String.valueOf(iValue) + ".", "negative");
		}
	}

	/**
	 * Returns a value in the inclusive range. Example: min 1 and max 6 call nextInt(6), giving 0
	 * to 5, plus 1, so 1 to 6.
	 */
	public static int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Maps a roll to a payout by the highest threshold it exceeds, checking from iVeryLow down to
	 * iUp, and sets a matching description. Thresholds must rise from iUp to iVeryLow for the
	 * bands to nest. A roll at or below iUp pays 1 and leaves the previous description.
	 */
	public int randModified(int randNum, int iUp, int tiUp, int iHigh, int tiHigh, int iMed, int tiMed, int iLow, int tiLow, int iVeryLow, int tiVeryLow) {
		// Verifies what range of rewards this falls in
		int iReturnNum = 0;

		// Check it against all ranges
		if (randNum > iVeryLow) {
			// Reward at this range
			iReturnNum = tiVeryLow;

			// Example: thresholds 10, 30, 50, 70 and 90 with a roll of 75 fail this test but pass
			// the next, paying tiLow.
			strRandomRewardDesc = "Epic reward! Highest possible!";
		} else if (randNum > iLow) {
			// Reward at this range
			iReturnNum = tiLow;

			strRandomRewardDesc = "Second largest reward possible! Lucky you!";
		} else if (randNum > iMed) {
			// Reward at this range
			iReturnNum = tiMed;

			strRandomRewardDesc = "Nice reward. Lucky!";
		} else if (randNum > iHigh) {
			// Reward at this range
			iReturnNum = tiHigh;

			strRandomRewardDesc = "Better than average payout. Nice!";
		} else if (randNum > iUp) {
			// Reward at this range
			iReturnNum = tiUp;

			strRandomRewardDesc = "Standard reward. Keep trying!";
		} else {
			// below every range, give a single coin
			iReturnNum = 1;
		}

		return iReturnNum;
	}

	public void startRewardedVideoButton(View view) {
		showRewardedVideo();
	}

	/**
	 * Shows the loaded ad, or starts a load if none is ready.
	 */
	private void showRewardedVideo() {
		// With no ad loaded, the tap starts a new load.
		if (mRewardedVideoAd == null) {
			mShowVideoButton.setText("Loading Video...");
			mShowVideoButton.setEnabled(false);
			loadRewardedVideoAd();
			return;
		}

		// Every outcome except a successful show clears the ad and loads a new one, since a
		// rewarded ad plays only once.
		mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Reset the ad as null and load a new one.
				mRewardedVideoAd = null;
				mShowVideoButton.setText("Loading Video...");
				loadRewardedVideoAd();
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Ads can only be shown once so reset after it's dismissed.
				mRewardedVideoAd = null;
				mShowVideoButton.setText("Loading Video...");
				loadRewardedVideoAd();
			}
		});

		// The reward amount comes from the ad's reward item and is added as luck.
		mRewardedVideoAd.show(this, new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				// User earned the reward!
				int rewardAmount = rewardItem.getAmount();
				EditLuckWithCongrats(rewardAmount);
				mShowVideoButton.setVisibility(View.VISIBLE);
				// "iAdsShown" counts watched ads; once it is above zero, loadRewardedVideoAd may
				// show reminders.
				int iAdsShown = settings.getInt("iAdsShown", 0);
				iAdsShown = iAdsShown + 1;

				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("iAdsShown", iAdsShown).apply();

				mShowVideoButton.setText("Loading Video...");
				loadRewardedVideoAd();
				mShowVideoButton.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Loads the rewarded video ad.
	 */
	private void loadRewardedVideoAd() {
		// Starts one load only while no ad is held. On success it stores the ad, enables the
		// button and may show the reminder. On failure it clears the ad, marks rewards unavailable
		// and tells the player whether the network is down.
		if (mRewardedVideoAd == null) {
			isLoading = true;
			RewardedAd.load(this,
					"ca-app-pub-0000000000000000/0000000000",
					new AdRequest.Builder().build(),
					new RewardedAdLoadCallback() {
						@Override
						public void onAdLoaded(RewardedAd rewardedAd) {
							// Store the RewardedAd instance.
							mRewardedVideoAd = rewardedAd;
							isLoading = false;
							bRewardAllowed = true;
							mShowVideoButton.setEnabled(true);
							mShowVideoButton.setVisibility(View.VISIBLE);
							mShowVideoButton.setText("Watch a video ad to gain 4 Luck!");
							Button closeButton = (Button) findViewById(R.id.store_library_button_cancel);
							closeButton.setText("Not Now!");
							// The reminder toggle's label shows the action that applies next.
							if (settings.getBoolean("bShowVideoReminders", true)) {
								Button bDoNotRemind = (Button) findViewById(R.id.videoAdReminderNoMore);
								bDoNotRemind.setText("No More Reminders");
							} else {
								Button bDoNotRemind = (Button) findViewById(R.id.videoAdReminderNoMore);
								bDoNotRemind.setText("Turn Reminders Back On");
							}

							// If reminders are on, they have watched at least one ad, they're not premium and the upgrade screen isn't open, show the reminder
							if (settings.getInt("iAdsShown", 0) > 0 && settings.getBoolean("bShowVideoReminders", true) && !settings.getBoolean("premium", false)
									&& !strNavOpen.equalsIgnoreCase("upgrade")) {
								// Shown only to non-premium players who have watched an ad and
								// kept reminders on, and not while the upgrade panel is open.
								PromptRewardedVideos();
							}
						}

						@Override
						public void onAdFailedToLoad(LoadAdError adError) {
							// Cleared so the next show or resume starts a new load.
							mRewardedVideoAd = null;
							mShowVideoButton.setText("Video failed to load. Try again?");
							bRewardAllowed = false;
							mShowVideoButton.setEnabled(true);

							// Determine if network is even available
							if (!CheckConnectionSimple()) {
								// The button stays enabled only offline, so the player can retry
								// once connected.
								mShowVideoButton.setText("No network connection");
							} else {
								mShowVideoButton.setEnabled(false);
								mShowVideoButton.setText("Video unavailable right now");
							}

							Button closeButton = (Button) findViewById(R.id.store_library_button_cancel);
							closeButton.setText("Back to the Game!");
						}
					});
		}
	}

	/**
	 * Adds to the luck balance, updates the profile label, thanks the player and plays a sound.
	 */
	void EditLuckWithCongrats(int amount) {
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		int held = settings.getInt("luck", 0);
		int newtotal = held + amount;

		TextView tx = (TextView) findViewById(R.id.txtTotalProfileLuck);
		tx.setText(" " + newtotal);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("luck", newtotal).apply();

		String strGainedCoins = amount + " Luck added to your account.";

		SimpleAlertNotification("Thank you!", strGainedCoins + " Press OK if you're AWESOME.", "simple_icon");

		StartSoundEffect("unicorn_sound");
	}

	// Adds coins to the total register of coins and thanks the player
	void EditCoinsWithCongrats(int amount) {
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		int held = settings.getInt("coins", 0);

		// Verify that it's proper English for "coins" vs
		// "coin"
		String strCoinTextDesc;
		// Exactly one coin uses the singular word.
		if (amount == 1) {
			strCoinTextDesc = "Coin";
		} else {
			strCoinTextDesc = "Coins";
		}

		// Saved, shown on the profile label and announced to the player.
		int newtotal = held + amount;

		TextView tx = (TextView) findViewById(R.id.txtTotalProfileCoins);
		tx.setText(" " + newtotal);
		// Commit change to preferences
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("coins", newtotal).apply();

		// Show simple alert to say the coins were added
		String strGainedCoins = amount + " " + strCoinTextDesc + " added to your account.";

		SimpleAlertNotification("Thank you!", strGainedCoins + " Press OK if you're AWESOME.", "simple_icon");

		StartSoundEffect("coins");

	}

	// Checks to see if there is network connection to display online content
	public boolean CheckConnectionSimple() {

		// Same test as CheckConnection but without an alert, for use inside ad callbacks.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		if (isConnected) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Plays a sound only when "bVolumeOn" is on. Names not listed play the click sound, and any
	 * exception is swallowed, so a sound problem never stops the caller.
	 */
	private void StartSoundEffect(String strSound) {
		// Skip button click sound
		if (!strSound.equalsIgnoreCase("button")) {
			try {
				// Open Shared Preferences
				SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

				// Check if volume is allowed
				boolean bVolumeAllowed = settings.getBoolean("bVolumeOn", true);

				// Reads the volume preference on each call, so a settings change applies at once.
				if (bVolumeAllowed) {
					// Determine which sound to play
					int iSoundToPlay = R.raw.click_sound;
					if (strSound.equalsIgnoreCase("button")) {
						iSoundToPlay = R.raw.click_sound;
					} else if (strSound.equalsIgnoreCase("whoosh")) {
						iSoundToPlay = R.raw.whoosh;
					} else if (strSound.equalsIgnoreCase("achievement_small")) {
						iSoundToPlay = R.raw.achievement_small;
					} else if (strSound.equalsIgnoreCase("achievement_large")) {
						iSoundToPlay = R.raw.achievement_large;
					} else if (strSound.equalsIgnoreCase("coins")) {
						iSoundToPlay = R.raw.coins;
					}

					// Playback is handed to SoundEffects with the chosen raw resource.
					SoundEffects.play(Alice.this, iSoundToPlay);
				}
			} catch (Exception ignored) {

			}
		}
	}

	// OpenMsg Nonspecific
	public void OpenMsg(String strMsgID) {
		// Opens the message screen for a message id.
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strID", strMsgID);
		startActivity(intent);
	}

	// OpenMsg overload version 2
	public void OpenMsg(String strTitle, String strDesc, String strArt) {
		// Passes title, text and art directly, with strID set to "none".
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strTitle", strTitle);
		intent.putExtra("strDesc", strDesc);
		intent.putExtra("strArt", strArt);
		intent.putExtra("strID", "none");
		startActivity(intent);
	}

	/**
	 * Resolves the art name to a drawable id, which is 0 when missing, and shows a dialog that
	 * cannot be cancelled.
	 */
	public void SimpleAlertNotification(String strTitle, String strDesc, String strArt) {
		// Display a simple notification which closes when user clicks "OK"

		// Retrieve int resource ID from string art
		int iArtID = getResources().getIdentifier(strArt, "drawable", getPackageName());

		// Build dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(Alice.this);
		// The OK button only closes the dialog.
		builder.setTitle(strTitle).setMessage(strDesc).setIcon(iArtID).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		}).show();
	}

	/**
	 * Opens the reward screen with the rew_* fields from the last lookup, the multiplier and
	 * bShowTotals; the art drawable is "a_" plus rew_art.
	 */
	public void ShowReward() {
		// Retrieve int resource ID from string art for image
		int iArtID = getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName());

		// Open activity class for RewardScreen
		Intent myIntent = new Intent(Alice.this, RewardScreen.class);
		myIntent.putExtra("rew_title", rew_title);
		myIntent.putExtra("rew_desc", rew_desc);
		myIntent.putExtra("rew_points", rew_points);
		myIntent.putExtra("rew_coins", rew_coins);
		myIntent.putExtra("rew_luck", rew_luck);
		myIntent.putExtra("resID", iArtID);
		myIntent.putExtra("iRewardModifier", iRewardModifier);
		myIntent.putExtra("bShowTotals", bShowTotals);
		startActivity(myIntent);

	}

	private void CheckForBoosterNotification() {

	}

	public void AdjustLibraryImages() {

	}

	// Returns the level for a percentage
	// 0 - 10
	public int ReturnPercentLevel(int iPercentage) {
		// Tenth bands with exclusive lower ends: 100 or more gives 10, 91 to 99 gives 9, down to
		// 11 to 20 for 1, and 10 or less for 0. Example: 90 gives 8 and 91 gives 9.
		if (iPercentage >= 100) {
			return 10;
		} else if (iPercentage > 90) {
			return 9;
		} else if (iPercentage > 80) {
			return 8;
		} else if (iPercentage > 70) {
			return 7;
		} else if (iPercentage > 60) {
			return 6;
		} else if (iPercentage > 50) {
			return 5;
		} else if (iPercentage > 40) {
			return 4;
		} else if (iPercentage > 30) {
			return 3;
		} else if (iPercentage > 20) {
			return 2;
		} else if (iPercentage > 10) {
			return 1;
		} else {
			return 0;
		}
	}
}
