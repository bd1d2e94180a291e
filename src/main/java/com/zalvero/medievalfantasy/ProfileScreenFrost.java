/*
 * Shows the Frost achievement screen: it reads reward metadata from an XML asset, fills one
 * pre-built layout row per achievement ID, and totals completed achievements and points. onCreate
 * calls showRewards, which applies the fullscreen preference, records a resume response, picks an
 * ID list through ReturnCurrentBook and hands it to displayReward. displayReward reparses the
 * asset and, for each ID, calls RewardLookup, which resets and refills the shared rew_* fields
 * through the recursive ParseRewardsXML walk before the row is filled from them. The running
 * counters filled there feed the ratio text, the percentage and the ReturnLevel message, so they
 * must be complete before those are read.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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

public class ProfileScreenFrost extends Activity {
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	/**
	 * Written to preferences under onResumeResponse on each showRewards call; nothing in this
	 * class changes it from "cancel".
	 */
	String result = "cancel";

	//arrays of id's to keep tabs on 'alerts' (achievements)

	String[] arrayBook1 = new String[]{
			// achievement IDs
			"no_restarts_1_frost", "lmao", "awkward", "snarky", "pick_your_battles", "pragmatic", "tactless",
			"diplomat", "not_take_it", "groin_pains", "push_your_luck", "clever",
			"should_have_worked", "flirt", "good_girl", "honest_to_a_fault", "sneaky", "close_to_the_vest", "bff",
			"blood_ties", "butt_kisser", "suicidal_tendencies", "quick_thinking",
			"finished_frost", "ch1_frost_highest_rank"

	};

	/**
	 * Each ID names an element in the rewards asset, a boolean preference holding its earned
	 * state, and the layout views built from it; finished_book2 appears twice, so displayReward
	 * counts it, and its points, twice.
	 */
	String[] arrayBook2 = new String[]{
			// achievement IDs
			"first_death", "moving_on_up", "deaths_door", "should_have_worked", "butt_kisser", "flirt", "suave", "not_take_it", "actor", "sucker",
			"honest_to_a_fault", "seducer", "groin_pains", "finished_book2", "funny_for_a_paladin2", "push_your_luck", "confident_much", "no_good_deed_goes_unpunished", "fate_of_fanatics",
			"extra_crispy", "not_supposed_to_do_that",
			"finished_book2", "ch31_done", "ch31_highest_rank", "ch32_done", "ch32_highest_rank", "ch33_done", "ch33_highest_rank", "ch34_done", "ch34_highest_rank", "ch35_done", "ch35_highest_rank", "ch36_done", "ch36_highest_rank", "ch37_done",
			"ch37_highest_rank", "ch38_done", "ch38_highest_rank", "ch39_done", "ch40_done", "ch40_highest_rank", "ch41_done", "ch41_highest_rank", "ch42_done", "ch43_done", "ch43_highest_rank", "ch44_done", "ch44_highest_rank",
			"ch45_done", "ch46_done", "ch46_highest_rank", "ch47_done", "ch48_done", "ch49_done", "ch49_highest_rank", "ch50_done", "ch50_highest_rank", "ch51_done", "ch52_done", "ch52_highest_rank", "ch53_done",
			"ch53_highest_rank", "ch54_done", "ch55_done", "ch55_highest_rank", "ch56_done", "ch57_done", "ch57_highest_rank", "ch58_done", "ch58_highest_rank", "ch59_done", "ch60_done", "ch60_highest_rank", "ch61_done",
			"ch61_highest_rank", "ch62_done", "ch62_highest_rank", "ch63_done"

	};


	/**
	 * Asset name passed to getAssets().open; openXMLRewards opens and parses it anew each time it
	 * runs.
	 */
	String REWARDS_XML_FILE_NAME = "rewards_frost.xml";
	/**
	 * Set by openXMLRewards; RewardLookup reads it, so a parse must happen before any lookup.
	 */
	Document rewards_doc;
	/**
	 * Values of the reward most recently looked up; RewardLookup resets only rew_hidden, so any
	 * tag a reward lacks keeps the previous reward's value.
	 */
	String rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_art = "", rew_hidden = "no";

	/**
	 * Running totals that displayReward adds to and nothing resets; iTotalA and iTotalPoints count
	 * every listed ID, the Done counters only earned ones.
	 */
	int iTotalA = 0, iTotalADone = 0, iTotalPoints = 0, iTotalPointsDone = 0;

	String strCurrentVolumeTitle = "Frost";

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.profile_screen_frost );

		SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );

		// Passing true fills the rows and all summary text.
		showRewards( true );

	} // end onCreate


	public void showRewards( boolean bUpdateProfileInfo ) {

		SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );

		// Fullscreen is the default when the preference has never been saved.
		if( settings.getBoolean( "bFullScreen", true ) ) {
			setFullscreen( true );
		} else {
			setFullscreen( false );
		}

		// storing result in a shared preference
		SharedPreferences pref = getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE );
		// apply writes in the background, so this call does not wait on disk.
		pref.edit().putString( "onResumeResponse", result ).apply();

		if( bUpdateProfileInfo ) {

			String strTitle = "";

			// ReturnCurrentBook is fixed at 1, so the first branch runs and strTitle stays empty.
			if( ReturnCurrentBook() == 1 ) {
				displayReward( arrayBook1 );
			} else if( ReturnCurrentBook() == 2 ) {
				displayReward( arrayBook2 );
				strTitle = " Frost 2";
			}

			TextView txtTotalProfileScore = (TextView) findViewById( R.id.achievement_ratio );
			// Example: 10 earned of 25 listed reads "10/25 Achievements Completed".
			txtTotalProfileScore.setText( iTotalADone + "/" + iTotalA + " Achievements Completed" + strTitle );

			TextView txtTotalProfileScore2 = (TextView) findViewById( R.id.txtTotalProfileScore );
			// Points ratio rounded to a whole percent: 7 of 20 gives 0.35, times 100 is 35.0,
			// shown as (35%); 1 of 8 gives 12.5, which Math.round lifts to 13.
			double dCalcPortionOf = Math.round( ( (double) iTotalPointsDone / (double) iTotalPoints ) * 100 );
			txtTotalProfileScore2.setText( " " + iTotalPointsDone + " / " + iTotalPoints + " (" + (int) dCalcPortionOf + "%)" );

			TextView txtLevel = (TextView) findViewById( R.id.level );
			// ReturnLevel reads the same totals, so it has to run after displayReward.
			txtLevel.setText( ReturnLevel() );

		}

	} // end showRewards

	/**
	 * Picks a message by the earned share of points, testing bands from the top so the first one
	 * reached wins; only an exact share of 1 gets the first message, and 7 of 20 points (0.35)
	 * fails 0.4 and lands in the 0.3 band.
	 */
	public String ReturnLevel() {
		String strLevel = "";
		double dPercentComplete = ( (double) iTotalPointsDone / (double) iTotalPoints );
		if( dPercentComplete == 1 ) {
			strLevel = "Perfect! Really? Did you cheat or something? Send mail to contact@gamestudio.example";
		} else if( dPercentComplete >= 0.9 ) {
			strLevel = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		} else if( dPercentComplete >= 0.8 ) {
			strLevel = "80% mark! This software is starting to get jeaaalous!";
		} else if( dPercentComplete >= 0.7 ) {
			strLevel = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		} else if( dPercentComplete >= 0.6 ) {
			strLevel = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		} else if( dPercentComplete >= 0.5 ) {
			strLevel = "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
		} else if( dPercentComplete >= 0.4 ) {
			strLevel = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		} else if( dPercentComplete >= 0.3 ) {
			strLevel = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		} else if( dPercentComplete >= 0.2 ) {
			strLevel = "Progress! Still, a toddler mashing buttons could do this much.";
		} else if( dPercentComplete >= 0.1 ) {
			strLevel = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		} else if( dPercentComplete >= 0 ) {
			strLevel = "I see you're just starting off. Hello, baby human!";
		} else {
			strLevel = "Baby beginner.";
		}

		return strLevel;
	}

	/**
	 * Hides the row of each listed ID after reparsing the asset and looking each ID up; the layout
	 * must hold a LinearLayout named <id>_top for every ID.
	 */
	public void visibilityGone( String[] strRewards ) {
		openXMLRewards();

		LinearLayout Linear;

		for( String strRewardID : strRewards )
		{
			RewardLookup( strRewardID );
			Linear = (LinearLayout) findViewById( getResources().getIdentifier( strRewardID + "_top", "id", getPackageName() ) );
			Linear.setVisibility( LinearLayout.GONE );
		}
	}


	/**
	 * Fills one row per ID and builds the totals. Views are found by name: <id>_top, <id>_title,
	 * <id>_desc and <id>_points, plus an ImageView named after the bare ID, so the layout must
	 * declare all five for each ID.
	 */
	public void displayReward( String[] strRewards ) {
		TextView txtTitle, txtDescription, txtPoints;
		SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );
		ImageView imgView;

		LinearLayout Linear;

		// Reparsing first ensures rewards_doc is set before RewardLookup uses it.
		openXMLRewards();

		for( String strRewardID : strRewards ) // for each reward check if
												// earned
		{
			// Counted before the earned check, so unearned and repeated IDs all add to the total.
			iTotalA++;
			Log.e( "Reward:", strRewardID );

			// Refreshes the rew_* fields that the view updates below read, so it must come first.
			RewardLookup( strRewardID );

			Linear = (LinearLayout) findViewById( getResources().getIdentifier( strRewardID + "_top", "id", getPackageName() ) );
			// Made visible again in case visibilityGone hid it earlier.
			Linear.setVisibility( LinearLayout.VISIBLE );

			txtTitle = (TextView) findViewById( getResources().getIdentifier( strRewardID + "_title", "id", getPackageName() ) );
			txtTitle.setText( rew_title );

			txtDescription = (TextView) findViewById( getResources().getIdentifier( strRewardID + "_desc", "id", getPackageName() ) );
			txtDescription.setText( rew_desc );

			txtPoints = (TextView) findViewById( getResources().getIdentifier( strRewardID + "_points", "id", getPackageName() ) );
			txtPoints.setText( rew_points + " Point(s) and " + rew_coins + " Coin(s)." );

			// Points text must parse as an int, or NumberFormatException leaves this method; every
			// listed reward adds to the possible total.
			iTotalPoints += Integer.parseInt( rew_points );

			imgView = (ImageView) findViewById( getResources().getIdentifier( strRewardID, "id", getPackageName() ) );
			// Earned state is a boolean preference keyed by the reward ID itself, false when
			// absent.
			if( settings.getBoolean( strRewardID, false ) == true ) // earned so far!
			{
				iTotalADone++;

				// The art value selects a drawable named "a_" followed by that value.
				imgView.setImageResource( getResources().getIdentifier( "a_" + rew_art, "drawable", getPackageName() ) );

				iTotalPointsDone += Integer.parseInt( rew_points );
			} else {
				imgView.setImageResource( getResources().getIdentifier( "crossed_out", "drawable", getPackageName() ) );

				// Matched case-insensitively; hiding only masks unearned rewards, overwriting the
				// title and description set above.
				if( rew_hidden.equalsIgnoreCase( "yes" ) ) {
					txtTitle.setText( "Hidden Achievement!" );
					txtDescription.setText( "Not telling. Unlock to find out. :)" );
				}
			}

		}
	}


	/**
	 * Shows a one-button dialog that back presses and outside touches cannot dismiss; OK does
	 * nothing beyond the default dismiss.
	 */
	public void SimpleAlertNotification( String strTitle, String strMessage ) {

		new AlertDialog.Builder( this ).setTitle( strTitle ).setMessage( strMessage ).setIcon( R.drawable.tiny_icon )
					.setCancelable( false )
					.setPositiveButton( "OK", new DialogInterface.OnClickListener() {
						public void onClick( DialogInterface dialog, int whichButton ) {

						}
					} ).show();
	}


	/**
	 * The View parameter lets this be bound as a click handler; the click sound is requested
	 * before finish closes the screen.
	 */
	public void endActivity( View view ) {
		StartSoundEffect( "button" );
		finish();
	}


	/**
	 * Resets rew_hidden so a reward with no hidden tag shows openly, then finds every element
	 * named after the ID and copies out its nested fields.
	 */
	public void RewardLookup( String strRewardID ) {
		rew_hidden = "no";

		NodeList nodes = rewards_doc.getElementsByTagName( strRewardID );
		ParseRewardsXML( nodes );
	}


	/**
	 * Walks the list depth first, copying the text of any title, desc, points, coins, art or
	 * hidden element at any depth into its field. Names match case-insensitively, and when one
	 * name occurs more than once the last in document order wins.
	 */
	public void ParseRewardsXML( NodeList nl ) {
		if( nl == null )
		{
			return;
		}

		for( int m = 0; m < nl.getLength(); m++ ) {
			Node node1 = nl.item( m );
			if( node1.getNodeType() == Node.ELEMENT_NODE ) {

				if( node1.getNodeName().equalsIgnoreCase( "title" ) ) {
					rew_title = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "desc" ) ) {
					rew_desc = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "points" ) ) {
					rew_points = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "coins" ) ) {
					rew_coins = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "art" ) ) {
					rew_art = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "hidden" ) ) {
					rew_hidden = node1.getTextContent();
				}
			}
			// Recursion reaches the fields nested under the reward element, whose own name is the
			// ID and matches none of the tags above.
			if( node1.hasChildNodes() ) {
				ParseRewardsXML( node1.getChildNodes() );
			}
		}
		return;
	}


	/**
	 * Parses the asset into rewards_doc. On a parse, read or configuration error the stack trace
	 * is printed and rewards_doc keeps its earlier value, null if no parse has yet succeeded.
	 */
	private void openXMLRewards() {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setValidating( false );
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream is = getApplicationContext().getAssets().open( REWARDS_XML_FILE_NAME );
			try {
				rewards_doc = db.parse( new InputSource( is ) );
			} finally {
				// Closed in finally so the stream is released even when parsing throws.
				is.close();
			}
		} catch( SAXException e ) {
			e.printStackTrace();
		} catch( IOException e ) {
			e.printStackTrace();
		} catch( ParserConfigurationException e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets or clears only the FLAG_FULLSCREEN bit, keeping other flags, then hands the attributes
	 * back so the window applies the change.
	 */
	private void setFullscreen( boolean enabled ) {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		if( enabled ) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		getWindow().setAttributes( attrs );
	}


	/**
	 * Maps a sound name to a raw resource, with unknown names falling back to the click sound, and
	 * plays it only while bVolumeOn is on, its default. Any exception is caught and dropped, so a
	 * sound failure never reaches the caller.
	 */
	private void StartSoundEffect( String strSoundEffect ) {
		try {

			SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );

			if( settings.getBoolean( "bVolumeOn", true ) ) {

				int iResource;

				if( strSoundEffect.equalsIgnoreCase( "button" ) ) {
					iResource = R.raw.click_sound;
				} else if( strSoundEffect.equalsIgnoreCase( "achievement_small" ) ) {
					iResource = R.raw.achievement_small;
				} else if( strSoundEffect.equalsIgnoreCase( "achievement_large" ) ) {
					iResource = R.raw.achievement_large;
				} else if( strSoundEffect.equalsIgnoreCase( "coins" ) ) {
					iResource = R.raw.coins;
				} else {
					iResource = R.raw.click_sound;
				}

				SoundEffects.play( this, iResource );
			}
		} catch( Exception e ) {
		}

	}

	
	/**
	 * Fixed at 1, which makes showRewards use arrayBook1.
	 */
	public int ReturnCurrentBook(){
		return 1;
	}

} // end activity
