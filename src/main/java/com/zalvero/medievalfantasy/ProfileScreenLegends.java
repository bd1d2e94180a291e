/*
 * Shows the Legends achievement screen from an XML asset and the player's saved flags. onCreate
 * calls showRewards, which applies the fullscreen preference, stores a resume response, then
 * passes the single arrayBook1 list to displayReward. For each ID, displayReward has RewardLookup
 * refill the shared rew_* fields through a recursive walk of the parsed document, fills that ID's
 * row, and adds to four running totals. Those totals then drive the completed ratio, the point
 * percentage and the ReturnLevel message.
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

public class ProfileScreenLegends extends Activity {
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	/**
	 * Stored under onResumeResponse on every showRewards call; this class never changes it from
	 * "cancel".
	 */
	String result = "cancel";

	//arrays of id's to keep tabs on 'alerts' (achievements)

	String[] arrayBook1 = new String[]{
			// achievement IDs
			"finished_book_legends", "curious", "independent", "cowardly_retreat", "clever", "terrible_choice", "master_of_battle", "merciful", "street_fighter", "pick_your_battles", "lord_sezrath", "not_take_it", "poker_face",
			"sneaky", "humanitarian", "bff", "no_friend_no_cry", "revenge", "reasonable", "honest_to_a_fault", "mace_thrower", "should_have_worked", "strategist", "death_magic_unlocked", "aoe_spell", "cool_customer", "greedy",
			"suicidal_tendencies", "breaking_bad", "escalator", "agitator", "wise_retreat", "push_your_luck", "crushingmove", "worth_a_shot", "extra_crispy",
			"ch1_legends_highest_rank", "ch2_legends_highest_rank", "ch3_legends_highest_rank", "ch6_legends_highest_rank", "ch7_legends_highest_rank", "ch8_legends_highest_rank"

	};

	/**
	 * Asset name opened through getAssets each time openXMLRewards runs.
	 */
	String REWARDS_XML_FILE_NAME = "rewards_legends.xml";
	/**
	 * Filled by openXMLRewards, which must run before RewardLookup reads it.
	 */
	Document rewards_doc;
	/**
	 * Values of the last reward looked up; only rew_hidden is reset per lookup, so a tag a reward
	 * lacks leaves the prior reward's text in place.
	 */
	String rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_luck = "", rew_art = "", rew_hidden = "no";

	/**
	 * Totals that displayReward adds to and nothing resets; a second displayReward call would add
	 * the same list again.
	 */
	int iTotalA = 0, iTotalADone = 0, iTotalPoints = 0, iTotalPointsDone = 0;

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		setContentView( R.layout.profile_screen_legends );

		SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );

		// Passing true fills the rows and every summary line.
		showRewards( true );

	} // end onCreate


	public void showRewards( boolean bUpdateProfileInfo ) {
		TextView txtTotalProfileScore;
		SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );

		// Fullscreen is the default when the preference is absent.
		if( settings.getBoolean( "bFullScreen", true ) ) {
			setFullscreen( true );
		} else {
			setFullscreen( false );
		}

		// storing result in a shared preference
		SharedPreferences pref = getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE );
		// apply commits in the background without blocking.
		pref.edit().putString( "onResumeResponse", result ).apply();

		if( bUpdateProfileInfo ) {

			// Fills the rows and the totals read below, so it must come first.
			displayReward( arrayBook1 );

			txtTotalProfileScore = (TextView) findViewById( R.id.achievement_ratio );

			// The list holds 42 IDs, so with 12 earned this reads "12/42 Achievements Completed".
			txtTotalProfileScore.setText( iTotalADone + "/" + iTotalA + " Achievements Completed" );

			txtTotalProfileScore = (TextView) findViewById( R.id.txtTotalProfileScore );
			// Whole-percent share of points: 45 of 60 gives 0.75, times 100 is 75.0, shown as
			// (75%); halves round up, so 12.5 shows 13.
			double dCalcPortionOf = Math.round( ( (double) iTotalPointsDone / (double) iTotalPoints ) * 100 );

			txtTotalProfileScore.setText( " " + iTotalPointsDone + " / " + iTotalPoints + " (" + (int) dCalcPortionOf + "%)" );

			// Level Properties
			TextView txtLevel = (TextView) findViewById( R.id.level );
			// Uses the same totals as the lines above.
			txtLevel.setText( ReturnLevel() );

		}

	} // end showRewards


	/**
	 * Chooses a message by earned share of points, checking bands from highest down so the first
	 * match wins; 45 of 60 (0.75) fails 0.8 and takes the 0.7 band, and any share from 0 up to 0.1
	 * gets the returning-player greeting.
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
			strLevel = "Oh, you're half-way theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quant.";
		} else if( dPercentComplete >= 0.4 ) {
			strLevel = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		} else if( dPercentComplete >= 0.3 ) {
			strLevel = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		} else if( dPercentComplete >= 0.2 ) {
			strLevel = "Progress! Still, a toddler mashing buttons could do this much.";
		} else if( dPercentComplete >= 0.1 ) {
			strLevel = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		} else if( dPercentComplete >= 0 ) {
			strLevel = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		} else {
			strLevel = "Baby beginner.";
		}

		return strLevel;
	}

	/**
	 * Reparses the asset, then hides the <id>_top row of each listed ID; the layout must hold such
	 * a LinearLayout for every ID.
	 */
	public void visibilityGone( String[] strRewards ) {
		LinearLayout Linear;

		openXMLRewards();

		for( String strRewardID : strRewards )
		{

			RewardLookup( strRewardID );
			Linear = (LinearLayout) findViewById( getResources().getIdentifier( strRewardID + "_top", "id", getPackageName() ) );
			Linear.setVisibility( LinearLayout.GONE );
		}
	}


	/**
	 * Builds one row per ID from views named <id>_top, <id>_title, <id>_desc, <id>_points and an
	 * ImageView named after the bare ID, so the layout must declare all of them for each ID.
	 */
	public void displayReward( String[] strRewards ) {
		TextView txtTitle, txtDescription, txtPoints;
		SharedPreferences settings = getSharedPreferences( PREFS_NAME, 0 );
		ImageView imgView;

		LinearLayout Linear;

		// Ensures rewards_doc is set before the lookups below.
		openXMLRewards();

		for( String strRewardID : strRewards ) // for each reward check if
												// earned
		{
			Log.e( "reward", strRewardID );
			// Counted before the earned check, so every listed ID adds to the total.
			iTotalA++;
			// Must run before the view updates, which read the rew_* fields it sets.
			RewardLookup( strRewardID );

			Linear = (LinearLayout) findViewById( getResources().getIdentifier( strRewardID + "_top", "id", getPackageName() ) );
			// Restores a row that visibilityGone may have hidden.
			Linear.setVisibility( LinearLayout.VISIBLE );

			txtTitle = (TextView) findViewById( getResources().getIdentifier( strRewardID + "_title", "id", getPackageName() ) );
			txtTitle.setText( rew_title );

			txtDescription = (TextView) findViewById( getResources().getIdentifier( strRewardID + "_desc", "id", getPackageName() ) );
			txtDescription.setText( rew_desc );

			txtPoints = (TextView) findViewById( getResources().getIdentifier( strRewardID + "_points", "id", getPackageName() ) );
			// Example: points 5 and coins 10 read "5 Point(s), 10 Coins.".
			txtPoints.setText( rew_points + " Point(s), " + rew_coins + " Coins." );

			// Points text must be an int, or NumberFormatException leaves this method.
			iTotalPoints += Integer.parseInt( rew_points );

			imgView = (ImageView) findViewById( getResources().getIdentifier( strRewardID, "id", getPackageName() ) );
			// The reward ID doubles as the preference key; a missing key counts as not earned.
			if( settings.getBoolean( strRewardID, false ) == true ) // earned so far!
			{
				iTotalADone++;

				// Earned art comes from the drawable named "a_" followed by the art value.
				imgView.setImageResource( getResources().getIdentifier( "a_" + rew_art, "drawable", getPackageName() ) );

				iTotalPointsDone += Integer.parseInt( rew_points );
			} else {
				imgView.setImageResource( getResources().getIdentifier( "crossed_out", "drawable", getPackageName() ) );

				// Case-insensitive "yes" masks only unearned rewards, replacing the text set
				// above.
				if( rew_hidden.equalsIgnoreCase( "yes" ) ) {
					txtTitle.setText( "Hidden Achievement!" );
					txtDescription.setText( "Not telling. Unlock to find out. :)" );
				}
			}

		}
	}


	/**
	 * One-button dialog that back presses and outside touches cannot close; OK only dismisses it.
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
	 * Takes a View so it can serve as a click handler; plays the click sound, then closes the
	 * screen.
	 */
	public void endActivity( View view ) {
		StartSoundEffect( "button" );
		finish();
	}


	/**
	 * Clears rew_hidden first so a reward without that tag is shown openly, then parses every
	 * element named after the ID.
	 */
	public void RewardLookup( String strRewardID ) {
		rew_hidden = "no";

		NodeList nodes = rewards_doc.getElementsByTagName( strRewardID );
		ParseRewardsXML( nodes );
	}


	/**
	 * Depth-first walk copying the text of any title, desc, points, coins, luck, art or hidden
	 * element into its field, names matched case-insensitively; later matches overwrite earlier
	 * ones.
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
				} else if( node1.getNodeName().equalsIgnoreCase( "luck" ) ) {
					rew_luck = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "art" ) ) {
					rew_art = node1.getTextContent();
				} else if( node1.getNodeName().equalsIgnoreCase( "hidden" ) ) {
					rew_hidden = node1.getTextContent();
				}
			}
			// Descends into children because the field tags sit under the reward element, whose
			// own name matches none of them.
			if( node1.hasChildNodes() ) {
				ParseRewardsXML( node1.getChildNodes() );
			}
		}
		return;
	}


	/**
	 * Parses the asset into rewards_doc; on any of the three caught errors it prints the trace and
	 * rewards_doc keeps its earlier value, null before the first successful parse.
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
				// The finally block closes the stream even when parsing fails.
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
	 * Toggles only FLAG_FULLSCREEN, leaving other flags intact, and sets the attributes back so
	 * the window picks up the change.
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
	 * Resolves a sound name to a raw resource, unknown names falling back to the click, and plays
	 * it only when bVolumeOn is true, its default; exceptions are swallowed so the caller
	 * continues.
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

} // end activity
