/*
 * Posts a forecast notification for the next day once a day, between 19 and 21 hours after
 * midnight, using the fetch in BaseMyDailyJob. showNoti puts the city in the title and the second
 * daily entry's high, low and description in the content. handlerResultError posts a title-only
 * fallback under the same notification id. schedule and cancelJob register or remove the job by
 * TAG.
 */
package com.ixrefen.weather365.job;

import android.location.Location;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.NotificationController;
import com.ixrefen.weather365.utils.Utils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MyTommorowDailyJob extends BaseMyDailyJob {
    public static final String TAG = "MyTommorowDailyJob";

    @Override
    protected void handlerResultError() {
        // Fallback when the fetch fails. It shows the tomorrow title with the saved city's name
        // or, for the device location, the locality from a new fix, or the plain title if that fix
        // fails.
        String click_to_detail = getContext().getResources().getString(R.string.click_to_detail);
        Current first = SettingActivity.getFirstCurrentItemInDB(getContext());
        if (!first.isCurrentLocation) {
            NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_FORECAST_TOMORROW, getContext().getResources().getString(R.string.forecast_tomorrow) + " • " + first.city_name, click_to_detail);
            return;
        }
        // Blocks until the fix succeeds or fails, so the fallback is posted before the job
        // returns.
        new LocationRepository(getContext()).locationObservable().subscribeOn(Schedulers.newThread()).blockingSubscribe(new Consumer<Location>() {
            @Override
            public void accept(Location location) throws Exception {
                String mTtile = getContext().getResources().getString(R.string.forecast_tomorrow) + " • " + Utils.getPlaceInfo(getContext(), location.getLatitude(), location.getLongitude()).locality;
                NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_FORECAST_TOMORROW, mTtile, click_to_detail);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String mTtile = getContext().getResources().getString(R.string.forecast_tomorrow);
                NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_FORECAST_TOMORROW, mTtile, click_to_detail);

            }
        });
    }

    @Override
    protected void showNoti(Current current, Result result) {

        // Uses " - " as the separator, while the fallback titles use " • ".
        String mTtile = Utils.getString(R.string.forecast_tomorrow) + " - " + current.city_name;
        // Index 1 is the entry after the one MyDailyJob shows, so this reads the second daily
        // entry.
        Daily daily = result.dailyReponse.data.get(1);
        // Example: max_temp 18.5 and min_temp 9.2 give "19°/9° - " followed by the description for
        // that entry's weather code.
        String mContent = String.format("%s°/%s°", (int) Math.round(daily.max_temp), (int) Math.round(daily.min_temp)) + " - " + Utils.getWeatherDes().get(daily.weather.code);

        // The notification is posted from its own thread, not the job's thread.
        new Thread(() -> {
            NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_FORECAST_TOMORROW, mTtile, mContent);

        }).start();
    }

    /**
     * Keeps a single request per tag: if one exists, its id is returned and nothing new is
     * scheduled.
     */
    public static int schedule() {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(TAG);
        if (!requests.isEmpty()) {
            return requests.iterator().next().getJobId();
        }
        // 19 h and 21 h are 68,400,000 and 75,600,000 ms after midnight.
        return DailyJob.schedule(new JobRequest.Builder(TAG),
                TimeUnit.HOURS.toMillis(19), TimeUnit.HOURS.toMillis(21));
    }

    /**
     * Removes every request with this tag; a later schedule call creates a new one.
     */
    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG);
    }

}
