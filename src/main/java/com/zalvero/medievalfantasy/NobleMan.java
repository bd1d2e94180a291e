package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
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
import androidx.core.app.NotificationCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NobleMan extends AppCompatActivity {
	static final int GO_BACK_REQUEST = 1;
	//XML code
	/*
	 * This stays null until openXML parses the asset successfully.
	 */
	Document doc;
	Document rewards_doc;
	Document volume_info_doc;
	AlertDialog alert;
	Menu mainMenu;
	MediaPlayer mp_sound_effect;
	SharedPreferences settings;
	/*
	 * Package-private and null at first; it must be set before ShowStats is called. ShowStats is
	 * the only method that builds INPUT_XML_FILE_NAME from it, so after strCurrentVolume changes,
	 * INPUT_XML_FILE_NAME keeps the old path until ShowStats runs again.
	 */
	/*
	 * Chapter id in the form "ch" plus a number, such as "ch12". It is compared without regard to
	 * case.
	 */
	/*
	 * Volume id appended to high score, highest-rank and restart preference keys.
	 */
	/*
	 * This must be set before ShowDeathScene runs, because calling equalsIgnoreCase on a null
	 * reference throws. It is matched case-insensitively against "ch1" to "ch65", so "CH7" counts
	 * as chapter 7.
	 */
	/*
	 * This is part of every per-volume key. If it is still null when a key is built, Java string
	 * concatenation makes the key end in "null".
	 */
	/*
	 * Compared case-insensitively against "ch1", "ch2" and so on. It must be set before
	 * ReturnStartingStatValue runs, or the first equalsIgnoreCase call throws
	 * NullPointerException.
	 */
	//Noble Man
	String strCurrentVolume;

	/**
	 * getInstance returns null until this is assigned.
	 */
	private static NobleMan sInstance;
	public static final String PREFS_NAME = "MyPrefsFile";

	/**
	 * iLuckAvailableDefault and iCoinsAvailableDefault are final, so this constructor is the
	 * only place they can be set.
	 */
	public NobleMan() {
		iLuckAvailableDefault = 3;
		bRewardAllowed = true;
		iPlayCounter = 0;
		bShowAdPrompt = false;
		bPremium = false;
		bNotifyForBooster = true;
		bShowBooster = false;
		iCoinsAvailableDefault = 3;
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
		Intent profileIntent = new Intent(this,  InfoScreen.class);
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
			// i runs from 1 to 65, so the restart keys of every chapter are cleared. Each put
			// opens its own editor and applies it separately.
			for(int i = 1; i <= 65; i++) {
				settings.edit().putInt("ch" + i + "NobleMan_restarts", 0).apply();
				settings.edit().putBoolean("ch" + i + "NobleMan_count_restarts", false).apply();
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

	//volumes whose stats bar is hidden
	// chapters shown as cut scenes
	String[] arrayCutScenes = {"ch3", "ch5", "ch8", "ch14", "ch16", "ch18", "ch22", "ch24", "ch33", "ch35", "ch37",
			"ch43", "ch45", "ch49"};

	// -------------------------------------------------------------------------------------------------
	// ===== STATS
	// -------------------------------------------------------------------------------------------------
	//Sanity 	Mental well-being.
	// **************** Store changes for later display in Changes list ****************
	int dSanity = 0;
	//Manna   Spiritual energy.
	int dManna = 0;
	//Gold 	Currency.
	int dGold = 0;
	//Infection 	Danger of illness.
	int dInfection = 0;
	//Popularity 	Social favour.
	int dPopularity = 0;
	/*
	 * The explicit 0 matches the default an int field would get anyway.
	 */
	//Cool 	Social favour.
	int dCool = 0;
	//Ratings 	Social favour.
	int dRatings = 0;
	//Bullets 	Ammunition.
	int dBullets = 0;
	//death data
	/*
	 * As fields these start at 0. They are passed to ScoringStat as int values, so a stat object
	 * keeps the value read at the moment the scoreboard is built.
	 */
	/*
	 * LoadAllStatsIntoMemory fills it, defaulting to ReturnStartingStatValue("life") when the
	 * volume has no saved value.
	 */
	int dLife = 0;
	//Humanity 	Willingness to be human.
	int dHumanity = 0;
	//Rage 	Need for violence and revenge.
	int dRage = 0;
	//Money 	Currency.
	int dMoney = 0;
	//Fuel 	Energy net.
	int dFuel = 0;
	//Power 	Energy consumed.
	int dPower = 0;
	//Heroism 	Full-bloodedness.
	int dHeroism = 0;
	//Moxie
	int dMoxie = 0;
	/*
	 * Each name array pairs by index with the value array below it, so both must keep the same
	 * length and order. Here "Life" starts at 10 and "Cool" at 0.
	 */
	/*
	 * Each chapter has a name array and a value array that pair up by index, so "Life" takes the
	 * first value and "Cool" the second. A chapter whose arrays are both empty changes no stat
	 * when it starts.
	 */
	/**
	 * Each chN stat array pairs by index with its start-value array, so the two must stay the same
	 * length. For example, ch4 starts Life at 7 and Cool at 0.
	 */
	String[] ch1StatArray = {"Life","Cool"};
	int[] ch1StatStartValueArray = {10,0};
	String[] ch2StatArray = {"Life","Cool"};
	int[] ch2StatStartValueArray = {10,0};
	/*
	 * An empty pair means this volume has no starting stats, so every lookup for it returns 0.
	 */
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


    /*
     * Only chapters that end on a scoreboard show their counter. Chapters 3, 5, 8, 14, 16 and 18
     * end through ShowCutSceneEnd, which takes no death count. A scoreboard chapter passes its own
     * field as the deaths argument in its ShowStatsCH method.
     */
    //saves number of deaths, used at end chapter =D
    /*
     * Each ShowStatsCHnn passes only its own counter, so a copy-pasted method must have its
     * counter renamed too.
     */
    /*
     * Per-chapter death counts, shown on that chapter's scoreboard.
     */
    /*
     * One in-memory death counter per chapter, "ch1" through "ch65". ShowDeathScene increments the
     * matching field and writes it under "dDeaths_NobleMan_chN", so the stored value is always
     * this field's current value plus one.
     */
    //stats to record the number of times user has died at each chapter in game
    /*
     * There is one death counter for each chapter from 1 to 65, stored as "dDeaths_NobleMan_ch"
     * plus the number. A chapter that was never saved loads as 0.
     */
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

    //stats for normal
    int dTroops = 0;
    int dLeadership = 0;
    /*
     * This is compared against each choice's "favorReq" attribute in getChoiceButtonDisabled.
     */
    int dFavor = 0;
    int dMorale = 0;
String strCliffhangerSectionName = "";

	String nextChoiceString;
	//bookmark data
	/*
	 * This is the bookmark used when no saved one exists. The loader maps a stored "none" back to
	 * it.
	 */
	String strBookmark = "firstChoice";
	/*
	 * True until the first section renders; RenderSection clears it.
	 */
	boolean bBegin = true;
	/*
	 * Suppresses checkpoint saving and rating prompts for one render.
	 */
	boolean bCameFromDeath = false;
	boolean bNewbie = true;
	/*
	 * This must name a file under the assets root before openXML runs. A wrong name makes open
	 * throw IOException, which is printed and swallowed.
	 */
	/**
	 * Reading starts from the first chapter file by default.
	 */
	String INPUT_XML_FILE_NAME = "ch1.xml";
	/*
	 * Path relative to the assets folder. It must be set before openXMLRewards runs.
	 */
	String REWARDS_XML_FILE_NAME = "rewards_noble_man.xml";
	String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";

	String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	int iInterstitialMinGap = 10;
	int iLowGap = 4;
	int iNormalGap = 10;
	int iReadCounter = 0;
	/*
	 * Saved under a global key with no username prefix or game name.
	 */
	int iTotalReadCounter = 0;
	/*
	 * Adjusted once per rendered section in RenderSection.
	 */
	/*
	 * Starts at 100 and is saved under a global key shared by all slots.
	 */
	int iAdBank = 100;
	/*
	 * The restart counters are loaded without the username prefix, like the death counters, so
	 * all slots share them.
	 */
	int iTotalRestarts_1 = 0;
	int iTotalRestarts_2 = 0;
	int iInitialAdBank = 25;
	int iAdBankPrompt = 5;
	//lowest value iAdBank is decremented to
	int iAdBankBasement = 1;
	boolean showAdMobAds = false;
	boolean destroy_ads = true;
	//choices made since the last step back
	/*
	 * The Continue button on a death screen counts as a choice for this counter.
	 */
	/*
	 * This is read from a key with no username prefix and no game name, so every slot shares one
	 * value.
	 */
	int iChoicesSinceBack = 0;
	int base_allowance_coin_value = 0;
	int base_allowance_luck_value = 1;
	int base_spread_word_coin_value = 3;
	int base_spread_word_luck_value = 3;
	boolean bAddAllowance = false;
	final int iLuckAvailableDefault;
	/*
	 * Decides whether the scoreboard's video button is enabled.
	 */
	Boolean bRewardAllowed;
	int iPlayCounter;
	boolean bShowAdPrompt;
	boolean bPremium;
	boolean bNotifyForBooster;
	boolean bShowBooster;
	final int iCoinsAvailableDefault;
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
	//row size
	float fontSize;
	/*
	 * Must parse with Color.parseColor (for example "#FFFFFF"), or button creation throws
	 * IllegalArgumentException.
	 */
	// Formatting
	String buttonFontColor;
	/*
	 * In dp; ReturnDP converts it to pixels for button bottom margins.
	 */
	/*
	 * This is converted through ReturnDP and used as the bottom margin of the Continue button.
	 */
	int buttonBottomSpace;
	int textMargin;
	//story text waiting to be written out
	String currentText;
	/*
	 * Set to true on a section's second choice and never cleared in this class.
	 */
	boolean bHasMultipleChoices;
	boolean bShowTotals;
	//rewards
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

    public void SubscribeMail()
    {
    	ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822"); //most general email type
        builder.addEmailTo("subscribe@studio.example");
        builder.setSubject("Subscribe to Acme Studio");
        builder.setText("Please add me to the Acme Studio mailing list so I can recieve notifications as new books come out.");
        builder.startChooser();
        
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		settings.edit().putBoolean("bSubscribed", true).apply();
        
    }
    
    public void ContactUs()
    {
    	ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822"); //most general email type
        builder.addEmailTo("contact@studio.example");
        builder.startChooser();
    }

	/**
	 * Sets strNavOpen to "reading", which the back handler checks. The menu is invalidated so
	 * onPrepareOptionsMenu runs again.
	 */
	public void openReading()
	{
		
		closeAllUI();
		
		LinearLayout laySt1 = findViewById(R.id.layStats);

		LinearLayout textChange1 = findViewById(R.id.txtChange);
		LinearLayout layStoryContent1 = findViewById(R.id.layStoryContent);
		strNavOpen = "reading";
		laySt1.setVisibility(View.VISIBLE);

		textChange1.setVisibility(View.VISIBLE);
		layStoryContent1.setVisibility(View.VISIBLE);
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) 
	{
		super.onPrepareOptionsMenu(menu);
		return true;
	}
	
	public void closeStore(View v)
	{
		openReading();
	}

	/**
	 * Hides every pane, but always shows layScoreBoard2. Callers then show the pane they need.
	 */
	public void closeAllUI()
	{
		LinearLayout laySt1 = findViewById(R.id.layStats);
		LinearLayout textChange1 = findViewById(R.id.txtChange);
		
		LinearLayout layStoryContent1 = findViewById(R.id.layStoryContent);

		LinearLayout laySB1 = findViewById(R.id.layScoreBoard);
		
		LinearLayout layLib1 = findViewById(R.id.layLibrary);

		TextView txtStatHighScore1 = findViewById(R.id.txtStatHighScore);

		LinearLayout laystore1 = findViewById(R.id.layStore);

		laySt1.setVisibility(View.GONE);
		textChange1.setVisibility(View.GONE);
		layStoryContent1.setVisibility(View.GONE);
		laySB1.setVisibility(View.GONE);
		layLib1.setVisibility(View.GONE);
		txtStatHighScore1.setVisibility(View.GONE);

		laystore1.setVisibility(View.GONE);
		
		LinearLayout layStats2 = findViewById(R.id.layScoreBoard2);
		layStats2.setVisibility(View.VISIBLE);
		
		ActionBar bar = getSupportActionBar();
		LinearLayout layScoreBoardTop1 = findViewById(R.id.layScoreBoardTop);

		// Top margin in dp depends on whether the action bar is showing
		int topPx;
		if (bar != null && bar.isShowing()) {
			topPx = 80;
		} else {
			topPx = 15;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layScoreBoardTop1.getLayoutParams();
		float density = getResources().getDisplayMetrics().density;
		// For example, at density 2.0 the margin is 160px with the action bar showing, or 30px
		// without.
		params.topMargin = (int) (topPx * density);
		layScoreBoardTop1.setLayoutParams(params);
	}
	
	public void setLightBackground()
	{
		LinearLayout txtchange = findViewById(R.id.txtChange);
		txtchange.setBackgroundColor(android.graphics.Color.BLACK);
	}

    /**
     * Cover side is 40% of display width in portrait and 25% otherwise. For example, 1080px
     * portrait gives 432, and 2400px landscape gives 600.
     */
    public int getLibraryImageDimension() {
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay();
		
		int displayWidth = d.getWidth();
		
		//Check orientation
		int orientation = getResources().getConfiguration().orientation  ;
		double bookCoverSize = 0;
		
		if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			bookCoverSize = displayWidth*0.4;
		}
		else
		{
			bookCoverSize = displayWidth*0.25;
		}
		
		return (int) Math.round(bookCoverSize);
	}

    public void setSizesFromScreen()
    {
        fontSizeLarge = 26.0F;
        fontSize = 22.0F;
    }

	// set full screen
	private void setFullscreen(boolean fullscreen) 
	{
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		
		if (fullscreen) 
		{
			// Only the fullscreen bit is set or cleared. Other window flags are kept.
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} 
		else 
		{
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}

		getWindow().setAttributes(attrs);
	}

	/**
	 * onResumeResponse is a one-shot command left by another screen. It is read once here and
	 * reset to "cancel" at the end, so each command runs on only one resume. Matching ignores
	 * case.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
	    // Keep immersive mode on return
	    getWindow().getDecorView().setSystemUiVisibility(
	        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	        | View.SYSTEM_UI_FLAG_FULLSCREEN
	        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	    
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		UpdateScoreboard();

		String strOnResumeResponse = settings.getString("onResumeResponse", "cancel");

		// start_over, load_last_checkpoint and LastChoice count as restarts before they are
		// carried out, even when the checkpoint or last-choice branch below then refuses.
		if (strOnResumeResponse.equalsIgnoreCase("start_over") || strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint")  || strOnResumeResponse.equalsIgnoreCase("LastChoice"))
		{
			boolean iCountSession = settings.getBoolean(
					strCurrentVolume + "NobleMan_count_restarts", true);
			// When the per-volume count flag is false, this restart is not counted, but the flag
			// goes back to true so the next one is.
			if (iCountSession)
			{
				int iCount = settings.getInt(
						strCurrentVolume + "NobleMan_restarts", 0);
				iCount++;
				settings.edit().putInt(strCurrentVolume + "NobleMan_restarts", iCount).apply();
			}
			else
			{
				settings.edit().putBoolean(strCurrentVolume + "NobleMan_count_restarts", true).apply();
			}
			
			// Only books 1 and 2 keep a total. A restart in any other book is counted per volume
			// only.
			if (ReturnCurrentBook() == 1)
			{
				iTotalRestarts_1++;
				settings.edit().putInt("iTotalRestarts_1_NobleMan", iTotalRestarts_1).apply();
			}
			else if (ReturnCurrentBook() == 2)
			{
				iTotalRestarts_2++;
				settings.edit().putInt("iTotalRestarts_2_NobleMan", iTotalRestarts_2).apply();
			}
		}

		if (strOnResumeResponse.equalsIgnoreCase("start_over"))
		{
			startOver("start_over_current_volume");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("premium"))
		{
			destroy_ads = true;
			RemoveAds();
			ConvertCoinsToLuck();
			SimpleAlertNotification(
					"Thank you!",
					"You have upgraded to Premium! Press OK if you're AWESOME.",
			"simple_icon");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("reward"))
		{
			
		}
		else if (strOnResumeResponse.equalsIgnoreCase("library"))
		{
			OpenLibrary();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("update_stats"))
		{
			LoadAllStatsIntoMemory("");
			ChangeStatDisplay();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("update_section"))
		{
			LoadAllStatsIntoMemory("");
			StartGame();
		}
		
		else if (strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint"))
		{
			String strCPsavedBookmark = settings.
					getString("CPsavedBookmarkNobleMan" + strCurrentVolume, "none");
			// A stored value of "none" means no checkpoint has been saved for this volume.
			if (!strCPsavedBookmark.equalsIgnoreCase("none"))
			{
				startOver("loadCheckPoint");
			}
			else
			{
				SimpleAlertNotification("No checkpoint", 
						"You haven't reached a checkpoint for this volume yet.", "tiny_icon");
			}
		}
		else if (strOnResumeResponse.equalsIgnoreCase("spread_word"))
		{
			EditCoins(base_spread_word_coin_value, true);
			EditLuck(base_spread_word_luck_value, true);
			SimpleAlertNotification(
					"Thanks!",
					"We appreciate you promising to help us. As a token of our thanks, "
							+ "here are " + base_spread_word_coin_value + " coins and "
                            + base_spread_word_luck_value + " luck.",
					"tiny_icon");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("GoToLibrary"))
		{
			OpenLibrary();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("video_start_over"))
		{
			OpenStore("");
		}
		else if (strOnResumeResponse.equalsIgnoreCase("video_store"))
		{
			OpenVideoReward();
		}
		else if (strOnResumeResponse.equalsIgnoreCase("LastChoice"))
		{
			String strCPsavedBookmark = settings.
					getString("LastChoicesavedBookmarkNobleMan" + strCurrentVolume, "none");
			if (!strCPsavedBookmark.equalsIgnoreCase("none"))
			{
				// Only one step back is allowed. The counter is reset to 0 and saved, so a second
				// back is refused until another choice raises it.
				if (iChoicesSinceBack > 0)
				{
					bBegin = true;
					iChoicesSinceBack = 0;
					settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
					startOver("LastChoice");
                    // Luck is edited by base_cost_last_choice only when the step back actually
                    // happens. The refused cases below cost nothing.
                    EditLuck(base_cost_last_choice, false);
				}
				else
				{
					SimpleAlertNotification("No last choice", 
							"You can only back up one choice at a time. " +
							"Consider using a checkpoint or restarting.", "tiny_icon");
				}
			}
			else
			{
				SimpleAlertNotification("No last choice", 
						"You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
			}
		}
		if (strOnResumeResponse.equalsIgnoreCase("settings_change"))
		{
			SetSettings();
		}
		
		//now that read from it, delete it
			settings.edit().putString("onResumeResponse", "cancel").apply();
	}
	
	/**
	 * Recovery path. It makes no luck change. With no saved last choice, or with the one step back
	 * already used, it restarts the current volume instead.
	 */
	public void GoBackOneChoiceFree()
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		String strCPsavedBookmark = settings.
				getString("LastChoicesavedBookmarkNobleMan" + strCurrentVolume, "none");
		if ((!strCPsavedBookmark.equalsIgnoreCase("none")))
		{
			if (iChoicesSinceBack > 0)
			{
				bBegin = true;
				iChoicesSinceBack = 0;
				settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
				startOver("LastChoice");
				
				
				SimpleAlertNotification("Sent you back one choice", 
						"There was an error and we sent you back one choice. "
				+ "Please send mail to contact@studio.example if this keeps happening.", "tiny_icon");
			}
			else
			{
				startOver("start_over_current_volume");
				
				SimpleAlertNotification("Error! Started chapter over", 
						"There was an error and we sent you back to the beginning of the chapter. "
				+ "Please send mail to contact@studio.example if this happens again. We are "
				+ "very sorry for any inconvenience!", 
				"tiny_icon");
			}
		}
		else
		{
			startOver("start_over_current_volume");
			
			SimpleAlertNotification("Error! Started chapter over", 
					"There was an error and we sent you back to the beginning of the chapter. "
			+ "Please send mail to contact@studio.example if this happens again. We are "
			+ "very sorry for any inconvenience!", 
			"tiny_icon");
		}
	}
	
	/**
	 * Defaults are fullscreen on and theme black. Both theme setters call StartGame, so applying
	 * settings re-renders the current section.
	 */
	public void SetSettings()
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		if (settings.getBoolean("bFullScreen", true))
		{
			setFullscreen(true);
		}
		else
		{
			setFullscreen(false);
		}
		if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
			SetBlackTheme();
		else
			SetWhiteTheme();

	}
	
	/**
	 * Only direct TextView children of layStats get the new text color. Nested views keep theirs.
	 */
	public void SetWhiteTheme()
	{
		LinearLayout root_white = findViewById(R.id.root);
        root_white.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout textChange_white = findViewById(R.id.txtChange);
        textChange_white.setBackgroundColor(getResources().getColor(android.R.color.white));
        LinearLayout lay1 = findViewById(R.id.linearLayout1);
        lay1.setBackgroundColor(getResources().getColor(android.R.color.white));
        textColor = android.graphics.Color.BLACK;

        LinearLayout layStats = findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.white));
        
        for (int i = 0; i < layStats.getChildCount(); i++) {
            View child = layStats.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            }
        }
        
        StartGame();
	}
	
	public void SetBlackTheme()
	{
		LinearLayout root_black = findViewById(R.id.root);
        root_black.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout textChange_black = findViewById(R.id.txtChange);
        textChange_black.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout lay1 = findViewById(R.id.linearLayout1);
        lay1.setBackgroundColor(getResources().getColor(android.R.color.black));
        textColor = android.graphics.Color.WHITE;

        LinearLayout layStats = findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
        
        for (int i = 0; i < layStats.getChildCount(); i++) {
            View child = layStats.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            }
        }
        
        StartGame();
	}
	
	@Override
    protected void onStart() {
        super.onStart();
    }

	@Override
    public void onPause() {
        super.onPause();
	}
	
	@Override
    protected void onStop() {
        super.onStop();
    }

	    public void LookupReward(String strRewardLookup)
	    {
	    	NodeList reward_descriptions;
	
    		// rewards_doc must already be loaded. An unknown tag gives an empty list.
    		reward_descriptions = rewards_doc.getElementsByTagName(strRewardLookup);
			ParseRewardsXML(reward_descriptions);
	    }
	    
	  //use to change back to fullscreen on control panel return
	    @Override
	    public void onWindowFocusChanged(boolean hasFocus) {
	        super.onWindowFocusChanged(hasFocus);

			if (hasFocus) {
				getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				View layStatsView = findViewById(R.id.layStats);
				if (layStatsView != null) {
					// Reapply insets once the bars have settled
					layStatsView.postDelayed(() -> ViewCompat.requestApplyInsets(layStatsView), 300L);
				}
			}
	    }
	    
	    @Override
	    protected void onDestroy() 
	    {
	    	// Clears the static reference so it does not outlive the destroyed activity.
	    	sInstance = null;
	    	super.onDestroy();	    	
	    }

	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    applyKindleMargins();
	  }

	  // Side padding on large screens, none otherwise
	  private void applyKindleMargins() {
			boolean bKindle = getResources().getConfiguration().smallestScreenWidthDp >= 600;
	        boolean bLargerThanKindle = getResources().getConfiguration().screenWidthDp >= 600;

	        if (bKindle && bLargerThanKindle)
			{
	            int kindleWidthPx = (int)(40 * getResources().getDisplayMetrics().density);
	            View rootView = this.findViewById(R.id.root);
	            if (rootView != null) {
	                rootView.setPadding(kindleWidthPx, rootView.getPaddingTop(),
	                        kindleWidthPx, rootView.getPaddingBottom());
	            }
	        } 
			else
			{
	            // Clear padding for normal resolutions
	            View rootView = this.findViewById(R.id.root);
	            if (rootView != null) {
	                rootView.setPadding(0, 0, 0, 0);
	            }
	        }
	  }
	
	/**
	 * BEGIN OPENING AND SETTING UP THE BOOK
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        // Edge-to-edge is enabled before super.onCreate, so the window is set up before any
        // content is added.
        EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        WindowInsetsControllerCompat topWic = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        topWic.hide(WindowInsetsCompat.Type.systemBars());
        topWic.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // While reading, back opens the library instead of leaving. On any other screen the
        // callback disables itself and re-dispatches, so the default back runs. Nothing in this
        // class enables it again.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (strNavOpen.equalsIgnoreCase("reading"))
				{
					OpenLibrary();
					ActionBarResumeButton();
				}
				else
				{
					setEnabled(false); // Temporarily disable the callback
                    getOnBackPressedDispatcher().onBackPressed(); // This will perform normal back navigation
				}
			}
		};
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The layout must be set before any findViewById below, and before the insets listener is
        // attached.
        setContentView(R.layout.noble_man);
		sInstance = this;
		settings = getSharedPreferences("MyPrefsFile", 0);

		// Side padding on large screens
		applyKindleMargins();

    View decorView = getWindow().getDecorView();

	    // Use onApplyWindowInsets to reserve status-bar space on layStats,
	    // and refresh the insets whenever the system UI visibility changes.
	    View layStatsView = findViewById(R.id.layStats);
	    final int baseMarginDp = 10;
	    final int baseMargin = (int) (baseMarginDp * getResources().getDisplayMetrics().density);
	    // Responsive: larger of 10% screen-height or 105dp
	    final int screenHeight = getResources().getDisplayMetrics().heightPixels;
	    // For example, a screen 2400px high at density 3 gives max(240, 315) = 315px.
	    final int defaultLayStatsTopMargin = Math.max(
	        (int) (screenHeight * 0.1),
	        (int) (105 * getResources().getDisplayMetrics().density));

	    // Core handler: compute top padding from the current insets and status bar flag
	    ViewCompat.setOnApplyWindowInsetsListener(layStatsView, (v, insets) -> {
	        // Display cutouts are included, so a notch counts as status-bar height. With bars
	        // shown: default margin plus the inset. With bars hidden: 10dp plus at least 35dp. For
	        // example, at density 3 with a zero inset this gives 30 + 105 = 135px.
	        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
	        int dynamicTopMargin;
	        boolean systemBarsVisible = (getWindow().getDecorView().getSystemUiVisibility()
	            & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
	        if (systemBarsVisible) {
	            dynamicTopMargin = defaultLayStatsTopMargin + statusBars.top;
	        } else {
	            int minStatusBarHeight = (int) (35 * getResources().getDisplayMetrics().density);
	            dynamicTopMargin = baseMargin + Math.max(statusBars.top, minStatusBarHeight);
	        }
	        // Only the top padding is replaced, and the insets are returned unconsumed, so child
	        // views still receive them.
	        v.setPadding(v.getPaddingLeft(), dynamicTopMargin, v.getPaddingRight(), v.getPaddingBottom());
	        return insets;
	    });

	    // Reapply insets whenever the status bar is shown or hidden
	    decorView.setOnSystemUiVisibilityChangeListener(
	        visibility -> ViewCompat.requestApplyInsets(layStatsView));

	    decorView.setSystemUiVisibility(
	        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	        | View.SYSTEM_UI_FLAG_FULLSCREEN
	        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		
		TextView txtTotalProfileLuck1 = findViewById(R.id.txtTotalProfileLuck);
		int i = settings.getInt("luck", 0);
		txtTotalProfileLuck1.setText(" " + i);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		if (settings.getBoolean("bFullScreen", true))
		{
			setFullscreen(true);
		}
		else
		{
			setFullscreen(false);
		}
				
		// PlayCounter goes up on every onCreate. From the third creation on, the interstitial gap
		// drops from iNormalGap (10) to iLowGap (4).
		iPlayCounter = settings.getInt("PlayCounter", 0);
		iPlayCounter++;
		settings.edit().putInt("PlayCounter", iPlayCounter).apply();
		
		if (iPlayCounter > 2 )
		{
			iInterstitialMinGap = iLowGap;
		}
		else
		{
			iInterstitialMinGap = iNormalGap;
		}
		
		iTotalReadCounter = settings.getInt("iTotalReadCounter", 0);
		// The saved bank defaults to iInitialAdBank (25), replacing the field's initial 100.
		iAdBank = settings.getInt("iAdBank", iInitialAdBank);
		
		settings.getBoolean("bAddAllowance", true);
	    
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears notification ids 1 to 5 whenever the activity is created.
		mNotificationManager.cancel(1);
		mNotificationManager.cancel(2);
		mNotificationManager.cancel(3);
		mNotificationManager.cancel(4);
		mNotificationManager.cancel(5);
        
        setSizesFromScreen();
        
        getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));
        
        bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
        bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
        bShowBooster = settings.getBoolean("bShowBooster", false);

        firstOpening = settings.getBoolean("firstOpeningNobleMan", true);
		
		// A first opening starts chapter "ch1" at "firstChoice" and shows the intro message.
		if (firstOpening)
		{
			settings.edit().putBoolean("bGrandfatherBehavior", false).apply();
			OpenFirstBookNewPlayer();
		}//end if firstOpening
		else if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
		{
			StartGame();
		}
		else
			SetWhiteTheme();

		// The XML for rewards and volume info is opened after the first section is rendered.
		openXMLRewards();
		openXMLVolumeInfo();
	}

	public void OpenFirstBookNewPlayer(){
		strCurrentVolume = "ch1";
		strBookmark = "firstChoice";
		firstOpening = false;
    	StartGame();
		OpenMsg("intro_noble_man");
	}
	
	public void CheckConnectionAndTakeAction()
	{
	    // A connection that is still connecting counts as connected. While connected, ads are only
	    // turned on here when no prompt is required. A connected device with a prompt keeps the
	    // current setting.
	    NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE )).getActiveNetworkInfo();
	    boolean isConnected = activeNetwork != null &&
	                          activeNetwork.isConnectedOrConnecting();
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		if(isConnected == true)
		{
			if (!bShowAdPrompt) //show ads without prompting on first opening
				showAdMobAds = true;
			
		}
		else
		{
			showAdMobAds = false;
			settings.getBoolean("bShowOfflineNotification", true);
		}
		
	}
	
	/**
	 * Order matters here. Panes are reset, stats are loaded and shown, and openXML runs before
	 * RenderSection uses strBookmark.
	 */
	public void StartGame()
	{
		
		openReading();
		bBegin = true;
		
		LoadAllStatsIntoMemory("");
			
		closeAllStats();
		ShowStats();
		
		openXML();
		
		try
		{
			// If rendering throws, the error is logged and shown, and the title below is still set
			// and saved.
			RenderSection(strBookmark);
		
		}
		catch (Exception e)
		{
			Log.e("StartGame", "Section failed to render: " + strBookmark, e);
			SimpleAlertNotification("Error loading section", "Sorry, there was an issue loading this section. Please try again or start over from the menu (tap screen for menu).", "warning");
		}
		
		ActionBar bar = getSupportActionBar();
		
		String strTitle = ReturnTitleLookup(strCurrentVolume);
		bar.setTitle(strTitle);
		
		SharedPreferences settings1 = getSharedPreferences("MyPrefsFile", 0);
		// The title is saved as currentVolumeTitle on every start.
		settings1.edit().putString("currentVolumeTitle", strTitle).apply();
	}

    /*
     * Activity that shows the stat labels for the current volume of the noble_man story, whose chapter
     * files are named by that volume. closeAllStats sets every stat label, and the misc message, to
     * GONE, so they take no layout space rather than only turning invisible; ShowStats then turns on
     * just the labels a chapter lists. Several labels, such as sanity, gold, fuel and power, are
     * hidden by closeAllStats, but ShowStats never makes them visible for any chapter.
     */

    // Builds the asset path for the current volume and shows the stat labels that chapter uses.
    public void ShowStats(){
        // This runs before any chapter check, so the path is set even when the volume matches no
        // branch. The name keeps the caller's casing while the checks below ignore it: "ch12"
        // gives "noble_man/ch12.xml", and "CH12" gives "noble_man/CH12.xml" but shows the same
        // labels as "ch12". If strCurrentVolume is null, the concatenation does not fail and
        // yields "noble_man/null.xml". The first equalsIgnoreCase call on the next line then
        // throws NullPointerException, so no label is changed.
        INPUT_XML_FILE_NAME = "noble_man/"+strCurrentVolume+".xml";
        // Each branch compares the whole string, ignoring case, so "ch1" never matches "ch10" and
        // at most one branch runs; the order of the branches therefore does not change the result.
        // A value with no branch, such as "ch66", "chapter1" or an empty string, changes no label,
        // but the path set on the line above still stands. Branches only ever set VISIBLE and
        // never hide a label. Labels shown for an earlier chapter stay on screen unless
        // closeAllStats has run first, and running closeAllStats before this method leaves each
        // chapter with exactly its own set. Chapters ch1 to ch49 that show stats use life and
        // cool. From ch50 on they use life, favor and morale, except ch58, which uses life, troops
        // and leadership. Every lookup needs the activity's content view to hold these ids: if one
        // is absent, findViewById returns null and the setVisibility call on it throws
        // NullPointerException.
        if(strCurrentVolume.equalsIgnoreCase("ch1")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch2")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch3")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch4")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch5")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch6")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch7")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch8")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch9")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch10")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch11")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch12")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch13")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch14")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch15")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch16")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch17")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch18")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch19")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch20")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch21")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch22")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch23")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch24")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch25")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch26")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch27")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch28")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch29")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch30")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch31")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch32")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch33")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch34")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch35")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch36")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch37")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch38")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch39")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch40")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch41")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch42")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch43")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch44")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch45")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch46")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch47")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch48")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch49")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch50")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch51")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch52")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch53")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch54")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch55")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch56")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch57")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch58")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.troops_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.leadership_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch59")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch60")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch61")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch62")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch63")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch64")){
            // no stats shown in this chapter
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch65")){
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.favor_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.morale_stat)).setVisibility(View.VISIBLE);
        }
    }

    // Hides every stat label.
    public void closeAllStats(){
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

            prefs.edit().putInt("iCoinsAvailable" + strCurrentVolume, iCoinsAvailableDefault).apply();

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
                        // Only volumes not marked bPurchased_, for players without premium, are
                        // checked for a cliffhanger. The attribute "warning" gives warning, "stop"
                        // gives stop, and anything else gives normal, including a missing attribute
                        // read as an empty string.
                        if (!prefs.getBoolean("bPurchased_" + strCurrentVolume, false) && !prefs.getBoolean("premium", false)) {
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

    /*
     * Activity holding the running totals (dCool, dLife, per-chapter deaths) and the end-of-chapter
     * screens built from them. Each ShowStatsCH method is self-contained, so changing one chapter's
     * tiers or flags never affects another.
     */

    /**
     * Picks the end-of-chapter screen from strCurrentVolume. The match ignores case, so "CH7" and
     * "ch7" both reach ShowStatsCH7. A value matching no branch shows nothing and raises no error.
     * A null strCurrentVolume throws NullPointerException on the first equalsIgnoreCase call, so
     * it must be set before a chapter can end.
     */
    public void ShowStatsRelay()
    {
        //relay stats screen based on chapter
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            ShowStatsCH1();
        } else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            ShowStatsCH2();
        } else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            ShowStatsCH3();
        } else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            ShowStatsCH4();
        } else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
            ShowStatsCH5();
        } else if (strCurrentVolume.equalsIgnoreCase("ch6")) {
            ShowStatsCH6();
        } else if (strCurrentVolume.equalsIgnoreCase("ch7")) {
            ShowStatsCH7();
        } else if (strCurrentVolume.equalsIgnoreCase("ch8")) {
            ShowStatsCH8();
        } else if (strCurrentVolume.equalsIgnoreCase("ch9")) {
            ShowStatsCH9();
        } else if (strCurrentVolume.equalsIgnoreCase("ch10")) {
            ShowStatsCH10();
        } else if (strCurrentVolume.equalsIgnoreCase("ch11")) {
            ShowStatsCH11();
        } else if (strCurrentVolume.equalsIgnoreCase("ch12")) {
            ShowStatsCH12();
        } else if (strCurrentVolume.equalsIgnoreCase("ch13")) {
            ShowStatsCH13();
        } else if (strCurrentVolume.equalsIgnoreCase("ch14")) {
            ShowStatsCH14();
        } else if (strCurrentVolume.equalsIgnoreCase("ch15")) {
            ShowStatsCH15();
        } else if (strCurrentVolume.equalsIgnoreCase("ch16")) {
            ShowStatsCH16();
        } else if (strCurrentVolume.equalsIgnoreCase("ch17")) {
            ShowStatsCH17();
        } else if (strCurrentVolume.equalsIgnoreCase("ch18")) {
            ShowStatsCH18();
        } else if (strCurrentVolume.equalsIgnoreCase("ch19")) {
            ShowStatsCH19();
        } else if (strCurrentVolume.equalsIgnoreCase("ch20")) {
            ShowStatsCH20();
        } else if (strCurrentVolume.equalsIgnoreCase("ch21")) {
            ShowStatsCH21();
        } else if (strCurrentVolume.equalsIgnoreCase("ch22")) {
            ShowStatsCH22();
        } else if (strCurrentVolume.equalsIgnoreCase("ch23")) {
            ShowStatsCH23();
        } else if (strCurrentVolume.equalsIgnoreCase("ch24")) {
            ShowStatsCH24();
        } else if (strCurrentVolume.equalsIgnoreCase("ch25")) {
            ShowStatsCH25();
        } else if (strCurrentVolume.equalsIgnoreCase("ch26")) {
            ShowStatsCH26();
        } else if (strCurrentVolume.equalsIgnoreCase("ch27")) {
            ShowStatsCH27();
        } else if (strCurrentVolume.equalsIgnoreCase("ch28")) {
            ShowStatsCH28();
        } else if (strCurrentVolume.equalsIgnoreCase("ch29")) {
            ShowStatsCH29();
        } else if (strCurrentVolume.equalsIgnoreCase("ch30")) {
            ShowStatsCH30();
        } else if (strCurrentVolume.equalsIgnoreCase("ch31")) {
            ShowStatsCH31();
        } else if (strCurrentVolume.equalsIgnoreCase("ch32")) {
            ShowStatsCH32();
        } else if (strCurrentVolume.equalsIgnoreCase("ch33")) {
            ShowStatsCH33();
        } else if (strCurrentVolume.equalsIgnoreCase("ch34")) {
            ShowStatsCH34();
        } else if (strCurrentVolume.equalsIgnoreCase("ch35")) {
            ShowStatsCH35();
        } else if (strCurrentVolume.equalsIgnoreCase("ch36")) {
            ShowStatsCH36();
        } else if (strCurrentVolume.equalsIgnoreCase("ch37")) {
            ShowStatsCH37();
        } else if (strCurrentVolume.equalsIgnoreCase("ch38")) {
            ShowStatsCH38();
        } else if (strCurrentVolume.equalsIgnoreCase("ch39")) {
            ShowStatsCH39();
        } else if (strCurrentVolume.equalsIgnoreCase("ch40")) {
            ShowStatsCH40();
        } else if (strCurrentVolume.equalsIgnoreCase("ch41")) {
            ShowStatsCH41();
        } else if (strCurrentVolume.equalsIgnoreCase("ch42")) {
            ShowStatsCH42();
        } else if (strCurrentVolume.equalsIgnoreCase("ch43")) {
            ShowStatsCH43();
        } else if (strCurrentVolume.equalsIgnoreCase("ch44")) {
            ShowStatsCH44();
        } else if (strCurrentVolume.equalsIgnoreCase("ch45")) {
            ShowStatsCH45();
        } else if (strCurrentVolume.equalsIgnoreCase("ch46")) {
            ShowStatsCH46();
        } else if (strCurrentVolume.equalsIgnoreCase("ch47")) {
            ShowStatsCH47();
        } else if (strCurrentVolume.equalsIgnoreCase("ch48")) {
            ShowStatsCH48();
        } else if (strCurrentVolume.equalsIgnoreCase("ch49")) {
            ShowStatsCH49();
        } else if (strCurrentVolume.equalsIgnoreCase("ch50")) {
            ShowStatsCH50();
        } else if (strCurrentVolume.equalsIgnoreCase("ch51")) {
            ShowStatsCH51();
        } else if (strCurrentVolume.equalsIgnoreCase("ch52")) {
            ShowStatsCH52();
        } else if (strCurrentVolume.equalsIgnoreCase("ch53")) {
            ShowStatsCH53();
        } else if (strCurrentVolume.equalsIgnoreCase("ch54")) {
            ShowStatsCH54();
        } else if (strCurrentVolume.equalsIgnoreCase("ch55")) {
            ShowStatsCH55();
        } else if (strCurrentVolume.equalsIgnoreCase("ch56")) {
            ShowStatsCH56();
        } else if (strCurrentVolume.equalsIgnoreCase("ch57")) {
            ShowStatsCH57();
        } else if (strCurrentVolume.equalsIgnoreCase("ch58")) {
            ShowStatsCH58();
        } else if (strCurrentVolume.equalsIgnoreCase("ch59")) {
            ShowStatsCH59();
        } else if (strCurrentVolume.equalsIgnoreCase("ch60")) {
            ShowStatsCH60();
        } else if (strCurrentVolume.equalsIgnoreCase("ch61")) {
            ShowStatsCH61();
        } else if (strCurrentVolume.equalsIgnoreCase("ch62")) {
            ShowStatsCH62();
        } else if (strCurrentVolume.equalsIgnoreCase("ch63")) {
            ShowStatsCH63();
        } else if (strCurrentVolume.equalsIgnoreCase("ch64")) {
            ShowStatsCH64();
        } else if (strCurrentVolume.equalsIgnoreCase("ch65")) {
            ShowStatsCH65();
        }
    }

    /**
     * Scoreboard chapter: Cool and Life are the only scored stats, and the two remaining stat
     * slots are passed disabled. Chapters 1, 2, 4, 6, 7, 9, 10, 11, 12, 13, 15, 17, 19 and 20
     * follow this same layout and differ only in tier numbers, tier text, deaths counter and the
     * final flag.
     */
    public void ShowStatsCH1() {
        // Runs before the scoreboard is made visible. If closeAllUI hides layScoreBoard along with
        // the rest, this order keeps the scoreboard on screen, and swapping the two steps would
        // leave it hidden.
        closeAllUI();

        // findViewById returns null when the current layout has no view with this id, and the next
        // line would then throw NullPointerException.
        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // The three enabled tiers are listed highest number first, and the last one is always 0.
        // Every scoreboard chapter keeps this descending order ending at 0, for example 260, 190,
        // 0 here and 180, 130, 0 in chapter 2.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        // Tiers four and five are passed with an empty label, 0 and false, so only three tiers are
        // in use. Every scoreboard chapter passes five tier objects in this shape.
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        // Argument order is four ScoringStat slots, five ScoreBoard2 tiers, the closing message,
        // this chapter's death count and a final flag. The 30 for Cool and 10 for Life are the
        // same in every scoreboard chapter.
        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch1, true);
    }

    public void ShowStatsCH2() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch2, true);
    }

    /**
     * Cutscene chapter: it does not call closeAllUI, build a scoreboard or pass a death count, and
     * only the closing text is given.
     */
    public void ShowStatsCH3() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH4() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 130, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch4, true);
    }

    public void ShowStatsCH5() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH6() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        // The final flag is false here, while chapters 1, 2, 4, 9, 12, 15 and 20 pass true. It is
        // set per chapter, so a method copied from another chapter must have this flag set again
        // on purpose.
        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch6, false);
    }

    public void ShowStatsCH7() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch7, false);
    }

    public void ShowStatsCH8() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH9() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 250, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch9, true);
    }

    public void ShowStatsCH10() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // Chapters 10, 11, 13, 17 and 19 use "Perfect choices!" in the top tier where the others
        // use "Nice choices!". The text is independent of the tier number.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 160, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 120, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch10, false);
    }

    public void ShowStatsCH11() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // Highest top tier among these chapters, at 360 with 250 for the middle tier. Chapter 17
        // has the lowest, at 80 and 50.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 360, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch11, false);
    }

    public void ShowStatsCH12() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 160, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch12, true);
    }

    public void ShowStatsCH13() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 100, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch13, false);
    }

    public void ShowStatsCH14() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH15() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch15, true);
    }

    public void ShowStatsCH16() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH17() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        // Narrowest spread between top and middle tiers: 80 against 50, a gap of 30. The widest is
        // chapter 9, at 250 against 130, a gap of 120.
        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 80, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch17, false);
    }

    public void ShowStatsCH18() {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH19() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Perfect choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch19, false);
    }

    public void ShowStatsCH20() {
        closeAllUI();

        LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 scoreBoardBonus1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 scoreBoardBonus2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 scoreBoardBonus3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 scoreBoardBonus4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 scoreBoardBonus5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true), new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false), scoreBoardBonus1, scoreBoardBonus2, scoreBoardBonus3, scoreBoardBonus4, scoreBoardBonus5, "End of the chapter! Well played.", dDeaths_ch20, true);
    }

    /*
     * Activity holding the per-chapter death counters and the run stats, and the end-of-chapter
     * screens for chapters 21 to 50. Chapters that end on a scoreboard get a dDeaths_chNN counter.
     * Chapters that end on a cut scene (22, 24, 33, 35, 37, 43, 45, 49) have no counter, so turning
     * one of them into a scoreboard chapter needs a new field.
     */

    // -------------------------------------------------------------------------------------------------
    // ===== LEVELS
    // -------------------------------------------------------------------------------------------------

    public void ShowStatsCH21()
    {
        // Keep closeAllUI ahead of the visibility change, so the board is shown after the other
        // panels are closed rather than before.
        closeAllUI();
        // findViewById returns null when the current content view has no layScoreBoard, and the
        // next line would then throw NullPointerException. This activity's layout must contain
        // that id.
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        // Badge thresholds are listed from highest to lowest, ending with a 0 tier, so every score
        // has a lowest band to fall into. 000 is an octal literal equal to 0. A leading zero on
        // any other number changes its value (050 is 40), and 080 does not compile.
        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 220, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 170, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        // ShowScoreBoard always takes five badges and four stats. Slots a chapter does not use are
        // filled with an empty label, 0 and false.
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        // The third argument is 30 for Cool and 10 for Life here. Chapter 50 passes the same 30
        // and 10 pairs for Morale and for Life and Favor.
        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        // Passes this chapter's own death counter. The final flag is true here; it varies from
        // chapter to chapter.
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch21, true);

    } // end of ShowStatsCH21()

    /**
     * Cut-scene ending: no scoreboard, no death counter, and closeAllUI is not called here.
     */
    public void ShowStatsCH22()
    {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH22()

    /**
     * Thresholds 310 / 250 / 0, final flag false.
     */
    public void ShowStatsCH23()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 310, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch23, false);

    } // end of ShowStatsCH23

    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH24() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH24()

    /**
     * Thresholds 130 / 80 / 0, final flag false.
     */
    public void ShowStatsCH25()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 130, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 80, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch25, false);

    } // end of ShowStatsCH25()

    /**
     * Thresholds 400 / 300 / 0, final flag true.
     */
    public void ShowStatsCH26()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 400, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge, oFifthBadge, "End of the chapter! Well played.", dDeaths_ch26, true);

    } // end of ShowStatsCH26()

    /**
     * Thresholds 190 / 140 / 0, final flag false. This is one of only two chapters with custom
     * rank or closing text; chapter 50 is the other.
     */
    public void ShowStatsCH27()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! A difficult chapter!", 190, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        // This closing message differs from the shared "Well played." text used elsewhere.
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! This was a dangerous one. Well played.", dDeaths_ch27, false);

    } // end of ShowStatsCH27()

    /**
     * Thresholds 240 / 180 / 0, final flag true. Chapter 29 uses the same thresholds with flag
     * false.
     */
    public void ShowStatsCH28()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 240, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch28, true);

    } // end of ShowStatsCH28()


    /**
     * Thresholds 240 / 180 / 0, final flag false.
     */
    public void ShowStatsCH29()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 240, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch29, false);

    } // end of ShowStatsCH29()

    /**
     * Thresholds 460 / 270 / 0, final flag true. This is the highest top-rank threshold in this
     * file.
     */
    public void ShowStatsCH30()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 460, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 270, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch30, true);

    } // end of ShowStatsCH30()


    /**
     * Thresholds 90 / 50 / 0, final flag false.
     */
    public void ShowStatsCH31()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 90, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch31, false);

    } // end of ShowStatsCH31()

    /**
     * Thresholds 140 / 90 / 0, final flag false.
     */
    public void ShowStatsCH32()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 140, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch32, false);

    } // end of ShowStatsCH32()


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH33() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH33()

    /**
     * Thresholds 70 / 50 / 0, final flag false.
     */
    public void ShowStatsCH34()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 70, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch34, false);

    } // end of ShowStatsCH34()


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH35() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH35()

    /**
     * Thresholds 160 / 110 / 0, final flag false.
     */
    public void ShowStatsCH36()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 160, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch36, false);

    } // end of ShowStatsCH36()


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH37() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH37()

    /**
     * Thresholds 130 / 90 / 0, final flag false.
     */
    public void ShowStatsCH38()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 130, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch38, false);

    } // end of ShowStatsCH38()


    /**
     * Thresholds 250 / 200 / 0, final flag true.
     */
    public void ShowStatsCH39()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 250, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 200, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch39, true);

    } // end of ShowStatsCH39()



    /**
     * Thresholds 80 / 50 / 0, final flag false.
     */
    public void ShowStatsCH40()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 80, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch40, false);

    } // end of ShowStatsCH40()



    /**
     * Thresholds 50 / 40 / 0, final flag false. This is the lowest top-rank threshold in this
     * file.
     */
    public void ShowStatsCH41()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 50, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 40, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch41, false);

    } // end of ShowStatsCH41()



    /**
     * Thresholds 130 / 70 / 0, final flag true.
     */
    public void ShowStatsCH42()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 130, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 70, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch42, true);

    } // end of ShowStatsCH42()



    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH43() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH43()

    /**
     * Thresholds 140 / 90 / 0, final flag false.
     */
    public void ShowStatsCH44()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 140, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch44, false);

    } // end of ShowStatsCH44


    /**
     * Cut-scene ending with no scoreboard.
     */
    public void ShowStatsCH45() {
        ShowCutSceneEnd("End of the chapter!");
    } // end of ShowStatsCH45()

    /**
     * Thresholds 100 / 60 / 0, final flag false.
     */
    public void ShowStatsCH46()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 100, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 60, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch46, false);

    } // end of ShowStatsCH46()


    /**
     * Only two tiers, 160 / 0, with no "Not bad" band. Final flag true.
     */
    public void ShowStatsCH47()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 160, true); // Very good
        // The 0 tier moves up to the second slot here, so only two badges are enabled.
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch47, true);

    } // end of ShowStatsCH47()

    /**
     * Only two tiers, 180 / 0, like chapter 47. Final flag true.
     */
    public void ShowStatsCH48()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Nice choices!", 180, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        ScoringStat oAwardedPoints = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("", 0, 0, false);
        ScoringStat oThirdStat = new ScoringStat("", 0, 0, false);
        ShowScoreBoard(oAwardedPoints, oFirstStat, oSecondStat, oThirdStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch48, true);

    } // end of ShowStatsCH48()


    /**
     * Cut-scene ending. It is the only end screen in this file that also calls CheckReward.
     */
    public void ShowStatsCH49()
    {
        ShowCutSceneEnd("End of the chapter!");

        // give the first book end reward
        CheckReward("finished_book1");

    } // end of ShowStatsCH49()


    /**
     * Thresholds 300 / 160 / 0, final flag false. Scores Life, Morale and Favor instead of Cool
     * and Life.
     */
    public void ShowStatsCH50()
    {
        closeAllUI();
        LinearLayout dialog = findViewById(R.id.layScoreBoard);
        dialog.setVisibility(View.VISIBLE);

        ScoreBoard2 oFirstBadge = new ScoreBoard2("Top Rank! Perfect choices!", 300, true); // Very good
        ScoreBoard2 oSecondBadge = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 oThirdBadge = new ScoreBoard2("Kinda lame", 000, true);
        ScoreBoard2 oFourthBadge = new ScoreBoard2("", 000, false);
        ScoreBoard2 oFifthBadge = new ScoreBoard2("", 000, false);

        // Life takes the first stat slot, which the other scoreboard chapters give to Cool. dCool
        // is not passed at all in this chapter.
        ScoringStat oFirstStat = new ScoringStat("Life", dLife, 10, true);
        ScoringStat oSecondStat = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat oThirdStat = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat oFourthStat = new ScoringStat("", 0, 0, false);
        // Three real stats fill the first three slots here, so only the fourth slot is empty. The
        // other scoreboard chapters leave the last two slots empty.
        ShowScoreBoard(oFirstStat, oSecondStat, oThirdStat, oFourthStat, oFirstBadge, oSecondBadge, oThirdBadge, oFourthBadge,
                oFifthBadge, "End of the chapter! Well played.", dDeaths_ch50, false);

    } // end of ShowStatsCH50()

    /**
     * Chapters without scoring show the plain end screen instead of a scoreboard.
     */
    public void ShowStatsCH51()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH52()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        // Top rank applies to totals at or above the given minimum.
        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 230, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        // Ranks 4 and 5 are unused here; their rows are hidden.
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        // Unused stat slots pass show=false so their rows are hidden.
        ScoringStat ss3 = new ScoringStat("", 0, 0, false);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch52, false);
        }

    public void ShowStatsCH53()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 120, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch53, false);
        }

    public void ShowStatsCH54()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH55()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 220, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch55, false);
        }

    public void ShowStatsCH56()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH57()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 200, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch57, false);
        }

    public void ShowStatsCH58()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 400, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        // This chapter scores Leadership and Troops in place of Morale and Favor, with a heavier
        // Troops weight.
        ScoringStat ss2 = new ScoringStat("Leadership", dLeadership, 30, true);
        ScoringStat ss3 = new ScoringStat("Troops", dTroops, 40, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch58, false);
        }

    public void ShowStatsCH59()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH60()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 410, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch60, false);
        }

    public void ShowStatsCH61()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 240, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch61, false);
        }

    public void ShowStatsCH62()
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        ScoreBoard2 sbRank1 = new ScoreBoard2("Top Rank! Perfect choices!", 190, true);
        ScoreBoard2 sbRank2 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 sbRank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sbRank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sbRank5 = new ScoreBoard2("", 0, false);

        ScoringStat ss1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat ss2 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat ss3 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat ss4 = new ScoringStat("", 0, 0, false);

        ShowScoreBoard(ss1, ss2, ss3, ss4, sbRank1, sbRank2, sbRank3, sbRank4, sbRank5, "End of the chapter! Well played.", dDeaths_ch62, false);
        }

    public void ShowStatsCH63()
        {
        ShowCutSceneEnd("End of the chapter!");
        }

    public void ShowStatsCH64()
        {
        // Last chapter of the book: the end screen is shown with no next part, then the
        // book-completion reward is checked.
        ShowCutSceneEnd("You finished the book!!! Nice work!");
        ShowNextButton(false);

        CheckReward("finished_book2");
        }

	public void ShowStatsCH65()
	{
	}

    /**
     * End screen without scores. It hides the score table and shows the next-volume button.
     */
    public void ShowCutSceneEnd(String sTitle)
        {
        closeAllUI();

        ((LinearLayout)findViewById(R.id.layScoreBoard)).setVisibility(View.VISIBLE);

        // The trailing newline separates the title from anything appended to the message.
        String scoreMsg = sTitle + "\n";
        ((TextView)findViewById(R.id.txtScoreBoardMsg)).setText(scoreMsg);

        ((LinearLayout)findViewById(R.id.layScoreBoard2)).setVisibility(View.GONE);

        ShowNextButton(true);

        //scroll to the top
        ((ScrollView)findViewById(R.id.scrollView1)).scrollTo(0,0);
        }

    private void ShowNextButton(boolean bShow){
        Button UploadButton = ((Button)findViewById(R.id.button_next_volume));
        if (bShow)
            {
            UploadButton.setVisibility(View.GONE);
            // The button always ends up visible after the GONE then VISIBLE pair.
            UploadButton.setVisibility(View.VISIBLE);
            }
        else
            {
            UploadButton.setVisibility(View.GONE);
            }
    }

    private void UpdateScoreboard()
        {
        // Missing keys read as 0, so a fresh install shows zero totals.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        int iPoints = prefs.getInt("points", 0);
        int iCoins = prefs.getInt("coins", 0);
        int iLuck = prefs.getInt("luck", 0);

        ((TextView)findViewById(R.id.txtSCPoints)).setText(" " + iPoints + "  total");
        boolean bPremiumUser = prefs.getBoolean("premium", false);
        // Premium users get the coin container hidden. Nothing in this class shows it again.
        if (bPremiumUser)
            {
            ((findViewById(R.id.sb_coin_container))).setVisibility(View.GONE);
            }
        else
            {
            ((TextView)findViewById(R.id.txtSBCoins)).setText(" " + iCoins + "  total");
            }
        ((TextView)findViewById(R.id.txtSBLuck)).setText(" " + iLuck + "  total");
        }

    /**
     * Fills the four stat rows, sums value x multiplier, picks the rank, then updates the high
     * score, rewards and the finished counter. Rows for hidden stats are hidden.
     */
    private void ShowScoreBoard(ScoringStat s1, ScoringStat s2, ScoringStat s3, ScoringStat s4,
            ScoreBoard2 sbr1, ScoreBoard2 sbr2, ScoreBoard2 sbr3, ScoreBoard2 sbr4, ScoreBoard2 sbr5, String strHeader,
            int iTotalDeaths, boolean bShowNextBtn)
        {
        // Stays false while the board is being filled and becomes true only after the last step.
        bShowTotals = false;

        UpdateScoreboard();

        ((Button)findViewById(R.id.button_start_over)).setBackgroundColor(Color.DKGRAY);

        int iTotal = 0;

        TextView tv1 = null;

        // All score and rank views are looked up inside the scoreboard layout.
        LinearLayout _LinLayout = (LinearLayout)findViewById(R.id.layScoreBoard);

        if (s1.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtFirstScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtFirstScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtFirstScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtFirstScoreTitle);

            tv2.setText("x " + String.valueOf(s1.multiplier));
            tv1.setText(String.valueOf(s1.value));

            // The first stat assigns the total rather than adding to it. If it is hidden, the
            // total starts from the second stat. Example: Life 3 x 10 = 30 plus Morale 7 x 30 =
            // 210 gives 240, which reaches the 230 top rank in chapter 52.
            iTotal = s1.value * s1.multiplier;
            tv3.setText(String.valueOf(iTotal));
            tv4.setText(s1.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFirstScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFirstScore);
            rowText.setVisibility(View.GONE);
            }


        if (s2.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtSecondScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtSecondScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtSecondScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtSecondScoreTitle);

            tv2.setText("x " + String.valueOf(s2.multiplier));
            tv1.setText(String.valueOf(s2.value));

            int iSecondScore = s2.value * s2.multiplier;
            iTotal = iTotal + iSecondScore;
            tv3.setText(String.valueOf(iSecondScore));

            tv4.setText(s2.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowSecondScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowSecondScore);
            rowText.setVisibility(View.GONE);
            }

        if (s3.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtThirdScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtThirdScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtThirdScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtThirdScoreTitle);

            tv2.setText("x " + String.valueOf(s3.multiplier));
            tv1.setText(String.valueOf(s3.value));

            int iThirdScore = s3.value * s3.multiplier;
            iTotal = iTotal + iThirdScore;
            tv3.setText(String.valueOf(iThirdScore));

            tv4.setText(s3.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowThirdScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowThirdScore);
            rowText.setVisibility(View.GONE);
            }

        if (s4.showStat)
            {
            tv1 = _LinLayout.findViewById(R.id.txtFourthScore);
            TextView tv2 = _LinLayout.findViewById(R.id.txtFourthScoreMult);
            TextView tv3 = _LinLayout.findViewById(R.id.txtFourthScoreTotal);
            TextView tv4 = _LinLayout.findViewById(R.id.txtFourthScoreTitle);

            tv2.setText("x " + String.valueOf(s4.multiplier));
            tv1.setText(String.valueOf(s4.value));

            int iFourthScore = s4.value * s4.multiplier;
            iTotal = iTotal + iFourthScore;
            tv3.setText(String.valueOf(iFourthScore));

            tv4.setText(s4.name);

            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFourthScore);
            rowText.setVisibility(View.VISIBLE);
            }
        else
            {
            TableRow rowText = (TableRow)_LinLayout.findViewById(R.id.rowFourthScore);
            rowText.setVisibility(View.GONE);
            }




        ((TextView)_LinLayout.findViewById(R.id.txtFinalTotal)).setText(String.valueOf(iTotal));


        TextView tvLevel1 = _LinLayout.findViewById(R.id.txtLevel1);
        TextView tvScore1 = _LinLayout.findViewById(R.id.txtLevel1Score);

        TextView tvLevel2 = _LinLayout.findViewById(R.id.txtLevel2);
        TextView tvScore2 = _LinLayout.findViewById(R.id.txtLevel2Score);

        TextView tvLevel3 = _LinLayout.findViewById(R.id.txtLevel3);
        TextView tvScore3 = _LinLayout.findViewById(R.id.txtLevel3Score);

        TextView tvLevel4 = _LinLayout.findViewById(R.id.txtLevel4);
        TextView tvScore4 = _LinLayout.findViewById(R.id.txtLevel4Score);

        TextView tvLevel5 = _LinLayout.findViewById(R.id.txtLevel5);
        TextView tvScore5 = _LinLayout.findViewById(R.id.txtLevel5Score);

        tvLevel1.setText(sbr1.title);
        tvScore1.setText(String.valueOf(sbr1.minValue) + "+");

        tvLevel2.setText(sbr2.title);
        tvScore2.setText(String.valueOf(sbr2.minValue) + "+");

        tvLevel3.setText(sbr3.title);
        tvScore3.setText(String.valueOf(sbr3.minValue) + "+");

        tvLevel4.setText(sbr4.title);
        tvScore4.setText(String.valueOf(sbr4.minValue) + "+");

        tvLevel5.setText(sbr5.title);
        // The fifth row's label is built from sbr4's minimum, not sbr5's.
        tvScore5.setText("< " + String.valueOf(sbr4.minValue));

        // Clear all rows before setting highlight color
        TableRow tr0 = (TableRow)_LinLayout.findViewById(R.id.row1);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row1);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row2);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row3);
        tr0.setBackgroundColor(Color.TRANSPARENT);

        // Rank row 3 is shown or hidden on every call. Rows 4 and 5 are only ever hidden here,
        // never made visible again, so a row hidden by an earlier call stays hidden.
        if (!sbr3.show)
            {
            tr0.setVisibility(View.GONE);
            }
        else
            {
            tr0.setVisibility(View.VISIBLE);
            }

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row4);
        if (!sbr4.show)
            {
            tr0.setVisibility(View.GONE);
            }
        tr0.setBackgroundColor(Color.TRANSPARENT);

        tr0 = (TableRow)_LinLayout.findViewById(R.id.row5);
        if (!sbr5.show)
            {
            tr0.setVisibility(View.GONE);
            }
        tr0.setBackgroundColor(Color.TRANSPARENT);

        TableRow tr = null;
        String strMsgTitle = "Highest rank!";
        String strRankTitle = sbr1.title;
        // The checks run from the highest threshold down, so the ScoreBoard2 minimums must descend
        // from rank 1 to rank 4. In every ShowStatsCH method rank 3 starts at 0, so any total of
        // zero or more stops at rank 3 or above.
        if (iTotal >= sbr1.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row1);

            strRankTitle = sbr1.title;
            // Bonus for beating the top threshold by more than 30 percent, compared as a double.
            // With a threshold of 230 the margin must exceed 69, so a total of 300 or more
            // qualifies.
            if ((iTotal - sbr1.minValue) > (sbr1.minValue * .3))
                {
                CheckReward("crushed_it");
                }
            strMsgTitle = "Highest rank!";
            }
        else if (iTotal >= sbr2.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row2);

            strRankTitle = sbr2.title;
            strMsgTitle = "2nd";
            }
        else if (iTotal >= sbr3.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row3);

            strRankTitle = sbr3.title;
            strMsgTitle = "3rd";
            }
        else if (iTotal >= sbr4.minValue)
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row4);

            strRankTitle = sbr4.title;
            strMsgTitle = "4th";
            }
        else
            {
            tr = (TableRow)_LinLayout.findViewById(R.id.row5);

            strRankTitle = sbr5.title;
            strMsgTitle = "5th";
            }

        // Green highlight on the reached rank's row.
        tr.setBackgroundColor(Color.rgb(0, 119, 17));

        String scoreMsg = strHeader + " Your total score is " + String.valueOf(iTotal) + " earning you the rank of...";
        ((TextView)findViewById(R.id.txtScoreBoardMsg)).setText(scoreMsg);

        ((TextView)findViewById(R.id.txtRankTitle)).setText(strRankTitle);

        TextView txtdeaths = (TextView)findViewById(R.id.txtDeathsMessage);

        String strDeathMsg = "Total deaths playing this chapter: " + iTotalDeaths;
        // Zero deaths gets a dedicated message instead of the count.
        if (iTotalDeaths == 0)
            strDeathMsg = "No deaths for this chapter!";

        txtdeaths.setText(strDeathMsg);

        if (bShowNextBtn)
            ShowNextButton(true);

        //check here for high score!
        CheckAndSaveHighScore(iTotal, strMsgTitle, strRankTitle);
        CheckFinalStats();

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        final Button asVideoButton;
        asVideoButton = (Button)findViewById(R.id.button_watch_video);

        // When rewards are not allowed the button keeps its current visibility and is only
        // disabled with a notice.
        if (bRewardAllowed){
            asVideoButton.setVisibility(View.VISIBLE);
            asVideoButton.setText("Videos are available for luck!");
            asVideoButton.setEnabled(true);
        } else {
            asVideoButton.setText("No rewarded video. Try tomorrow.");
            asVideoButton.setEnabled(false);
        }

        // Incremented on every scoreboard display, so replaying a chapter counts again.
        int iTotalBooksFinished = prefs.getInt("iTotalBooksFinished", 0);
        iTotalBooksFinished = iTotalBooksFinished + 1;
        prefs.edit().putInt("iTotalBooksFinished", iTotalBooksFinished).apply();

        //scroll to the top
        ((ScrollView)findViewById(R.id.scrollView1)).scrollTo(0,0);
        bShowTotals = true;
        }

    private void CheckFinalStats()
        {
        //reward finishing with exactly one life left
        if (dLife == 1)
            CheckReward("deaths_door");
        }

    /**
     * Stores a new per-volume high score and grants the related rewards when the total beats the
     * saved one.
     */
    private void CheckAndSaveHighScore(int iTotalScore, String strRank, String strRankTitle)
        {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // -999 marks "no score saved yet" for this volume, so any real score beats it. Keys carry
        // strCurrentVolume, so each volume keeps its own record.
        int iHighScore = prefs.getInt("highScoreNobleMan" + strCurrentVolume, -999);

        //save high score:
        if (iTotalScore > iHighScore)
            {
            //only reward beating an earlier score, not the first one saved
            if (iHighScore != -999)
                CheckReward("moving_on_up");

            //first time reaching the highest rank in this volume
            if (strRank.contains("Highest rank!") && !prefs.getBoolean(strCurrentVolume + "_noble_man_highest_rank", false))
                {
                // The reward key is built from the volume, so each volume earns its own
                // first-highest-rank reward.
                CheckReward(strCurrentVolume + "_noble_man_highest_rank");

                // A volume with zero recorded restarts grants all four restart rewards at once.
                // This happens only on the first highest-rank result.
                int iNRestarts = prefs.getInt(strCurrentVolume + "NobleMan_restarts", 0);
                if (iNRestarts == 0)
                    {
                    CheckReward("no_restarts_1");
                    CheckReward("no_restarts_2");
                    CheckReward("no_restarts_3");
                    CheckReward("no_restarts_4");
                    }
                }

            // Three separate edits, each applied on its own. Title, rank and score are written
            // only when the total beats the stored score.
            prefs.edit().putString("highScoreTitleNobleMan" + strCurrentVolume, strRankTitle).apply();
            prefs.edit().putString("highScoreRankNobleMan" + strCurrentVolume, strRank).apply();
            prefs.edit().putInt("highScoreNobleMan" + strCurrentVolume, iTotalScore).apply();

            TextView txtStatHighScore = ((TextView)findViewById(R.id.txtStatHighScore));
            txtStatHighScore.setVisibility(View.VISIBLE);
            txtStatHighScore.setText("New high score!");
            }

        // Receives the high score as it was before this call: -999 if none existed, and the old
        // value even when a new one was just saved.
        EditScoreVolumeComplete(iHighScore);
        }

    /**
     * Adds or subtracts points for the current book.
     */
    void EditPoints(int iEditPoints, boolean bAddPoints)
        {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        String strPtIndex = "points";
        // Book 2 keeps its points under its own key. UpdateScoreboard reads only "points".
        if (ReturnCurrentBook() == 2)
            strPtIndex = "points2";

        int iPoints = prefs.getInt(strPtIndex, 0);
        if (bAddPoints)
            iPoints = iPoints + iEditPoints;
        else
            iPoints = iPoints - iEditPoints;

        prefs.edit().putInt(strPtIndex, iPoints).apply();
        }

    /**
     * Adds or subtracts coins and always plays the coin sound, even for subtraction.
     */
    void EditCoins(int iEditCoins, boolean bAddPoints)
        {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        int iCoins = prefs.getInt("coins", 0);
        if (bAddPoints)
            iCoins = iCoins + iEditCoins;
        else
            iCoins = iCoins - iEditCoins;

        prefs.edit().putInt("coins", iCoins).apply();

        StartSoundEffect("coins");
        }

    /*
     * This screen lists the best saved result for each NobleMan chapter. It only reads from
     * SharedPreferences and never writes, so every key name below must stay in step, letter for
     * letter, with whatever stores the scores, ranks and titles.
     */

    //Shows the saved high score, rank and title of each chapter
    public void SetHighScores(){
        // The file name must match the one the scores are saved under. A different name opens a
        // separate, empty file, every getInt below returns -999, and no row changes. MODE_PRIVATE
        // keeps the file readable only by this app's user id. The first getSharedPreferences call
        // for a name loads the file from disk, so the first call on the main thread can block
        // briefly. Because the method changes views, it must run on the main thread. Android
        // rejects view changes from other threads.
        SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        //Chapter 1 highscore display
        TextView ch1HighScore = findViewById(R.id.ch1HighScore);
        // All three views of a chapter are looked up before its score is known. findViewById
        // returns null when the current layout has no view with that id. That only fails once
        // setText runs on the null view, so a missing id goes unnoticed until that chapter has a
        // saved score. The method must run after setContentView with a layout holding all 192 ids,
        // three for each of the 64 chapters.
        TextView ch1Rank = findViewById(R.id.ch1Rank);
        // The title view is looked up even when the chapter has no saved score. Its layout text is
        // what the player sees until a score for this chapter exists.
        TextView ch1Title = findViewById(R.id.ch1Title);

        // The default passed here and the value tested on the next line must stay equal. If only
        // the default were changed to 0, every chapter with no saved score would show "High score:
        // 0" and "Rank: N/A". getInt throws ClassCastException if this key was saved with another
        // type, such as a long or a string, so scores must be stored with putInt.
        int score = pref.getInt("highScoreNobleManch1", -999); //All high score SharedPreferences have highScoreNobleManch#
        // A stored value of -999 cannot be told apart from a missing key, so a chapter whose saved
        // score is exactly -999 shows nothing. Any other value is shown, negative ones included: a
        // saved -20 reads "High score: -20". When the test fails, the three views are not touched.
        // They keep whatever text the layout or an earlier call gave them, so this method never
        // clears a row that was filled before.
        if (score != -999){
            // String.valueOf writes the int in plain decimal, so a saved 1250 shows as "High
            // score: 1250", with no digit grouping, padding or sign for positive values.
            ch1HighScore.setText("High score: " + String.valueOf(score));
            // Rank and title are read only after a score is found, and each falls back to "N/A" on
            // its own. A chapter saved with a score but no rank shows "Rank: N/A". A rank or title
            // saved for a chapter with no score is never shown, because both reads sit inside the
            // test. getString throws ClassCastException if the key holds a value that is not a
            // string.
            ch1Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch1", "N/A")); //All chapter rank SharedPreferences have highScoreRankNobleManch#
            // The title is set with no label in front, unlike the score and rank rows. Whatever
            // string was saved appears exactly as stored, and a missing title shows the bare
            // "N/A".
            ch1Title.setText(pref.getString("highScoreTitleNobleManch1", "N/A"));  //All chapter title SharedPreferences have highScoreTitleNobleManch#
        }

        //Chapter 2 highscore display
        TextView ch2HighScore = findViewById(R.id.ch2HighScore);
        // In every block, the chapter number in the key names, the view ids and the heading
        // comment must agree. A block copied with only some of them changed puts one chapter's
        // score, rank or title into another chapter's row, and nothing fails at run time.
        TextView ch2Rank = findViewById(R.id.ch2Rank);
        TextView ch2Title = findViewById(R.id.ch2Title);

        // score is reused across chapters, but each block assigns it before testing it. A score
        // found for chapter 1 therefore never decides whether chapter 2's row is filled.
        score =  pref.getInt("highScoreNobleManch2", -999);
        if (score != -999){
            ch2HighScore.setText("High score: " + String.valueOf(score));
            // The "Rank: " label is joined to the stored string as is. An empty saved rank shows
            // as "Rank: " with nothing after it, not as "N/A", because the fallback is used only
            // when the key is absent.
            ch2Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch2", "N/A"));
            ch2Title.setText(pref.getString("highScoreTitleNobleManch2", "N/A"));
        }

        //Chapter 3 highscore display
        TextView ch3HighScore = findViewById(R.id.ch3HighScore);
        TextView ch3Rank = findViewById(R.id.ch3Rank);
        TextView ch3Title = findViewById(R.id.ch3Title);

        score =  pref.getInt("highScoreNobleManch3", -999);
        // The same rule as chapter 1 applies to every chapter: only a value other than -999 fills
        // the row. Chapters are independent, so a gap, such as chapter 3 saved while chapter 2 is
        // not, leaves chapter 2's row as laid out and still fills chapter 3.
        if (score != -999){
            ch3HighScore.setText("High score: " + String.valueOf(score));
            ch3Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch3", "N/A"));
            ch3Title.setText(pref.getString("highScoreTitleNobleManch3", "N/A"));
        }

        //Chapter 4 highscore display
        TextView ch4HighScore = findViewById(R.id.ch4HighScore);
        TextView ch4Rank = findViewById(R.id.ch4Rank);
        TextView ch4Title = findViewById(R.id.ch4Title);

        score =  pref.getInt("highScoreNobleManch4", -999);
        if (score != -999){
            ch4HighScore.setText("High score: " + String.valueOf(score));
            ch4Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch4", "N/A"));
            ch4Title.setText(pref.getString("highScoreTitleNobleManch4", "N/A"));
        }

        //Chapter 5 highscore display
        TextView ch5HighScore = findViewById(R.id.ch5HighScore);
        TextView ch5Rank = findViewById(R.id.ch5Rank);
        TextView ch5Title = findViewById(R.id.ch5Title);

        score =  pref.getInt("highScoreNobleManch5", -999);
        if (score != -999){
            ch5HighScore.setText("High score: " + String.valueOf(score));
            ch5Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch5", "N/A"));
            ch5Title.setText(pref.getString("highScoreTitleNobleManch5", "N/A"));
        }

        //Chapter 6 highscore display
        TextView ch6HighScore = findViewById(R.id.ch6HighScore);
        TextView ch6Rank = findViewById(R.id.ch6Rank);
        TextView ch6Title = findViewById(R.id.ch6Title);

        score =  pref.getInt("highScoreNobleManch6", -999);
        if (score != -999){
            ch6HighScore.setText("High score: " + String.valueOf(score));
            ch6Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch6", "N/A"));
            ch6Title.setText(pref.getString("highScoreTitleNobleManch6", "N/A"));
        }

        //Chapter 7 highscore display
        TextView ch7HighScore = findViewById(R.id.ch7HighScore);
        TextView ch7Rank = findViewById(R.id.ch7Rank);
        TextView ch7Title = findViewById(R.id.ch7Title);

        score =  pref.getInt("highScoreNobleManch7", -999);
        if (score != -999){
            ch7HighScore.setText("High score: " + String.valueOf(score));
            ch7Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch7", "N/A"));
            ch7Title.setText(pref.getString("highScoreTitleNobleManch7", "N/A"));
        }

        //Chapter 8 highscore display
        TextView ch8HighScore = findViewById(R.id.ch8HighScore);
        TextView ch8Rank = findViewById(R.id.ch8Rank);
        TextView ch8Title = findViewById(R.id.ch8Title);

        score =  pref.getInt("highScoreNobleManch8", -999);
        if (score != -999){
            ch8HighScore.setText("High score: " + String.valueOf(score));
            ch8Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch8", "N/A"));
            ch8Title.setText(pref.getString("highScoreTitleNobleManch8", "N/A"));
        }

        //Chapter 9 highscore display
        TextView ch9HighScore = findViewById(R.id.ch9HighScore);
        TextView ch9Rank = findViewById(R.id.ch9Rank);
        TextView ch9Title = findViewById(R.id.ch9Title);

        score =  pref.getInt("highScoreNobleManch9", -999);
        if (score != -999){
            ch9HighScore.setText("High score: " + String.valueOf(score));
            ch9Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch9", "N/A"));
            ch9Title.setText(pref.getString("highScoreTitleNobleManch9", "N/A"));
        }

        //Chapter 10 highscore display
        TextView ch10HighScore = findViewById(R.id.ch10HighScore);
        TextView ch10Rank = findViewById(R.id.ch10Rank);
        TextView ch10Title = findViewById(R.id.ch10Title);

        score =  pref.getInt("highScoreNobleManch10", -999);
        // Keys are matched whole, so "highScoreNobleManch1" and "highScoreNobleManch10" are
        // separate entries. Chapter 10 never picks up chapter 1's score, or the other way round.
        // The same holds for the rank and title keys of chapters 11 to 19 against chapter 1.
        if (score != -999){
            // Calling this method again after a chapter's score has improved rewrites all three
            // views of that chapter from the newest stored values. The rank and title on screen
            // always come from the same read as the score they sit beside.
            ch10HighScore.setText("High score: " + String.valueOf(score));
            ch10Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch10", "N/A"));
            ch10Title.setText(pref.getString("highScoreTitleNobleManch10", "N/A"));
        }

        //Chapter 11 highscore display
        TextView ch11HighScore = findViewById(R.id.ch11HighScore);
        TextView ch11Rank = findViewById(R.id.ch11Rank);
        TextView ch11Title = findViewById(R.id.ch11Title);

        score =  pref.getInt("highScoreNobleManch11", -999);
        if (score != -999){
            ch11HighScore.setText("High score: " + String.valueOf(score));
            ch11Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch11", "N/A"));
            ch11Title.setText(pref.getString("highScoreTitleNobleManch11", "N/A"));
        }

        //Chapter 12 highscore display
        TextView ch12HighScore = findViewById(R.id.ch12HighScore);
        TextView ch12Rank = findViewById(R.id.ch12Rank);
        TextView ch12Title = findViewById(R.id.ch12Title);

        score =  pref.getInt("highScoreNobleManch12", -999);
        if (score != -999){
            ch12HighScore.setText("High score: " + String.valueOf(score));
            ch12Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch12", "N/A"));
            ch12Title.setText(pref.getString("highScoreTitleNobleManch12", "N/A"));
        }

        //Chapter 13 highscore display
        TextView ch13HighScore = findViewById(R.id.ch13HighScore);
        TextView ch13Rank = findViewById(R.id.ch13Rank);
        TextView ch13Title = findViewById(R.id.ch13Title);

        score =  pref.getInt("highScoreNobleManch13", -999);
        if (score != -999){
            ch13HighScore.setText("High score: " + String.valueOf(score));
            ch13Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch13", "N/A"));
            ch13Title.setText(pref.getString("highScoreTitleNobleManch13", "N/A"));
        }

        //Chapter 14 highscore display
        TextView ch14HighScore = findViewById(R.id.ch14HighScore);
        TextView ch14Rank = findViewById(R.id.ch14Rank);
        TextView ch14Title = findViewById(R.id.ch14Title);

        score =  pref.getInt("highScoreNobleManch14", -999);
        if (score != -999){
            ch14HighScore.setText("High score: " + String.valueOf(score));
            ch14Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch14", "N/A"));
            ch14Title.setText(pref.getString("highScoreTitleNobleManch14", "N/A"));
        }

        //Chapter 15 highscore display
        TextView ch15HighScore = findViewById(R.id.ch15HighScore);
        TextView ch15Rank = findViewById(R.id.ch15Rank);
        TextView ch15Title = findViewById(R.id.ch15Title);

        score =  pref.getInt("highScoreNobleManch15", -999);
        if (score != -999){
            ch15HighScore.setText("High score: " + String.valueOf(score));
            ch15Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch15", "N/A"));
            ch15Title.setText(pref.getString("highScoreTitleNobleManch15", "N/A"));
        }

        //Chapter 16 highscore display
        TextView ch16HighScore = findViewById(R.id.ch16HighScore);
        TextView ch16Rank = findViewById(R.id.ch16Rank);
        TextView ch16Title = findViewById(R.id.ch16Title);

        score =  pref.getInt("highScoreNobleManch16", -999);
        if (score != -999){
            ch16HighScore.setText("High score: " + String.valueOf(score));
            ch16Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch16", "N/A"));
            ch16Title.setText(pref.getString("highScoreTitleNobleManch16", "N/A"));
        }

        //Chapter 17 highscore display
        TextView ch17HighScore = findViewById(R.id.ch17HighScore);
        TextView ch17Rank = findViewById(R.id.ch17Rank);
        TextView ch17Title = findViewById(R.id.ch17Title);

        score =  pref.getInt("highScoreNobleManch17", -999);
        if (score != -999){
            ch17HighScore.setText("High score: " + String.valueOf(score));
            ch17Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch17", "N/A"));
            ch17Title.setText(pref.getString("highScoreTitleNobleManch17", "N/A"));
        }

        //Chapter 18 highscore display
        TextView ch18HighScore = findViewById(R.id.ch18HighScore);
        TextView ch18Rank = findViewById(R.id.ch18Rank);
        TextView ch18Title = findViewById(R.id.ch18Title);

        score =  pref.getInt("highScoreNobleManch18", -999);
        if (score != -999){
            ch18HighScore.setText("High score: " + String.valueOf(score));
            ch18Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch18", "N/A"));
            ch18Title.setText(pref.getString("highScoreTitleNobleManch18", "N/A"));
        }

        //Chapter 19 highscore display
        TextView ch19HighScore = findViewById(R.id.ch19HighScore);
        TextView ch19Rank = findViewById(R.id.ch19Rank);
        TextView ch19Title = findViewById(R.id.ch19Title);

        score =  pref.getInt("highScoreNobleManch19", -999);
        if (score != -999){
            ch19HighScore.setText("High score: " + String.valueOf(score));
            ch19Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch19", "N/A"));
            ch19Title.setText(pref.getString("highScoreTitleNobleManch19", "N/A"));
        }

        //Chapter 20 highscore display
        TextView ch20HighScore = findViewById(R.id.ch20HighScore);
        TextView ch20Rank = findViewById(R.id.ch20Rank);
        TextView ch20Title = findViewById(R.id.ch20Title);

        score =  pref.getInt("highScoreNobleManch20", -999);
        if (score != -999){
            ch20HighScore.setText("High score: " + String.valueOf(score));
            ch20Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch20", "N/A"));
            ch20Title.setText(pref.getString("highScoreTitleNobleManch20", "N/A"));
        }

        //Chapter 21 highscore display
        TextView ch21HighScore = findViewById(R.id.ch21HighScore);
        TextView ch21Rank = findViewById(R.id.ch21Rank);
        TextView ch21Title = findViewById(R.id.ch21Title);

        score =  pref.getInt("highScoreNobleManch21", -999);
        if (score != -999){
            ch21HighScore.setText("High score: " + String.valueOf(score));
            ch21Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch21", "N/A"));
            ch21Title.setText(pref.getString("highScoreTitleNobleManch21", "N/A"));
        }

        //Chapter 22 highscore display
        TextView ch22HighScore = findViewById(R.id.ch22HighScore);
        TextView ch22Rank = findViewById(R.id.ch22Rank);
        TextView ch22Title = findViewById(R.id.ch22Title);

        score =  pref.getInt("highScoreNobleManch22", -999);
        if (score != -999){
            ch22HighScore.setText("High score: " + String.valueOf(score));
            ch22Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch22", "N/A"));
            ch22Title.setText(pref.getString("highScoreTitleNobleManch22", "N/A"));
        }

        //Chapter 23 highscore display
        TextView ch23HighScore = findViewById(R.id.ch23HighScore);
        TextView ch23Rank = findViewById(R.id.ch23Rank);
        TextView ch23Title = findViewById(R.id.ch23Title);

        score =  pref.getInt("highScoreNobleManch23", -999);
        if (score != -999){
            ch23HighScore.setText("High score: " + String.valueOf(score));
            ch23Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch23", "N/A"));
            ch23Title.setText(pref.getString("highScoreTitleNobleManch23", "N/A"));
        }

        //Chapter 24 highscore display
        TextView ch24HighScore = findViewById(R.id.ch24HighScore);
        TextView ch24Rank = findViewById(R.id.ch24Rank);
        TextView ch24Title = findViewById(R.id.ch24Title);

        score =  pref.getInt("highScoreNobleManch24", -999);
        if (score != -999){
            ch24HighScore.setText("High score: " + String.valueOf(score));
            ch24Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch24", "N/A"));
            ch24Title.setText(pref.getString("highScoreTitleNobleManch24", "N/A"));
        }

        //Chapter 25 highscore display
        TextView ch25HighScore = findViewById(R.id.ch25HighScore);
        TextView ch25Rank = findViewById(R.id.ch25Rank);
        TextView ch25Title = findViewById(R.id.ch25Title);

        score =  pref.getInt("highScoreNobleManch25", -999);
        if (score != -999){
            ch25HighScore.setText("High score: " + String.valueOf(score));
            ch25Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch25", "N/A"));
            ch25Title.setText(pref.getString("highScoreTitleNobleManch25", "N/A"));
        }

        //Chapter 26 highscore display
        TextView ch26HighScore = findViewById(R.id.ch26HighScore);
        TextView ch26Rank = findViewById(R.id.ch26Rank);
        TextView ch26Title = findViewById(R.id.ch26Title);

        score =  pref.getInt("highScoreNobleManch26", -999);
        if (score != -999){
            ch26HighScore.setText("High score: " + String.valueOf(score));
            ch26Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch26", "N/A"));
            ch26Title.setText(pref.getString("highScoreTitleNobleManch26", "N/A"));
        }

        //Chapter 27 highscore display
        TextView ch27HighScore = findViewById(R.id.ch27HighScore);
        TextView ch27Rank = findViewById(R.id.ch27Rank);
        TextView ch27Title = findViewById(R.id.ch27Title);

        score =  pref.getInt("highScoreNobleManch27", -999);
        if (score != -999){
            ch27HighScore.setText("High score: " + String.valueOf(score));
            ch27Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch27", "N/A"));
            ch27Title.setText(pref.getString("highScoreTitleNobleManch27", "N/A"));
        }

        //Chapter 28 highscore display
        TextView ch28HighScore = findViewById(R.id.ch28HighScore);
        TextView ch28Rank = findViewById(R.id.ch28Rank);
        TextView ch28Title = findViewById(R.id.ch28Title);

        score =  pref.getInt("highScoreNobleManch28", -999);
        if (score != -999){
            ch28HighScore.setText("High score: " + String.valueOf(score));
            ch28Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch28", "N/A"));
            ch28Title.setText(pref.getString("highScoreTitleNobleManch28", "N/A"));
        }

        //Chapter 29 highscore display
        TextView ch29HighScore = findViewById(R.id.ch29HighScore);
        TextView ch29Rank = findViewById(R.id.ch29Rank);
        TextView ch29Title = findViewById(R.id.ch29Title);

        score =  pref.getInt("highScoreNobleManch29", -999);
        if (score != -999){
            ch29HighScore.setText("High score: " + String.valueOf(score));
            ch29Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch29", "N/A"));
            ch29Title.setText(pref.getString("highScoreTitleNobleManch29", "N/A"));
        }

        //Chapter 30 highscore display
        TextView ch30HighScore = findViewById(R.id.ch30HighScore);
        TextView ch30Rank = findViewById(R.id.ch30Rank);
        TextView ch30Title = findViewById(R.id.ch30Title);

        score =  pref.getInt("highScoreNobleManch30", -999);
        if (score != -999){
            ch30HighScore.setText("High score: " + String.valueOf(score));
            ch30Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch30", "N/A"));
            ch30Title.setText(pref.getString("highScoreTitleNobleManch30", "N/A"));
        }

        //Chapter 31 highscore display
        TextView ch31HighScore = findViewById(R.id.ch31HighScore);
        TextView ch31Rank = findViewById(R.id.ch31Rank);
        TextView ch31Title = findViewById(R.id.ch31Title);

        score =  pref.getInt("highScoreNobleManch31", -999);
        if (score != -999){
            ch31HighScore.setText("High score: " + String.valueOf(score));
            ch31Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch31", "N/A"));
            ch31Title.setText(pref.getString("highScoreTitleNobleManch31", "N/A"));
        }

        //Chapter 32 highscore display
        TextView ch32HighScore = findViewById(R.id.ch32HighScore);
        TextView ch32Rank = findViewById(R.id.ch32Rank);
        TextView ch32Title = findViewById(R.id.ch32Title);

        score =  pref.getInt("highScoreNobleManch32", -999);
        if (score != -999){
            ch32HighScore.setText("High score: " + String.valueOf(score));
            ch32Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch32", "N/A"));
            ch32Title.setText(pref.getString("highScoreTitleNobleManch32", "N/A"));
        }

        //Chapter 33 highscore display
        TextView ch33HighScore = findViewById(R.id.ch33HighScore);
        TextView ch33Rank = findViewById(R.id.ch33Rank);
        TextView ch33Title = findViewById(R.id.ch33Title);

        score =  pref.getInt("highScoreNobleManch33", -999);
        if (score != -999){
            ch33HighScore.setText("High score: " + String.valueOf(score));
            ch33Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch33", "N/A"));
            ch33Title.setText(pref.getString("highScoreTitleNobleManch33", "N/A"));
        }

        //Chapter 34 highscore display
        TextView ch34HighScore = findViewById(R.id.ch34HighScore);
        TextView ch34Rank = findViewById(R.id.ch34Rank);
        TextView ch34Title = findViewById(R.id.ch34Title);

        score =  pref.getInt("highScoreNobleManch34", -999);
        if (score != -999){
            ch34HighScore.setText("High score: " + String.valueOf(score));
            ch34Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch34", "N/A"));
            ch34Title.setText(pref.getString("highScoreTitleNobleManch34", "N/A"));
        }

        //Chapter 35 highscore display
        TextView ch35HighScore = findViewById(R.id.ch35HighScore);
        TextView ch35Rank = findViewById(R.id.ch35Rank);
        TextView ch35Title = findViewById(R.id.ch35Title);

        score =  pref.getInt("highScoreNobleManch35", -999);
        if (score != -999){
            ch35HighScore.setText("High score: " + String.valueOf(score));
            ch35Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch35", "N/A"));
            ch35Title.setText(pref.getString("highScoreTitleNobleManch35", "N/A"));
        }

        //Chapter 36 highscore display
        TextView ch36HighScore = findViewById(R.id.ch36HighScore);
        TextView ch36Rank = findViewById(R.id.ch36Rank);
        TextView ch36Title = findViewById(R.id.ch36Title);

        score =  pref.getInt("highScoreNobleManch36", -999);
        if (score != -999){
            ch36HighScore.setText("High score: " + String.valueOf(score));
            ch36Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch36", "N/A"));
            ch36Title.setText(pref.getString("highScoreTitleNobleManch36", "N/A"));
        }

        //Chapter 37 highscore display
        TextView ch37HighScore = findViewById(R.id.ch37HighScore);
        TextView ch37Rank = findViewById(R.id.ch37Rank);
        TextView ch37Title = findViewById(R.id.ch37Title);

        score =  pref.getInt("highScoreNobleManch37", -999);
        if (score != -999){
            ch37HighScore.setText("High score: " + String.valueOf(score));
            ch37Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch37", "N/A"));
            ch37Title.setText(pref.getString("highScoreTitleNobleManch37", "N/A"));
        }

        //Chapter 38 highscore display
        TextView ch38HighScore = findViewById(R.id.ch38HighScore);
        TextView ch38Rank = findViewById(R.id.ch38Rank);
        TextView ch38Title = findViewById(R.id.ch38Title);

        score =  pref.getInt("highScoreNobleManch38", -999);
        if (score != -999){
            ch38HighScore.setText("High score: " + String.valueOf(score));
            ch38Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch38", "N/A"));
            ch38Title.setText(pref.getString("highScoreTitleNobleManch38", "N/A"));
        }

        //Chapter 39 highscore display
        TextView ch39HighScore = findViewById(R.id.ch39HighScore);
        TextView ch39Rank = findViewById(R.id.ch39Rank);
        TextView ch39Title = findViewById(R.id.ch39Title);

        score =  pref.getInt("highScoreNobleManch39", -999);
        if (score != -999){
            ch39HighScore.setText("High score: " + String.valueOf(score));
            ch39Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch39", "N/A"));
            ch39Title.setText(pref.getString("highScoreTitleNobleManch39", "N/A"));
        }

        //Chapter 40 highscore display
        TextView ch40HighScore = findViewById(R.id.ch40HighScore);
        TextView ch40Rank = findViewById(R.id.ch40Rank);
        TextView ch40Title = findViewById(R.id.ch40Title);

        score =  pref.getInt("highScoreNobleManch40", -999);
        if (score != -999){
            ch40HighScore.setText("High score: " + String.valueOf(score));
            ch40Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch40", "N/A"));
            ch40Title.setText(pref.getString("highScoreTitleNobleManch40", "N/A"));
        }

        //Chapter 41 highscore display
        TextView ch41HighScore = findViewById(R.id.ch41HighScore);
        TextView ch41Rank = findViewById(R.id.ch41Rank);
        TextView ch41Title = findViewById(R.id.ch41Title);

        score =  pref.getInt("highScoreNobleManch41", -999);
        if (score != -999){
            ch41HighScore.setText("High score: " + String.valueOf(score));
            ch41Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch41", "N/A"));
            ch41Title.setText(pref.getString("highScoreTitleNobleManch41", "N/A"));
        }

        //Chapter 42 highscore display
        TextView ch42HighScore = findViewById(R.id.ch42HighScore);
        TextView ch42Rank = findViewById(R.id.ch42Rank);
        TextView ch42Title = findViewById(R.id.ch42Title);

        score =  pref.getInt("highScoreNobleManch42", -999);
        if (score != -999){
            ch42HighScore.setText("High score: " + String.valueOf(score));
            ch42Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch42", "N/A"));
            ch42Title.setText(pref.getString("highScoreTitleNobleManch42", "N/A"));
        }

        //Chapter 43 highscore display
        TextView ch43HighScore = findViewById(R.id.ch43HighScore);
        TextView ch43Rank = findViewById(R.id.ch43Rank);
        TextView ch43Title = findViewById(R.id.ch43Title);

        score =  pref.getInt("highScoreNobleManch43", -999);
        if (score != -999){
            ch43HighScore.setText("High score: " + String.valueOf(score));
            ch43Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch43", "N/A"));
            ch43Title.setText(pref.getString("highScoreTitleNobleManch43", "N/A"));
        }

        //Chapter 44 highscore display
        TextView ch44HighScore = findViewById(R.id.ch44HighScore);
        TextView ch44Rank = findViewById(R.id.ch44Rank);
        TextView ch44Title = findViewById(R.id.ch44Title);

        score =  pref.getInt("highScoreNobleManch44", -999);
        if (score != -999){
            ch44HighScore.setText("High score: " + String.valueOf(score));
            ch44Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch44", "N/A"));
            ch44Title.setText(pref.getString("highScoreTitleNobleManch44", "N/A"));
        }

        //Chapter 45 highscore display
        TextView ch45HighScore = findViewById(R.id.ch45HighScore);
        TextView ch45Rank = findViewById(R.id.ch45Rank);
        TextView ch45Title = findViewById(R.id.ch45Title);

        score =  pref.getInt("highScoreNobleManch45", -999);
        if (score != -999){
            ch45HighScore.setText("High score: " + String.valueOf(score));
            ch45Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch45", "N/A"));
            ch45Title.setText(pref.getString("highScoreTitleNobleManch45", "N/A"));
        }

        //Chapter 46 highscore display
        TextView ch46HighScore = findViewById(R.id.ch46HighScore);
        TextView ch46Rank = findViewById(R.id.ch46Rank);
        TextView ch46Title = findViewById(R.id.ch46Title);

        score =  pref.getInt("highScoreNobleManch46", -999);
        if (score != -999){
            ch46HighScore.setText("High score: " + String.valueOf(score));
            ch46Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch46", "N/A"));
            ch46Title.setText(pref.getString("highScoreTitleNobleManch46", "N/A"));
        }

        //Chapter 47 highscore display
        TextView ch47HighScore = findViewById(R.id.ch47HighScore);
        TextView ch47Rank = findViewById(R.id.ch47Rank);
        TextView ch47Title = findViewById(R.id.ch47Title);

        score =  pref.getInt("highScoreNobleManch47", -999);
        if (score != -999){
            ch47HighScore.setText("High score: " + String.valueOf(score));
            ch47Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch47", "N/A"));
            ch47Title.setText(pref.getString("highScoreTitleNobleManch47", "N/A"));
        }

        //Chapter 48 highscore display
        TextView ch48HighScore = findViewById(R.id.ch48HighScore);
        TextView ch48Rank = findViewById(R.id.ch48Rank);
        TextView ch48Title = findViewById(R.id.ch48Title);

        score =  pref.getInt("highScoreNobleManch48", -999);
        if (score != -999){
            ch48HighScore.setText("High score: " + String.valueOf(score));
            ch48Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch48", "N/A"));
            ch48Title.setText(pref.getString("highScoreTitleNobleManch48", "N/A"));
        }

        //Chapter 49 highscore display
        TextView ch49HighScore = findViewById(R.id.ch49HighScore);
        TextView ch49Rank = findViewById(R.id.ch49Rank);
        TextView ch49Title = findViewById(R.id.ch49Title);

        score =  pref.getInt("highScoreNobleManch49", -999);
        if (score != -999){
            ch49HighScore.setText("High score: " + String.valueOf(score));
            ch49Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch49", "N/A"));
            ch49Title.setText(pref.getString("highScoreTitleNobleManch49", "N/A"));
        }

        //Chapter 50 highscore display
        TextView ch50HighScore = findViewById(R.id.ch50HighScore);
        TextView ch50Rank = findViewById(R.id.ch50Rank);
        TextView ch50Title = findViewById(R.id.ch50Title);

        score =  pref.getInt("highScoreNobleManch50", -999);
        if (score != -999){
            // Scores are read as Java ints, so the largest value that can show is 2147483647 and
            // the smallest is -2147483648. Both display in full because no formatting limits the
            // text length.
            ch50HighScore.setText("High score: " + String.valueOf(score));
            ch50Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch50", "N/A"));
            ch50Title.setText(pref.getString("highScoreTitleNobleManch50", "N/A"));
        }

        //Chapter 51 highscore display
        TextView ch51HighScore = findViewById(R.id.ch51HighScore);
        TextView ch51Rank = findViewById(R.id.ch51Rank);
        TextView ch51Title = findViewById(R.id.ch51Title);

        score =  pref.getInt("highScoreNobleManch51", -999);
        if (score != -999){
            ch51HighScore.setText("High score: " + String.valueOf(score));
            ch51Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch51", "N/A"));
            ch51Title.setText(pref.getString("highScoreTitleNobleManch51", "N/A"));
        }

        //Chapter 52 highscore display
        TextView ch52HighScore = findViewById(R.id.ch52HighScore);
        TextView ch52Rank = findViewById(R.id.ch52Rank);
        TextView ch52Title = findViewById(R.id.ch52Title);

        score =  pref.getInt("highScoreNobleManch52", -999);
        if (score != -999){
            ch52HighScore.setText("High score: " + String.valueOf(score));
            ch52Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch52", "N/A"));
            ch52Title.setText(pref.getString("highScoreTitleNobleManch52", "N/A"));
        }

        //Chapter 53 highscore display
        TextView ch53HighScore = findViewById(R.id.ch53HighScore);
        TextView ch53Rank = findViewById(R.id.ch53Rank);
        TextView ch53Title = findViewById(R.id.ch53Title);

        score =  pref.getInt("highScoreNobleManch53", -999);
        if (score != -999){
            ch53HighScore.setText("High score: " + String.valueOf(score));
            ch53Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch53", "N/A"));
            ch53Title.setText(pref.getString("highScoreTitleNobleManch53", "N/A"));
        }

        //Chapter 54 highscore display
        TextView ch54HighScore = findViewById(R.id.ch54HighScore);
        TextView ch54Rank = findViewById(R.id.ch54Rank);
        TextView ch54Title = findViewById(R.id.ch54Title);

        score =  pref.getInt("highScoreNobleManch54", -999);
        if (score != -999){
            ch54HighScore.setText("High score: " + String.valueOf(score));
            ch54Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch54", "N/A"));
            ch54Title.setText(pref.getString("highScoreTitleNobleManch54", "N/A"));
        }

        //Chapter 55 highscore display
        TextView ch55HighScore = findViewById(R.id.ch55HighScore);
        TextView ch55Rank = findViewById(R.id.ch55Rank);
        TextView ch55Title = findViewById(R.id.ch55Title);

        score =  pref.getInt("highScoreNobleManch55", -999);
        if (score != -999){
            ch55HighScore.setText("High score: " + String.valueOf(score));
            ch55Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch55", "N/A"));
            ch55Title.setText(pref.getString("highScoreTitleNobleManch55", "N/A"));
        }

        //Chapter 56 highscore display
        TextView ch56HighScore = findViewById(R.id.ch56HighScore);
        TextView ch56Rank = findViewById(R.id.ch56Rank);
        TextView ch56Title = findViewById(R.id.ch56Title);

        score =  pref.getInt("highScoreNobleManch56", -999);
        if (score != -999){
            ch56HighScore.setText("High score: " + String.valueOf(score));
            ch56Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch56", "N/A"));
            ch56Title.setText(pref.getString("highScoreTitleNobleManch56", "N/A"));
        }

        //Chapter 57 highscore display
        TextView ch57HighScore = findViewById(R.id.ch57HighScore);
        TextView ch57Rank = findViewById(R.id.ch57Rank);
        TextView ch57Title = findViewById(R.id.ch57Title);

        score =  pref.getInt("highScoreNobleManch57", -999);
        if (score != -999){
            ch57HighScore.setText("High score: " + String.valueOf(score));
            ch57Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch57", "N/A"));
            ch57Title.setText(pref.getString("highScoreTitleNobleManch57", "N/A"));
        }

        //Chapter 58 highscore display
        TextView ch58HighScore = findViewById(R.id.ch58HighScore);
        TextView ch58Rank = findViewById(R.id.ch58Rank);
        TextView ch58Title = findViewById(R.id.ch58Title);

        score =  pref.getInt("highScoreNobleManch58", -999);
        if (score != -999){
            ch58HighScore.setText("High score: " + String.valueOf(score));
            ch58Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch58", "N/A"));
            ch58Title.setText(pref.getString("highScoreTitleNobleManch58", "N/A"));
        }

        //Chapter 59 highscore display
        TextView ch59HighScore = findViewById(R.id.ch59HighScore);
        TextView ch59Rank = findViewById(R.id.ch59Rank);
        TextView ch59Title = findViewById(R.id.ch59Title);

        score =  pref.getInt("highScoreNobleManch59", -999);
        if (score != -999){
            ch59HighScore.setText("High score: " + String.valueOf(score));
            ch59Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch59", "N/A"));
            ch59Title.setText(pref.getString("highScoreTitleNobleManch59", "N/A"));
        }

        //Chapter 60 highscore display
        TextView ch60HighScore = findViewById(R.id.ch60HighScore);
        TextView ch60Rank = findViewById(R.id.ch60Rank);
        TextView ch60Title = findViewById(R.id.ch60Title);

        score =  pref.getInt("highScoreNobleManch60", -999);
        if (score != -999){
            ch60HighScore.setText("High score: " + String.valueOf(score));
            ch60Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch60", "N/A"));
            ch60Title.setText(pref.getString("highScoreTitleNobleManch60", "N/A"));
        }

        //Chapter 61 highscore display
        TextView ch61HighScore = findViewById(R.id.ch61HighScore);
        TextView ch61Rank = findViewById(R.id.ch61Rank);
        TextView ch61Title = findViewById(R.id.ch61Title);

        score =  pref.getInt("highScoreNobleManch61", -999);
        if (score != -999){
            ch61HighScore.setText("High score: " + String.valueOf(score));
            ch61Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch61", "N/A"));
            ch61Title.setText(pref.getString("highScoreTitleNobleManch61", "N/A"));
        }

        //Chapter 62 highscore display
        TextView ch62HighScore = findViewById(R.id.ch62HighScore);
        TextView ch62Rank = findViewById(R.id.ch62Rank);
        TextView ch62Title = findViewById(R.id.ch62Title);

        score =  pref.getInt("highScoreNobleManch62", -999);
        if (score != -999){
            ch62HighScore.setText("High score: " + String.valueOf(score));
            ch62Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch62", "N/A"));
            ch62Title.setText(pref.getString("highScoreTitleNobleManch62", "N/A"));
        }

        //Chapter 63 highscore display
        TextView ch63HighScore = findViewById(R.id.ch63HighScore);
        TextView ch63Rank = findViewById(R.id.ch63Rank);
        TextView ch63Title = findViewById(R.id.ch63Title);

        score =  pref.getInt("highScoreNobleManch63", -999);
        if (score != -999){
            ch63HighScore.setText("High score: " + String.valueOf(score));
            ch63Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch63", "N/A"));
            ch63Title.setText(pref.getString("highScoreTitleNobleManch63", "N/A"));
        }

        //Chapter 64 highscore display
        TextView ch64HighScore = findViewById(R.id.ch64HighScore);
        TextView ch64Rank = findViewById(R.id.ch64Rank);
        TextView ch64Title = findViewById(R.id.ch64Title);

        // Chapter 64 is the last one read. A chapter 65 needs its own score, rank and title keys,
        // three new view ids in the layout and its own block here. Without all of them, its score
        // could be saved but would never be shown.
        score =  pref.getInt("highScoreNobleManch64", -999);
        if (score != -999){
            ch64HighScore.setText("High score: " + String.valueOf(score));
            ch64Rank.setText("Rank: " + pref.getString("highScoreRankNobleManch64", "N/A"));
            ch64Title.setText(pref.getString("highScoreTitleNobleManch64", "N/A"));
        }
    }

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

    /*
     * Reading screen for this series: renders sections from doc, applies stat attributes, grants
     * rewards from rewards_doc and persists progress in "MyPrefsFile".
     */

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
        iChecker = (int) Math.round(douSpot);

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

    private void RenderSection(String strSectionID) {


        strNavOpen = "reading"; //tell app to forget the menu.

        //get p tag
        NodeList eTarget = doc.getElementsByTagName(strSectionID);

        // Only the first element with this tag name is rendered. It is null when the tag is
        // absent, which the check below handles.
        Element eElem = (Element) eTarget.item(0); //get the paragraph needed

        if (eElem == null) {
            SimpleToastMsg("Whoops, the " + strSectionID + " section " + strCurrentVolume + " didn't render. Please try again.");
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

        member.put(strCurrentVolume, strSectionID);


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
                if (bCameFromDeath == false && bBegin == false) {
                    DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
                    saveGame(strSectionID, "CP");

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
        saveGame(strSectionID, "");


        printSectionContent(eTarget, strSectionID);

        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", 0);
        boolean bShowMenuNotification = sharedPref.getBoolean("notify_menu", true);
        // Shown at most once, after more than ten sections, and only on a section without
        // attributes; the flag is cleared right after.
        if (bShowMenuNotification == true && iTotalReadCounter > 10 && bStatChange == false) {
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
        String strDisplay = "<font  color=\"" + strcolor + "\">" + strTxtUpdate + "</font>";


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

    /**
     * Saves one slot, where username acts as the key prefix, and CopyCurrentChoiceToLastChoice
     * reads the slot named "CurrentChoice". Bookmark, life and cool are also keyed by volume. For
     * example, prefix "CurrentChoice" with volume "ch3" stores the bookmark under
     * "CurrentChoicesavedBookmarkNobleManch3". Each put uses its own editor and apply(), so the
     * keys are committed separately, not as one atomic save.
     */
    private void saveGame(String aChoiceToLoad, String username) {
        // Mode 0 is MODE_PRIVATE, and every method here uses the same file name, so they all share
        // one preferences store.
        SharedPreferences PrefsFileVariable = getSharedPreferences("MyPrefsFile", 0);
        //the username is used as a key prefix when Saving or Loading


        // user isn't new once they've saved game
        PrefsFileVariable.edit().putBoolean(username + "firstOpeningNobleMan", false).apply();

        //---------------------------------- store the current volume of game ----------------------------------
        PrefsFileVariable.edit().putString(username + "strCurrentVolumeNobleMan", strCurrentVolume).apply();

        ////  store the bookmark for the current volume
        PrefsFileVariable.edit().putString(username + "savedBookmarkNobleMan" + strCurrentVolume, aChoiceToLoad).apply();

        ////  store the dLife for the current volume
        PrefsFileVariable.edit().putInt(username + "savedLifeNobleMan" + strCurrentVolume, dLife).apply();

        ////  store the dCool for the current volume
        PrefsFileVariable.edit().putInt(username + "savedCoolNobleMan" + strCurrentVolume, dCool).apply();

        ////  store the book two stats for the current volume
        PrefsFileVariable.edit().putInt(username + "savedFavorNobleMan" + strCurrentVolume, dFavor).apply();
        PrefsFileVariable.edit().putInt(username + "savedMoraleNobleMan" + strCurrentVolume, dMorale).apply();
        PrefsFileVariable.edit().putInt(username + "savedTroopsNobleMan" + strCurrentVolume, dTroops).apply();
        PrefsFileVariable.edit().putInt(username + "savedLeadershipNobleMan" + strCurrentVolume, dLeadership).apply();


        //---------------------------------- dDeaths stats----------------------------------
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch1", dDeaths_ch1).apply();
        // The death counters and the two totals below carry no username prefix, so every slot
        // shares them. They are written straight from the fields, so LoadAllStatsIntoMemory must
        // run first. Otherwise the stored counts are overwritten with the field defaults of 0.
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch2", dDeaths_ch2).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch3", dDeaths_ch3).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch4", dDeaths_ch4).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch5", dDeaths_ch5).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch6", dDeaths_ch6).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch7", dDeaths_ch7).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch8", dDeaths_ch8).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch9", dDeaths_ch9).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch10", dDeaths_ch10).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch11", dDeaths_ch11).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch12", dDeaths_ch12).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch13", dDeaths_ch13).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch14", dDeaths_ch14).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch15", dDeaths_ch15).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch16", dDeaths_ch16).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch17", dDeaths_ch17).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch18", dDeaths_ch18).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch19", dDeaths_ch19).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch20", dDeaths_ch20).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch21", dDeaths_ch21).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch22", dDeaths_ch22).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch23", dDeaths_ch23).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch24", dDeaths_ch24).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch25", dDeaths_ch25).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch26", dDeaths_ch26).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch27", dDeaths_ch27).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch28", dDeaths_ch28).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch29", dDeaths_ch29).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch30", dDeaths_ch30).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch32", dDeaths_ch32).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch33", dDeaths_ch33).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch34", dDeaths_ch34).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch35", dDeaths_ch35).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch36", dDeaths_ch36).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch37", dDeaths_ch37).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch38", dDeaths_ch38).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch39", dDeaths_ch39).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch40", dDeaths_ch40).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch41", dDeaths_ch41).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch42", dDeaths_ch42).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch43", dDeaths_ch43).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch44", dDeaths_ch44).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch45", dDeaths_ch45).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch46", dDeaths_ch46).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch47", dDeaths_ch47).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch48", dDeaths_ch48).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch49", dDeaths_ch49).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch50", dDeaths_ch50).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch51", dDeaths_ch51).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch52", dDeaths_ch52).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch53", dDeaths_ch53).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch54", dDeaths_ch54).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch55", dDeaths_ch55).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch56", dDeaths_ch56).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch57", dDeaths_ch57).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch58", dDeaths_ch58).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch59", dDeaths_ch59).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch60", dDeaths_ch60).apply();

        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch61", dDeaths_ch61).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch62", dDeaths_ch62).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch63", dDeaths_ch63).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch64", dDeaths_ch64).apply();
        PrefsFileVariable.edit().putInt("dDeaths_NobleMan_ch65", dDeaths_ch65).apply();


        ////  iTotalReadCounter
        PrefsFileVariable.edit().putInt("iTotalReadCounter", iTotalReadCounter).apply();

        ////  iAdBank
        PrefsFileVariable.edit().putInt("iAdBank", iAdBank).apply();

    }

    /**
     * Copies the "CurrentChoice" slot into the "LastChoice" slot for the volume held in
     * strCurrentVolume. Missing values fall back to "firstChoice", "ch1" and the starting stat
     * values. A bookmark saved under a different volume is not copied.
     */
    public void CopyCurrentChoiceToLastChoice() {

        SharedPreferences PrefsFileVariable = getSharedPreferences("MyPrefsFile", 0);
        // Both names refer to one preferences file. Each copy below reads the CurrentChoice value
        // before writing the LastChoice value.
        SharedPreferences PrefsFile = getSharedPreferences("MyPrefsFile", 0);

        //copy CurrentChoice bookmark to LastChoice
        PrefsFileVariable.edit().putString("LastChoice" + "savedBookmarkNobleMan" + strCurrentVolume,
                PrefsFile.getString("CurrentChoice" + "savedBookmarkNobleMan" + strCurrentVolume, "firstChoice"))
                .apply();

        //copy CurrentChoice strCurrentVolume to LastChoice
        PrefsFileVariable.edit().putString("LastChoice" + "strCurrentVolumeNobleMan",
                PrefsFile.getString("CurrentChoice" + "strCurrentVolumeNobleMan", "ch1"))
                .apply();

        //copy CurrentChoice dLife to LastChoice
        PrefsFileVariable.edit().putInt("LastChoice" + "savedLifeNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedLifeNobleMan" + strCurrentVolume, ReturnStartingStatValue("life")))
                .apply();

        //copy CurrentChoice dCool to LastChoice
        PrefsFileVariable.edit().putInt("LastChoice" + "savedCoolNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedCoolNobleMan" + strCurrentVolume, ReturnStartingStatValue("cool")))
                .apply();

        //copy CurrentChoice book two stats to LastChoice
        PrefsFileVariable.edit().putInt("LastChoice" + "savedFavorNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedFavorNobleMan" + strCurrentVolume, ReturnStartingStatValue("favor")))
                .apply();
        PrefsFileVariable.edit().putInt("LastChoice" + "savedMoraleNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedMoraleNobleMan" + strCurrentVolume, ReturnStartingStatValue("morale")))
                .apply();
        PrefsFileVariable.edit().putInt("LastChoice" + "savedTroopsNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedTroopsNobleMan" + strCurrentVolume, ReturnStartingStatValue("troops")))
                .apply();
        PrefsFileVariable.edit().putInt("LastChoice" + "savedLeadershipNobleMan" + strCurrentVolume,
                PrefsFile.getInt("CurrentChoice" + "savedLeadershipNobleMan" + strCurrentVolume, ReturnStartingStatValue("leadership")))
                .apply();

   }

    /**
     * The volume is read from storage only when username is empty. For any other prefix,
     * strCurrentVolume must already be set, because it picks the per-volume life, cool and
     * bookmark keys.
     */
    private void LoadAllStatsIntoMemory(String username) {

        SharedPreferences PrefsFileVariable = getSharedPreferences("MyPrefsFile", 0);

        //get volume only when no key prefix is given
        if (username.isEmpty()) {strCurrentVolume = PrefsFileVariable.getString(username + "strCurrentVolumeNobleMan", "ch1");}

        ////  get LIFE
        dLife = PrefsFileVariable.getInt(username + "savedLifeNobleMan" + strCurrentVolume, ReturnStartingStatValue("life"));

        ////  get COOL
        dCool = PrefsFileVariable.getInt(username + "savedCoolNobleMan" + strCurrentVolume, ReturnStartingStatValue("cool"));

        ////  get the book two stats
        dFavor = PrefsFileVariable.getInt(username + "savedFavorNobleMan" + strCurrentVolume, ReturnStartingStatValue("favor"));
        dMorale = PrefsFileVariable.getInt(username + "savedMoraleNobleMan" + strCurrentVolume, ReturnStartingStatValue("morale"));
        dTroops = PrefsFileVariable.getInt(username + "savedTroopsNobleMan" + strCurrentVolume, ReturnStartingStatValue("troops"));
        dLeadership = PrefsFileVariable.getInt(username + "savedLeadershipNobleMan" + strCurrentVolume, ReturnStartingStatValue("leadership"));

        ////  get total time user restarted
        iTotalRestarts_1 = PrefsFileVariable.getInt("iTotalRestarts_1_NobleMan", 0);

        ////  get total time user restarted 2
        iTotalRestarts_2 = PrefsFileVariable.getInt("iTotalRestarts_2_NobleMan", 0);

        ////  get the bookmark
        strBookmark = PrefsFileVariable.getString(username + "savedBookmarkNobleMan" + strCurrentVolume, "none" );
        // A missing bookmark comes back as "none" and is mapped to the start. The match ignores
        // case, so a stored bookmark spelled "none" in any case also restarts at "firstChoice".
        if (strBookmark.equalsIgnoreCase("none")) {strBookmark = "firstChoice";}

        ////  get number of choices made since last going back
        iChoicesSinceBack = PrefsFileVariable.getInt("iChoicesSinceBack", 0 );


        //LOAD dDeaths STATS
        dDeaths_ch1 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch1", 0);
        dDeaths_ch2 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch2", 0);
        dDeaths_ch3 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch3", 0);
        dDeaths_ch4 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch4", 0);
        dDeaths_ch5 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch5", 0);
        dDeaths_ch6 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch6", 0);
        dDeaths_ch7 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch7", 0);
        dDeaths_ch8 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch8", 0);
        dDeaths_ch9 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch9", 0);
        dDeaths_ch10 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch10", 0);

        dDeaths_ch11 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch11", 0);
        dDeaths_ch12 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch12", 0);
        dDeaths_ch13 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch13", 0);
        dDeaths_ch14 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch14", 0);
        dDeaths_ch15 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch15", 0);
        dDeaths_ch16 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch16", 0);
        dDeaths_ch17 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch17", 0);
        dDeaths_ch18 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch18", 0);
        dDeaths_ch19 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch19", 0);
        dDeaths_ch20 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch20", 0);

        dDeaths_ch21 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch21", 0);
        dDeaths_ch22 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch22", 0);
        dDeaths_ch23 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch23", 0);
        dDeaths_ch24 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch24", 0);
        dDeaths_ch25 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch25", 0);
        dDeaths_ch26 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch26", 0);
        dDeaths_ch27 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch27", 0);
        dDeaths_ch28 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch28", 0);
        dDeaths_ch29 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch29", 0);
        dDeaths_ch30 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch30", 0);

        dDeaths_ch31 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch31", 0);
        dDeaths_ch31 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch31", 0);
        dDeaths_ch32 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch32", 0);
        dDeaths_ch33 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch33", 0);
        dDeaths_ch34 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch34", 0);
        dDeaths_ch35 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch35", 0);
        dDeaths_ch36 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch36", 0);
        dDeaths_ch37 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch37", 0);
        dDeaths_ch38 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch38", 0);
        dDeaths_ch39 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch39", 0);
        dDeaths_ch40 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch40", 0);

        dDeaths_ch41 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch41", 0);
        dDeaths_ch42 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch42", 0);
        dDeaths_ch43 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch43", 0);
        dDeaths_ch44 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch44", 0);
        dDeaths_ch45 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch45", 0);
        dDeaths_ch46 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch46", 0);
        dDeaths_ch47 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch47", 0);
        dDeaths_ch48 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch48", 0);
        dDeaths_ch49 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch49", 0);
        dDeaths_ch50 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch50", 0);

        dDeaths_ch51 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch51", 0);
        dDeaths_ch52 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch52", 0);
        dDeaths_ch53 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch53", 0);
        dDeaths_ch54 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch54", 0);
        dDeaths_ch55 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch55", 0);
        dDeaths_ch56 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch56", 0);
        dDeaths_ch57 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch57", 0);
        dDeaths_ch58 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch58", 0);
        dDeaths_ch59 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch59", 0);
        dDeaths_ch60 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch60", 0);

        dDeaths_ch61 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch61", 0);
        dDeaths_ch62 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch62", 0);
        dDeaths_ch63 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch63", 0);
        dDeaths_ch64 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch64", 0);
        dDeaths_ch65 = PrefsFileVariable.getInt("dDeaths_NobleMan_ch65", 0);


    }

    /**
     * Parses the story asset into doc. Failures are only printed, so doc keeps its previous value,
     * which is null before the first successful parse. Callers must check doc before using it.
     */
    private void openXML() {
        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();

            // With no DTD or schema validation, any well-formed XML is accepted as it is.
            dbfac.setValidating(false);

            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();

            // Assets belong to the whole app, so the application context's AssetManager can open
            // the file.
            Context context = getApplicationContext();
            AssetManager assetManager = context.getAssets();


            // The stream stays open while the whole document is parsed into memory.
            try (InputStream open_XML = assetManager.open(INPUT_XML_FILE_NAME)) {
                // No encoding is set on the InputSource, so the parser takes it from the XML
                // declaration or byte order mark.
                doc = docBuilder.parse(new InputSource(open_XML));
            }
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /*
     * Holds the starting stat table for each volume and loads two XML documents from the app's assets.
     */

    /**
     * Parses the rewards asset into rewards_doc. On any parse, read or configuration failure it
     * only prints the stack trace, so rewards_doc keeps its previous value, which is null if
     * nothing has loaded yet. Callers must handle that.
     */
    private void openXMLRewards() {
        try {
            // Create a new document builder factory
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            // Turn off validation
            factory.setValidating(false);

            // Create a document builder
            DocumentBuilder db = factory.newDocumentBuilder();
            // Assets are read through the application context, so they come from the packaged
            // app's assets folder.
            AssetManager assetManager = getApplicationContext().getAssets();
            // Throws IOException when the name does not match an asset, and the catch below
            // absorbs it.
            try (InputStream inputStream = assetManager.open(REWARDS_XML_FILE_NAME)) {
                // Parse the XML file
                rewards_doc = db.parse(new InputSource(inputStream));
            }
            // Exit
            return;
        } catch(SAXException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as openXMLRewards, but for VOLUME_INFO_XML_FILE_NAME into volume_info_doc. The
     * failure rules are the same, so volume_info_doc can stay null.
     */
    private void openXMLVolumeInfo() {
        try {
            // Create a new document builder factory
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            // Turn off validation
            factory.setValidating(false);

            // Create a document builder
            DocumentBuilder db = factory.newDocumentBuilder();
            AssetManager assetManager = getApplicationContext().getAssets();
            try (InputStream inputStream = assetManager.open(VOLUME_INFO_XML_FILE_NAME)) {

                // Parse the XML file
                volume_info_doc = db.parse(new InputSource(inputStream));
            }

            // Exit
            return;
        } catch(SAXException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one HTML-style string from the element children in the list. "run" text is added as
     * is, "italic" text is wrapped in <i></i> and "b" text in <b></b>. Other element names are
     * dropped. For example, run "Hi " followed by b "there" gives "Hi <b>there</b>". An empty list
     * gives "".
     */
    private String ReturnRichText(NodeList role_rich_node_list) {
        String strSection = "";
        for (int i = 0; i < role_rich_node_list.getLength(); i++) {
            Node node = role_rich_node_list.item(i);
            // Skips text and other non-element nodes, such as whitespace between tags, so only the
            // three known element names add output.
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                if(node.getNodeName().equals("run")) {
                    // getTextContent joins the text of all descendants, so markup nested inside a
                    // run, italic or b element loses its own tags.
                    String strTmp = node.getTextContent();
                    strTmp.trim();
                    strSection = strSection + strTmp;
                } else if(node.getNodeName().equals("italic")) {
                    String strTmp = node.getTextContent();
                    strTmp.trim();
                    strSection = strSection + "<i>" + strTmp + "</i>";
                } else if(node.getNodeName().equals("b")) {
                    String strTmp = node.getTextContent();
                    strTmp.trim();
                    strSection = strSection + "<b>" + strTmp + "</b>";
                }
            }
        }
        return strSection;
    }

    /**
     * Looks up the starting value of a named stat for the volume in strCurrentVolume. The name
     * match ignores case, and the value comes from the same index in the paired value array. For
     * example, volume "CH4" with stat "life" returns 7. The result is 0 when the stat is not
     * listed or the volume's table is empty.
     */
    private int ReturnStartingStatValue(String stat) {
        // A volume string matching none of the branches below falls back to the ch1 tables.
        String strStatArray[] = ch1StatArray;
        int intStatStartValueArray[] = ch1StatStartValueArray;
        // Whole-string comparison, so "ch1" does not also match "ch10". Case is ignored, so "CH1"
        // is accepted.
        if(strCurrentVolume.equalsIgnoreCase("ch1")) {
            strStatArray = ch1StatArray;
            intStatStartValueArray = ch1StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch2")) {
            strStatArray = ch2StatArray;
            intStatStartValueArray = ch2StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch3")) {
            strStatArray = ch3StatArray;
            intStatStartValueArray = ch3StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch4")) {
            strStatArray = ch4StatArray;
            intStatStartValueArray = ch4StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch5")) {
            strStatArray = ch5StatArray;
            intStatStartValueArray = ch5StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch6")) {
            strStatArray = ch6StatArray;
            intStatStartValueArray = ch6StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch7")) {
            strStatArray = ch7StatArray;
            intStatStartValueArray = ch7StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch8")) {
            strStatArray = ch8StatArray;
            intStatStartValueArray = ch8StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch9")) {
            strStatArray = ch9StatArray;
            intStatStartValueArray = ch9StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch10")) {
            strStatArray = ch10StatArray;
            intStatStartValueArray = ch10StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch11")) {
            strStatArray = ch11StatArray;
            intStatStartValueArray = ch11StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch12")) {
            strStatArray = ch12StatArray;
            intStatStartValueArray = ch12StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch13")) {
            strStatArray = ch13StatArray;
            intStatStartValueArray = ch13StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch14")) {
            strStatArray = ch14StatArray;
            intStatStartValueArray = ch14StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch15")) {
            strStatArray = ch15StatArray;
            intStatStartValueArray = ch15StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch16")) {
            strStatArray = ch16StatArray;
            intStatStartValueArray = ch16StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch17")) {
            strStatArray = ch17StatArray;
            intStatStartValueArray = ch17StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch18")) {
            strStatArray = ch18StatArray;
            intStatStartValueArray = ch18StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch19")) {
            strStatArray = ch19StatArray;
            intStatStartValueArray = ch19StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch20")) {
            strStatArray = ch20StatArray;
            intStatStartValueArray = ch20StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch21")) {
            strStatArray = ch21StatArray;
            intStatStartValueArray = ch21StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch22")) {
            strStatArray = ch22StatArray;
            intStatStartValueArray = ch22StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch23")) {
            strStatArray = ch23StatArray;
            intStatStartValueArray = ch23StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch24")) {
            strStatArray = ch24StatArray;
            intStatStartValueArray = ch24StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch25")) {
            strStatArray = ch25StatArray;
            intStatStartValueArray = ch25StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch26")) {
            strStatArray = ch26StatArray;
            intStatStartValueArray = ch26StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch27")) {
            strStatArray = ch27StatArray;
            intStatStartValueArray = ch27StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch28")) {
            strStatArray = ch28StatArray;
            intStatStartValueArray = ch28StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch29")) {
            strStatArray = ch29StatArray;
            intStatStartValueArray = ch29StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch30")) {
            strStatArray = ch30StatArray;
            intStatStartValueArray = ch30StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch31")) {
            strStatArray = ch31StatArray;
            intStatStartValueArray = ch31StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch32")) {
            strStatArray = ch32StatArray;
            intStatStartValueArray = ch32StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch33")) {
            strStatArray = ch33StatArray;
            intStatStartValueArray = ch33StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch34")) {
            strStatArray = ch34StatArray;
            intStatStartValueArray = ch34StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch35")) {
            strStatArray = ch35StatArray;
            intStatStartValueArray = ch35StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch36")) {
            strStatArray = ch36StatArray;
            intStatStartValueArray = ch36StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch37")) {
            strStatArray = ch37StatArray;
            intStatStartValueArray = ch37StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch38")) {
            strStatArray = ch38StatArray;
            intStatStartValueArray = ch38StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch39")) {
            strStatArray = ch39StatArray;
            intStatStartValueArray = ch39StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch40")) {
            strStatArray = ch40StatArray;
            intStatStartValueArray = ch40StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch41")) {
            strStatArray = ch41StatArray;
            intStatStartValueArray = ch41StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch42")) {
            strStatArray = ch42StatArray;
            intStatStartValueArray = ch42StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch43")) {
            strStatArray = ch43StatArray;
            intStatStartValueArray = ch43StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch44")) {
            strStatArray = ch44StatArray;
            intStatStartValueArray = ch44StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch45")) {
            strStatArray = ch45StatArray;
            intStatStartValueArray = ch45StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch46")) {
            strStatArray = ch46StatArray;
            intStatStartValueArray = ch46StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch47")) {
            strStatArray = ch47StatArray;
            intStatStartValueArray = ch47StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch48")) {
            strStatArray = ch48StatArray;
            intStatStartValueArray = ch48StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch49")) {
            strStatArray = ch49StatArray;
            intStatStartValueArray = ch49StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch50")) {
            strStatArray = ch50StatArray;
            intStatStartValueArray = ch50StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch51")) {
            strStatArray = ch51StatArray;
            intStatStartValueArray = ch51StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch52")) {
            strStatArray = ch52StatArray;
            intStatStartValueArray = ch52StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch53")) {
            strStatArray = ch53StatArray;
            intStatStartValueArray = ch53StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch54")) {
            strStatArray = ch54StatArray;
            intStatStartValueArray = ch54StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch55")) {
            strStatArray = ch55StatArray;
            intStatStartValueArray = ch55StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch56")) {
            strStatArray = ch56StatArray;
            intStatStartValueArray = ch56StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch57")) {
            strStatArray = ch57StatArray;
            intStatStartValueArray = ch57StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch58")) {
            strStatArray = ch58StatArray;
            intStatStartValueArray = ch58StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch59")) {
            strStatArray = ch59StatArray;
            intStatStartValueArray = ch59StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch60")) {
            strStatArray = ch60StatArray;
            intStatStartValueArray = ch60StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch61")) {
            strStatArray = ch61StatArray;
            intStatStartValueArray = ch61StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch62")) {
            strStatArray = ch62StatArray;
            intStatStartValueArray = ch62StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch63")) {
            strStatArray = ch63StatArray;
            intStatStartValueArray = ch63StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch64")) {
            strStatArray = ch64StatArray;
            intStatStartValueArray = ch64StatStartValueArray;
        } else if(strCurrentVolume.equalsIgnoreCase("ch65")) {
            strStatArray = ch65StatArray;
            intStatStartValueArray = ch65StatStartValueArray;
        }
        // count stays in step with the name array's index. If a value array is shorter than its
        // name array, a match past its end throws ArrayIndexOutOfBoundsException.
        int count = 0;
        for(String strStat : strStatArray) {
            if(strStat.equalsIgnoreCase(stat)) {
                // With duplicate names, the first one in the array wins.
                return intStatStartValueArray[count];
            }
            count = count + 1;
        }
        // A stat whose real start value is 0, such as "Cool", returns the same 0 as an unknown
        // stat, so callers cannot tell the two apart.
        return 0;
    }

	/**
	 * Sets the stats for the chapter named in strCurrentVolume. Only stats named in that chapter's
	 * array are assigned; every other stat keeps its current value.
	 */
	private void InitializeStartStats()
	{
		// The ch1 arrays are the default, so a volume name that matches no branch gets the ch1
		// starting stats.
		String[] strStatArray = ch1StatArray;
		int[] strStatValueArray = ch1StatStartValueArray;

		// strCurrentVolume must be set before this runs, since calling equalsIgnoreCase on null
		// throws NullPointerException. The match ignores case, so "CH1" works, but it is otherwise
		// exact: "ch01" falls through to the ch1 default.
		if(strCurrentVolume.equalsIgnoreCase("ch1"))
		{
			strStatArray = ch1StatArray;
			strStatValueArray = ch1StatStartValueArray;
		}
		else if(strCurrentVolume.equalsIgnoreCase("ch2"))
		{
			strStatArray = ch2StatArray;
			strStatValueArray = ch2StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch3"))
		{
			strStatArray = ch3StatArray;
			strStatValueArray = ch3StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch4"))
		{
			strStatArray = ch4StatArray;
			strStatValueArray = ch4StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch5"))
		{
			strStatArray = ch5StatArray;
			strStatValueArray = ch5StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch6"))
		{
			strStatArray = ch6StatArray;
			strStatValueArray = ch6StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch7"))
		{
			strStatArray = ch7StatArray;
			strStatValueArray = ch7StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch8"))
		{
			strStatArray = ch8StatArray;
			strStatValueArray = ch8StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch9"))
		{
			strStatArray = ch9StatArray;
			strStatValueArray = ch9StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch10"))
		{
			strStatArray = ch10StatArray;
			strStatValueArray = ch10StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch11"))
		{
			strStatArray = ch11StatArray;
			strStatValueArray = ch11StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch12"))
		{
			strStatArray = ch12StatArray;
			strStatValueArray = ch12StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch13"))
		{
			strStatArray = ch13StatArray;
			strStatValueArray = ch13StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch14"))
		{
			strStatArray = ch14StatArray;
			strStatValueArray = ch14StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch15"))
		{
			strStatArray = ch15StatArray;
			strStatValueArray = ch15StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch16"))
		{
			strStatArray = ch16StatArray;
			strStatValueArray = ch16StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch17"))
		{
			strStatArray = ch17StatArray;
			strStatValueArray = ch17StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch18"))
		{
			strStatArray = ch18StatArray;
			strStatValueArray = ch18StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch19"))
		{
			strStatArray = ch19StatArray;
			strStatValueArray = ch19StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch20"))
		{
			strStatArray = ch20StatArray;
			strStatValueArray = ch20StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch21"))
		{
			strStatArray = ch21StatArray;
			strStatValueArray = ch21StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch22"))
		{
			strStatArray = ch22StatArray;
			strStatValueArray = ch22StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch23"))
		{
			strStatArray = ch23StatArray;
			strStatValueArray = ch23StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch24"))
		{
			strStatArray = ch24StatArray;
			strStatValueArray = ch24StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch25"))
		{
			strStatArray = ch25StatArray;
			strStatValueArray = ch25StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch26"))
		{
			strStatArray = ch26StatArray;
			strStatValueArray = ch26StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch27"))
		{
			strStatArray = ch27StatArray;
			strStatValueArray = ch27StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch28"))
		{
			strStatArray = ch28StatArray;
			strStatValueArray = ch28StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch29"))
		{
			strStatArray = ch29StatArray;
			strStatValueArray = ch29StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch30"))
		{
			strStatArray = ch30StatArray;
			strStatValueArray = ch30StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch31"))
		{
			strStatArray = ch31StatArray;
			strStatValueArray = ch31StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch32"))
		{
			strStatArray = ch32StatArray;
			strStatValueArray = ch32StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch33"))
		{
			strStatArray = ch33StatArray;
			strStatValueArray = ch33StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch34"))
		{
			strStatArray = ch34StatArray;
			strStatValueArray = ch34StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch35"))
		{
			strStatArray = ch35StatArray;
			strStatValueArray = ch35StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch36"))
		{
			strStatArray = ch36StatArray;
			strStatValueArray = ch36StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch37"))
		{
			strStatArray = ch37StatArray;
			strStatValueArray = ch37StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch38"))
		{
			strStatArray = ch38StatArray;
			strStatValueArray = ch38StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch39"))
		{
			strStatArray = ch39StatArray;
			strStatValueArray = ch39StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch40"))
		{
			strStatArray = ch40StatArray;
			strStatValueArray = ch40StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch41"))
		{
			strStatArray = ch41StatArray;
			strStatValueArray = ch41StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch42"))
		{
			strStatArray = ch42StatArray;
			strStatValueArray = ch42StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch43"))
		{
			strStatArray = ch43StatArray;
			strStatValueArray = ch43StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch44"))
		{
			strStatArray = ch44StatArray;
			strStatValueArray = ch44StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch45"))
		{
			strStatArray = ch45StatArray;
			strStatValueArray = ch45StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch46"))
		{
			strStatArray = ch46StatArray;
			strStatValueArray = ch46StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch47"))
		{
			strStatArray = ch47StatArray;
			strStatValueArray = ch47StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch48"))
		{
			strStatArray = ch48StatArray;
			strStatValueArray = ch48StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch49"))
		{
			strStatArray = ch49StatArray;
			strStatValueArray = ch49StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch50"))
		{
			strStatArray = ch50StatArray;
			strStatValueArray = ch50StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch51"))
		{
			strStatArray = ch51StatArray;
			strStatValueArray = ch51StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch52"))
		{
			strStatArray = ch52StatArray;
			strStatValueArray = ch52StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch53"))
		{
			strStatArray = ch53StatArray;
			strStatValueArray = ch53StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch54"))
		{
			strStatArray = ch54StatArray;
			strStatValueArray = ch54StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch55"))
		{
			strStatArray = ch55StatArray;
			strStatValueArray = ch55StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch56"))
		{
			strStatArray = ch56StatArray;
			strStatValueArray = ch56StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch57"))
		{
			strStatArray = ch57StatArray;
			strStatValueArray = ch57StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch58"))
		{
			strStatArray = ch58StatArray;
			strStatValueArray = ch58StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch59"))
		{
			strStatArray = ch59StatArray;
			strStatValueArray = ch59StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch60"))
		{
			strStatArray = ch60StatArray;
			strStatValueArray = ch60StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch61"))
		{
			strStatArray = ch61StatArray;
			strStatValueArray = ch61StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch62"))
		{
			strStatArray = ch62StatArray;
			strStatValueArray = ch62StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch63"))
		{
			strStatArray = ch63StatArray;
			strStatValueArray = ch63StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch64"))
		{
			strStatArray = ch64StatArray;
			strStatValueArray = ch64StatStartValueArray;
		}
		else if (strCurrentVolume.equalsIgnoreCase("ch65"))
		{
			strStatArray = ch65StatArray;
			strStatValueArray = ch65StatStartValueArray;
		}

		// j advances with i, so each value is read by position. A value array shorter than its
		// name array throws ArrayIndexOutOfBoundsException.
		int j = 0;
		String strTemp = "";
		for ( int i = 0, len = strStatArray.length; i < len; i++ )
		{
			strTemp = strStatArray[i];

			//Noble Man Stats
			if (strTemp.equalsIgnoreCase("life"))
			{
				dLife = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("cool"))
			{
				dCool = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("favor"))
			{
				dFavor = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("troops"))
			{
				dTroops = strStatValueArray[j];
			}
			else if (strTemp.equalsIgnoreCase("leadership"))
			{
				dLeadership = strStatValueArray[j];
			}
			
			// This increments even when the stat name matched no branch, so an unknown name still
			// uses up its value slot and later pairs stay aligned.
			j++;
		}
	}

	// Decoded Image by resource
	private ImageView ReturnScaledImage(String strImagePath)
	{
		// Resource names are looked up in lowercase, with everything from the last dot removed, so
		// "Castle_Gate.PNG" becomes "castle_gate". A path with no dot makes lastIndexOf return -1,
		// and substring(0, -1) throws StringIndexOutOfBoundsException.
		String imageFileName = strImagePath.toLowerCase();
		imageFileName = imageFileName.substring(0, imageFileName.lastIndexOf("."));

		int intResourceid = getResources().getIdentifier(imageFileName, "drawable", getPackageName());
		// getIdentifier returns 0 when no drawable has that name, so a missing image is replaced
		// by skulls_and_smoke.
		if (intResourceid == 0) intResourceid = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), intResourceid);

		return CreateScaledImage(bitmap);
	}

	// Handles resizing and return of ImageView
	private ImageView CreateScaledImage(Bitmap bitmap)
	{
		int intScreenWidth;
		ImageView imageView = new ImageView(this);

		//set the image to the imageview
		imageView.setImageBitmap(bitmap);
		imageView.setPadding(0, 0, 0, 0);

		//Get screen width and height
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// This is the pixel width of the default display, and it is the only dimension used below.
		size.x = display.getWidth();
		size.y = display.getHeight();

		intScreenWidth = size.x;

		// MATCH_PARENT is only a starting value here; the next two steps replace width and height
		// with exact pixel sizes.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		//Set the width to layout params
		imageView.getLayoutParams().width = intScreenWidth;

		//sets the new height based on screen width and image width
		imageView.getLayoutParams().height = (int)(((float)bitmap.getHeight())*intScreenWidth/((float)bitmap.getWidth()));

		// FIT_XY stretches the bitmap to the view's exact bounds. Because those bounds already
		// match the bitmap's aspect ratio, the image is not distorted.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Return ImageView
		return imageView;
	}

	/**
	 * Adds one TextView with the given text to the layout.
	 */
	private void WriteText(String strTextToWrite, ViewGroup layout, float textSize)
	{
		// An empty string adds no view, and currentText is left unchanged.
		if ("".equals(strTextToWrite)) return;
		TextView tvBaseView = new TextView(this);
		tvBaseView.setTextSize(textSize);
		tvBaseView.setTextColor(textColor);
		// The text is parsed as HTML, so tags such as <b> render as formatting and a literal '<'
		// has to be escaped.
		tvBaseView.setText(Html.fromHtml(strTextToWrite));
		layout.addView(tvBaseView);

		// currentText is cleared only after a non-empty write.
		currentText = "";
	}

	public void SimpleToastMsg(String strMsg)
	{
		Context context = getApplicationContext();
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, strMsg, duration);
		// Shows the toast at the top of the screen rather than at the default position.
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	//alert
	public void PromptToUnlockVolume(String volume)
	{
		// The volume is stored on the activity before the dialog opens, because the button
		// callbacks do not receive it.
		strVolumeToUnlock = volume;

		int intResourceid = getResources().getIdentifier("premium_upgrade_60x60", "drawable", getPackageName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With setCancelable(false), the back key and taps outside the dialog do not close it;
		// only the two buttons do.
		builder.setMessage("You have to upgrade to Premium to play the rest of Noble Man.")
				.setTitle("Need Premium to Unlock")
				.setIcon(intResourceid)
				.setCancelable(false)
				.setPositiveButton("Upgrade!", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// The dialog is dismissed before the promo screen opens, so it does not
						// remain behind that screen.
						dialog.cancel();
						OpenPromoScreen();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

		// alert always holds the most recently created dialog, so showing another prompt replaces
		// this reference.
		alert = builder.create();
		alert.show();
	}

	/**
	 * Works like PromptToUnlockVolume, but the positive button leads to the main library instead
	 * of the promo screen.
	 */
	public void PromptToResorePurchases()
	{
		int intResourceid = getResources().getIdentifier("coins_small", "drawable", getPackageName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Please go to the main library and restore purchases from that menu. Go to the main library now?")
				.setTitle("Go to the main library to restore purchases")
				.setIcon(intResourceid)
				.setCancelable(false)
				.setPositiveButton("Main Library", new DialogInterface.OnClickListener()
				{
					// Cancelling first closes the dialog before control leaves for the main
					// library.
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
						OpenMainLibrary();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

		alert = builder.create();
		alert.show();
	}

	// ************************ Rating and Exiting ************************
	public void PromptForRating()
	{
		String strTitle = "Rate us? :)";
		String strMessage = "Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)";	

		int image_id = getResources().getIdentifier("checkpoint", "drawable", getPackageName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(strMessage)
		.setTitle(strTitle)
		.setIcon(image_id)

		.setCancelable(false)
		.setPositiveButton("Rate 5 stars!", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
	  			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id="+getPackageName())));
				
	  		  // Only "Rate" and "Never" record that the prompt was shown. "Later" records nothing,
	  		  // so the prompt can come back.
	  		  SetRatingShown();
	  		  
				
				// show popup thanking them
				
				String strPopupTitle = "Thank you!";
				String strPopupMessage = "Ratings are so important! Thanks for helping to make reading addictive. :)";
				
				SimpleAlertNotification(strPopupTitle, strPopupMessage, "tiny_icon");
		
				
  		 
			}
		
	}).setNeutralButton("Later", new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	})

		.setNegativeButton("Never", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

		  		  SetRatingShown();
		  		  
				dialog.cancel();
			}
		});

		// This is the only place the field alert is set. SimpleAlertNotification uses its own
		// local dialog.
		alert = builder.create();
		alert.show();
	}	

	/**
	 * mainMenu must already be set from the options menu, or findItem fails with a
	 * NullPointerException.
	 */
	public void ActionBarLibraryButton()
	{
        MenuItem bookMarkItem = mainMenu.findItem(R.id.action_library);

	    bookMarkItem.setIcon(getResources().getDrawable(R.drawable.library));
	    bookMarkItem.setTitle(strBookTitle);

	}
	
	/**
	 * This uses the same menu item as ActionBarLibraryButton and swaps its icon and title. It also
	 * needs mainMenu to be set.
	 */
	public void ActionBarResumeButton()
	{
        MenuItem bookMarkItem = mainMenu.findItem(R.id.action_library);

	    bookMarkItem.setIcon(getResources().getDrawable(R.drawable.resume));
	    bookMarkItem.setTitle("Resume");

	}

	/**
	 * Amount must be a plain decimal integer or parseInt throws NumberFormatException before any
	 * stat changes. Each Up/Down pair is tested separately, matching is case-insensitive, and an
	 * unknown type changes nothing and shows nothing. The amount is shown as given, so passing -3
	 * to "goldUp" lowers gold but reads "Gold increases -3."
	 */
	private void UpdateStat(String TypeOfUpdate, String Amount) {
		
		
		// Convert amount (i.e. String) to an integer, to save conversions later on
		int ChangeAmount = Integer.parseInt(Amount);
		
		String strTemp = "";
		
		// Mana
			if (TypeOfUpdate.equalsIgnoreCase("manaUp")) {
				strTemp = "Mana increases ";
				
				dManna = dManna + ChangeAmount;

				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");


			}
			else if (TypeOfUpdate.equalsIgnoreCase("manaDown")) {
				strTemp = "Mana decreases ";
				
				dManna = dManna - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Life
			if (TypeOfUpdate.equalsIgnoreCase("lifeUp")) {
				strTemp = "Life increases ";
				
				dLife = dLife + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("lifeDown")) {
				strTemp = "Life decreases ";
				
				dLife = dLife - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Sanity
			if (TypeOfUpdate.equalsIgnoreCase("sanityUp")) {
				strTemp = "Sanity increases ";
				
				dSanity = dSanity + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");


			}
			else if (TypeOfUpdate.equalsIgnoreCase("sanityDown")) {
				strTemp = "Sanity decreases ";
				
				dSanity = dSanity - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Gold
			if (TypeOfUpdate.equalsIgnoreCase("goldUp")) {
				strTemp = "Gold increases ";
				
				dGold = dGold + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("goldDown")) {
				strTemp = "Gold decreases ";
				
				dGold = dGold - ChangeAmount;

				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
			
		// Favor
			if (TypeOfUpdate.equalsIgnoreCase("favorUp")) {
				strTemp = "Favor increases ";
				
				dFavor = dFavor + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");


			}
			else if (TypeOfUpdate.equalsIgnoreCase("favorDown")) {
				strTemp = "Favor decreases ";
				
				dFavor = dFavor - ChangeAmount;
				
					DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
		
		// Troop Strength
			if (TypeOfUpdate.equalsIgnoreCase("troopsUp")) {
				strTemp = "Troop Strength increases ";
				
				dTroops = dTroops + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("troopsDown")) {
				strTemp = "Troop Strength decreases ";
				
				dTroops = dTroops - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
			
		// Leadership
			if (TypeOfUpdate.equalsIgnoreCase("leadershipUp")) {
				strTemp = "Leadership increases ";
				
				dLeadership = dLeadership + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");


			}
			else if (TypeOfUpdate.equalsIgnoreCase("leadershipDown")) {
				strTemp = "Leadership decreases ";
				
				dLeadership = dLeadership - ChangeAmount;
				
					DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Morale
			if (TypeOfUpdate.equalsIgnoreCase("moraleUp")) {
				strTemp = "Morale increases ";
				
				dMorale = dMorale + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("moraleDown")) {
				strTemp = "Morale decreases ";

				dMorale = dMorale - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Infection
			if (TypeOfUpdate.equalsIgnoreCase("infectUp")) {
				strTemp = "Infection increases ";

				dInfection = dInfection + ChangeAmount;
				
				// Infection counts against the player, so a rise is reported as negative and a
				// fall as positive.
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("infectDown")) {
				strTemp = "Infection decreases ";
				
				dInfection = dInfection - ChangeAmount;

				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			
		// Popularity
			if (TypeOfUpdate.equalsIgnoreCase("popularUp")) {
				strTemp = "Popularity increases ";
				
				dPopularity = dPopularity + ChangeAmount;

				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("popularDown")) {
				strTemp = "Popularity decreases ";
				
				dPopularity = dPopularity - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Cool
			if (TypeOfUpdate.equalsIgnoreCase("coolUp")) {
				strTemp = "Cool increases ";
				
				dCool = dCool + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("coolDown")) {
				strTemp = "Cool decreases ";
				
				dCool = dCool - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Ratings
			if (TypeOfUpdate.equalsIgnoreCase("ratingsUp")) {
				strTemp = "Ratings increases ";
				
				dRatings = dRatings + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("ratingsDown")) {
				strTemp = "Ratings decreases ";
				
				dRatings = dRatings - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Humanity
			if (TypeOfUpdate.equalsIgnoreCase("humanityUp")) {
				strTemp = "Humanity increases ";
				
				dHumanity = dHumanity + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("humanityDown")) {
				strTemp = "Humanity decreases ";
				
				dHumanity = dHumanity - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
			
		// Rage
			if (TypeOfUpdate.equalsIgnoreCase("rageUp")) {
				strTemp = "Rage increases ";
				
				dRage = dRage + ChangeAmount;
				
				// Rage is inverted in the same way as Infection: a rise is reported as negative.
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");
				
			}
			else if (TypeOfUpdate.equalsIgnoreCase("rageDown")) {
				strTemp = "Rage decreases ";
				
				dRage = dRage - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}	
			
		// Money
			if (TypeOfUpdate.equalsIgnoreCase("moneyUp")) {
				strTemp = "Money increases ";
				
				dMoney = dMoney + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("moneyDown")) {
				strTemp = "Money decreases ";
				
				dMoney = dMoney - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Bullets
			if (TypeOfUpdate.equalsIgnoreCase("bulletsUp")) {
				strTemp = "Bullets increases ";
				
				dBullets = dBullets + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("bulletsDown")) {
				strTemp = "Bullets decreases ";
				
				dBullets = dBullets - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Fuel
			if (TypeOfUpdate.equalsIgnoreCase("fuelUp")) {
				strTemp = "Fuel increases ";
				
				dFuel = dFuel + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("fuelDown")) {
				strTemp = "Fuel decreases ";
				
				dFuel = dFuel - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
			
		// Power
			if (TypeOfUpdate.equalsIgnoreCase("powerUp")) {
				strTemp = "Power increases ";
				
				dPower = dPower + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("powerDown")) {
				strTemp = "Power decreases ";
				
				dPower = dPower - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Heroism
			if (TypeOfUpdate.equalsIgnoreCase("heroismUp")) {
				strTemp = "Heroism increases ";
				
				dHeroism = dHeroism + ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");

			}
			else if (TypeOfUpdate.equalsIgnoreCase("heroismDown")) {
				strTemp = "Heroism decreases ";
				
				dHeroism = dHeroism - ChangeAmount;
				
				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");

			}
			
		// Moxie
			if (TypeOfUpdate.equalsIgnoreCase("moxieUp")) {
				
				strTemp = "Moxie increases ";
				
				dMoxie = dMoxie + ChangeAmount;

				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "positive");
			}
			else if (TypeOfUpdate.equalsIgnoreCase("moxieDown")) {
				
				strTemp = "Moxie decreases ";
				
				dMoxie = dMoxie - ChangeAmount;

				DisplayStatusUpdate(strTemp + String.valueOf(ChangeAmount) + ".", "negative");
			}
	}
	
	/**
	 * Both bounds are inclusive: randInt(1, 6) calls nextInt(6), which gives 0 to 5, then adds 1
	 * for 1 to 6. If max is below min the bound is zero or negative and nextInt throws
	 * IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {

	    Random rand = new Random();

	    // nextInt is normally exclusive of the top value,
	    // so add 1 to make it inclusive
	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}

	// takes a roll and 5 threshold/reward pairs; returns the reward of the highest threshold the roll exceeds, or 1 if none
	public int randModified(int roll, int threshold_1, int reward_1, int threshold_2, int reward_2, int threshold_3, int reward_3, int threshold_4, int reward_4, int threshold_5, int reward_5)
	{
		int randomNum = 0;
		
		if (roll > threshold_5)
		{
			strRandomRewardDesc = "Epic reward! Highest possible!";
			randomNum = reward_5;
		}
		else if (roll > threshold_4)
		{
			strRandomRewardDesc = "Second largest reward possible! Lucky you!";
			randomNum = reward_4; 
		}
		else if (roll > threshold_3)
		{
			strRandomRewardDesc = "Nice reward. Lucky!";
			randomNum = reward_3; 
		}
		else if (roll > threshold_2)
		{
			strRandomRewardDesc = "Better than average payout. Nice!";
			randomNum = reward_2;

		}
		else if (roll > threshold_1)
		{
			strRandomRewardDesc = "Standard reward. Keep trying!";
			randomNum = reward_1;
		}
	
		else
		{
			// No tier matched, so the result is 1 and strRandomRewardDesc keeps whatever the
			// previous call set.
			randomNum = 1;
		}
		
		return randomNum;
	}
	
	public void RemoveAds()
	{
		// showAdMobAds already starts false, so this only matters if something sets it to true.
		showAdMobAds = false;
	}
	
	public void AdjustLibraryImages()
	{
	}

	public void EditScoreVolumeComplete(int intVolume)
	{
	}
	
	public void NotifyForNewBook(String strTitle, String strArt)
	{
		
		// determine which book it is, to get picture
		int icon_id = getResources().getIdentifier(strArt, "drawable", getPackageName());
		
		// fall back to the general icon when the art is missing
		if (icon_id == 0)
		{
			icon_id = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
		}
		
		
		String strTitleHeader = "Noble Man";
		
		
	    Resources res = this.getResources();

	    PendingIntent resultPendingIntent = null;
	    
	
	    Bitmap bm = BitmapFactory.decodeResource(res, icon_id);

	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "reward_channel")
	            // Set Icon
	            .setSmallIcon(R.drawable.tiny_icon)
	            .setLargeIcon(bm)
	            // Set Title
	            .setContentTitle(strTitleHeader)
	            // Set Text
	            .setContentText(strTitle);
				
		// build a back stack for proper user experience
		Intent resultIntent = new Intent(this, MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		// Adds the Intent to the top of the stack
		stackBuilder.addNextIntent(resultIntent); 

		// Recent Android versions reject a PendingIntent created without a mutability flag, so
		// FLAG_IMMUTABLE is required here.
		resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
		
		mBuilder.setContentIntent(resultPendingIntent);

	
		
		
	    // Get Notification Manager
	    NotificationManager mNotifyManager = (NotificationManager) this
	            .getSystemService(Activity.NOTIFICATION_SERVICE);
	    
	    createNotificationChannel();
	    // Build Notification with Notification Manager
	    mNotifyManager.notify(4, mBuilder.build());
		
		
	}
	
	public void NotifyInGame(String strTitle, String strDesc, String strArt)
	{
		
		int icon_id = getResources().getIdentifier(strArt, "drawable", getPackageName());
		
		// fall back to the general icon when the art is missing
		if (icon_id == 0)
		{
			icon_id = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
		}
		
		
		String strTitleHeader = "Noble Man";
		
		
	    Resources res = this.getResources();

	    PendingIntent resultPendingIntent = null;
	    
	    // Set Notification Title
		String strtext = "Achievement: " + strTitle; 
	
	    Bitmap bm = BitmapFactory.decodeResource(res, icon_id);

	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "reward_channel")
	            // Set Icon
	            .setSmallIcon(R.drawable.tiny_icon)
	            .setLargeIcon(bm)
	            // Set Title
	            .setContentTitle(strTitleHeader)
	            // Set Text
	            .setContentText(strtext);
				
		// build a back stack for proper user experience
		Intent resultIntent = new Intent(this, MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		// Adds the Intent to the top of the stack
		stackBuilder.addNextIntent(resultIntent); 
		// Gets a PendingIntent containing the entire back stack
		resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
		

		
		mBuilder.setContentIntent(resultPendingIntent);
		
		

	
		
		
	    // Get Notification Manager
	    NotificationManager mNotifyManager = (NotificationManager) this
	            .getSystemService(Activity.NOTIFICATION_SERVICE);
	    
	    createNotificationChannel();
	    // Build Notification with Notification Manager
	    mNotifyManager.notify(5, mBuilder.build());
	}

	// From API 26 a notification shows only on a channel that exists.
	private void createNotificationChannel()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationChannel channel = new NotificationChannel("reward_channel", "Achievements!", NotificationManager.IMPORTANCE_LOW);
			getSystemService(NotificationManager.class).createNotificationChannel(channel);
		}
	}
	
	
	public boolean CheckConnectionSimple()
	{
		boolean bConnection = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		 
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
 
		// This is also true while a connection is still being set up, so true does not mean
		// traffic can flow yet. With no active network, getActiveNetworkInfo returns null and the
		// result is false.
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			bConnection = true;
		} else {
			bConnection = false;
		}

		return bConnection;
	}
	
	void EditLuckWithCongrats(int intPointDifference)
	{

		// This reads the stored value, adds to it and writes it back, with a default of 0.
		// txtTotalProfileLuck must be in the current layout or findViewById returns null.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int intLuck = settings.getInt("luck", 0);
		intLuck = intLuck + intPointDifference; 
		
		final TextView text = (TextView)findViewById(R.id.txtTotalProfileLuck);
		text.setText(" " + intLuck);
	
		settings.edit().putInt("luck", intLuck).apply();

		String strTitle = "Thank you!";
		String strMessage = intPointDifference + " Luck added to your account.";
		
		strMessage = strMessage + " Press OK if you're AWESOME.";
		
		
		SimpleAlertNotification(strTitle, strMessage, "simple_icon");
		
		StartSoundEffect("unicorn_sound");
		
		
	}
	
	void EditCoinsWithCongrats(int intPointDifference)
	{

		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		// This variable holds the coin total, not luck. The key is "coins".
		int intLuck = settings.getInt("coins", 0);
		intLuck = intLuck + intPointDifference; 
		

		String strLuck = "Coins";
		// Only exactly 1 uses the singular, so 0 and negative amounts read "Coins".
		if (intPointDifference == 1)
		{
			strLuck = "Coin";
		}
		
		// txtTotalProfileCoins must be in the current layout for the displayed total to update.
		final TextView text = (TextView)findViewById(R.id.txtTotalProfileCoins);
		text.setText(" " + intLuck);
	
		settings.edit().putInt("coins", intLuck).apply();

		String strTitle = "Thank you!";
		String strMessage = intPointDifference + " " + strLuck + " added to your account.";
		
		strMessage = strMessage + " Press OK if you're AWESOME.";
		
		
		SimpleAlertNotification(strTitle, strMessage, "simple_icon");
		
		StartSoundEffect("coins");
		
		
	}
	
	public void ConvertCoinsToLuck()
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int intCoins = settings.getInt("coins", 0);
		
		// Zero or negative coin totals are treated as nothing to convert, and both stored values
		// are left alone.
		if (intCoins > 0)
		{
			
			
			int intLuck = settings.getInt("luck", 0);
			int intLuckTotal = intLuck + intCoins; 
		
			// Luck is credited before coins are cleared. Each apply updates the in-memory
			// preferences at once, and the disk write happens later.
			settings.edit().putInt("luck", intLuckTotal).apply();
			
			settings.edit().putInt("coins", 0).apply();
	
			String strTitle = "Converted your Coins to Luck!";
			String strMessage = "Now that you have upgraded, you have no use for coins. We added your " + intCoins + " Coins to your existing " + intLuck + " Luck for a new total of " + intLuckTotal + " Luck!";
			
			SimpleAlertNotification(strTitle, strMessage, "tiny_icon");
			
			StartSoundEffect("unicorn_sound");

		}
		else
		{
			String strTitle = "No coins to convert!";
			String strMessage = "We wanted to convert your coins to luck, but you didn't have any coins to convert. ):";
			
			SimpleAlertNotification(strTitle, strMessage, "tiny_icon");
		}
	}
	

	
	void EditLuck(int intPointDifference, boolean bAdd)
	{

		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int intLuck = settings.getInt("luck", 0);
		
		if (bAdd == true)
		{
			intLuck = intLuck + intPointDifference; 
		}
		else
		{
			// There is no lower bound, so subtracting more than the stored luck leaves it
			// negative.
			intLuck = intLuck - intPointDifference; 
		}
	
		settings.edit().putInt("luck", intLuck).apply();
	
	}
	
	private void StartSoundEffect(String strEffect)
	{
		// the plain button click plays no sound
		if (strEffect.equalsIgnoreCase("button") == false)
		{
		try
		{
		SharedPreferences settings2 = getSharedPreferences("MyPrefsFile", 0);
		boolean bTrackVolume = settings2.getBoolean("bVolumeOn", true);

		if (bTrackVolume == true)
		{
			int effectID = R.raw.click_sound;
			
			if (strEffect.equalsIgnoreCase("button") == false)
			{
				if (strEffect.equalsIgnoreCase("whoosh") == true)
				{
					effectID = R.raw.whoosh;
				}
				else if (strEffect.equalsIgnoreCase("achievement_small") == true)
				{
					effectID = R.raw.achievement_small;
				}
				else if (strEffect.equalsIgnoreCase("achievement_large") == true)
				{
					effectID = R.raw.achievement_large;
				}
				else if (strEffect.equalsIgnoreCase("coins") == true)
				{
					effectID = R.raw.coins;
				}
			}
			
			SoundEffects.play(this, effectID);
		}
		}
		catch (Exception ex)
		{
			
		}
		}

	}
	
	
	
	// ************************ Message Popups ************************
		public void OpenMsg(String strTitle, String strDesc, String strID)
		{
			Intent n = new Intent(this, MsgScreen.class);

			n.putExtra("strTitle", strTitle);
			n.putExtra("strDesc", strDesc);
			n.putExtra("strArt", strID);
			n.putExtra("strID", "none");

			startActivity(n);
		}
		
		/**
		 * Only the id is sent. Title, text and art are left to MsgScreen.
		 */
		public void OpenMsg(String strID)
		{
			Intent n = new Intent(this, MsgScreen.class);

			n.putExtra("strID", strID);
			
			startActivity(n);
		}
	
	
	
	public void SimpleAlertNotification(String strTitle, String strMessage, String strImageLoc)
	{
		// A missing drawable gives id 0, and setIcon(0) shows no icon.
		int icon_id = getResources().getIdentifier(strImageLoc, "drawable", getPackageName());
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(strMessage)
			.setTitle(strTitle)
			.setIcon(icon_id)
	
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				// The button dismisses the dialog by itself, so nothing else is needed here.
				public void onClick(DialogInterface dialog, int id) {
		  			
				}
			});
	
			// This local dialog shadows the field alert, so the field keeps pointing at the rating
			// dialog.
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	// ************************ Achievements Methods ************************
	
	public int ReturnPercentLevel(int intPercent)
	{
		int intPercentLevel = 0;
		
		// Each level needs the percent to be strictly above its tens boundary, except level 10,
		// which needs 100 or more. So 95 gives 9, exactly 90 gives 8, exactly 10 gives 0, and
		// negative values give 0.
		if (intPercent >= 100) {
			intPercentLevel = 10;
		}
		else if (intPercent > 90) {
			intPercentLevel = 9;
		}
		else if (intPercent > 80) {
			intPercentLevel = 8;
		}
		else if (intPercent > 70) {
			intPercentLevel = 7;
		}
		else if (intPercent > 60) {
			intPercentLevel = 6;
		}
		else if (intPercent > 50) {
			intPercentLevel = 5;
		}
		else if (intPercent > 40) {
			intPercentLevel = 4;
		}
		else if (intPercent > 30) {
			intPercentLevel = 3;			
		}
		else if (intPercent > 20) {
			intPercentLevel = 2;			
		}
		else if (intPercent > 10) {
			intPercentLevel = 1;			
		}
		else {
			intPercentLevel = 0;
		}
		
		return intPercentLevel;
	}
	
	// Reward Screen
	       public void ShowReward()
	        {
	        	// Art names get an "a_" prefix, and a missing drawable sends resID 0. The rew_
	        	// fields and bShowTotals must be filled in before this call.
	        	int iArtID = getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName());

	  			Intent i = new Intent(this, RewardScreen.class);
	  			i.putExtra("rew_title",rew_title);
	  			i.putExtra("rew_desc",rew_desc);
	  			i.putExtra("rew_points",rew_points);
	  			i.putExtra("rew_coins", rew_coins);
	  			i.putExtra("rew_luck", rew_luck);
	  			i.putExtra("resID",iArtID);
	  			i.putExtra("iRewardModifier", iRewardModifier);
	  			i.putExtra("bShowTotals",bShowTotals);
	  			startActivity(i);

	        }

	private void CheckForBoosterNotification()
	{
	}
}
