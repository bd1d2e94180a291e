package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import org.w3c.dom.Document;

public class NobleMan extends AppCompatActivity {
	static final int GO_BACK_REQUEST = 1;
	Document doc;
	Document rewards_doc;
	Document volume_info_doc;
	AlertDialog alert;
	Menu mainMenu;
	MediaPlayer mp_sound_effect;
	SharedPreferences settings;
	String strCurrentVolume;

	/**
	 * getInstance returns null until this is assigned.
	 */
	private static NobleMan sInstance;
	public static final String PREFS_NAME = "MyPrefsFile";

	/**
	 * iLuckAvailableDefalult and iCoinsAvailableDefalult are final, so this constructor is the
	 * only place they can be set.
	 */
	public NobleMan() {
		iLuckAvailableDefalult = 3;
		bRewardAllowed = true;
		iPlayCounter = 0;
		bShowAdPrompt = false;
		bPremium = false;
		bNotifyForBooster = true;
		bShowBooster = false;
		iCoinsAvailableDefalult = 3;
		iTotalPointsDone = 0;
		iTotalPoints = 109;
		iTotalPointsDone2 = 0;
		iTotalPoints2 = 126;
		textColor = Color.WHITE;
		strLockedMsg = "This volume is locked.";
		strNavOpen = "";
		bSetLibraryYet = false;
		base_cost_last_choice = 1;
		unlockRewardsNotPoints = false;
		fontSizeLarge = 26.0F;
		fontSize = 22.0F;
		buttonFontColor = "white";
		buttonBottomSpace = 14;
		textMargin = 12;
		currentText = "";
		bHasMultipleChoices = false;
		bShowTotals = true;
		rew_title = "";
		rew_desc = "";
		rew_points = 0;
		rew_coins = 0;
		rew_luck = 0;
		rew_count = 0;
		rew_art = "";
		bStartGameAfterUnlock = true;
		iRewardModifier = 0;
		iVolCost = 0;
		strStatGap = "    ";
		firstOpening = true;
		bNeedIapPrep = true;
		strVolumeToUnlock = "";
		iUserCurrentCurrency = 0;
		strRandomRewardDesc = "";
	}

    /**
     * Callers must handle a null result.
     */
    public static NobleMan getInstance() {
        return sInstance;
    }

	/**
	 * Assumes the activity has an action bar; a null return would throw on the isShowing call.
	 */
	public void screenTapped(View view){
		ActionBar actionBar = getSupportActionBar();
		StartSoundEffect("whoosh");
		if(actionBar.isShowing()) {
			// Hiding the action bar also hides the status and navigation bars in sticky immersive
			// mode. Showing it again only brings back the action bar.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			actionBar.hide();
		}
		else {
			actionBar.show();
		}
	}

	/**
	 * The tapped view's tag must be a String naming the volume, otherwise the cast throws.
	 */
	public void PlayVolume(View view) {
		StartSoundEffect("button");
		PlayVolumeFromLibrary((String) view.getTag());
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			Drawable background = ContextCompat.getDrawable(this,
					R.drawable.menu_texture);
			actionBar.setBackgroundDrawable(background);
			String menuString;
			// Falls back to the book name when no title is set. This keeps the span below from
			// being built on null.
			if(actionBar.getTitle() != null)
				menuString = actionBar.getTitle().toString();
			else
				menuString = "Noble Man";
			SpannableString ss = new SpannableString(menuString);
			// The span covers the whole title, so the entire title is drawn in white over the menu
			// texture.
			ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			actionBar.setTitle(ss);
		}
		// Keeps the inflated menu so it can be reached after this callback returns.
		mainMenu = menu;
        return true;
    }

	public void openLibraryBtn(View view) {
		StartSoundEffect("button");
		OpenLibrary();
	}

	public void OpenLibrary() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.show();

	    LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);
		// All other panels are closed before the library layout is made visible, so only the
		// library shows.
		closeAllUI();
        actionBar.setTitle(strBookTitle);

        // The options handler reads this value to decide whether the library item opens or closes
        // the library.
        strNavOpen = "library";

        AdjustLibraryImages();
        SetHighScores();

        layLibrary.setVisibility(View.VISIBLE);

		// This is the same preferences file as PREFS_NAME.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		if(settings.getBoolean("book_2", false)) {
			LinearLayout book2ChapterContainer = (LinearLayout) findViewById(R.id.book2ChapterContainer);
		}

	    ((ScrollView)findViewById(R.id.scrollView1)).scrollTo(0, 0);
	    // This uses the non-sticky immersive flag, unlike screenTapped. Once the user swipes the
	    // bars back, they stay visible instead of hiding again on their own.
	    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

	public boolean onOptionsItemSelected(MenuItem item){
		LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);
		ActionBar actionBar = getSupportActionBar();
		switch (item.getItemId()){
			case R.id.action_library:
				// Until firstOpening is cleared, the library item is consumed without doing
				// anything. The start-over item below follows the same rule.
				if(!firstOpening) {
					// The identity test only matches the "library" literal assigned in
					// OpenLibrary. A string with the same text built at runtime would take the
					// else branch.
					if (strNavOpen == "library") {
						ActionBarLibraryButton();
						openReading();
					} else {
						ActionBarResumeButton();
						OpenLibrary();
					}
				}
				return true;
			case R.id.action_upgrade:
				OpenPromoScreen();
				return true;
			case R.id.action_store:
				OpenStoreScreen();
				return true;
			case R.id.action_restore_purchases:
				PromptToResorePurchases();
				return true;
			case R.id.action_booster:
				// This item always shows a notice and never opens the booster screen.
				SimpleAlertNotification("No Boosting","There is no Boosting in this gamebook.","tiny_icon");
				return true;
			case R.id.action_profile:
				OpenProfile();
				return true;
			case R.id.action_settings:
				OpenSettings();
				return true;
			case R.id.action_start_over:
				if(!firstOpening) {
					OpenStartOverScreen();
				}
				return true;
			case R.id.action_subscribe:
				SubscribeMail();
				return true;
			case R.id.action_contact_us:
				ContactUs();
				return true;
			case R.id.action_facebook:
				openHyperlink("http://studio.example/contact");
				return true;
			case R.id.action_about:
				openHyperlink("http://www.studio.example/about/");
				return true;
			// Items not handled above go to the superclass, which covers framework items such as
			// home/up.
			default: return super.onOptionsItemSelected(item);
		}
	}

	public void openProfileButton(View view) {
		StartSoundEffect("button");
		OpenProfile();
	}

	public void OpenProfile() {
		Intent profileIntent = new Intent(this,  ProfileScreenNobleMan.class);
		startActivity(profileIntent);
	}
	public void OpenReference() {
		Intent profileIntent = new Intent(this,  Reference.class);
		startActivity(profileIntent);
	}

	public void OpenSettings() {
		Intent profileIntent = new Intent(this,  SettingsScreen.class);
		startActivity(profileIntent);
	}

	/**
	 * The View overloads play the button sound and then delegate. Calling the no-argument form
	 * skips the sound.
	 */
	public void OpenCloudBackup(View view) {
		StartSoundEffect("button");
		OpenCloudBackup();
	}

	public void OpenCloudBackup() {
		// Nothing opens when offline. CheckConnection has already shown the alert, so no second
		// message is needed here.
		if(CheckConnection()) {
			Intent profileIntent = new Intent(this, CloudBackupScreen.class);
			startActivity(profileIntent);
		}
	}

	public boolean CheckConnection() {
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		boolean connected = false;

		// A null result means there is no active network. A connection still being set up counts
		// as connected.
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			connected = true;
		}
		// no active connection: tell the user
		if(!connected) {
			SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
		}

		return connected;
	}

	public void OpenSettings(View view) {
		StartSoundEffect("button");
		OpenSettings();
	}

	public void OpenStartOverScreen() {
		Intent gobackIntent = new Intent(this,  GoBackScreen.class);
		startActivity(gobackIntent);
	}

	/**
	 * strCommand must not be null. Matching ignores case, and any unknown command does nothing.
	 */
	public void openButtonCommand(String strCommand) {
		if(strCommand.equalsIgnoreCase("main_library"))
		{
			OpenMainLibrary();
		}
		else if(strCommand.equalsIgnoreCase("clear_restarts"))
		{
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			// i runs from 1 to 49, so restart keys for ch50 and above are left untouched. Each put
			// opens its own editor and applies it separately.
			for(int i = 1; i < 50; i++) {
				settings.edit().putInt("ch" + i + "NobleMan_restarts", (int)0).apply();
				settings.edit().putBoolean("ch" + i + "NobleMan_count_restarts", (boolean)false).apply();
			}
			SimpleAlertNotification("Cleared your resets", "OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!", "tiny_icon");
		}
	}

	public void OpenMainLibrary(View view) {
		OpenMainLibrary();
	}

	public void OpenMainLibrary() {
		Intent mainIntent = new Intent(this,  MainActivity.class);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// Writes main_library as the last universe before leaving, so the choice is saved even if
		// the new screen fails to start.
		settings.edit().putString("lastUniverse", "main_library").apply();
		startActivity(mainIntent);
	}

	public void OpenStoreScreen() {
			Intent storeIntent = new Intent(this, StoreScreenTest.class);
			// bRewardAllowed is a Boolean that is unboxed for the extra. The constructor sets it
			// true; a null value would throw here.
			storeIntent.putExtra("bRewardAllowed", bRewardAllowed);
			startActivity(storeIntent);
	}

	public void OpenVideoReward(View view) {
		OpenVideoReward();
	}
	public void OpenVideoReward() {
		OpenStore("");
	}

	public void OpenStore(String source) {
		Intent storeIntent = new Intent(this, RewardedAdScreen.class);
		startActivity(storeIntent);
	}

	public void OpenPromoScreen() {
		Intent promoIntent = new Intent(this,  PromoScreen.class);
		startActivity(promoIntent);
	}

	public void OpenBoosterScreen() {
		Intent boosterIntent = new Intent(this,  BoosterScreen.class);

		startActivity(boosterIntent);
	}
	String strBookTitle = "Noble Man";

	// chapters shown as cut scenes
	String[] arrayCutScenes = {"ch3", "ch5", "ch8", "ch14", "ch16", "ch18", "ch22", "ch24", "ch33", "ch35", "ch37",
			"ch43", "ch45", "ch49"};

	int dSanity = 0;
	int dManna = 0;
	int dGold = 0;
	int dInfection = 0;
	int dPopularity = 0;
	int dCool = 0;
	int dRatings = 0;
	int dBullets = 0;
	int dLife = 0;
	int dHumanity = 0;
	int dRage = 0;
	int dMoney = 0;
	int dFuel = 0;
	int dPower = 0;
	int dHeroism = 0;
	int dMoxie = 0;
	/**
	 * Each chN stat array pairs by index with its start-value array, so the two must stay the same
	 * length. For example, ch4 starts Life at 7 and Cool at 0.
	 */
	String[] ch1StatArray = {"Life","Cool"};
	int[] ch1StatStartValueArray = {10,0};
	String[] ch2StatArray = {"Life","Cool"};
	int[] ch2StatStartValueArray = {10,0};
	String[] ch3StatArray = {};
	int[] ch3StatStartValueArray = {};
	String[] ch4StatArray = {"Life","Cool"};
	int[] ch4StatStartValueArray = {7,0};
	String[] ch5StatArray = {};
	int[] ch5StatStartValueArray = {};
	String[] ch6StatArray = {"Life","Cool"};
	int[] ch6StatStartValueArray = {10,0};
	String[] ch7StatArray = {"Life","Cool"};
	int[] ch7StatStartValueArray = {10,0};
	String[] ch8StatArray = {};
	int[] ch8StatStartValueArray = {};
	String[] ch9StatArray = {"Life","Cool"};
	int[] ch9StatStartValueArray = {10,0};
	String[] ch10StatArray = {"Life","Cool"};
	int[] ch10StatStartValueArray = {10,0};
	String[] ch11StatArray = {"Life","Cool"};
	int[] ch11StatStartValueArray = {10,0};
	String[] ch12StatArray = {"Life","Cool"};
	int[] ch12StatStartValueArray = {10,0};
	String[] ch13StatArray = {"Life","Cool"};
	int[] ch13StatStartValueArray = {10,0};
	String[] ch14StatArray = {};
	int[] ch14StatStartValueArray = {};
	String[] ch15StatArray = {"Life","Cool"};
	int[] ch15StatStartValueArray = {10,0};
	String[] ch16StatArray = {};
	int[] ch16StatStartValueArray = {};
	String[] ch17StatArray = {"Life","Cool"};
	int[] ch17StatStartValueArray = {10,0};
	String[] ch18StatArray = {};
	int[] ch18StatStartValueArray = {};
	String[] ch19StatArray = {"Life","Cool"};
	int[] ch19StatStartValueArray = {10,0};
	String[] ch20StatArray = {"Life","Cool"};
	int[] ch20StatStartValueArray = {10,0};
	String[] ch21StatArray = {"Life","Cool"};
	int[] ch21StatStartValueArray = {8,0};
	String[] ch22StatArray = {};
	int[] ch22StatStartValueArray = {};
	String[] ch23StatArray = {"Life","Cool"};
	int[] ch23StatStartValueArray = {10,0};
	String[] ch24StatArray = {};
	int[] ch24StatStartValueArray = {};
	String[] ch25StatArray = {"Life","Cool"};
	int[] ch25StatStartValueArray = {5,0};
	String[] ch26StatArray = {"Life","Cool"};
	int[] ch26StatStartValueArray = {10,0};
	String[] ch27StatArray = {"Life","Cool"};
	int[] ch27StatStartValueArray = {10,0};
	String[] ch28StatArray = {"Life","Cool"};
	int[] ch28StatStartValueArray = {10,0};
	String[] ch29StatArray = {"Life","Cool"};
	int[] ch29StatStartValueArray = {10,0};
    String[] ch30StatArray = {"Life","Cool"};
    int[] ch30StatStartValueArray = {9,0};
    String[] ch31StatArray = {"Life","Cool"};
    int[] ch31StatStartValueArray = {6,0};
    String[] ch32StatArray = {"Life","Cool"};
    int[] ch32StatStartValueArray = {6,0};
    String[] ch33StatArray = {};
    int[] ch33StatStartValueArray = {};
    String[] ch34StatArray = {"Life","Cool"};
    int[] ch34StatStartValueArray = {5,0};
	String[] ch35StatArray = {};
	int[] ch35StatStartValueArray = {};
	String[] ch36StatArray = {"Life","Cool"};
	int[] ch36StatStartValueArray = {8,0};
	String[] ch37StatArray = {};
	int[] ch37StatStartValueArray = {};
	String[] ch38StatArray = {"Life","Cool"};
	int[] ch38StatStartValueArray = {8,0};
	String[] ch39StatArray = {"Life","Cool"};
	int[] ch39StatStartValueArray = {10,0};
    String[] ch40StatArray = {"Life","Cool"};
    int[] ch40StatStartValueArray = {6,0};
    String[] ch41StatArray = {"Life","Cool"};
    int[] ch41StatStartValueArray = {3,0};
    String[] ch42StatArray = {"Life","Cool"};
    int[] ch42StatStartValueArray = {5,0};
    String[] ch43StatArray = {};
    int[] ch43StatStartValueArray = {};
    String[] ch44StatArray = {"Life","Cool"};
    int[] ch44StatStartValueArray = {5,0};
    String[] ch45StatArray = {};
    int[] ch45StatStartValueArray = {};
    String[] ch46StatArray = {"Life","Cool"};
    int[] ch46StatStartValueArray = {5,0};
    String[] ch47StatArray = {"Life","Cool"};
    int[] ch47StatStartValueArray = {8,0};
    String[] ch48StatArray = {"Life","Cool"};
    int[] ch48StatStartValueArray = {10,0};
    String[] ch49StatArray = {};
    int[] ch49StatStartValueArray = {};
    /**
     * From ch50 on, stat names are lowercase and the stat set changes; ch58 tracks troops and
     * leadership instead of favor and morale. Anything matching names case-sensitively will treat
     * "Life" and "life" as different.
     */
    String[] ch50StatArray = {"life","favor","morale"};
    int[] ch50StatStartValueArray = {10,5,0};
    String[] ch51StatArray = {};
    int[] ch51StatStartValueArray = {};
    String[] ch52StatArray = {"life","favor","morale"};
    int[] ch52StatStartValueArray = {10,0,0};
    String[] ch53StatArray = {"life","favor","morale"};
    int[] ch53StatStartValueArray = {10,3,0};
    String[] ch54StatArray = {};
    int[] ch54StatStartValueArray = {};
    String[] ch55StatArray = {"life","favor","morale"};
    int[] ch55StatStartValueArray = {10,3,0};
    String[] ch56StatArray = {};
    int[] ch56StatStartValueArray = {};
    String[] ch57StatArray = {"life","favor","morale"};
    int[] ch57StatStartValueArray = {10,3,0};
    String[] ch58StatArray = {"life","troops","leadership"};
    int[] ch58StatStartValueArray = {10,10,0};
    String[] ch59StatArray = {};
    int[] ch59StatStartValueArray = {};
    String[] ch60StatArray = {"life","favor","morale"};
    int[] ch60StatStartValueArray = {10,10,0};
    String[] ch61StatArray = {"life","favor","morale"};
    int[] ch61StatStartValueArray = {10,4,0};
    String[] ch62StatArray = {"life","favor","morale"};
    int[] ch62StatStartValueArray = {10,0,0};
    String[] ch63StatArray = {};
    int[] ch63StatStartValueArray = {};
    String[] ch64StatArray = {};
    int[] ch64StatStartValueArray = {};
    String[] ch65StatArray = {};
    int[] ch65StatStartValueArray = {};


    /**
     * There is one death counter per chapter, ch1 through ch65, matching the chapter stat arrays
     * above.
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

    int dTroops = 0;
    int dLeadership = 0;
    int dFavor = 0;
    int dMorale = 0;
String strCliffhangerSectionName = "";

	String nextChoiceString;
	String strBookmark = "firstChoice";
	boolean bBegin = true;
	boolean bCameFromDeath = false;
	boolean bNewbie = true;
	/**
	 * Reading starts from the first chapter file by default.
	 */
	String INPUT_XML_FILE_NAME = "ch1.xml";
	String REWARDS_XML_FILE_NAME = "rewards_noble_man.xml";
	String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";

	String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	int iInterstitialMinGap = 10;
	int iLowGap = 4;
	int iNormalGap = 10;
	int iReadCounter = 0;
	int iTotalReadCounter = 0;
	int iAdBank = 100;
	int iTotalRestarts_1 = 0;
	int iTotalRestarts_2 = 0;
	int iInitialAdBank = 25;
	int iAdBankPrompt = 5;
	int iAdBankBasement = 1;
	boolean showAdMobAds = false;
	boolean destroy_ads = true;
	int iChoicesSinceBack = 0;
	int base_allowance_coin_value = 0;
	int base_allowance_luck_value = 1;
	int base_spread_word_coin_value = 3;
	int base_spread_word_luck_value = 3;
	boolean bAddAllowance = false;
	final int iLuckAvailableDefalult;
	Boolean bRewardAllowed;
	int iPlayCounter;
	boolean bShowAdPrompt;
	boolean bPremium;
	boolean bNotifyForBooster;
	boolean bShowBooster;
	final int iCoinsAvailableDefalult;
	int iTotalPointsDone;
	int iTotalPoints;
	int iTotalPointsDone2;
	int iTotalPoints2;
	int textColor;
	String strLockedMsg;
	String strNavOpen;
	boolean bSetLibraryYet;
	int base_cost_last_choice;
	boolean unlockRewardsNotPoints;
	float fontSizeLarge;
	float fontSize;
	String buttonFontColor;
	int buttonBottomSpace;
	int textMargin;
	String currentText;
	boolean bHasMultipleChoices;
	boolean bShowTotals;
	String rew_title;
	String rew_desc;
	int rew_points;
	int rew_coins;
	int rew_luck;
	int rew_count;
	String rew_art;
	boolean bStartGameAfterUnlock;
	int iRewardModifier;
	int iVolCost;
	String strStatGap;
	boolean firstOpening;
	boolean bNeedIapPrep;
	String strVolumeToUnlock;
	int iUserCurrentCurrency;
	String strRandomRewardDesc;


}
