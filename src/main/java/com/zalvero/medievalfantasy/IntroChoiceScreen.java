/*
 * Mandatory opening choice: back presses are ignored, so the screen closes only when the wizard,
 * rogue or demon button is tapped. Each handler passes its code to RecordChoice, which plays a
 * click, writes the code to the onResumeResponse preference and finishes, leaving the caller to
 * read it. Fullscreen follows the bFullScreen preference, which defaults to on.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class IntroChoiceScreen extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";

    MediaPlayer mp_sound_effect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_choice_screen);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        //if the user has full screen on
        if(settings.getBoolean("bFullScreen", true))
            setFullscreen(true);
        else
            setFullscreen(false);
    }

    //This ensures that pressing the hardware back button does nothing
    @Override
    public void onBackPressed() {

    }

    public void chooseWizard(View v){
        RecordChoice("intro_choice_wizard");
    }

    public void chooseRogue(View v){
        RecordChoice("intro_choice_rogue");
    }

    public void chooseDemon(View v){
        RecordChoice("intro_choice_demon");
    }

    /**
     * Single exit from the screen; apply() updates the in-memory preferences before finish(), so
     * the code is already readable when the previous activity resumes.
     */
    private void RecordChoice(String strChoice){
        //this plays a sound effect
        StartSoundEffect("button");

        //this saves the path that was chosen
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putString("onResumeResponse", strChoice).apply();

        //this closes this activity
        finish();
    }

    /**
     * Sets or clears FLAG_FULLSCREEN, then writes the attributes back so the window applies the
     * change.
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
     * Ignores strType and always plays the click sound when bVolumeOn is true (true when unset);
     * any exception is swallowed.
     */
    private void StartSoundEffect(String strType){
        try{
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
            if(settings.getBoolean("bVolumeOn", true))
                SoundEffects.play(this, R.raw.click_sound);
        }catch(Exception ex){}
    }
}
