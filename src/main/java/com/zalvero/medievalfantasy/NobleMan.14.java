package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import java.util.Random;

public class NobleMan extends AppCompatActivity {

	// **************** Store changes for later display in Changes list ****************
	int dSanity = 0;
	int dManna =  0;
	/**
	 * Fields without an initializer still start at 0, like every Java int field.
	 */
	int dLife;
	int dGold = 0;
	int dInfection = 0;
	int dMorale;
	int dLeadership;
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
	int dTroops;
	int dFavor;

	String strBookTitle = "Noble Man";

	boolean showAdMobAds = false;

    Menu mainMenu;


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
	
	
	
	AlertDialog alert;
	

	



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
		String strImageLoc = strArt;
		
		int icon_id = getResources().getIdentifier(strImageLoc, "drawable", getPackageName());
		
		// fall back to the general icon when the art is missing
		if (icon_id == 0)
		{
			icon_id = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
		}
		
		
		String strTitleHeader = "Noble Man";
		
		
	    Resources res = this.getResources();

	    PendingIntent resultPendingIntent = null;
	    
	    // Set Notification Title
		String strtext = strTitle; 
	
	    Bitmap bm = BitmapFactory.decodeResource(res, icon_id);

	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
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

		// Recent Android versions reject a PendingIntent created without a mutability flag, so
		// FLAG_IMMUTABLE is required here.
		resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
		
		mBuilder.setContentIntent(resultPendingIntent);

	
		
		
	    // Get Notification Manager
	    NotificationManager mNotifyManager = (NotificationManager) this
	            .getSystemService(Activity.NOTIFICATION_SERVICE);
	    
	    // Build Notification with Notification Manager
	    mNotifyManager.notify(4, mBuilder.build());
		
		
	}
	
	public void NotifyInGame(String strTitle, String strDesc, String strArt)
	{
		
		String strImageLoc = strArt;
		int icon_id = getResources().getIdentifier(strImageLoc, "drawable", getPackageName());
		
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

	    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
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
	    
	    // Build Notification with Notification Manager
	    mNotifyManager.notify(5, mBuilder.build());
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
	        	int strImageLoc = getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName());

	  			Intent i = new Intent(this, RewardScreen.class);
	  			i.putExtra("rew_title",rew_title);
	  			i.putExtra("rew_desc",rew_desc);
	  			i.putExtra("rew_points",rew_points);
	  			i.putExtra("rew_coins", rew_coins);
	  			i.putExtra("resID",strImageLoc);
	  			i.putExtra("bShowTotals",bShowTotals);
	  			startActivity(i);

	        }
	   	
	       String rew_title;
	       String rew_desc;
	       int rew_points; 
	       int rew_coins; 
	       String rew_art;
	       boolean bShowTotals;

	       String strRandomRewardDesc;
	       
	private void CheckForBoosterNotification()
	{
	}

	public void ShowStatsCH65()
	{
	}
	
}
