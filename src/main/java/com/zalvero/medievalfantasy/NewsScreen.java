/*
 * Shows the end-of-series notice and offers to play an unfinished title named by the strTitle and
 * strPromo extras. onCreate applies the full-screen preference, stores settings_change as the
 * default response and builds the text. goToBook then overwrites that response and records
 * strPromo as unreadBook.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class NewsScreen extends Activity
{
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	
	String result = "settings_change";
	
	String strPromo ="none";
	String strTitle = "none";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_screen);

		// Full screen defaults to on when the preference was never set.
		boolean bFullScreen = (settings.getBoolean("bFullScreen", true));

		if(bFullScreen)
		{
			setFullscreen(true);
		}
		else
		{
			setFullscreen(false);
		}  
		
		// Written during onCreate, so the caller receives settings_change even when the user
		// leaves through endActivity or the back key.
		settings.edit().putString("onResumeResponse", result).apply();
		
		strPromo = getIntent().getStringExtra("strPromo");
		strTitle = getIntent().getStringExtra("strTitle");
		
		TextView topText = (TextView)(findViewById(R.id.topText));
		topText.setText("You are at the end of this series for now, but more chapters are on the way. " +
				"Stay tuned for updates. Note that you haven't yet completed "+strTitle+". " +
						"Would you like to play it?");
		
		// Any promo code containing paladins gets the longer text, which names strTitle a second
		// time.
		if(strPromo.contains("paladins"))
		{
			topText.setText("You are at the end of this series for now, but more chapters are on the way. " +
							"Stay tuned for updates. Note that you haven't yet completed "+strTitle+". The " +
							strTitle+" is a series of full-sized gamenovels set in the Universe of Dezrel. " +
							"Would you like to play it?");
		}
		
		Button promoBtn = (Button)(findViewById(R.id.promoBtn));
		promoBtn.setText("Play "+strTitle+" now!");
		
	}
	

	public void endActivity(View view)
	{	
		StartSoundEffect("button");
		finish();
	}

	public void goToBook(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		// unreadBook carries strPromo alongside the response code; the two keys are written by
		// separate edits.
		settings.edit().putString("onResumeResponse", "go_to_newest_book").apply();
		settings.edit().putString("unreadBook", strPromo).apply();	

		finish();
	}
	

	/**
	 * Sets or clears only the FLAG_FULLSCREEN bit, leaving the other window flags as they were,
	 * then reapplies the attributes.
	 */
	private void setFullscreen(boolean open)
	{
	    WindowManager.LayoutParams attrs = getWindow().getAttributes();
	    if (open)
	    {
	        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    }
	    else
	    {
	    	attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }
	    getWindow().setAttributes(attrs);
	}
	
	/**
	 * Uses the same volume-gated clip choice as the other screens but has no quest case, so quest
	 * falls through to the click sound.
	 */
	private void StartSoundEffect(String soundEffect)
    {
		try
		{
			boolean bVolumeChoice = getSharedPreferences(PREFS_NAME, 0).getBoolean("bVolumeOn", true);
		
			if(bVolumeChoice)
			{

				
				if(soundEffect.equalsIgnoreCase("button"))
				{
		        	SoundEffects.play(this, R.raw.click_sound);
				}
				else if(soundEffect.equalsIgnoreCase("achievement_small"))
				{
					SoundEffects.play(this, R.raw.achievement_small);
				}
				else if(soundEffect.equalsIgnoreCase("achievement_large"))
				{
					SoundEffects.play(this, R.raw.achievement_large);
				}
				else if(soundEffect.equalsIgnoreCase("coins"))
				{
					SoundEffects.play(this, R.raw.coins);
				}
				else
				{
		        	SoundEffects.play(this, R.raw.click_sound);
				}
			
			
				
			}
		
		}
		catch(Exception e)
		{
			
		}
    }
	
	
}
