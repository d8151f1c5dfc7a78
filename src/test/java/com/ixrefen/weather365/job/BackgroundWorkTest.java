package com.ixrefen.weather365.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.evernote.android.job.JobManager;
import com.ixrefen.weather365.MainActivity;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.NotificationController;

import io.easyprefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** SyncJob, the daily jobs and MyWorker3 run through android-job and WorkManager as the app schedules them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric runs no manifest provider, so WorkManager's startup initializer is replaced here.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        JobManager.instance().cancelAll();
        DBHelpers.getAppDatabase(app).clearAllTables();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startingTheAppSchedulesTheJobsAndTheWorkerOnce() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(SyncJob.TAG).size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(MyDailyJob.TAG).size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(MyTommorowDailyJob.TAG).size());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("LocationUpdate").get().size());

        // With the daily notice switched off, a launch schedules no daily job.
        JobManager.instance().cancelAll();
        Prefs.write().content("SP_KEY_IS_NOTICE_DAILY", false).apply();
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(SyncJob.TAG).size());
        assertTrue(JobManager.instance().getAllJobRequestsForTag(MyDailyJob.TAG).isEmpty());
    }

    /** The switch's screen binds no views yet (see the report), so this runs what its listener runs. */
    @Test
    public void notificationSwitchOffClearsTheOngoingNotification() {
        Current current = new Current();
        current.lat = 21.03;
        current.lon = 105.85;
        current.city_name = "Hanoi";
        DBHelpers.getAppDatabase(app).dao().insertCurrent(current);
        DailyReponse daily = new DailyReponse();
        daily.lat = current.lat;
        daily.lon = current.lon;
        daily.data = new ArrayList<>();
        daily.data.add(new Daily());
        DBHelpers.getAppDatabase(app).dao().insertDaily(daily);

        SettingActivity.showNotification(app);
        Notification ongoing = shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_CURRENT_WEATHER);
        assertNotNull(ongoing);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getString(R.string.channel_id_02), ongoing.getChannelId());
        assertEquals(R.layout.notification_small, ongoing.contentView.getLayoutId());
        assertEquals(R.layout.notification_large, ongoing.bigContentView.getLayoutId());
        assertEquals(MainActivity.class.getName(), shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());

        // The switch off: the pref, then clearNotification; later refreshes then post nothing.
        Prefs.write().content("SP_KEY_IS_SHOW_NOTIFICATION", false).apply();
        NotificationController.getInstance(app).clearNotification();
        SettingActivity.showNotification(app);
        assertNull(shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_CURRENT_WEATHER));
    }
}
