/*
 * Sets one wake-up alarm whose broadcast comes back to this same receiver. onReceive then turns
 * that broadcast into a service start. SetAlarm and CancelAlarm both build their PendingIntent
 * from request code 3 and this component.
 */
package com.zalvero.medievalfantasy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * One-shot alarm receiver that starts NotifServiceLastActivity eight hours after SetAlarm, but
 * only below Android O.
 */
public class AlarmLastActivity extends BroadcastReceiver {
    private static final int ONE_MIN = 1000*60;
    private static final int ONE_HOUR = ONE_MIN*60;
    /**
     * 3,600,000 ms × 8 = 28,800,000 ms.
     */
    private static final int EIGHT_HOUR = ONE_HOUR*8;

    @Override
    public void onReceive(Context context, Intent intent) {
        // On API 26+ the broadcast is ignored and no service is started.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return;
        } else {
            context.startService(new Intent(context, NotifServiceLastActivity.class));
        }
    }

    public void SetAlarm(Context context){
        AlarmManager am =( AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, AlarmLastActivity.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 3, i, PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP counts from wall-clock time and wakes the device; a second SetAlarm with the
        // same PendingIntent replaces the alarm set earlier.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + EIGHT_HOUR, pi);
    }
    public void CancelAlarm(Context context){

        // must match the intent used in SetAlarm so the same alarm is cancelled
        Intent intent = new Intent(context, AlarmLastActivity.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

} // end class AlarmLastActivity
