/*
 * Lets the player spend luck to raise story stats for the current volume, then write them back.
 * Every value lives in the SharedPreferences file MyPrefsFile. Stats are stored under
 * "saved<Stat>" plus the volume name, the per-volume spend cap under "iLuckAvailable" plus the
 * volume name, and the profile-wide pool under "luck". LoadAllStatsIntoMemory fills the fields and
 * ShowStats reveals the stat rows that volume uses. clickBooster and clickCancelBooster move one
 * point at a time between luck and a stat, and endActivity writes everything back through
 * SaveStats. The calling screen learns the outcome from the "onResumeResponse" string.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BoosterScreen extends Activity {
	MediaPlayer mp_sound_effect;
	/**
	 * Name of the preferences file that holds the stats, both luck counters, the current volume
	 * and the display and sound settings read below.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Spendable luck for this volume. It is loaded from "iLuckAvailable" plus the volume name,
	 * falling back to iLuckAvailableDefault when nothing is stored.
	 */
	int iLuckAvailable = 3;
	// total luck
	int luck = 100;
	// result
	String result = "cancel";
	//Alert
	AlertDialog alert;
	
	//Stats
	int dLife;
	/**
	 * These stat fields are working copies of the saved stats for strCurrentVolume. Only Life,
	 * Sanity, Manna, Favor, Infection, Rage and Bullets are changed on this screen; the rest are
	 * loaded and written back unchanged, so SaveStats always stores the full set.
	 */
	int dSanity;
	int dManna;
	int dFavor;
	int dMorale;
	int dGold;
	int dInfection;
	int dPopularity;
	int dBullets;
	int dHumanity;
	int dMoxie;
	int dCool;
	int dMoney;
	int dRage;
	int dFuel;
	int dHeroism;
	/**
	 * Volume key read from "currentVolume". It stays null until LoadAllStatsIntoMemory runs, so
	 * that call must come before ShowStats or any click handler. It is appended to every
	 * per-volume key, e.g. "savedLife" + "rcv5" gives "savedLifercv5".
	 */
	String strCurrentVolume;
	
	/**
	 * Fallback spend cap used when no per-volume cap is stored. onCreate replaces it from the
	 * intent extra before the first load, and it becomes 3 again if the extra is absent.
	 */
	int iLuckAvailableDefault = 3;
	
    /**
     * Builds the screen in a fixed order. The default cap must be read before
     * LoadAllStatsIntoMemory uses it as a fallback, and the load must come before the rcv1 check
     * and ShowStats because strCurrentVolume is null until then. Android calls onResume right
     * after this, and onResume loads and redraws the same values again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booster_screen); 
        //Get data from original activity
		iLuckAvailableDefault = getIntent().getIntExtra("iLuckAvailableDefalult", 3);
		//Force load in all stats
		LoadAllStatsIntoMemory();
		
		// Full screen stays on unless "bFullScreen" was stored as false.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolean fullscreen = settings.getBoolean("bFullScreen", true);
		if (fullscreen)
		{
			setFullscreen(true); 
		}
		else
		{
			setFullscreen(false); 
		}
		
		// Only a notice is shown for this volume and the screen still opens. ShowStats has no
		// branch for "rcv1", so no stat row is made visible by it.
		if (strCurrentVolume.equalsIgnoreCase("rcv1"))
		{
			String strDialogTitle = "No Boost Available";
			String strDialogContent = "There is no boost available on Rogue's Choice 1, but there is for later chapters in this series.";
			SimpleAlertNotification(strDialogTitle, strDialogContent, "crossed_out_small");							
		}			
		// Records the current result ("cancel" on a fresh screen), so the caller finds a response
		// even if the user leaves through cancelActivity.
		settings.edit().putString("onResumeResponse", result).apply();
		
		//Heighten tutorial
		boolean seenBoosterIntroMsg = settings.getBoolean("seenBoosterIntroMsg", false);
		// The intro shows once per preferences file. The flag is stored before the dialog appears,
		// so it won't show again even if the screen is closed with the dialog still open.
		if(!seenBoosterIntroMsg)
		{
			//Mark as seen
			settings.edit().putBoolean("seenBoosterIntroMsg", true).apply();	
			String strDialogTitle = "Boosting Stats";
			String strDialogContent = "Here's where you spend luck to boost some of your critical stats." +
												"\n\nNote that you're only allowed to spend " + iLuckAvailableDefault +  " luck when boosting stats. However, this is reset each time you go back." + 
												"\n\nAlso note that there are occasional choice outcomes that will straight-up kill you. Boosting is helpful, but no guarantee for survival. :)";
			SimpleAlertNotification(strDialogTitle, strDialogContent, "boost_small");				
		}				
		
        //total luck for the current profile
		luck = settings.getInt("luck", 0);
		((TextView) findViewById(R.id.txtLuckAvailable)).setText(" " + iLuckAvailable);
		((TextView) findViewById(R.id.txtTotalProfileLuck)).setText(" " + luck);
    	// Reveals the volume's stat rows with the values just loaded.
    	ShowStats();
    }

    /**
     * Reloads from preferences on every resume, including the return from the store screen. Boosts
     * not yet saved by endActivity are dropped, and the labels show the stored values. The minus
     * buttons are disabled because every working stat now equals its saved baseline, which is the
     * point where clickCancelBooster refuses to undo.
     */
    @Override
    protected void onResume() {
    	super.onResume();
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		LoadAllStatsIntoMemory();
		iLuckAvailable = settings.getInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault);
		// result is not reset by the reload, so whatever earlier clicks set it to is written again
		// here.
		settings.edit().putString("onResumeResponse", result).apply();
        // Profile luck is read from storage, so any change stored while this screen was hidden is
        // picked up.
        luck = settings.getInt("luck", 0);
		((TextView) findViewById(R.id.txtLuckAvailable)).setText(" " + iLuckAvailable);
		((TextView) findViewById(R.id.txtTotalProfileLuck)).setText(" " + luck);
		// Redraw the reloaded values; nothing unsaved is left to undo.
		ShowStats();
		((Button) findViewById(R.id.Life_minus)).setEnabled(false);
		((Button) findViewById(R.id.Sanity_minus)).setEnabled(false);
		((Button) findViewById(R.id.Manna_minus)).setEnabled(false);
		((Button) findViewById(R.id.Favor_minus)).setEnabled(false);
		((Button) findViewById(R.id.Infection_minus)).setEnabled(false);
		((Button) findViewById(R.id.Rage_minus)).setEnabled(false);
		((Button) findViewById(R.id.Bullets_minus)).setEnabled(false);
    }

    /**
     * Makes visible the stat rows listed for strCurrentVolume and writes their current values.
     * Names compare case-insensitively and at most one branch runs. It never hides a row, so rows
     * that aren't named keep the visibility they had. For example, "rcv5" shows Life and Favor,
     * "zhv3" shows only Infection, and a name with no branch, such as "rcv1", changes nothing.
     */
    public void ShowStats()
    {
    	if (strCurrentVolume.equalsIgnoreCase("wcv1") || strCurrentVolume.equalsIgnoreCase("wcv2") ||
    	strCurrentVolume.equalsIgnoreCase("wcv3") || strCurrentVolume.equalsIgnoreCase("wcv4") ||
    	strCurrentVolume.equalsIgnoreCase("wcv5") || strCurrentVolume.equalsIgnoreCase("wcv6") ||
    	strCurrentVolume.equalsIgnoreCase("acv0") || strCurrentVolume.equalsIgnoreCase("acv1") ||
    	strCurrentVolume.equalsIgnoreCase("acv2") || strCurrentVolume.equalsIgnoreCase("acv3") ||
    	strCurrentVolume.equalsIgnoreCase("acv4") || strCurrentVolume.equalsIgnoreCase("acv5") ||
    	strCurrentVolume.equalsIgnoreCase("acv6") || strCurrentVolume.equalsIgnoreCase("acv7") ||
    	strCurrentVolume.equalsIgnoreCase("acv8") || strCurrentVolume.equalsIgnoreCase("acv9") ||
    	strCurrentVolume.equalsIgnoreCase("acv10") || strCurrentVolume.equalsIgnoreCase("wsv2") ||
    	strCurrentVolume.equalsIgnoreCase("wsv3") || strCurrentVolume.equalsIgnoreCase("wsv4"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	
        	// The Mana row is labelled "Mana", though the field and the view ids use the spelling
        	// Manna.
        	myListView = ((LinearLayout) findViewById(R.id.MannaContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Manna)).setText("Mana: " + dManna);	    		
    	}
    	else if (strCurrentVolume.equalsIgnoreCase("wsv1") || strCurrentVolume.equalsIgnoreCase("wsv5") || 
    	strCurrentVolume.equalsIgnoreCase("wsv7") || strCurrentVolume.equalsIgnoreCase("wsv8"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	
        	// The Sanity row is shown only for the wsv volumes, here and in the wsv6 branch.
        	myListView = ((LinearLayout) findViewById(R.id.SanityContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Sanity)).setText("Sanity: " + dSanity);	
        	myListView = ((LinearLayout) findViewById(R.id.MannaContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Manna)).setText("Mana: " + dManna);	    		
    	} 
    	else if (strCurrentVolume.equalsIgnoreCase("wsv6"))
    	{
        	LinearLayout myListView = ((LinearLayout) findViewById(R.id.SanityContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Sanity)).setText("Sanity: " + dSanity);	
        	myListView = ((LinearLayout) findViewById(R.id.MannaContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Manna)).setText("Mana: " + dManna);	    		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("zhv1") || strCurrentVolume.equalsIgnoreCase("zhv2"))
    	{
        	LinearLayout myListView = ((LinearLayout) findViewById(R.id.InfectionContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Infection)).setText("Infection: " + dInfection);	
        	// The Bullets row appears only for zhv1 and zhv2.
        	myListView = ((LinearLayout) findViewById(R.id.BulletsContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Bullets)).setText("Bullets: " + dBullets);	    			    		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("zhv3"))
    	{
        	LinearLayout myListView = ((LinearLayout) findViewById(R.id.InfectionContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Infection)).setText("Infection: " + dInfection);	
    	}      	
    	else if (strCurrentVolume.equalsIgnoreCase("zhv4") || strCurrentVolume.equalsIgnoreCase("zhv5"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	
        	myListView = ((LinearLayout) findViewById(R.id.InfectionContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Infection)).setText("Infection: " + dInfection);	
    	}    	  
    	else if (strCurrentVolume.equalsIgnoreCase("zhv6") || strCurrentVolume.equalsIgnoreCase("zhv7") ||
    			strCurrentVolume.equalsIgnoreCase("zhv8") || strCurrentVolume.equalsIgnoreCase("zhv9") ||
    			strCurrentVolume.equalsIgnoreCase("zhv10") || strCurrentVolume.equalsIgnoreCase("bbp1") ||
    			strCurrentVolume.equalsIgnoreCase("bbp2") || strCurrentVolume.equalsIgnoreCase("pcv1") ||
    			strCurrentVolume.equalsIgnoreCase("mm1") || strCurrentVolume.equalsIgnoreCase("jj1") ||
    			strCurrentVolume.equalsIgnoreCase("rcv2") || strCurrentVolume.equalsIgnoreCase("rcv3") ||
    			strCurrentVolume.equalsIgnoreCase("rcv4"))
    	{
			// Every volume in this list shows only the Life row.
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	
    	}   
    	else if (strCurrentVolume.equalsIgnoreCase("rcv5"))
    	{
			// The rcv and racv branches below all show Life, and some of them add Favor; each
			// branch repeats the same view calls.
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	} 
    	else if (strCurrentVolume.equalsIgnoreCase("rcv6"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv7"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv8"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}    
    	else if (strCurrentVolume.equalsIgnoreCase("rcv9"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv10"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv11"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv12"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv13"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv14"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv15"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv16"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv17"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv18"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}   
    	else if (strCurrentVolume.equalsIgnoreCase("rcv19"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}  
    	else if (strCurrentVolume.equalsIgnoreCase("rcv20"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv21"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("rcv22"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("racv1"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("racv2"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}   
    	else if (strCurrentVolume.equalsIgnoreCase("racv3"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("racv4"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	} 
    	else if (strCurrentVolume.equalsIgnoreCase("racv5"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("racv6"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}  
    	else if (strCurrentVolume.equalsIgnoreCase("racv7"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}     	
    	else if (strCurrentVolume.equalsIgnoreCase("racv8"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}       	
    	else if (strCurrentVolume.equalsIgnoreCase("racv9"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	} 
    	else if (strCurrentVolume.equalsIgnoreCase("racv10"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}    
    	else if (strCurrentVolume.equalsIgnoreCase("racv11"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}  
    	else if (strCurrentVolume.equalsIgnoreCase("racv12"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
        	myListView = ((LinearLayout) findViewById(R.id.FavorContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Favor)).setText("Favor: " + dFavor);		
    	}  
    	else if (strCurrentVolume.equalsIgnoreCase("meta1"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}   
    	else if (strCurrentVolume.equalsIgnoreCase("meta2"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}    	
    	else if (strCurrentVolume.equalsIgnoreCase("meta3"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}   
    	else if (strCurrentVolume.equalsIgnoreCase("meta4"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}   
    	else if (strCurrentVolume.equalsIgnoreCase("bhc"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	} 
    	else if (strCurrentVolume.equalsIgnoreCase("scv1"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	    		
    	}    
    	else if (strCurrentVolume.equalsIgnoreCase("dcv1") || strCurrentVolume.equalsIgnoreCase("dcv2") ||
    			strCurrentVolume.equalsIgnoreCase("dcv3") || strCurrentVolume.equalsIgnoreCase("dcv4"))
    	{
			LinearLayout myListView = ((LinearLayout) findViewById(R.id.LifeContainer));
			myListView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.Life)).setText("Life: " + dLife);	   
			// This is the only branch that shows the Rage row, paired with Life for the dcv
			// volumes.
			myListView = ((LinearLayout) findViewById(R.id.RageContainer));
        	myListView.setVisibility(View.VISIBLE);
        	((TextView) findViewById(R.id.Rage)).setText("Rage: " + dRage);	    		
    	}   
    }
    
    /**
     * Click handler for a stat's plus control. The view's tag must be a String naming the stat:
     * "Life", "Sanity", "Mana", "Favor", "Infection", "Rage" or "Bullets". A non-String tag throws
     * on the cast. Each accepted click moves one point from both the volume cap and the profile
     * pool into the stat. Example: with cap 3 and luck 100, two Life clicks leave cap 1, luck 98
     * and dLife up by 2. Nothing is stored until endActivity.
     */
    public void clickBooster(View view)
    {
    	StartSoundEffect("button");
    	//out of luck for this volume
    	if (iLuckAvailable<1)
		{
			// The volume cap is checked before the profile pool, so when both are zero this
			// message is shown and the store offer is not.
			String strDialogTitle = "You're out of spendable luck!";
			String strDialogContent = "You're out of spendable luck for this round. Spendable luck is reset to " + iLuckAvailableDefault + " when you go back in the story (e.g. start over, go back a choice, or load a checkpoint).";
			SimpleAlertNotification(strDialogTitle, strDialogContent, "crossed_out_small");
			return;
		}  
    	
    	//out of luck for the entire game
    	if (luck<1)
    	{
			// getIdentifier returns 0 when no drawable has this name.
			int imageResource = getResources().getIdentifier("get_luck", "drawable", getPackageName());
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog can't be cancelled with the back key, so the user must press one of its
			// two buttons. It is kept in the alert field.
			builder.setMessage("You're out of luck at the moment. You get more by unlocking achievements or going to the store.")
			   			   .setTitle("You're out of luck")
			    		   .setIcon(imageResource)
			    		   .setCancelable(false)
			    		   .setPositiveButton("Get lucky", new DialogInterface.OnClickListener() {
			               // Cancels the dialog, then opens the store. Coming back from the store
			               // runs onResume, which reloads the luck total.
			               public void onClick(DialogInterface dialog, int id) {
			            	   //dismiss
			        		   dialog.cancel();
			        		   //Open store screen
			        		   OpenStoreScreen();
			               }
			           })
			    		   .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   dialog.cancel();
			               }
			           });
			   alert = builder.create();
			   alert.show();	   		    	
    	}
    	else if ( iLuckAvailable > 0)
    	{
    		// The tag selects the branch. The branch names must match the tag, not the view ids;
    		// the Mana branch updates the Manna views.
    		String strStat = (String)view.getTag();
    		
    		if (strStat.equalsIgnoreCase("Life"))
    		{
    			// Life and Sanity boosts leave result untouched, so a session with only these ends
    			// as "update_stats" in endActivity.
    			dLife+=1;
    			((TextView) findViewById(R.id.Life)).setText(strStat + ": " + dLife);	
    			iLuckAvailable-=1;
				luck-=1;
				((Button) findViewById(R.id.Life_minus)).setEnabled(true);
    		}
    		else if (strStat.equalsIgnoreCase("Sanity"))
    		{
    			dSanity+=1;
    			((TextView) findViewById(R.id.Sanity)).setText(strStat + ": " + dSanity);	
				iLuckAvailable-=1;
				luck-=1;
				((Button) findViewById(R.id.Sanity_minus)).setEnabled(true);
    		}
    		else if (strStat.equalsIgnoreCase("Mana"))
    		{
    			dManna+=1;
    			((TextView) findViewById(R.id.Manna)).setText(strStat + ": " + dManna);	 
    			// Mana, Favor and Bullets set result to "update_section", which endActivity keeps
    			// instead of replacing it with "update_stats".
    			result = "update_section";
				iLuckAvailable-=1;
				luck-=1;
				((Button) findViewById(R.id.Manna_minus)).setEnabled(true);
    		}
    		else if (strStat.equalsIgnoreCase("Favor"))
    		{
    			dFavor+=1;
    			((TextView) findViewById(R.id.Favor)).setText(strStat + ": " + dFavor);	
    			result = "update_section";
				iLuckAvailable-=1;
				luck-=1;
				((Button) findViewById(R.id.Favor_minus)).setEnabled(true); 
    		}
    		else if (strStat.equalsIgnoreCase("Infection"))
    		{
    			// Infection and Rage are lowered, not raised, and stop at 0. A click at 0 spends
    			// no luck, but the two luck labels below are still rewritten.
    			if (dInfection>0)
    			{
        			dInfection-=1;
        			((TextView) findViewById(R.id.Infection)).setText(strStat + ": " + dInfection);	  
        			iLuckAvailable-=1;
        			luck-=1;
        			((Button) findViewById(R.id.Infection_minus)).setEnabled(true);
    			}
    		}
    		else if (strStat.equalsIgnoreCase("Rage"))
    		{
    			if (dRage>0)
    			{
        			dRage-=1;
        			((TextView) findViewById(R.id.Rage)).setText(strStat + ": " + dRage);	  
        			iLuckAvailable-=1;
        			luck-=1;
        			((Button) findViewById(R.id.Rage_minus)).setEnabled(true);
    			}
    		}    		
    		else if (strStat.equalsIgnoreCase("Bullets"))
    		{
    			// The label written here reads "Ammo", while ShowStats and clickCancelBooster
    			// write "Bullets".
    			dBullets+=1;
    			((TextView) findViewById(R.id.Bullets)).setText("Ammo: " + dBullets);	 
    			result = "update_section";
				iLuckAvailable-=1;
				luck-=1;
				((Button) findViewById(R.id.Bullets_minus)).setEnabled(true);
    		}
    		((TextView) findViewById(R.id.txtLuckAvailable)).setText(" " + iLuckAvailable);
    		((TextView) findViewById(R.id.txtTotalProfileLuck)).setText(" " + luck);
    	}
    }
    
    /**
     * Undo handler for a stat's minus control, using the same tags as clickBooster. The limit is
     * the value stored under "saved<Stat>" plus the volume, read with the same defaults as
     * LoadAllStatsIntoMemory. It is a floor for most stats and a ceiling for Infection and Rage,
     * so only points gained since the last load or save can be undone. Each undo gives one point
     * back to both the cap and the pool.
     */
    public void clickCancelBooster(View view)
    {
    	StartSoundEffect("button");
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	String strStat = (String)view.getTag();
    	
		if (strStat.equalsIgnoreCase("Life"))
		{
			// Example: savedLife is 8 and dLife is 10 after two boosts. One undo gives 9 and
			// leaves the minus enabled. The next gives 8 and disables it. A third returns at the
			// else below without a refund.
			int savedLife =  settings.getInt("savedLife" + strCurrentVolume, 8);
			if (dLife>savedLife)
			{
				dLife-=1;
				((TextView) findViewById(R.id.Life)).setText(strStat + ": " + dLife);	
				if (dLife == savedLife)
				{
					((Button) findViewById(R.id.Life_minus)).setEnabled(false);
				}
				
			}
			else
				return;
		}
		else if (strStat.equalsIgnoreCase("Sanity"))
		{
			int savedSanity =  settings.getInt("savedSanity" + strCurrentVolume, 10);
			if (dSanity>savedSanity)
			{
				dSanity-=1;
				((TextView) findViewById(R.id.Sanity)).setText(strStat + ": " + dSanity);	
				if (dSanity == savedSanity)
				{
					((Button) findViewById(R.id.Sanity_minus)).setEnabled(false);
				}
			}
			else
				return;
		}
		else if (strStat.equalsIgnoreCase("Mana"))
		{
			int savedManna =  settings.getInt("savedManna" + strCurrentVolume, 10);
			if (dManna>savedManna)
			{
				dManna-=1;
				((TextView) findViewById(R.id.Manna)).setText(strStat + ": " + dManna);	
				if (dManna == savedManna)
				{
					((Button) findViewById(R.id.Manna_minus)).setEnabled(false);
				}
				// Undoing Mana, Favor or Bullets sets result to "update_stats". This replaces any
				// "update_section" from an earlier boost until another such boost sets it again.
				result = "update_stats";
			}
			else
				return;
		}
		else if (strStat.equalsIgnoreCase("Favor"))
		{
			int savedFavor =  settings.getInt("savedFavor" + strCurrentVolume, 10);
			if (dFavor>savedFavor)
			{
				dFavor-=1;
				((TextView) findViewById(R.id.Favor)).setText(strStat + ": " + dFavor);	
				if (dFavor == savedFavor)
				{
					((Button) findViewById(R.id.Favor_minus)).setEnabled(false);
				}
				result = "update_stats";
			}
			else
				return;
		}
		else if (strStat.equalsIgnoreCase("Bullets"))
		{
			int savedBullets =  settings.getInt("savedBullets" + strCurrentVolume, 10);
			if (dBullets>savedBullets)
			{
				dBullets-=1;
				((TextView) findViewById(R.id.Bullets)).setText(strStat + ": " + dBullets);	
				if (dBullets == savedBullets)
				{
					((Button) findViewById(R.id.Bullets_minus)).setEnabled(false);
				}
				result = "update_stats";
			}
			else
				return;
		}
		else if (strStat.equalsIgnoreCase("Infection"))
		{
			int savedInfection =  settings.getInt("savedInfection" + strCurrentVolume, 10);
			// Boosting lowered Infection, so undo raises it back toward the saved value and stops
			// there; Rage below works the same way.
			if (dInfection<savedInfection)
			{
				dInfection+=1;
				((TextView) findViewById(R.id.Infection)).setText(strStat + ": " + dInfection);	
				if (dInfection == savedInfection)
				{
					((Button) findViewById(R.id.Infection_minus)).setEnabled(false);
				}
			}
			else
				return; 
		}
		else if (strStat.equalsIgnoreCase("Rage"))
		{
			int savedRage =  settings.getInt("savedRage" + strCurrentVolume, 10);
			if (dRage<savedRage)
			{
				dRage+=1;
				((TextView) findViewById(R.id.Rage)).setText(strStat + ": " + dRage);	
				if (dRage == savedRage)
				{
					((Button) findViewById(R.id.Rage_minus)).setEnabled(false);
				}
			}
			else
				return; 
		}
		// Every branch above returns when its stat is already at the saved value, so for a known
		// tag this refund matches the point just undone.
		iLuckAvailable+=1;
		luck+=1;
		((TextView) findViewById(R.id.txtLuckAvailable)).setText(" " + iLuckAvailable);
		((TextView) findViewById(R.id.txtTotalProfileLuck)).setText(" " + luck);
		
		//Re-enable the stat views while spendable luck remains
		if (iLuckAvailable>0)
			UnlockButtons();
    }
    
    /**
     * Disables the same six stat label views that UnlockButtons enables.
     */
    public void LockButtons()
    {
    	((TextView) findViewById(R.id.Life)).setEnabled(false);
    	((TextView) findViewById(R.id.Manna)).setEnabled(false);
    	((TextView) findViewById(R.id.Favor)).setEnabled(false);
    	((TextView) findViewById(R.id.Sanity)).setEnabled(false);
    	((TextView) findViewById(R.id.Bullets)).setEnabled(false);
    	((TextView) findViewById(R.id.Infection)).setEnabled(false);	    
    }   
    
    /**
     * Enables the Life, Manna, Favor, Sanity, Bullets and Infection label views.
     * clickCancelBooster calls it whenever spendable luck remains after an undo.
     */
    public void UnlockButtons()
    {
    	((TextView) findViewById(R.id.Life)).setEnabled(true);
    	((TextView) findViewById(R.id.Manna)).setEnabled(true);
    	((TextView) findViewById(R.id.Favor)).setEnabled(true);
    	((TextView) findViewById(R.id.Sanity)).setEnabled(true);
    	((TextView) findViewById(R.id.Bullets)).setEnabled(true);
    	((TextView) findViewById(R.id.Infection)).setEnabled(true);	    
    }
    
    /**
     * Confirms the session. result becomes "update_stats" unless a boost set "update_section". The
     * response is stored, and SaveStats writes every stat plus both luck counters before the
     * screen closes. Example: Life boosts alone leave result at "cancel", so "update_stats" is
     * stored; a Mana boost keeps "update_section".
     */
    public void endActivity(View view) {
    	StartSoundEffect("button");
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	if (!result.equalsIgnoreCase("update_section"))
    	{
			result = "update_stats";
    	}
    	settings.edit().putString("onResumeResponse", result).apply();
    	//Save stats
    	SaveStats();
        finish();
    }    
    
    /**
     * Closes without SaveStats, so boosts and spent luck are dropped. onResumeResponse keeps
     * whatever onCreate or onResume last wrote.
     */
    public void cancelActivity(View view) {
    	StartSoundEffect("button");
        finish();
    }
    
    /**
     * Button entry point. It plays the click sound and hands off to the no-argument version, which
     * the out-of-luck dialog also calls.
     */
    public void OpenStoreScreen(View view)
    {
    	StartSoundEffect("button");
    	OpenStoreScreen();    
    }
    
    public void OpenStoreScreen()
    {
    	//Load preferences
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	    	
    	// Both values of "strTestStorePage" open StoreScreenTest with bRewardShown false.
    	// "control" is the default when the key is missing.
    	String strTestStorePage = settings.getString("strTestStorePage", "control");
    	if (strTestStorePage.equalsIgnoreCase("control"))
    	{
			Intent i = new Intent(this, StoreScreenTest.class);
			i.putExtra("bRewardShown", false);
	    	startActivity(i);
    	}
    	else
    	{
			Intent i = new Intent(this, StoreScreenTest.class);
			i.putExtra("bRewardShown", false);
	    	startActivity(i);    		
    	}
    }

    /**
     * Shows a dialog with a single OK button that the back key can't cancel. The icon is a
     * drawable looked up by name, and getIdentifier yields 0 for an unknown name. The OK listener
     * does nothing itself; pressing an AlertDialog button dismisses the dialog.
     */
    public void SimpleAlertNotification(String strTitle, String strContent, String strIcon)
    {
		int imageResource = getResources().getIdentifier(strIcon, "drawable", getPackageName());
		AlertDialog.Builder alerta = new AlertDialog.Builder(this);
		alerta.setTitle(strTitle);
		alerta.setMessage(strContent)
				   .setIcon(imageResource)
	    		   .setCancelable(false)
	    		   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	               }
	           });
		alerta.show();	    	
    }
    
	//Add to or subtract from the profile's luck
	void EditLuck(int iAmount, boolean bIncrement)
	{
		// Works from the stored "luck" value through a local variable that shadows the field, so
		// the field keeps its old value while the label and storage change. Example: with 5
		// stored, EditLuck(2, false) stores and shows 3.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int luck = settings.getInt("luck", 0);
        //add to luck
        if (bIncrement)
        	luck += iAmount;
        else
        	luck -= iAmount;
		((TextView) findViewById(R.id.txtTotalProfileLuck)).setText(" " + luck);
        //save luck
        settings.edit().putInt("luck", luck).apply();
	}
    
    /**
     * Fills every working field from storage. Missing values default to 8 for Life and 10 for
     * every other stat. The cap falls back to iLuckAvailableDefault, so that field must be set
     * before this runs for its value to take effect.
     */
    private void LoadAllStatsIntoMemory()
    {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		// The volume is read first because it is the suffix of every other key. Its fallback
		// "wcv1" is in the first ShowStats list, which shows Life and Mana.
		strCurrentVolume = settings.getString("currentVolume", "wcv1");   	
		//most recent luck available parameters
		iLuckAvailable = settings.getInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefault);	
		dLife = settings.getInt("savedLife" + strCurrentVolume, 8);	
		dSanity = settings.getInt("savedSanity" + strCurrentVolume, 10);	
		dManna = settings.getInt("savedManna" + strCurrentVolume, 10);	
		dFavor = settings.getInt("savedFavor" + strCurrentVolume, 10);	
		dMorale = settings.getInt("savedMorale" + strCurrentVolume, 10);	
		dGold = settings.getInt("savedGold" + strCurrentVolume, 10);	
		dInfection = settings.getInt("savedInfection" + strCurrentVolume, 10);	
		dPopularity = settings.getInt("savedPopularity" + strCurrentVolume, 10);	
		dBullets = settings.getInt("savedBullets" + strCurrentVolume, 10);		
		dHumanity = settings.getInt("savedHumanity" + strCurrentVolume, 10);	
		dMoxie = settings.getInt("savedMoxie" + strCurrentVolume, 10);	
		dCool = settings.getInt("savedCool" + strCurrentVolume, 10);	
		dMoney = settings.getInt("savedMoney" + strCurrentVolume, 10);		
		dRage = settings.getInt("savedRage" + strCurrentVolume, 10);		
		dFuel = settings.getInt("savedFuel" + strCurrentVolume, 10);	
		dHeroism = settings.getInt("savedHeroism" + strCurrentVolume, 10);			    	
    }    
    
    /**
     * Writes back with the same keys LoadAllStatsIntoMemory reads: all sixteen stats, the
     * per-volume cap and the profile luck. Each put is its own edit with an asynchronous apply.
     */
    private void SaveStats()
    { 	
    	getSharedPreferences(PREFS_NAME, 0);
		//Save stats
		SharedPreferences settings2 = getSharedPreferences(PREFS_NAME, 0); 
		
		settings2.edit().putInt("savedLife" + strCurrentVolume, dLife).apply();
		settings2.edit().putInt("savedSanity" + strCurrentVolume, dSanity).apply();
		settings2.edit().putInt("savedManna" + strCurrentVolume, dManna).apply();
		settings2.edit().putInt("savedFavor" + strCurrentVolume, dFavor).apply();
		settings2.edit().putInt("savedMorale" + strCurrentVolume, dMorale).apply();
		settings2.edit().putInt("savedGold" + strCurrentVolume, dGold).apply();
		settings2.edit().putInt("savedInfection" + strCurrentVolume, dInfection).apply();
		settings2.edit().putInt("savedPopularity" + strCurrentVolume, dPopularity).apply();
		settings2.edit().putInt("savedBullets" + strCurrentVolume, dBullets).apply();
		settings2.edit().putInt("savedHumanity" + strCurrentVolume, dHumanity).apply();
		settings2.edit().putInt("savedMoxie" + strCurrentVolume, dMoxie).apply();
		settings2.edit().putInt("savedCool" + strCurrentVolume, dCool).apply();
		settings2.edit().putInt("savedMoney" + strCurrentVolume, dMoney).apply();
		settings2.edit().putInt("savedRage" + strCurrentVolume, dRage).apply();
		settings2.edit().putInt("savedFuel" + strCurrentVolume, dFuel).apply();
		settings2.edit().putInt("savedHeroism" + strCurrentVolume, dHeroism).apply();
		
		// Storing the cap means the next load for this volume starts from the partly spent value,
		// not from the default.
		settings2.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailable).apply();
		
		// Writes the in-memory pool, replacing whatever "luck" value is stored at this point.
		settings2.edit().putInt("luck", luck).apply();
    }    
    
	/**
	 * Sets or clears only the FLAG_FULLSCREEN bit in the window attributes and reapplies them, so
	 * all other window flags keep their values.
	 */
	private void setFullscreen(boolean on) {
    	WindowManager.LayoutParams attrs = getWindow().getAttributes();
    	if (on) {
    		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    	} else {
    		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
    	}
    	getWindow().setAttributes(attrs);
	}
	
    /**
     * Plays a named sound only for names other than "button", and only when "bVolumeOn" is true,
     * which is the default. Unrecognized names fall back to click_sound. Any Exception thrown by
     * the lookup or by playback is caught and ignored, so a failed sound does not propagate out of
     * the click handler.
     */
    private void StartSoundEffect(String strSound)
    {  
    	if (!strSound.equalsIgnoreCase("button"))
    	{
	    	try
	    	{
		    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		    	boolean bAudioEnabled = settings.getBoolean("bVolumeOn", true);
		    	if (bAudioEnabled == true)
		    	{	        
		            int iSoundFile = R.raw.click_sound;
		            if (strSound.equalsIgnoreCase("button"))
	            	{
		            	iSoundFile = R.raw.click_sound;
	            	}
	            	else if (strSound.equalsIgnoreCase("achievement_small"))
	            	{
	            		iSoundFile = R.raw.achievement_small;
	            	}
	            	else if (strSound.equalsIgnoreCase("achievement_large"))
	            	{
	            		iSoundFile = R.raw.achievement_large;
	            	}
	            	else if (strSound.equalsIgnoreCase("coins"))
	            	{
	            		iSoundFile = R.raw.coins;
	            	}
			            
	    			SoundEffects.play(this, iSoundFile);
		    	 }
	    	} catch (Exception e) {
	    	}    	
    	}
    }   
}
