/*
 * Shows a summary of one reward. It reads the player's stored points, coins and luck from shared
 * preferences, and reads the reward amounts, title, description, image, multiplier and show-totals
 * flag from the launching Intent. It then fills the text views, picking each line's format from
 * the multiplier and the flag. The coin line is hidden for premium users, and premium users who
 * earned no luck get an extra bonus-luck line. Both exit methods store a string under
 * "onResumeResponse" in the same preferences before finishing, and they play a click first when
 * the bVolumeOn setting allows.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RewardScreen extends Activity
{
	/**
	 * Same file name as in RewardedAdScreen, so both screens read and write one preference store.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	
	MediaPlayer mp_sound_effect;
	
	/**
	 * Written to "onResumeResponse" by endActivity; nothing in this class reassigns it, so that
	 * value is always "reward".
	 */
	String result = "reward";
	
	String rew_title = "none";
	
	String rew_desc = "none";
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reward_screen);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        
        // The stored totals are only displayed here; this class never adds the reward to them or
        // writes them back.
        int points = settings.getInt("points", 0);
        
        int coins = settings.getInt("coins", 0);
        
        int luck = settings.getInt("luck", 0);
        
    	// getStringExtra returns null when the extra is absent, and that null replaces the "none"
    	// default.
    	rew_title = getIntent().getStringExtra("rew_title");
    	
    	rew_desc = getIntent().getStringExtra("rew_desc");
    	
    	int rew_points = getIntent().getIntExtra("rew_points", 0);
    	
    	int rew_coins = getIntent().getIntExtra("rew_coins", 0);
    	
    	int rew_luck = getIntent().getIntExtra("rew_luck", 0);
    	
    	int resID = getIntent().getIntExtra("resID", 0);
        
    	// Defaults to 1; only values above 1 switch the coin and luck lines to the "x"
    	// multiplication format.
    	int iRewardModifier = getIntent().getIntExtra("iRewardModifier", 1);
    	
    	boolean bShowTotals = getIntent().getBooleanExtra("bShowTotals", true);
        
    	ImageView ivRewImage = (ImageView)findViewById(R.id.rew_image);
    	ivRewImage.setImageResource(resID);
    	
    	TextView txtTitle = (TextView)findViewById(R.id.rew_title);
    	txtTitle.setText(rew_title);
    	
    	TextView txtDesc = (TextView)findViewById(R.id.rew_desc);
    	txtDesc.setText(rew_desc);
    	
    	TextView txtPoints = (TextView)findViewById(R.id.txtPoints);
    	// Points are never multiplied: with rew_points 10 and points 250 this shows "+ 10 (250
    	// total)".
    	if(bShowTotals)
    	{
    		txtPoints.setText("+ " + rew_points + " (" + points + " total)");
    	}
    	else
    	{
    		txtPoints.setText("+ " + rew_points);
    	}
    	
    	
    	// For premium users the whole coin container is hidden, so txtCoins is never filled.
    	if( settings.getBoolean("premium", false) )
    	{
    		// premium users don't see the coin reward
    		View coinLayout = findViewById(R.id.coin_container);
    		coinLayout.setVisibility(View.GONE);
    	}
    	else
    	{
        	TextView txtCoins = (TextView)findViewById(R.id.txtCoins);
        	
        	if(iRewardModifier > 1)
        	{
        		if(bShowTotals)
        		{
        			// Example: rew_coins 3, iRewardModifier 2 and coins 40 give "+ 3 x 2 = 6
        			// (40)".
        			txtCoins.setText("+ " + rew_coins + " x " + iRewardModifier + " = " + (rew_coins * iRewardModifier) + " (" + coins + ")");
        		}
        		else
        		{
        			txtCoins.setText("+ " + rew_coins + " x " + iRewardModifier + " = " + (rew_coins * iRewardModifier));
        		}
        		
        	}
        	else
        	{
        		if(bShowTotals)
        		{
        			txtCoins.setText("+ " + rew_coins + " (" + coins + " total)");
        		}
        		else
        		{
        			txtCoins.setText("+ " + rew_coins);
        		}
        	}
    	}
    	
    	TextView txtLuck = (TextView)findViewById(R.id.txtLuck);
    	
    	// premium bonus luck line, hidden unless it applies
    	TextView txtLuck2 = (TextView)findViewById(R.id.txtLuck2);
    	
    	// Hidden by default; only the premium branch below makes it visible.
    	txtLuck2.setVisibility(View.GONE);
    	
    	if(iRewardModifier > 1)
    	{
    		if(bShowTotals)
    		{
        		// Luck follows the same format as coins, e.g. rew_luck 2, modifier 3 and luck 10
        		// give "+ 2 x 3 = 6 (10)".
        		txtLuck.setText("+ " + rew_luck + " x " + iRewardModifier + " = " + (iRewardModifier * rew_luck) + " (" + luck + ")");
    		}
    		else
    		{
        		txtLuck.setText("+ " + rew_luck + " x " + iRewardModifier + " = " + (iRewardModifier * rew_luck));
    		}
    	}
    	else
    	{
    		if(bShowTotals)
    		{
    			txtLuck.setText("+ " + rew_luck + " (" + luck + " total)");
    		}
    		else
    		{
    			txtLuck.setText("+ " + rew_luck);
    		}
    	}
    	
    	// If user is premium and didn't earn any additional luck...
    	if(settings.getBoolean("premium", false) && rew_luck < 1)
    	{
    		// Show the Premium Bonus Luck line for the user
    		txtLuck2.setVisibility(View.VISIBLE);
    		// and set the luck string to the earned luck...
    		txtLuck.setText("+ " + rew_luck);
    		// Then set the TXT2 to say "Premium Bonus Luck: 1" and show amount of total Luck for Premium users
    		if(bShowTotals)
    		{
    			// The bonus of 1 is display text only; nothing in this class adds it to the stored
    			// luck. With luck 12 this shows "Premium Bonus Luck: 1 (12)".
    			txtLuck2.setText("Premium Bonus Luck: 1 (" + luck + ")");
    		}
    		else
    		{
    			txtLuck2.setText("Premium Bonus Luck: 1");
    		}
    	}
    	
    }

    
    /**
     * Takes a View so it can serve as a click handler. apply() updates the in-memory preferences
     * at once and writes to disk in the background, so the value is readable right after finish().
     */
    public void endActivity(View view)
    {
    	StartSoundEffect("button");
    	
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putString("onResumeResponse", result).apply();
    	
    	finish();
    }
    
    /**
     * Same as endActivity, but stores "go_to_wc_series" in place of the result field.
     */
    public void goToSeries(View view)
    {
    	StartSoundEffect("button");
    	
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putString("onResumeResponse", "go_to_wc_series").apply();
    	
    	finish();
    }

    /**
     * Maps a sound name to a raw resource, falling back to click_sound for unknown names, and
     * plays nothing when bVolumeOn is false. Any exception is swallowed, so a sound failure never
     * interrupts the caller.
     */
    private void StartSoundEffect(String sound)
    {
    	try
    	{
              SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
              
              boolean bSEOn = true;
              
              bSEOn = settings.getBoolean("bVolumeOn", true);
              
              if(bSEOn)
              {
            	  int iResource = R.raw.click_sound;
        		  
        		  if(sound.equalsIgnoreCase("button"))
        		  {
        			  iResource = R.raw.click_sound;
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
        		  
        		  SoundEffects.play(this, iResource);
              }
    	} 
    	catch (Exception e)
    	{
    		
    	}
    }
    
}
