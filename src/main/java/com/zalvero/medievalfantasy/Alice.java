package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.w3c.dom.Document;

public class Alice extends AppCompatActivity {

    static final int GO_BACK_REQUEST = 1;  // The request code
    private RewardedAd mRewardedVideoAd;
    private Button mShowVideoButton;

    MediaPlayer mp_sound_effect;
    private static final String APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String REWARDED_VIDEO_AD_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
    private static final String TAG = "Log By Max:";

    String strCurrentVolume;
    String strNavOpen = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    public static final String PREFS_NAME = "MyPrefsFile";

    private static Alice sInstance;

    public static final int iTotalPoints = 72;
    public static final int iTotalPoints2 = 126;

    AlertDialog  alert;
    int textColor = Color.WHITE;

    int iTotalPointsDone = 0;
    int iTotalPointsDone2 = 0;
    final int iLuckAvailableDefalult = 3;

    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;
    int dFavor;
    int dLeadership;
    int dLife;
    int dMorale;
    int dTroops;
    Document doc;
    Boolean isLoading;
    Menu mainMenu;
    String nextChoiceString;
    Document rewards_doc;
    SharedPreferences settings;
    Document volume_info_doc;
    String strBookmark = "firstChoice";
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
    String[] arrayCutScenes = {"ch80"};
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
    boolean bBegin = true;
    boolean bCameFromDeath = false;
    boolean bNewbie = true;
    int iInterstitialMinGap = 10;
    int iLowGap = 4;
    int iNormalGap = 10;
    int iReadCounter = 0;
    int iTotalReadCounter = 0;
    int iAdBank = 100;
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iInitialAdBank = 20;
    int iAdBankPrompt = 5;
    int iAdBankBasement = 1;
    boolean showAdMobAds = false;
    boolean destroy_ads = false;
    int iRewardModifier = 2;
    boolean bOnline = true;
    int iChoicesSinceBack = 0;
    Boolean bRewardAllowed = true;
    Boolean bShowRewardedVideoReminder = true;
    int iVideoType = 1;
    int iPlayCounter = 0;
    boolean bShowAdPrompt = false;
    boolean bGrandfatherBehavior = false;
    boolean bNotifyForBooster = true;
    boolean bShowBooster = false;
    int iAdsAllowed = 2;
    String strLockedMsg = "This volume is locked.";
    boolean bShowTotals = true;
    String rew_title = "";
    String rew_desc = "";
    int rew_points = 0;
    int rew_coins = 0;
    int rew_luck = 0;
    int rew_count = 0;
    String rew_art = "";
    boolean bStartGameAfterUnlock = true;
    int iVolCost = 0;
    String strStatGap = "    ";
    boolean firstOpening = true;
    String INPUT_XML_FILE_NAME = "alice/ch1.xml";
    String REWARDS_XML_FILE_NAME = "rewards_alice.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";
    boolean bNeedIapPrep = true;
    String strVolumeToUnlock = "";
    String strCliffhangerSectionName = "";
    int iUserCurrentCoins = 0;
    String strRandomRewardDesc = "";

    public static Alice getInstance() {
        return sInstance;
    }

    public void screenTapped(View v) {

        ActionBar actionBar = getSupportActionBar();
        StartSoundEffect("whoosh");

        if (actionBar.isShowing()) {
            // Entering immersive mode only on the hide path lets the bar reappear over normal
            // system chrome when it is shown again.
            getWindow().getDecorView().setSystemUiVisibility(0x1006);
            actionBar.hide();
        } else {
            actionBar.show();
        }

    }
    public void PlayBook(View v) {
        String id = (String)v.getTag();
        PlayBook(id);
    }
    public void PlayBook(String id) {
        StartSoundEffect("button");
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Holders of destroy_ads are granted book_2 here, before the ownership check below, so
        // they go straight to the volume instead of the unlock paths.
        if (settings.getBoolean("destroy_ads", false) == true) settings.edit().putBoolean("book_2", true).apply();
        if (settings.getBoolean(id, false) == true) {
            if (id.equalsIgnoreCase("book_2")) {
                PlayVolumeFromLibrary("ch31");
            }
        } else {
            //the user doesn't own the book yet
            if (id.equalsIgnoreCase("book_2") ) {
                // The merit threshold is 8, or 9 when bAfterMarch2017 is set; a level of 9 unlocks
                // either way, while 8 only unlocks without the flag.
                int iPercentNeeded = 8;
                if (settings.getBoolean("bAfterMarch2017", false) == true) iPercentNeeded = 9;
                // Defaults to 0 when no progress has been saved, which falls below either
                // threshold and leads to the purchase prompt.
                int iPathBasedPercent = settings.getInt("lastPercent", 0);
                int percent = ReturnPercentLevel(iPathBasedPercent);
                if (percent >= iPercentNeeded) {
                    UnlockVolume("book_2", "merit");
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
    public void PlayVolumeFromLibrary(String id) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        //the first volume is free; premium unlocks the others.
        if (id.equalsIgnoreCase("ch1") || settings.getBoolean("premium", false) == true) {
            strCurrentVolume = id;
            // The selected volume is written to preferences before StartGame runs, so it persists
            // under strCurrentVolumeAlice even if the activity is recreated.
            settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
            StartGame();
        } else {
            CheckVolumePurchase(id);
        }
    }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {

            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.menu_texture));
                // Falls back to the book title when the action bar has no title yet, so the span
                // below always has text to color.
                String title = (actionBar.getTitle() != null) ? actionBar.getTitle().toString() : "Alice in Demonland";
                SpannableString s = new SpannableString(title);
                // The span covers the whole title, from 0 to its length, so the title is drawn
                // white over the textured bar.
                s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                actionBar.setTitle(s);
            }

            // The inflated menu is kept so it can be reached after this callback returns.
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
        Intent intent = new Intent(this, Reference.class);
        startActivity(intent);
    }
    public void OpenSettings() {
        Intent intent = new Intent(this, SettingsScreen.class);
        startActivity(intent);
    }
    public void OpenCloudBackup() {
        if (CheckConnection() == true){
            Intent intent = new Intent(this, CloudBackupScreen.class);
            startActivity(intent);
        }
    }
    public boolean CheckConnection() {
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null with no active network, so the null check must come
        // first; a network still connecting counts as available.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else{
            // The alert is shown here on failure, so callers only need to test the result.
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
            return false;
        }
    }
    public void OpenStartOverScreen() {
        Intent intent = new Intent(this, GoBackScreen.class);
        // The reward permission travels as an intent extra because the started screen is a
        // separate activity.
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
    public void OpenStore(String sBundle) {
        Intent intent = new Intent(this, RewardedAdScreen.class);
        startActivity(intent);
    }
    public void OpenBoosterScreen() {
        Intent intent = new Intent(this, BoosterScreen.class);
        startActivity(intent);
    }
    public void openButtonCommand(String sButtonCommand) {
        if (sButtonCommand.equalsIgnoreCase("main_library")) {
            OpenMainLibrary();
        }
        else if (sButtonCommand.equalsIgnoreCase("clear_restarts")) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            // Keys run from ch1 to ch49; each pass resets both the restart count and the flag that
            // enables counting.
            for (int i = 1; i < 50; i++) {
                settings.edit().putInt("ch" + i + "NobleMan_restarts", 0).apply();
                settings.edit().putBoolean("ch" + i + "NobleMan_count_restarts", false).apply();

            }
            SimpleAlertNotification("Cleared your resets", "OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!", "tiny_icon");
        }
    }
    public void OpenMainLibrary(View v) {
        OpenMainLibrary();
    }
    public void OpenMainLibrary() {
        Intent intent = new Intent(this, MainActivity.class);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // lastUniverse is saved before leaving, so the main library is recorded as the last place
        // visited.
        settings.edit().putString("lastUniverse", "main_library").apply();
        startActivity(intent);
    }

    public void OpenLibrary() {

        ActionBar actionBar = getSupportActionBar();
        // The action bar is shown before closeAllUI, so closeAllUI reserves the taller 80 dp top
        // margin for the library view.
        actionBar.show();

        LinearLayout lay = (LinearLayout) findViewById(R.id.layLibrary);
        closeAllUI();

        actionBar.setTitle(strBookTitle);

        // The options-menu handler reads this value to decide whether the library button resumes
        // reading or opens the library.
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

        getWindow().getDecorView().setSystemUiVisibility(0x806);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LinearLayout lay = (LinearLayout) findViewById(R.id.layLibrary);
        ActionBar actionBar = getSupportActionBar();

        switch (item.getItemId()) {
            case R.id.action_library:
                // While firstOpening is true, the library and start-over items do nothing, but
                // still return true so the selection counts as handled.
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
                if (firstOpening != true) OpenStartOverScreen();
                return true;

            case R.id.action_store:
                OpenStoreScreen();
                return true;
            case R.id.action_booster:
                // This gamebook has no boosting, so the booster item only shows a notice.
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

    public void SubscribeMail() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822");
        builder.addEmailTo("subscribe@studio.example");
        builder.setSubject("Subscribe to Bright Tales");
        builder.setText("Please add me to the Bright Tales mailing list so I can recieve notifications as new books come out.");
        builder.startChooser();
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // bSubscribed is set as soon as the chooser opens; it does not confirm that a message was
        // sent.
        settings.edit().putBoolean("bSubscribed", true).apply();
    }
    public void ContactUs() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822");
        builder.addEmailTo("contact@studio.example");
        builder.startChooser();
    }

    /**
     * Hides every panel, then shows only the stats, change text and story content.
     */
    public void openReading() {
        closeAllUI();

        LinearLayout lay = (LinearLayout) findViewById(R.id.layStats); lay.setVisibility(View.VISIBLE);
        LinearLayout lay2 = (LinearLayout) findViewById(R.id.txtChange); lay2.setVisibility(View.VISIBLE);
        LinearLayout lay3 = (LinearLayout) findViewById(R.id.layStoryContent); lay3.setVisibility(View.VISIBLE);
        strNavOpen = "reading";

        // Invalidating the menu makes the system call onPrepareOptionsMenu again, so menu items
        // follow the new reading state.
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
     * Hides every top-level panel; callers then make the one they need visible again.
     */
    public void closeAllUI() {
        LinearLayout lay1 = (LinearLayout) findViewById(R.id.layStats); lay1.setVisibility(View.GONE);
        LinearLayout lay2 = (LinearLayout) findViewById(R.id.txtChange); lay2.setVisibility(View.GONE);
        LinearLayout lay3 = (LinearLayout) findViewById(R.id.layStoryContent); lay3.setVisibility(View.GONE);
        LinearLayout lay4 = (LinearLayout) findViewById(R.id.layScoreBoard); lay4.setVisibility(View.GONE);
        LinearLayout lay5 = (LinearLayout) findViewById(R.id.layLibrary); lay5.setVisibility(View.GONE);
        TextView txtStore = (TextView) findViewById(R.id.txtStatHighScore);txtStore.setVisibility(View.GONE);
        LinearLayout lay7 = (LinearLayout) findViewById(R.id.layStore);lay7.setVisibility(View.GONE);

        ActionBar actionBar = getSupportActionBar();
        // leave room for the action bar above the score board when it is visible
        LinearLayout layScoreBoardTop = (LinearLayout) findViewById(R.id.layScoreBoardTop);
        // The margin is set in dp, scaled by screen density: 80 dp at density 2.0 gives 160 px
        // with the bar showing, and 15 dp gives 30 px without it.
        int iApxStatBoxHeight = 15;
        // The bar's visibility at the time of the call decides the margin, so show or hide the bar
        // before calling this.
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
     * Returns a library image size in pixels, taken from the display width: 40% in portrait and
     * 25% in landscape.
     */
    public int getLibraryImageDimension() {
        int final_result = 0;
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        double cmptDimension =  display.getWidth();
        Configuration config = getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT){
            // For example, a 1080 px wide portrait screen gives Math.round(432.0) = 432.
            final_result =  (int) Math.round((cmptDimension *.4));
        } else {
            // For example, a 1920 px wide landscape screen gives 480.
            final_result = (int) Math.round((cmptDimension *.25));
        }
        return final_result ;
    }

    int base_allowance_coin_value = 0;
    int base_allowance_luck_value = 1;

    int base_spread_word_coin_value = 3;
    int base_spread_word_luck_value = 3;
    boolean bAddAllowance = false;

    int base_cost_last_choice = 1;
    /**
     * Sets the same sizes as the field defaults, whatever the screen size.
     */
    public void setSizesFromScreen() {
        fontSizeLarge = 26f;
        fontSize = 22f;
    }

    boolean unlockRewardsNotPoints = false;
    float fontSizeLarge = 26f;
    float fontSize = 22f;
    String buttonFontColor = "white";
    int buttonBottomSpace = 14;
    int textMargin = 12;
    String currentText = "";
    boolean bHasMultipleChoices = false;

    //for display info
    String strBookTitle = "Alice in Demonland";

    /**
     * Only the FLAG_FULLSCREEN bit is set or cleared; all other window flags are left as they are.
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
}
