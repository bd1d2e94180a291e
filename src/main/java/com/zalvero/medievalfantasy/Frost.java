/*
 * Runs a branching gamebook. Section elements are read from an XML asset named after the current
 * volume and drawn as text, images and buttons, and each tapped choice renders the next section.
 * Stats and the reading position live in fields and are copied to SharedPreferences under keys
 * built from a save-slot prefix, the volume name and a book suffix. saveGame and
 * LoadAllStatsIntoMemory must therefore use matching prefixes for the main slot, the checkpoint
 * slot and the one-step-back slot. Other screens reply through the onResumeResponse preference,
 * which onResume acts on once and then resets. A separate rewards XML drives achievements that add
 * points, coins and luck, and an end-of-chapter score board ranks the weighted stat totals.
 */
package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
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

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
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

public class Frost extends AppCompatActivity {

	/**
	 * Set in onCreate after the layout is inflated and cleared in onDestroy. getInstance therefore
	 * returns null before creation and after destruction, and callers must check for that.
	 */
	private static Frost sInstance;

	public static Frost getInstance() {
		return sInstance;
	}

	/**
	 * Layout click handler that toggles the action bar. Hiding it also re-applies the sticky
	 * immersive flags, so the system bars leave together with the bar. Showing it leaves the
	 * system flags alone. Either way the whoosh sound plays first.
	 */
	public void screenTapped(View view) {
		ActionBar aB = getSupportActionBar();
		StartSoundEffect("whoosh");
		if (aB.isShowing()) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			aB.hide();
		} else {
			aB.show();
		}
	}

	/**
	 * The volume id comes from the tapped view's tag, so each library button must carry its volume
	 * name as a String tag.
	 */
	public void PlayVolume(View view) {
		StartSoundEffect("button");
		String strVolume = (String) view.getTag();
		PlayVolumeFromLibrary(strVolume);
	}

	/**
	 * Writes the chosen volume to the field and to strCurrentVolumeFrost before StartGame runs.
	 * StartGame's LoadAllStatsIntoMemory("") reads that same key back, and apply() updates the
	 * in-memory preferences at once, so the order matters: reversed, the old volume would load.
	 */
	public void PlayVolumeFromLibrary(String strVolume) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		strCurrentVolume = strVolume;
		settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();
		StartGame();
	}

	Menu mainMenu;

	/**
	 * Inflates the menu, restyles the action bar and keeps the Menu in mainMenu.
	 * ActionBarLibraryButton and ActionBarResumeButton read mainMenu, so they depend on this
	 * having run.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		ActionBar aB = getSupportActionBar();
		if (aB != null) {
			// Panel background for the action bar
			aB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.menu_texture));
			
			// Ensure title text is white for visibility
			String title = aB.getTitle() != null ? aB.getTitle().toString() : "Frost";
			// The white span runs from 0 to the title's length, so the whole title is recoloured;
			// when no title is set, the text Frost is used instead.
			SpannableString s = new SpannableString(title);
			s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			aB.setTitle(s);
		}

		mainMenu = menu;
		return true;
	}

	public void openLibraryBtn(View view) {
		StartSoundEffect("button");
		OpenLibrary();
	}

	public void OpenProfile() {
		startActivity(new Intent(this, ProfileScreenFrost.class));
	}

	public void OpenReference() {
		startActivity(new Intent(this, InfoScreen.class));
	}

	public void OpenSettings() {
		startActivity(new Intent(this, SettingsScreen.class));
	}

	/**
	 * Opens cloud backup only when CheckConnection finds a network. Otherwise CheckConnection has
	 * already shown its offline dialog, and nothing opens.
	 */
	public void OpenCloudBackup() {
		if (CheckConnection()) {
			startActivity(new Intent(this, CloudBackupScreen.class));
		}
	}

	/**
	 * True when an active network is connected or connecting. When there is none it also shows a
	 * dialog. CheckConnectionSimple runs the same test without the dialog.
	 */
	public boolean CheckConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null || !ni.isConnectedOrConnecting()) {
			SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Passes bRewardAllowed along under the extra name bRewardAllowed; OpenStoreScreen below does
	 * the same for its screen.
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

	public void OpenVideoReward(View view) {
		OpenVideoReward();
	}

	public void OpenVideoReward() {
		OpenStore("");
	}

	public void OpenStore(String PageName) {
		startActivity(new Intent(this, RewardedAdScreen.class));
	}

	public void OpenBoosterScreen() {
		startActivity(new Intent(this, BoosterScreen.class));
	}

	/**
	 * Switches to the library view. The action bar is shown before closeAllUI, so the score board
	 * margin computed there uses the bar-visible value of 80dp. strNavOpen becomes library, which
	 * the library menu item reads to decide that its next tap returns to reading. High scores are
	 * refreshed before the panel becomes visible, and the scroll view is reset to the top.
	 */
	public void OpenLibrary() {
		ActionBar aB = getSupportActionBar();
		aB.show();
		LinearLayout layLibrary = findViewById(R.id.layLibrary);
		closeAllUI();
		aB.setTitle(strBookTitle);
		strNavOpen = "library";
		AdjustLibraryImages();
		SetHighScores();
		layLibrary.setVisibility(View.VISIBLE);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		if (settings.getBoolean("book_2", false)) {
			LinearLayout book2Container = findViewById(R.id.book2ChapterContainer);
		}
		((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0, 0);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
	}

	/**
	 * Dispatches action-bar menu items. The library item toggles: while strNavOpen is library it
	 * restores the library icon and returns to reading; otherwise it shows the resume icon and
	 * opens the library. The library and start-over items do nothing while firstOpening is still
	 * true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LinearLayout layLibrary = findViewById(R.id.layLibrary);
		switch (item.getItemId()) {
			case R.id.action_about:
				openHyperlink("http://www.brightleaf.example/about/");
				return true;
			case R.id.action_booster:
				SimpleAlertNotification("No Boosting", "There is no Boosting in Frost.", "tiny_icon");
				return true;
			case R.id.action_contact_us:
				ContactUs();
				return true;
			case R.id.action_facebook:
				openHyperlink("http://brightleaf.example/contact");
				return true;
			case R.id.action_library:
				if (firstOpening) {
				} else {
					if (strNavOpen == "library") {
						ActionBarLibraryButton();
						openReading();
					} else {
						ActionBarResumeButton();
						OpenLibrary();
					}
				}
				return true;
			case R.id.action_profile:
				OpenProfile();
				return true;
			case R.id.action_restore_purchases:
				PromptToResorePurchases();
				return true;
			case R.id.action_settings:
				OpenSettings();
				return true;
			case R.id.action_start_over:
				if (firstOpening) {
				} else {
					OpenStartOverScreen();
				}
				return true;
			case R.id.action_store:
				OpenStoreScreen();
				return true;
			case R.id.action_subscribe:
				SubscribeMail();
				return true;
			case R.id.action_upgrade:
				OpenPromoScreen();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	public void openProfileButton(View view) {
		StartSoundEffect("button");
		OpenProfile();
	}

	public void OpenCloudBackup(View view) {
		StartSoundEffect("button");
		OpenCloudBackup();
	}

	public void OpenSettings(View view) {
		StartSoundEffect("button");
		OpenSettings();
	}

	/**
	 * Opens a mail chooser with a prefilled subscription request. bSubscribed is recorded as soon
	 * as the chooser starts, whether or not a mail is then sent.
	 */
	public void SubscribeMail() {
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
		builder.setType("message/rfc822");
		builder.addEmailTo("subscribe@brightleaf.example");
		builder.setSubject("Subscribe to Brightleaf Studio");
		builder.setText("Please add me to the Brightleaf Studio mailing list so I can recieve notifications as new books come out.");
		builder.startChooser();

		getSharedPreferences(PREFS_NAME, 0).edit().putBoolean("bSubscribed", true).apply();
	}

	/**
	 * Opens a mail chooser addressed to the contact address with no subject or body.
	 */
	public void ContactUs() {
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
		builder.setType("message/rfc822");
		builder.addEmailTo("contact@brightleaf.example");
		builder.startChooser();
	}

	/**
	 * Shows the three reading panels (stats, status area and story) after closeAllUI hides
	 * everything. It marks strNavOpen as reading and invalidates the options menu so
	 * onPrepareOptionsMenu runs again.
	 */
	public void openReading() {
		closeAllUI();
		LinearLayout layStats = findViewById(R.id.layStats);
		LinearLayout txtChange = findViewById(R.id.txtChange);
		LinearLayout layStoryContent = findViewById(R.id.layStoryContent);
		strNavOpen = "reading";
		layStats.setVisibility(View.VISIBLE);
		txtChange.setVisibility(View.VISIBLE);
		layStoryContent.setVisibility(View.VISIBLE);
		supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	public void closeStore(View view) {
		openReading();
	}

	/**
	 * Hides every panel, then recomputes the score board's top margin: 80dp while the action bar
	 * shows, 15dp otherwise. At density 2.0 that is 160px or 30px. Each panel-opening method calls
	 * this first, so the panels never overlap.
	 */
	public void closeAllUI() {
		LinearLayout layStats = findViewById(R.id.layStats);
		LinearLayout txtChange = findViewById(R.id.txtChange);
		LinearLayout layStoryContent = findViewById(R.id.layStoryContent);
		LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
		LinearLayout layLibrary = findViewById(R.id.layLibrary);
		LinearLayout layStore = findViewById(R.id.layStore);
		TextView txtStatHighScore = findViewById(R.id.txtStatHighScore);

		layStats.setVisibility(View.GONE);
		txtChange.setVisibility(View.GONE);
		layStoryContent.setVisibility(View.GONE);
		layScoreBoard.setVisibility(View.GONE);
		layLibrary.setVisibility(View.GONE);
		txtStatHighScore.setVisibility(View.GONE);
		layStore.setVisibility(View.GONE);

		ActionBar supportActionBar = getSupportActionBar();
		LinearLayout layScoreBoardTop = findViewById(R.id.layScoreBoardTop);
		int topDp = 15;
		if (supportActionBar != null && supportActionBar.isShowing()) {
			topDp = 80;
		}

		// The modified params are set back on the view, because setLayoutParams is what asks for a
		// new layout with the new margin.
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) layScoreBoardTop.getLayoutParams();
		llParams.topMargin = (int) (topDp * getResources().getDisplayMetrics().density);
		layScoreBoardTop.setLayoutParams(llParams);
	}

	/**
	 * Paints the status area opaque black (ARGB 0xff000000).
	 */
	public void setLightBackground() {
		LinearLayout txtChange = findViewById(R.id.txtChange);
		txtChange.setBackgroundColor(0xff000000);
	}

	/**
	 * Library images take 40% of the screen width in portrait and 25% in landscape, rounded. A
	 * 1080px portrait width gives 432, and a 1920px landscape width gives 480.
	 */
	public int getLibraryImageDimension() {
		Display display = getWindowManager().getDefaultDisplay();
		double size = display.getWidth();
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			size = size * .4;
		} else {
			size = size * .25;
		}
		return (int) Math.round(size);
	}

	/**
	 * Sets fixed text sizes of 26 and 22, the same as the field defaults; no screen metric is
	 * read.
	 */
	public void setSizesFromScreen() {

		fontSizeLarge = 26;
		fontSize = 22;
	}

	/**
	 * Adds or clears FLAG_FULLSCREEN in the window attributes and writes them back; the other
	 * window flags are kept by the bit operations.
	 */
	private void setFullscreen(boolean fullscreen) {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		if (fullscreen) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().setAttributes(attrs);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Acts on the onResumeResponse preference that other screens set before returning here, then
	 * resets it to cancel, so each response runs once. onResume also runs right after onCreate,
	 * when the value is normally cancel and only the score board is refreshed. settings_change is
	 * tested separately after the main chain.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN  |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // Keeps screen from sliding nav bar into view when you interact with the screen at the bottom of it. :)

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		UpdateScoreboard();
		String strOnResumeResponse = settings.getString("onResumeResponse", "cancel");
		// The three restart-like responses count a restart for the volume and for its book before
		// anything else happens. A checkpoint or last-choice request that then finds nothing saved
		// is still counted. The per-volume count feeds the no-restarts reward in
		// CheckAndSaveHighScore.
		if (strOnResumeResponse.equalsIgnoreCase("start_over") || strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint") || strOnResumeResponse.equalsIgnoreCase("LastChoice")) {
			int iTotalVolumeRestarts = settings.getInt(strCurrentVolume + "_restarts", 0);
			iTotalVolumeRestarts++;
			settings.edit().putInt(strCurrentVolume + "_restarts", iTotalVolumeRestarts).apply();

			// ReturnCurrentBook picks which running total grows; only books 1 and 2 have totals.
			int iBook = ReturnCurrentBook();
			if (iBook == 1) {
				iTotalRestarts_1++;
				settings.edit().putInt("iTotalRestarts_1_frost", iTotalRestarts_1).apply();
			} else if (iBook == 2) {
				iTotalRestarts_2++;
				settings.edit().putInt("iTotalRestarts_2_frost", iTotalRestarts_2).apply();
			}
		}

		if (strOnResumeResponse.equalsIgnoreCase("start_over")) {
			startOver("start_over_current_volume");
		} else if (strOnResumeResponse.equalsIgnoreCase("library")) {
			OpenLibrary();
		} else if (strOnResumeResponse.equalsIgnoreCase("update_stats")) {
			LoadAllStatsIntoMemory("");
			ChangeStatDisplay();
		} else if (strOnResumeResponse.equalsIgnoreCase("update_section")) {
			LoadAllStatsIntoMemory("");
			StartGame();
		} else if (strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint")) {
			// For volume ch1_frost this reads CPsavedBookmarkFrostch1_frost, the bookmark saveGame
			// writes under the CP prefix when a checkpoint section renders. none means no
			// checkpoint has been reached yet.
			String strCheckpointSaved = settings.getString("CPsavedBookmarkFrost" + strCurrentVolume, "none");
			if (strCheckpointSaved.equalsIgnoreCase("none")) {
				SimpleAlertNotification("No checkpoint", "You haven't reached a checkpoint for this volume yet.", "tiny_icon");
			} else {
				startOver("loadCheckPoint");
			}
		} else if (strOnResumeResponse.equalsIgnoreCase("video_start_over")) {
			OpenStore("");
		} else if (strOnResumeResponse.equalsIgnoreCase("video_store")) {
			OpenVideoReward();
		} else if (strOnResumeResponse.equalsIgnoreCase("premium")) {
			// Premium: ads are flagged off and all coins are converted to luck, which shows its
			// own dialog as well as the thank-you one.
			destroy_ads = true;
			RemoveAds();
			ConvertCoinsToLuck();
			SimpleAlertNotification("Thank you!", "You have upgraded to Premium! Press OK if you're AWESOME.", "simple_icon");
		} else if (strOnResumeResponse.equalsIgnoreCase("spread_word")) {
			// Rewards a promise to spread the word with base_spread_word_coin_value and
			// base_spread_word_luck_value, 3 of each.
			EditCoins(base_spread_word_coin_value,true);
			EditLuck(base_spread_word_luck_value,true);
			SimpleAlertNotification("Thanks!","We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value + " luck.","tiny_icon");
		} else if (strOnResumeResponse.equalsIgnoreCase("GoToLibrary")) {
			OpenLibrary();
		} else if (strOnResumeResponse.equalsIgnoreCase("LastChoice")) {
			//Check if there's a savegame for the last choice

			String strCheckpointSaved = settings.getString("LastChoicesavedBookmarkFrost" + strCurrentVolume, "none");

			if (strCheckpointSaved.equalsIgnoreCase("none")) {
				SimpleAlertNotification("No last choice", "You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
			} else {
				// Only one step back is allowed at a time. iChoicesSinceBack counts choices made
				// since the last step back, and zeroing it here means a second request before
				// another choice gets the refusal message. bBegin is set so that the restored
				// section does not apply its stat changes on top of the restored snapshot. The
				// step costs base_cost_last_choice, which is 1 luck.
				if (iChoicesSinceBack > 0) {
					bBegin = true;
					iChoicesSinceBack = 0;
					settings.edit().putInt("iChoicesSinceBack",iChoicesSinceBack).apply();
					startOver("LastChoice");
					EditLuck(base_cost_last_choice,false);
				} else {
					SimpleAlertNotification("No last choice", "You can only back up one choice at a time. Consider using a checkpoint or restarting.", "tiny_icon");
				}
			}
		}

		// Re-applies fullscreen and theme after the settings screen; both theme methods re-render
		// the section.
		if (strOnResumeResponse.equalsIgnoreCase("settings_change")) {
			SetSettings();
		}

		// Cleared last, so every response above reads the value first and none of them runs again
		// on the next resume.
		settings.edit().putString("onResumeResponse", "cancel").apply();
	}

	/**
	 * Error recovery with no luck cost. When a last-choice save exists and a choice has been made
	 * since the last step back, it goes back one choice. Otherwise it restarts the volume at
	 * firstChoice. Each path tells the player with a dialog.
	 */
	public void GoBackOneChoiceFree() { // If there is an error
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		String strCheckpointSaved = settings.getString("LastChoicesavedBookmarkFrost" + strCurrentVolume, "none");

		if (strCheckpointSaved.equalsIgnoreCase("none")) {
			startOver("start_over_current_volume");
			SimpleAlertNotification("Error! Started chapter over", "There was an error and we sent you back to the beginning of the chapter. Please send mail to contact@brightleaf.example if this happens again. We are very sorry for any inconvenience!", "tiny_icon");
		} else {
			if (iChoicesSinceBack > 0) {
				bBegin = true;
				iChoicesSinceBack = 0;
				settings.edit().putInt("iChoicesSinceBack",iChoicesSinceBack).apply();
				startOver("LastChoice");
				SimpleAlertNotification("Sent you back one choice", "There was an error and we sent you back one choice. Please send mail to contact@brightleaf.example if this keeps happening.", "tiny_icon");
			} else {
				startOver("start_over_current_volume");
				SimpleAlertNotification("Error! Started chapter over", "There was an error and we sent you back to the beginning of the chapter. Please send mail to contact@brightleaf.example if this happens again. We are very sorry for any inconvenience!", "tiny_icon");
			}
		}

	}


	/**
	 * Adds all coins to luck and zeroes coins, both in preferences. For example 7 coins and 2 luck
	 * become 0 coins and 9 luck. With no coins, only a dialog is shown.
	 */
	public void ConvertCoinsToLuck(){
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int iCoins = settings.getInt("coins", 0);
		if (iCoins > 0) {
			int iLuck = settings.getInt("luck", 0);
			int iNewLuck = iLuck + iCoins;
			settings.edit().putInt("luck", iNewLuck).apply();
			settings.edit().putInt("coins", 0).apply();
			SimpleAlertNotification("Converted your Coins to Luck!", "Now that you have upgraded, you have no use for coins. We added your " + iCoins + " Coins to your existing " + iLuck + " Luck for a new total of " + iNewLuck + " Luck!", "tiny_icon");
			StartSoundEffect("unicorn_sound");
		} else {
			SimpleAlertNotification("No coins to convert!", "We wanted to convert your coins to luck, but you didn't have any coins to convert. ):", "tiny_icon");
		}
	}

	/**
	 * Fullscreen defaults to on and the theme to black when the keys are absent. Both theme
	 * methods end in StartGame, so applying settings also re-renders the current section from
	 * saved state.
	 */
	public void SetSettings() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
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
	 * Recolours the main containers white and sets textColor to black. WriteText reads textColor
	 * for each new text view, so StartGame at the end rebuilds the story in the new colour. Only
	 * TextViews that are direct children of layStats are recoloured here.
	 */
	public void SetWhiteTheme() {
		LinearLayout root = findViewById(R.id.root);
		root.setBackgroundColor(getResources().getColor(android.R.color.white));
		LinearLayout txtChange = findViewById(R.id.txtChange);
		txtChange.setBackgroundColor(getResources().getColor(android.R.color.white));
		LinearLayout linearLayout1 = findViewById(R.id.linearLayout1);
		linearLayout1.setBackgroundColor(getResources().getColor(android.R.color.white));
		textColor = Color.BLACK;

		LinearLayout layStats = findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.white));
		for (int index = 0; index < layStats.getChildCount(); index++) {
			View view = layStats.getChildAt(index);
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextColor(textColor);
			}
		}
		StartGame();
	}

	/**
	 * Mirror of SetWhiteTheme with black backgrounds and white text; it also ends by re-rendering
	 * through StartGame.
	 */
	public void SetBlackTheme() {
		LinearLayout root = findViewById(R.id.root);
		root.setBackgroundColor(getResources().getColor(android.R.color.black));
		LinearLayout txtChange = findViewById(R.id.txtChange);
		txtChange.setBackgroundColor(getResources().getColor(android.R.color.black));
		LinearLayout linearLayout1 = findViewById(R.id.linearLayout1);
		linearLayout1.setBackgroundColor(getResources().getColor(android.R.color.black));
		textColor = Color.WHITE;

		LinearLayout layStats = findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
		for (int index = 0; index < layStats.getChildCount(); index++) {
			View view = layStats.getChildAt(index);
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextColor(textColor);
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
		// Sets the inactivity alarm as the player leaves the book; onCreate cancels it again.
		SetAlarmForInactive(this);
		// Both setters are called, but each checks the SDK level itself, so on a given device only
		// one kind of alarm is set.
		SetAlarmForInactiveNew(this);
	}

	/**
	 * Relies on rewards_doc having been parsed already, as onCreate does; unlike LookupVolumeInfo
	 * it does not reparse the asset.
	 */
	public void LookupReward(String rewardID) {
		NodeList node = rewards_doc.getElementsByTagName(rewardID);
		ParseRewardsXML(node);
	}

	/**
	 * Parsed from VOLUME_INFO_XML_FILE_NAME; it keeps its last value when a parse fails.
	 */
	Document volume_info_doc;

	/**
	 * Reparses the volume-info asset on every call, then leaves the cost found under the matching
	 * element in iVolCost.
	 */
	public void LookupVolumeInfo(String rewardID) {
		openXMLVolumeInfo();
		NodeList node = volume_info_doc.getElementsByTagName(rewardID);
		ParseVolumeInfoXML(node);
	}

	/**
	 * Each time focus returns, the bars are hidden again with the sticky flags. layStats is then
	 * asked for insets so the listener from onCreate recalculates its top padding. The delayed
	 * runnable runs on the UI thread through the view's handler.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			
			// Re-apply window insets shortly after regaining focus
			View layStats = findViewById(R.id.layStats);
			if (layStats != null) {
				layStats.postDelayed(() -> {
					ViewCompat.requestApplyInsets(layStats);
				}, 300);
			}
		}
	}

	/**
	 * Clears the static reference first, so getInstance never hands out an activity that is being
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {
		sInstance = null;
		super.onDestroy();
	}

	/**
	 * Recomputes the side padding for the new screen width.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyKindleMargins();
	}

	/**
	 * On a wide layout (smallest width and current width both at least 600dp) the root gets 40dp
	 * side padding, 80px at density 2, and keeps its top and bottom padding. Otherwise all four
	 * paddings are set to zero. The inset padding is applied to layStats, not root, so the two do
	 * not overwrite each other.
	 */
	private void applyKindleMargins() {
		Configuration config = getResources().getConfiguration();
		// smallestScreenWidthDp >= 600 means it's a tablet, widthDp >= 600 means it's in landscape/wide mode
		boolean isKindleLandscape = config.smallestScreenWidthDp >= 600 && config.screenWidthDp >= 600;
		
		if (isKindleLandscape) {
			int margin40dp = (int) (40 * getResources().getDisplayMetrics().density);
			View root = findViewById(R.id.root);
			if (root != null) {
				root.setPadding(margin40dp, root.getPaddingTop(), margin40dp, root.getPaddingBottom());
			}
		} else {
			View root = findViewById(R.id.root);
			if (root != null) {
				root.setPadding(0, 0, 0, 0);
			}
		}
	}

	/**
	 * Order matters. Window and system-bar setup come before setContentView. sInstance, the
	 * margins and the insets listener need inflated views, so they follow it. Alarms are cancelled
	 * because the player is present; onStop sets them again. The method ends by starting the game,
	 * through OpenFirstBookNewPlayer on a first run, and by parsing the rewards and volume-info
	 * assets.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
	 super.onCreate(savedInstanceState);
	   WindowCompat.setDecorFitsSystemWindows(getWindow(), false); // Extend content under status bar
	   WindowCompat.setDecorFitsSystemWindows(getWindow(), false); // Extend content under status bar
	   WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
	   controller.hide(WindowInsetsCompat.Type.systemBars());
	   controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

	 setContentView(R.layout.frost);

	   sInstance = this;
	   settings = getSharedPreferences(PREFS_NAME, 0);

	   applyKindleMargins();

	   // Handle display cutouts and system window insets
	   View decorView = getWindow().getDecorView();
	   
	   // Insets are applied to layStats rather than root
	   View target = findViewById(R.id.layStats);

	   // Fixed 10dp buffer added when the status bar is hidden
	   int buffer2dp = (int) (10 * getResources().getDisplayMetrics().density);
	   // Fallback minimum top: 10% of screen height, but not less than 105dp
	   int minBaseTopDp = 105;
	   // The fallback top padding is the larger of 10% of the screen height and 105dp. On an
	   // 1800px-high screen at density 3 that is max(180, 315) = 315px.
	   int minimumTopPadding = Math.max((int) (getResources().getDisplayMetrics().heightPixels * 0.1), (int) (minBaseTopDp * getResources().getDisplayMetrics().density));

	   // Worked numbers at density 3. With the FULLSCREEN flag set and insets.top 0, the top
	   // padding is 30 + max(0, 105) = 135px. With the flag clear and insets.top 80, it is 315 +
	   // 80 = 395px. Only layStats moves; the left, right and bottom padding are kept.
	   ViewCompat.setOnApplyWindowInsetsListener(target, (v, windowInsets) -> {
		   Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
		   
		   int basePadding = minimumTopPadding;
		   
		   // True when the FULLSCREEN flag is not set
		   boolean isFullScreen = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
		   
		   int finalTop;
		   if (isFullScreen) {
			   // Minimum top padding plus the reported insets
			   finalTop = minimumTopPadding + insets.top;
		   } else {
			   // Status bar height (at least 35dp) plus the buffer
			   finalTop = buffer2dp + Math.max(insets.top, (int) (35 * getResources().getDisplayMetrics().density));
		   }
		   
		   // Only the top padding changes
		   v.setPadding(v.getPaddingLeft(), finalTop, v.getPaddingRight(), v.getPaddingBottom());
		   
		   // The insets are returned unconsumed, so other views still receive them.
		   return windowInsets;
	   });

	   // Request insets re-apply whenever system UI visibility changes (like through a tap)
	   decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
		   // Any change of system UI visibility, such as the tap toggle, makes the listener above
		   // recompute the padding.
		   ViewCompat.requestApplyInsets(target);
	   });

	   // 1. Force the system bars to hide
	   decorView.setSystemUiVisibility(
			   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					   | View.SYSTEM_UI_FLAG_FULLSCREEN
					   | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
	   );

        /* START NOTIFICATIONS */
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    		// The newer alarm objects are created only on Android O and later. On older versions
    		// these fields stay null, and the *New methods skip them through the same SDK check.
    		alarmDailyRewardNew = new AlarmForSpecialRewardNew();
    		alarmForInactiveNew = new AlarmForSpecialRewardNew();
    		// The channel must exist before NotifyInGame or NotifyForNewBook post on
    		// reward_channel.
    		createNotificationChannel();
    	}
    	
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    		CancelAlarmForInactiveNew(this);  // Cancels the inactivity alarm while the user is here
    	} else {
    		CancelAlarmForInactive(this);  // Cancels the inactivity alarm while the user is here
    	}

        /* END NOTIFICATIONS */

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The profile luck view shows the stored luck with a leading space, 0 when none is stored.
        SharedPreferences settings = getSharedPreferences(com.zalvero.medievalfantasy.Frost.PREFS_NAME, 0);
		TextView txtTotalProfileLuck = (TextView) findViewById(R.id.txtTotalProfileLuck);
		int iLuck = settings.getInt("luck", 0);

		txtTotalProfileLuck.setText(" " + String.valueOf(iLuck));

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//Format : "dd/MM/yyyy"
		String strTodaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        String strLastVisit = settings.getString("strLastVisit", strTodaysDate);
        // The last-visit date is overwritten with today's date in dd/MM/yyyy form on every
        // creation.
        settings.edit().putString("strLastVisit", strTodaysDate).apply();
    	
    	    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
   	    
   	    // Fullscreen defaults to on when the player has never changed it.
   	    if (settings.getBoolean("bFullScreen", true)) {
    			setFullscreen(true);
    		} else {
  			setFullscreen(false);
   		}

   	 NotificationManager mNotificationManager;
 	mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

 	// Clears notifications 1 to 5 on entry; ids 4 and 5 are the ones NotifyForNewBook and
 	// NotifyInGame post.
 	mNotificationManager.cancel(1);
 	mNotificationManager.cancel(2);
 	mNotificationManager.cancel(3);
 	mNotificationManager.cancel(4);
 	mNotificationManager.cancel(5);

    setSizesFromScreen();

        getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));
		// Cached flags read from preferences, with their defaults when never written.
		bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
		bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
		bShowBooster = settings.getBoolean("bShowBooster", false);
     	
     	// saveGame with the empty prefix writes firstOpeningFrost as false, and every
     	// RenderSection makes that call. So only a player who has never rendered a section takes
     	// the new-player path.
     	firstOpening = settings.getBoolean("firstOpeningFrost", true);
     	    
     	if (firstOpening) {
     		OpenFirstBookNewPlayer();
     	} else {
     		// Both branches start the game, because SetWhiteTheme ends by calling StartGame.
     		if (settings.getString("strTheme", "black").equalsIgnoreCase("black")) {
     			StartGame();
     		} else {
     			SetWhiteTheme();
     		}
     	}
     	
     	bGrandfatherBehavior = settings.getBoolean("bGrandfathered", false);
     	
     	// Parsed after the first render. A reward unlocked during that render is still found,
     	// because UnlockReward reparses the rewards asset itself.
     	openXMLRewards();
 		openXMLVolumeInfo();
}


	/**
	 * The alarm wrappers come in pairs. The plain ones act only below Android O, using the older
	 * alarm objects created with the fields. The *New ones act only from O upward, using objects
	 * created in onCreate. Callers may call both, and exactly one of each pair acts.
	 */
	public void SetAlarmDailyReward(Context context){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			alarmDailyReward.SetAlarm(this);
		}
	}

	public void CancelAlarmDailyReward(Context context){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			alarmDailyReward.CancelAlarm(this);
		}
	}

	public void SetAlarmDailyRewardNew(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			alarmDailyRewardNew.SetAlarm(this);
		}
	}

	public void CancelAlarmDailyRewardNew(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			alarmDailyRewardNew.CancelAlarm(this);
		}
	}

	public void SetAlarmForInactive(Context context){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			alarmForInactive.SetAlarm(this);
		}
	}

	public void CancelAlarmForInactive(Context context){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			alarmForInactive.CancelAlarm(this);
		}
	}

	public void SetAlarmForInactiveNew(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			alarmForInactiveNew.SetAlarm(this);
		}
	}

	public void CancelAlarmForInactiveNew(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			alarmForInactiveNew.CancelAlarm(this);
		}
	}

	/**
	 * Starts a new player at firstChoice of ch1_frost and then opens the intro message screen.
	 * StartGame reloads the volume and bookmark from preferences, where a player with no save gets
	 * the same ch1_frost and firstChoice defaults.
	 */
	public void OpenFirstBookNewPlayer() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		strCurrentVolume = "ch1_frost";

		strBookmark = "firstChoice";
		firstOpening = false;
		StartGame();
		
		boolean bPremium = settings.getBoolean("premium", false);
		
		OpenMsg("intro_frost");
	}

	/**
	 * Order matters. ShowStats sets INPUT_XML_FILE_NAME from the volume, so it must run before
	 * openXML. bBegin = true makes the first render show the loaded stats without applying the
	 * section's changes again. Render errors are logged and shown, and the title is still set.
	 */
	public void StartGame() {
		
		openReading();
		bBegin = true;
		LoadAllStatsIntoMemory("");
		closeAllStats();
		ShowStats();
		openXML();  
		try {
			 RenderSection(strBookmark);
		} catch (Exception e) {
			Log.e("StartGame", "Section failed to render: " + strBookmark, e);
			SimpleAlertNotification("Error loading section", "Sorry, there was an issue loading this section. Please try again or start over from the menu (tap screen for menu).", "warning");
		}
    	     				
		ActionBar ab = getSupportActionBar();
		String strTitle = ReturnTitleLookup(strCurrentVolume);
  			
		ab.setTitle(strTitle);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// Persists the shown title under currentVolumeTitle.
		settings.edit().putString("currentVolumeTitle", strTitle).apply();
	}

	/**
	 * Shows the stat views for the current volume after closeAllStats has hidden them all.
	 * ch1_frost gets life, cool and reputation, ch2_frost gets life and cool, and any other volume
	 * gets none. It also points INPUT_XML_FILE_NAME at the volume's asset, for example
	 * frost/ch2_frost.xml, which openXML then parses.
	 */
	public void ShowStats() { //Used to make the correct stats appear on the screen
		if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
			((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.reputation_stat)).setVisibility(View.VISIBLE);
   		} else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {

				((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
		}
		
		INPUT_XML_FILE_NAME = "frost/" + strCurrentVolume + ".xml";  

	}

	/**
	 * Hides every stat view in the layout, including ones this book never shows, so ShowStats
	 * starts from an empty stat bar.
	 */
	public void closeAllStats() {

		((TextView) findViewById(R.id.life_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.sanity_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.reputation_stat)).setVisibility(View.GONE);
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
	 * Matching ignores case. ch1_frost gives Frost, ch2_frost gives Frost (End), and any other
	 * volume gives Undefined book.
	 */
	public String ReturnTitleLookup(String strCurrentVolume) {
		String strTitle = "Undefined book";
		if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
			strTitle = "Frost";
		} else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {
			strTitle = "Frost (End)";
		}

		return strTitle;
	}

	/**
	 * Renders the section named final from the document already loaded; it does not reload the
	 * volume.
	 */
	public void playNextVolumeFromButton(View view) {
		StartSoundEffect("button");
		openReading();
		RenderSection("final");
	}

	/**
	 * Opens the app's store page by package name and marks the rating prompt as handled, so the
	 * prompt and the score-board plug stop appearing.
	 */
	public void rateGameFromButton(View view) {
		StartSoundEffect("button");
		String strPackageName = getPackageName();
		final String GOOGLE_PLAY_URL = "market://details?id=";
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL + strPackageName)));  //google play
		SetRatingShown();
	}

	public void startOverFromButton(View view) {
		StartSoundEffect("button");
		OpenStartOverScreen();
	}

	public void showCreditsButton(View view) {
		StartSoundEffect("button");
		openHyperlink("http://brightleaf.example/credits-frost");
	}

	public void openStarshipGrifters(View view){
		StartSoundEffect("button");
		openHyperlink("http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS");
	}

	public void OpenMainLibrary(View view) {
		OpenMainLibrary();
	}

	/**
	 * Records lastUniverse as main_library before leaving for the main activity; this activity
	 * stays on the back stack.
	 */
	public void OpenMainLibrary() {
		Intent intent = new Intent(this, MainActivity.class);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		String strMainActivity = "main_library";
		settings.edit().putString("lastUniverse", strMainActivity).apply();
		startActivity(intent);
	}

	public void openJohnZakour(View view) {
		StartSoundEffect("button");
		openHyperlink("http://authorblog.example/2014/06/17/the-raven-haired-rogue/");
	}

	public void openWilliamMiller(View view) {
		StartSoundEffect("button");
		openHyperlink("https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2");
	}

	public void openFeaturedAuthor(View view) {
		StartSoundEffect("button");
		openHyperlink("https://play.google.com/store/search?q=Example+Author&c=books");
	}

	public void openTwitterButton(View view) {
		StartSoundEffect("button");
		openHyperlink("https://twitter.com/brightleafstudio");
	}

	public void openFacebookButton(View view) {
		StartSoundEffect("button");
		openHyperlink("http://facebook.com/brightleafstudio");
	}

	public void openSubscriptionButton(View view) {
		StartSoundEffect("button");
		SubscribeMail();
	}

	/**
	 * Treats four keywords as actions and anything else as a URI, matching case-insensitively.
	 * rating opens the store page, goBack opens the start-over screen and subscribe starts the
	 * mail chooser. source_author is replaced by a fixed store address before falling through to
	 * openHyperlink.
	 */
	public void openGenericLink(String strHyperlink){
		if (strHyperlink.equalsIgnoreCase("rating")) {
			String strPackageName = getPackageName();
			final String GOOGLE_PLAY_URL = "market://details?id=";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL + strPackageName)));  //google play
			return;
		} else if (strHyperlink.equalsIgnoreCase("source_author")) {
			strHyperlink = "https://play.google.com/store/books/details/Example_Author_Thorns?id=RzhCDwAAQBAJ";
		} else if (strHyperlink.equalsIgnoreCase("goBack")) {
			OpenStartOverScreen();
			return;
		} else if (strHyperlink.equalsIgnoreCase("subscribe")) {
			SubscribeMail();
			return;
		}
        openHyperlink(strHyperlink);
	}

	/**
	 * Plays the click and hands the string to Uri.parse with ACTION_VIEW. If no app can handle it,
	 * startActivity throws ActivityNotFoundException; the link buttons catch that and show a
	 * toast.
	 */
	public void openHyperlink(String strHyperlink) {
		StartSoundEffect("button");
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strHyperlink)));
	}

	/**
	 * The yes button restarts the current volume from firstChoice; no just closes the dialog.
	 */
	public void startOverConfirm() {
		new AlertDialog.Builder(this)
				.setTitle("Confirm start over?")
				.setMessage("Are you sure you want to start this volume over?")
				.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startOver("start_over_current_volume");
				}
			})
		.setNegativeButton(android.R.string.no, null)
		.show();
	}

	/**
	 * Any load type not listed below acts as start_over_current_volume: starting stats, a save at
	 * firstChoice, and a render. LastChoice and a volume restart both reset the volume's luck
	 * allowance to iLuckAvailableDefault (3).
	 */
	public void startOver(String strLoadType) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		if (strLoadType.equalsIgnoreCase("showEnding")) {
			// Shows the ending section without touching stats or saves.
			RenderSection("final");
		} else if (strLoadType.equalsIgnoreCase("nextChapter")) {
			// Start new chapter
			String audio = strCurrentVolume.substring(2);
			int audio_num = Integer.parseInt(audio);
			strCurrentVolume = "ch" + (audio_num + 1);
			settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();
			StartGame();
		} else if (strLoadType.equalsIgnoreCase("loadCheckPoint")) {
			// Saves the position being left into the main slot, then loads the CP snapshot into
			// memory, keeping the current volume. It saves again so the main slot matches the
			// checkpoint, and a later launch resumes there.
			saveGame(strBookmark,""); 
			LoadAllStatsIntoMemory("CP");
			saveGame("" + strBookmark,"");
			openReading();
			try {
				RenderSection(strBookmark);
			} catch (Exception e) {
				SimpleAlertNotification("Error loading checkpoint","Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).","warning");
			}
		} else if  (strLoadType.equalsIgnoreCase("LastChoice")) {
			// Loads the LastChoice snapshot, then copies it into the main slot so the step back
			// survives a restart. A render failure is only logged.
			LoadAllStatsIntoMemory("LastChoice");
			saveGame("" + strBookmark,"");
			openReading();
			try {
				RenderSection(strBookmark);
			} catch (Exception e) {
				Log.e("Section:", strBookmark);
				Log.e("strType:", "LastChoice");
			}
			// Resets the per-volume key iLuckAvailable<volume> to iLuckAvailableDefault, which is
			// 3.
			settings.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault).apply();
		} else { // start_over_current_volume
			// A full restart: starting stats, a main-slot save at firstChoice, then a render of
			// firstChoice.
			InitializeStartStats();
			saveGame("firstChoice","");
			openReading();
			RenderSection("firstChoice");
			settings.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault).apply();
		}
	}

	/**
	 * Converts dp to pixels by truncating. 14dp at density 2.625 is 36.75, which becomes 36px.
	 */
	public int ReturnDP(int iValue) {
		final float scale = getResources().getDisplayMetrics().density;
		int px = (int) (iValue * scale);
		return px;
	}

	/**
	 * Walks the section's DOM and builds the story. Text elements accumulate as HTML in
	 * currentText. Links, commands, choices, images and end markers first flush that text through
	 * WriteTightText, so text always appears above the control that follows it. It is called with
	 * every element whose tag equals the section name and recurses into child nodes. An end marker
	 * that fires returns, which stops this level of the walk.
	 */
	public void printSectionContent(NodeList node, final String strSection) {
		LinearLayout txtChange = (LinearLayout) findViewById(R.id.layStoryContent);

		int counter_for_choices = 0;

		for (int i = 0; i < node.getLength(); i++) {
			Node childNode = node.item(i);

			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				// Paragraph text is appended with two breaks; it turns into a view only when the
				// next control or marker calls WriteTightText.
				if (childNode.getNodeName().equals("p")) {
					String p1 = childNode.getTextContent();
					p1.trim();
					currentText = currentText + p1 + "<br/> <br/>";
				} else if (childNode.getNodeName().equals("large")) {
					String large = childNode.getTextContent();
					large.trim();
					// Large text is wrapped in an h3 heading with no extra breaks.
					currentText = currentText + "<h3>" + large + "</h3>";
				} else if (childNode.getNodeName().equals("richtext")) {
					NodeList newnode = childNode.getChildNodes();
					// Rich text is built from its run, italic and b children and then followed by
					// two breaks like a paragraph.
					currentText = currentText + ReturnRichText(newnode) + "<br/> <br/>";
				} else if (childNode.getNodeName().equals("link")) {
					WriteTightText(txtChange);
					Element elementAtIndex = (Element) childNode;
					String choice_text = elementAtIndex.getAttribute("text");
					Button b = new Button(this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// The -5 left and top margins pull the button slightly outward; the bottom gap
					// is buttonBottomSpace converted to pixels.
					params.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
					b.setLayoutParams(params);
					// The tag holds the link attribute. The click handler reads it back and passes
					// it to openGenericLink, so keywords such as goBack work here too.
					b.setTag(elementAtIndex.getAttribute("link"));
					b.setText(choice_text);
					b.setTextColor(Color.parseColor(buttonFontColor));
					b.setBackgroundColor(Color.DKGRAY);
					b.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							String currentLink = (String) view.getTag();
							try {
								StartSoundEffect("button");
								openGenericLink(currentLink);
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Link:", currentLink);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});
					txtChange.addView(b);

				} else if (childNode.getNodeName().equals("command")) {
					WriteTightText(txtChange);
					Element elementAtIndex = (Element) childNode;
					String command_text = elementAtIndex.getAttribute("text");
					Button b = new Button(this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
					b.setLayoutParams(params);
					// The command name travels in the tag. Only main_library is acted on; other
					// names just play the click.
					b.setTag(elementAtIndex.getAttribute("name"));
					b.setText(command_text);
					b.setTextColor(Color.parseColor(buttonFontColor));
					b.setBackgroundColor(Color.DKGRAY);
					b.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							String currentCmd = (String) view.getTag();
							try {
								StartSoundEffect("button");
								if (currentCmd.equalsIgnoreCase("main_library")) {
									OpenMainLibrary();
								}
							} catch (Exception e) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Command:", currentCmd);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});
					txtChange.addView(b);

				} else if (childNode.getNodeName().equals("choice")) {
					WriteTightText(txtChange);
					// Every second choice in the same call saves the section to the CurrentChoice
					// slot and resets the counter. With four choices the save happens at the
					// second and the fourth; a single choice never saves.
					counter_for_choices++;
					if (counter_for_choices > 1) {
						saveGame(strSection, "CurrentChoice"); // Set the current choice so you can come back to it
						bHasMultipleChoices = true;
						counter_for_choices = 0;
					}

					Element elementAtIndex = (Element) childNode;
					String choice_text = elementAtIndex.getAttribute("text");
					// True means the button stays enabled. It is false only when a favorReq
					// attribute asks for more favor than dFavor holds.
					boolean isEnabled = getChoiceButtonDisabled(elementAtIndex);
					
					Button b = new Button(this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins(-5, -5, 0, ReturnDP(buttonBottomSpace));
					b.setLayoutParams(params);
					b.setTag(elementAtIndex.getAttribute("name"));
					b.setText(choice_text);
					b.setTextColor(Color.parseColor(buttonFontColor)); 
					b.setBackgroundColor(Color.DKGRAY);
					
					if (isEnabled) {
						String strType;
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

						// getAttribute returns an empty string when the element has no stop
						// attribute. A non-empty value with no premium flag makes this a gated
						// stop choice.
						stopText = elementAtIndex.getAttribute("stop");
						if (stopText != "" && settings.getBoolean("premium", false) == false) {
							strType = "stop";
						} else {
							strType = "normal";
						}
						
						if (strType.equalsIgnoreCase("normal")) {
							b.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									String currentB = (String) view.getTag();
									
									// Every choice click counts toward iChoicesSinceBack and
									// stores it at once, because the step-back requests in
									// onResume and GoBackOneChoiceFree are judged from that stored
									// count.
									iChoicesSinceBack++;
									SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
									settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
									try {
										StartSoundEffect("button");
										// The tag is the next section's name. A name with no
										// element shows RenderSection's own not-rendered toast; an
										// exception shows this toast with the volume and section.
										RenderSection(currentB);
									} catch (Exception e) {
										Log.e("Section:", strBookmark);
										Log.e("strType:", "Failed choice!");
										SimpleToastMsg("Whoops! Please try again. " + strCurrentVolume + " " + currentB);
									}
								}
							});
						} else if (strType.equalsIgnoreCase("stop")) {
							b.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									String currentB = (String) view.getTag();
									
									iChoicesSinceBack++;
									SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
									settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();

									try {
										StartSoundEffect("button");
										// The chosen section is parked in
										// strCliffhangerSectionName. PromptStop renders it for
										// premium players and otherwise offers the upgrade.
										strCliffhangerSectionName = currentB;
										PromptStop(stopText);
									} catch (Exception e) {
										Log.e("Section:", strBookmark);
										Log.e("strType:", "Failed choice!");
										SimpleToastMsg("Whoops! Please try again.");
									}
								}
							});
						}


					} else {
						// A choice failing its favor requirement is still shown, but greyed out
						// with no click handler.
						b.setEnabled(false);
						b.setBackgroundColor(Color.GRAY);
					}
					txtChange.addView(b);
				} else if (childNode.getNodeName().equals("image")) {

					WriteTightText(txtChange);

					Element elementAtIndex = (Element) childNode;
					// The image element must have a source attribute; getAttributeNode returns
					// null without one. The name must also contain a dot, because
					// ReturnScaledImage strips the extension.
					Attr attrSource = elementAtIndex.getAttributeNode("source");
					String strImageSource = attrSource.getNodeValue();
					ImageView img = ReturnScaledImage(strImageSource);
					txtChange.addView(img);

					// Writing a single space adds one blank line after the image.
					WriteText(" ", txtChange, fontSize); //Single line break for image

				}
				// Death Scene
				else if (childNode.getNodeName().equalsIgnoreCase("death")) {
					// End markers test stats at print time, after RenderSection has applied this
					// section's changes. For example, lifeDown of 3 with life 2 leaves -1, and a
					// death element then shows the lifeZero scene instead of the rest of the
					// section. While the stat is still at least 1, the marker is skipped and
					// printing goes on.
					if (dLife < 1) {
						WriteTightText(txtChange);
						ShowDeathScene("lifeZero");
						return;
					}
				} else if (childNode.getNodeName().equalsIgnoreCase("reputation")) {
					if (dReputation < 1) {
						WriteTightText(txtChange);
						ShowDeathScene("reputation");
						return;
					}
				} else if (childNode.getNodeName().equalsIgnoreCase("troopsDeath")) {
					if (dTroops < 1) {
						WriteTightText(txtChange);
						ShowDeathScene("troopsDeath");
						return;
					}
				} else if (childNode.getNodeName().equalsIgnoreCase("niceDeath")) {
					if (dLife < 1) {
						WriteTightText(txtChange);
						ShowDeathScene("niceDeath");
						return;
					}
				} else if (childNode.getNodeName().equalsIgnoreCase("lifeDeath")) {
					if (dLife < 1) {
						WriteTightText(txtChange);
						ShowDeathScene("lifeZero");
						return;
					}
				} else if (childNode.getNodeName().equalsIgnoreCase("startOver")) {
					// Unlike the stat-based markers, startOver always ends the section with the
					// start-over scene.
					WriteTightText(txtChange);
					ShowDeathScene("startOver");
					return;
				} else if (childNode.getNodeName().equalsIgnoreCase("stats")) {
					// The end-of-chapter marker adds a button that opens the score board for the
					// current volume. The click also counts as a choice for the step-back rule.
					WriteTightText(txtChange);
					Button b = new Button(this);
					b.setText("End of the Chapter!");
					b.setBackgroundColor(Color.DKGRAY);
					b.setTextColor(Color.parseColor(buttonFontColor)); 
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins(-5, 0, 0, ReturnDP(buttonBottomSpace));
					b.setLayoutParams(params);
					b.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							iChoicesSinceBack++;
							ShowStatsRelay();
						}
					});
					txtChange.addView(b);
				    return;
				}
			}
			
			// Children are walked after their parent, so a choice or marker nested inside another
			// element is still found. Text nodes are not elements and are skipped.
			if(childNode.hasChildNodes()) {
				printSectionContent(childNode.getChildNodes(), strSection);
			}
		}
		
	}
	
	/**
	 * Drops the last six characters of currentText before writing it, which removes the trailing
	 * space and break of a paragraph. For example Hi<br/> <br/> becomes Hi<br/>. Text of five
	 * characters or fewer is written as it is.
	 */
	public void WriteTightText(LinearLayout txtChange) {
		if (currentText.length() > 5) {
			currentText = currentText.substring(0, currentText.length() - 6);
		}
		
		WriteText(currentText, txtChange, fontSize);
	}
	
	/**
	 * Only ch1_frost and ch2_frost have score boards; for any other volume the stats button does
	 * nothing.
	 */
	public void ShowStatsRelay() {
		if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
			ShowStatsCH1();
		} else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")){
			ShowStatsCH2();
		}
	}
		
	/**
	 * Chapter 1 scoring: Cool x30 + Life x10 + Reputation x20, with the fourth row hidden. Cool
	 * 40, life 8 and reputation 5 give 1200 + 80 + 100 = 1380. That is at least 1200 but below
	 * 1600, so the rank is the second title.
	 */
	public void ShowStatsCH1() {
		closeAllUI();
		LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		ScoreBoard2 sb1 = new ScoreBoard2("Top Rank! Butt-Kicker of the North!",1600,true);
		ScoreBoard2 sb2 = new ScoreBoard2("Clever and resourceful",1200,true);
		ScoreBoard2 sb3 = new ScoreBoard2("Dignified survivor",900,true);
		ScoreBoard2 sb4 = new ScoreBoard2("Barely Alive",500,true);
		ScoreBoard2 sb5 = new ScoreBoard2("Frostbitten and dumb",0,true);

		ScoringStat sc_stat4 = new ScoringStat("",0,0,false);

		//dDeaths_ch1 is counted in ShowDeathScene
		ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true),
				new ScoringStat("Reputation", dReputation, 20, true), sc_stat4,sb1,sb2,sb3,sb4,sb5,"End of the book! Well played.",dDeaths_ch1,false);
	}

	/**
	 * Chapter 2 scores only Cool x30 and Life x10 and shows the next-volume button. Cool 8 and
	 * life 5 give 240 + 50 = 290, which reaches the 280 tier.
	 */
	public void ShowStatsCH2() {
		closeAllUI();
		LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		ScoreBoard2 sb1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!",350,true);
		ScoreBoard2 sb2 = new ScoreBoard2("Scourge to Demonkind",280,true);
		ScoreBoard2 sb3 = new ScoreBoard2("Not Just a Pretty Face",200,true);
		ScoreBoard2 sb4 = new ScoreBoard2("Barely Alive",50,true);
		ScoreBoard2 sb5 = new ScoreBoard2("Alice of DumbAssland",0,true);

		//dDeaths_ch2 is counted in ShowDeathScene
	
				ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true), new ScoringStat("Life", dLife, 10, true),
						new ScoringStat("", 0, 0, false), new ScoringStat("", 0, 0, false),sb1,sb2,sb3,sb4,sb5,"End of the chapter! Well played.",dDeaths_ch2, true);

	}
	
	/**
	 * Shows the score board panel with only a message, hiding the score table, and brings up the
	 * next-volume button.
	 */
	public void ShowCutSceneEnd(String strMsg) {
		closeAllUI();
		LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		strMsg = strMsg + "\n";
		TextView txtScoreBoardMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtScoreBoardMsg.setText(strMsg);

		LinearLayout layScoreBoard2 = findViewById(R.id.layScoreBoard2);
		layScoreBoard2.setVisibility(View.GONE);
		ShowNextButton(true);
		((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0, 0);
	}

	/**
	 * Makes the next-volume button visible when asked; false leaves it as it is.
	 */
	private void ShowNextButton(boolean showNext) {
		if (showNext) {
			Button btnNextVol = (Button) findViewById(R.id.button_next_volume);
				btnNextVol.setVisibility(View.GONE);
				btnNextVol.setVisibility(View.VISIBLE);
		}	
	}

	/**
	 * Refreshes the running totals on the score board. Premium players have no coin row, so it is
	 * hidden instead of filled.
	 */
	private void UpdateScoreboard() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		int iPoints = settings.getInt("points", 0);
		int iCoins = settings.getInt("coins", 0);
		int iLuck = settings.getInt("luck", 0);

		TextView txtSCPoints = (TextView) findViewById(R.id.txtSCPoints);
		txtSCPoints.setText(" " + iPoints + "  total");

		if (settings.getBoolean("premium", false)) {
			findViewById(R.id.sb_coin_container).setVisibility(View.GONE);
		} else {
			TextView txtSBCoins = (TextView) findViewById(R.id.txtSBCoins);
			txtSBCoins.setText(" " + iCoins + "  total");
		}

		TextView txtSBLuck = (TextView) findViewById(R.id.txtSBLuck);
		txtSBLuck.setText(" " + iLuck + "  total");
	}

	/**
	 * Fills the end-of-chapter board from up to four weighted stats and five rank tiers, saves a
	 * new high score and counts the finish. bShowTotals is false while it runs, so rewards
	 * unlocked on the way tell RewardScreen not to show totals; it becomes true again at the end.
	 */
	private void ShowScoreBoard(ScoringStat sc_stat1, ScoringStat sc_stat2, ScoringStat sc_stat3, ScoringStat sc_stat4, ScoreBoard2 sb1, ScoreBoard2 sb2, ScoreBoard2 sb3, ScoreBoard2 sb4, ScoreBoard2 sb5, String strEndMsg, int iNumberDeathsChapter, boolean bShowNextButton) {
		bShowTotals = false;
		UpdateScoreboard();
		
		Button btnStartOver = (Button) findViewById(R.id.button_start_over);
	        btnStartOver.setBackgroundColor(Color.DKGRAY);
		
		LinearLayout layScoreBoard = findViewById(R.id.layScoreBoard);
		int fTotalStat1 = 0;
		int fTotalStat2 = 0;
		int fTotalStat3 = 0;
		int fTotalStat4 = 0;
		int fFinalTotal = 0;
		
		// Each shown row displays value, multiplier and their product. A hidden row adds 0 to the
		// total.
		if (sc_stat1.showStat) {
			TextView txtFirstScore = (TextView) layScoreBoard.findViewById(R.id.txtFirstScore); 
			TextView txtFirstScoreMult = (TextView) layScoreBoard.findViewById(R.id.txtFirstScoreMult); 
			TextView txtFirstScoreTotal = (TextView) layScoreBoard.findViewById(R.id.txtFirstScoreTotal);
			TextView txtFirstScoreTitle = (TextView) layScoreBoard.findViewById(R.id.txtFirstScoreTitle);
			txtFirstScoreMult.setText("x " + String.valueOf(sc_stat1.multiplier));  //x multi
			txtFirstScore.setText(String.valueOf(sc_stat1.value)); //Real values
			int score1 = (sc_stat1.value * sc_stat1.multiplier);
			fTotalStat1 = score1;
			txtFirstScoreTotal.setText(String.valueOf(score1));
			txtFirstScoreTitle.setText(sc_stat1.name);
	 		layScoreBoard.findViewById(R.id.rowFirstScore).setVisibility(View.VISIBLE);
		} else {
	 		layScoreBoard.findViewById(R.id.rowFirstScore).setVisibility(View.GONE);
		}
	 	
	 	if (sc_stat2.showStat) {
	 		TextView txtSecondScore = (TextView) layScoreBoard.findViewById(R.id.txtSecondScore); 
	 		TextView txtSecondScoreMult = (TextView) layScoreBoard.findViewById(R.id.txtSecondScoreMult);
	 		TextView txtSecondScoreTotal = (TextView) layScoreBoard.findViewById(R.id.txtSecondScoreTotal);
	 		TextView txtSecondScoreTitle = (TextView) layScoreBoard.findViewById(R.id.txtSecondScoreTitle);
	 		txtSecondScoreMult.setText("x " + String.valueOf(sc_stat2.multiplier));  //x multi
	 		txtSecondScore.setText(String.valueOf(sc_stat2.value));
	    	int score2 = (sc_stat2.value * sc_stat2.multiplier);
	    	fTotalStat2 = score2;
	    	txtSecondScoreTotal.setText(String.valueOf(score2));
	    	txtSecondScoreTitle.setText(sc_stat2.name);
			layScoreBoard.findViewById(R.id.rowSecondScore).setVisibility(View.VISIBLE);
	 	} else {
			layScoreBoard.findViewById(R.id.rowSecondScore).setVisibility(View.GONE);
	 	}
	 	
	 	if (sc_stat3.showStat) {
	 		TextView txtThirdScore = (TextView) layScoreBoard.findViewById(R.id.txtThirdScore); 
	 		TextView txtThirdScoreMult = (TextView) layScoreBoard.findViewById(R.id.txtThirdScoreMult);
	 		TextView txtThirdScoreTotal = (TextView) layScoreBoard.findViewById(R.id.txtThirdScoreTotal);
	 		TextView txtThirdScoreTitle = (TextView) layScoreBoard.findViewById(R.id.txtThirdScoreTitle);
	 		txtThirdScoreMult.setText("x " + String.valueOf(sc_stat3.multiplier));  //x multi
	 		txtThirdScore.setText(String.valueOf(sc_stat3.value));
	    	int score3 = (sc_stat3.value * sc_stat3.multiplier);
	    	fTotalStat3 = score3;
	    	txtThirdScoreTotal.setText(String.valueOf(score3));
	    	txtThirdScoreTitle.setText(sc_stat3.name);
			layScoreBoard.findViewById(R.id.rowThirdScore).setVisibility(View.VISIBLE);
	 	} else {
			layScoreBoard.findViewById(R.id.rowThirdScore).setVisibility(View.GONE);
	 	}
	 	
		if (sc_stat4.showStat) {
			TextView txtFourthScore = (TextView) layScoreBoard.findViewById(R.id.txtFourthScore); 
	 		TextView txtFourthScoreMult = (TextView) layScoreBoard.findViewById(R.id.txtFourthScoreMult);
	 		TextView txtFourthScoreTotal = (TextView) layScoreBoard.findViewById(R.id.txtFourthScoreTotal);
	 		TextView txtFourthScoreTitle = (TextView) layScoreBoard.findViewById(R.id.txtFourthScoreTitle);
			txtFourthScoreMult.setText("x " + String.valueOf(sc_stat4.multiplier));  //x multi
	 		txtFourthScore.setText(String.valueOf(sc_stat4.value));
	    	int score4 = (sc_stat4.value * sc_stat4.multiplier);
	    	fTotalStat4 = score4;
	    	txtFourthScoreTotal.setText(String.valueOf(score4));
	    	txtFourthScoreTitle.setText(sc_stat4.name);
			layScoreBoard.findViewById(R.id.rowFourthScore).setVisibility(View.VISIBLE);
	 	} else {
			layScoreBoard.findViewById(R.id.rowFourthScore).setVisibility(View.GONE);
	 	}
		
		fFinalTotal = (fTotalStat1+fTotalStat2+fTotalStat3+fTotalStat4);
		
	 	TextView txtFinalTotal = (TextView) layScoreBoard.findViewById(R.id.txtFinalTotal);
	 	txtFinalTotal.setText(String.valueOf(fFinalTotal));
		TextView txtLevel1 = (TextView) layScoreBoard.findViewById(R.id.txtLevel1); //Rank
		TextView txtLevel1Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel1Score);
		TextView txtLevel2 = (TextView) layScoreBoard.findViewById(R.id.txtLevel2);
		TextView txtLevel2Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel2Score);
		TextView txtLevel3 = (TextView) layScoreBoard.findViewById(R.id.txtLevel3);
		TextView txtLevel3Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel3Score);
		TextView txtLevel4 = (TextView) layScoreBoard.findViewById(R.id.txtLevel4);
		TextView txtLevel4Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel4Score);
		TextView txtLevel5 = (TextView) layScoreBoard.findViewById(R.id.txtLevel5);
		TextView txtLevel5Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel5Score);

	 	txtLevel1.setText(sb1.title);
	 	txtLevel1Score.setText(String.valueOf(sb1.minValue) + "+");
	 	txtLevel2.setText(sb2.title);
	 	txtLevel2Score.setText(String.valueOf(sb2.minValue) + "+");
	 	txtLevel3.setText(sb3.title);
	 	txtLevel3Score.setText(String.valueOf(sb3.minValue) + "+");
	 	txtLevel4.setText(sb4.title);
	 	txtLevel4Score.setText(String.valueOf(sb4.minValue) + "+");
	 	txtLevel5.setText(sb5.title);
	 	// The last tier is labelled by the fourth threshold, for example < 500 in chapter 1, since
	 	// anything below it falls there.
	 	txtLevel5Score.setText("< " + String.valueOf(sb4.minValue));

		layScoreBoard.findViewById(R.id.row1).setBackgroundColor(Color.TRANSPARENT);
		layScoreBoard.findViewById(R.id.row1).setBackgroundColor(Color.TRANSPARENT);
		layScoreBoard.findViewById(R.id.row2).setBackgroundColor(Color.TRANSPARENT);
		layScoreBoard.findViewById(R.id.row3).setBackgroundColor(Color.TRANSPARENT);
		// Rows whose tier has show set to false are hidden; every tier passed in the shown code
		// has it true.
		if (sb3.show == false) {  
			layScoreBoard.findViewById(R.id.row3).setVisibility(View.GONE);
		}
		if (sb4.show == false) {  
			layScoreBoard.findViewById(R.id.row4).setVisibility(View.GONE);
		}
		layScoreBoard.findViewById(R.id.row4).setBackgroundColor(Color.TRANSPARENT);
	  	if (sb5.show == false) {
			layScoreBoard.findViewById(R.id.row5).setVisibility(View.GONE);
		}
	 	layScoreBoard.findViewById(R.id.row5).setBackgroundColor(Color.TRANSPARENT);
		
		String strFinalRank = "";
		String strRankInfo = "";
		TableRow strFinalColor;
		// Tiers are tested from the highest down, and reaching a threshold exactly counts. 1200 in
		// chapter 1 ranks second, while 1199 ranks third.
		if (fFinalTotal >= sb1.minValue) {  
			strFinalColor = (TableRow) layScoreBoard.findViewById(R.id.row1);
			strFinalRank = sb1.title;
			strRankInfo = "Highest rank!";
		} else if (fFinalTotal >= sb2.minValue ) {
			strFinalColor = (TableRow) layScoreBoard.findViewById(R.id.row2);
			strFinalRank = sb2.title;
			strRankInfo = "2nd";
		} else if (fFinalTotal >= sb3.minValue ) {
			strFinalColor = (TableRow) layScoreBoard.findViewById(R.id.row3);
			strFinalRank = sb3.title;
			strRankInfo = "3rd";
		} else if (fFinalTotal >= sb4.minValue ) {
			strFinalColor = (TableRow) layScoreBoard.findViewById(R.id.row4);
			strFinalRank = sb4.title;
			strRankInfo = "4th";
		} else { 
			strFinalColor = (TableRow) layScoreBoard.findViewById(R.id.row5);
			strFinalRank = sb5.title;
			strRankInfo = "5th";
		}
			
		// The reached tier's row is highlighted in green (ARGB 0xFF007711).
		strFinalColor.setBackgroundColor(0xFF007711);
		
	 	strEndMsg = strEndMsg + " Your total score is " + String.valueOf(fFinalTotal) + " earning you the rank of...";
	 		
		TextView txtScoreBoardMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtScoreBoardMsg.setText(strEndMsg);
		TextView txtRankTitle = (TextView) findViewById(R.id.txtRankTitle);
		txtRankTitle.setText(strFinalRank);

		TextView txtDeathsMessage = (TextView) findViewById(R.id.txtDeathsMessage);
		String strDeathsMessage;
		// Deaths stat
		if(iNumberDeathsChapter == 0) {
			txtDeathsMessage.setText("No deaths for this chapter!");
		} else {
			strDeathsMessage = "Total deaths playing this novel: " + iNumberDeathsChapter;
			txtDeathsMessage.setText(strDeathsMessage);
		}

		if (bShowNextButton) { ShowNextButton(true); }

		// Runs while bShowTotals is false, so the high-score and rank rewards open their screen
		// without totals.
		CheckAndSaveHighScore(fFinalTotal,strRankInfo,strFinalRank);
		
		// Once the rating prompt has been handled, the rating plug and its button are hidden.
		if (RatingsHaveBeenShown()) {
			layScoreBoard.findViewById(R.id.txtStatMsgEndShamelessPlug).setVisibility(View.GONE);
			layScoreBoard.findViewById(R.id.button_prompt_for_rating).setVisibility(View.GONE);
		}
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		Button btnWatchVideo = (Button) findViewById(R.id.button_watch_video);
		// The video button is enabled or disabled with matching text, depending on bRewardAllowed.
		if(bRewardAllowed) {
			btnWatchVideo.setVisibility(View.VISIBLE);
			btnWatchVideo.setText("Videos are available for luck!");
			btnWatchVideo.setEnabled(true);
		} else {
			btnWatchVideo.setText("No rewarded video. Try tomorrow.");
			btnWatchVideo.setEnabled(false);
		}
		
		TextView txtStatMsgEndStarshipGrifters = layScoreBoard.findViewById(R.id.txtStatMsgEndStarshipGrifters);
		TextView button_starship_grifters = layScoreBoard.findViewById(R.id.button_starship_grifters);
		button_starship_grifters.setVisibility(View.GONE);
		txtStatMsgEndStarshipGrifters.setVisibility(View.GONE);
			// The cross-promotion line and button are hidden unless the volume is bhc.
			if (strCurrentVolume.equalsIgnoreCase("bhc")) {
			txtStatMsgEndStarshipGrifters.setVisibility(View.VISIBLE);
			button_starship_grifters.setVisibility(View.VISIBLE);
		}
		
		// Tips rotate through the three texts, and after that they stay hidden.
		String strTip = getTip();
		if (!strTip.contains("nothing")) { 
			TextView txtTip = (TextView) layScoreBoard.findViewById(R.id.txtTip);
			txtTip.setText(strTip);
			txtTip.setVisibility(View.VISIBLE);
		} else {
			layScoreBoard.findViewById(R.id.txtTip).setVisibility(View.GONE);
		}

		Map<String, String> bookVal = new HashMap<String,String>();
		bookVal.put(strCurrentVolume, String.valueOf(fFinalTotal));
		Map<String, String> bookVal2 = new HashMap<String,String>();
		bookVal2.put(strCurrentVolume, String.valueOf(settings.getInt("coins", 0)));
		Map<String, String> bookVal3 = new HashMap<String,String>();
		bookVal3.put(strCurrentVolume, String.valueOf(settings.getInt("luck", 0)));

		// The finished count grows each time a score board is shown, including replays of the same
		// chapter.
		int iTotalFinishedChaps = settings.getInt("iTotalBooksFinished", 0);
		iTotalFinishedChaps++;
		settings.edit().putInt("iTotalBooksFinished", iTotalFinishedChaps).apply();

		((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0, 0);
		
		bShowTotals = true;
	}

	/**
	 * iTip starts at 1 and grows on each call. Calls 1 to 3 return their tips; the fourth and
	 * later return Tip: nothing, which ShowScoreBoard detects to hide the tip view.
	 */
	private String getTip() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		int iTip = settings.getInt("iTip", 1);
		
		String strNewTip = "nothing";
		
		if (iTip == 1) {
			strNewTip = "Tap the screen to hide/show the menu banner at the top. It's nice to read with a full screen!";
		} else if(iTip == 2) {
			strNewTip = "When you make choices, think about what's in the character's best interest, not yours. What do they want? Given their personality and abilities, will this choice work?";
		} else if(iTip == 3) {
			strNewTip = "Want to try a white background with black text? Tired of sound? Go to 'Settings' in the main menu.";
		}
		
		iTip++;
    		settings.edit().putInt("iTip", iTip).apply();
		return "Tip: " + strNewTip;
	}

	/**
	 * Grants deaths_door when life is exactly 1.
	 */
	private void CheckFinalStats() {
		if (dLife == 1) { 
			CheckReward("deaths_door");
		}

	}

	/**
	 * -999 marks a volume that has no high score yet. Reaching the top rank grants the volume's
	 * highest-rank reward, and no_restarts_1_frost as well when onResume has counted no restarts
	 * for this volume. Beating an existing high score grants moving_on_up. Any new high score
	 * stores its title, rank and score under keys ending in the volume name.
	 */
	private void CheckAndSaveHighScore(int iTotalScore, String strRankInfo, String strTitle) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		int iHighScore;
		iHighScore = settings.getInt("highScore" + strCurrentVolume, -999);  
        
        // Highest rank! is the rank text ShowScoreBoard sets only for the top tier.
        if (strRankInfo.contains("Highest rank!")){
        CheckReward(strCurrentVolume + "_highest_rank");
        	if (settings.getInt(strCurrentVolume + "_restarts", 0) == 0) {
        		CheckReward("no_restarts_1_frost");
        	}
		}
				
		// Only a strictly greater score replaces the stored one; a tie leaves it as it is and
		// shows no message.
		if (iTotalScore > iHighScore) {
			if (iHighScore != -999) {
				CheckReward("moving_on_up");
			}

				settings.edit().putString("highScoreTitle" + strCurrentVolume, strTitle).apply();
				settings.edit().putString("highScoreRank" + strCurrentVolume, strRankInfo).apply();
				settings.edit().putInt("highScore" + strCurrentVolume, iTotalScore).apply();

				TextView txtStatHighScore = (TextView) findViewById(R.id.txtStatHighScore);
				txtStatHighScore.setVisibility(View.VISIBLE);
				txtStatHighScore.setText("New high score!");
  			}
		EditScoreVolumeComplete(iHighScore);
	}
	
	public void EditScoreVolumeComplete(int iHighScore){
		// Acts only on the first completion, when the previous high score was still the -999
		// marker.
		if (iHighScore == -999) { // Only on the first completion of the volume
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			Bundle params_end_score = new Bundle();
			params_end_score.putInt("ending_coins", settings.getInt("coins", 0));
			params_end_score.putInt("ending_score", iHighScore);
		}
	}

	/**
	 * Adds or subtracts points under points, or points2 when ReturnCurrentBook says book 2. There
	 * is no lower bound, so subtracting more than is held leaves a negative total.
	 */
	void EditPoints(int iAmount, boolean iType) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		String currentBookPoints = "points";
		if (ReturnCurrentBook() == 2) {
			currentBookPoints = "points2";
		}

		int iCurrentPoints = settings.getInt(currentBookPoints, 0);
		int iNewPoints = 0;

		if (iType) {
			iNewPoints = iCurrentPoints + iAmount;
		} else {
			iNewPoints = iCurrentPoints - iAmount;
		}

		settings.edit().putInt(currentBookPoints, iNewPoints).apply();
	}

	/**
	 * true adds and false subtracts. The coin sound plays either way, and a count below zero is
	 * not prevented.
	 */
	void EditCoins(int iCoins, boolean iType) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		int iCurrentCoins = settings.getInt("coins", 0);
		int iNewCoins = 0;

		if (iType) {
			iNewCoins = iCurrentCoins + iCoins;
		} else {
			iNewCoins = iCurrentCoins - iCoins;
		}

		settings.edit().putInt("coins", iNewCoins).apply();
		StartSoundEffect("coins");
	}

	/**
	 * true adds and false subtracts, with no lower bound. A step back to the last choice, for
	 * example, subtracts 1.
	 */
	void EditLuck(int iLuck, boolean iType) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int iCurrentPoints = settings.getInt("luck", 0);
		int iNewPoints = 0;

		if (iType) {
			iNewPoints = iCurrentPoints + iLuck;
		} else {
			iNewPoints = iCurrentPoints - iLuck;
		}

		settings.edit().putInt("luck", iNewPoints).apply();
	}

	/**
	 * Fills the library's high-score labels for both chapters from the keys CheckAndSaveHighScore
	 * writes. Chapter 1 labels keep their layout text when no score exists. Chapter 2 shows High
	 * score: None until one exists.
	 */
	public void SetHighScores() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	   	 
	   	         int iHighScore;
	   	         TextView txtCH1Heading = (TextView) findViewById(R.id.ch1Heading);
	   	         TextView txtCH1HighScore = (TextView) findViewById(R.id.ch1HighScore);
	   	         TextView txtCH1Rank = (TextView) findViewById(R.id.ch1Rank);
	   	         TextView txtCH1Title = (TextView) findViewById(R.id.ch1Title);
		      
		      int iHighScoreCH1 = settings.getInt("highScore" + "ch1_frost", -999);
		         
		         if (iHighScoreCH1 != -999) {
		  				txtCH1HighScore.setText("High score: " + String.valueOf(iHighScoreCH1));
		  				String strRankCH1 = settings.getString("highScoreRank" + "ch1_frost", "N/A");
		  				txtCH1Rank.setText("Rank: " + strRankCH1);
		  				String strTitleCH1 = settings.getString("highScoreTitle" + "ch1_frost", "N/A");
		  				txtCH1Title.setText(strTitleCH1);
		  		}
		        
		         TextView txtCH2Heading = (TextView) findViewById(R.id.ch2Heading);
		         TextView txtCH2HighScore = (TextView) findViewById(R.id.ch2HighScore);
		         TextView txtCH2Rank = (TextView) findViewById(R.id.ch2Rank);
		         TextView txtCH2Title = (TextView) findViewById(R.id.ch2Title);
		         
		         settings.getInt("highScorech2", -999);
		         
		         txtCH2Heading.setText("End");
		         txtCH2HighScore.setText("High score: None");
		         
		         iHighScore = settings.getInt("highScore" + "ch2_frost", -999);
		         
		         if (iHighScore != -999) {
		  			txtCH2HighScore.setText("High score: " + String.valueOf(iHighScore));
		  			String strHighScoreRank = settings.getString("highScoreRank" + "ch2_frost", "N/A");
		  			txtCH2Rank.setText("Rank: " + strHighScoreRank);
		  			String strHighScoreTitle = settings.getString("highScoreTitle" + "ch2_frost", "N/A");
		  			txtCH2Title.setText("Title: " + strHighScoreTitle);
		         }
	}

	/**
	 * Counts and stores a death for the current volume, then writes the death text. It adds the
	 * skull image unless the type is niceDeath, rageDeath, insanity, reputation, moneyDeath or
	 * startOver, and ends with a Continue button that opens the start-over screen. Unknown types
	 * write only a line break.
	 */
	private void ShowDeathScene(String strDeathType) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
			dDeaths_ch1++; 
			settings.edit().putInt("dDeaths_ch1_frost", dDeaths_ch1).apply();
   		} else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {
			dDeaths_ch2++;
			settings.edit().putInt("dDeaths_ch2_frost", dDeaths_ch2).apply();
		}

		boolean bIndicateDeathImage = true;
		String strDeathMsg;
		if (strDeathType == "lifeZero") {
			strDeathMsg = "Alas, you finally succumb to your wounds and collapse.";
		} else if (strDeathType == "niceDeath") {
			bIndicateDeathImage = false;
			strDeathMsg = "You ran out of life. Time to start over.";
		} else if (strDeathType == "troopsDeath") {
			strDeathMsg = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
		} else if (strDeathType == "domination") {
			strDeathMsg = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
		} else if (strDeathType == "moraleDeath") {
			strDeathMsg = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
		} else if (strDeathType == "humanityDeath") {
			strDeathMsg = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
		} else if (strDeathType == "manaDeath") {
			strDeathMsg = "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
		} else if (strDeathType == "rageDeath") {
			bIndicateDeathImage = false;
			strDeathMsg = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
		} else if (strDeathType == "insanity") {
			bIndicateDeathImage = false;
			strDeathMsg = "You feel your mind slipping away. A fate worse than death.";
		} else if (strDeathType == "reputation") {
			bIndicateDeathImage = false;
			strDeathMsg = "Dear reader, you are out of reputation and your enemies have caught on to you. You lose this round. Time to go back.";
		} else if (strDeathType == "moneyDeath") {
			bIndicateDeathImage = false;
			strDeathMsg = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
		} else if (strDeathType == "fuelDeath") {
			strDeathMsg = "You have run out of fuel. You're as good as dead in deep space.";
		} else if (strDeathType == "infection") {
			strDeathMsg = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
		} else if (strDeathType == "startOver") {
			bIndicateDeathImage = false;
			strDeathMsg = "";
		} else {
			strDeathMsg = "";
		}

		LinearLayout txtChange = (LinearLayout) findViewById(R.id.layStoryContent);
		// The message is followed by a break. For startOver and unknown types, the break alone is
		// written.
		WriteText(strDeathMsg.concat("<br/>"), txtChange, fontSize);

		if (bIndicateDeathImage == true) {
			txtChange.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
			WriteText(" ", txtChange, fontSize);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(-5, 0, 0, ReturnDP(buttonBottomSpace));
		Button b = new Button(this);
		b.setLayoutParams(params);
		b.setText("Continue");
		b.setBackgroundColor(Color.DKGRAY);
		b.setTextColor(Color.parseColor(buttonFontColor));
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StartSoundEffect("button");
				// Continuing after a death counts as a choice, so a later step back is allowed.
				iChoicesSinceBack++;
				OpenStartOverScreen();
			}
		});

		txtChange.addView(b);
		((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0, 0);
		
		// CheckReward grants first_death only while its flag is unset, so only the first death
		// earns it.
		CheckReward("first_death");
	}
	
	 /**
	  * Returns whether a choice stays enabled. A favorReq attribute of 3 with dFavor 2 returns
	  * false and disables the button. An element without favorReq is always enabled. A non-numeric
	  * favorReq makes Integer.parseInt throw.
	  */
	 private boolean getChoiceButtonDisabled(Element elementAtIndex) {
	   		if (elementAtIndex.hasAttributes()) {
	   			NamedNodeMap nmap = elementAtIndex.getAttributes();
	    		
	    		 for (int i = 0; i < nmap.getLength(); i++) {
	    			 Node node = nmap.item(i);
	    			 String strAttribute = node.getNodeName();
	    			 String strValue = node.getNodeValue();
	    			 if (strAttribute.equalsIgnoreCase("favorReq")){
	    				 int iMinimumFavor = Integer.parseInt(strValue);
	    				
	    				 if (iMinimumFavor > dFavor) {
	    					 return false ;
	    				 }
	    			 }
	    		 }
    		}
	   		
	   	return true;
    }

	// True once the rating prompt has been handled.
	private boolean RatingsHaveBeenShown() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		String message = settings.getString("shown", "false");
		if (message.equalsIgnoreCase("false"))
			return false;
		else
			return true;
	}

	/**
	 * Stored as the string true, which RatingsHaveBeenShown compares without regard to case.
	 */
	private void SetRatingShown() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("shown", "true").apply();
	}
	
	/**
	 * Unlocks only rewards whose name has not yet been flagged true in preferences.
	 */
	public void CheckReward(String strReward) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		if (!settings.getBoolean(strReward, false)) {
			UnlockReward(strReward);
		}
	}

	/**
	 * Stores the incremented count for the reward and reports whether the required count has been
	 * reached. If the reward needs 3 and the stored count is 1, the new count 2 returns false; the
	 * next call stores 3 and returns true.
	 */
	public boolean CheckCountedReward(String strReward, int iKnownCount) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		iKnownCount++;
		settings.edit().putInt(strReward + "_count", iKnownCount).apply();
		
		if (rew_count <= iKnownCount) {
			return true;
		}
		
		return false;
	}
	

	/**
	 * Reparses the rewards asset and looks up the reward by tag name; a name with no element does
	 * nothing. It grants the points and the coins and luck scaled by iRewardModifier (2), marks
	 * the reward done, opens RewardScreen with the details and posts an achievement notification.
	 * A counted reward that has not yet reached its count grants nothing and stays unflagged, so
	 * later CheckReward calls keep counting.
	 */
	public void UnlockReward(String strRewardName) {
		openXMLRewards();
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		NodeList node = rewards_doc.getElementsByTagName(strRewardName);
		// Only rew_count is reset before parsing. The other rew_ fields keep the previous reward's
		// values when this one lacks that tag.
		rew_count = 0;
		if (node.getLength() != 0) {  
			
			ParseRewardsXML(node);
			int iKnownCount = settings.getInt(strRewardName + "_count", 0);

			// Unlock reward if NOT needing to wait on count.
			// OR if count IS needed and it is hit, reward will unlock anyway.
			if (rew_count <= 0 || CheckCountedReward(strRewardName, iKnownCount) == true) {
				EditPoints(rew_points, true);

				// Premium players get luck but no coins: rew_luck x 2, or 1 when the reward lists
				// no luck. Others get both doubled, so 5 coins and 1 luck become 10 and 2.
				if (settings.getBoolean("premium", false)) {
					if (rew_luck < 1) {
						EditLuck(1, true); // Premium players get at least one luck
					} else {
						EditLuck(rew_luck * iRewardModifier, true);
					}
				} else {
					EditCoins(rew_coins * iRewardModifier, true);
					EditLuck(rew_luck * iRewardModifier, true);
				}

				String strRewardStats;

				// The summary text depends on the modifier; any value other than 1 to 3 leaves it
				// empty.
				if (iRewardModifier == 1) {
					strRewardStats = "Points: " + rew_points + "\n\nNo coin/luck bonus ( x " + iRewardModifier + " )" + "\n\nCoins: " + rew_coins;
				} else if (iRewardModifier == 2) {
					strRewardStats = "Points: " + rew_points + "\n\nCoins: " + rew_coins;
				} else if (iRewardModifier == 3) {
					strRewardStats = "Points: " + rew_points + "\n\nCoins: " + rew_coins;
				}else {
					strRewardStats = "";
				}

				// More than 4 points plays the large achievement sound.
				if (rew_points > 4) {
					StartSoundEffect("achievement_large");
				} else {
					StartSoundEffect("achievement_small");
				}

				// The flag is set only here, after a real unlock, which is what makes CheckReward
				// skip the reward afterwards.
				settings.edit().putBoolean(strRewardName, true).apply();

				// Art is looked up as drawable a_<art>. getIdentifier returns 0 when it is
				// missing, and RewardScreen receives that 0.
				final int iArtID = getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName());

				Intent intent = new Intent(this, RewardScreen.class);
				intent.putExtra("rew_title", rew_title);
				intent.putExtra("rew_desc", rew_desc);
				intent.putExtra("rew_points", rew_points);
				intent.putExtra("rew_coins", rew_coins);
				intent.putExtra("rew_luck", rew_luck);
				intent.putExtra("resID", iArtID);
				intent.putExtra("iRewardModifier", iRewardModifier);
				intent.putExtra("bShowTotals", bShowTotals);
				intent.putExtra("strRewardStats", strRewardStats);

				startActivity(intent);

				// The notification icon is <art>_icon, and NotifyInGame falls back to tiny_icon
				// when it is missing.
				NotifyInGame(rew_title, rew_desc, rew_art + "_icon");
           }
		}
	}

	/**
	 * Reads the number after the first two characters of the volume name. Numbers below 50 are
	 * book 1, 50 to 64 book 2, and anything else or anything unparsable counts as book 1. For
	 * ch1_frost the remainder 1_frost is not a plain number, so the catch returns 1.
	 */
	public int ReturnCurrentBook() {
		String chapterCurrent = strCurrentVolume.substring(2);
		int chapterNumberC = 0;

		try {
			chapterNumberC = Integer.parseInt(chapterCurrent);
			if (chapterNumberC <= 50-1) { // Chapters up to 49 belong to book 1
				return 1;
			} else if(chapterNumberC >= 50 && chapterNumberC <= 65-1){  // Chapters 50 to 64 belong to book 2
				return 2;
			}
		} catch(NumberFormatException nfe) {
		   return 1;
		}

		return 1;  // Default

	}

	/**
	 * Picks a message from score divided by cutoff as a double. 45 of 50 gives 0.9 and the top-10%
	 * text, and exactly 1 gives the perfect text. A cutoff of 0 with a positive score gives
	 * Infinity, which lands on the 90% text, while 0 / 0 gives NaN, which fails every test and
	 * ends on Baby beginner.
	 */
	public String ReturnLevel(int score, int finalSectionCutoff) {
		double fCompleteStatus = score;
		double fTotalStatus = finalSectionCutoff;

		double dPercentageLevel = (fCompleteStatus/fTotalStatus);

		String strPercentStatus;
		if (dPercentageLevel == 1) {
			strPercentStatus = "Perfect! Really? Did you cheat or something? Send mail to contact@brightleaf.example";
		} else if(dPercentageLevel >= .9) {
			strPercentStatus = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		} else if(dPercentageLevel >= .8) {
			strPercentStatus = "80% mark! This software is starting to get jeaaalous!";
		} else if(dPercentageLevel >= .7) {
			strPercentStatus = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		} else if(dPercentageLevel >= .6) {
			strPercentStatus = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		} else if(dPercentageLevel >= .5) {
			strPercentStatus = "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
		} else if(dPercentageLevel >= .4) {
			strPercentStatus = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		} else if(dPercentageLevel >= .3) {
			strPercentStatus = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		} else if(dPercentageLevel >= .2) {
			strPercentStatus = "Progress! Still, a toddler mashing buttons could do this much.";
		} else if(dPercentageLevel >= .1) {
			strPercentStatus = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		} else if(dPercentageLevel >= 0) {
			strPercentStatus = "I see you're just starting off. Hello, baby human!";
		} else {
			strPercentStatus = "Baby beginner.";
		}

		return strPercentStatus;
	}

	/**
	 * Recursively copies the reward's title, desc, points, coins, luck, art and count children
	 * into the rew_ fields. A later element with the same tag overwrites an earlier one. Numeric
	 * tags must hold plain integers or Integer.parseInt throws.
	 */
	public void ParseRewardsXML(NodeList node) {
		// Read XML and pull out the data needed to open the activity (reward screen)
		if (node == null) {
			return;
		}

		for (int intNodeIndex = 0; intNodeIndex < node.getLength(); intNodeIndex++) {
			Node childNode = node.item(intNodeIndex);

			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				if (childNode.getNodeName().equalsIgnoreCase("title")) {
					rew_title = childNode.getTextContent();
				
				} else if (childNode.getNodeName().equalsIgnoreCase("desc")) {
					rew_desc = childNode.getTextContent();
				} else if (childNode.getNodeName().equalsIgnoreCase("points")) {
					String strPoints = childNode.getTextContent();
					rew_points = Integer.parseInt(strPoints);
				} else if (childNode.getNodeName().equalsIgnoreCase("coins")) {
					String strCoins = childNode.getTextContent();
					rew_coins = Integer.parseInt(strCoins);
				} else if (childNode.getNodeName().equalsIgnoreCase("luck")) {
					String strLuck = childNode.getTextContent();
					rew_luck = Integer.parseInt(strLuck);
				} else if (childNode.getNodeName().equalsIgnoreCase("art")) {
					rew_art = childNode.getTextContent();
				} else if (childNode.getNodeName().equalsIgnoreCase("count")) {
					String strCount = childNode.getTextContent();	
					rew_count = Integer.parseInt(strCount);
				}
			}
			if (childNode.hasChildNodes()) {
				ParseRewardsXML(childNode.getChildNodes());
			}
		}
	}

	/**
	 * Searches recursively for cost elements and leaves the last one found in iVolCost.
	 */
	public void ParseVolumeInfoXML(NodeList node) {
		// Read XML and pull out the cost of the volume
		if (node == null) {
			return;
		}

		for (int intNodeIndex = 0; intNodeIndex < node.getLength(); intNodeIndex++) {
			Node childNode = node.item(intNodeIndex);

			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				if (childNode.getNodeName().equalsIgnoreCase("cost")) {
					String strCost = childNode.getTextContent();
					iVolCost = Integer.parseInt(strCost);
				}
			}
			if (childNode.hasChildNodes()) {
				ParseVolumeInfoXML(childNode.getChildNodes());
			}
		}
	}

	/**
	 * Turns the booster notice off and the booster option on, in the fields and in preferences,
	 * then explains the option in a dialog.
	 */
	public void BoosterNotification() {
		bNotifyForBooster = false;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putBoolean("bNotifyForBooster", false).apply();
		bShowBooster = true;
		settings.edit().putBoolean("bShowBooster", true).apply();
		SimpleAlertNotification("Stat Booster Available!","You can spend luck points to improve your stats and possibly save your life or increase your score.\n\nYou will now find an option to 'Boost Survival Stats' at the bottom of your choices.","simple_icon");
	}

	/**
	 * Renders one section. First it handles the checkpoint and rating attributes, then it applies
	 * the attribute stat changes unless bBegin is set. It updates the stat bar, saves the main
	 * slot, prints the content and counts the read. Stat changes come before printing so that the
	 * end markers see the new values.
	 */
	private void RenderSection(final String strSection) {
		strNavOpen = "reading";
		// Sections are found by tag name across the whole document, so section names must be XML
		// tag names. Only the first match is checked for existence, but the whole list goes to
		// printSectionContent.
		NodeList node = doc.getElementsByTagName(strSection);
		Element elementAtIndex = (Element) node.item(0);

		if (elementAtIndex == null) {
			SimpleToastMsg("Whoops, the " + strSection + " section " + strCurrentVolume + " didn't render. Please try again.");
			return;
		}

		CheckForBoosterNotification();

		Map<String, String> bookVal = new HashMap<String,String>();
		bookVal.put(strCurrentVolume, strSection); 
		
		// Both containers are emptied, so status lines from DisplayStatusUpdate sit above the
		// story content of this section only.
		LinearLayout txtChange = (LinearLayout) findViewById(R.id.txtChange);
		txtChange.removeAllViews();
		
		((LinearLayout) findViewById(R.id.layStoryContent)).removeAllViews();
		
		boolean bUpdatesMade = false;
		
		NamedNodeMap section_properties = elementAtIndex.getAttributes();
		
	 	for (int i = 0; i < section_properties.getLength(); i++) {
			Attr attribute = (Attr) section_properties.item(i);
			String strAttribute = attribute.getNodeName();
			String strValue = attribute.getNodeValue();

			// A checkpoint saves into the CP slot. It is skipped while bCameFromDeath is set (that
			// flag is cleared at the end of every render) and on a re-render, while bBegin is set.
			if (strAttribute.equalsIgnoreCase("checkPoint")) {
				if (bCameFromDeath == false && bBegin == false) {
					DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
					saveGame(strSection, "CP");
					if (RatingsHaveBeenShown() == false) {
						PromptForRating();
					}
				}
			} else if (strAttribute.equalsIgnoreCase("RatingPrompt")) {
				if (bCameFromDeath == false && RatingsHaveBeenShown() == false) {
					PromptForRating();
				}
			} else if(strAttribute.equalsIgnoreCase("showAd")){
			} else if(strAttribute.equalsIgnoreCase("hideStats")){
			}
		}
		
	/// *** START LOGIC FOR CHANGING STATS *** //
		if (bBegin == false) {
			// Every attribute counts as an update, checkPoint and RatingPrompt included. A section
			// with any attribute therefore never triggers the video prompt below.
			bUpdatesMade  = false;
			
			for (int i = 0; i < section_properties.getLength(); i++) {
				Attr attribute = (Attr) section_properties.item(i);
				String strAttribute = attribute.getNodeName();
				String strValue = attribute.getNodeValue();
			
				if(strAttribute.equalsIgnoreCase("reward")){
				 	// Reward attributes name a reward in the rewards asset, granted once through
				 	// CheckReward.
				 	CheckReward(strValue);
				} else if(strAttribute.equalsIgnoreCase("hideStats")){
					((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.GONE);
				} else if(strAttribute.equalsIgnoreCase("showStats")){
					((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.VISIBLE);
				} else {  // Will allow user to designate their own values.
					// Any other attribute name goes to UpdateStat. It parses the value as an
					// integer before matching the name, so a non-numeric value throws whatever the
					// name is.
					UpdateStat(strAttribute,strValue);
				}
				bUpdatesMade = true;
			}
			
			// Runs before printSectionContent saves a new CurrentChoice, so LastChoice receives
			// the snapshot from the previous section that offered several choices.
			CopyCurrentChoiceToLastChoice();
		} else {
				// The first render after a load or restart skips the stat changes and clears
				// bBegin, so the next render applies them again.
				bBegin = false;
				bUpdatesMade = false;
		}
	
		ChangeStatDisplay();
		// The main slot holds the stats as they are once this section is shown, so a restart
		// resumes here without applying its changes twice.
		saveGame(strSection, "");
		
	/// *** END LOGIC FOR CHANGING STATS *** //
	
		printSectionContent(node, strSection);
		
	 	((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0, 0);
	
		iReadCounter++;
		iTotalReadCounter++;
		// The condition is checked on the 9th read, but nothing happens in it.
		if(iReadCounter == iInterstitialMinGap - 1) {
			if(bRewardAllowed) {
			}
		}
			
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		if (bUpdatesMade == false) {
			// Once more than 10 reads have passed (the 11th), a section with no attributes rolls
			// randInt(1, 4). A 4, with rewards allowed and reminders on, brings up the video
			// prompt. The counter resets after the roll whatever its result.
			if (iReadCounter > iInterstitialMinGap) {
				Boolean bShowAd = true;
				if (randInt(1,4) == 4 && bRewardAllowed && settings.getBoolean("bShowVideoReminders",true)) {
					bShowAd = false;
					PromptRewardedVideos();
				} 

				iReadCounter=0;
			}
		}

		// Volumes listed as cut scenes render with the stat bar hidden.
		for (String strVolumeNeedingUIRemove : arrayCutScenes) {
			if (strCurrentVolume.equalsIgnoreCase(strVolumeNeedingUIRemove)) {
				((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.GONE);
			}
		}
		
		// Cleared after every render, so it only affects the render that follows the point where
		// it was set.
		bCameFromDeath = false;
	}

	/**
	 * Adds a coloured line above the story, green for positive and checkpoint and red for
	 * negative. The size is fontSize minus 4, so 18 with the default 22. The colour is applied
	 * through an HTML font tag read by Html.fromHtml.
	 */
	private void DisplayStatusUpdate(String strStatus, String strType) {
		LinearLayout txtChange = (LinearLayout) findViewById(R.id.txtChange);
		TextView txtView;
		txtView = new TextView(this);
		
		String strTextColor;
		
		if (strType.equalsIgnoreCase("positive")) {
			strTextColor = "green";
		} else if (strType.equalsIgnoreCase("negative")) {
			strTextColor = "red";
		} else {
			//Checkpoint
			strTextColor = "green";
		}
		
		strStatus = "<font  color=\"" + strTextColor + "\">" + strStatus + "</font>";
		txtView.setTextSize(fontSize - 4);
		txtView.setText(Html.fromHtml(strStatus));
		txtChange.addView(txtView);
	}
		
	/**
	 * Updates the life, reputation and cool views whether or not they are visible, each followed
	 * by the strStatGap spacing.
	 */
	private void ChangeStatDisplay() {
		TextView txtStatView;
				
 		 txtStatView = (TextView) findViewById(R.id.life_stat);
 		 txtStatView.setText("Life: " + String.valueOf(dLife) + strStatGap);
 		 
		 txtStatView = (TextView) findViewById(R.id.reputation_stat);
		 txtStatView.setText("Reputation: " + String.valueOf(dReputation) + strStatGap);
		 
 		 txtStatView = (TextView) findViewById(R.id.cool_stat);
		 txtStatView.setText("Cool: " + String.valueOf(dCool) + strStatGap);
 		
	}
	
	/**
	 * Writes one save slot. The prefix picks the slot: empty for the main slot, CP for
	 * checkpoints, CurrentChoice for the last branching section. For example, CP with ch1_frost
	 * stores life under CPsavedLifech1_frostfrost. LoadAllStatsIntoMemory reads back with the same
	 * pattern.
	 */
	private void saveGame(String strUserChoice, String strSaveType) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			settings.edit().putBoolean(strSaveType+"firstOpeningFrost", false).apply();
	        settings.edit().putString(strSaveType+"strCurrentVolumeFrost", strCurrentVolume).apply();
	    	settings.edit().putString(strSaveType+"savedBookmarkFrost" + strCurrentVolume, strUserChoice).apply();
			settings.edit().putInt(strSaveType+"savedCool" + strCurrentVolume + strUniqueBook, dCool).apply();
			settings.edit().putInt(strSaveType+"savedLife" + strCurrentVolume + strUniqueBook, dLife).apply();
			settings.edit().putInt(strSaveType+"savedReputation" + strCurrentVolume + strUniqueBook, dReputation).apply();
			// Death counts are written without a prefix, whichever slot is saved.
			settings.edit().putInt("dDeaths_ch1_frost", dDeaths_ch1).apply();
			settings.edit().putInt("dDeaths_ch2_frost", dDeaths_ch2).apply();
	}
	
	/**
	 * Copies the CurrentChoice slot into the LastChoice slot key by key. A key never written falls
	 * back to firstChoice for the bookmark and to the volume's starting value for each stat.
	 */
	public void CopyCurrentChoiceToLastChoice() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("LastChoicesavedBookmarkFrost" + strCurrentVolume, settings.getString("CurrentChoicesavedBookmarkFrost" + strCurrentVolume, "firstChoice")).apply();
		settings.edit().putString("LastChoicecurrentVolumeFrost", settings.getString("CurrentChoicecurrentVolume", "ch1_frost")).apply();
		settings.edit().putInt("LastChoicesavedLife" + strCurrentVolume + strUniqueBook, settings.getInt("CurrentChoicesavedLife" + strCurrentVolume + strUniqueBook, ReturnStartingStatValue("life"))).apply();
		settings.edit().putInt("LastChoicesavedReputation" + strCurrentVolume + strUniqueBook, settings.getInt("CurrentChoicesavedReputation" + strCurrentVolume + strUniqueBook, ReturnStartingStatValue("reputation"))).apply();
		settings.edit().putInt("LastChoicesavedCool" + strCurrentVolume + strUniqueBook, settings.getInt("CurrentChoicesavedCool" + strCurrentVolume + strUniqueBook, ReturnStartingStatValue("cool"))).apply();
	}

	/**
	 * Reads back a snapshot written by saveGame with the same prefix. Only the empty prefix
	 * reloads the volume name; prefixed loads keep strCurrentVolume as it is. A missing stat falls
	 * back to the volume's starting value, and a missing bookmark ("none") falls back to
	 * "firstChoice". iChoicesSinceBack, the restart totals and the death counts are always read
	 * without a prefix, whichever slot is loaded.
	 */
	private void LoadAllStatsIntoMemory(String strSaveType) { //CheckPoint.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

   		if (strSaveType.isEmpty()) {
			strCurrentVolume = settings.getString(strSaveType+"strCurrentVolumeFrost", "ch1_frost");
   		}
		dLife = settings.getInt(strSaveType+"savedLife" + strCurrentVolume + strUniqueBook, ReturnStartingStatValue("life"));
		dCool = settings.getInt(strSaveType+"savedCool" + strCurrentVolume + strUniqueBook, ReturnStartingStatValue("cool"));
		dReputation = settings.getInt(strSaveType+"savedReputation" + strCurrentVolume + strUniqueBook, ReturnStartingStatValue("reputation"));
		
		iTotalRestarts_1 = settings.getInt("iTotalRestarts_1_frost", 0);
		iTotalRestarts_2 = settings.getInt("iTotalRestarts_2_frost", 0);
		strBookmark = settings.getString(strSaveType+"savedBookmarkFrost" + strCurrentVolume, "none");
		
		if (strBookmark.equalsIgnoreCase("none")) { strBookmark = "firstChoice"; }
		
		iChoicesSinceBack = settings.getInt("iChoicesSinceBack",0);

		dDeaths_ch1 = settings.getInt("dDeaths_ch1_frost", 0);
		dDeaths_ch2 = settings.getInt("dDeaths_ch2_frost", 0);
	}

	/**
	 * Parses the volume asset named by INPUT_XML_FILE_NAME into doc, closing the stream through
	 * try-with-resources. On any failure the trace is printed and doc keeps its previous document,
	 * or stays null on the first call.
	 */
	private void openXML() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		
		DocumentBuilder builder;
    		try {
			builder = factory.newDocumentBuilder();
    			try (InputStream inputStream = getApplicationContext().getAssets().open(INPUT_XML_FILE_NAME)) {
    				doc = builder.parse(new InputSource(inputStream));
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
	 * Same parse pattern for the rewards asset into rewards_doc.
	 */
	private void openXMLRewards() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
    			try (InputStream inputStream = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME)) {
    				rewards_doc = builder.parse(new InputSource(inputStream));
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
	 * Same parse pattern for the volume-info asset into volume_info_doc.
	 */
	private void openXMLVolumeInfo() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);

		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
			try (InputStream inputStream = getApplicationContext().getAssets().open(VOLUME_INFO_XML_FILE_NAME)) {
				volume_info_doc = builder.parse(new InputSource(inputStream));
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
	 * Concatenates run text plain, italic text in i tags and b text in b tags; other child
	 * elements and bare text are left out.
	 */
	private String ReturnRichText(NodeList node) {
		String s_formatted_text = "";
		
		for (int i = 0; i < node.getLength(); i++) {
			Node childNode = node.item(i);

			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				if (childNode.getNodeName().equals("run")) {
					String run_text = childNode.getTextContent();  
					run_text.trim();
					s_formatted_text = s_formatted_text + run_text;
				} else if (childNode.getNodeName().equals("italic")) {
					String italics_text = childNode.getTextContent();
					italics_text.trim();
					s_formatted_text = s_formatted_text + "<i>" + italics_text + "</i>";
				} else if (childNode.getNodeName().equals("b")) {
					String bold_text = childNode.getTextContent();
					bold_text.trim();
					s_formatted_text = s_formatted_text +  "<b>" + bold_text + "</b>";
				} 
			}
		}

		return s_formatted_text;
	}
	
	/**
	 * Stat names and starting values pair by index, and the name match ignores case. With the ch1
	 * arrays, "life" gives 10, "cool" gives 0 and "reputation" gives 5. An unknown name gives 0.
	 * The ch2 arrays are used when strCurrentVolume is "ch2_frost".
	 */
	private int ReturnStartingStatValue(String strStatName){
		String[] strStatArray = ch1StatArray;
		int[] iStatStartArray = ch1StatStartValueArray;
		
		if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
			strStatArray = ch1StatArray;
			iStatStartArray = ch1StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {
			strStatArray = ch2StatArray;
			iStatStartArray = ch2StatStartValueArray;
		}
    	    	
		int iSelect = 0;
		for (String p : strStatArray) {
		   if (p.equalsIgnoreCase(strStatName)) {
			   return iStatStartArray[iSelect];
		   }		
		   iSelect++;
		}	
		
		return 0;
	}
	
	/**
	 * Sets only life, cool and reputation from the volume's arrays, matched by index. ch1_frost
	 * sets 10, 0 and 5. ch2_frost sets life 10 and cool 0 and leaves reputation as it was.
	 */
	private void InitializeStartStats() {
		String[] strStatArray = ch1StatArray;
		int[] iStatStartArray = ch1StatStartValueArray;
		
		if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
			strStatArray = ch1StatArray;
			iStatStartArray = ch1StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {
			strStatArray = ch2StatArray;
			iStatStartArray = ch2StatStartValueArray;
		}
    	    	
		int iSelect = 0;
		for (String p : strStatArray) {
			   if (p.equalsIgnoreCase("life")) {
				   dLife = iStatStartArray[iSelect];
			   } else if (p.equalsIgnoreCase("cool")) {
				   dCool = iStatStartArray[iSelect];
			   } else if (p.equalsIgnoreCase("reputation")) {
				   dReputation = iStatStartArray[iSelect];
			   }
			   iSelect++;
			}
	}

	/**
	 * Lowercases the name and strips its extension to find a drawable; Skulls_And_Smoke.JPG looks
	 * up skulls_and_smoke. An unknown name falls back to that same skull image. A name without a
	 * dot makes substring throw.
	 */
	private ImageView ReturnScaledImage(String strImageFile) {
		strImageFile = strImageFile.toLowerCase();
		strImageFile = strImageFile.substring(0, strImageFile.lastIndexOf("."));
		final int resId = getResources().getIdentifier(strImageFile, "drawable", getPackageName());
		
		int imgResource;
		if (resId == 0) {
   		 	imgResource = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());
   		} else {
   		 	imgResource = resId;  
   		}

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgResource);
		
		ImageView img = CreateScaledImage(bitmap);
		return img;
	}
	
	/**
	 * Scales the bitmap to the full display width and keeps its aspect ratio. An 800x600 image on
	 * a 1080px-wide display becomes 1080x810. FIT_XY then stretches it to exactly that box.
	 */
	private ImageView CreateScaledImage(Bitmap originalImage) {
		ImageView img = new ImageView(this);
		double desiredWidth;
	
		desiredWidth = originalImage.getWidth();
		
		img.setImageBitmap(originalImage);
		img.setPadding(0, 0, 0, 0);
		
		Display display = getWindowManager().getDefaultDisplay();
		
		Point p = new Point();
		p.x = display.getWidth();
		p.y = display.getHeight();
		
		int iWidth = p.x;
		
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		img.getLayoutParams().width = iWidth;
		img.getLayoutParams().height = (int) ((float) originalImage.getHeight() * iWidth / (float) desiredWidth);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
	
		return img;
	}

	/**
	 * Accumulates the section's HTML until WriteText flushes it into a view and empties it.
	 */
	String currentText = "";

	/**
	 * Parsed with Color.parseColor, which accepts colour names such as white as well as hex
	 * strings.
	 */
	String buttonFontColor = "white";
	/**
	 * Bottom gap under every button in dp, converted through ReturnDP.
	 */
	int buttonBottomSpace = 14;
	int textMargin = 12;
	
	float fontSizeLarge = 26.0f;
	/**
	 * Passed to TextView.setTextSize, which reads the value in sp.
	 */
	float fontSize = 22.0f;
	
	/**
	 * Adds one HTML-rendered text view in the current textColor and empties currentText, so the
	 * same text is not written twice.
	 */
	private void WriteText(String strSection, ViewGroup txtChange, float fontSize) {
		if (strSection == "") { return; }
		
		TextView tv = new TextView(this);
		tv.setTextSize(fontSize);
		tv.setTextColor(textColor);
		tv.setText(Html.fromHtml(strSection));
		txtChange.addView(tv);
		
		currentText = "";
	}

	/**
	 * Non-cancelable prompt with three answers. Get FREE Luck! opens the rewarded-video screen,
	 * Later closes the dialog, and No More Reminders turns off bShowVideoReminders, which
	 * RenderSection checks before prompting again.
	 */
	public void PromptRewardedVideos(){
		int showVideoIcon = getResources().getIdentifier("get_luck", "drawable", getPackageName());
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setMessage("Watch videos for Luck and avoid needing it later. :)")
		.setTitle("Keep Ahead on Luck!")
		.setIcon(showVideoIcon)
		.setCancelable(false)
		.setPositiveButton("Get FREE Luck!", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		OpenVideoReward();
		}
		})
		.setNeutralButton("Later", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		}
		})
		.setNegativeButton("No More Reminders", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putBoolean("bShowVideoReminders", false).apply();
		SimpleAlertNotification("Reminders off!","If you want to check for rewarded videos, use the 'Get Luck and Stuff' option from the main menu.","tiny_icon");
		dialog.cancel();
		}
		});
		// The shared alert field ends up holding whichever of these dialogs was created last.
		alert = builder1.create();
		alert.show();
	}

	AlertDialog alert;

	/**
	 * Restoring purchases happens elsewhere: this dialog only offers to open the main library.
	 */
	public void PromptToResorePurchases() {
		int restorePurchasesIcon = getResources().getIdentifier("coins_small", "drawable", getPackageName());
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setMessage("Please go to the main library and restore purchases from that menu. Go to the main library now?")
		.setTitle("Go to the main library to restore purchases")
		.setIcon(restorePurchasesIcon)
		.setCancelable(false)
		.setPositiveButton("Main Library", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		OpenMainLibrary();
		}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		}
		});
		alert = builder1.create();
		alert.show();
	}

	/**
	 * Long toast pinned to the top of the screen.
	 */
	public void SimpleToastMsg(String strMsg) {
		Toast toast = Toast.makeText(getApplicationContext(), strMsg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	public void OpenPromoScreen() {
		startActivity(new Intent(this, PromoScreen.class));
	}
	
	/**
	 * Non-cancelable; the upgrade button opens the promo screen and cancel only closes the dialog.
	 */
	public void PromptToUnlockVolume(){
		int premiumIcon = getResources().getIdentifier("premium_upgrade_60x60", "drawable", getPackageName());
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setMessage("You have to upgrade to Premium to play the rest of Frost.")
		.setTitle("Need Premium to Unlock")
		.setIcon(premiumIcon)
		.setCancelable(false)
		.setPositiveButton("Upgrade!", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		OpenPromoScreen();
		}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		}
		});
		alert = builder1.create();
		alert.show();
	}

	/**
	 * Rate and Never both mark the prompt as handled, which stops checkpoints and RatingPrompt
	 * sections from asking again. Later leaves it unmarked, so the next checkpoint asks again.
	 */
	public void PromptForRating(){
		int checkpointIcon = getResources().getIdentifier("checkpoint", "drawable", getPackageName());
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setMessage("Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)")
		.setTitle("Rate us? :)")
		.setIcon(checkpointIcon)
		.setCancelable(false)
		.setPositiveButton("Rate 5 stars!", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		String strPackageName = getPackageName();
		final String GOOGLE_PLAY_URL = "market://details?id=";
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL + strPackageName)));  //google play
		SetRatingShown();
		SimpleAlertNotification("Thank you!","Ratings are so important! Thanks for helping to make reading addictive. :)","tiny_icon");
		}
		})
		.setNeutralButton("Later", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		}
		})
		.setNegativeButton("Never", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		SetRatingShown(); //Stops the rating prompt from showing again.
		dialog.cancel();
		}
		});
		alert = builder1.create();
		alert.show();
	}
	
	/**
	 * Overwritten from each choice's stop attribute as choices are printed; the stop click handler
	 * reads the field when it runs.
	 */
	String stopText = "one";
	/**
	 * Target section of a gated choice, rendered by PromptStop once premium is confirmed.
	 */
	String strCliffhangerSectionName = "";
	
	/**
	 * Premium players go straight on to the parked section; others get the upgrade prompt and stay
	 * where they are.
	 */
	public void PromptStop(String strStopButtonText){
		strGate = strStopButtonText;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		if (settings.getBoolean("premium", false)) {
			RenderSection(strCliffhangerSectionName);
		} else {
			PromptToUnlockVolume();
		}
	}

	/**
	 * Both menu-item helpers need mainMenu from onCreateOptionsMenu. This one restores the library
	 * icon and the book title.
	 */
	public void ActionBarLibraryButton() {
		MenuItem item = mainMenu.findItem(R.id.action_library);
		item.setIcon(getResources().getDrawable(R.drawable.library));
		item.setTitle(strBookTitle);
	}

	public void ActionBarResumeButton() {
		MenuItem item = mainMenu.findItem(R.id.action_library);
		item.setIcon(getResources().getDrawable(R.drawable.resume));
		item.setTitle("Resume");
	}
	
	/**
	 * Applies one attribute as a stat change and posts a status line. Names are <stat>Up or
	 * <stat>Down, matched ignoring case, and the value is the amount. For example lifeDown=3 turns
	 * life 10 into 7 and adds a red Life decreases 3. line. An unknown name changes nothing.
	 */
	private void UpdateStat(String strAttribute, String strValue) {
		int iUpdateBy = Integer.parseInt(strValue);
		if (strAttribute.equalsIgnoreCase("manaUp")){
			dManna = dManna + iUpdateBy;
			DisplayStatusUpdate("Mana increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("manaDown")){
			dManna = dManna - iUpdateBy;
			DisplayStatusUpdate("Mana decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("lifeUp")){
			dLife = dLife + iUpdateBy;
			DisplayStatusUpdate("Life increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("lifeDown")){
			dLife = dLife - iUpdateBy;
			DisplayStatusUpdate("Life decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("sanityUp")){
			dSanity = dSanity + iUpdateBy;
			DisplayStatusUpdate("Sanity increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("sanityDown")){
			dSanity = dSanity - iUpdateBy;
			DisplayStatusUpdate("Sanity decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}

		if (strAttribute.equalsIgnoreCase("reputationUp")){
			dReputation = dReputation + iUpdateBy;
			DisplayStatusUpdate("Reputation increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("reputationDown")){
			dReputation = dReputation - iUpdateBy;
			DisplayStatusUpdate("Reputation decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
				
		if (strAttribute.equalsIgnoreCase("goldUp")){
			dGold = dGold + iUpdateBy;
			DisplayStatusUpdate("Gold increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("goldDown")){
			dGold = dGold - iUpdateBy;
			DisplayStatusUpdate("Gold decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("favorUp")){
			dFavor = dFavor + iUpdateBy;
			DisplayStatusUpdate("Favor increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("favorDown")){
			dFavor = dFavor - iUpdateBy;
			DisplayStatusUpdate("Favor decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("troopsUp")){
			dTroops = dTroops + iUpdateBy;
			DisplayStatusUpdate("Troop Strength increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("troopsDown")){
			dTroops = dTroops - iUpdateBy;
			DisplayStatusUpdate("Troop Strength decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("leadershipUp")){
			dLeadership = dLeadership + iUpdateBy;
			DisplayStatusUpdate("Leadership increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("leadershipDown")){
			dLeadership = dLeadership - iUpdateBy;
			DisplayStatusUpdate("Leadership decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("moraleUp")){
			dMorale = dMorale + iUpdateBy;
			DisplayStatusUpdate("Morale increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("moraleDown")){
			dMorale = dMorale - iUpdateBy;
			DisplayStatusUpdate("Morale decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("infectUp")){ // Rising infection is shown as negative
			dInfection = dInfection + iUpdateBy;
			DisplayStatusUpdate("Infection increases " + String.valueOf(iUpdateBy) + ".","negative");
		} else if (strAttribute.equalsIgnoreCase("infectDown")){
			dInfection = dInfection - iUpdateBy;
			DisplayStatusUpdate("Infection decreases " + String.valueOf(iUpdateBy) + ".","positive");
		}
		
		if (strAttribute.equalsIgnoreCase("popularUp")){
			dPopularity = dPopularity + iUpdateBy;
			DisplayStatusUpdate("Popularity increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("popularDown")){
			dPopularity = dPopularity - iUpdateBy;
			DisplayStatusUpdate("Popularity decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}

		if (strAttribute.equalsIgnoreCase("coolUp")){
			dCool = dCool + iUpdateBy;
			DisplayStatusUpdate("Cool increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("coolDown")){
			dCool = dCool - iUpdateBy;
			DisplayStatusUpdate("Cool decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("ratingsUp")){
			dRatings = dRatings + iUpdateBy;
			DisplayStatusUpdate("Ratings increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("ratingsDown")){
			dRatings = dRatings - iUpdateBy;
			DisplayStatusUpdate("Ratings decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("humanityUp")){
			dHumanity = dHumanity + iUpdateBy;
			DisplayStatusUpdate("Humanity increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("humanityDown")){
			dHumanity = dHumanity - iUpdateBy;
			DisplayStatusUpdate("Humanity decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		// Like infection, rising rage is shown in red and falling rage in green.
		if (strAttribute.equalsIgnoreCase("rageUp")){
			dRage = dRage + iUpdateBy;
			DisplayStatusUpdate("Rage increases " + String.valueOf(iUpdateBy) + ".","negative");
		} else if (strAttribute.equalsIgnoreCase("rageDown")){
			dRage = dRage - iUpdateBy;
			DisplayStatusUpdate("Rage decreases " + String.valueOf(iUpdateBy) + ".","positive");
		}

		if (strAttribute.equalsIgnoreCase("moneyUp")){
			dMoney = dMoney + iUpdateBy;
			DisplayStatusUpdate("Money increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("moneyDown")){
			dMoney = dMoney - iUpdateBy;
			DisplayStatusUpdate("Money decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
		
		if (strAttribute.equalsIgnoreCase("bulletsUp")){
			dBullets = dBullets + iUpdateBy;
			DisplayStatusUpdate("Bullets increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("bulletsDown")){
			dBullets = dBullets - iUpdateBy;
			DisplayStatusUpdate("Bullets decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}

		if (strAttribute.equalsIgnoreCase("fuelUp")){
			dFuel = dFuel + iUpdateBy;
			DisplayStatusUpdate("Fuel increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("fuelDown")){
			dFuel = dFuel - iUpdateBy;
			DisplayStatusUpdate("Fuel decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}

		if (strAttribute.equalsIgnoreCase("powerUp")){
			dPower = dPower + iUpdateBy;
			DisplayStatusUpdate("Power increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("powerDown")){
			dPower = dPower - iUpdateBy;
			DisplayStatusUpdate("Power decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}

		if (strAttribute.equalsIgnoreCase("heroismUp")){
			dHeroism = dHeroism + iUpdateBy;
			DisplayStatusUpdate("Heroism increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("heroismDown")){
			dHeroism = dHeroism - iUpdateBy;
			DisplayStatusUpdate("Heroism decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}

		if (strAttribute.equalsIgnoreCase("moxieUp")){
			dMoxie = dMoxie + iUpdateBy;
			DisplayStatusUpdate("Moxie increases " + String.valueOf(iUpdateBy) + ".","positive");
		} else if (strAttribute.equalsIgnoreCase("moxieDown")){
			dMoxie = dMoxie - iUpdateBy;
			DisplayStatusUpdate("Moxie decreases " + String.valueOf(iUpdateBy) + ".","negative");
		}
	}
	
	/**
	 * Both bounds are inclusive: randInt(1, 4) returns 1, 2, 3 or 4, so testing for 4 succeeds
	 * about one time in four.
	 */
	public static int randInt(int min, int max) {
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}

	/**
	 * Returns the prize of the highest boundary that iMax exceeds and records a matching
	 * description. With boundaries 10, 20, 30, 40, 50, an iMax of 35 exceeds 30 but not 40 and
	 * gets the third prize. An iMax at or below the first boundary returns 1 and leaves the
	 * description unchanged.
	 */
	public int randModified(int iMax, int iLevel1Boundary, int iLevel1Prize, int iLevel2Boundary, int iLevel2Prize, int iLevel3Boundary, int iLevel3Prize, int iLevel4Boundary, int iLevel4Prize, int iLevel5Boundary, int iLevel5Prize) {
		int iReturnValue = 1;
		
		if (iMax > iLevel5Boundary) {
			iReturnValue = iLevel5Prize;
			strRandomRewardDesc = "Epic reward! Highest possible!";
		} else if(iMax > iLevel4Boundary) {
		  	iReturnValue = iLevel4Prize;
		  	strRandomRewardDesc = "Second largest reward possible! Lucky you!";
		} else if(iMax > iLevel3Boundary) {
		  	iReturnValue = iLevel3Prize;
		  	strRandomRewardDesc = "Nice reward. Lucky!";
		} else if(iMax > iLevel2Boundary) {
		  	iReturnValue = iLevel2Prize;
		  	strRandomRewardDesc = "Better than average payout. Nice!";
		} else if(iMax > iLevel1Boundary) {
		  	iReturnValue = iLevel1Prize;
		  	strRandomRewardDesc = "Standard reward. Keep trying!";
		} else {
			iReturnValue = 1;
		}
		
		return iReturnValue;
	}

	/**
	 * Only flips showAdMobAds to false.
	 */
	public void RemoveAds() {
		showAdMobAds = false;
 	}
	
	/**
	 * Posts notification 4 on reward_channel with the named drawable as large icon, or tiny_icon
	 * when it is missing. Tapping it opens the main activity as a launcher entry. A newer post
	 * with the same id replaces the old one.
	 */
	public void NotifyForNewBook(String strBookNeeded, String strImageFile) {
		int imgResource = getResources().getIdentifier(strImageFile, "drawable", getPackageName());
		if (imgResource == 0) {
			imgResource = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
		}
		Bitmap bm = BitmapFactory.decodeResource(getResources(), imgResource);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "reward_channel").setSmallIcon(R.drawable.tiny_icon).setLargeIcon(bm)
				.setContentTitle("Frost").setContentText(strBookNeeded);
		Intent resultIntent = new Intent(this, MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addNextIntent(resultIntent);
		// FLAG_IMMUTABLE declares the pending intent's mutability, which newer Android versions
		// require.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(4, mBuilder.build());
	}

	/**
	 * The id must match the "reward_channel" used by NotifyInGame and NotifyForNewBook. Creating
	 * an existing channel again does not add a second one.
	 */
	private void createNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("reward_channel", "Achievements!", NotificationManager.IMPORTANCE_LOW);
			channel.setDescription("Reminder of your glory from the last achievement you unlocked.");
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Same pattern as NotifyForNewBook but with id 5 and low priority; onCreate clears both ids on
	 * the next launch.
	 */
	public void NotifyInGame(String strTitle, String strDesc, String strImageFile) {
		int imgResource = getResources().getIdentifier(strImageFile, "drawable", getPackageName());
		if (imgResource == 0) {
			imgResource = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
		}
		Bitmap bm = BitmapFactory.decodeResource(getResources(), imgResource);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "reward_channel").setSmallIcon(R.drawable.tiny_icon).setLargeIcon(bm)
				.setContentTitle("Frost").setContentText("Achievement: " + strTitle).setPriority(NotificationCompat.PRIORITY_LOW);
		Intent resultIntent = new Intent(this, MainActivity.class);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addNextIntent(resultIntent);
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(5, mBuilder.build());
	}

	/**
	 * One preference file shared by all of this activity's keys; the other screens it launches are
	 * handed results through the same name.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	static final int GO_BACK_REQUEST = 1;

	SharedPreferences settings;

	private FirebaseAnalytics mFirebaseAnalytics;

	Document doc;
	Document rewards_doc;

	String nextChoiceString;

	String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * Number of reads after which RenderSection may roll for the video prompt.
	 */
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
	
	boolean  showAdMobAds = false;
	boolean  destroy_ads = false;

	/**
	 * Multiplies reward coins and luck in UnlockReward and is passed to RewardScreen.
	 */
	int iRewardModifier = 2;

	MediaPlayer mp_sound_effect;
	
	boolean bOnline = true;
	
	/**
	 * Stat names and starting values pair by index, so both arrays must keep the same order and
	 * length.
	 */
	String[] ch1StatArray = {"Life","Cool","Reputation"}; 
	int[] ch1StatStartValueArray = new int[]{10,0,5};
	
	String[] ch2StatArray = {"Life","Cool"}; 
	int[] ch2StatStartValueArray = new int[]{10,0}; 
	
	/**
	 * Volumes listed here render with the stat bar hidden.
	 */
	String[] arrayCutScenes = {"ch80"};
	
	/**
	 * Choices since the last step back, stored as iChoicesSinceBack. A step back needs it above 0
	 * and resets it to 0.
	 */
	int iChoicesSinceBack = 0;
	int base_cost_last_choice = 1;
	int base_allowance_coin_value = 0;
	int base_allowance_luck_value = 1;
	int base_spread_word_coin_value = 3;
	int base_spread_word_luck_value = 3;
	boolean bAddAllowance = false;
	
	/**
	 * Luck allowance written per volume on a restart or a step back.
	 */
	final int iLuckAvailableDefault = 3;
	
	/**
	 * Boxed flag passed to the start-over and store screens and checked before any video offer.
	 */
	Boolean bRewardAllowed = true;

	int iPlayCounter = 0;
	
	boolean bShowAdPrompt = false;
	boolean bGrandfatherBehavior = false;
	boolean bNotifyForBooster = true;
	boolean bShowBooster = false;
	
	/**
	 * Colour for new story text, set by the theme methods and read by WriteText.
	 */
	int textColor = Color.WHITE;

	int iCoinReward = 2;

	String strGate = "";

	int iAdsAllowed = 2;
	String strLockedMsg = "This volume is locked.";

	/**
	 * Either library or reading, set by the open methods; the library menu item toggles on it.
	 */
	String strNavOpen = "";
	boolean bSetLibraryYet = false;

	boolean unlockRewardsNotPoints = false;

	int base_daily_coin_value = 1;

	//Notification rewards
	AlarmLastActivity alarmDailyReward = new AlarmLastActivity();
	/**
	 * Older alarm objects, used only below Android O by the non-New wrappers.
	 */
	AlarmLastActivity alarmForInactive = new AlarmLastActivity();
	
	AlarmForSpecialRewardNew alarmDailyRewardNew;
	AlarmForSpecialRewardNew alarmForInactiveNew;
	
	/**
	 * Section to render on start; loaded from the chosen save slot, with firstChoice when none is
	 * saved.
	 */
	String strBookmark = "firstChoice";
	/**
	 * Null until LoadAllStatsIntoMemory or OpenFirstBookNewPlayer sets it, and used in many
	 * preference keys after that.
	 */
	String strCurrentVolume;

	/**
	 * Stats for the current run; only life, cool and reputation are saved and loaded.
	 */
	int dLife;
	int dReputation;
	int dFavor;
	int dTroops;
	int dLeadership;
	int dMorale;
	int dDeaths_ch1;
	int dDeaths_ch2;
	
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
	 * Read by RenderSection's checkpoint and rating checks and cleared at the end of every render.
	 */
	boolean bCameFromDeath = false;
	
	/**
	 * While true, the next RenderSection shows the loaded stats without applying the section's
	 * changes, then clears it.
	 */
	boolean bBegin = true;

	boolean bNewbie = true;

	/**
	 * Loaded from firstOpeningFrost in onCreate; while true, the library and start-over menu items
	 * do nothing.
	 */
	boolean firstOpening = true;
	boolean bHasMultipleChoices = false;
	
	String strBookTitle = "Frost";

	String strStatGap = "    ";
	/**
	 * Suffix on every stat save key, keeping this book's stats apart from other books sharing the
	 * preference file.
	 */
	String strUniqueBook = "frost";

	/**
	 * The volume asset path is reset by ShowStats before each parse, so this starting value only
	 * matters before the first StartGame.
	 */
	String INPUT_XML_FILE_NAME = "frost/ch1_frost.xml";
	String REWARDS_XML_FILE_NAME = "rewards_frost.xml";
	String VOLUME_INFO_XML_FILE_NAME = "volume_info_frost.xml";

	boolean bNeedIapPrep = true;
	String strVolumeToUnlock = "";
	int iUserCurrentCoins = 0;
	
	String strRandomRewardDesc = "";

	int iVolCost = 0; // Cost of current volume.
	
	//Achievements
	boolean bShowTotals = true;

	/**
	 * Fields filled by ParseRewardsXML and read straight after by UnlockReward.
	 */
	String rew_title = "";
	String rew_desc = "";
	int rew_points = 0;
	int rew_coins = 0;
	int rew_luck = 0;
	int rew_count = 0;
	String rew_art = "";
	
	boolean bStartGameAfterUnlock = true;

	/**
	 * Adds luck, updates the profile luck label at once and thanks the player. A negative amount
	 * would subtract with the same message.
	 */
	void EditLuckWithCongrats(int iAmount) {

		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		int iTempCurrentLuck = settings.getInt("luck", 0);
		int iTempNewLuck = iTempCurrentLuck + iAmount;
		TextView txtTotalProfileLuck = (TextView) findViewById(R.id.txtTotalProfileLuck);
		txtTotalProfileLuck.setText(" " + iTempNewLuck);

		settings.edit().putInt("luck", iTempNewLuck).apply();

		String strLuckGainedMsg = iAmount + " Luck added to your account.";

		SimpleAlertNotification("Thank you!",strLuckGainedMsg + " Press OK if you're AWESOME.","simple_icon");
		StartSoundEffect("unicorn_sound");
	}

	/**
	 * Same network test as CheckConnection but silent.
	 */
	public boolean CheckConnectionSimple() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null || !ni.isConnectedOrConnecting())
			return false;
		else
			return true;
	}

	/**
	 * Plays a short sound unless bVolumeOn is false. Unknown names fall back to the click, so
	 * unicorn_sound plays click_sound. Any exception from playback is swallowed, so sound never
	 * interrupts the game.
	 */
	private void StartSoundEffect(String strChoice) {
		try {
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			if (settings.getBoolean("bVolumeOn", true)) {
				int iMusicFile = R.raw.click_sound;
				if (strChoice.equalsIgnoreCase("button")) {
					iMusicFile = R.raw.click_sound;
				} else if(strChoice.equalsIgnoreCase("whoosh")) {
					iMusicFile = R.raw.whoosh;
				} else if(strChoice.equalsIgnoreCase("achievement_small")) {
					iMusicFile = R.raw.achievement_small;
				} else if(strChoice.equalsIgnoreCase("achievement_large")) {
					iMusicFile = R.raw.achievement_large;
				} else if(strChoice.equalsIgnoreCase("coins")) {
					iMusicFile = R.raw.coins;
				}
				
				SoundEffects.play(this, iMusicFile);
			}
		} catch (Exception e) {}
	}
	
	/**
	 * Message screen looked up by id; the second overload passes its own texts and the id none.
	 */
	public void OpenMsg(String strID) {
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strID", strID);
		startActivity(intent);
	}
	
	public void OpenMsg(String strTitle, String strDesc, String strArt) {
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strTitle", strTitle);
		intent.putExtra("strDesc", strDesc);
		intent.putExtra("strArt", strArt);
		intent.putExtra("strID", "none");
		startActivity(intent);
	}
	
	/**
	 * Non-cancelable dialog with the named drawable as icon, which is 0 and shows no icon when the
	 * name is missing. OK only dismisses it.
	 */
	public void SimpleAlertNotification(String strTitle, String strMsg, String strImage){
		int showVideoIcon = getResources().getIdentifier(strImage, "drawable", getPackageName());
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setTitle(strTitle).setMessage(strMsg)
		.setIcon(showVideoIcon)
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		}
		});
		AlertDialog alert = builder1.create();
		alert.show();
	}
	
   	private void CheckForBoosterNotification() {
   		
   	}
	
	public void AdjustLibraryImages() {
	}

	/**
	 * Maps a percentage to a level from 0 to 10 by tens: 85 gives 8, exactly 90 gives 8, 91 gives
	 * 9, and 100 or more gives 10. Any value of 10 or less, negatives included, gives 0.
	 */
	public int ReturnPercentLevel(int iPercent) {
		if (iPercent >= 100) {
			return 10;
		} else if(iPercent > 90) {
			return 9;
		} else if(iPercent > 80) {
			return 8;
		} else if(iPercent > 70) {
			return 7;
		} else if(iPercent > 60) {
			return 6;
		} else if(iPercent > 50) {
			return 5;
		} else if(iPercent > 40) {
			return 4;
		} else if(iPercent > 30) {
			return 3;
		} else if(iPercent > 20) {
			return 2;
		} else if(iPercent > 10) {
			return 1;
		} else if(iPercent >= 0) {
			return 0;
		} else {
			return 0;
		}
	}
}
