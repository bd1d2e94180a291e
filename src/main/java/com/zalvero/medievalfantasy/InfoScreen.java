/*
 * Information screen that reports back through the onResumeResponse preference. The close button
 * writes "info" and the series button writes "go_to_wc_series", and each then finishes so that the
 * calling activity can act on the code. Button presses play the click sound when the bVolumeOn
 * preference allows it.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

public class InfoScreen extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";

    MediaPlayer mp_sound_effect;
    /**
     * Code that endActivity writes to onResumeResponse.
     */
    String result = "info";

    String strID = "none";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_screen);

        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        int points = settings.getInt("points", 0);
        int coins = settings.getInt("coins", 0);
        int chapters = settings.getInt("luck", 0);
    }

    //ends this activity
    public void endActivity(View v) {
        StartSoundEffect("button");

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Written even on a plain close, so the caller receives info rather than whatever code an
        // earlier screen stored.
        settings.edit().putString("onResumeResponse", result).apply();

        finish();
    }

    //goes to series page
    public void goToSeries(View v) {
        StartSoundEffect("button");

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        // Replaces the close code with a request to open the series page, then finishes.
        settings.edit().putString("onResumeResponse", "go_to_wc_series").apply();

        finish();
    }

    /**
     * Chooses a raw sound by name, defaulting to the click sound, and plays it only when bVolumeOn
     * is true; exceptions are swallowed.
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
