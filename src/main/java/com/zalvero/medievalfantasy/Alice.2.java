package com.zalvero.medievalfantasy;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class Alice extends AppCompatActivity {
    private static Alice sInstance;

    boolean destroy_ads;
    boolean bOnline;
    int iChoicesSinceBack;
    int iTotalReadCounter;
    int base_spread_word_coin_value;
    int base_spread_word_luck_value;
    int iPlayCounter;
    int iNormalGap, iLowGap;
    int iInterstitialMinGap, iTotalRestarts_1, iTotalRestarts_2, iInitialAdBank;
    int iAdBank;
    boolean bShowAdPrompt;
    boolean bGrandfatherBehavior;
    boolean bNotifyForBooster;
    boolean bShowBooster;
    boolean bBegin;
    int textColor;
    String strBookmark = "firstChoice";
    String strCurrentVolume;

    String strNavOpen;
    SharedPreferences settings;
    int base_cost_last_choice;
    boolean firstOpening;
    String INPUT_XML_FILE_NAME;
    Document rewards_doc;
    Document volume_info_doc;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Other screens pass a one-shot command through the "onResumeResponse" preference. It is read
     * once here and reset to "cancel" at the end, so each command runs on a single resume only.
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

        // Only the label is changed here. The button stays as enabled or disabled as it was,
        // unlike the first load in onCreate.
        if (mRewardedVideoAd == null) {
            mShowVideoButton.setText("Loading Video...");
            loadRewardedVideoAd();
        }

        String onResumeResponse = settings.getString("onResumeResponse", "cancel");

        // A restart is counted for all three restore commands before the branch that runs them. So
        // it is counted even when the checkpoint or last choice turns out to be missing.
        if (onResumeResponse.equalsIgnoreCase("start_over") || onResumeResponse.equalsIgnoreCase("load_last_checkpoint") || onResumeResponse.equalsIgnoreCase("LastChoice")) {
            int iCount = settings.getInt(strCurrentVolume + "_restarts", 0);
            iCount++;
            settings.edit().putInt(strCurrentVolume + "_restarts", iCount).apply();
            // Books other than 1 and 2 keep only the per-volume count.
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

            // Going back needs both a saved last-choice bookmark and at least one choice made
            // since the last step back. This allows only one step back at a time.
            final String strCheckpointBookmark = settings.getString("LastChoicesavedBookmarkAlice" + strCurrentVolume, "none");
            if (!strCheckpointBookmark.equalsIgnoreCase("none")) {
                if (iChoicesSinceBack > 0) {
                    bBegin = true;
                    // The counter is reset and saved before the restore. The luck cost is applied
                    // only after startOver has run.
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

        // This sits outside the if/else chain, but no other branch matches "settings_change", so
        // at most one command still runs.
        if (onResumeResponse.equalsIgnoreCase("settings_change")) {
            SetSettings();
        }

        // Clears the command so a later resume without a new command does nothing.
        settings.edit().putString("onResumeResponse", "cancel").apply();
    }

    /**
     * Applies the saved display settings: fullscreen defaults to on and the theme defaults to
     * black. Any theme value other than "black" gives the white theme.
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
     * Both theme methods end in StartGame, so choosing a theme also re-renders the game after
     * textColor is set.
     */
    public void SetWhiteTheme() {
        LinearLayout rootlayout = (LinearLayout) findViewById(R.id.root);
        rootlayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout txtChangeLayout = (LinearLayout) findViewById(R.id.txtChange);
        txtChangeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linearLayout1.setBackgroundColor(getResources().getColor(android.R.color.white));

        // textColor must be set before the loop below and before StartGame, since both use the new
        // value.
        textColor = Color.BLACK;

        LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.white));
        // Only direct TextView children of layStats are recoloured; nested views keep their
        // colour.
        for (int i = 0; i < layStats.getChildCount(); ++i) {
            View nextChild = layStats.getChildAt(i);

            if (nextChild instanceof TextView) {
                ((TextView) nextChild).setTextColor(textColor);
            }
        }
        StartGame();
    }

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
     * rewards_doc must already be loaded by openXMLRewards (done at the end of onCreate) before
     * this is called.
     */
    public void LookupReward(String strBookmark) {
        NodeList nList = rewards_doc.getElementsByTagName(strBookmark);
        ParseRewardsXML(nList);

    }

    /**
     * Unlike LookupReward, this reloads the volume-info document on every call.
     */
    public void LookupVolumeInfo(String strBookmark) {
        openXMLVolumeInfo();
        NodeList nList = volume_info_doc.getElementsByTagName(strBookmark);
        ParseVolumeInfoXML(nList);
    }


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
                // The 300 ms delay lets the new system UI flags take effect before the insets
                // listener reads SYSTEM_UI_FLAG_FULLSCREEN again.
                layStats.postDelayed(() -> {
                    ViewCompat.requestApplyInsets(layStats);
                }, 300);
            }

        }
    }



    @Override
    protected void onDestroy() {
        // Drops the static reference so the destroyed activity is not kept alive by it.
        sInstance = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyKindleMargins();
    }

    // Adds side padding on large screens (600dp and wider), none otherwise.
    private void applyKindleMargins() {
        // Both the smallest width and the current width must be at least 600dp. At density 2.0 the
        // 40dp margin is 80px per side.
        Configuration config = getResources().getConfiguration();
        if (config.smallestScreenWidthDp >= 600 && config.screenWidthDp >= 600) {
            int marginPx = (int) (40 * getResources().getDisplayMetrics().density);
            View root = findViewById(R.id.root);
            if (root != null) {
                root.setPadding(marginPx, root.getPaddingTop(), marginPx, root.getPaddingBottom());
            }
        } else {
            View root = findViewById(R.id.root);
            if (root != null) {
                // On smaller screens all four paddings go to zero, including top and bottom.
                root.setPadding(0, 0, 0, 0);
            }
        }
    }

    boolean showAdMobAds;
    private RewardedAd mRewardedVideoAd;

    private Button mShowVideoButton;

    /**
     * EdgeToEdge.enable runs before super.onCreate and before setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While reading, Back opens the library instead of leaving. Elsewhere the callback
                // turns itself off and re-dispatches, so the default Back handling runs.
                if (strNavOpen.equalsIgnoreCase("reading")) {
                    OpenLibrary();
                    ActionBarResumeButton();
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Immersive mode: hide bars and show them transiently on swipe
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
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
        // The larger of 10% of screen height and 105dp is used. For example, at 2400px tall and
        // density 3.0 this is max(240, 315) = 315px.
        final int paddingTopImmersive = Math.max(
                (int) (getResources().getDisplayMetrics().heightPixels * 0.10),
                (int) (105 * getResources().getDisplayMetrics().density));

        ViewCompat.setOnApplyWindowInsetsListener(layStats, (v, insets) -> {
            Insets sysBars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout()
            );
            // If the fullscreen flag is clear, the status bar shows, so padding is its inset plus
            // paddingTopImmersive. If the flag is set, padding is 10dp plus the larger of the
            // inset and 35dp; at density 3.0 with no inset that is 30 + 105 = 135px.
            int extraTop = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                    ? sysBars.top + paddingTopImmersive
                    : uiThreshold + Math.max(sysBars.top, (int) (35 * getResources().getDisplayMetrics().density));
            v.setPadding(v.getPaddingLeft(), extraTop, v.getPaddingRight(), v.getPaddingBottom());
            // Insets are returned unconsumed so other views still receive them.
            return insets;
        });

        // The insets listener is re-run whenever the bars show or hide, because its padding
        // depends on the fullscreen flag.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            ViewCompat.requestApplyInsets(layStats);
        });

        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mShowVideoButton = (Button) findViewById(R.id.watch_video);
        // The video button stays disabled with a loading label until a rewarded ad is loaded.
        if (mRewardedVideoAd == null) {
            mShowVideoButton.setText("Loading Video...");
            mShowVideoButton.setEnabled(false);
            loadRewardedVideoAd();
        }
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
        // The launch count is raised on every onCreate. From the third launch on, the low
        // interstitial gap is used.
        iPlayCounter = settings.getInt("PlayCounter", 0);
        iPlayCounter++;
        settings.edit().putInt("PlayCounter", iPlayCounter).apply();
        if (iPlayCounter > 2) {
            iInterstitialMinGap = iLowGap;
        } else {
            iInterstitialMinGap = iNormalGap;
        }

        iTotalReadCounter = settings.getInt("iTotalReadCounter", 0);

        // iInitialAdBank applies only when no ad bank value has been saved yet.
        iAdBank = settings.getInt("iAdBank", iInitialAdBank);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears notification ids 1 to 5 whenever the activity is created.
        notificationManager.cancel(1);
        notificationManager.cancel(2);
        notificationManager.cancel(3);
        notificationManager.cancel(4);
        notificationManager.cancel(5);

        setSizesFromScreen();

        getSupportActionBar().setIcon(
                getResources()
                        .getDrawable(R.drawable.tiny_icon));

        bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
        bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
        bShowBooster = settings.getBoolean("bShowBooster", false);

        firstOpening = settings.getBoolean("firstOpeningAlice" , true);

        // StartGame runs exactly once on every path: directly for a new player or the black theme,
        // and through SetWhiteTheme for the white theme.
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


        // These documents load only after the first render, so nothing during StartGame above may
        // depend on them.
        openXMLRewards();

        openXMLVolumeInfo();


    }

    /**
     * A new player starts at volume ch1 on the "firstChoice" bookmark. The intro message opens
     * after the first render.
     */
    public void OpenFirstBookNewPlayer() {
        strCurrentVolume = "ch1";
        strBookmark = "firstChoice";

        firstOpening = false;
        StartGame();
        OpenMsg("intro_alice");
    }

    public void CheckConnectionAndTakeAction() {
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connec.getActiveNetworkInfo();

        // Being online turns ads on only when the ad prompt is off. It never sets bOnline back to
        // true.
        if (info != null && info.isConnectedOrConnecting()) {
            if (!bShowAdPrompt) {
                showAdMobAds = true;
            }

        } else {
            showAdMobAds = false;
            bOnline = false;
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

            // The offline notice shows at most once, because the flag is saved as false
            // afterwards. It is never shown once ads are removed.
            if (settings.getBoolean("bShowOfflineNotification", true) && !destroy_ads) {
                SimpleAlertNotification("Playing without ads", "Playing offline prevents ads from showing. You\u043f\u0457\u0405re like \u043f\u0457\u0405Bonus!\u043f\u0457\u0405. Yes, ads can be annoying, but they help pay the bills and if you play online with ads, we double your coin and luck rewards from achievements.\n"
                        + "\n"
                        + "With or without ads, we hope you enjoy our gamebooks. Happy reading/playing!", "");

                settings.edit().putBoolean("bShowOfflineNotification", false).apply();
            }

        }
    }

    /**
     * The order matters. All stat views are hidden before ShowStats reveals the ones for this
     * volume, and ShowStats sets INPUT_XML_FILE_NAME before openXML runs.
     */
    public void StartGame() {
        openReading();
        bBegin = true;
        LoadAllStatsIntoMemory("");
        closeAllStats();
        ShowStats();
        openXML();
        // A failed render is ignored so the action bar title and the saved volume title are still
        // updated.
        try {
            RenderSection(strBookmark);
        } catch (Exception e) {
        }
        ActionBar bar = getSupportActionBar();
        String strCurrentBookTitle = ReturnTitleLookup(strCurrentVolume);
        bar.setTitle(strCurrentBookTitle);
        getSharedPreferences("MyPrefsFile", 0).edit().putString("currentVolumeTitle", strCurrentBookTitle).apply();


    }


    public void ShowStats() {
        // For example, volume "ch2" gives "alice/ch2.xml".
        INPUT_XML_FILE_NAME = "alice" + "/" + strCurrentVolume + ".xml";

        // Volumes ch1 to ch4 show life and cool. ch5 and any other volume leave every stat hidden.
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
     * The match ignores case. Anything other than ch1 to ch4, including ch5, gets "Undefined
     * book".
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


    public void playNextVolumeFromButton(View view) {
        StartSoundEffect("button");
        startOver("nextChapter");
    }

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
     * "rating" and "subscribe" are handled here and return early. "author_b" is swapped for a
     * store URL, and any other value is opened as given.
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

}
