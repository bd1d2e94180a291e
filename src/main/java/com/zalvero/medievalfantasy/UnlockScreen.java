/*
 * Activity offering to unlock a story volume for coins: the launching intent supplies the volume
 * id, title and cost, and onCreate compares the cost with the saved "coins" count to show either
 * an unlock button or get-coins and upgrade buttons. Each button handler plays a click, logs an
 * analytics event, saves a response string under "onResumeResponse" in the shared preferences file
 * and finishes. The choice travels through preferences rather than an activity result, and no
 * handler shown changes the coin count.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.w3c.dom.Document;

public class UnlockScreen extends Activity {

	SharedPreferences settings;
	/**
	 * Preferences file read and written by every handler; StartSoundEffect opens the same file by
	 * its literal name.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer soundEffectPlayer;
	
	Document msgsDoc;
	
	/**
	 * Keeps its default unless endActivity replaces it just before saving it as the response.
	 */
	String result = "unlock_screen";
	String strID = "none";
	 String msg_title = "";
	 String msg_desc = "";
	
	String strVolumeToUnlock = "";
	String strVolumeTitle = "";
	
	/**
	 * Set in onCreate and read by endActivity to choose which decline event and response to
	 * record; stays false when no volume extra is passed.
	 */
	Boolean bHasEnough = false;
	
	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Defaults to true when the intent lacks the extra, and is only forwarded to the store screen.
	 */
	Boolean bRewardAllowed = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.unlock_screen);
		
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		settings = getSharedPreferences(PREFS_NAME, 0);

		Boolean bPrefFullScreenMode = settings.getBoolean("bFullScreen", true);

		// A missing preference counts as full screen.
		if (bPrefFullScreenMode) // Make Full Screen by hiding Action Bar and
									// Status Bar
		{
			setFullscreen(true);
		} else// Non-Full Screen so show Action Bar and Status Bar
		{
			setFullscreen(false);
		}
		
		ImageView imgView = (ImageView) findViewById(R.id.msg_image);
		TextView txtTitle = (TextView) findViewById(R.id.msg_title);
		TextView txtDesc = (TextView) findViewById(R.id.msg_desc);

		
		bRewardAllowed = getIntent().getBooleanExtra("bRewardAllowed", true);

		strVolumeToUnlock = getIntent().getStringExtra("strVolumeToUnlock");
		strVolumeTitle = getIntent().getStringExtra("strVolumeTitle");
		

		// Without a volume extra the layout stays as inflated, with no image or text set and no
		// button revealed.
		if (strVolumeToUnlock != null){
			
			// A missing cost reads as 0, which any coin total of 0 or more covers, so that case
			// takes the "has enough" branch.
			int iVolCost = getIntent().getIntExtra("iVolCost", 0);
			
			// ----- Image
			int imageResource = getResources().getIdentifier(strVolumeToUnlock + "_gallery_locked",
					"drawable", getPackageName());
			if (imageResource == 0){
				imageResource = getResources().getIdentifier("medusa_120_120", "drawable", getPackageName());
			}
			
			imgView.setImageResource(imageResource);
			
			// ----- Title and Description
			
			int iCoinsTotal = settings.getInt("coins", 0);
			// E.g. 150 coins against a cost of 100 takes this branch and logs coins_left 50; 80
			// coins takes the else branch.
			if (iCoinsTotal >= iVolCost) {
				bHasEnough = true;
				
				Bundle bundle = new Bundle();
				bundle.putInt("coins_left", iCoinsTotal-iVolCost);
				bundle.putString("strVolumeToUnlock", strVolumeToUnlock);			
				mFirebaseAnalytics.logEvent("unlock_volume_has_enough", bundle);
				
		        String strNewBody = "Adventure and rewards are ahead! You can unlock \"" +  strVolumeTitle + "\" for " + iVolCost + " Coins. You currently have " + iCoinsTotal + ".";

		        txtTitle.setText("Unlock the Next Volume");
		        txtDesc.setText(strNewBody);
				TextView btnUnlock =  (TextView) findViewById(R.id.button_play_unlock);
				btnUnlock.setVisibility(View.VISIBLE);
				
			}
			else {
				// Player does not have enough Coins for this reward
				bHasEnough = false;

				Bundle bundle = new Bundle();
				// Here the value is negative, so 80 coins against a cost of 100 logs coins_left
				// -20, the shortfall.
				bundle.putInt("coins_left", iCoinsTotal - iVolCost);
				bundle.putString("strVolumeToUnlock", strVolumeToUnlock);			
				mFirebaseAnalytics.logEvent("unlock_volume_not_enough", bundle);
				
		        String strNewBody = "Unlocking \"" +  strVolumeTitle + "\" costs "+ iVolCost +" Coins; however, you currently only have " + iCoinsTotal + ".\n\nThere are lots of ways to get Coins, including FREE ways. :)";

		        txtTitle.setText("Need more Coins to unlock");
		        txtDesc.setText(strNewBody);
		        
				TextView btnGetCoins =  (TextView) findViewById(R.id.button_get_coins);
				btnGetCoins.setVisibility(View.VISIBLE);

				TextView btnUpgrade =  (TextView) findViewById(R.id.button_ugrade);
				btnUpgrade.setVisibility(View.VISIBLE);
				
			}
			



		}
		

	}
	

	
	/**
	 * Opens the promo screen with sales disallowed, then closes this screen.
	 */
	public void btnOpenPromoScreen(View view) {
		OpenPromoScreen(false);
		finish();
		
	}
	
	public void unlockIt(View v) {

		StartSoundEffect("button");

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		Bundle bundle = new Bundle();
		bundle.putString("strVolumeToUnlock", strVolumeToUnlock);			
		mFirebaseAnalytics.logEvent("unlock_volume_from_alert", bundle);
		
		// Only records acceptance; the coins are not deducted here.
		settings.edit().putString("onResumeResponse",  "unlock_accepted").apply();
		finish();

	}
	
	public void OpenStoreScreen(View view) {
		OpenStoreScreen();
	}
	
	public void OpenStoreScreen() {
		
		Bundle bundle = new Bundle();
		bundle.putString("strVolumeToUnlock", strVolumeToUnlock);
		mFirebaseAnalytics.logEvent("store_open_from_prompt", bundle);

		
		// Both branches start StoreScreenTest with the same extra and finish, so the test-page
		// preference does not change where the user lands.
		if (settings.getString("strTestStorePage", "control").equalsIgnoreCase("control")) {
			Intent storeScreen = new Intent(this, StoreScreenTest.class);
			storeScreen.putExtra("bRewardAllowed", bRewardAllowed);
			startActivity(storeScreen);
			finish();
		} else {
			Intent storeScreen = new Intent(this, StoreScreenTest.class);
			storeScreen.putExtra("bRewardAllowed", bRewardAllowed);
			startActivity(storeScreen);
			finish();
		}

		
		
	}
	
	/**
	 * Does not finish this activity; btnOpenPromoScreen does that after calling it.
	 */
	public void OpenPromoScreen(Boolean bSaleAllowed) {
		Intent promoScreen = new Intent(this, PromoScreen.class);
		promoScreen.putExtra("bSaleAllowed", bSaleAllowed);
		startActivity(promoScreen);
		
	}
	
	public void endActivity(View v){
		StartSoundEffect("button");

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		// The decline event and response depend on which branch onCreate showed.
		if (bHasEnough){
			Bundle bundle = new Bundle();
			bundle.putString("strVolumeToUnlock", strVolumeToUnlock);			
			mFirebaseAnalytics.logEvent("unlock_volume_has_enough_no", bundle);
			
			result = "unlock_volume_has_enough_no";
		}
		else{
			Bundle bundle = new Bundle();
			bundle.putString("strVolumeToUnlock", strVolumeToUnlock);			
			mFirebaseAnalytics.logEvent("unlock_volume_not_enough_no", bundle);
			result = "unlock_volume_not_enough_no";
		}
		//close activity
		settings.edit().putString("onResumeResponse",  result).apply();
		finish();

	}
	
	/**
	 * Closes without logging, leaving "library" as the response.
	 */
	public void openLibraryBtn(View v){
		StartSoundEffect("button");
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		//close activity
		settings.edit().putString("onResumeResponse",  "library").apply();
		finish();

	}
	

	/**
	 * Saves the response string as written, with no analytics event.
	 */
	public void playUnlockRogue(View v) {
		StartSoundEffect("button");
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		//close activity
		settings.edit().putString("onResumeResponse",  "unlock_and_start_rcv1").apply();
		finish();
		
	}
	
	/**
	 * The URL is parsed as given and handed to whatever app handles ACTION_VIEW.
	 */
	public void openHyperlink(String URL)
	{
		StartSoundEffect("button");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(URL));
		startActivity(intent);
		
		
	}
	
	private void setFullscreen(boolean fullscreen) {
		// Screen goes full screen and hides menu bar and action bar
		final WindowManager.LayoutParams attrs = getWindow().getAttributes();

		// Only the FLAG_FULLSCREEN bit is set or cleared; other window flags are kept.
		if (fullscreen)
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		else
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;

		// The attributes must be written back for the change to apply to the window.
		getWindow().setAttributes(attrs);
	}
	
	/**
	 * Plays nothing when "bVolumeOn" is false, and a missing preference counts as on.
	 */
	private void StartSoundEffect(String strType){
		
		try{
			SharedPreferences settings = getSharedPreferences("MyPrefsFile",
					0);
			if (settings.getBoolean("bVolumeOn", true)) { // play sound button
															// click
				int iRawSound = R.raw.click_sound;

				// An unrecognised type keeps the click sound chosen above.
				if (strType.equalsIgnoreCase("button"))
					iRawSound = R.raw.click_sound;
				else if (strType.equalsIgnoreCase("achievement_small"))
					iRawSound = R.raw.achievement_small;
				else if (strType.equalsIgnoreCase("achievement_large"))
					iRawSound = R.raw.achievement_large;
				else if (strType.equalsIgnoreCase("coins"))
					iRawSound = R.raw.coins;
				// Any exception from the lookup or playback is swallowed, so a sound failure never
				// stops the handler that called this.
				SoundEffects.play(UnlockScreen.this, iRawSound);

			}
		}
		catch (Exception e){
			
		}

	}

	
}
