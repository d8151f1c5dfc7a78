/*
 * Runs the app's background work under Robolectric and checks what it stores and posts. The
 * android-job jobs SyncJob, MyDailyJob and MyTommorowDailyJob are covered, along with the
 * WorkManager work tagged LocationUpdate. The work runs on real executors, and WorkManager's test
 * driver releases delays on demand, while StandIn.idleUntil waits for results on the main looper.
 * Each test starts from no job requests, cleared tables and cleared default preferences. The tests
 * cover scheduling on launch, the ongoing notification and its switch, the sync run, the two daily
 * notices, a device location fix, and the worker's retry after a refused request.
 */
package com.ixrefen.weather365.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.ixrefen.weather365.MainActivity;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.StandIn;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.db.DAO;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.NotificationController;
import com.ixrefen.weather365.utils.WorkerUtils;

import io.easyprefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** SyncJob, the daily jobs and MyWorker3 run through android-job and WorkManager as the app schedules them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * One point, used both for the saved place and for the simulated device fix.
     */
    private static final double LAT = 21.0285, LON = 105.8542;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIn.startServer();
        // Robolectric runs no manifest provider, so WorkManager's startup initializer is replaced here. Real
        // executors: android-job's worker waits on a job that schedules through WorkManager again.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        // Job requests left by earlier tests are cancelled, so the counts of one per tag come only
        // from this test.
        JobManager.instance().cancelAll();
        DBHelpers.getAppDatabase(app).clearAllTables();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        // Kept so that Robolectric's shadow can list the notifications posted by id.
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startingTheAppSchedulesTheJobsAndTheWorkerOnce() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        // A second launch must not add requests: each tag still has exactly one afterwards.
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(SyncJob.TAG).size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(MyDailyJob.TAG).size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(MyTommorowDailyJob.TAG).size());
        // get() blocks on WorkManager's future for the list of work with that tag.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("LocationUpdate").get().size());

        // With the daily notice switched off, a launch schedules no daily job.
        JobManager.instance().cancelAll();
        // With SP_KEY_IS_NOTICE_DAILY false, the next launch still schedules SyncJob but adds no
        // MyDailyJob.
        Prefs.write().content("SP_KEY_IS_NOTICE_DAILY", false).apply();
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(SyncJob.TAG).size());
        assertTrue(JobManager.instance().getAllJobRequestsForTag(MyDailyJob.TAG).isEmpty());
    }

    @Test
    public void notificationSwitchOffClearsTheOngoingNotification() {
        savePlace();
        DailyReponse daily = new DailyReponse();
        daily.lat = LAT;
        daily.lon = LON;
        daily.data = new ArrayList<>();
        daily.data.add(new Daily());
        // Stores a daily answer with a single empty day for the saved place before the
        // notification is built.
        dao().insertDaily(daily);

        SettingActivity.showNotification(app);
        Notification ongoing = shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_CURRENT_WEATHER);
        assertNotNull(ongoing);
        // FLAG_ONGOING_EVENT is a bit in flags, so it is tested with a mask.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getString(R.string.channel_id_02), ongoing.getChannelId());
        assertEquals(R.layout.notification_small, ongoing.contentView.getLayoutId());
        assertEquals(R.layout.notification_large, ongoing.bigContentView.getLayoutId());
        // A tap on the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SwitchCompat) settings.findViewById(R.id.scNoti)).setChecked(false);
        assertNull(shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_CURRENT_WEATHER));
        // Switched off, later refreshes (as after each fetch) post nothing.
        SettingActivity.showNotification(app);
        // A refresh after switching off posts nothing, so the setting is read on each call.
        assertNull(shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_CURRENT_WEATHER));
    }

    @Test
    public void syncJobStoresTheFirstSavedPlaceAndShowsTheOngoingNotification() {
        savePlace();
        // Takes a snapshot of this tag's runs before scheduling, so that ended only counts the new
        // run.
        Set<Job> earlier = jobs(SyncJob.TAG);
        // Runs on the real executors.
        SyncJob.schedule();
        // The run ends once the place is stored.
        StandIn.idleUntil(() -> ended(SyncJob.TAG, earlier));
        assertNotNull(dao().getDaily(LAT, LON));
        // The notification is waited for on its own, since it can come after the run is marked
        // finished.
        StandIn.idleUntil(() -> shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_CURRENT_WEATHER) != null);
        Current stored = dao().getCurrentByLatlon(LAT, LON);
        assertNotNull(stored.hourly_json);
        // The sync run keeps the saved place as a saved place, not the device's place.
        assertFalse(stored.isCurrentLocation);
        assertEquals(16, dao().getDaily(LAT, LON).data.size());
        assertFalse(dao().getHourly(LAT, LON).data.isEmpty());
    }

    @Test
    public void dailyJobsShowTodayAndTomorrowFromTheFirstSavedPlace() throws Exception {
        savePlace();
        // The expected days are fetched straight from Api2Manager for the same point, so the
        // notices are compared with the same answers.
        DailyReponse expected = StandIn.await(Api2Manager.getInstance(app).dailyReponseObservable(LAT, LON));
        Daily today = expected.data.get(0), tomorrow = expected.data.get(1);

        // schedule() returns the job id, which runDailyJob uses to find the WorkManager work
        // tagged android-job-<id>.
        Notification morning = runDailyJob(MyDailyJob.schedule(), NotificationController.NOTIFICATION_ID_WEATHER_DAILY);
        assertTrue(morning.extras.getString(Notification.EXTRA_TITLE).startsWith("Hanoi "));
        // The title ends with the rounded max and min, so a max of 30.6 and a min of 24.2 give " |
        // 31°/24°".
        assertTrue(morning.extras.getString(Notification.EXTRA_TITLE).endsWith(" | " + Math.round(today.max_temp) + "°/" + Math.round(today.min_temp) + "°"));
        assertTrue(morning.extras.getString(Notification.EXTRA_TEXT).startsWith(app.getString(R.string.pop) + ": " + today.pop + "%"));

        Notification evening = runDailyJob(MyTommorowDailyJob.schedule(), NotificationController.NOTIFICATION_ID_FORECAST_TOMORROW);
        assertTrue(evening.extras.getString(Notification.EXTRA_TITLE).startsWith(app.getString(R.string.forecast_tomorrow)));
        // Tomorrow's notice uses day 1, with the same rounding.
        assertTrue(evening.extras.getString(Notification.EXTRA_TEXT).startsWith(Math.round(tomorrow.max_temp) + "°/" + Math.round(tomorrow.min_temp) + "°"));
    }

    @Test
    public void dailyJobEndsOnceItsNotificationIsPosted() throws Exception {
        // The service refuses the saved place (latitude out of range): the fallback notification.
        Current place = new Current();
        place.lat = 1000;
        place.city_name = "Nowhere";
        // Latitude 1000 is out of range, so the service refuses it and the job must post its
        // fallback notice.
        dao().insertCurrent(place);
        // The daily job's WorkManager work is found by the android-job-<id> tag, and its id is
        // kept to release its delay.
        UUID work = WorkManager.getInstance(app).getWorkInfosByTag("android-job-" + MyDailyJob.schedule()).get().get(0).getId();
        Set<Job> earlier = jobs(MyDailyJob.TAG);
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work);
        // The run waits for the answer, which comes to it through the main looper, held here for a second.
        Thread.sleep(1000);
        // After one second without idling, the run must still be waiting.
        assertFalse(ended(MyDailyJob.TAG, earlier));
        // Idling delivers the answer, after which the run ends and its notification is present.
        StandIn.idleUntil(() -> ended(MyDailyJob.TAG, earlier));
        assertNotNull(shadowOf(notifications).getNotification(NotificationController.NOTIFICATION_ID_WEATHER_DAILY));
    }

    @Test
    public void deviceLocationAsksForUpdatesUntilItsFixArrives() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is simulated before subscribing.
        setDeviceLocation(LAT, LON);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        List<Location> fixes = new ArrayList<>();
        new LocationRepository(app).locationObservable().subscribe(fixes::add);
        // Subscribing registers exactly one GPS update listener straight away.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Idling delivers the fix. After the first fix the listener must be gone, so updates stop.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LAT, fixes.get(0).getLatitude(), 0);
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void myWorker3StoresTheDevicePlaceAndRetriesOnAServerError() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setDeviceLocation(LAT, LON);
        // Enqueues the periodic work tagged LocationUpdate.
        WorkerUtils.startWork(app);
        // Waits until the device's place is stored and the periodic work is back in ENQUEUED,
        // waiting for its next period.
        StandIn.idleUntil(() -> dao().getDaily(LAT, LON) != null && locationWork().getState() == WorkInfo.State.ENQUEUED);
        assertEquals(0, locationWork().getRunAttemptCount());
        // The point of the fix is stored as the device's place, and its hourly forecast is stored
        // too.
        assertTrue(dao().getCurrentByLatlon(LAT, LON).isCurrentLocation);
        assertNotNull(dao().getHourly(LAT, LON));

        // The next hourly run: the service refuses the place (latitude out of range).
        setDeviceLocation(1000, LON);
        // Releases the period delay so the next run starts now, for the refused point.
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(locationWork().getId());
        // A run counts an attempt when it starts; success resets the count, a retry keeps it.
        StandIn.idleUntil(() -> locationWork().getRunAttemptCount() == 1 && locationWork().getState() == WorkInfo.State.ENQUEUED);
        // The failed run leaves the stored device place as it was.
        assertTrue(dao().getCurrentByLatlon(LAT, LON).isCurrentLocation);
    }

    /**
     * Finds the work for an android-job id by its tag, releases its initial delay, waits for the
     * notice, and checks its channel and that a tap opens MainActivity.
     */
    private Notification runDailyJob(int jobId, int notificationId) throws Exception {
        UUID work = WorkManager.getInstance(app).getWorkInfosByTag("android-job-" + jobId).get().get(0).getId();
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work);
        StandIn.idleUntil(() -> shadowOf(notifications).getNotification(notificationId) != null);
        Notification notification = shadowOf(notifications).getNotification(notificationId);
        assertEquals(app.getString(R.string.channel_id_01), notification.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    /** The tag's runs listed now: earlier runs stay listed as finished. */
    private static Set<Job> jobs(String tag) {
        // A set keyed on identity compares Job objects by reference, not by equals.
        Set<Job> jobs = Collections.newSetFromMap(new IdentityHashMap<>());
        jobs.addAll(JobManager.instance().getAllJobsForTag(tag));
        return jobs;
    }

    /** Whether a run of the tag's job, not among the earlier ones, has ended. */
    private static boolean ended(String tag, Set<Job> earlier) {
        // True once any finished run of the tag is missing from the snapshot, that is, a run that
        // started after it.
        return JobManager.instance().getAllJobsForTag(tag).stream().anyMatch(job -> job.isFinished() && !earlier.contains(job));
    }

    private WorkInfo locationWork() {
        try {
            // Assumes one work item with the tag and takes index 0.
            return WorkManager.getInstance(app).getWorkInfosByTag("LocationUpdate").get().get(0);
        } catch (Exception e) {
            // The checked exceptions from get() are wrapped, so the method can be called inside
            // idleUntil's lambdas.
            throw new AssertionError(e);
        }
    }

    private void setDeviceLocation(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix carries the current time, so it is fresh when delivered.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private void savePlace() {
        Current place = new Current();
        place.lat = LAT;
        place.lon = LON;
        place.city_name = "Hanoi";
        // A saved place with isCurrentLocation left at its default, which the sync test asserts is
        // false.
        dao().insertCurrent(place);
    }

    private DAO dao() {
        // The DAO is fetched again on each call, from the database that setUp cleared.
        return DBHelpers.getAppDatabase(app).dao();
    }
}
