/*
 * Runs the in-game store screen: it shows the player's coin, luck and streak totals from the
 * shared preferences file, sells coin, luck and ad-removal products through BillingManager, and
 * hands out one-time rewards for social links, a mailing-list email and a spread-the-word promise.
 * Button labels start from the fields' defaults and are replaced once Firebase Remote Config
 * finishes fetching, after which UpdateStrings rewrites the views. Purchases start in purchaseItem
 * and come back through the BillingUpdatesListener callbacks, which credit balances through
 * EditCoins or EditLuck. Before finishing, several actions write a result string under the
 * "onResumeResponse" preference.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Acts as its own BillingUpdatesListener, so BillingManager reports purchases, errors and
 * readiness straight back to this activity.
 */
public class StoreScreenTest extends Activity implements BillingManager.BillingUpdatesListener{
	/**
	 * Every preference read or written on this screen goes through this one file name, so balances
	 * and flags are shared with any other code that opens it.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	AlertDialog alert;
	MediaPlayer mp_sound_effect;
	/**
	 * Holds the value last written to "onResumeResponse"; "cancel" stays unless an action such as
	 * library, restore or remove_ads replaces it.
	 */
	String strActivityResult = "cancel";

	/**
	 * Free amounts credited once when the player accepts the spread-the-word prompt: 3 coins and 2
	 * luck.
	 */
	int base_spread_word_coin_value = 3;
	int base_spread_word_luck_value = 2;

	String strCurrentVolume = "", strBookmark="";
	/**
	 * These labels are only shown until the Remote Config fetch completes, when UpdateStrings
	 * overwrites each of them with the fetched or default value.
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
	 * bRewardAllowed comes from the launching intent and decides whether the video button is
	 * enabled; readyToPurchase flips to true once billing reports it is initialized.
	 */
	Boolean bRewardAllowed = false, readyToPurchase = false;
	String strFrom = "";
	int iCoinTwitterReward = 1, iLuckTwitterReward = 1;
	int iCoinSubscribeReward  =2 , iLuckSubscribeReward = 2;
	String strThanks = "";
	/**
	 * Filled by the most recent EditCoins or EditLuck call and shown in the purchase thank-you
	 * dialog.
	 */
	String strPaymentSummary = "";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseAnalytics mFirebaseAnalytics;

	BillingManager billingManager;
	/**
	 * In-memory guard so a second "Yes" tap during the same visit cannot pay the spread-the-word
	 * reward again; the persisted "bHideSpreadWord" flag guards across visits.
	 */
	boolean bSaidYes = false;

	/**
	 * Sets up the screen in a fixed order: analytics, config fetch, intent extras, visibility of
	 * optional buttons, balances and finally the billing connection. The billing connection starts
	 * last, so its callbacks arrive after every view has been prepared.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_screen_test);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
		// The fetch completes asynchronously, so the views below are first filled from preferences
		// and hard-coded labels, and UpdateStrings later replaces the store labels.
		fetchConfigValues();

		bRewardAllowed = getIntent().getBooleanExtra("bRewardAllowed", false);
		// A missing "bRewardShown" extra counts as true, so the video button stays visible unless
		// the caller explicitly passes false.
		Boolean rewardShown = getIntent().getBooleanExtra("bRewardShown", true);

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		Button watchVideo = (Button) findViewById(R.id.button_watch_video);
		// Premium players are offered luck for the video, everyone else coins; the 4 shown here is
		// later replaced by iRewardFromVideo in UpdateStrings.
		if (bRewardAllowed) {
			if (settings.getBoolean("premium", false) == true) {
				watchVideo.setText("Watch a short video ad (4 Luck)!");
			} else {
				watchVideo.setText("Watch a short video ad (4 Coins)!");
			}

			watchVideo.setEnabled(true);
		}

		if (!rewardShown) {
			watchVideo.setVisibility(View.GONE);
		}
		// The video button is also hidden when "strRewardedVideoAds" is "newest_yes" and the
		// device runs an Android version older than S (API 31).
		if(settings.getString("strRewardedVideoAds", "none").equalsIgnoreCase("newest_yes") && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			watchVideo.setVisibility(View.GONE);
		}

		strCurrentVolume = settings.getString("currentVolume", "null_volume");
		// The bookmark key joins a fixed prefix with the current volume, so each volume keeps its
		// own bookmark; the defaults are used when nothing has been saved yet.
		strBookmark = settings.getString("savedBookmarkPaladins" + strCurrentVolume, "null_bookmark");

		if(settings.getBoolean("bFullScreen", true) == true) {
			setFullscreen(true);
		} else {
			setFullscreen(false);
		}

		// Once UnlockButtons has stored "show_restore_purchases", the restore button reappears on
		// every later visit.
		if(settings.getBoolean("show_restore_purchases", false)) {
			Button restorePurchases = (Button) findViewById(R.id.restore_purchases);
            restorePurchases.setVisibility(View.VISIBLE);
		}

		Button share = (Button) findViewById(R.id.button_share);
		// Share is hidden if any condition holds: "strShareReward" lacks "none", the share reward
		// is 0, or the player has not yet read enough times. For example, with reward 3, 5 reads
		// and a threshold of 10, the button stays hidden because 5 < 10.
		if(!(settings.getString("strShareReward", "none").contains("none")) || settings.getInt("iShareReward", 0) == 0 || settings.getInt("iTotalReadCounter", 0) < settings.getInt("iReadsToShowShare", 0)) {
			share.setVisibility(View.GONE);
		} else {
			share.setVisibility(View.VISIBLE);
			share.setText("Share this game with a friend (" + settings.getInt("iShareReward", 0) + " FREE Luck). It's very quick!)");
		}

		// Resets the result to "cancel" on every open, so a stale value such as "premium" from an
		// earlier visit does not make onResume, which runs right after onCreate, finish the screen
		// at once.
		settings.edit().putString("onResumeResponse", strActivityResult).apply();

		final int coins = settings.getInt("coins", 0 );
		TextView txtCoins = (TextView)findViewById(R.id.txtTotalProfileCoins);
		txtCoins.setText(" " + String.valueOf(coins));

		final int luck = settings.getInt("luck", 0);
		TextView txtLuck = (TextView)findViewById(R.id.txtTotalProfileLuck);
		txtLuck.setText(" " + String.valueOf(luck));

		// Premium players get the reduced layout from premiumPresentation, which hides the coin
		// and premium offers.
		if(settings.getBoolean("premium", false) == true) {
			premiumPresentation();
		}

		initBilling();
	}

	/**
	 * Creates the billing client with this activity as both the context and the listener, then
	 * connects; onBillingInitialized reports when it is ready.
	 */
	void initBilling() {
		billingManager = new BillingManager(this, this);
		billingManager.startConnection();
	}

	/**
	 * Starts the billing purchase flow for the given product id; the outcome arrives later through
	 * onProductPurchased or onBillingError.
	 */
	void purchaseItem(String item, Boolean product) {
		billingManager.launchPurchaseFlow(this, item);
	}

	/**
	 * Fetches Remote Config and activates it on success, then copies the values into the label
	 * fields whether the fetch worked or not. After a failed fetch, getString returns the
	 * previously activated value or the XML default.
	 */
	private void fetchConfigValues() {

		// Values fetched within the last 3600 seconds come from the cache rather than the network.
		long cacheExpiration = 3600; // 1 hour in seconds.

		mFirebaseRemoteConfig.fetch(cacheExpiration)
				.continueWithTask(new Continuation<Void, Task<Boolean>>() {
					@Override
					public Task<Boolean> then(Task<Void> task) {
						if (task.isSuccessful()) {
							// After config data is successfully fetched, it must be activated before newly fetched
							// values are returned.
							return mFirebaseRemoteConfig.activate();
						}
						// A failed fetch still resolves the chain, with false, so the completion
						// listener below always runs.
						return Tasks.forResult(false);
					}
				})
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					// Registered with the activity, so the listener is dropped if the activity
					// stops before the fetch completes.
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
						// The config value is read as a double and truncated to an int; for
						// example, 4.0 becomes 4 and 4.7 also becomes 4.
						iRewardFromVideo = (int)mFirebaseRemoteConfig.getDouble( "iRewardFromVideo");

						UpdateStrings();
					}
				});
	}

    /**
     * Pushes the current label fields onto their buttons; it needs the layout set in onCreate and
     * is called from the config completion listener.
     */
    public void UpdateStrings() {
        TextView topMsg = (TextView) findViewById(R.id.top_msg);
        topMsg.setText(strTopMsgStore);

        Button buyCoins_1 = (Button) findViewById(R.id.buy_coins_1);
        buyCoins_1.setText(strbuy_coins_1);

        Button buyLuck_1 = (Button) findViewById(R.id.buy_luck_1);
        buyLuck_1.setText(strbuy_luck_1);

		Button buyCoins_2 = (Button) findViewById(R.id.buy_coins_2);
		buyCoins_2.setText(strbuy_coins_2);

		Button buyCoins_3 = (Button) findViewById(R.id.buy_coins_3);
		buyCoins_3.setText(strbuy_coins_3);

        Button buyLuck_2 = (Button) findViewById(R.id.buy_luck_2);
        buyLuck_2.setText(strbuy_luck_2);

        Button buyLuck_3 = (Button) findViewById(R.id.buy_luck_3);
        buyLuck_3.setText(strbuy_luck_3);

		Button removeAds = (Button) findViewById(R.id.remove_ads);
		removeAds.setText(strremove_ads);

		Button buyPremium = (Button) findViewById(R.id.buy_premium);
		buyPremium.setText(strbuy_premium);

		// The merchandise button is only ever made visible here, when the config says "on" in any
		// letter case; another value leaves the layout's own visibility unchanged.
		if(strMerchOnOff.equalsIgnoreCase("on") == true) {
			Button btnMerch = (Button) findViewById(R.id.btnMerch);
			btnMerch.setText(strMerchText);
			btnMerch.setVisibility(View.VISIBLE);
		}

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        Button watchVideo = (Button) findViewById(R.id.button_watch_video);
        // Repeats the video label logic from onCreate, now with the configured reward amount, for
        // example "(6 Coins)" when iRewardFromVideo is 6.
        if (bRewardAllowed) {
	        if (settings.getBoolean("premium", false) == true) {
		        watchVideo.setText("Watch a short video ad (" + iRewardFromVideo + " Luck)!");
	        } else {
		        watchVideo.setText("Watch a short video ad (" + iRewardFromVideo + " Coins)!");
	        }

            watchVideo.setEnabled(true);
        }
    }

	/**
	 * Hides the coin total, the coin purchase buttons, ad removal, the premium offer and a
	 * divider, leaving the luck purchases visible.
	 */
	public void premiumPresentation() {
		View coinContainer = findViewById(R.id.coin_container);
		coinContainer.setVisibility(View.GONE);

		TextView buyCoins_1 = (TextView) findViewById(R.id.buy_coins_1);
		buyCoins_1.setVisibility(View.GONE);

		TextView getMoreCoins = (TextView) findViewById(R.id.get_more_coins);
		getMoreCoins.setVisibility(View.GONE);

		TextView buyCoins_2 = (TextView) findViewById(R.id.buy_coins_2);
		buyCoins_2.setVisibility(View.GONE);

		TextView buyCoins_3 = (TextView) findViewById(R.id.buy_coins_3);
		buyCoins_3.setVisibility(View.GONE);

		TextView removeAds = (TextView) findViewById(R.id.remove_ads);
		removeAds.setVisibility(View.GONE);

		TextView buyPremium = (TextView) findViewById(R.id.buy_premium);
		buyPremium.setVisibility(View.GONE);

		View divider = findViewById(R.id.divider);
		divider.setVisibility(View.GONE);
	}

	/**
	 * Picks a top message at random: randInt(1,3) maps 1 to code 3, 2 to code 4 and 3 to code 7,
	 * and each code selects one text.
	 */
	public void testTopMsg() {
		int result = randInt(1,3);
		int strResult;
		if(result == 1) {strResult = 3;} else
		if(result == 2) {strResult = 4;} else
		if(result == 3) {strResult = 7;} else {strResult = 3;}

		TextView topMsg = (TextView) findViewById(R.id.top_msg);
		if (strResult == 3) {
			topMsg.setText("Shop and help make reading addictive!");
		} else if (strResult == 4) {
			topMsg.setText("Thanks for the support!");
		} else if (strResult == 5) {
			topMsg.setText("Money you spend goes to the future of interactive fiction!");
		} else if (strResult == 6) {
			topMsg.setText("$ you spend helps the future of interactive fiction and making reading addictive! :)");
		} else if (strResult == 7) {
			topMsg.setText("Help support the future of interactive fiction and making reading addictive!");
		}
	}

	/**
	 * Records "library" as the result before closing, under the same key that onCreate reset to
	 * "cancel".
	 */
	public void goToLibrary(View view) {
		StartSoundEffect("button");

		strActivityResult = "library";
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("onResumeResponse", strActivityResult).apply();

		finish();
	}

	/**
	 * Writes "video_store" directly to the preference without changing strActivityResult, then
	 * closes the screen.
	 */
	public void watchVideo(View view) {
		StartSoundEffect("button");

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("onResumeResponse", "video_store").apply();

		finish();
	}

	/**
	 * Closes without writing a result, so the key keeps whatever was last written, normally the
	 * "cancel" from onCreate.
	 */
	public void endActivity(View view) {
		StartSoundEffect("button");

		finish();
	}

	/**
	 * Each buy button passes a product id that must match a case in onProductPurchased, or the
	 * purchase credits nothing.
	 */
	public void buyCoins_1(View view) {
		purchaseItem("buy_coins_1", true);
	}

	public void buyCoins_2(View view) {
		purchaseItem("buy_coins_2", true);
	}

	public void buyCoins_3(View view) {
		purchaseItem("buy_coins_3", true);
	}

	public void buyLuck_1(View view) {
		purchaseItem("buy_luck_1", true);
	}

	public void buyLuck_2(View view) {
		purchaseItem("buy_luck_2", true);
	}

	public void buyLuck_3(View view) {
		purchaseItem("buy_luck_3", true);
	}

	public void upgrade(View view) {
		OpenPromoScreen();
	}

	/**
	 * Opens the promo screen on top of this one; if it stores "premium" as the result, onResume
	 * finishes this store when it returns.
	 */
	public void OpenPromoScreen() {
		Intent goToPremium = new Intent(this, PromoScreen.class);
		startActivity(goToPremium);
	}

	/**
	 * Logs a "store_share" analytics event before opening the share screen. It rereads the
	 * bookmark with a default of "none", unlike the "null_bookmark" default used in onCreate.
	 */
	public void OpenShare(View view) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		String strSavedBookmark = settings.getString("savedBookmarkPaladins" + strCurrentVolume, "none");

		Bundle params = new Bundle();
		// The section parameter is "volume,bookmark", for example "vol2,page14".
		params.putString("section", strCurrentVolume + "," + strSavedBookmark);
		mFirebaseAnalytics.logEvent("store_share", params);

		Intent goToShare = new Intent(this, ShareScreen.class);
		startActivity(goToShare);
	}

	/**
	 * "destroy_ads" is the product id that onProductPurchased handles specially by closing the
	 * store.
	 */
	public void removeAds(View view) {
		purchaseItem("destroy_ads", false);
	}

	/**
	 * Shows a long toast pinned to the top of the screen.
	 */
	public void msgPurchaseNotReady() {
		Context context = getApplicationContext();
		CharSequence text = "Store connection down. Please try later.";
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	/**
	 * Called by BillingManager once a product is bought. Ad removal stores flags and closes the
	 * store, while currency products credit a fixed amount and then thank the player.
	 */
	@Override
	public void onProductPurchased(String productId) {
		if(productId.equals("destroy_ads")) {
			strActivityResult = "remove_ads";

			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			settings.edit().putString("onResumeResponse", strActivityResult).apply();
			// Stores the "destroy_ads" flag after the "remove_ads" result; both writes are applied
			// before finish.
			settings.edit().putBoolean("destroy_ads", true).apply();
			finish();
		} else {
			// Amounts per product id: coins 5, 18 or 70; luck 5, 18 or 75. An unknown id credits
			// nothing and leaves strPaymentSummary at its previous value.
			switch (productId) {
				case "buy_coins_1": EditCoins(5, true); break;
				case "buy_coins_2": EditCoins(18, true); break;
				case "buy_coins_3": EditCoins(70, true); break;
				case "buy_luck_1": EditLuck(5, true); break;
				case "buy_luck_2": EditLuck(18, true); break;
				case "buy_luck_3": EditLuck(75, true); break;
			}
			// Must follow the credit call, because EditCoins or EditLuck writes the
			// strPaymentSummary shown in this dialog.
			SimpleAlertNotification("Thank you!", strPaymentSummary + " Press OK if you're AWESOME.", "simple_icon");
		}
	}

	/**
	 * Only logs each owned product id; no balance or flag changes here.
	 */
	@Override
	public void onPurchaseHistoryRestored(List<String> purchaseHistory) {
		for (String sku : purchaseHistory) {
			Log.d("com.zalvero.medieval", "Owned Managed Product: " + sku);
		}
	}

	/**
	 * Logs the code and message for debugging and shows the player a generic retry message.
	 */
	@Override
	public void onBillingError(int errorCode, String errorMessage) {
		Log.d("BillingDebug", "onBillingError: code=" + errorCode + " message=" + errorMessage);

		Global.showToast(this, "Purchase couldn't complete. Please try again.");
	}

	/**
	 * Only records readiness; purchase buttons work through purchaseItem regardless of this flag.
	 */
	@Override
	public void onBillingInitialized() {
		readyToPurchase = true;
	}

	/**
	 * Closes the billing connection before the activity is torn down; the null check covers the
	 * case where initBilling was never reached.
	 */
	@Override
	public void onDestroy() {
		if (billingManager != null) {
			billingManager.endConnection();
		}

		super.onDestroy();
	}

	/**
	 * Runs after onCreate and whenever the store returns to the front, rereading coins, luck and
	 * streak so totals changed on another screen appear.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// A "premium" result left by another screen closes the store; the rest of this method
		// still runs before the activity finishes.
		if(settings.getString("onResumeResponse", "cancel").equalsIgnoreCase("premium")) {
			finish();
		}

		final int coins = settings.getInt("coins", 0 );
		TextView txtCoins = (TextView)findViewById(R.id.txtTotalProfileCoins);
		txtCoins.setText(" " + String.valueOf(coins));

		// The streak row is shown for "yes" or "yesFull", and an unset value counts as "yes".
		if(settings.getString("strStreak", "yes").equalsIgnoreCase("yes") || settings.getString("strStreak", "yes").equalsIgnoreCase("yesFull")) {
			LinearLayout txtTotalProfileStreakContainer = (LinearLayout) findViewById(R.id.txtTotalProfileStreakContainer);
			txtTotalProfileStreakContainer.setVisibility(View.VISIBLE);

			final int streak = settings.getInt("counterOfConsecutiveDays", 0);
			TextView txtStreak = (TextView) findViewById(R.id.txtTotalProfileStreak);
			txtStreak.setText(" " + String.valueOf(streak));
		}

		final int luck = settings.getInt("luck", 0);
		TextView txtLuck = (TextView)findViewById(R.id.txtTotalProfileLuck);
		txtLuck.setText(" " + String.valueOf(luck));

		Button share = (Button) findViewById(R.id.button_share);
		// Only the "strShareReward" condition is rechecked here; the reward and read-count
		// conditions from onCreate are not repeated.
		if(!(settings.getString("strShareReward", "none").contains("none"))) {
			share.setVisibility(View.GONE);
		}
	}


	/**
	 * Logs an "openMerch" event with the volume and bookmark read in onCreate, then opens the
	 * configured merchandise link.
	 */
	public void openMerch(View v) {
		Bundle params = new Bundle();
		params.putString("section", strCurrentVolume + "," + strBookmark);
		mFirebaseAnalytics.logEvent("openMerch", params);

		openHyperlink(strLinkToMerch);
	}

	/**
	 * The thank-you text is built into strThanks, but no dialog is shown before the link opens.
	 */
	public void clickTwitter(View view) {
		StartSoundEffect("button");

		// The reward is granted once, before the link opens, whether or not the user
		// follows through.
		if (RewardOnce("bTwitterRewarded")) {
			EditCoins(iCoinTwitterReward, true);
			EditLuck(iCoinTwitterReward, true);
		}

		strThanks = "Thanks!\n\n Maybe you followed us? :) As a token of our thanks for checking us out, here's:\n\n" +
				"Coins for you: " + iCoinTwitterReward + "\n" +
				"Luck for you: " + iLuckTwitterReward;

		openHyperlink("https://twitter.com/quillstudio");
	}

	/**
	 * Uses its own flag, "bFacebookRewarded", so this reward is independent of the Twitter one.
	 */
	public void clickFacebook(View view) {
		StartSoundEffect("button");

		if (RewardOnce("bFacebookRewarded")) {
			EditCoins(iCoinTwitterReward, true);
			EditLuck(iCoinTwitterReward, true);
		}

		strThanks = "Thanks!\n\n Thanks for checking us out. :) As a token of our thanks, here's:\n\n" +
				"Coins for you: " + iCoinTwitterReward + "\n" +
				"Luck for you: " + iLuckTwitterReward;

		openHyperlink("https://www.facebook.com/QuillStudio/");
	}

	/**
	 * Grants the subscription reward at most once, opens an email chooser, marks the player as
	 * subscribed and shows the thank-you dialog only when the reward was just granted.
	 */
	public void clickSubscription(View view) {
		StartSoundEffect("button");

		// The result is kept because it decides at the end whether the thank-you dialog appears.
		boolean bReward = RewardOnce("bSubscribeRewarded");
		if (bReward) {
			EditCoins(iCoinSubscribeReward, true);
			EditLuck(iCoinSubscribeReward, true);
		}

		strThanks = "Thanks!\n\n As a token of our thanks, here's:\n\n" +
				"Coins for you: " + iCoinSubscribeReward + "\n" +
				"Luck for you: " + iCoinSubscribeReward;

		// The reward (once) and bSubscribed are both set before the chooser returns, whether or
		// not an email is actually sent.
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
		builder.setType("message/rfc822");
		builder.addEmailTo("subscribe@quillstudio.example");
		builder.setSubject("Subscribe to Quill Studio");
		builder.setText("Please add me to the Quill Studio mailing list so I can recieve notifications as new books come out.");
		builder.startChooser();

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean("bSubscribed", true).apply();

		strThanks = "Thanks!\n\n As a token of our thanks, here's:\n\n" +
				"Coins for you: " + iCoinSubscribeReward + "\n" +
				"Luck for you: " + iLuckSubscribeReward;

		// On later taps no dialog appears, since RewardOnce returns false after the first time.
		if (bReward) {
			SimpleAlertNotification("Thanks!", strThanks, "smiling_dog_small");
		}
	}

	// True only the first time it is asked for this flag, which it then records.
	boolean RewardOnce(String strFlag) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		if (settings.getBoolean(strFlag, false)) {
			return false;
		}
		settings.edit().putBoolean(strFlag, true).apply();
		return true;
	}

	/**
	 * Opens url with whatever app handles ACTION_VIEW, using request code 1.
	 */
	public void openHyperlink(String url) {
		Intent callBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivityForResult(callBrowser, 1);
	}

	/**
	 * Shows a dialog that can only be closed with OK and returns it, so callers such as
	 * spreadWordConfirm can attach a dismiss listener.
	 */
	public AlertDialog SimpleAlertNotification(String strSayTitle, String strSayBody, String strIcon)  {
		// getIdentifier returns 0 when no drawable has this name.
		int drawable = getResources().getIdentifier(strIcon, "drawable",  this.getPackageName());

		return new AlertDialog.Builder(this)
				.setTitle(strSayTitle)
				.setMessage(strSayBody)
				.setIcon(drawable)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				})
				.show();
	}

	/**
	 * Read-modify-write on the "coins" preference: for example, 12 stored plus 18 with bIncrease
	 * gives 30; with bIncrease false it gives -6 and nothing stops the balance going negative.
	 */
	void EditCoins(int iChange, boolean bIncrease) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int coinMoney = settings.getInt("coins", 0);

		if (bIncrease) {
			coinMoney = coinMoney + iChange;
		} else {
			coinMoney = coinMoney - iChange;
		}

		// Each apply writes asynchronously, but the same SharedPreferences instance returns the
		// new value at once to the next read in this process.
		settings.edit().putInt("coins", coinMoney).apply();

		TextView txtCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
		txtCoins.setText(" " + coinMoney);

		// Overwritten on every call, so after two credits the summary describes only the last one.
		strPaymentSummary = iChange + " coins have been added to your account.";

		// Set on every call, including the free social and spread-the-word rewards, not only on
		// paid purchases.
		settings.edit().putBoolean("bPurchasedCurrency", true).apply();

		StartSoundEffect("coins");
	}

	/**
	 * Same pattern as EditCoins for the "luck" key, with its own summary text and sound.
	 */
	void EditLuck(int iChange, boolean bIncrease) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int luckMoney = settings.getInt("luck", 0);

		if (bIncrease) {
			luckMoney = luckMoney + iChange;
		} else {
			luckMoney = luckMoney - iChange;
		}

		settings.edit().putInt("luck", luckMoney).apply();

		TextView txtLuck = (TextView) findViewById(R.id.txtTotalProfileLuck);
		txtLuck.setText(" " + luckMoney);

		strPaymentSummary = iChange + " luck has been added to your account.";

		settings.edit().putBoolean("bPurchasedCurrency", true).apply();

		StartSoundEffect("unicorn_sound");
	}

	/**
	 * Sets the result field to "spread_word" in memory; it reaches the preference only if a later
	 * action writes strActivityResult.
	 */
	public void spreadWord(View view) {
		StartSoundEffect("button");

		strActivityResult = "spread_word";
		spreadWordConfirm("Spread the word?", "Will you help us make reading addictive by telling someone about Quill Studio? Send an email, post somewhere, or just TELL someone. As a thank you, we'll give you coins and luck. :)", "smiling_dog");
	}

	/**
	 * The reward path needs both guards clear: bSaidYes for this visit and "bHideSpreadWord" for
	 * every visit. Otherwise only a thank-you note appears, and "No thanks" just closes the
	 * dialog.
	 */
	public void spreadWordConfirm(String strSayTitle, String strSayBody, String strIcon)  {
		int drawable = getResources().getIdentifier(strIcon, "drawable",  this.getPackageName());

		new AlertDialog.Builder(this)
				.setTitle(strSayTitle)
				.setMessage(strSayBody)
				.setIcon(drawable)
				.setPositiveButton("Yes, I promise.", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if(!bSaidYes && !getSharedPreferences(PREFS_NAME, 0).getBoolean("bHideSpreadWord", false)) {
							bSaidYes = true;

							// The flag is stored before the balances change, so a repeat tap finds
							// it set even though apply writes asynchronously.
							getSharedPreferences(PREFS_NAME, 0).edit().putBoolean("bHideSpreadWord", true).apply();

							EditCoins(base_spread_word_coin_value, true);
							EditLuck(base_spread_word_luck_value, true);

							// The store closes once the thank-you dialog is closed.
							SimpleAlertNotification("Thanks!", "We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value + " luck.\n\n" + "You're a fine human being... Unless you're an alien, in which case, we bow down to you, our new overlords.", "tiny_icon")
									.setOnDismissListener(new DialogInterface.OnDismissListener() {
										public void onDismiss(DialogInterface thanksDialog) {
											finish();
										}
									});
						} else {
							SimpleAlertNotification("Thanks for promising!", "You're a fine human being... Unless you're an alien, in which case, we bow down to you, our new overlords.", "tiny_icon");
						}
					}
				})
				.setNegativeButton("No thanks", null)
				.show();
	}

	/**
	 * Disables the first two coin and luck purchase buttons and the premium button.
	 */
	public void LockButtons() {
		Button buyCoins_1 = (Button) findViewById(R.id.buy_coins_1);
		buyCoins_1 .setEnabled(false);

		Button buyCoins_2 = (Button) findViewById(R.id.buy_coins_2);
		buyCoins_2 .setEnabled(false);

		Button buyLuck_1 = (Button) findViewById(R.id.buy_luck_1);
		buyLuck_1 .setEnabled(false);

		Button buyLuck_2 = (Button) findViewById(R.id.buy_luck_2);
		buyLuck_2 .setEnabled(false);

		Button buyPremium = (Button) findViewById(R.id.buy_premium);
		buyPremium .setEnabled(false);
	}

	/**
	 * Re-enables the same buttons and also shows the restore button, storing
	 * "show_restore_purchases" so onCreate shows it on later visits.
	 */
	public void UnlockButtons() {
		Button buyCoins_1 = (Button) findViewById(R.id.buy_coins_1);
		buyCoins_1 .setEnabled(true);

		Button buyCoins_2 = (Button) findViewById(R.id.buy_coins_2);
		buyCoins_2 .setEnabled(true);

		Button buyLuck_1 = (Button) findViewById(R.id.buy_luck_1);
		buyLuck_1 .setEnabled(true);

		Button buyLuck_2 = (Button) findViewById(R.id.buy_luck_2);
		buyLuck_2 .setEnabled(true);

		Button buyPremium = (Button) findViewById(R.id.buy_premium);
		buyPremium .setEnabled(true);

        Button restorePurchases = (Button) findViewById(R.id.restore_purchases);
        restorePurchases.setVisibility(View.VISIBLE);

        getSharedPreferences(PREFS_NAME, 0).edit().putBoolean("show_restore_purchases", true).apply();
	}

	public void openProfileButton(View view) {
		Intent goToProfile = new Intent(this, ProfileScreenPaladins.class);
		startActivity(goToProfile);
	}

	/**
	 * Returns a value from min to max inclusive; for randInt(1,3), nextInt(3) gives 0 to 2, and
	 * adding 1 gives 1 to 3.
	 */
	public static int randInt(int min, int max) {

		// Makes a new Random on every call.
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Sets or clears only the FLAG_FULLSCREEN bit in the window flags, leaving the other bits as
	 * they were, then reapplies the attributes.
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

	/**
	 * Records "restore" as the result and closes.
	 */
	public void restorePurchases(View view) {
		strActivityResult = "restore";

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("onResumeResponse", strActivityResult).apply();
		finish();
	}

	/**
	 * The outer check returns without sound for "button", so only the other names reach the
	 * lookup. Unknown names fall back to click_sound, nothing plays while "bVolumeOn" is false,
	 * and any exception is swallowed.
	 */
	private void StartSoundEffect(String strSound) {
		if(strSound.equalsIgnoreCase("button") == false) {
			try {
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				if (settings.getBoolean("bVolumeOn", true) == true) {
					int soundFile;

					if(strSound.equalsIgnoreCase("button") == true) {
						soundFile = R.raw.click_sound;
					} else if(strSound.equalsIgnoreCase("achievement_small") == true) {
						soundFile = R.raw.achievement_small;
					} else if(strSound.equalsIgnoreCase("achievement_large") == true) {
						soundFile = R.raw.achievement_large;
					} else if(strSound.equalsIgnoreCase("coins") == true) {
						soundFile = R.raw.coins;
					} else if(strSound.equalsIgnoreCase("unicorn_sound") == true) {
						soundFile = R.raw.unicorn_sound;
					} else {
						soundFile = R.raw.click_sound;
					}

					SoundEffects.play(this, soundFile);
				}
			} catch(Exception ex) {
			}
		}
	}
}
