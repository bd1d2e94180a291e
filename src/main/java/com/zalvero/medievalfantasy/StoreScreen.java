/*
 * Runs the store screen. It shows the coin and luck balances kept in the "MyPrefsFile" shared
 * preferences, starts purchases through BillingManager, and adds the bought amounts to those
 * preferences when BillingManager reports a finished product. Button labels start from the field
 * defaults and are replaced by Firebase Remote Config values once the fetch completes. Some
 * actions store a string under "onResumeResponse" before finishing, so whichever screen reads that
 * key can tell how the store was left. Free social and promise rewards are guarded by boolean
 * flags in the same preferences, so each is granted once.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.Random;

/**
 * BillingManager reports back to this activity as its listener through onBillingInitialized,
 * onProductPurchased, onBillingError and onPurchaseHistoryRestored.
 */
public class StoreScreen extends Activity implements BillingManager.BillingUpdatesListener {

    /**
     * Stays null until initBilling runs at the end of onCreate, which is why onDestroy checks it
     * before ending the connection.
     */
    BillingManager billingManager;
    /**
     * Starts as "cancel", and onCreate writes it to "onResumeResponse". Leaving by endActivity or
     * the back button therefore reports "cancel" unless another action has replaced it.
     */
    String strActivityResult = "cancel";
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the same file name as the "MyPrefsFile" literal used in several methods below. Both
     * must stay identical, or balances and flags would split across two files.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    AlertDialog alert;
    /**
     * Free reward for the spread-the-word promise: 3 coins and 2 luck, granted once.
     */
    int base_spread_word_coin_value = 3;
    int base_spread_word_luck_value = 2;
    MediaPlayer mp_sound_effect;
    /**
     * The Remote Config fetch starts before the intent extras are read. Its completion listener is
     * bound to this activity and runs on the main thread, so it cannot run before onCreate returns
     * and the extras are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_screen);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // get remote config parameters
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Loads the XML defaults, so every key has a value even when a fetch fails or has never
        // succeeded.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchConfigValues();

        // A missing extra keeps the video button in its layout state. A missing "bRewardShown"
        // extra leaves it visible.
        bRewardAllowed = getIntent().getBooleanExtra("bRewardAllowed", false);
        bRewardShown = getIntent().getBooleanExtra("bRewardShown", true);

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // At this point iRewardFromVideo still holds the field default, 4. UpdateStrings relabels
        // the button once config arrives. Premium users are promised Luck and everyone else is
        // promised Coins.
        if (bRewardAllowed)
        {
            Button rb = (Button) findViewById(R.id.button_watch_video);
            if (prefs.getBoolean("premium", false) == true)
            {
                rb.setText("Watch a short video ad (" + iRewardFromVideo + " Luck)!");
            }
            else
            {
                rb.setText("Watch a short video ad (" + iRewardFromVideo + " Coins)!");
            }
            rb.setEnabled(true);
        }

        if (!bRewardShown)
        {
            Button rb = (Button) findViewById(R.id.button_watch_video);
            rb.setVisibility(View.GONE);
        }

        // The bookmark key is the prefix joined with the volume, so a stored volume "2" reads
        // "savedBookmarkPaladins2". With no volume stored, the key ends in "null_volume".
        strCurrentVolume = prefs.getString("currentVolume", "null_volume");
        strBookmark = prefs.getString("savedBookmarkPaladins" + strCurrentVolume, "null_bookmark");


        // Fullscreen is on unless the preference was explicitly stored as false.
        if (prefs.getBoolean("bFullScreen", true))
        {
            setFullscreen(true);
        }
        else
        {
            setFullscreen(false);
        }

        // This flag is only set by UnlockButtons, which reveals the restore button again on later
        // visits.
        boolean restore_purchases = prefs.getBoolean("show_restore_purchases", false);
        if (restore_purchases)
        {
            Button button = (Button) findViewById(R.id.restore_purchases);
            button.setVisibility(View.VISIBLE);
        }

        Button share_button = (Button) findViewById(R.id.button_share);
        // All three conditions must hold: no share reward recorded yet, a non-zero reward
        // configured, and enough reads. For example, iShareReward 3, iTotalReadCounter 10 and
        // iReadsToShowShare 8 show the button labelled "(3 FREE Luck)". With no threshold stored,
        // the threshold is 0, and any non-negative read count passes.
        if ((prefs.getString("strShareReward", "none").contains("none"))
                && (prefs.getInt("iShareReward", 0) != 0)
                && (prefs.getInt("iTotalReadCounter", 0) >= prefs.getInt("iReadsToShowShare",0)))
        {
            share_button.setVisibility(View.VISIBLE);
            String strShareMessage = "Share this game with a friend (" + prefs.getInt("iShareReward", 0) + " FREE Luck). It's very quick!" +")";
            share_button.setText(strShareMessage);
        }
        else
        {
            share_button.setVisibility(View.GONE);
        }


        // Resets the response key on every launch, so a value left by an earlier visit is not read
        // as this visit's outcome.
        prefs.edit().putString("onResumeResponse", strActivityResult).apply();

        // COIN BAL
        int iCoinBalance = prefs.getInt("coins", 0);

        TextView s_prof_coins = (TextView) findViewById(R.id.txtTotalProfileCoins);
        s_prof_coins.setText(" " + iCoinBalance);

        // LUCK BAL
        int iLuckBalance = prefs.getInt("luck", 0);

        TextView l_prof_luck = (TextView) findViewById(R.id.txtTotalProfileLuck);
        l_prof_luck.setText(" " + iLuckBalance);

        // Premium users get the reduced layout with the coin purchase options hidden.
        if (prefs.getBoolean("premium", false) == true)
        {
            premiumPresentation();
        }
        // Billing starts last, after every view it may touch has been configured.
        initBilling();
    }

    /**
     * Passes this activity both as the context and as the listener that receives purchase results.
     */
    void initBilling() {
        billingManager = new BillingManager(this, this);
        billingManager.startConnection();
    }

    /**
     * Only the product id reaches BillingManager. The result comes back later through
     * onProductPurchased or onBillingError, not as a return value.
     */
    void purchaseItem(String sku, Boolean consumable)
    {
        billingManager.launchPurchaseFlow(this, sku);
    }


    // remote config
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * With a 3600-second minimum fetch interval, a fetch within an hour of the last successful one
     * is served from the library's cache instead of the network.
     */
    private void fetchConfigValues() {
        // defines the time needed before updating the list (in seconds)
        long cacheExpiration = 3600;

// fetch the remote config and inject them after completed
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .continueWithTask(new Continuation<Void, Task<Boolean>>() {
                    @Override
                    public Task<Boolean> then(Task<Void> task) {
                        // Fetched values are activated only when the fetch succeeded. Otherwise
                        // the chain yields false and still reaches the completion listener.
                        if (task.isSuccessful()) {
                            return mFirebaseRemoteConfig.activate();
                        }
                        return Tasks.forResult(false);
                    }
                })
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    // Runs whether the fetch succeeded or not. Values come from the active config
                    // or the XML defaults, and keys absent from both return the library's static
                    // defaults. Every assignment overwrites the matching field default.
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        strTopMsgStore = mFirebaseRemoteConfig.getString("strTopMsgStore");
                        strbuy_coins_1 = mFirebaseRemoteConfig.getString("strbuy_coins_1");
                        strbuy_coins_2 = mFirebaseRemoteConfig.getString("strbuy_coins_2");
                        strbuy_coins_3 = mFirebaseRemoteConfig.getString("strbuy_coins_3");
                        strbuy_luck_1 = mFirebaseRemoteConfig.getString("strbuy_luck_1");
                        strbuy_luck_2 = mFirebaseRemoteConfig.getString("strbuy_luck_2");
                        strbuy_luck_3 = mFirebaseRemoteConfig.getString("strbuy_luck_3");
                        strremove_ads = mFirebaseRemoteConfig.getString("strremove_ads");
                        strbuy_premium = mFirebaseRemoteConfig.getString("strbuy_premium");
                        strLinkToMerch = mFirebaseRemoteConfig.getString("strLinkToMerch");
                        strMerchOnOff = mFirebaseRemoteConfig.getString("strMerchOnOff");
                        strMerchText = mFirebaseRemoteConfig.getString("strMerchText");
                        // The cast truncates, so a configured 4.7 becomes 4 video reward points.
                        iRewardFromVideo = (int)mFirebaseRemoteConfig.getDouble("iRewardFromVideo");



                        // Called only after every field is assigned, so the labels all come from
                        // the same config snapshot.
                        UpdateStrings();
                    }
                });

    }
    /**
     * Pushes the current label fields onto the views. It repeats onCreate's video-button logic
     * because iRewardFromVideo may have changed: a config value of 6 gives "(6 Coins)" for
     * non-premium users.
     */
    public void UpdateStrings()
    {

        TextView msg_store = (TextView) findViewById(R.id.top_msg);
        msg_store.setText(strTopMsgStore);

        Button btnBuyCoins_1 = (Button) findViewById(R.id.buy_coins_1);
        btnBuyCoins_1.setText(strbuy_coins_1);

        Button btnBuyLuck_1 = (Button) findViewById(R.id.buy_luck_1);
        btnBuyLuck_1.setText(strbuy_luck_1);

        Button btnBuyCoins_2 = (Button) findViewById(R.id.buy_coins_2);
        btnBuyCoins_2.setText(strbuy_coins_2);

        Button btnBuyCoins_3 = (Button) findViewById(R.id.buy_coins_3);
        btnBuyCoins_3.setText(strbuy_coins_3);

        Button btnBuyLuck_2 = (Button) findViewById(R.id.buy_luck_2);
        btnBuyLuck_2.setText(strbuy_luck_2);

        Button btnBuyLuck_3 = (Button) findViewById(R.id.buy_luck_3);
        btnBuyLuck_3.setText(strbuy_luck_3);

        Button btnRemoveAds = (Button) findViewById(R.id.remove_ads);
        btnRemoveAds.setText(strremove_ads);

        Button btnBuyPremium = (Button) findViewById(R.id.buy_premium);
        btnBuyPremium.setText(strbuy_premium);

        // The merch button is only ever made visible here. For any value other than "on"
        // (case-insensitive) it keeps its layout visibility.
        if (strMerchOnOff.equalsIgnoreCase("on"))
        {
            Button btnBuyMerch = (Button) findViewById(R.id.btnMerch);
            btnBuyMerch.setText(strMerchText);
            btnBuyMerch.setVisibility(View.VISIBLE);
        }

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        if (bRewardAllowed)
        {
            Button rb = (Button) findViewById(R.id.button_watch_video);
            if (prefs.getBoolean("premium", false) == true)
            {
                rb.setText("Watch a short video ad (" + iRewardFromVideo + " Luck)!");
            }
            else
            {
                rb.setText("Watch a short video ad (" + iRewardFromVideo + " Coins)!");
            }
            rb.setEnabled(true);
        }

        if (!bRewardShown)
        {
            Button rb = (Button) findViewById(R.id.button_watch_video);
            rb.setVisibility(View.GONE);
        }

    }


    /**
     * An in-memory guard for this activity instance. It works together with the persisted
     * "bHideSpreadWord" flag checked in spreadWordConfirm.
     */
    boolean bSaidYes = false;

    String strFrom = "";
    /**
     * Social-link rewards: 1 coin and 1 luck for the Twitter and Facebook links, 2 of each for
     * subscribing.
     */
    int iCoinTwitterReward = 1;
    int iLuckTwitterReward = 1;
    int iCoinSubscribeReward = 2;
    int iLuckSubscribeReward = 2;
    String strCurrentVolume = "";
    String strBookmark = "";

    /**
     * These boxed Booleans take primitive intent extras in onCreate and auto-unbox in the if
     * tests.
     */
    Boolean bRewardAllowed = false;
    Boolean bRewardShown = true;
    /**
     * Set true when BillingManager reports that initialization finished.
     */
    Boolean readyToPurchase = false;
    String strThanks = "";
    /**
     * Holds the text written by the most recent EditCoins or EditLuck call. onProductPurchased
     * shows it in the thank-you dialog.
     */
    String strPaymentSummary = "";
    /**
     * The label defaults below are shown until Remote Config completes and UpdateStrings replaces
     * them.
     */
    String strTopMsgStore = "Shop and help make reading addictive!";
    String strbuy_coins_1 = "5 coins ($0.99 USD)";
    String strbuy_luck_1 = "5 luck ($0.99 USD)";
    String strbuy_coins_2 = "18 coins ($2.99 USD)";
    String strbuy_coins_3 = "70 coins ($9.99 USD)";
    String strbuy_luck_2 = "18 luck ($2.99 USD)";
    String strbuy_luck_3 = "75 luck ($9.99 USD)";
    String strremove_ads = "Remove Ads!";
    String strbuy_premium = "Unlock All Content and No Ads ($29.99 USD)!!";
    String strLinkToMerch = "http://amazon.com";
    String strMerchOnOff = "on";
    String strMerchText = "Merchandise";
    int iRewardFromVideo = 4;

    /**
     * Hides the coin container, the coin purchase buttons, remove-ads and premium. The views named
     * buy_luck_1_text and buy_luck_2_text are looked up by the buy_coins_2 and buy_coins_3 ids, so
     * the buy_luck buttons stay visible.
     */
    public void premiumPresentation()
    {
        final View coinContainer = findViewById(R.id.coin_container);
        coinContainer.setVisibility(View.GONE);

//remove all the buttons from the screen
        final TextView buy_coins_1_text = (TextView) findViewById(R.id.buy_coins_1);
        buy_coins_1_text.setVisibility(View.GONE);

        final TextView buy_coins_GetMore = (TextView) findViewById(R.id.get_more_coins);
        buy_coins_GetMore.setVisibility(View.GONE);

        final TextView buy_luck_1_text = (TextView) findViewById(R.id.buy_coins_2);
        buy_luck_1_text.setVisibility(View.GONE);
        final TextView buy_luck_2_text = (TextView) findViewById(R.id.buy_coins_3);
        buy_luck_2_text.setVisibility(View.GONE);

        final TextView remove_ads_text = (TextView) findViewById(R.id.remove_ads);
        remove_ads_text.setVisibility(View.GONE);
        final TextView buy_premium_text = (TextView) findViewById(R.id.buy_premium);
        buy_premium_text.setVisibility(View.GONE);

    }

    /**
     * The roll of 1 to 3 maps to 3, 4 or 7, so only those three branches of the if chain can run.
     * For example, a roll of 2 becomes 4 and shows "Thanks for the support!".
     */
    public void testTopMsg()
    {

        int testMsg = randInt(1, 3);

        switch(testMsg)
        {
            case 1: testMsg = 3; break;
            case 2: testMsg = 4; break;
            case 3: testMsg = 7; break;
            default: testMsg = 3; break;
        }

        TextView msg_store = (TextView) findViewById(R.id.top_msg);

        if (testMsg == 3)
        {
            msg_store.setText("Shop and help make reading addictive!");
        }
        else if (testMsg == 4)
        {
            msg_store.setText("Thanks for the support!");
        }
        else if (testMsg == 5)
        {
            msg_store.setText("Money you spend goes to the future of interactive fiction!");
        }
        else if (testMsg == 6)
        {
            msg_store.setText("$ you spend helps the future of interactive fiction and making reading addictive! :)");
        }
        else if (testMsg == 7)
        {
            msg_store.setText("Help support the future of interactive fiction and making reading addictive!");
        }

    }

    /**
     * Records "library" as the response before closing, so the reading screen can act on it.
     */
    public void goToLibrary(View v)
    {
        StartSoundEffect("button");

        strActivityResult = "library";
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().putString("onResumeResponse", strActivityResult).apply();
        finish();
    }

    /**
     * Writes "video_store" straight to the preferences without touching strActivityResult, then
     * closes the store.
     */
    public void watchVideo(View v)
    {
        StartSoundEffect("button");

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().putString("onResumeResponse", "video_store").apply();
        finish();
    }

    /**
     * Closes without rewriting the response key, so it keeps whatever was last stored, normally
     * "cancel" from onCreate.
     */
    public void endActivity(View v)
    {
        StartSoundEffect("button");

        finish();
    }

    /**
     * Each product id passed here must match a case label in onProductPurchased, or the purchase
     * credits nothing.
     */
    public void buyCoins_1(View v)
    {
        // coins
        purchaseItem("buy_coins_1",true);
    }
    public void buyCoins_2(View v)
    {
        // coins
        purchaseItem("buy_coins_2",true);
    }
    public void buyCoins_3(View v)
    {
        // coins
        purchaseItem("buy_coins_3",true);
    }


    public void buyLuck_1(View v)
    {
        // luck
        purchaseItem("buy_luck_1",true);
    }
    public void buyLuck_2(View v)
    {
        // luck
        purchaseItem("buy_luck_2",true);
    }
    public void buyLuck_3(View v)
    {
        // luck
        purchaseItem("buy_luck_3",true);
    }


    /**
     * Opens PromoScreen. If the response key reads "premium" when the store resumes, onResume
     * closes the store.
     */
    public void upgrade(View v)
    {
        OpenPromoScreen();
    }
    public void OpenPromoScreen() {
        startActivity(new Intent(this, PromoScreen.class));
    }

    /**
     * Logs the volume and a freshly read bookmark as "volume,bookmark", for example "2,none" when
     * no bookmark is saved, then opens ShareScreen.
     */
    public void OpenShare(View v)
    {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        Bundle Params = new Bundle();
        Params.putString("section", strCurrentVolume + "," + prefs.getString("savedBookmarkPaladins" + strCurrentVolume, "none"));
        mFirebaseAnalytics.logEvent("store_share",Params);

        Intent open_share_intent = new Intent(this, ShareScreen.class);
        startActivity(open_share_intent);
    }



    // COIN AND LUCK
    public void removeAds(View v)
    {
        // Uses the "destroy_ads" product id, which onProductPurchased handles by recording the
        // flag and closing the store.
        purchaseItem("destroy_ads", false);
    }

    /**
     * Places the toast at the top of the screen.
     */
    public void msgPurchaseNotReady(){

        Toast toast = Toast.makeText(getApplicationContext(), "Store connection down. Please try later.", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    // ON PRODUCT PURCHASED
    @Override
    public void onProductPurchased(String productId) {
        // The amounts credited here must agree with the button labels. For example, "buy_coins_2"
        // adds 18 coins, and the dialog then reads "18 coins have been added to your account."
        switch (productId) {
            //store coins
            case "buy_coins_1":
                EditCoins(5, true);
                break;
            case "buy_coins_2":
                EditCoins(18, true);
                break;
            case "buy_coins_3":
                EditCoins(70, true);
                break;

            //store luck
            case "buy_luck_1":
                EditLuck(5, true);
                break;
            case "buy_luck_2":
                EditLuck(18, true);
                break;
            case "buy_luck_3":
                EditLuck(75, true);
                break;

            //turn off ads
            case "destroy_ads":
                strActivityResult = "remove_ads";
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

                prefs.edit().putString("onResumeResponse", strActivityResult).apply();
                prefs.edit().putBoolean("destroy_ads", true).apply();

                finish();
                return;
        }

        SimpleAlertNotification("Thank you!", strPaymentSummary + " Press OK if you're AWESOME.", "simple_icon");

    }
    @Override
    public void onPurchaseHistoryRestored(List<String> purchases) {
        // Owned products are only logged here. Nothing is credited or changed in the preferences.
        for(String sku : purchases) {
            // Log each owned SKU
            Log.d("com.zalvero.medieval", "Owned Managed Product: " + sku);
        }
    }
    @Override
    public void onBillingError(int responseCode, String message) {
        // Logs the code and message for debugging and shows the user a generic retry message.
        Log.d("BillingDebug", "onBillingError: code=" + responseCode + " message=" + message);
        Global.showToast(this,"Purchase couldn't complete. Please try again.");
    }
    @Override
    public void onBillingInitialized() {
        readyToPurchase = true;
    }
    @Override
    public void onDestroy() {
        // The null check covers the case where initBilling never ran.
        if(billingManager != null) {
            billingManager.endConnection();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Finishing on a "premium" response does not return early, so the balance refresh below
        // still runs on a closing activity.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        final String strOnResumeResponse = prefs.getString("onResumeResponse", "cancel");
        if (strOnResumeResponse.equalsIgnoreCase("premium"))
        {
            finish();
        }

        // COIN BAL
        int iCoinBalance = prefs.getInt("coins", 0);

        TextView s_prof_coins = (TextView) findViewById(R.id.txtTotalProfileCoins);
        s_prof_coins.setText(" " + iCoinBalance);

        // LUCK BAL
        int iLuckBalance = prefs.getInt("luck", 0);

        TextView l_prof_luck = (TextView) findViewById(R.id.txtTotalProfileLuck);
        l_prof_luck.setText(" " + iLuckBalance);

        Button share_button = (Button) findViewById(R.id.button_share);
        // The share button is only hidden here, never shown. Once a share reward is recorded, it
        // disappears on return.
        if (!(prefs.getString("strShareReward", "none").contains("none")))
        {
            share_button.setVisibility(View.GONE);
        }


    }



    /**
     * Uses the strBookmark cached in onCreate, unlike OpenShare, which re-reads the preference.
     */
    public void openMerch(View v)
    {
        Bundle Params = new Bundle();
        Params.putString("section", strCurrentVolume + "," + strBookmark);
        mFirebaseAnalytics.logEvent("openMerch",Params);

        openHyperlink(strLinkToMerch);
    }


    public void clickTwitter(View v)
    {
        StartSoundEffect("button");

        // Rewards are granted once, before the link opens, whether or not the page is visited.
        if (RewardOnce("bTwitterRewarded"))
        {
            EditCoins(iCoinTwitterReward,true);
            EditLuck(iCoinTwitterReward,true);
        }

        strThanks = "Thanks!\n\n Maybe you followed us? :) As a token of our thanks for checking us out, here's:\n\nCoins for you: " +iCoinTwitterReward +"\nLuck for you: " +iLuckTwitterReward;

        String strTwitter = "https://twitter.com/examplestudio";

        openHyperlink(strTwitter);
    }

    /**
     * Has its own flag, so the Facebook reward is independent of the Twitter one.
     */
    public void clickFacebook(View v)
    {
        StartSoundEffect("button");

        if (RewardOnce("bFacebookRewarded"))
        {
            EditCoins(iCoinTwitterReward,true);
            EditLuck(iCoinTwitterReward,true);
        }

        strThanks = "Thanks!\n\n Thanks for checking us out. :) As a token of our thanks, here's:\n\nCoins for you: " +iCoinTwitterReward +"\nLuck for you: " +iLuckTwitterReward;

        String strFacebook = "https://www.facebook.com/ExampleStudio/";

        openHyperlink(strFacebook);
    }

    public void clickSubscription(View v)
    {
        StartSoundEffect("button");

        // The result is kept in bReward because the thank-you dialog at the end must also appear
        // only on the first, rewarded tap.
        boolean bReward = RewardOnce("bSubscribeRewarded");
        if (bReward)
        {
            EditCoins(iCoinSubscribeReward,true);
            EditLuck(iCoinSubscribeReward,true);
        }

        strThanks = "Thanks!\n\n As a token of our thanks, here's:\n\nCoins for you: " +iCoinSubscribeReward +"\nLuck for you: " +iCoinSubscribeReward;

        // Opens a share chooser for a pre-addressed email. Whether the mail is actually sent is
        // not checked.
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822") // most likely text/plain
                .addEmailTo("subscribe@studio.example") // if you want to send an email to a predefined address
                .setSubject("Subscribe to Example Studio") // the mail subject
                .setText("Please add me to the Example Studio mailing list so I can recieve notifications as new books come out.") // the mail text
                .startChooser();



        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Marked subscribed on every tap, whether or not this tap earned a reward.
        prefs.edit().putBoolean("bSubscribed", true).apply();

        strThanks = "Thanks!\n\n As a token of our thanks, here's:\n\nCoins for you: " +iCoinSubscribeReward +"\nLuck for you: " +iLuckSubscribeReward;
        if (bReward)
        {
            SimpleAlertNotification("Thanks!", strThanks, "smiling_dog_small");
        }
    }

    // True only the first time it is asked for this flag, which it then records.
    boolean RewardOnce(String strFlag)
    {
        // apply updates the in-memory preferences at once, so a second call right after this one
        // already sees true and returns false.
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        if (prefs.getBoolean(strFlag, false))
        {
            return false;
        }
        prefs.edit().putBoolean(strFlag, true).apply();
        return true;
    }



    /**
     * Opens the URL in whatever app handles ACTION_VIEW, using a fixed request code of 1.
     */
    public void openHyperlink(String the_url)
    {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(the_url));
        final int result = 1;
        startActivityForResult(myIntent, result);
    }

    /**
     * Resolves the icon by drawable name at runtime. If the name is unknown, the id is 0 and the
     * dialog shows no icon. The dialog cannot be cancelled, so only OK closes it. Returning the
     * shown dialog lets callers attach a dismiss listener, as spreadWordConfirm does.
     */
    public AlertDialog SimpleAlertNotification(String title, String str_msg, String str_icon) {

        int resId = getResources().getIdentifier(str_icon, "drawable", getPackageName());

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        return builder.setTitle(title)
                .setMessage(str_msg)
                .setIcon(resId).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                    }

                })
                .show();

    }



    /**
     * Reads the stored coins, adds or subtracts iEditValue, and saves and displays the result. For
     * example, 12 stored plus 5 gives 17. It also updates strPaymentSummary, sets
     * "bPurchasedCurrency" and plays the coin sound.
     */
    void EditCoins(int iEditValue, boolean bIsAdding)
    {
        // This local constant shadows the field of the same name and holds the same file name.
        final String PREFS_NAME = "MyPrefsFile";
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        int iCurrentCoins = 0;
        iCurrentCoins = prefs.getInt("coins", 0);
        int iNewCoins = 0;
        if (bIsAdding == true)
        {
            iNewCoins = iCurrentCoins + iEditValue;
        }
        else
        {
            iNewCoins = iCurrentCoins - iEditValue;
        }


        prefs.edit().putInt("coins", iNewCoins).apply(); // saves current amount of coins
        TextView coin_total = (TextView) findViewById(R.id.txtTotalProfileCoins);
        coin_total.setText(" " + iNewCoins);

        strPaymentSummary = iEditValue + " coins have been added to your account.";

        SharedPreferences.Editor editor_bPurchasedCurrency = prefs.edit();
        editor_bPurchasedCurrency.putBoolean("bPurchasedCurrency", true);

        editor_bPurchasedCurrency.apply();

        StartSoundEffect("coins");

    }


    /**
     * Works the same way as EditCoins, but on the "luck" key and its label. For example, 4 stored
     * plus 18 gives 22. It plays the unicorn sound instead.
     */
    void EditLuck(int iEditValue, boolean bIsAdding)
    {
        final String PREFS_NAME = "MyPrefsFile";
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        int iCurrentLuck = 0;
        iCurrentLuck = prefs.getInt("luck", 0);
        int iNewLuck = 0;
        if  (bIsAdding == true)
        {
            iNewLuck = iCurrentLuck + iEditValue;
        }
        else
        {
            iNewLuck = iCurrentLuck - iEditValue;
        }

        prefs.edit().putInt("luck", iNewLuck).apply(); // saves current amount of luck
        TextView luck_total = (TextView) findViewById(R.id.txtTotalProfileLuck);
        luck_total.setText(" " + iNewLuck);

        strPaymentSummary = iEditValue + " luck has been added to your account.";

        SharedPreferences.Editor editor_bPurchasedCurrency = prefs.edit();
        editor_bPurchasedCurrency.putBoolean("bPurchasedCurrency", true);

        editor_bPurchasedCurrency.apply();

        StartSoundEffect("unicorn_sound");
    }

    /**
     * Opens the promise dialog. The reward decision happens in its Yes handler.
     */
    public void spreadWord(View v)
    {
        StartSoundEffect("button");
        strActivityResult = "spread_word";

        spreadWordConfirm("Spread the word?",
                "Will you help us make reading addictive by telling someone about Example Studio? Send an email, post somewhere, or just TELL someone. As a thank you, we'll give you coins and luck. :)",
                "smiling_dog");
    }

    /**
     * Yes grants the 3-coin, 2-luck reward only when this instance has not already granted it and
     * "bHideSpreadWord" is unset. Otherwise it shows a thank-you with no reward. The No button has
     * no listener, so it just closes the dialog.
     */
    public void spreadWordConfirm(String title, String str_msg, String str_icon) {

        int resId = getResources().getIdentifier(str_icon, "drawable", getPackageName());

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(this);

        builder.setTitle(title)
                .setMessage(str_msg)
                .setIcon(resId)
                .setPositiveButton("Yes, I promise.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // reward only the first promise
                        if (bSaidYes == false && !getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getBoolean("bHideSpreadWord", false))
                        {
                            bSaidYes = true;

                            SharedPreferences prefs_share = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                            // The flag is stored before the reward is granted, so the promise can
                            // never pay out twice across launches.
                            prefs_share.edit().putBoolean("bHideSpreadWord", true).apply(); // remember that the user promised to spread the word

                            EditCoins(base_spread_word_coin_value, true);
                            EditLuck(base_spread_word_luck_value, true);

                            // The activity finishes once the thank-you dialog is closed.
                            SimpleAlertNotification("Thanks!", "We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value +" coins and " + base_spread_word_luck_value + " luck.\n\nYou're a fine human being... Unless you're an alien, in which case, we bow down to you, our new overlords.", "tiny_icon")
                                    .setOnDismissListener(new DialogInterface.OnDismissListener()
                                    {
                                        public void onDismiss(DialogInterface thanksDialog)
                                        {
                                            finish();
                                        }
                                    });
                            return;
                        }
                        else
                        {
                            SimpleAlertNotification("Thanks for promising!", "You're a fine human being... Unless you're an alien, in which case, we bow down to you, our new overlords.", "tiny_icon");
                        }
                    }
                })
                .setNegativeButton("No thanks", null)
                .show();

    }

    /**
     * Disables only five purchase buttons: coins 1 and 2, luck 1 and 2, and premium. The _3
     * buttons and remove-ads keep their state.
     */
    public void LockButtons()
    {
        Button btn1 = (Button) findViewById(R.id.buy_coins_1);
        Button btn2 = (Button) findViewById(R.id.buy_coins_2);
        Button btn3 = (Button) findViewById(R.id.buy_luck_1);
        Button btn4 = (Button) findViewById(R.id.buy_luck_2);
        Button btn5 = (Button) findViewById(R.id.buy_premium);

        btn1.setEnabled(false);
        btn2.setEnabled(false);
        btn3.setEnabled(false);
        btn4.setEnabled(false);
        btn5.setEnabled(false);
    }

    /**
     * Re-enables the same five buttons and reveals restore-purchases. It also stores
     * "show_restore_purchases" so onCreate shows that button on later visits.
     */
    public void UnlockButtons()
    {
        Button btn1 = (Button) findViewById(R.id.buy_coins_1);
        Button btn2 = (Button) findViewById(R.id.buy_coins_2);
        Button btn3 = (Button) findViewById(R.id.buy_luck_1);
        Button btn4 = (Button) findViewById(R.id.buy_luck_2);
        Button btn5 = (Button) findViewById(R.id.buy_premium);

        btn1.setEnabled(true);
        btn2.setEnabled(true);
        btn3.setEnabled(true);
        btn4.setEnabled(true);
        btn5.setEnabled(true);

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);


        Button button = (Button) findViewById(R.id.restore_purchases);
        button.setVisibility(View.VISIBLE);
        prefs.edit().putBoolean("show_restore_purchases", true).apply();
    }

    public void openProfileButton(View v)
    {
        Intent go_to_profile = new Intent(this, ProfileScreenPaladins.class);
        startActivity(go_to_profile);
    }



    /**
     * nextInt's bound is exclusive, so the bound becomes max minus min plus 1. For min 1 and max
     * 3, nextInt(3) gives 0 to 2, and adding 1 gives 1 to 3. max must be at least min, or nextInt
     * throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Sets or clears the fullscreen flag on a copy of the window attributes. setAttributes is
     * needed to apply the change.
     */
    private void setFullscreen(boolean enabled)
    {
        android.view.WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        if (enabled) {
            // Setting the flags to hide the status bar.
            attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            // Clearing flags to show the status bar.
            attrs.flags &= ~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        this.getWindow().setAttributes(attrs);
    }



    /**
     * Makes no billing call itself. It only stores "restore" as the response and closes the store.
     */
    public void restorePurchases(View v)
    {
        strActivityResult = "restore";
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        prefs.edit().putString("onResumeResponse", strActivityResult).apply();
        finish();
    }

    /**
     * Plays nothing when "bVolumeOn" is false or the requested name is "button", since the outer
     * check skips button clicks. Unknown names fall back to click_sound. Any exception is
     * swallowed so a sound failure never interrupts the caller.
     */
    private void StartSoundEffect(String S_sound)
    {

        try {
            final String PREFS_NAME = "MyPrefsFile";
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            Boolean bVolumeSetting = prefs.getBoolean("bVolumeOn", true);
            if (bVolumeSetting == true) {

                if (!(S_sound.equalsIgnoreCase("button"))) {

                    int i_sound = R.raw.click_sound;
                    if (S_sound.equalsIgnoreCase("button")) {
                        i_sound = R.raw.click_sound;
                    } else if (S_sound.equalsIgnoreCase("achievement_small")) {
                        i_sound = R.raw.achievement_small;
                    } else if (S_sound.equalsIgnoreCase("achievement_large")) {
                        i_sound = R.raw.achievement_large;
                    } else if (S_sound.equalsIgnoreCase("coins")) {
                        i_sound = R.raw.coins;
                    } else if (S_sound.equalsIgnoreCase("unicorn_sound")) {
                        i_sound = R.raw.unicorn_sound;
                    }

                    SoundEffects.play(this, i_sound);

                }
            }
        }
        catch (Exception e){



        }
    }




}
