/*
 * Tests, under Robolectric, the app's scheduled reminders and the notices it posts. Scheduling is
 * checked by reading back the pending JobScheduler job or AlarmManager alarm, and cancelling by
 * seeing it gone. Handlers are run directly, and their effects are read from shared preferences
 * (through FrostTest.prefs) and from the shadow NotificationManager by notification id. Each
 * notice is checked for channel, text, large-icon colour and the activity its tap intent opens.
 */
package com.zalvero.medievalfantasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;

/** The inactivity alarms, the special-reward job, the intro-reward service and the books' notices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {
    /**
     * One hour in milliseconds; the long literal keeps products such as 72 * HOUR from overflowing
     * int arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the class name of the component that the notification's content intent would start,
     * read from the intent saved by the shadow PendingIntent.
     */
    private static String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /**
     * Loads the large icon as a bitmap so that which drawable was chosen can be told apart by
     * colour.
     */
    private int largeIconColour(Notification n) {
        Bitmap b = ((BitmapDrawable) n.getLargeIcon().loadDrawable(app)).getBitmap();
        // Masks off the alpha byte so that only the RGB of the top-left pixel is compared.
        return b.getPixel(0, 0) & 0xffffff;
    }

    @Test
    public void specialRewardJobIsScheduledFor72HoursAndCancelled() {
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        new AlarmForSpecialRewardNew().SetAlarm(app);
        // The job is looked up by id 12; a null here would fail on the next line with a
        // NullPointerException.
        JobInfo job = jobs.getPendingJob(12);
        // Minimum latency and maximum delay are both 72 hours, so the job is due at that moment
        // rather than within a window.
        assertEquals(72 * HOUR, job.getMinLatencyMillis());
        assertEquals(72 * HOUR, job.getMaxExecutionDelayMillis());
        new AlarmForSpecialRewardNew().CancelAlarm(app);
        // After CancelAlarm the same id no longer has a pending job.
        assertNull(jobs.getPendingJob(12));
    }

    @Test
    public void specialRewardJobMarksTheRewardAndNotifiesOnce() {
        AlarmForSpecialRewardNew job = Robolectric.setupService(AlarmForSpecialRewardNew.class);
        JobParameters params = Shadow.newInstanceOf(JobParameters.class);
        assertFalse(job.onStartJob(params)); // done: JobScheduler neither holds nor repeats it
        assertEquals("coins_ready", FrostTest.prefs().getString("specialRewardStatus", ""));

        // The special reward is posted under notification id 3.
        Notification n = shadowOf(notifications()).getNotification(3);
        assertEquals("special_rewards_channel", n.getChannelId());
        assertNotNull(notifications().getNotificationChannel("special_rewards_channel"));
        assertEquals("Free Coins and Luck!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), opens(n));
    }

    @Test
    public void specialRewardJobPostsNothingWithNotificationsOff() {
        FrostTest.prefs().edit().putBoolean("bNotificationsOn", false).apply();
        AlarmForSpecialRewardNew job = Robolectric.setupService(AlarmForSpecialRewardNew.class);
        assertFalse(job.onStartJob(Shadow.newInstanceOf(JobParameters.class)));
        // With bNotificationsOn false, the job still returns false but posts nothing and leaves
        // specialRewardStatus unwritten, so the reward is not marked either.
        assertEquals(0, shadowOf(notifications()).size());
        assertFalse(FrostTest.prefs().contains("specialRewardStatus"));
    }

    @Test
    public void lastActivityAlarmIsSetFor8HoursAndCancelled() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long before = System.currentTimeMillis();
        new AlarmLastActivity().SetAlarm(app);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // SetAlarm reads the clock somewhere between the two readings taken here, so the trigger
        // must fall between before + 8h and now + 8h.
        assertTrue(alarm.getTriggerAtMs() >= before + 8 * HOUR);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 8 * HOUR);
        // The intent the alarm will fire is kept so that it can be fed back to onReceive below.
        Intent fires = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmLastActivity.class.getName(), fires.getComponent().getClassName());

        new AlarmLastActivity().CancelAlarm(app);
        // CancelAlarm must remove the alarm that SetAlarm scheduled, leaving none.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        new AlarmLastActivity().onReceive(app, fires); // from API 26 on it starts nothing
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void introRewardServiceSetsTheRewardAndNotifies() {
        // Below API 26, AlarmLastActivity.onReceive starts this service.
        Intent start = new Intent(app, NotifServiceLastActivity.class);
        // The service is only created; onHandleIntent is then called on the test thread, so its
        // work finishes before the assertions.
        NotifServiceLastActivity service = Robolectric.buildIntentService(NotifServiceLastActivity.class, start).create().get();
        service.onHandleIntent(start);
        assertTrue(FrostTest.prefs().getBoolean("intro_reward", false));
        Notification n = shadowOf(notifications()).getNotification(3);
        assertEquals("Intro reward! Claim it!", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the launcher category as well as targeting MainActivity.
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void frostAchievementNotificationShowsTheRewardIcon() {
        Frost f = FrostTest.open().get();
        // Choosing this option fires the achievement notice as a side effect of play.
        FrostTest.choose(f, "Run on the ice"); // first_death, art frost_skull
        // In-game achievement notices use id 5 on reward_channel.
        Notification n = shadowOf(notifications()).getNotification(5);
        assertEquals("reward_channel", n.getChannelId());
        assertEquals("Achievement: First death", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(0x222222, largeIconColour(n)); // frost_skull_icon
        assertEquals(MainActivity.class.getName(), opens(n));

        // An icon name with no matching drawable still posts under id 5, and the lookup below
        // returns this newer notice.
        f.NotifyInGame("Unknown", "No icon", "no_such_icon");
        assertEquals(0x3f51b5, largeIconColour(shadowOf(notifications()).getNotification(5))); // tiny_icon
    }

    /**
     * Checks that a notice names a channel and that this channel has been created on the manager.
     */
    private void assertPostedOnAChannel(int id) {
        String channel = shadowOf(notifications()).getNotification(id).getChannelId();
        assertNotNull(channel);
        assertNotNull(notifications().getNotificationChannel(channel));
    }

    @Test
    public void newBookAndNobleManNoticesPostOnAChannel() {
        // Book notices use id 4, whichever activity posts them.
        FrostTest.open().get().NotifyForNewBook("A new book is out!", "no_such_icon");
        assertPostedOnAChannel(4);
        // Clears Frost's notice so that the id-4 check below can only pass on the notice NobleMan
        // posts.
        notifications().cancelAll();
        NobleMan noble = Robolectric.buildActivity(NobleMan.class).setup().get();
        noble.NotifyForNewBook("A new book is out!", "no_such_icon");
        assertPostedOnAChannel(4);
        noble.NotifyInGame("First death", "", "no_such_icon");
        assertPostedOnAChannel(5);
    }
}
