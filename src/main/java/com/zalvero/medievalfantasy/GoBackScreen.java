/*
 * Rewind menu that lets the player start the chapter over, load the last checkpoint, go back one
 * choice, take the video option, or open the store when luck has run out. The screen returns its
 * decision by writing a code to the onResumeResponse preference and finishing. onCreate first
 * writes "cancel", so leaving without choosing reports cancel. The result field carries the chosen
 * code from a button handler to the shared confirmation dialog. Luck is read in onCreate and again
 * in onResume, so the shown count and button state refresh whenever the screen comes back into
 * view.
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
import android.widget.TextView;

public class GoBackScreen extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";

    MediaPlayer mp_sound_effect;
    /**
     * Code written to onResumeResponse. It starts as cancel and is replaced by a handler before
     * confirmation; if the dialog is declined, the pending code stays until another option
     * overwrites it.
     */
    String result = "cancel";

    int luck = 0;
    /**
     * Appended to the go-back-one-choice confirmation text.
     */
    String strLuckMsg = "Luck is for spending. You can earn more luck by unlocking achievements.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_back_screen);

        Intent intent = getIntent();
        Boolean bRewardAllowed = intent.getBooleanExtra("bRewardAllowed", false);

        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        //if the user has full screen on
        if(settings.getBoolean("bFullScreen", true))
            setFullscreen(true);
        else
            setFullscreen(false);

        //reset the response sent back to the calling activity
        settings.edit().putString("onResumeResponse", result).apply();

        //load from the settings
        luck = settings.getInt("luck", 0);

        //show the current luck
        TextView txtTotalChoices = (TextView) findViewById(R.id.txtTotalProfileLuck);
        txtTotalChoices.setText(" " + luck);

        // With no luck, going back one choice is disabled and the store button is revealed
        // instead.
        if (luck < 1) {
            Button btnGoBackChoice = (Button) findViewById(R.id.go_back_choice_button);
            btnGoBackChoice.setEnabled(false);

            Button btnOpenStore = (Button) findViewById(R.id.open_store_button);
            btnOpenStore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        // Re-read on every resume so that a luck change made while another screen was on top is
        // shown.
        luck = settings.getInt("luck", 0);

        //show the current luck
        TextView txtTotalChoices = (TextView) findViewById(R.id.txtTotalProfileLuck);
        txtTotalChoices.setText(" " + luck);

        if (luck < 1) {
            Button btnGoBackChoice = (Button) findViewById(R.id.go_back_choice_button);
            btnGoBackChoice.setEnabled(false);

            Button btnOpenStore = (Button) findViewById(R.id.open_store_button);
            btnOpenStore.setVisibility(View.VISIBLE);
        }
        else {
            // Re-enabled once luck reaches 1 or more; the store button is not hidden again if an
            // earlier check made it visible.
            Button btnGoBackChoice = (Button) findViewById(R.id.go_back_choice_button);
            btnGoBackChoice.setEnabled(true);
        }
    }

    //ends this activity
    public void endActivity(View v) {
        StartSoundEffect("button");

        finish();
    }

    /**
     * Both branches of the strTestStorePage test start StoreScreenTest with bRewardShown false, so
     * the stored value does not change which screen opens.
     */
    public void OpenStoreScreen(View v){
        StartSoundEffect("button");

        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        if(settings.getString("strTestStorePage", "control").equalsIgnoreCase("control")) {
            Intent pass = new Intent(GoBackScreen.this, StoreScreenTest.class);
            pass.putExtra("bRewardShown", false);
            startActivity(pass);
        }
        else{
            Intent pass = new Intent(GoBackScreen.this, StoreScreenTest.class);
            pass.putExtra("bRewardShown", false);
            startActivity(pass);
        }
    }

    /**
     * Only records the pending code; nothing is reported until the user confirms.
     */
    public void startOver(View v){
        StartSoundEffect("button");

        result = "start_over";

        startOverConfirm("Start chapter over from the beginning?",
                "Starting over the chapter to explore other possibilities is fun. Also, sometimes this is necessary when critical stats are too low and you need a fresh start. Note that all stats will be reset to what they had been at the beginning of the chapter.");
    }

    public void loadLastCheckpoint(View v){
        StartSoundEffect("button");

        result = "load_last_checkpoint";

        startOverConfirm("Load last checkpoint?",
                "Are you sure you want to load your last checkpoint for this book? Note that your stats will be EXACTLY what they were when you reached the checkpoint.");
    }

    /**
     * Skips confirmation: writes video_start_over at once and closes the screen.
     */
    public void watchVideo(View v){
        StartSoundEffect("button");

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putString("onResumeResponse", "video_start_over").apply();

        //close the activity
        finish();
    }

    /**
     * Luck is not changed here; only the LastChoice code goes back to the caller.
     */
    public void loadLastChoice(View v){
        StartSoundEffect("button");

        result = "LastChoice";

        startOverConfirm("Go back to your last choice?",
                "This costs 1 luck. " + strLuckMsg);
    }

    /**
     * Shared confirmation for the three rewind options: yes writes the pending result to
     * onResumeResponse and finishes, while no only dismisses the dialog.
     */
    public void startOverConfirm(String strTitle, String strMessage){
        new AlertDialog.Builder(this)
                .setTitle(strTitle)
                .setMessage(strMessage)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //send back the result
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
                        settings.edit().putString("onResumeResponse", result).apply();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Non-cancelable notice whose OK button only closes it.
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
     * Sets or clears FLAG_FULLSCREEN on a copy of the window attributes, which must be passed back
     * through setAttributes for the change to take effect.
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
     * Plays the sound named by strType when bVolumeOn is true (true when unset), falling back to
     * the click sound for unknown names; failures are swallowed.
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
