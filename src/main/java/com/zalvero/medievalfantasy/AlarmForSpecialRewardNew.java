/*
 * Shows a one-off reminder notification about a special reward, run by JobScheduler about 72 hours
 * after SetAlarm queues it. When the job fires, onStartJob reads the shared preferences, appends
 * "_ready" to the stored reward status and saves it back. It then logs an analytics event, makes
 * sure the notification channel exists, and posts a notification that opens MainActivity.
 * NotifySpecialReward writes the title, text and image fields just before it builds the
 * notification. SetAlarm and CancelAlarm find the job through the same JOB_ID.
 */
package com.zalvero.medievalfantasy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public class AlarmForSpecialRewardNew extends JobService {

    /**
     * SetAlarm and CancelAlarm both use this ID; scheduling again with the same ID replaces a job
     * that is still pending instead of adding a second one.
     */
    int JOB_ID = 12;
    String strTitle = "Hello, Govena!";
    String strContent = "The gamebooks miss you!";
    String strImage = "act_like_succubus_icon";
    public FirebaseAnalytics mFirebaseAnalytics;
    public static final String PREFS_NAME = "MyPrefsFile";
    private static final int ONE_MIN = 1000*60;
    /**
     * 60,000 ms × 60 = 3,600,000 ms; ONE_HOUR*72 = 259,200,000, which still fits in an int.
     */
    private static final int ONE_HOUR = ONE_MIN*60;
    private static final int TEST = 1000*10;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        // if notification settings are off, then don't do anything
        boolean bNotificationsOn = settings.getBoolean("bNotificationsOn", true);
        // Returning here leaves specialRewardStatus unchanged and posts nothing.
        if (!bNotificationsOn){
            return false;
        }

        // Determine which was the unviewed special reward:
        String specialRewardStatus = settings.getString("specialRewardStatus", "coins"); // default
        // With the default this gives "coins_ready"; a stored value that already has the suffix
        // gets another one, and NotifySpecialReward strips every copy again.
        specialRewardStatus += "_ready";
        settings.edit().putString("specialRewardStatus", specialRewardStatus).apply();

        // Get current series and bookmark for logging:
        String series = settings.getString("currentVolume", "null_volume");
        // The key joins prefix and series directly, e.g. series "v1" reads
        // "savedBookmarkPaladinsv1".
        String bookmark = settings.getString("savedBookmarkPaladins" + series, "null_bookmark");

        // Create notification:
        // Log before we notify:
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // With nothing stored the value is "null_volume,null_bookmark,coins_ready".
        bundle.putString("section", series + "," + bookmark + "," + specialRewardStatus);
        mFirebaseAnalytics.logEvent("onSpecialRewardNotify", bundle);

        // The channel must exist before notify on API 26+, or the notification is not shown.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            createNotificationChannel();
        }
        // call notification:

        NotifySpecialReward(specialRewardStatus);
        // The work is done above, so false tells JobScheduler the job is finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks JobScheduler to reschedule the job if it is stopped before it
        // finishes.
        return true;
    }



    public void SetAlarm(Context context){
        ComponentName serviceName = new ComponentName(context,
                AlarmForSpecialRewardNew.class);
        // Minimum latency and override deadline are equal, so the job is due at the 72-hour mark
        // whatever its constraints.
        JobInfo info = new JobInfo.Builder(JOB_ID, serviceName)
                .setMinimumLatency(ONE_HOUR*72)
                .setOverrideDeadline(ONE_HOUR*72)
                .build();

        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);

    }
    public void CancelAlarm(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        // Only a job with the same JOB_ID that is still pending is removed.
        scheduler.cancel(JOB_ID);
    }
    private void createNotificationChannel() {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            return;
        } else {
            CharSequence name = "Special Rewards!";
            String description = "You get free special rewards (e.g. coins) through this notification channel.";
            int importance = android.app.NotificationManager.IMPORTANCE_LOW;
            // This ID must match the one passed to NotificationCompat.Builder in
            // NotifySpecialReward.
            NotificationChannel channel = new NotificationChannel("special_rewards_channel", name, importance);
            channel.setDescription(description);
            android.app.NotificationManager notificationManager = getSystemService(android.app.NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void NotifySpecialReward(String specialReward){
                // set text values based on reward received:
                String reward = specialReward.replace("_ready", "");
                // Any reward other than "coins" (in any letter case) gets the unlocked-chapter
                // text and image.
                if (reward.equalsIgnoreCase("coins")) {
                    strTitle = "Free Coins and Luck!";
                    strContent = "Tap to take it!";
                    strImage = "medium_coins";
                } else {
                    strTitle = "Free Unlocked Chapter!";
                    strContent = "Free unlocked chapter for you! Tap now to play!";
                    strImage = "a_lmao";
                }

                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 with the same intent resolves to the same PendingIntent on each
                // run.
                PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // The drawable is looked up by the name chosen above, so renaming that resource
                // breaks the lookup.
                int iAlarmImageResource = getResources().getIdentifier(strImage, "drawable",getPackageName());
                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), iAlarmImageResource);


                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "special_rewards_channel")
                        .setSmallIcon(R.drawable.act_like_succubus_icon)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(strTitle)
                        .setContentText(strContent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pIntent)
                        .setAutoCancel(true);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // The fixed ID 3 makes a new notification replace an earlier one that is still
                // showing.
                notificationManager.notify(3, notification.build());
    }

        public void BuildContent(){

    }

    public static int randInt(int min, int max) {

        Random rand = new Random();
        // The bounds are inclusive: randInt(1, 6) calls nextInt(6), which gives 0–5, and adding 1
        // gives 1–6.
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    }
