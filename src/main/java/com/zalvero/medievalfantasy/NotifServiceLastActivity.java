package com.zalvero.medievalfantasy;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

/**
 * IntentService, so onHandleIntent runs on a worker thread. Posts the intro reward notification
 * unless the player turned notifications off in settings.
 */
public class NotifServiceLastActivity extends IntentService
{
	public static final String PREFS_NAME = "MyPrefsFile";
	public NotifServiceLastActivity() 
	{
		super("NotificationServiceForSpecialReward");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{

		//check to see if notifications are allowed via the settings menu.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0); //0 is for private
		// Notifications count as allowed until the player turns them off.
		boolean bNotificationsOn = settings.getBoolean("bNotificationsOn",true);
		
		if(!bNotificationsOn)
		{
			return;
		}

		NotifySpecialReward();
	}

	
	public void NotifySpecialReward()
	{
		//store so app knows to claim reward
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0); //0 is for private
		// The reward flag is stored before the notification is built, so it is set even if the
		// player never taps the notification.
		settings.edit().putBoolean("intro_reward", true).apply();
		
		String notifTitle = "Dungeons & Decisions";
		String notifDesc = "Intro reward! Claim it!";

		//use app icons for notification large image
		int iIcon = getResources().getIdentifier("medium_coins", "drawable", this.getPackageName()); //for icon
		// getIdentifier returns 0 when no drawable has that name, so the app icon is used instead.
		if(iIcon == 0)
		{
			iIcon = this.getResources().getIdentifier("tiny_icon", "drawable", this.getPackageName());
		}
		
		Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), iIcon);
		
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.tiny_icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(notifTitle)
                .setContentText(notifDesc);
        
        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(this, MainActivity.class);
        // Action MAIN plus category LAUNCHER makes tapping the notification look like a normal
        // launch of MainActivity.
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        
        // The stack builder object will contain an artificial back stack for the
        // started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // your application to the Home screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the Intent to the stack
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with the same intent resolves to the same PendingIntent each time.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                    0,
                    PendingIntent.FLAG_IMMUTABLE
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
            (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // the id allows you to update the notification later on.
        mNotificationManager.notify(3, mBuilder.build());
	}
	
	
	 
}
