/*
 * Shows how earlier readers split their picks at a story choice, as a percentage of all recorded
 * picks. The data comes from the "peoplesChoices" preference in the form "name#count@name#count".
 * Up to six entries fill the pre-laid-out rows. A value that doesn't parse shows an error message
 * instead. The two exit buttons store a value under "onResumeResponse" before finishing, and
 * StartSoundEffect plays a click first if volume is on.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.w3c.dom.Document;

public class ChoiceStatScreen extends Activity {
	public static final String PREFS_NAME = "MyPrefsFile";
	
	
	ProgressBar percentBar0, percentBar1, percentBar2, percentBar3, percentBar4, percentBar5;
	LinearLayout containerPercent_0, containerPercent_1, containerPercent_2, containerPercent_3, containerPercent_4, containerPercent_5;
	TextView percent_0, percent_1, percent_2, percent_3, percent_4, percent_5, choice_0, choice_1, choice_2, choice_3, choice_4, choice_5; 
	TextView txtRew_title, txtTotal;
	ImageView imageView;
	MediaPlayer mp_sound_effect;
	// Result depends on which button was pressed:
	String result = "info";
	
	// XML Specific:
	Document msgs_doc;
	final String MSGS_XML_FILE_NAME = "msgs.xml";
	String strID = "none";
	String msg_title = "";
	String msg_desc = "";
	String msg_art = "";
	SharedPreferences settings;
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
         super.onCreate(savedInstanceState);  
         setContentView(R.layout.choice_stat_screen);
         settings = getSharedPreferences(PREFS_NAME, 0);

	        imageView = (ImageView) findViewById(R.id.msg_image);
	    	txtRew_title	= (TextView) findViewById(R.id.msg_title);
	    	choice_0 = (TextView) findViewById(R.id.choice_0);
	    	choice_1 = (TextView) findViewById(R.id.choice_1);
	    	choice_2 = (TextView) findViewById(R.id.choice_2);
	    	choice_3 = (TextView) findViewById(R.id.choice_3);
	    	choice_4 = (TextView) findViewById(R.id.choice_4);
	    	choice_5 = (TextView) findViewById(R.id.choice_5);
	    	txtTotal = (TextView) findViewById(R.id.txtTotal);

	    	containerPercent_0 = (LinearLayout) findViewById(R.id.cointainer_0);
	    	containerPercent_1 = (LinearLayout) findViewById(R.id.cointainer_1);
	    	containerPercent_2 = (LinearLayout) findViewById(R.id.cointainer_2);
	    	containerPercent_3 = (LinearLayout) findViewById(R.id.cointainer_3);
	    	containerPercent_4 = (LinearLayout) findViewById(R.id.cointainer_4);
	    	containerPercent_5 = (LinearLayout) findViewById(R.id.cointainer_5);
	    	
	    	percent_0 = (TextView) findViewById(R.id.percent_0);
	    	percent_1 = (TextView) findViewById(R.id.percent_1);
	    	percent_2 = (TextView) findViewById(R.id.percent_2);
	    	percent_3 = (TextView) findViewById(R.id.percent_3);
	    	percent_4 = (TextView) findViewById(R.id.percent_4);
	    	percent_5 = (TextView) findViewById(R.id.percent_5);
	    	
	        percentBar0 = (ProgressBar)findViewById(R.id.percentBar0);
	        percentBar1 = (ProgressBar)findViewById(R.id.percentBar1);
	        percentBar2 = (ProgressBar)findViewById(R.id.percentBar2);
	        percentBar3 = (ProgressBar)findViewById(R.id.percentBar3);
	        percentBar4 = (ProgressBar)findViewById(R.id.percentBar4);
	        percentBar5 = (ProgressBar)findViewById(R.id.percentBar5);

	        // The default "none" has no "#", so it always ends in the error message below.
	        String data = settings.getString("peoplesChoices", "none"); // track current choices
	        String[] choices = data.split("@");
	        String choice = "";
        	String choiceCount = "";
        	int total = 0;
	        
	        //	Below is to prevent outofbounds exception:
	        Boolean bAlright = true;
	        ArrayList<String> choiceNames = new ArrayList<String>();
	        ArrayList<Integer> choiceCounts = new ArrayList<Integer>();
	        // split drops trailing empty strings, so a value made only of "@" gives an empty array
	        // and skips the loop.
	        if(choices.length>0){
	     	   for(String temp: choices){
		 		   	String[] species = temp.split("#");
		 		   	// Any part after the second "#" is ignored; an entry without "#" aborts the
		 		   	// whole parse.
		 		   	if(species.length>1){
			 		   	choice = species[0];
			 		   	choiceNames.add(choice);
			 		   	//	Above species[0] is Name, below species[1] is Count:
			 		   	choiceCount = species[1];
			 		   	// A count that isn't an integer makes parseInt throw
			 		   	// NumberFormatException, which onCreate does not catch.
			 		   	choiceCounts.add(Integer.parseInt(choiceCount));
			 		   	total += Integer.parseInt(choiceCount);
			 		   	
		 		   	} else {
	     				bAlright = false;
	     				break;
	     		   }
	     		   
	     	   }
	        }
        	// A single malformed entry discards every entry parsed before it.
        	if(choiceNames.isEmpty()||!bAlright){
        		txtTotal.setText("Something went wrong with retrieving the stats. Perhaps you need a faster connection?");
        	} else {
	    		int iCount = 0;
	    		for(String temp: choiceNames){
	    			// The cast applies to the count before the division, so this is floating-point
	    			// division. For "Fight#30@Flee#10" the total is 40, which gives 75 and 25. If
	    			// every count is 0, 0.0/0 is NaN and Math.round turns it into 0%.
	    			double percent = (double) choiceCounts.get(iCount)/total * 100.0;
	    			percent = (double) Math.round(percent);
	    			// Each value is rounded on its own, so the shown values need not add up to
	    			// 100; three equal counts each show 33%.
	    			int percentage = (int) percent;
	    			
	    			// Only the first six entries get a row; any further entries still count toward
	    			// the total but are not shown.
	    			if(iCount==0){
		    	    	choice_0.setText(temp);
		    	    	percent_0.setText(String.valueOf(percentage) + "%");
				        percentBar0.setProgress(percentage);
	    				containerPercent_0.setVisibility(LinearLayout.VISIBLE);
	    			} else if(iCount==1){
		    	    	choice_1.setText(temp);
		    	    	percent_1.setText(String.valueOf(percentage) + "%");
				        percentBar1.setProgress(percentage);
	    				containerPercent_1.setVisibility(LinearLayout.VISIBLE);
	    			} else if(iCount==2){
		    	    	choice_2.setText(temp);
		    	    	percent_2.setText(String.valueOf(percentage) + "%");
				        percentBar2.setProgress(percentage);
	    				containerPercent_2.setVisibility(LinearLayout.VISIBLE);
	    			} else if(iCount==3){
		    	    	choice_3.setText(temp);
		    	    	percent_3.setText(String.valueOf(percentage) + "%");
				        percentBar3.setProgress(percentage);
	    				containerPercent_3.setVisibility(LinearLayout.VISIBLE);
	    			} else if(iCount==4){
		    	    	choice_4.setText(temp);
		    	    	percent_4.setText(String.valueOf(percentage) + "%");
				        percentBar4.setProgress(percentage);
	    				containerPercent_4.setVisibility(LinearLayout.VISIBLE);
	    			} else if(iCount==5){
		    	    	choice_5.setText(temp);
		    	    	percent_5.setText(String.valueOf(percentage) + "%");
				        percentBar5.setProgress(percentage);
	    				containerPercent_5.setVisibility(LinearLayout.VISIBLE);
	    			}
	    			iCount+=1;
	    		}		        	
	
	            // This total includes every parsed entry, not just the six displayed.
	            txtTotal.setText(String.valueOf(total) + " total choices recorded.");
        	}
     
    }
    
    /**
     * apply updates the in-memory preferences at once, so a read of onResumeResponse after finish
     * in the same process sees the new value.
     */
    public void endActivity(View v)
	{
		StartSoundEffect("button");
		settings = getSharedPreferences(PREFS_NAME, 0);       
        settings.edit().putString("onResumeResponse", result).apply();

		finish();
		
	}
    
    public void goToSeries (View v) {
    	StartSoundEffect("button");
    	settings = getSharedPreferences(PREFS_NAME, 0);     
    	// Unlike endActivity, this always stores the fixed value "go_to_wc_series".
    	settings.edit().putString("onResumeResponse", "go_to_wc_series").apply();
    	finish();
    }
    
    /**
     * startActivity throws ActivityNotFoundException if no app can handle the URL.
     */
    public void openHyperlink(String url){
    	StartSoundEffect("button");
        Intent httpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(httpIntent); 
    }
    /**
     * Unknown sound names fall back to the click sound, and any exception is swallowed so a sound
     * failure never blocks the button action that follows.
     */
    private void StartSoundEffect(String sound) {
    	try {
    		settings = getSharedPreferences(PREFS_NAME, 0);
    		 // A missing setting counts as volume on.
    		 boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);
    		 if (bVolumeOn) {
    			 int sound_resource_id = R.raw.click_sound;
    			 if(sound.equalsIgnoreCase("button")){
    		     	sound_resource_id = R.raw.click_sound;
    		     } else if(sound.equalsIgnoreCase("achievement_small")){
    		    	 sound_resource_id = R.raw.achievement_small;
    		     } else if(sound.equalsIgnoreCase("achievement_large")){
    		    	 sound_resource_id = R.raw.achievement_large;
    		     } else if(sound.equalsIgnoreCase("coins")){
    		    	 sound_resource_id = R.raw.coins;
    		     }
    		     
    		     SoundEffects.play(this, sound_resource_id);
    		 }
    	 } catch (Exception e) {
    		 
    	 }
 }
}
