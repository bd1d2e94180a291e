/*
 * Shows one message or reward popup and reports the user's choice back through shared preferences.
 * onCreate takes one of two paths. When the launching intent carries strTitle, the text and art
 * come straight from the extras, and an optional quest reward is granted or queued. Otherwise
 * strID names an entry in the bundled msgs.xml, which openXMLMsg parses and ParseMsgXML walks to
 * fill msg_title, msg_desc and msg_art. Button handlers then store a response string under
 * onResumeResponse and finish; onCreate may also set the Msg or Quest variants of that key, which
 * the caller reads when it resumes.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

public class MsgScreen extends Activity
{
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	
	Document msgs_doc;
	SharedPreferences settings;
	
	/**
	 * Response that endActivity stores under onResumeResponse; onCreate changes it from info only
	 * for the notifications and people_stats ids.
	 */
	String result = "info";
	
	String strID = "none";
	/**
	 * Filled by ParseMsgXML from the msgs.xml entry; each stays an empty string when the entry has
	 * no child of that name.
	 */
	String msg_title = "";
	String msg_desc = "";
	String msg_art = "";
	
	/**
	 * Set only on the strTitle path when a quest target other than none is given; strQuestAmount
	 * is only copied into the claim button text.
	 */
	String strQuestTarget = "";
	String strQuestReward = "";
	String strQuestAmount = "";
	
	final String MSGS_XML_FILE_NAME ="msgs.xml";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.msg_screen);

		settings = getSharedPreferences(PREFS_NAME, 0);

		ImageView msgImage = (ImageView)(findViewById(R.id.msg_image));
		TextView msgTitle = (TextView)(findViewById(R.id.msg_title));
		TextView msgDesc = (TextView)(findViewById(R.id.msg_desc));
		
		// A strTitle extra means the caller supplies the message directly, and msgs.xml is not
		// read at all.
		if(getIntent().getStringExtra("strTitle") != null)
		{
			msgTitle.setText(getIntent().getStringExtra("strTitle"));
			// strArt is a drawable name resolved at run time through getIdentifier, so it must
			// match a resource name in this package.
			msgImage.setImageResource(this.getResources().getIdentifier(getIntent().getStringExtra("strArt"), "drawable", this.getPackageName()));
			msgDesc.setText(getIntent().getStringExtra("strDesc"));
			
			if(getIntent().getStringExtra("strQuestTarget") != null && !getIntent().getStringExtra("strQuestTarget").equalsIgnoreCase("none"))
			{
				strQuestTarget = getIntent().getStringExtra("strQuestTarget");
				strQuestReward = getIntent().getStringExtra("strQuestReward");

				// Stops the quest target's own message from showing again by writing show_<target>
				// = false.
				settings.edit().putBoolean("show_"+strQuestTarget, false).apply();
				
				// Targets prefixed msg_ get the large achievement sound and everything else the
				// quest sound; the same prefix picks onResumeResponseMsg or onResumeResponseQuest
				// below.
				if(strQuestTarget.startsWith("msg_"))
				{
					StartSoundEffect("achievement_large");
				}
				else
				{
					StartSoundEffect("quest");
				}

				if(strQuestReward.startsWith("free_"))
				{
					// Drops the five-character free_ prefix, so a reward of free_abc tests and
					// sets the key bPurchased_abc.
					String sForSeries = strQuestReward.substring(5);

					//if the gamenovel isn't owned, unlock it for free.
					//else the device has the gamenovel, so give them luck instead
					if(settings.getBoolean("premium",false)!=true && settings.getBoolean("bPurchased_"+sForSeries, false)!=true)
					{
						// The unlock is written at once, before the user taps the claim button.
						settings.edit().putBoolean("bPurchased_"+sForSeries, true).apply();
						
						TextView tvClaim = (TextView)(findViewById(R.id.button_play_freebie));
						tvClaim.setText("Got It!");
						
						TextView btnClose = (TextView)(findViewById(R.id.btnClose));
						tvClaim.setVisibility(View.VISIBLE);
						btnClose.setVisibility(View.GONE);
					}
					else
					{
						msgDesc.setText("Nice job! As a reward, we were going to give you a free chapter, but you already unlocked it so you get some free luck instead.");
						
						
						strQuestAmount = getIntent().getStringExtra("strQuestAmount");
						
						//set up response
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
						
						// Only a response code is stored here; this screen writes no luck amount
						// to preferences.
						if(strQuestTarget.startsWith("msg_"))
						{
							settings.edit().putString("onResumeResponseMsg", "msg_luck").apply();
						}
						else
						{
							settings.edit().putString("onResumeResponseQuest", "quest_luck").apply();
						}

						// Hiding btnClose leaves the claim button as the visible way to dismiss
						// the popup.
						TextView tvClaim = (TextView)(findViewById(R.id.button_quest_coins));
						tvClaim.setText("Claim your "+strQuestAmount+" Luck!");
						
						TextView btnClose = (TextView)(findViewById(R.id.btnClose));
						tvClaim.setVisibility(View.VISIBLE);
						btnClose.setVisibility(View.GONE);
					}

					
				}
				else if(strQuestReward.equalsIgnoreCase("coins"))
				{
					// For premium users a coins reward is shown as luck instead; both outcomes
					// display the same strQuestAmount.
					strQuestAmount = getIntent().getStringExtra("strQuestAmount");

					
					if(settings.getBoolean("premium",false))
					{
						msgDesc.setText("Nice job! As a reward, we were going to give you coins, but since you have Premium, coins are useless to you, so you get some free luck instead.");


						//set up response
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
						
						if(strQuestTarget.startsWith("msg_"))
						{
							settings.edit().putString("onResumeResponseMsg", "msg_luck").apply();
						}
						else
						{
							settings.edit().putString("onResumeResponseQuest", "quest_luck").apply();
						}

						TextView tvClaim = (TextView)(findViewById(R.id.button_quest_coins));
						tvClaim.setText("Claim your "+strQuestAmount+" Luck!");
						
						TextView btnClose = (TextView)(findViewById(R.id.btnClose));
						tvClaim.setVisibility(View.VISIBLE);
						btnClose.setVisibility(View.GONE);
					}
					else
					{
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
						TextView tvClaim = (TextView)(findViewById(R.id.button_quest_coins));
						// Message targets get msg_coins and quest targets quest_coins, each under
						// its own key, so a message result and a quest result are stored
						// separately.
						if(strQuestTarget.startsWith("msg_"))
						{
							if(settings.getBoolean("premium",false))
							{
								settings.edit().putString("onResumeResponseMsg", "msg_luck").apply();
								tvClaim.setText("Claim your "+strQuestAmount+" Luck!");
							}
							else
							{
								settings.edit().putString("onResumeResponseMsg", "msg_coins").apply();
								tvClaim.setText("Claim your "+strQuestAmount+" Coins!");
							}
						}
						else
						{
							settings.edit().putString("onResumeResponseQuest", "quest_coins").apply();
							tvClaim.setText("Claim your "+strQuestAmount+" Coins!");
						}
						
						TextView btnClose = (TextView)(findViewById(R.id.btnClose));
						tvClaim.setVisibility(View.VISIBLE);
						btnClose.setVisibility(View.GONE);
					}
					
				}
				else if(strQuestReward.equalsIgnoreCase("luck"))
				{
					// A luck reward needs no ownership or premium check and only queues the luck
					// response.
					strQuestAmount = getIntent().getStringExtra("strQuestAmount");
					
					SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

					if(strQuestTarget.startsWith("msg_"))
					{
						settings.edit().putString("onResumeResponseMsg", "msg_luck").apply();
					}
					else
					{
						settings.edit().putString("onResumeResponseQuest", "quest_luck").apply();
					}
					
					TextView tvClaim = (TextView)(findViewById(R.id.button_quest_coins));
					tvClaim.setText("Claim your "+strQuestAmount+" Luck!");
					
					TextView btnClose = (TextView)(findViewById(R.id.btnClose));
					tvClaim.setVisibility(View.VISIBLE);
					btnClose.setVisibility(View.GONE);
				}
			
			}
		}
		else
		{
			// This local strID shadows the field, which keeps its initial value none.
			String strID = getIntent().getStringExtra("strID");
			
			//turn off message so it won't show again.
			settings.edit().putBoolean("show_"+strID, false).apply();
			
			// These checks are separate ifs, but the ids are distinct, so at most one matches;
			// each only adds buttons or side effects before the shared lookup below.
			if(strID.equalsIgnoreCase("notifications"))
			{
				result = "ask_for_notifications";
			}
			
			if(strID.equalsIgnoreCase("ways_for_coins_ranger_unlock"))
			{
				// The series is marked purchased as soon as the popup opens, whether or not the
				// unlock button is pressed.
				settings.edit().putBoolean("bPurchased_racv1", true).apply();
				
				TextView tvClaim = (TextView)(findViewById(R.id.button_play_unlock));
				tvClaim.setText("Unlock Ranger's Choice 1 NOW!");
				
				TextView btnClose = (TextView)(findViewById(R.id.btnClose));
				tvClaim.setVisibility(View.VISIBLE);
				btnClose.setText("Later");
			}
			
			if(strID.equalsIgnoreCase("promo_next_library"))
			{
				TextView tvClaim = (TextView)(findViewById(R.id.button_open_library));
				tvClaim.setText("Open the Main Library!");
				
				TextView btnClose = (TextView)(findViewById(R.id.btnClose));
				tvClaim.setVisibility(View.VISIBLE);
				btnClose.setText("Not Now");
			}
			
			if(strID.equalsIgnoreCase("ways_for_coins_rogue_unlock"))
			{
				settings.edit().putBoolean("bPurchased_rcv1", true).apply();
				
				TextView tvClaim = (TextView)(findViewById(R.id.button_play_unlock_rogue));
				tvClaim.setText("Unlock Rogue's Choice 1 NOW!");
				
				TextView btnClose = (TextView)(findViewById(R.id.btnClose));
				tvClaim.setVisibility(View.VISIBLE);
				btnClose.setText("Later");
			}

			if(strID.equalsIgnoreCase("promo_premium"))
			{
				TextView tvClaim = (TextView)(findViewById(R.id.button_ugrade));
				tvClaim.setVisibility(View.VISIBLE);
				
				TextView btnClose = (TextView)(findViewById(R.id.btnClose));
				btnClose.setVisibility(View.VISIBLE);
				btnClose.setText("Later");
			}
			
			if(strID.equalsIgnoreCase("people_stats"))
			{
				// The response is stored right away and also kept in result, so it is already
				// saved even if the popup closes without endActivity.
				settings.edit().putString("onResumeResponse", "people_stats").apply();
				result = "people_stats";
			}
			
			
			// The lookup runs after the special cases, and the XML text then fills the title,
			// description and image for every id on this path.
			LookupMsgInfo(strID);
			msgImage.setImageResource(this.getResources().getIdentifier(msg_art, "drawable", this.getPackageName()));
			msgTitle.setText(msg_title);
			msgDesc.setText(msg_desc);
			
		}
	

	}

	/**
	 * Re-reads msgs.xml on every call, then passes every element whose tag equals strID to
	 * ParseMsgXML; an id such as promo_premium therefore maps to a <promo_premium> element.
	 */
	public void LookupMsgInfo(String strID)
	{
		openXMLMsg();
		

        NodeList NodesEvents;
        
        NodesEvents = msgs_doc.getElementsByTagName(strID);

        ParseMsgXML(NodesEvents);
	}
	
	/**
	 * Opens PromoScreen with sales not allowed and closes this popup without storing a response.
	 */
	public void btnOpenPromoScreen(View v)
	{
		OpenPromoScreen(false);
		finish();
	}
	
	public void OpenPromoScreen(Boolean bSaleAllowed)
	{
		Intent i = new Intent(this, PromoScreen.class);
		i.putExtra("bSaleAllowed",bSaleAllowed);
		startActivity(i);
	}
	
	/**
	 * Walks the given nodes depth first, recursing into every child list, and copies the text of
	 * any element named title, desc or art (case ignored) into the matching field. Later matches
	 * overwrite earlier ones, so with duplicates the last in document order wins; a null list or
	 * one with no matches leaves the fields unchanged.
	 */
	public void ParseMsgXML(NodeList input)
	{
		
		if(input != null)
		{


			Node node;
			for (int i = 0; i < input.getLength(); i++)
			{
				node = input.item(i);

				if (node.getNodeType() == Node.ELEMENT_NODE)
				{
					if(node.getNodeName().equalsIgnoreCase("title"))
					{
						msg_title = node.getTextContent();
					}
					else if(node.getNodeName().equalsIgnoreCase("desc"))
					{
						msg_desc = node.getTextContent();
					}
					else if(node.getNodeName().equalsIgnoreCase("art"))
					{
						msg_art = node.getTextContent();
					}
				}

				if (node.hasChildNodes())
				{
					NodeList children = node.getChildNodes();
					ParseMsgXML(children);

				}	
			
			}
		}
		
		
	}
	

	/**
	 * Parses the msgs.xml asset into msgs_doc. The stream is closed in finally even when parsing
	 * throws; parser, IO and configuration errors are only printed, and msgs_doc keeps its
	 * previous value.
	 */
	private void openXMLMsg()
	{
		try
		{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			dbFactory.setValidating(false); // no DTD validation
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			 
			
			//read the messages file from the assets folder.
			AssetManager am = getApplicationContext().getAssets();
			InputStream is = am.open(MSGS_XML_FILE_NAME);

			try
			{
				msgs_doc = dBuilder.parse(new InputSource(is));
			}
			finally
			{
				is.close();
			}
			
		}
		catch (SAXException e1)
		{
			e1.printStackTrace();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		catch (ParserConfigurationException e1)
		{
			e1.printStackTrace();
		}
		
		
		
	}	
	/**
	 * Stores result, which is info unless onCreate changed it, as onResumeResponse before closing.
	 */
	public void endActivity(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("onResumeResponse", result).apply();
		
		finish();
	}
	
	/**
	 * Each of these handlers writes one fixed response code to onResumeResponse for the caller,
	 * then finishes.
	 */
	public void goToSeries(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		getSharedPreferences(PREFS_NAME, 0).edit().putString("onResumeResponse", "go_to_wc_series").apply();
		
		finish();
	}
	
	public void openLibraryBtn(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		getSharedPreferences(PREFS_NAME, 0).edit().putString("onResumeResponse", "library").apply();
		
		finish();
	}
	
	public void playUnlock(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		getSharedPreferences(PREFS_NAME, 0).edit().putString("onResumeResponse", "unlock_and_start_rac1").apply();
		
		finish();
	}
	
	/**
	 * Plays the click and closes without storing a response.
	 */
	public void playUnlockGeneric(View view)
	{	
		StartSoundEffect("button");
		
		getSharedPreferences(PREFS_NAME, 0);
		
		finish();
	}
	
	public void playUnlockRogue(View view)
	{	
		StartSoundEffect("button");
		
		//set up response
		getSharedPreferences(PREFS_NAME, 0).edit().putString("onResumeResponse", "unlock_and_start_rcv1").apply();
		
		finish();
	}
	
	/**
	 * Closes without writing any response, unlike endActivity.
	 */
	public void EndMsg(View view)
	{	
		StartSoundEffect("button");
		finish();
	}
	
	/**
	 * Opens strLink in whatever app handles ACTION_VIEW for that URI.
	 */
	public void openHyperlink(String strLink)
	{	
		StartSoundEffect("button");
		
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
	}
	/**
	 * Plays a short raw clip only when bVolumeOn is true or was never set. Unknown names fall back
	 * to the click sound, and any exception is swallowed, so a sound failure never stops the
	 * caller.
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
				else if(soundEffect.equalsIgnoreCase("quest"))
				{
		        	SoundEffects.play(this, R.raw.quest);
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
