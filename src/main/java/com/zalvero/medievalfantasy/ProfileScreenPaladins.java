/*
 * Builds the paladin achievement profile screen from three sources that share one set of key
 * strings: the saved current chapter, the bundled rewards XML asset, and per-achievement
 * preference flags. showRewards maps the chapter to a book and passes that book's key array to
 * displayReward. displayReward parses the asset, fills one pre-built layout row per key and adds
 * to four counters. showRewards then turns those counters into the completion ratio, a rounded
 * score percentage and a ReturnLevel message. The counters are only ever incremented, so they
 * assume one displayReward pass per activity instance.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

public class ProfileScreenPaladins extends Activity {
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	/**
	 * Written to the onResumeResponse preference on every showRewards call; nothing here changes
	 * it from "cancel".
	 */
	String result = "cancel";
	Document rewards_doc;
	String REWARDS_XML_FILE_NAME = "rewards_paladins.xml";
	/**
	 * Scratch values for the reward last looked up. A lookup overwrites only the tags it finds, so
	 * a reward missing a tag keeps the previous reward's value; RewardLookup resets only
	 * rew_hidden, to "no".
	 */
	String rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_luck = "", rew_art = "", rew_hidden = "no";
	String strCurrentVolume = "";
	/**
	 * Running totals filled by displayReward: all achievements and earned ones, and all points and
	 * earned points.
	 */
	int iTotalA = 0, iTotalADone = 0, iTotalPoints = 0, iTotalPointsDone = 0;

	/**
	 * Each key must be an element name in the rewards XML, a boolean preference name, and the base
	 * of view ids key, key_top, key_title, key_desc and key_points in the layout.
	 */
	String arrayBook1[] = { "first_death", "moving_on_up", "deaths_door",
			"suicidal_tendencies", "wise_retreat", "revenge", "crushed_it",
			"lmao", "strategist", "crushingmove", "crowd_pleaser",
			"breaking_bad", "you_cad", "clever", "adventurer",
			"terrible_choice", "low_self_esteem", "awkward", "discipline",
			"funny_for_a_paladin", "blind_faith", "finished_book",
			"ch1_highest_rank", "ch2_highest_rank", "ch3_highest_rank",
			"ch4_highest_rank", "ch6_highest_rank", "ch7_highest_rank",
			"ch8_highest_rank", "ch10_highest_rank", "ch11_highest_rank",
			"ch13_highest_rank", "ch14_highest_rank", "ch17_highest_rank",
			"ch18_highest_rank", "ch19_highest_rank", "ch22_highest_rank",
			"ch23_highest_rank", "ch24_highest_rank", "ch25_highest_rank",
			"ch27_highest_rank", "ch29_highest_rank" };

	/**
	 * Keys repeated from book 1, such as first_death, read the same preference flag, so earning
	 * one counts in both books.
	 */
	String arrayBook2[] = { "first_death", "moving_on_up", "deaths_door",
			"should_have_worked", "butt_kisser", "flirt", "suave",
			"not_take_it", "actor", "sucker", "honest_to_a_fault", "seducer",
			"groin_pains", "finished_book2", "funny_for_a_paladin2",
			"push_your_luck", "confident_much",
			"no_good_deed_goes_unpunished", "fate_of_fanatics", "extra_crispy",
			"not_supposed_to_do_that", "ch31_highest_rank",
			"ch32_highest_rank", "ch33_highest_rank", "ch34_highest_rank",
			"ch35_highest_rank", "ch36_highest_rank", "ch37_highest_rank",
			"ch38_highest_rank", "ch40_highest_rank", "ch41_highest_rank",
			"ch43_highest_rank", "ch44_highest_rank", "ch46_highest_rank",
			"ch49_highest_rank", "ch50_highest_rank", "ch52_highest_rank",
			"ch53_highest_rank", "ch55_highest_rank", "ch57_highest_rank",
			"ch58_highest_rank", "ch60_highest_rank", "ch61_highest_rank",
			"ch62_highest_rank" };// 45

	/**
	 * Also repeats keys from earlier books (push_your_luck, sucker, actor, strategist and others),
	 * which share their flags and XML entries.
	 */
	String arrayBook3[] = { "first_death", "moving_on_up", "deaths_door",
			"funny_for_a_paladin3", "bff", 
			"dead_hero", "seduction_failure", "pragmatic", "fun_choice",
			"brute_strength", "unpredictable", "push_your_luck",
			"should_have_worked", "sucker", "take_initiative", "sneaky",
			"strategist", "iGotThis", "catChow", "actor", "like_a_movie",
			"finished_book3", "ch65_highest_rank", "ch66_highest_rank",
			"ch67_highest_rank", "ch69_highest_rank", "ch70_highest_rank",
			"ch71_highest_rank", "ch73_highest_rank", "ch75_highest_rank",
			"ch77_highest_rank", "ch78_highest_rank", "ch79_highest_rank",
			"ch85_highest_rank", "ch86_highest_rank", "ch92_highest_rank",
			"ch96_highest_rank", "ch97_highest_rank", "ch98_highest_rank",
			"ch99_highest_rank", "ch100_highest_rank", "ch101_highest_rank" };

	String arrayBook4[] = { "finished_book4" };		// 1
	
	String strCurrentVolumeTitle = "Current Volume";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_screen_paladins);
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		strCurrentVolumeTitle = settings.getString("currentVolumeTitle", "Current Volume");

		showRewards(true);
	}

	public void showRewards(boolean ShowRewards) {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// Falls back to "ch1", which ReturnCurrentBook maps to book 1 when no chapter is saved
		// yet.
		strCurrentVolume = settings.getString("strCurrentVolumePaladins", "ch1");

		boolean bFullScreen = settings.getBoolean("bFullScreen", true);
		if (bFullScreen)
			setFullscreen(true);
		else
			setFullscreen(false);

		// record into preferences
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("onResumeResponse", result);
		editor.apply();

		if (ShowRewards) {
			String strFooterText = "";
			
			// ReturnCurrentBook always returns 1 to 4, so exactly one branch runs and sets the
			// counters that the code below reads.
			if (ReturnCurrentBook() == 1) {
				displayReward(arrayBook1);
				strFooterText = " in Book 1 (Night of Wolves)";
			} else if (ReturnCurrentBook() == 2) {
				displayReward(arrayBook2);		
				strFooterText = " in Book 2 (Clash of Faiths)";
			} else if (ReturnCurrentBook() == 3) {
				displayReward(arrayBook3);		
				strFooterText = " in Book 3 (The Old Ways)";
			} else if (ReturnCurrentBook() == 4) {
				displayReward(arrayBook4);		
				strFooterText = " in Book 4 (The Broken Pieces)";
			}

            TextView achievement_ratio = (TextView) findViewById(R.id.achievement_ratio);
            achievement_ratio.setText(iTotalADone + "/" + iTotalA + " Achievements Completed" + strFooterText);
			
			TextView txtTotalProfileScore = (TextView) findViewById(R.id.txtTotalProfileScore);
			// Example: 37 of 120 points gives 30.83, which rounds to 31%. If the book's rewards
			// total zero points, 0/0 is NaN, and rounding and the int cast both show it as 0%.
			double percent = ((double) iTotalPointsDone / (double) iTotalPoints) * 100;
		    percent = Math.round(percent);
			txtTotalProfileScore.setText(" " + iTotalPointsDone + " / "	+ iTotalPoints + " ("+ (int) (percent) + "%)");
			    
			TextView level = (TextView) findViewById(R.id.level);
			level.setText(ReturnLevel());
		}
	}
	
	/**
	 * Picks a message by earned share of points, testing thresholds from the top so the first
	 * match wins; 0.95 lands in the 90% branch. When no points exist, NaN fails every comparison
	 * and reaches the final else.
	 */
	public String ReturnLevel() {
		int iBook = ReturnCurrentBook();
		double percent = ((double) iTotalPointsDone / (double) iTotalPoints);
		
		// Exact equality with 1.0 holds only when every point was earned, because the division is
		// the same integer pair cast to double.
		if (percent == 1.0)
			if (ReturnCurrentBook() == 4)
				return "You got the one achievement. :) Congrats on finishing the series."; 
			else
				return "Perfect! Really? Did you cheat or something? Send mail to support@company.example";
		else if (percent >= 0.9) {
			// From here down, book 2 gets its own wording in most bands; other books share the
			// default text.
			if (iBook == 2)
				return "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
			else
				return "Wowsa, you're in the top 10% possible! Killin' it!";
		} else if (percent >= 0.8) {
			if (iBook == 2)
				return "80% mark! This software is starting to get jeaaalous!";
			else
				return "Very respectable. You've got some 'sweet moves' as some humans would say. This software is impressed!";
		} else if (percent >= 0.7) {
			if (iBook == 2)
				return "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
			else
				return "Nice work, grasshopper. You likely have brains or determination (probably both).";
		} else if (percent >= 0.6) {
			if (iBook == 2)
				return "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
			else
				return "Above 60%+? You're officially better than most people. Remember to gloat... But not too much because you can still do better.";
		} else if (percent >= 0.5) {
			if (iBook == 2)
				return "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
			else
				return "Ah, yes, about the midpoint between dismal and awesome. Do not stop now!";
		} else if (percent >= 0.4) {
			if (iBook == 2)
				return "I'm rooting for you! You're accomplishments in this book are still unimpressive, but you're on your way!";
			else
				return "You are now on the path to glory!";
		} else if (percent >= 0.3) {
			if (iBook == 2)
				return "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
			else
				return "Signs of life have been detected by this software. 81.34% probability you are NOT doing this by accident.";
		} else if (percent >= 0.2) {
			// The 20% band has one message for every book.
			return "Progress! Still, a toddler mashing buttons could do this much.";
		} else if (percent >= 0.1) {
			if (iBook == 1)
				return "At least you have done something... However, this software is unimpressed.";
			else if (iBook == 2)
				return "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
			else
				return "At least you have done something... However, this software is unimpressed.";
		} else if (percent >= 0) {
			// The band from 0 up to 10% adds separate text for books 1, 2 and 4; book 3 falls to
			// the default.
			if (iBook == 1)
				return "I see you're just starting off. Hello, baby human!";
			else if (iBook == 2)
				return "You have returned! Well, let's see how you do on this one. So far, terrible.";
			else if (iBook == 4)
				return "This isn't a gamified novel so there's just one achievement--finish it.";
			else
				return "Baby beginner.";
		} else {
			return "Baby beginner.";
		}
		
	}

	/**
	 * Hides the _top row for every key given; each key needs a matching layout id, or findViewById
	 * returns null.
	 */
	public void visibilityGone(String arrayList[]) {
		openXMLRewards();
		String strVisibilityItem = "";

		for (String item : arrayList) {
			strVisibilityItem = item;
			RewardLookup(strVisibilityItem);

			LinearLayout visibilityItemTop = (LinearLayout) findViewById(getResources().getIdentifier(					// clear out rows
							strVisibilityItem + "_top", "id",getPackageName()));
			visibilityItemTop.setVisibility(View.GONE);
		}
		
	}
    
	/**
	 * Fills and shows one row per key, then counts and scores it. It needs rewards_doc parsed and
	 * the layout ids present for every key.
	 */
	public void displayReward(String arrayList[]) {
	    String strDisplayItem ="";

		SharedPreferences settings = getSharedPreferences(
				ProfileScreenPaladins.PREFS_NAME, 0);

		// Reparses the asset on each call, so each call reads the file fresh.
		openXMLRewards();
		
		for (String item : arrayList) {
			// Counts every listed achievement, earned or not, for the denominator of the ratio.
			iTotalA++;
			
			strDisplayItem = item;
			// Fills the rew_ fields that the following view updates read.
			RewardLookup(strDisplayItem);

			LinearLayout rowItemTop = (LinearLayout) findViewById(getResources().getIdentifier(					// make row visible
							strDisplayItem + "_top", "id",getPackageName()));
			rowItemTop.setVisibility(View.VISIBLE);
			
			TextView achievement_title = (TextView) findViewById(getResources() .
        					getIdentifier(strDisplayItem + "_title", "id",getPackageName()));
			achievement_title.setText(rew_title);
			
			TextView achievement_desc = (TextView) findViewById(getResources().getIdentifier(
							strDisplayItem + "_desc", "id", getPackageName()));
			achievement_desc.setText(rew_desc);

			TextView achievement_points = (TextView) findViewById(getResources().getIdentifier(
							strDisplayItem + "_points", "id", getPackageName()));
			achievement_points.setText(rew_points + " Point(s), " + rew_luck + " Luck.");

			// The points element must hold plain integer text; otherwise parseInt throws and the
			// screen fails to fill.
			iTotalPoints += Integer.parseInt(rew_points);

			ImageView rowItemImage = (ImageView) findViewById(getResources()
					.getIdentifier(strDisplayItem, "id", getPackageName()));

			// The same key names the stored boolean, defaulting to false, so an achievement never
			// recorded shows as not earned.
			if (!settings.getBoolean( strDisplayItem, false)) { // didn't achieve
				rowItemImage.setImageResource(getResources().getIdentifier(
						"crossed_out", "drawable", getPackageName()));
				
				// Only unearned achievements are masked; earned hidden ones show their real title
				// and description.
				if (rew_hidden.equalsIgnoreCase("yes")) {
					achievement_title.setText("Hidden Achievement!");
					achievement_desc.setText("Not telling. Unlock to find out. :)");
				}
			} else		
			{	// achieved
				iTotalADone++;
				
				// Earned art is the drawable named "a_" plus the art tag value, so every art value
				// needs a matching drawable.
				rowItemImage
						.setImageResource(getResources().getIdentifier(
								"a_" + rew_art, "drawable", getPackageName()));
				iTotalPointsDone += Integer.parseInt(rew_points);
			}
		}

	}
	
	public int ReturnCurrentBook()
	{
		// Drops a two-character prefix and parses the rest: "ch45" gives 45 and book 2, "ch104"
		// gives book 4. A non-numeric rest returns book 1, and a value shorter than two characters
		// makes substring throw.
		String strNumber = strCurrentVolume.substring(2);
		int iNumber = 0;

		try {
		    iNumber = Integer.parseInt(strNumber);
		} catch (NumberFormatException nfe) {
			return 1;
		}
		
		// Chapter ranges per book: up to 30, 31 to 64, 65 to 103, and 104 or more.
		if (iNumber <= 30)
			return 1;
		else if (iNumber >= 31 && iNumber <= 64)
			return 2;
		else if (iNumber >= 65 && iNumber <= 103)
			return 3;
		else if (iNumber >= 104)
			return 4;

		return 1; // default
	}

	/**
	 * Shows a modal dialog that back and outside taps cannot dismiss, so only OK closes it; the OK
	 * handler adds no action.
	 */
	public void SimpleAlertNotification(String aTitle, String aMessage) {
		new AlertDialog.Builder(ProfileScreenPaladins.this)
				.setTitle(aTitle)
				.setMessage(aMessage)
				.setIcon(R.drawable.tiny_icon)
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int which) {
								// do nothing
							}
						}).show();
	}

	/**
	 * Has the public View-argument signature that layout onClick attributes call; the click sound
	 * is started before the activity finishes.
	 */
	public void endActivity(View v) {
		StartSoundEffect("button");
		finish();
	}
	
	/**
	 * getElementsByTagName searches the whole document, so every element named after the key is
	 * walked; if the key appears twice, later values overwrite earlier ones.
	 */
	public void RewardLookup(String strItem)
	{
		rew_hidden = "no";
		NodeList node = rewards_doc.getElementsByTagName(strItem);
		ParseRewardsXML(node);
	}
	
	/**
	 * Depth-first walk that copies the text of any element named title, desc, points, coins, luck,
	 * art or hidden, matched case-insensitively, into the rew_ fields.
	 */
	public void ParseRewardsXML(NodeList nodes) {

		if (nodes != null) {
			for (int i = 0; i < nodes.getLength(); i++) {

				Node node = nodes.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					if (node.getNodeName().equalsIgnoreCase("title"))	rew_title = node.getTextContent();
					else if (node.getNodeName().equalsIgnoreCase("desc")) rew_desc = node.getTextContent();
					else if (node.getNodeName().equalsIgnoreCase("points")) rew_points = node.getTextContent();
					else if (node.getNodeName().equalsIgnoreCase("coins")) rew_coins = node.getTextContent();
					else if (node.getNodeName().equalsIgnoreCase("luck")) rew_luck = node.getTextContent();
					else if (node.getNodeName().equalsIgnoreCase("art")) rew_art = node.getTextContent();
					else if (node.getNodeName().equalsIgnoreCase("hidden")) rew_hidden = node.getTextContent();
				}

				// Recurses into every node with children, so tags nested at any depth below the
				// key's element are still found.
				if (node.hasChildNodes())
					ParseRewardsXML(node.getChildNodes());
			}
		}
	}

	/**
	 * Loads the rewards asset into rewards_doc. On a parse or read error it only prints the trace,
	 * leaving rewards_doc at its earlier value, which is null before any successful parse.
	 */
	private void openXMLRewards() {
		DocumentBuilder docBuilder;

		try {
			// Reading from asset folder
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			// Validation is switched off, so the parse does not check the asset against a document
			// type.
			docBuilderFactory.setValidating(false);
			docBuilder = docBuilderFactory.newDocumentBuilder();
			InputStream open = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME);
			try {
				// The finally block closes the asset stream even when parsing throws.
				rewards_doc = docBuilder.parse(new InputSource(open));
			} finally {
				open.close();
			}
		} catch (SAXException e) {
			 e.printStackTrace();
		} catch (IOException e) {
			 e.printStackTrace();
		} catch (ParserConfigurationException e) {
			 e.printStackTrace();
		}

	}

	
	// screen stuff
    private void setFullscreen(boolean aFullscreen)
	{
	    // Sets or clears only the fullscreen bit, keeping every other window flag, then reapplies
	    // the attributes.
	    WindowManager.LayoutParams params = getWindow().getAttributes();
	    if (aFullscreen)
	    {
	        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    } else
	    {
	        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    }
	    getWindow().setAttributes(params);
	}
	
    /**
     * Plays a short sound if the bVolumeOn preference is true, which is the default. Unknown names
     * keep the click sound, and any exception is swallowed so a failed sound never stops the
     * caller, for example endActivity's finish.
     */
    private void StartSoundEffect(String aSound) {
		try {
			// get sound preference
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);

			if (bVolumeOn) {	// play sound
				int resID = R.raw.click_sound;				// default
				
				if (aSound.equalsIgnoreCase("button")) resID = R.raw.click_sound;				
				else if (aSound.equalsIgnoreCase("achievement_small")) resID = R.raw.achievement_small;	
				else if (aSound.equalsIgnoreCase("achievement_large")) resID = R.raw.achievement_large;
				else if (aSound.equalsIgnoreCase("coins")) resID = R.raw.coins;				

				SoundEffects.play(this, resID);
			}
		} catch (Exception e) {
			// sound failed
		}
	}
    
}
