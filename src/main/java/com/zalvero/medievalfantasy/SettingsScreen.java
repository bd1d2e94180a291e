/*
 * Lets the player review and change settings stored in the MyPrefsFile preferences: sound, full
 * screen, video reminders, reading theme, text size and notifications. onCreate reads each stored
 * value. It then sets each toggle button's icon and label to offer the opposite state, or checks
 * the matching radio button. Most click handlers write their new value to preferences at once and
 * enable the save button. The chosen text size is different: it is kept only in the fontSize field
 * and written when endActivity runs. Click sounds go through StartSoundEffect, which checks the
 * stored volume setting each time.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class SettingsScreen extends Activity {

/**
 * The same file name is used by ShareScreen, so both screens read and write one shared set of
 * preferences.
 */
public static final String PREFS_NAME = "MyPrefsFile";

/**
 * Base size for the four text-size choices, which are offsets from it: 20, 24, 28 and 32.
 */
private static final int DEFAULT_FONT_SIZE = 24;
	
MediaPlayer mp_sound_effect;

String result = "settings_change";
/**
 * Pending text size that endActivity saves. It starts at 24, so the radio comparisons in onCreate
 * run against the default before the saved value replaces it.
 */
int fontSize = 24;



@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.settings_screen);

	// Show a "GDPR Options" button if required
	ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
	// The privacy options button is made visible only when the consent SDK reports that privacy
	// options are required; otherwise the layout's own visibility stands.
	if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation
			.PrivacyOptionsRequirementStatus.REQUIRED) {
		findViewById(R.id.btnPrivacyOptions).setVisibility(View.VISIBLE);
	}
	
	// Restore preferences
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	// Records settings_change under onResumeResponse as soon as the screen opens, whether or not
	// anything is changed afterwards.
	settings.edit().putString("onResumeResponse", result).apply();
	
	Button btn;
	
	btn = (Button) findViewById(R.id.btnVideoRemindersOn);
	
	// Each label describes the action a tap performs. So when sound is on, which is the default if
	// nothing is stored, the button shows the sound_off icon and offers to turn sound off.
	if (settings.getBoolean("bVolumeOn", true) == true)
	{
		btn = (Button) findViewById(R.id.btnSound);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sound_off, 0, 0, 0);
		btn.setText("Turn sound off");
	}
	else
	{
		btn = (Button) findViewById(R.id.btnSound);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sound_on, 0, 0, 0);
		btn.setText("Turn sound on");
	}
	
	// The video-reminder button appears only while reminders are off, and reminders default to on.
	// turnRemindersOn changes its text but not its visibility, so a shown button stays shown until
	// the screen is opened again.
	if (settings.getBoolean("bShowVideoReminders", true) == true)
	{
		btn = (Button) findViewById(R.id.btnVideoRemindersOn);
		btn.setVisibility(View.GONE);
	}
	else
	{
		btn = (Button) findViewById(R.id.btnVideoRemindersOn);
		btn.setVisibility(View.VISIBLE);
	}
	
	// Applies the stored full-screen state to this window as well as labelling the button; full
	// screen is the default.
	if (settings.getBoolean("bFullScreen", true) == true)
	{
		btn = (Button) findViewById(R.id.btnFullScreen);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.full_screen_exit, 0, 0, 0);
		btn.setText("Exit full screen");
		setFullscreen(true);
	}
	else
	{
		btn = (Button) findViewById(R.id.btnFullScreen);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.full_screen, 0, 0, 0);
		btn.setText("Go to full screen");
		setFullscreen(false);
	}
	
	// Any theme other than black, including parchment, gets the offer to read using a black
	// background.
	if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
	{
		btn = (Button) findViewById(R.id.btnTheme);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.text_white_background, 0, 0, 0);
		btn.setText("Read using white background");
	}
	else
	{
		btn = (Button) findViewById(R.id.btnTheme);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.text_black_background, 0, 0, 0);
		btn.setText("Read using black background");
	}
	
	// A stored theme name that matches none of the three falls back to checking the black radio
	// button, the same as the default.
	if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_black);
		rb.setChecked(true);
	}
	else if (settings.getString("strTheme", "black").equalsIgnoreCase("white"))
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_white);
		rb.setChecked(true);
	}
	else if (settings.getString("strTheme", "black").equalsIgnoreCase("parchment"))
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_parchment);
		rb.setChecked(true);
	}
	else
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_black);
		rb.setChecked(true);
	}
	
	
	
	// fontSize still holds 24 here, so the radios match 20, 24, 28 and 32. A stored 28 checks
	// radio_large, and any other value, such as 30, checks radio_default.
	if (settings.getInt("defaultTextSize", fontSize) == fontSize - 4)
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_smaller);
		rb.setChecked(true);
	}
	else if (settings.getInt("defaultTextSize", fontSize) == fontSize)
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_default);
		rb.setChecked(true);
	}
	else if (settings.getInt("defaultTextSize", fontSize) == fontSize + 4)
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_large);
		rb.setChecked(true);
	}
	else if (settings.getInt("defaultTextSize", fontSize) == fontSize + 8)
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_larger);
		rb.setChecked(true);
	}
	else
	{
		RadioButton rb = (RadioButton) findViewById(R.id.radio_default);
		rb.setChecked(true);
	}
	
	// Keep the saved text size unless the user picks another one
	fontSize = settings.getInt("defaultTextSize", DEFAULT_FONT_SIZE);
	
	if (settings.getBoolean("bNotificationsOn", true) == true)
	{
		btn = (Button) findViewById(R.id.btnNotifications);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notification_off, 0, 0, 0);
		btn.setText("Turn notifications off");
	}
	else
	{
		btn = (Button) findViewById(R.id.btnNotifications);
		btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.notification_on, 0, 0, 0);
		btn.setText("Turn notifications on");
	}
	
	
	
}

/**
 * Toggles bNotificationsOn, treating a missing value as on. Turning it off also shows a
 * non-cancelable dialog with the crossed_out_small icon, explaining that push notifications stay
 * on.
 */
public void changeNotifications(View view)
{
	Button btn = (Button) findViewById(R.id.btnSave);
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	if (settings.getBoolean("bNotificationsOn", true) == true)
	{
		settings.edit().putBoolean("bNotificationsOn", false).apply();
		
		SimpleAlertNotification("Push Notifications Still On", "You have turned off most notifications, but 'push notifications' are still on and cannot be turned off from within the game. We only send push notifications on occasion and it's for important things like new chapters being available or sales. To turn off ALL notifications, go into 'Settings' on your Android device and then 'Apps and notifications'.", "crossed_out_small");
		
		Button btn2 = (Button) findViewById(R.id.btnNotifications);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.notification_on, 0, 0, 0);
		btn2.setText("Turn notifications on");
	}
	else
	{
		settings.edit().putBoolean("bNotificationsOn", true).apply();
		Button btn2 = (Button) findViewById(R.id.btnNotifications);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.notification_off, 0, 0, 0);
		btn2.setText("Turn notifications off");
	}
	
	btn.setEnabled(true);
	
	StartSoundEffect("button");
	
}

/**
 * Changes only the pending fontSize field; nothing is saved until endActivity writes
 * defaultTextSize. An unchecked event leaves fontSize as it was, and an id not listed matches no
 * case and changes nothing.
 */
public void onRadioButtonClicked(View view) {
    // Is the button now checked?
    boolean checked = ((RadioButton) view).isChecked();
    
    Button btn = (Button) findViewById(R.id.btnSave);
    
    // Check which radio button was clicked and make it the new default text size
    switch(view.getId()) {
        case R.id.radio_smaller:
            if (checked)
                fontSize = DEFAULT_FONT_SIZE - 4;
                break;
        case R.id.radio_default:
            if (checked)
            	fontSize = DEFAULT_FONT_SIZE;
                break;
        case R.id.radio_large:
            if (checked)
            	fontSize = DEFAULT_FONT_SIZE + 4;
                break;
        case R.id.radio_larger:
            if (checked)
            	fontSize = DEFAULT_FONT_SIZE + 8;
                break;
    }
    
    btn.setEnabled(true);
}

/**
 * The new bVolumeOn value is applied before StartSoundEffect reads it. As a result, turning sound
 * off is silent and turning it back on plays the click.
 */
public void ChangeSound(View view)
{
	Button btn = (Button) findViewById(R.id.btnSave);
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	if (settings.getBoolean("bVolumeOn", true) == true)
	{
		settings.edit().putBoolean("bVolumeOn", false).apply();
		Button btn2 = (Button) findViewById(R.id.btnSound);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.sound_on, 0, 0, 0);
		btn2.setText("Turn sound on");
	}
	else
	{
		settings.edit().putBoolean("bVolumeOn", true).apply();
		Button btn2 = (Button) findViewById(R.id.btnSound);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.sound_off, 0, 0, 0);
		btn2.setText("Turn sound off");
	}
	
	btn.setEnabled(true);
	
	StartSoundEffect("button");
}

/**
 * Flips bFullScreen and applies the new state to this window at once. Unlike the other toggles, it
 * plays no click sound.
 */
public void ChangeFullScreen(View view)
{
	Button btn = (Button) findViewById(R.id.btnSave);
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	if (settings.getBoolean("bFullScreen", true) == true)
	{
		settings.edit().putBoolean("bFullScreen", false).apply();
		Button btn2 = (Button) findViewById(R.id.btnFullScreen);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.full_screen, 0, 0, 0);
		btn2.setText("Full screen");
		setFullscreen(false);
	}
	else
	{
		settings.edit().putBoolean("bFullScreen", true).apply();
		Button btn2 = (Button) findViewById(R.id.btnFullScreen);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.full_screen_exit, 0, 0, 0);
		btn2.setText("Exit full screen");
		setFullscreen(true);
	}
	
	btn.setEnabled(true);
}

/**
 * Flips bShowVideoReminders on each tap, treating a missing value as true, and writes the new
 * state into the button's text.
 */
public void turnRemindersOn(View view)
{
	Button btn = (Button) findViewById(R.id.btnSave);
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	if (settings.getBoolean("bShowVideoReminders", true) == false)
	{
		settings.edit().putBoolean("bShowVideoReminders", true).apply();
		Button btn2 = (Button) findViewById(R.id.btnVideoRemindersOn);
		btn2.setText("Video Reminders On! Turn them off again?");
	}
	else
	{
		settings.edit().putBoolean("bShowVideoReminders", false).apply();
		Button btn2 = (Button) findViewById(R.id.btnVideoRemindersOn);
		btn2.setText("Video Reminders Off! Turn them on again?");
	}
	
	btn.setEnabled(true);
}

/**
 * Saves the theme as soon as a checked radio button is clicked, unlike the text size, which waits
 * for endActivity.
 */
public void onRadioButtonClickedTheme(View view) {
    // Is the button now checked?
    boolean checked = ((RadioButton) view).isChecked();
    
    Button btn = (Button) findViewById(R.id.btnSave);
    
    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    
    // Check which radio button was clicked and make it the new reading theme
    switch(view.getId()) {
        case R.id.radio_black:
            if (checked)
            	settings.edit().putString("strTheme", "black").apply();
                break;
        case R.id.radio_white:
            if (checked)
            	settings.edit().putString("strTheme", "white").apply();
                break;
        case R.id.radio_parchment:
            if (checked)
            	settings.edit().putString("strTheme", "parchment").apply();
                break;
        
    }
    
    btn.setEnabled(true);
}

/**
 * Switches only between black and white: a stored white or parchment becomes black, and black
 * becomes white.
 */
public void ChangeReadingTheme(View view)
{
	Button btn = (Button) findViewById(R.id.btnSave);
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	if (settings.getString("strTheme", "black").equalsIgnoreCase("black"))
	{
		settings.edit().putString("strTheme", "white").apply();
		Button btn2 = (Button) findViewById(R.id.btnTheme);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.text_black_background, 0, 0, 0);
		btn2.setText("Read using dark background");
	}
	else
	{
		settings.edit().putString("strTheme", "black").apply();
		Button btn2 = (Button) findViewById(R.id.btnTheme);
		btn2.setCompoundDrawablesWithIntrinsicBounds( R.drawable.text_white_background, 0, 0, 0);
		btn2.setText("Read using white background");
	}
	
	btn.setEnabled(true);
	
	StartSoundEffect("button");
}

/**
 * Sets or clears only the FLAG_FULLSCREEN bit and leaves the other window flags as they are. The
 * attributes must be passed back through setAttributes for the window to update.
 */
private void setFullscreen(boolean fullscreen) 
{
	WindowManager.LayoutParams attrs = getWindow().getAttributes();
	if (fullscreen) 
	{
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	} 
	else 
	{
		attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}
	getWindow().setAttributes(attrs);
}

public void openPrivacyOptions(View view) {
	StartSoundEffect("button");
	// The callback receives a null error when the form closes normally. A non-null error is only
	// logged as a warning, with its code and message.
	UserMessagingPlatform.showPrivacyOptionsForm(
			this,
			consentFormError -> {
				if (consentFormError != null) {
					Log.w("Consent", consentFormError.getErrorCode() + ": " + consentFormError.getMessage());
				}
			}
	);
}

/**
 * This is the only place the chosen text size is written. If the activity finishes any other way,
 * a new size pick is lost, while the other settings, already saved, remain.
 */
public void endActivity(View view)
{
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	
	StartSoundEffect("button");
	
	settings.edit().putInt("defaultTextSize", fontSize).apply();

	finish();
}

/**
 * Finds the icon drawable by name at run time. The dialog is skipped once the activity is
 * finishing, and it can only be closed with OK, whose listener adds nothing beyond the default
 * dismissal.
 */
public void SimpleAlertNotification(String strTitle, String strMsg, String strImage)
{
    int iResource = getResources().getIdentifier(strImage, "drawable", getPackageName());
    
    if (!isFinishing()) {
    	new AlertDialog.Builder(this)
    	.setTitle(strTitle)
        .setMessage(strMsg)
        .setIcon(iResource)
        .setCancelable(false)
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int whichButton) {
			}})
            
    	.show();
    }
}

/**
 * Maps a sound name, ignoring case, to a raw resource; button and any unrecognised name give the
 * click sound. Nothing plays when bVolumeOn is false, and any exception is swallowed so a sound
 * problem never interrupts a settings change.
 */
private void StartSoundEffect(String strSound){    

    try {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        if (settings.getBoolean("bVolumeOn", true)) {
            int resId = R.raw.click_sound;
            if (!strSound.equalsIgnoreCase("button")) {
                if (strSound.equalsIgnoreCase("achievement_small")) resId = R.raw.achievement_small;
                else if (strSound.equalsIgnoreCase("achievement_large")) resId = R.raw.achievement_large;
                else if (strSound.equalsIgnoreCase("coins")) resId = R.raw.coins;
            }
            SoundEffects.play(this, resId);
        }
    }
    catch(Exception e){}
}

}
