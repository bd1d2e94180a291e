/*
 * Introduces the next series after the player finishes one. The strSeries extra, a code such as
 * rc_from_wc, selects the title, text and gallery image in onCreate. goToSeries hands that same
 * code back as onResumeResponse, so one value both drives the display and tells the caller where
 * to go. Closing through endActivity stores nothing.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class NextSeriesScreen extends Activity
{
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	
	String strPromo ="none";
	String strTitle = "none";
	/**
	 * Holds the intent's strSeries code for goToSeries; onCreate replaces the default none.
	 */
	String strSeries = "none";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.next_series_screen);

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
		
		ImageView msgImage = (ImageView)(findViewById(R.id.msg_image));
		TextView msgTitle = (TextView)(findViewById(R.id.msg_title));
		TextView msgDesc = (TextView)(findViewById(R.id.msg_desc));
		strSeries = getIntent().getStringExtra("strSeries");
		
		// Matches ignore case; an unrecognised code leaves the layout's own title, text and image,
		// and goToSeries still passes the code on.
		if(strSeries.equalsIgnoreCase("wc_from_rc"))
		{
			msgTitle.setText("Now Play a Wizard!");
			msgDesc.setText("Now it's time to go back in time to play the legendary god slaying wizard, Inuxius!");
			// getIdentifier finds drawables by name at run time, so a renamed drawable is not
			// caught at build time.
			msgImage.setImageResource(this.getResources().getIdentifier("wcv2_gallery", "drawable", this.getPackageName()));
		}
		else if(strSeries.equalsIgnoreCase("ac_from_wc"))
		{
			msgTitle.setText("Now Play a Succubus!");
			msgDesc.setText("You finished the Wizard's Choice Series. Awesome on you!\n\n" +
							"Now you get to play the succubus, Azizella!" +
							" Your story starts off overlapping with the end of Wizard's Choice.");
			// Both succubus variants share this image and differ only in their text.
			msgImage.setImageResource(this.getResources().getIdentifier("a_act_like_succubus", "drawable", this.getPackageName()));
		}
		else if(strSeries.equalsIgnoreCase("ac_from_rc"))
		{
			msgTitle.setText("Now Play a Succubus!");
			msgDesc.setText("You finished the Rogue's Choice Series! That was a huge series! Nice.\n\n" +
							"Now you get to play the succubus, Azizella, a demon you have already met! " +
							"Your story starts off overlapping with the end of Wizard's Choice " +
							"which is also before the events of Rogue's Choice.");
			msgImage.setImageResource(this.getResources().getIdentifier("a_act_like_succubus", "drawable", this.getPackageName()));
		}
		else if(strSeries.equalsIgnoreCase("rc_from_wc"))
		{
			msgTitle.setText("Now Play a Rogue!");
			msgDesc.setText("You finished the Wizard's Choice Series! Awesome on you!\n\n" +
							"For your next adventure, you play a rogue starting off in the dangerous streets of Ring City!\n\n" +
							"You'll notice some overlap with Wizard's Choice. Enjoy this huge next adventure!");
			msgImage.setImageResource(this.getResources().getIdentifier("rcv1_gallery", "drawable", this.getPackageName()));
		}
		else if(strSeries.equalsIgnoreCase("rc_from_ac"))
		{
			msgTitle.setText("Now Play a Rogue!");
			msgDesc.setText("You finished the Demon's Choice Series. Nice!\n\n" +
							"For your next adventure, you play a rogue starting off in the dangerous streets of Ring City!\n\n" +
							"Prepare for more overlapping stories. You shall meet Azizella again. :)");
			msgImage.setImageResource(this.getResources().getIdentifier("rcv1_gallery", "drawable", this.getPackageName()));
		}
		else if(strSeries.equalsIgnoreCase("rac_from_rc"))
		{
			msgTitle.setText("Now Play a Ranger!");
			msgDesc.setText("You finished the Rogue's Choice Series. What a massive series! Nice!\n\n" +
							"For your next adventure, you play a ranger on a quest to protect a caravan through the wilderness!");
			msgImage.setImageResource(this.getResources().getIdentifier("racv1_gallery", "drawable", this.getPackageName()));
		}
		
	}
	

	/**
	 * Closes without writing a response, so onResumeResponse keeps whatever value it held before.
	 */
	public void endActivity(View view)
	{	
		StartSoundEffect("button");
		finish();
	}

	public void goToSeries(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		// The series code itself is the response value; for example, rac_from_rc is stored
		// unchanged.
		settings.edit().putString("onResumeResponse", strSeries).apply();

		finish();
	}
	

	/**
	 * Sets or clears only the FLAG_FULLSCREEN bit and keeps the other window flags, then reapplies
	 * the attributes.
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
	 * Plays a clip only when bVolumeOn is true or was never set; unknown names, including quest,
	 * fall back to the click, and exceptions are swallowed.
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
