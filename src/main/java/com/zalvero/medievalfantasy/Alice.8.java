package com.zalvero.medievalfantasy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import java.util.Random;

/**
 * This is a story screen that tracks per-run stat totals, coin and luck balances kept in
 * "MyPrefsFile", rewarded video ads and volume unlocks.
 */
public class Alice extends AppCompatActivity {

	SharedPreferences settings;

	/**
	 * These are running stat totals, changed only by UpdateStat in this class. They start at zero
	 * and can go negative.
	 */
	int dSanity = 0;
	int dManna = 0;
	int dLife = 0;
	int dGold = 0;
	int dFavor = 0;
	int dTroops = 0;
	int dLeadership = 0;
	int dMorale = 0;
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

	String strBookTitle;

	// Other Global Variables
	Boolean bRewardAllowed;
	String strNavOpen;
	boolean bShowTotals;
	String rew_title, rew_desc, rew_art;
	int rew_points, rew_coins;
	int iVolCost;
	String strCurrentVolume;
	String strCliffhangerSectionName;
	String strRandomRewardDesc;

	Menu mainMenu;
	AlertDialog alert;

	// Asks the player to unlock the rest of the current volume
	public void PromptStop() {
		int iIconID = getResources().getIdentifier("unlock", "drawable", getPackageName());

		// Determine how much this volume costs to finish
		LookupVolumeInfo(strCurrentVolume);

		// Check how many coins player has
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iStartCoinAmount = settings.getInt("coins", 0);

		int iLimt = iVolCost;

		String strDialogMessage;
		String strTitle;
		boolean bEnoughCoins = false;
		// Having exactly the cost counts as enough.
		if (iStartCoinAmount >= iLimt) {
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
			// With setCancelable(false), back presses and outside taps cannot close the dialog;
			// only its two buttons can.
			builders.setMessage(strPaths).setTitle("Unlock the Rest?").setIcon(iIconID).setCancelable(false).setPositiveButton("Unlock It!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// The volume is unlocked first, then the coins are deducted, then the story
					// resumes at the cliffhanger section. These steps come from the field values
					// at click time, so they need strCurrentVolume and strCliffhangerSectionName
					// to be unchanged while the dialog is open.
					UnlockVolume(strCurrentVolume);

					// Subtract coins from account
					EditCoins(iVolCost, false);
					RenderSection(strCliffhangerSectionName);
				}
			}).setNegativeButton("Not Unlocking it Now.", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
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
		// mainMenu is only set once the options menu exists. Calling this earlier throws
		// NullPointerException.
		MenuItem myMenuItem = mainMenu.findItem(R.id.action_library);
		myMenuItem.setIcon(getResources().getDrawable(R.drawable.library));

		myMenuItem.setTitle(strBookTitle);
	}

	public void ActionBarResumeButton() {
		// This reuses the library item, swapping its icon and title instead of adding a second
		// item.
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

	public static int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Thresholds are tested from the highest tier down, so they only work when iVeryLow > iLow >
	 * iMed > iHigh > iUp. Comparisons are strict, so a value equal to a threshold falls to the
	 * tier below. For example, with iVeryLow = 90, a roll of 90 is not epic but a roll of 91 is.
	 */
	public int randModified(int randNum, int iUp, int tiUp, int iHigh, int tiHigh, int iMed, int tiMed, int iLow, int tiLow, int iVeryLow, int tiVeryLow) {
		// Verifies what range of rewards this falls in
		int iReturnNum = 0;

		// Check it against all ranges
		if (randNum > iVeryLow) {
			// Reward at this range
			iReturnNum = tiVeryLow;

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

	private void showRewardedVideo() {
		// With no ad loaded, the tap is silently ignored.
		if (mRewardedVideoAd == null) {
			return;
		}

		// The callback is set before show() so that a dismissed or failed ad clears
		// mRewardedVideoAd. Each RewardedAd can only be shown once.
		mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Reset the ad as null so a new one can be loaded later.
				mRewardedVideoAd = null;
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Ads can only be shown once so reset after it's dismissed.
				mRewardedVideoAd = null;
				mShowVideoButton.setText("Loading Video...");
				loadRewardedVideoAd();
			}
		});

		mRewardedVideoAd.show(this, new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				// User earned the reward!
				int rewardAmount = rewardItem.getAmount();
				EditCoinsWithCongrats(rewardAmount);
				mShowVideoButton.setVisibility(View.VISIBLE);
				// This reads the settings field, not a local lookup, so that field must already be
				// assigned. The iAdsShown count gates the reminder in onAdLoaded.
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

	private RewardedAd mRewardedVideoAd;
	/**
	 * This is null until the first load starts.
	 */
	Boolean isLoading;
	private Button mShowVideoButton;

	/**
	 * Loads the rewarded video ad.
	 */
	private void loadRewardedVideoAd() {
		// Loading only happens when no ad is held, so a loaded ad is never replaced.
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
							// These views are looked up when the callback runs, so they must exist
							// in the layout shown at that moment, or the setText calls throw
							// NullPointerException.
							Button closeButton = (Button) findViewById(R.id.store_library_button_cancel);
							closeButton.setText("Not Now!");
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
								OpenVideoReward();
							}
						}

						@Override
						public void onAdFailedToLoad(LoadAdError adError) {
							mRewardedVideoAd = null;
							mShowVideoButton.setText("Video failed to load. Try again?");
							bRewardAllowed = false;
							mShowVideoButton.setEnabled(true);

							// Determine if network is even available
							if (!CheckConnectionSimple()) {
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

	void EditLuckWithCongrats(int amount) {
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

		// This uses the same read-add-store pattern as the coins, on the "luck" key.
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

		// This is a read-modify-write on "coins". apply() updates the in-memory prefs at once and
		// writes to disk later. A negative amount lowers the total, and the int sum can overflow.
		int held = settings.getInt("coins", 0);

		// Verify that it's proper English for "coins" vs
		// "coin"
		String strCoinTextDesc;
		// Only exactly 1 takes the singular; 0 and negative amounts read "Coins".
		if (amount == 1) {
			strCoinTextDesc = "Coin";
		} else {
			strCoinTextDesc = "Coins";
		}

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

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null with no active network. A network that is still
		// connecting counts as connected.
		boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		if (isConnected) {
			return true;
		} else {
			return false;
		}
	}

	private void StartSoundEffect(String strSound) {
		// Skip button click sound
		if (!strSound.equalsIgnoreCase("button")) {
			// Any failure while playing is swallowed, so a missing sound never interrupts the
			// caller.
			try {
				// Open Shared Preferences
				SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

				// Check if volume is allowed
				boolean bVolumeAllowed = settings.getBoolean("bVolumeOn", true);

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

					SoundEffects.play(Alice.this, iSoundToPlay);
				}
			} catch (Exception ignored) {

			}
		}
	}

	// OpenMsg Nonspecific
	public void OpenMsg(String strMsgID) {
		Intent intent = new Intent(this, MsgScreen.class);
		// This overload sends only an ID, so the message content is chosen by MsgScreen.
		intent.putExtra("strID", strMsgID);
		startActivity(intent);
	}

	// OpenMsg overload version 2
	public void OpenMsg(String strTitle, String strDesc, String strArt) {
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strTitle", strTitle);
		intent.putExtra("strDesc", strDesc);
		intent.putExtra("strArt", strArt);
		// strID is always sent, here as "none", so MsgScreen receives the extra in both overloads.
		intent.putExtra("strID", "none");
		startActivity(intent);
	}

	public void SimpleAlertNotification(String strTitle, String strDesc, String strArt) {
		// Display a simple notification which closes when user clicks "OK"

		// Retrieve int resource ID from string art
		int iArtID = getResources().getIdentifier(strArt, "drawable", getPackageName());

		// Build dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(Alice.this);
		// The OK listener does nothing; the positive button closes the dialog by itself.
		builder.setTitle(strTitle).setMessage(strDesc).setIcon(iArtID).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		}).show();
	}

	public void ShowReward() {
		// Retrieve int resource ID from string art for image
		int iArtID = getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName());

		// Open activity class for RewardScreen
		Intent myIntent = new Intent(Alice.this, RewardScreen.class);
		// The rew_* fields and bShowTotals must be filled in before this is called; unset Strings
		// are passed as null.
		myIntent.putExtra("rew_title", rew_title);
		myIntent.putExtra("rew_desc", rew_desc);
		myIntent.putExtra("rew_points", rew_points);
		myIntent.putExtra("rew_coins", rew_coins);
		myIntent.putExtra("resID", iArtID);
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
		// The lower bound of each level is exclusive. For example, 95 and 91 give 9, 90 gives 8,
		// 10 or below (including negatives) gives 0, and 100 or more gives 10.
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
