/*
 * Uploads the player's locally stored game progress to a Firestore "saves" collection, keyed by a
 * lowercased email address the player types in. A button handler calls addItem. addItem checks
 * connectivity and the email format, flattens the SharedPreferences values into one
 * comma-separated string with BuildDataString, then looks up an existing document with that name.
 * It either adds a new document or updates that document's strData field. A successful save
 * remembers the email in the same preferences and may open a newsletter prompt that leads to a
 * mail share intent, while the dialog and sound helpers share the preferences file named by
 * PREFS_NAME.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.app.ShareCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CloudSaveScreen_test extends Activity {
	
	/**
	 * Opened in onCreate; the save, prompt and data-building methods read and write through it, so
	 * they depend on onCreate having run first.
	 */
	public SharedPreferences settings;
	/**
	 * Preferences file name; StartSoundEffect opens the same file by this name instead of using
	 * the settings field.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Holds the most recent newsletter dialog created by PromptForSubscription.
	 */
	AlertDialog alert;
	
	
	private EditText mTextUniqueName;
	
	private FirebaseAnalytics mFirebaseAnalytics;
	
	MediaPlayer mp_sound_effect;
	
	String result = "cancel";
	
	/**
	 * Firestore handle obtained at construction; saveRef and the add and update calls all target
	 * its "saves" collection.
	 */
	FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Set in onCreate to the "saves" collection; addItem runs its lookup query against it.
     */
    CollectionReference saveRef;

	private ProgressBar mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_save_screen);
        // Mode 0 is Context.MODE_PRIVATE.
        settings = getSharedPreferences(PREFS_NAME, 0);
        
        mProgressBar = findViewById(R.id.loadingProgressBar);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        saveRef = db.collection("saves");
        mProgressBar.setVisibility(View.GONE);

        mTextUniqueName = (EditText) findViewById(R.id.EditTextUniqueName);
        // The "nothing" default marks a missing email; a stored address is lowercased and shown,
        // so the player saves under the same name again.
        String strEmail = settings.getString("user_email", "nothing");
        strEmail = strEmail.toLowerCase();
        if(!strEmail.equalsIgnoreCase("nothing")) {
        	mTextUniqueName.setText(strEmail);
        }
        
    }
    
    /**
     * Click handler taking a View; plays the click sound before starting the save.
     */
    public void saveProgress(View v) {
    	StartSoundEffect("button");
    	
    	addItem();
    }
    
    /**
     * Returns early with an alert when offline or when the email fails validation. Otherwise it
     * builds the data string and starts the asynchronous Firestore lookup, so results arrive only
     * through the listeners below.
     */
    public void addItem() {
    	
    	// CheckConnection already shows its own alert when offline, so a failed check puts up that
    	// dialog as well as the "Not Online" one.
    	if(!CheckConnection()) {
        	SimpleAlertNotification("Not Online", "Please check your internet connection. You need to be online to save progress.", "tiny_icon");
        	return;
        }
    	
    	String strEmail = mTextUniqueName.getText().toString().trim();
		if(!isValidEmail(strEmail)) {
			SimpleAlertNotification("Invalid email", "Please check to make sure your email address is correct.", "warning");
        	return;
		}
		
		// Built before the query, so the value is fixed while the request is in flight; building
		// it also writes a new iUniqueInstall value to preferences, even if the save later fails.
		final String strData = BuildDataString();
		
			
		// Looks up the lowercased, trimmed name with a limit of one result, so at most one
		// existing document is updated per save.
		Query query = saveRef.whereEqualTo("uniqueName", mTextUniqueName.getText().toString().trim().toLowerCase()) .limit(1);
		Log.e("QUERY: ", mTextUniqueName.getText().toString().trim());
		query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
			@Override
			public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
			    // No document with this name yet: create one holding only strData and uniqueName,
			    // with an ID generated by add().
			    if (queryDocumentSnapshots.isEmpty()) {
					Map<String, Object> newSave = new HashMap<>();
					newSave.put("strData", strData);
					// The name is read from the field again here, at callback time, rather than
					// reusing the value sent with the query.
					newSave.put("uniqueName", mTextUniqueName.getText().toString().trim().toLowerCase());
					
					db.collection("saves") .add(newSave) .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
						@Override
						public void onSuccess(DocumentReference documentReference) {
							// Both dialogs are shown one after the other, and the coin warning is
							// created second.
							SimpleAlertNotification("Successfully created ID and saved!", "You have saved your progress online. Remember the email address you used. You'll need it to retrieve this progress on another device or after uninstall.", "points_small");
							SimpleAlertNotification("Warning: Your coins have been converted to luck in save!", "Coins can't be saved or retrieved from the cloud; however, unlocked volumes can. If you plan to switch to a new device or use another install, we recommend that you spend your coins to unlock the volumes you want and then save again. Unspent coins are converted to luck.\n\nNote: If you just want to back up progress, go for it. Saving online has no effect on the coins for the install you're playing right now.", "warning");
		        			 
		        			// Remembered so onCreate can prefill the field next time; apply()
		        			// writes asynchronously.
		        			settings.edit().putString("user_email", mTextUniqueName.getText().toString().trim().toLowerCase()).apply();
		        			// Players who accepted or chose not to be asked again have bSubscribed
		        			// true and are not prompted.
		        			if(!settings.getBoolean("bSubscribed", false)) {
		        				PromptForSubscription();
		        			}
						} 
					}) .addOnFailureListener(new OnFailureListener() {
						@Override 
						public void onFailure(Exception e) {
	                        // The exception text is shown to the player and also logged.
	                        createAndShowDialog(e, "Error");
	                        Log.e("Database", "Error adding document", e);
						}
					});
			        
			    } else {
			        // A match exists: only strData is replaced, leaving uniqueName and any other
			        // fields on the document as they were.
			        List<DocumentSnapshot> myListOfDocuments = queryDocumentSnapshots.getDocuments();
			        String strID = myListOfDocuments.get(0).getId();
			        // Builds a reference from the matched document's ID; it points at the same
			        // document the query returned.
			        DocumentReference ref = db.collection("saves").document(strID);
			        if(ref != null) {
			        	// A Firestore update fails if the document no longer exists, in which case
			        	// the failure listener below shows the error.
			        	ref.update("strData", strData)
			        	    .addOnSuccessListener(new OnSuccessListener<Void>() {
			        	        @Override
			        	        public void onSuccess(Void v) {
			        	        	// Same confirmation and coin warning as the add path, so
			        	        	// players see identical messages for a first save and a
			        	        	// resave.
			        	        	SimpleAlertNotification("Successfully created ID and saved!", "You have saved your progress online. Remember the email address you used. You'll need it to retrieve this progress on another device or after uninstall.", "points_small");
			        	        	SimpleAlertNotification("Warning: Your coins have been converted to luck in save!", "Coins can't be saved or retrieved from the cloud; however, unlocked volumes can. If you plan to switch to a new device or use another install, we recommend that you spend your coins to unlock the volumes you want and then save again. Unspent coins are converted to luck.\n\nNote: If you just want to back up progress, go for it. Saving online has no effect on the coins for the install you're playing right now.", "warning");
			        	        	 
			        	        	settings.edit().putString("user_email", mTextUniqueName.getText().toString().trim().toLowerCase()).apply();
			    					if(!settings.getBoolean("bSubscribed", false)) {
			    						PromptForSubscription();
			    					}
			        	        }
			        	    })
			        	    .addOnFailureListener(new OnFailureListener() {
			        	        @Override
			        	        public void onFailure(Exception e) {
			        	        	createAndShowDialog(e, "Error");
			        	            Log.e("NEW DATABASE", "Error updating document", e);
			        	        }
		    				});
			        		}
			        	else {
			        		Log.e("DR is NULL", "NULL!");
			        	}
			    }
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				// Query failures, such as network or permission errors, end here, and nothing is
				// written in that case.
				createAndShowDialog(e, "Error");
				Log.e("Database", "Error querying saves", e);
			}
		});
    }
    
    
    /**
     * Returns true for an active network that is connected or connecting. With no active network,
     * or one that is down, it shows its own alert and returns false.
     */
    public boolean CheckConnection() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    if(activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() ) {
	    	SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
	    
	    	return false;
	    }
	    else {
	    	return true;
	    }
	}
    
    /**
     * Null or empty input returns false before matching. Otherwise the whole sequence must match
     * the platform email pattern, so surrounding spaces fail, which is why addItem trims first.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    
    /**
     * Opens a chooser for apps handling message/rfc822 with recipient, subject and body prefilled;
     * the player still has to send the mail.
     */
    public void SubscribeMail() {
    	
	    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
	    builder.setType("message/rfc822");
	    builder.addEmailTo("subscribe@newsletter.example");
	    builder.setSubject("Subscribe to Example Studio");
	    builder.setText("Please add me to the Example Studio mailing list so I can recieve notifications as new books come out.");
	    builder.startChooser();
    }
    
    
    
    /**
     * Flattens saved progress into comma-led entries: "i_name:value" for ints, "s_name:value" for
     * strings, "b_name" for true booleans and a final "z_iUniqueInstall:value". The result
     * therefore starts with a comma, e.g. ",i_points:120,i_iAdBank:100,..."; values are appended
     * as stored, without escaping.
     */
    public String BuildDataString() {
    	
    	String strData = "";
    	// -999 is the absence sentinel for int keys: a missing key and a key actually storing -999
    	// are both left out.
    	int n = settings.getInt("points", -999);
    	if(n != -999) {
    		strData += ",i_points:" + n;
    	}
    	n = settings.getInt("points2", -999);
    	if(n != -999) {
    		strData += ",i_points2:" + n;
    	}
    	n = settings.getInt("points3", -999);
    	if(n != -999) {
    		strData += ",i_points3:" + n;
    	}
    	// STOPPING DIRECT TRANSFER OF UNSPENT COINS.  NOW CONVERT THEM INTO LUCK INSTEAD.
    	int coinValue = settings.getInt("coins", -999); //save will convert the coins into luck instead
    	// Coins are folded into luck instead of being written. Luck 10 plus coins 50 gives
    	// i_luck:60, and missing luck counts as 0, so coins 50 alone give i_luck:50. With no coins
    	// key luck is written unchanged, and with neither key there is no luck entry.
    	int luckValue = settings.getInt("luck", -999);
    	if(coinValue != -999) {
    		luckValue = (luckValue == -999 ? 0 : luckValue) + coinValue;
    	}
    	
    	if(luckValue != -999) {
    		strData += ",i_luck:" + luckValue;
    	}
    	
    	
    	// Time to do the bools
    	boolean bPokeValue = settings.getBoolean("bHideSpreadWord", false);
    	// Booleans are written only when true, so false and missing look the same in the string.
    	if(bPokeValue == true) {
    		strData += ",b_bHideSpreadWord";
    	}
    	
    	bPokeValue = settings.getBoolean("bShowAdPrompt", false);
    	if(bPokeValue == true) {
    		strData += ",b_bShowAdPrompt";
    	}

    	bPokeValue = settings.getBoolean("bChoseAds", false);
    	if(bPokeValue == true) {
    		strData += ",b_bChoseAds";
    	}

    	bPokeValue = settings.getBoolean("bShowBooster", false);
    	if(bPokeValue == true) {
    		strData += ",b_bShowBooster";
    	}
  
    	bPokeValue = settings.getBoolean("bNotifyForBooster", false);
    	if(bPokeValue == true) {
    		strData += ",b_bNotifyForBooster";
    	}
    	

    	bPokeValue = settings.getBoolean("destroy_ads", false);
    	if(bPokeValue == true) {
    		strData += ",b_destroy_ads";
    	}
    	
    	bPokeValue = settings.getBoolean("premium", false);
    	if(bPokeValue == true) {
    		// The stored key is "premium" but the entry is written under the name
    		// b_premium_medieval.
    		strData += ",b_premium_medieval";
    	}
    	
    	// These three ints are always written, falling back to 100, 0 and 1 when the key is
    	// missing, so even a fresh install produces them.
    	int loopValue = settings.getInt("iAdBank", 100);
	    strData += ",i_iAdBank:" + loopValue;
	    
	    loopValue = settings.getInt("iTotalReadCounter", 0);
	    strData += ",i_iTotalReadCounter:" + loopValue;
	    
	    loopValue = settings.getInt("iPlayCounter", 1);
	    strData += ",i_iPlayCounter:" + loopValue;  
		
    	
		
    	// Per-book stat prefixes; each is joined to a book code, e.g. "savedLife" + "wcv1" gives
    	// the key savedLifewcv1.
    	String szchapterVars[] 		= {"savedLife", "savedSanity", "savedManna", "savedMorale", "savedLeadership", "savedFavor", "savedGold", "savedInfection", "savedPopularity", "savedBullets", "savedHumanity", "savedMoxie", "savedCool", "savedMoney", "savedRage", "savedFuel", "savedPower", "savedSpecial1", "savedHeroism"};
    	String szchapterBooks[] 	= {"wcv1", "wcv2", "wcv3", "wcv4", "wcv5", "wcv6", "acv0", "acv1", "acv2", "acv3", "acv4", "acv5", "acv6", "acv7", "acv8", "acv9", "acv10", "rcv1", "rcv2", "rcv3", "rcv4", "rcv5", "rcv6", "rcv7", "rcv8", "rcv9", "rcv10", "rcv11", "rcv12", "rcv13", "rcv14", "rcv15", "rcv16", "rcv17", "rcv18", "rcv19", "rcv20", "rcv21", "rcv22", "racv1", "racv2", "racv3", "racv4", "racv5", "racv6", "racv7", "racv8", "racv9", "racv10", "racv11", "racv12", "meta1", "meta2", "meta3", "meta4", "zhv1", "zhv2", "zhv3", "zhv4", "zhv5", "zhv6", "zhv7", "zhv8", "zhv9", "zhv10", "bbp1", "bbp2", "bhc", "dcv1", "dcv2", "dcv3", "dcv4", "pcv1", "ot0", "ot1", "ot2", "ot3", "ot4", "ot5", "scv1", "wsv1", "wsv2", "wsv3", "wsv4", "wsv5", "wsv6", "wsv7", "wsv8", "mm1", "jj1", "am1"};
    	// Outer loop over book-code indices 0 to 90 and inner loop over the 19 prefixes, so
    	// entries come out grouped by book.
    	for(int j = 0; j < 91; j++) {
    		for(int i = 0; i < 19; i++) {
	    		n = settings.getInt(szchapterVars[i] + szchapterBooks[j], -999);
	    		if(n != -999) {
	    			strData += ",i_" + szchapterVars[i] + szchapterBooks[j] + ":" + n;
	    		}
    		}
    	}
    	
    	String str = "";
    	for(int i = 0; i < 91; i++) {
    		// Bookmarks use "nothing" as their sentinel, compared case-insensitively.
    		str = settings.getString("savedBookmarkPaladins" + szchapterBooks[i], "nothing");
    		if(!str.equalsIgnoreCase("nothing")) {
    			strData += ",s_savedBookmarkPaladins" + szchapterBooks[i] + ":" + str;
    		}
    	}

	    for(int i = 0; i < 91; i++) {
	    	loopValue = settings.getInt("iLuckAvailable" + szchapterBooks[i], -999);
	    	if(loopValue != -999) {
	    		strData += ",i_iLuckAvailable" + szchapterBooks[i] + ":" + loopValue;
	    	}
	    }
		    
	    for(int i = 0; i < 91; i++) {
	    	// Death counters use an underscore and an upper-cased book code, e.g. dDeaths_WCV1,
	    	// unlike the other per-book keys.
	    	loopValue = settings.getInt("dDeaths_" + szchapterBooks[i].toUpperCase(), -999);
	    	if(loopValue != -999) {
	    		strData += ",i_dDeaths_" + szchapterBooks[i].toUpperCase() + ":" + loopValue;
	    	}
	    }

	    for(int i = 0; i < 91; i++) {
	    	loopValue = settings.getInt("highScore" + szchapterBooks[i], -999);
	    	if(loopValue != -999) {
	    		strData += ",i_highScore" + szchapterBooks[i] + ":" + loopValue;
	    	}
	    }
	    
	    // Rank and title are checked independently, so a book can contribute either, both or
	    // neither.
	    for(int i = 0; i < 91; i++) {
	    	str = settings.getString("highScoreRank" + szchapterBooks[i], "nothing");
    		if(!str.equalsIgnoreCase("nothing")) {
    			strData += ",s_highScoreRank" + szchapterBooks[i] + ":" + str;
    		}
    		
	    	str = settings.getString("highScoreTitle" + szchapterBooks[i], "nothing");
    		if(!str.equalsIgnoreCase("nothing")) {
    			strData += ",s_highScoreTitle" + szchapterBooks[i] + ":" + str;
    		}
    	}


    	// Achievement names plus per-book done and highest-rank flags; the loop below reads
    	// indices 0 to 331 and writes each true flag.
    	String szPlayerAchievements[] = {"first_death", "breaking_bad", "strange_choice", "lmao", "you_cad", "adventurer", "moving_on_up", "untouchable", "crushed_it", "nine_lives", "deaths_door", "awkward", "team_tommy", "team_sven", "got_medieval", "clever", "manners", "suicidal_tendencies", "honest_to_a_fault", "crushingmove", "sneaky", "cowardly_retreat", "seducer", "bff", "butt_kisser", "groin_pains", "agitator", "poker_face", "aoe_spell", "diplomat", "should_have_worked", "super_crushing_move", "become_vampire", "actor", "revenge", "suave", "nice_deduction", "wise_retreat", "fine_spellcaster", "king_of_the_goblins", "dragon_slayer", "terrible_friend", "become_zombie", "strategist", "whiner", "quick_study", "crowd_pleaser", "sucker", "flirt", "clumsy_lover", "cult_leader", "humanitarian", "bully", "shot_down", "low_self_esteem", "become_werewolf", "super_sleuth", "pragmatic", "brute_strength", "not_take_it", "what_would_golumn_do", "terrible_choice", "pick_your_battles", "confident_much", "reckless_cad", "suffer_no_fools", "blood_ties", "dead_hero", "know_thyself", "hardened_pioneer", "team_caleb", "team_simon", "worth_a_shot", "blame_animal", "push_your_luck", "mace_thrower", "street_fighter", "passive_agressive", "snarky", "bad_reputation", "bittersweet_ending", "happy_ending_ws", "nosey", "burn_the_boats", "independent_woman", "focus", "escalator", "take_initiative", "masochist", "windfall", "never_trust_a_demon", "curious", "monster_manual", "honest_for_a_demon", "pretty_nerdy_for_a_demon", "mercyful_demon", "know_your_audience", "reasonable", "quiet_happiness_ending", "teacher_ending", "restless_spirit", "trust_but_confirm", "respect_my_authority", "a_terrible_ending", "act_like_succubus", "pleasure", "greedy", "puppet_master", "flirting_failure", "darkly_funny", "fun_choice", "go_for_it", "rogue_style", "like_a_movie", "become_dragon", "mind_blower", "interesting_hypothesis", "random_choices", "cool_customer", "derailed_by_details", "assassin", "huge_liar", "master_plan", "weasel", "good_sport", "chicken", "caleb_ending", "altruistic", "keep_it_simple", "funny_for_a_demon", "bang_for_buck", "unpredictable", "heroically_endowed", "occams_razor", "became_a_knight", "party_time", "happy_ending_rc", "aim_high", "krea_ending", "become_goddess", "canonEnding", "keep_them_guessing", "funny_for_a_ranger", "behave_like_a_ranger", "failing_on_purpose", "thirsty_ranger", "made_too_good_of_choice", "when_life_gives_you_lemons", "risky_romantic", "dishonest_for_a_ranger",
    			"acv0_done", "acv0_highest_rank",
    			"acv1_done", "acv1_highest_rank",
    			"acv2_done", "acv2_highest_rank",
    			"acv3_done", "acv3_highest_rank",
    			"acv4_done", "acv4_highest_rank",
    			"acv5_done", "acv5_highest_rank",
    			"acv6_done", "acv6_highest_rank",
    			"acv7_done", "acv7_highest_rank",
    			"acv8_done", "acv8_highest_rank",
    			"acv9_done", "acv9_highest_rank",
    			"acv10_done", "acv10_highest_rank",
    			
    			"rcv1_done", "rcv1_highest_rank",
    			"rcv2_done", "rcv2_highest_rank",
    			"rcv3_done", "rcv3_highest_rank",
    			"rcv4_done", "rcv4_highest_rank",
    			"rcv5_done", "rcv5_highest_rank",
    			"rcv6_done", "rcv6_highest_rank",
    			"rcv7_done", "rcv7_highest_rank",
    			"rcv8_done", "rcv8_highest_rank",
    			"rcv9_done", "rcv9_highest_rank",
    			"rcv10_done", "rcv10_highest_rank",
    			"rcv11_done", "rcv11_highest_rank",
    			"rcv12_done", "rcv12_highest_rank",
    			"rcv13_done", "rcv13_highest_rank",
    			"rcv14_done", "rcv14_highest_rank",
    			"rcv15_done", "rcv15_highest_rank",
    			"rcv16_done", "rcv16_highest_rank",
    			"rcv17_done", "rcv17_highest_rank",
    			"rcv18_done", "rcv18_highest_rank",
    			"rcv19_done", "rcv19_highest_rank",
    			"rcv20_done", "rcv20_highest_rank",
    			"rcv21_done", "rcv21_highest_rank",
    			"rcv22_done", "rcv22_highest_rank",
    			
    			"racv1_done", "racv1_highest_rank",
    			"racv2_done", "racv2_highest_rank",
    			"racv3_done", "racv3_highest_rank",
    			"racv4_done", "racv4_highest_rank",
    			"racv5_done", "racv5_highest_rank",
    			"racv6_done", "racv6_highest_rank",
    			"racv7_done", "racv7_highest_rank",
    			"racv8_done", "racv8_highest_rank",
    			"racv9_done", "racv9_highest_rank",
    			"racv10_done", "racv10_highest_rank",
    			"racv11_done", "racv11_highest_rank",
    			"racv12_done", "racv12_highest_rank",
    			
    			"meta1_done", "meta1_highest_rank",
    			"meta2_done", "meta2_highest_rank",
    			"meta3_done", "meta3_highest_rank",
    			"meta4_done", "meta4_highest_rank",
    			
    			"wcv1_done", "wcv1_highest_rank",
    			"wcv2_done", "wcv2_highest_rank",
    			"wcv3_done", "wcv3_highest_rank",
    			"wcv4_done", "wcv4_highest_rank",
    			"wcv5_done", "wcv5_highest_rank",
    			"wcv6_done", "wcv6_highest_rank",
    			
    			"zhv1_done", "zhv1_highest_rank",
    			"zhv2_done", "zhv2_highest_rank",
    			"zhv3_done", "zhv3_highest_rank",
    			"zhv4_done", "zhv4_highest_rank",
    			"zhv5_done", "zhv5_highest_rank",
    			"zhv6_done", "zhv6_highest_rank",
    			"zhv7_done", "zhv7_highest_rank",
    			"zhv8_done", "zhv8_highest_rank",
    			"zhv9_done", "zhv9_highest_rank",
    			"zhv10_done", "zhv10_highest_rank",
    			
    			"bbp1_done", "bbp1_highest_rank",
    			"bbp2_done", "bbp2_highest_rank",

    			"bhc_done", "bhc_highest_rank",

    			"dcv1_done", "dcv1_highest_rank",
    			"dcv2_done", "dcv2_highest_rank",
    			"dcv3_done", "dcv3_highest_rank",
    			"dcv4_done", "dcv4_highest_rank",
    			
    			"pcv1_done", "pcv1_highest_rank",
    			
    			"ot0_done", "ot0_highest_rank",    			
    			"ot1_done", "ot1_highest_rank",    			
    			"ot2_done", "ot2_highest_rank",    			
    			"ot3_done", "ot3_highest_rank",    			
    			"ot4_done", "ot4_highest_rank",    			
    			"ot5_done", "ot5_highest_rank",    			
    			
    			"scv1_done", "scv1_highest_rank",
    			
    			"wsv1_done", "wsv1_highest_rank",    			
    			"wsv2_done", "wsv2_highest_rank",    			
    			"wsv3_done", "wsv3_highest_rank",    			
    			"wsv4_done", "wsv4_highest_rank",    			
    			"wsv5_done", "wsv5_highest_rank",    			
    			"wsv6_done", "wsv6_highest_rank",    			
    			"wsv7_done", "wsv7_highest_rank",    			
    			"wsv8_done", "wsv8_highest_rank",    			
    			
    			"mm1_done", "mm1_highest_rank",
    			"jj1_done", "jj1_highest_rank",
    			"am1_done", "am1_highest_rank"};
    			
	    boolean bAchieved = false;
    	for(int i = 0; i < 332; i++) {
    		bAchieved = settings.getBoolean(szPlayerAchievements[i], false);
    		if(bAchieved == true) {
    			strData += ",b_" + szPlayerAchievements[i];
    		}
    	}
    	
    	
		// Purchase flags per book code, again written only when true.
		for(int i = 0; i < 91; i++) {
			bAchieved = settings.getBoolean("bPurchased_" + szchapterBooks[i], false);
			if(bAchieved == true) {
				strData += ",b_bPurchased_" + szchapterBooks[i];
			}
		}
		
		n = settings.getInt("iUniqueInstall", -999);
    	// A fresh random value from 1 to 1000000 is drawn on every call, stored locally and
    	// appended as the last entry.
    	n = randInt(1, 1000000);
    	settings.edit().putInt("iUniqueInstall", n).apply();
    	strData += ",z_iUniqueInstall:" + n;
		
    	
    	return strData;
    }
    
    /**
     * Returns a value in [min, max] inclusive: nextInt(max - min + 1) gives 0 to max - min, and
     * adding min shifts it, so randInt(1, 1000000) yields 1 to 1000000. If max is below min,
     * nextInt gets a non-positive bound and throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {

        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
    
    private void createAndShowDialog(Exception exception, String title) {
        // Exception.toString() gives the class name followed by the message, which becomes the
        // dialog body.
        createAndShowDialog(exception.toString(), title);
    }

    /**
     * Plain dialog with no buttons; it is dismissed by the back key or an outside touch, since an
     * AlertDialog is cancelable by default.
     */
    private void createAndShowDialog(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.create().show();
    }

    /**
     * Back-button handler: plays the click sound and closes the screen without saving.
     */
    public void endActivity(View v) {
    	StartSoundEffect("button");
        finish();
   
    }
    
    
    /**
     * Non-cancelable dialog, so the player must pick one of three buttons. Yes and "Don't ask
     * again" both set bSubscribed, which stops future prompts after saves. "Not now" leaves it
     * unset, so the prompt returns after the next successful save.
     */
    public void PromptForSubscription() {
    	if(!isFinishing()) {
    		// getIdentifier returns 0 when no drawable of that name exists.
    		int id_icon = getResources().getIdentifier("news_subscription", "drawable", this.getPackageName());
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setMessage("Want to get notified when new games come out? You do this by sending us an auto-filled email that gives us permission and it only takes a few seconds.")
    		   .setTitle("Subscribe to Newsletter")
    		   .setIcon(id_icon)
    		   .setCancelable(false)
    		   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    		       public void onClick(DialogInterface dialog, int id) {
    		    	    dialog.cancel();
    		    	   
    		    	    // The flag is set as soon as the chooser is launched, whether or not the
    		    	    // mail is actually sent.
    		    	    SubscribeMail();
    		    	    SimpleAlertNotification("Thank you!", "We'll only send you important stuff. :)", "tiny_icon");
    		    	    settings.edit().putBoolean("bSubscribed", true).apply();
    		       }
    		   })
    		   .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
    		       public void onClick(DialogInterface dialog, int id) {
    		    	   dialog.cancel();
    		       }
    		   })
    		   .setNeutralButton("Don't ask again", new DialogInterface.OnClickListener() {
    		       public void onClick(DialogInterface dialog, int id) {
    		    	   dialog.cancel();
    		    	   settings.edit().putBoolean("bSubscribed", true).apply();
    		       }
    		   });
    		alert = builder.create();
    		alert.show();

    		
    	}
}
    /**
     * Shows a non-cancelable dialog whose only OK button just dismisses it, with the icon looked
     * up by drawable name at runtime. Nothing is shown once the activity is finishing, which
     * matters because Firestore callbacks can arrive after the screen has closed.
     */
    public void SimpleAlertNotification(String strTitle, String strMessage, String strIcon) {
    	if(!isFinishing()) {
    		int id_icon = getResources().getIdentifier(strIcon, "drawable", this.getPackageName());
    		
    		new AlertDialog.Builder(this)
    		    .setTitle(strTitle)
    		    .setMessage(strMessage)
    		    .setIcon(id_icon)
    		    .setCancelable(false)
    		    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		        public void onClick(DialogInterface dialog, int whichButton) {
    		           //just close
    		        }
    		    })
    		    .show();
    	}
    }
    
    /**
     * Plays a named sound only when bVolumeOn is true, which is the default. Unknown names fall
     * back to the click sound, and exceptions are caught so a playback failure does not reach the
     * caller.
     */
    private void StartSoundEffect(String chosenSound) {
		try {
			if(getSharedPreferences(PREFS_NAME, 0).getBoolean("bVolumeOn", true) == true) {
				
				int nID = R.raw.click_sound;
				
				if(chosenSound.equalsIgnoreCase("button")) {
					nID = R.raw.click_sound;
				}
				else if(chosenSound.equalsIgnoreCase("achievement_small")) {
					nID = R.raw.achievement_small;
				}
				else if(chosenSound.equalsIgnoreCase("achievement_large")) {
					nID = R.raw.achievement_large;
				}

				else if(chosenSound.equalsIgnoreCase("coins")) {
					nID = R.raw.coins;
				}

				// Passes the activity as the context along with the chosen raw resource ID.
				SoundEffects.play(CloudSaveScreen_test.this, nID);

			}
		} catch (Exception ex) {}
	}
}
