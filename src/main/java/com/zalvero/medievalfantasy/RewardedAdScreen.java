/*
 * Lets the user watch a rewarded video ad from the Google Mobile Ads SDK. Non-premium users earn
 * coins and premium users earn luck, both kept in shared preferences. onCreate initializes the
 * SDK, starts an ad load, and shows either the coin button or the luck button depending on the
 * "premium" flag; both buttons go to showRewardedVideo. mRewardedVideoAd is the shared state: null
 * means no ad is ready, and loadRewardedVideoAd only requests an ad while it is null. When an ad
 * is dismissed or fails to show, the field is cleared and a new load starts. The load callbacks
 * then set the buttons' text and enabled state.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Lets the user watch a rewarded video ad for coins (or luck for premium users).
 */
public class RewardedAdScreen extends Activity {

  private static final String TAG = "RewardedAdLog:";

  public static final String PREFS_NAME = "MyPrefsFile";

  /**
   * Assigned in onCreate and read by every later method, so none of them may run before onCreate.
   */
  SharedPreferences settings;	 
  
  // AdMob app ID
  private static final String APP_ID = "YOUR_ADMOB_APP_ID";
  
  // AdMob rewarded video ad unit ID
  private static final String REWARDED_VIDEO_AD_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
  
  /**
   * Set to true when a load request starts and to false once an ad arrives.
   */
  Boolean isLoading;
  
  /**
   * Null until a load succeeds, and cleared again when the ad is dismissed or fails to show.
   */
  private RewardedAd mRewardedVideoAd;
  
  private RewardedAd mRewardedVideoAd2;
	
  /**
   * The coin button, shown to non-premium users; mShowVideoButton2 is the luck button shown to
   * premium users.
   */
  private Button mShowVideoButton;
  
  private Button mShowVideoButton2;

  MediaPlayer mp_sound_effect;
  
  int iAdsAllowed = 100;
  
  int iReward = 2;
  
  String strReward = "Luck";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rewarded_video_screen);
    
    settings = getSharedPreferences(PREFS_NAME, 0);
    
    // Initialize the Mobile Ads SDK.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {}
    });
    
    mShowVideoButton = (Button) findViewById(R.id.watch_video);
    
    mShowVideoButton2 = (Button) findViewById(R.id.watch_video2);
    
    // On a new instance the field is still null, so both buttons start disabled until onAdLoaded
    // enables them.
    if (mRewardedVideoAd == null) {
    	mShowVideoButton.setText("Loading Video...");
    	mShowVideoButton.setEnabled(false);
    	mShowVideoButton2.setText("Loading Video...");
    	mShowVideoButton2.setEnabled(false);
        loadRewardedVideoAd();
      }

    // Set the click listener to show the rewarded video ad.
    
    mShowVideoButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Both listeners run the same method; whether coins or luck are granted is decided
                // when the reward is earned.
                showRewardedVideo();
              }
            });
    
    
    mShowVideoButton2.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                showRewardedVideo();
              }
            });
    
    
    
    //show/hide specific items based on premium status
    if( settings.getBoolean("premium", false) )
    {
    	// Premium users see the luck container, the luck button and their luck total; the else
    	// branch does the same for coins.
    	View coinLayout = findViewById(R.id.coin_container);
    	coinLayout.setVisibility(View.GONE);
    	
    	View luckLayout = findViewById(R.id.luck_container);
    	luckLayout.setVisibility(View.VISIBLE);
    	
    	mShowVideoButton.setVisibility(View.GONE);
    	mShowVideoButton2.setVisibility(View.VISIBLE);
    	
    	
    	int luck = settings.getInt("luck", 0);
    	
    	TextView txtTotalProfile = (TextView) findViewById(R.id.txtTotalProfileLuck);
    	
    	txtTotalProfile.setText(" " + luck);
    }
    else
    {
    	View coinLayout = findViewById(R.id.coin_container);
    	coinLayout.setVisibility(View.VISIBLE);
    	
    	View luckLayout = findViewById(R.id.luck_container);
    	luckLayout.setVisibility(View.GONE);
    	
    	mShowVideoButton.setVisibility(View.VISIBLE);
    	mShowVideoButton2.setVisibility(View.GONE);
    	
    	int coins = settings.getInt("coins", 0);
    	
    	TextView txtTotalProfile = (TextView) findViewById(R.id.txtTotalProfileCoins);
    	
    	txtTotalProfile.setText(" " + coins);
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    
  }

  @Override
  public void onResume() {
    super.onResume();
    
    // When the screen comes back without a held ad, it relabels the buttons and tries to load one.
    if (mRewardedVideoAd == null) {
    	mShowVideoButton.setText("Loading Video...");
    	mShowVideoButton2.setText("Loading Video...");
        loadRewardedVideoAd();
      }
    
  }

  /**
   * A View-taking entry point that does the same thing as the two button listeners.
   */
  public void startRewardedVideoButton(View view) {
    showRewardedVideo();
  }

  private void showRewardedVideo() {
    // With no ad ready, a click disables both buttons and starts a load instead of showing
    // anything; the user must click again after onAdLoaded.
    if (mRewardedVideoAd == null) 
    {
      mShowVideoButton.setText("Loading Video...");
      mShowVideoButton.setEnabled(false);
      mShowVideoButton2.setText("Loading Video...");
      mShowVideoButton2.setEnabled(false);
      loadRewardedVideoAd();
      return;
    }

    // The FullScreenContentCallback is set to handle when the full screen content is shown and dismissed. The listener is also used to load a new ad after the previous ad is dismissed.
    mRewardedVideoAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {
            
              @Override
              public void onAdShowedFullScreenContent() 
              {
            
                
              }


             
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when the ad fails to show full screen content.
                mRewardedVideoAd = null;
                
            	// The field was cleared just above, which lets the load below pass its null check;
            	// the buttons' enabled state is left for the load callbacks to set.
            	mShowVideoButton.setText("Loading Video...");
            	mShowVideoButton2.setText("Loading Video...");
                
                loadRewardedVideoAd();
			}


              @Override
              public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed. Preload the next ad.
                mRewardedVideoAd = null;
                
            	// Clearing the field first is what allows loadRewardedVideoAd to start a fresh
            	// request for the next view.
            	mShowVideoButton.setText("Loading Video...");
            	mShowVideoButton2.setText("Loading Video...");
                
                loadRewardedVideoAd();
                
              }
            });

    // The OnUserEarnedRewardListener is set to handle the user earned rewarded.
    mRewardedVideoAd.show(this,
            new OnUserEarnedRewardListener() {
              @Override
              public void onUserEarnedReward(RewardItem rewardItem) {
                // Called when the user earned the reward. Rewarded items can be granted here.
                int reward = rewardItem.getAmount();
                // The amount comes from the RewardItem, and the premium flag is read at the moment
                // of reward, not when the screen was created.
                if(settings.getBoolean("premium", false))
                {
                	EditLuckWithCongrats(reward);
                	mShowVideoButton2.setVisibility(View.VISIBLE);
                }
                else
                {
                	EditCoinsWithCongrats(reward);
                	mShowVideoButton.setVisibility(View.VISIBLE);
                }
                
                // Counts rewards earned across sessions, one per call, e.g. a stored 4 becomes 5.
                int iAdsShown = settings.getInt("iAdsShown", 0);
                int allowedAds = 1;
                iAdsShown = iAdsShown + allowedAds;
                settings.edit().putInt("iAdsShown", iAdsShown).apply();
                
                
			    //preload next ad
                
            	mShowVideoButton.setText("Loading Video...");
            	mShowVideoButton2.setText("Loading Video...");
    			// This only starts a request if the field is already null;
    			// onAdDismissedFullScreenContent clears it and loads again.
    			loadRewardedVideoAd();
              }
            });
    
  }

  // loads a new rewarded ad if none is currently held
  private void loadRewardedVideoAd() {
    // The null check keeps a ready ad from being replaced by a new request.
    if (mRewardedVideoAd == null) {
    		
    		isLoading = true;
    		
    	      RewardedAd.load(this, REWARDED_VIDEO_AD_ID,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
              
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // Stores the ad and enables both buttons; only the visible button's label is
                // changed, and its text always says 4.
                mRewardedVideoAd = rewardedAd;
                isLoading = false;
                mShowVideoButton.setEnabled(true);
                mShowVideoButton2.setEnabled(true);
                
                if( settings.getBoolean("premium", false) )
                {
                    mShowVideoButton2.setText("Watch a video ad to gain " + (4) + " Luck!");
                }
                else
                {
                    mShowVideoButton.setText("Watch a video ad to gain " + (4) + " Coins!");
                }


                
                ((Button) findViewById(R.id.store_library_button_cancel)).setText("Not Now!");
                // The reminder button's label follows bShowVideoReminders (default true); nothing
                // in this class changes that flag.
                if( settings.getBoolean("bShowVideoReminders", true) )
                {
                    ((Button) findViewById(R.id.videoAdReminderNoMore)).setText("No More Reminders");
                }
                else
                {
                	((Button) findViewById(R.id.videoAdReminderNoMore)).setText("Turn Reminders Back On");
                }
            }
            
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mRewardedVideoAd = null;
                
                // Both buttons are first enabled with a retry label. Without a network they stay
                // enabled and read "No network connection"; with a network, both are disabled and
                // read "unavailable".
                mShowVideoButton.setText("Video failed to load. Try again?");
                mShowVideoButton2.setText("Video failed to load. Try again?");
                mShowVideoButton.setEnabled(true);
                mShowVideoButton2.setEnabled(true);
                
				if( !CheckConnectionSimple() )
				{
			        mShowVideoButton.setText("No network connection");
			        mShowVideoButton2.setText("No network connection");
				}
				else
				{
					mShowVideoButton.setEnabled(false);
			        mShowVideoButton.setText("Video unavailable right now");
			        mShowVideoButton2.setEnabled(false);
			        mShowVideoButton2.setText("Video unavailable right now");
				}

                
                ((Button) findViewById(R.id.store_library_button_cancel)).setText("Back to the Game!");
               
            }
        });
          }
    
  }

  /**
   * Reads, adds and writes luck, then updates the shown total; e.g. luck 12 plus a reward of 4
   * stores and shows 16, then opens a dialog and plays unicorn_sound.
   */
  void EditLuckWithCongrats(int reward)
  {
  	int luck = settings.getInt("luck", 0);
  	luck = luck + reward;

  	TextView txtTotalProfile = (TextView) findViewById(R.id.txtTotalProfileLuck);
  	
  	txtTotalProfile.setText(" " + luck);
  	
  	String rewardResult = "Luck";
  	
  	settings.edit().putInt("luck", luck).apply();
  	
  	String strAmount = reward + " ";

  	// have this show an alert notification
  	String strMessage = strAmount + rewardResult + " added to your account.";
  	SimpleAlertNotification("Thank you!", strMessage + " Press OK if you're AWESOME.", "simple_icon");
  	
  	StartSoundEffect("unicorn_sound");
  }

  /**
   * Uses the singular "Coin" when the reward is 1: coins 40 plus a reward of 1 stores 41 and
   * reports "1 Coin added to your account."
   */
  void EditCoinsWithCongrats(int reward)
  {
  	int coins = settings.getInt("coins", 0);
  	
  	String strAmount = reward + " ";
  	String strCoins = "Coins";

  	if (reward == 1) { strCoins = "Coin"; }
  	

  	coins = coins + reward;
  	String strCoins2 = Integer.toString(coins);
  	
  	TextView txtTotalProfile = (TextView) findViewById(R.id.txtTotalProfileCoins);
  	
  	txtTotalProfile.setText(" " + strCoins2);
  	
  	settings.edit().putInt("coins", coins).apply();
  	
  	String strMessage = strAmount + strCoins + " added to your account.";
  	// have this show an alert notification
  	SimpleAlertNotification("Thank you!", strMessage + " Press OK if you're AWESOME.", "simple_icon");
  	
  	StartSoundEffect("coins");
   }
  
  
  /**
   * getIdentifier looks up the icon by drawable name and returns 0 when no such drawable exists.
   * The dialog cannot be cancelled, so only OK closes it, and the OK handler does nothing more
   * than close it.
   */
  public void SimpleAlertNotification(String strTitle, String strMessage, String strIcon)
  {
  	int iconR = getResources().getIdentifier(strIcon, "drawable",
  			getPackageName());
  	new AlertDialog.Builder(RewardedAdScreen.this).setTitle(strTitle)
  			.setMessage(strMessage).setIcon(iconR).setCancelable(false)
  			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
  				public void onClick(DialogInterface dialog, int whichButton) {

  				}// end onClick
  			}).show();
  }
  
  /**
   * Returns true only when an active network exists and is connected or connecting; a null
   * NetworkInfo gives false.
   */
  public boolean CheckConnectionSimple()
  {
	  boolean result = false;
	  
      ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      
      if (netInfo != null && netInfo.isConnectedOrConnecting()) 
      {
    	  result = true;
      }

	  return result;
  }
  
  /**
   * Plays a click and finishes; unlike RewardScreen.endActivity, this writes nothing to
   * preferences.
   */
  public void endActivity(View view)
  {
	  StartSoundEffect("button");
	  
  	finish();
  }
  
  /**
   * Like RewardScreen's version, but it also knows "whoosh" and "unicorn_sound"; unknown names
   * fall back to click_sound, and exceptions are swallowed.
   */
  private void StartSoundEffect(String sound)
  {
  	try
  	{
            boolean bSEOn = true;
            
            bSEOn = settings.getBoolean("bVolumeOn", true);
            
            if(bSEOn)
            {
          	  int iResource = R.raw.click_sound;
      		  
      		  if(sound.equalsIgnoreCase("button"))
      		  {
      			  iResource = R.raw.click_sound;
      		  }
      		  else if(sound.equalsIgnoreCase("whoosh"))
      		  {
      			  iResource = R.raw.whoosh;
      		  }
      		  else if(sound.equalsIgnoreCase("achievement_small"))
      		  {
      			  iResource = R.raw.achievement_small;
      		  }
      		  else if(sound.equalsIgnoreCase("achievement_large"))
      		  {
      			  iResource = R.raw.achievement_large;
      		  }
      		  else if(sound.equalsIgnoreCase("coins"))
      		  {
      			  iResource = R.raw.coins;
      		  }
      		  else if(sound.equalsIgnoreCase("unicorn_sound"))
      		  {
      			  iResource = R.raw.unicorn_sound;
      		  }
      		  
      		  SoundEffects.play(this, iResource);
            }
  	} 
  	catch (Exception e)
  	{
  		
  	}
  }
  
  
}
