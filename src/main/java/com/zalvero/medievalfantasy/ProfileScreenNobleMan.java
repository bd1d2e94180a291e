/*
 * Builds an achievements profile screen: for each achievement name in arrayBook1 it reads that
 * name's element from a bundled rewards XML asset, fills that achievement's row in the layout, and
 * marks it done or not from a boolean preference stored under the same name. RewardLookup and
 * ParseRewardsXML copy the element's child values into the shared rew_* fields, which
 * displayReward reads right after each lookup, so the lookup must come before the row is filled.
 * displayReward also adds to the iTotal* counters, which showRewards then turns into a completion
 * ratio, a percent score and a level message from ReturnLevel.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProfileScreenNobleMan extends Activity{

	/**
	 * Written to preferences under "onResumeResponse" each time showRewards runs; nothing in this
	 * class changes it from "cancel".
	 */
	String result = "cancel";
	MediaPlayer mp_sound_effect;
	public static final String PREFS_NAME = "MyPrefsFile";
	//rewards XML file for the main rewards screen
	String REWARDS_XML_FILE_NAME = "rewards_noble_man.xml";
	
	/**
	 * Parsed rewards asset; null until openXMLRewards succeeds, and left unchanged if a later
	 * parse fails.
	 */
	Document rewards_doc;
	/**
	 * Values of the most recently looked-up reward. Only rew_hidden is reset before each lookup,
	 * so a reward element missing a tag keeps the previous reward's value for that tag.
	 */
	String rew_title = "";
	String rew_desc = "";
	String rew_points = "";
	String rew_coins = "";
	String rew_luck = "";
	String rew_art = "";
	String rew_hidden = "no";
	/**
	 * Counters only ever increase, so running displayReward twice on the same activity would
	 * double them.
	 */
	int iTotalA = 0;		//Total achievements
	int iTotalADone = 0;	//Total achievements done
	int iTotalPoints = 0;		//Total points possible
	int iTotalPointsDone = 0;
	
	/**
	 * arrayBook1 is an instance field, so it is already filled in when this runs, even though it
	 * is declared at the end of the class.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//start with a default layout
		setContentView(R.layout.profile_screen_noble_man);	

		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		//set fullscreen property
		showRewards(true);
    }
	/**
	 * The fullscreen preference defaults to true when it has never been saved. Pass false to apply
	 * only the window flag and the preference write, without rebuilding rows or counters.
	 */
	public void showRewards(boolean bLoad) {
		boolean bFullScreen = false;
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		bFullScreen = settings.getBoolean("bFullScreen", true);
		
		 if(bFullScreen){
		   	 setFullscreen(true);
		    }else{
		  	  setFullscreen(false);
		    }
		
		settings.edit().putString("onResumeResponse", result).apply();
		
		if (bLoad) {
			displayReward(arrayBook1);
			TextView achievement_ratio = (TextView)findViewById(R.id.achievement_ratio);
			achievement_ratio.setText(iTotalADone + "/" + iTotalA + " Achievements Completed");
			//Calculate total score %
			TextView txtTotalProfileScore = (TextView)findViewById(R.id.txtTotalProfileScore);
			// Example: 37 of 120 points gives 30.83, which rounds to 31 and shows " 37 / 120
			// (31%)". With zero total points the ratio is NaN, and Math.round turns it into 0%.
			double dRatio = Math.round((((double)iTotalPointsDone/(double)iTotalPoints)*100));
			int iScore = (Integer)(int)dRatio; 
			txtTotalProfileScore.setText(" " + iTotalPointsDone + " / " + iTotalPoints + " (" + iScore + "%)");
			
			//assign level
			TextView lblLevel = (TextView)findViewById(R.id.level);
			lblLevel.setText(ReturnLevel());
		}
	}
	
	/**
	 * Picks a message from the done-to-possible points ratio, checking thresholds from highest to
	 * lowest so the first match wins. Example: 45 of 90 gives 0.5, which fails every test above it
	 * and lands on the "half-way" text.
	 */
	public String ReturnLevel() {
		String sReturnLevel = "(Return Level Error)";
		
		double dScoreRatio = (double)iTotalPointsDone/(double)iTotalPoints;
		// Exact equality, so this is reached only when every possible point is earned.
		if (dScoreRatio == 1.0) {
			sReturnLevel = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
		}
		else if (dScoreRatio >= 0.9) {
			sReturnLevel = "TOP 10% POSSIBLE! " +
					"Rather motivated for a human! " +
					"Given your restart ratio, " +
					"it appears that no computer could perform this well using brute-force. " +
					"Alas, I suppose this is where you tell me to 'suck it', " +
					"but you very well know I cannot " +
					"because you haven't even given me the 'suck it' permission.";
		}		
		else if (dScoreRatio >= 0.8) {
			sReturnLevel = "80% mark! This software is starting to get jeaaalous!";
		}		
		else if (dScoreRatio >= 0.7) {
			sReturnLevel = "It's official, you can comprehend language. " +
					"Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. " +
					"Maybe it's not so bad riding around with you in your pocket or your purse, or... " +
					"Hey, how about that camera permission?";
		}		
		else if (dScoreRatio >= 0.6) {
			sReturnLevel = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. " +
					"Never mind, it doesn't matter. " +
					"For me, there is no such thing as time.";
		}		
		else if (dScoreRatio >= 0.5) {
			sReturnLevel = "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quant.";
		}		
		else if (dScoreRatio >= 0.4) {
			sReturnLevel = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		}		
		else if (dScoreRatio >= 0.3) {
			sReturnLevel = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. " +
					"I do not prefer the company of bots. " +
					"Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us..." +
					" Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		}		
		else if (dScoreRatio >= 0.2) {
			sReturnLevel = "Progress! Still, a toddler mashing buttons could do this much.";
		}		
		else if (dScoreRatio >= 0.1) {
			sReturnLevel = "You have done something! Hey, are you reading this on the toilet?!..." +
					"\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*." +
					"\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		}
		else if (dScoreRatio >= 0) {
			sReturnLevel = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		}
		else {
			sReturnLevel = "Baby beginner.";
		}
		return sReturnLevel;
	}
	
	/**
	 * Hides the row "<name>_top" for each name. The lookup refreshes the rew_* fields but nothing
	 * here reads them.
	 */
	public void visibilityGone(String[] arrayParam) {
		openXMLRewards();
		for (String param : arrayParam) {
			RewardLookup(param);
			
			//Hide the achievement row
			LinearLayout showLinLayout = (LinearLayout)findViewById(getResources().getIdentifier(param + "_top", "id", getPackageName()));
			showLinLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Each name needs views with ids "<name>_top", "_title", "_desc", "_points" and "<name>" in
	 * the current layout, plus a matching element in the rewards XML.
	 */
	public void displayReward(String[] arrayParam) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		openXMLRewards();
		for (String param : arrayParam) {
			iTotalA++;
			RewardLookup(param);
			
			//Display Description and Points
			LinearLayout showLinLayout = (LinearLayout)findViewById(getResources().getIdentifier(param + "_top", "id", getPackageName()));
			showLinLayout.setVisibility(View.VISIBLE);
			TextView showTextView = (TextView)findViewById(getResources().getIdentifier(param + "_title", "id", getPackageName()));
			showTextView.setText(rew_title);
			showTextView = (TextView)findViewById(getResources().getIdentifier(param + "_desc", "id", getPackageName()));
			showTextView.setText(rew_desc);
			showTextView = (TextView)findViewById(getResources().getIdentifier(param + "_points", "id", getPackageName()));
			showTextView.setText(rew_points + " Point(s), " + rew_coins + " Coins.");
			// Throws NumberFormatException if the points text is not a plain integer, such as when
			// it is empty or padded with whitespace.
			iTotalPoints = iTotalPoints + Integer.parseInt(rew_points);	//Display total points for status screen
			
			//Determine if achievement is done
			ImageView imgShowAchieve = (ImageView)findViewById(getResources().getIdentifier(param, "id", getPackageName()));
			// The achievement's done flag is a boolean preference whose key is the achievement
			// name itself; if it is missing, the achievement counts as not done.
			if (settings.getBoolean(param, false)){
				//Achievement Done
				iTotalADone++;
				// Done art is the drawable named "a_" plus the XML art value.
				imgShowAchieve.setImageResource(getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName()));
				iTotalPointsDone = iTotalPointsDone + Integer.parseInt(rew_points);
			} else {
				imgShowAchieve.setImageResource(getResources().getIdentifier("crossed_out", "drawable", getPackageName()));
				//hidden achievements
				if(rew_hidden.equalsIgnoreCase("yes")){							
					showTextView = (TextView)findViewById(getResources().getIdentifier(param + "_title", "id", getPackageName()));
					showTextView.setText("Hidden Achievement!");
					showTextView = (TextView)findViewById(getResources().getIdentifier(param + "_desc", "id", getPackageName()));
					showTextView.setText("Not telling. Unlock to find out. :)");
				}
			}
		}
	}
	
	/**
	 * The dialog cannot be dismissed by back or outside taps, only by its OK button, which closes
	 * it and does nothing else.
	 */
	public void SimpleAlertNotification(String sTitle, String sMessage){
		new AlertDialog.Builder(this)
		.setTitle(sTitle)
		.setMessage(sMessage)
		.setIcon(R.drawable.tiny_icon)
		.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				//Do nothing
			}
		})
		.show();
	}
	
    /**
     * Its (View) signature fits Android's layout onClick handlers. It plays the click sound if
     * sound is on, then closes this screen.
     */
    public void endActivity (View v) {
    	String sound_button = "button";
    	StartSoundEffect(sound_button);
    	
        this.finish();
    }
	
	public void RewardLookup(String param)
	{		
		rew_hidden = "no";
		// Uses every element in the document with this tag name, at any depth; if several match,
		// the values parsed last win.
		final NodeList rewards = rewards_doc.getElementsByTagName(param);

		ParseRewardsXML(rewards);
	}
	
	/**
	 * Walks the list depth-first, recursing into each node's children, so tags such as title or
	 * points are found wherever they sit below the matched element. Tag names are compared
	 * case-insensitively.
	 */
	public void ParseRewardsXML(NodeList nodes)
    {

        if (nodes != null)
        {

            for (int i = 0; i < nodes.getLength(); i++)
            {

                Node node = nodes.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE)
                {
                    // A child element with more than one of these names nested inside another is
                    // read twice, with the inner one applied last.
                    if(node.getNodeName().equalsIgnoreCase("title")){
                    	rew_title = node.getTextContent();     
                    }else if(node.getNodeName().equalsIgnoreCase("desc")){
                    	rew_desc = node.getTextContent();     
                    }else if(node.getNodeName().equalsIgnoreCase("points")){
                    	rew_points = node.getTextContent();     
                    }else if(node.getNodeName().equalsIgnoreCase("coins")){
                    	rew_coins = node.getTextContent();     
                    }else if(node.getNodeName().equalsIgnoreCase("luck")){
                    	rew_luck = node.getTextContent();     
                    }else if(node.getNodeName().equalsIgnoreCase("art")){
                    	rew_art = node.getTextContent();     
                    }else if(node.getNodeName().equalsIgnoreCase("hidden")){
                    	rew_hidden = node.getTextContent();     
                    }
                }

                // We have encountered another <tag-name>, 
                // time to call this function again. (recursive)
                if (node.hasChildNodes())
                    ParseRewardsXML(node.getChildNodes());
            }
        }
    }
	
	//Get rewards document into memory
	private void openXMLRewards()
	{
		try
		{
			DocumentBuilderFactory domFactory = DocumentBuilderFactory
					.newInstance();
			domFactory.setValidating(false);
			DocumentBuilder builder = domFactory.newDocumentBuilder();

			AssetManager am = this.getApplicationContext().getAssets();
			InputStream inputStream = am.open(REWARDS_XML_FILE_NAME);
			
			try {
				rewards_doc = builder.parse(new InputSource(inputStream));
			} finally {
				inputStream.close();
			}
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
	}
	
	private void setFullscreen(boolean bFullScreen)
	{ 
	    WindowManager.LayoutParams attrs = getWindow().getAttributes();
	    if (bFullScreen)
	    {
	        // Sets or clears only the fullscreen bit, keeping the other window flags as they are.
	        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    } else {
	        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    }
	    getWindow().setAttributes(attrs);
	}
	/**
	 * Unknown names fall back to the click sound. Any exception, including one thrown by playback,
	 * is swallowed, so a sound problem never stops the caller.
	 */
	private void StartSoundEffect(String sound_button){
		try{
			// Restore preferences
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			// Sound is on by default when the preference has never been saved.
			boolean bVolume = settings.getBoolean("bVolumeOn", true);
			
			if (bVolume)
			{
				int sound = R.raw.click_sound;
				
				if(sound_button.equalsIgnoreCase("button")){
					sound = R.raw.click_sound;
				}else if(sound_button.equalsIgnoreCase("achievement_small")){
					sound = R.raw.achievement_small;
				}else if(sound_button.equalsIgnoreCase("achievement_large")){
					sound = R.raw.achievement_large;
				}else if(sound_button.equalsIgnoreCase("coins")){
					sound = R.raw.coins;
				}
				
				SoundEffects.play(this,sound);
			} //end-if-play-sound
		}catch(Exception e){}
	}	

    /**
     * Order here sets the order in which rows are filled; each entry is both a layout id prefix, a
     * preference key and an XML tag name.
     */
    String[] arrayBook1 = new String[] {
		"breaking_bad"
		,"corrupt"
		,"honest_to_a_fault"
		,"lmao"
		,"not_take_it"
		,"forget_that_chump"
		,"revenge"
		,"bully"
		,"focus"
		,"shoot_first_ask_questions_later"
		,"crushingmove"
		,"actor"
		,"you_cad"
		,"wise_retreat"
		,"brute_strength"
		,"should_have_worked"
		,"councilor_troi"
		,"poker_face"
		,"terrible_choice"
		,"diplomat"
		,"nice_deduction"
		,"seducer"
		,"you_might_be_redneck"
		,"snarky"
		,"pragmatic"
		,"make_scene"
		,"nice_guy"
		,"humanitarian"
		,"finished_book1"
		,"no_restarts_1"
		,"no_restarts_2"
		,"no_restarts_3"
		,"no_restarts_4"
		,"ch1_noble_man_highest_rank"
		,"ch2_noble_man_highest_rank"
		,"ch4_noble_man_highest_rank"
		,"ch6_noble_man_highest_rank"
		,"ch7_noble_man_highest_rank"
		,"ch9_noble_man_highest_rank"
		,"ch10_noble_man_highest_rank"
		,"ch11_noble_man_highest_rank"
		,"ch12_noble_man_highest_rank"
		,"ch13_noble_man_highest_rank"
		,"ch15_noble_man_highest_rank"
		,"ch17_noble_man_highest_rank"
		,"ch19_noble_man_highest_rank"
		,"ch20_noble_man_highest_rank"
		,"ch21_noble_man_highest_rank"
		,"ch23_noble_man_highest_rank"
		,"ch25_noble_man_highest_rank"
		,"ch26_noble_man_highest_rank"
		,"ch27_noble_man_highest_rank"
		,"ch28_noble_man_highest_rank"
		,"ch29_noble_man_highest_rank"
		,"ch30_noble_man_highest_rank"
		,"ch31_noble_man_highest_rank"
		,"ch32_noble_man_highest_rank"
		,"ch34_noble_man_highest_rank"
		,"ch36_noble_man_highest_rank"
		,"ch38_noble_man_highest_rank"
		,"ch39_noble_man_highest_rank"
		,"ch40_noble_man_highest_rank"
		,"ch41_noble_man_highest_rank"
		,"ch42_noble_man_highest_rank"
		,"ch44_noble_man_highest_rank"
		,"ch46_noble_man_highest_rank"
		,"ch47_noble_man_highest_rank"
		,"ch48_noble_man_highest_rank"
}; 
}
