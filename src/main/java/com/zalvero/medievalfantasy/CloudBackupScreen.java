/*
 * Hub screen for cloud backup that sends the player on to the cloud save screen or the cloud load
 * screen, or closes itself. Each button plays a click sound first when the bVolumeOn preference
 * allows it. The save and load screens are started on top of this one without finishing it, so
 * backing out of either returns here until endActivity closes it.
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

public class CloudBackupScreen extends Activity {
    /**
     * Name of the preferences file; StartSoundEffect opens the same file by its literal name, so
     * the two values must stay equal.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    MediaPlayer mp_sound_effect;
    String result = "cancel";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_backup_screen);

        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

    }

    /**
     * Takes a View so it can serve as a layout onClick handler; the click sound is triggered
     * before the save screen is pushed on top.
     */
    public void openSaveScreen(View v) {
        StartSoundEffect("button");

        Intent exit = new Intent(CloudBackupScreen.this, CloudSaveScreen_test.class);
        startActivity(exit);
    }

    /**
     * Same pattern as openSaveScreen, but it pushes the load screen.
     */
    public void openLoadScreen(View v) {
        StartSoundEffect("button");

        Intent exit = new Intent(CloudBackupScreen.this, CloudLoadScreen_test.class);
        startActivity(exit);
    }

    //ends this activity
    public void endActivity(View v) {
        StartSoundEffect("button");

        finish();
    }

    /**
     * Modal notice that back presses and outside touches cannot dismiss; the OK listener is empty,
     * so tapping it only closes the dialog.
     */
    public void SimpleAlertNotification(String strTitle, String strMessage) {
        new AlertDialog.Builder(this)
                .setTitle(strTitle)
                .setMessage(strMessage)
                .setIcon(R.drawable.tiny_icon)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    /**
     * Maps a sound name to a raw resource and plays it only when bVolumeOn is true (true when
     * unset). Unknown names fall back to the click sound. Any exception, for example from a null
     * strType, is swallowed so that a sound failure never blocks the button action.
     */
    private void StartSoundEffect(String strType){
        try{
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
            if(settings.getBoolean("bVolumeOn", true)) {
                int soundID = R.raw.click_sound;
                if(strType.equalsIgnoreCase("button"))
                    soundID = R.raw.click_sound;
                else if(strType.equalsIgnoreCase("achievement_small"))
                    soundID = R.raw.achievement_small;
                else if(strType.equalsIgnoreCase("achievement_large"))
                    soundID = R.raw.achievement_large;
                else if(strType.equalsIgnoreCase("coins"))
                    soundID = R.raw.coins;

                SoundEffects.play(this, soundID);
            }
        }catch(Exception ex){}
    }
}
