/*
 * Offers share buttons that send a store link through the system share chooser, and grants a
 * one-time Luck reward for sharing. The reward moves through states held in strShareReward. It
 * starts as none, and a share tap marks it deserved when iShareReward is nonzero. onResume, which
 * runs again when the player comes back from the chooser, then adds the Luck, shows a dialog and
 * marks it given. Each share tap also logs a Firebase Analytics event carrying the current volume
 * and bookmark.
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
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ShareScreen extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";

    MediaPlayer mp_sound_effect;
    String result = "cancel";
    SharedPreferences settings;

    String strCurrentVolume = "";
    String strBookmark = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_screen);

        // Shared by every method here; it is assigned before onResume first runs, so onResume can
        // read it.
        settings = getSharedPreferences(PREFS_NAME, 0);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        strCurrentVolume = settings.getString("currentVolume", "null_volume");
        // The bookmark key is built from the volume name; for example, volume v2 reads
        // savedBookmarkPaladinsv2. Missing values become null_volume and null_bookmark, which then
        // appear in the analytics events.
        strBookmark = settings.getString("savedBookmarkPaladins" + strCurrentVolume, "null_bookmark");

        TextView msgDesc = (TextView)findViewById(R.id.msg_desc);
        String strDescription = settings.getString("strShareMsg", "You choose how you share this game with your friends.");

        // When a reward is configured and unclaimed, the amount is put in front of the
        // description; for example, 5 gives "Share and get 5 FREE Luck!". Once the state is
        // deserved or given, the description is replaced with the already-received text.
        if (settings.getInt("iShareReward", 0) != 0)
        {
            if (settings.getString("strShareReward", "none").contains("none"))
            {
                strDescription = "Share and get " + settings.getInt("iShareReward", 0) + " FREE Luck! " + strDescription;
            }
            else
            {
                strDescription = "You've already received your one-time reward for sharing, but I hope you share again and again. It helps a TON.";
            }
        }

        msgDesc.setText(strDescription);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also runs on the first open of the screen, so a deserved state left from an earlier
        // visit is paid out then. Setting given straight after paying keeps later resumes from
        // granting it again.
        if (settings.getString("strShareReward", "none").contains("deserved"))
        {
            EditLuckWithCongratsFlex(settings.getInt("iShareReward", 0), "Thanks for sharing! Here's your reward.");
            settings.edit().putString("strShareReward", "given").apply();
            TextView msgDesc = (TextView)findViewById(R.id.msg_desc);
            msgDesc.setText("You've already received your one-time reward for sharing, but I hope you share again and again. It helps a TON.");
        }
    }

    /**
     * Adds to the stored luck total, for example 10 stored plus 5 gives 15. It then shows a dialog
     * titled with strSocialPlug and plays the unicorn sound.
     */
    void EditLuckWithCongratsFlex(int iLuckAdded, String strSocialPlug)
    {

        int iLuck;

        iLuck = settings.getInt("luck", 0);
        iLuck = iLuck + iLuckAdded;

        settings.edit().putInt("luck", iLuck).apply();

        String strResponse = String.valueOf(iLuckAdded) + " Luck added to your account. Note that this is a one-time reward, although I hope you share again and again. It helps a TON.";

        String strMessage = strResponse + " Press OK if you're AWESOME.";

        SimpleAlertNotification(strSocialPlug, strMessage, "lmao_icon");

        StartSoundEffect("unicorn_sound");
    }

    public void shareAndroid(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("section", strCurrentVolume + "," + strBookmark);
        mFirebaseAnalytics.logEvent("store_share_android", bundle);

        // Only an unclaimed reward with a nonzero amount is marked deserved. The mark is written
        // before the chooser opens, whether or not a share is then completed.
        if (settings.getString("strShareReward", "none").contains("none"))
        {
            if (settings.getInt("iShareReward", 0) != 0)
            {
                settings.edit().putString("strShareReward", "deserved").apply();
            }
        }

        StartSoundEffect("button");

        Intent shareIntent = new Intent();
        // Any failure to launch the chooser is swallowed; by then the analytics event and the
        // reward mark are already recorded.
        try
        {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT , "Dungeons & Decisions");

            String strMessage = "\nYou'll like this:\n\nhttps://play.google.com/store/apps/details?id=com.zalvero.medievalfantasy\n\n";

            shareIntent.putExtra(Intent.EXTRA_TEXT, strMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        }
        catch (Exception e)
        {
        }
    }
    
    /**
     * Follows the same flow as shareAndroid, with its own analytics event name and a different
     * store link in the message.
     */
    public void ShareiOS(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("section", strCurrentVolume + "," + strBookmark);
        mFirebaseAnalytics.logEvent("store_share_ios", bundle);

        if (settings.getString("strShareReward", "none").contains("none"))
        {
            if (settings.getInt("iShareReward", 0) != 0)
            {
                settings.edit().putString("strShareReward", "deserved").apply();
            }
        }

        StartSoundEffect("button");

        Intent shareIntent = new Intent();
        try
        {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT , "Dungeons & Decisions");

            String strMessage = "\nYou'll like this:\n\nhttps://apps.apple.com/us/app/medieval-fantasy-rpg/id1480160894\n\n";

            shareIntent.putExtra(Intent.EXTRA_TEXT, strMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        }
        catch (Exception e)
        {
        }
    }
    
    public void endActivity(View view)
    {
    	StartSoundEffect("button");
    	
    	finish();
    }
    
    /**
     * Looks up the icon drawable by name. The dialog is skipped once the activity is finishing and
     * can only be closed with OK.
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
     * Matches the settings screen's version but also recognises unicorn_sound. Unknown names play
     * the click, and nothing plays when bVolumeOn is false.
     */
    private void StartSoundEffect(String strSound){

        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            if (settings.getBoolean("bVolumeOn", true)) {
                int resId = R.raw.click_sound;
                if (!strSound.equalsIgnoreCase("button")) {
                    if (strSound.equalsIgnoreCase("achievement_small")) resId = R.raw.achievement_small;
                    else if (strSound.equalsIgnoreCase("unicorn_sound")) resId = R.raw.unicorn_sound;
                    else if (strSound.equalsIgnoreCase("achievement_large")) resId = R.raw.achievement_large;
                    else if (strSound.equalsIgnoreCase("coins")) resId = R.raw.coins;
                }
                SoundEffects.play(this, resId);
            }
        }
        catch(Exception e){}
    }

}
