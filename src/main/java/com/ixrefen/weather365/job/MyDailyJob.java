/*
 * Posts today's weather notification once a day, between 7 and 12 hours after midnight, using the
 * fetch in BaseMyDailyJob. showNoti turns the current conditions and the first daily entry into a
 * title and a content line. handlerResultError falls back to a title-only notification under the
 * same notification id. The static schedule and cancelJob methods register or remove the job by
 * its TAG.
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

public class MyDailyJob extends BaseMyDailyJob {

    /**
     * Shared by schedule, cancelJob and MyJobCreator, which must all see the same value.
     */
    public static final String TAG = "MyDailyJob";


    @Override
    protected void handlerResultError() {
        // Fallback when the fetch fails. It shows a title with the saved city's name or, for the
        // device location, the locality from a new location fix, or the plain title if that fix
        // fails too.
        String click_to_detail = getContext().getResources().getString(R.string.click_to_detail);
        Current first = SettingActivity.getFirstCurrentItemInDB(getContext());
        if (!first.isCurrentLocation) {
            NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_WEATHER_DAILY, getContext().getResources().getString(R.string.forecast_daily) + " • " + first.city_name, click_to_detail);
            return;
        }
        // Blocks the job's thread until the fix succeeds or fails, so one of the two consumers
        // posts before the job returns.
        new LocationRepository(getContext()).locationObservable().subscribeOn(Schedulers.newThread()).blockingSubscribe(new Consumer<Location>() {
            @Override
            public void accept(Location location) throws Exception {
                String mTtile = getContext().getResources().getString(R.string.forecast_daily) + " • " + Utils.getPlaceInfo(getContext(), location.getLatitude(), location.getLongitude()).locality;
                NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_WEATHER_DAILY, mTtile, click_to_detail);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String mTtile = getContext().getResources().getString(R.string.forecast_daily);
                NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_WEATHER_DAILY, mTtile, click_to_detail);

            }
        });
    }

    @Override
    protected void showNoti(Current current, Result result) {
        // Index 0 is the first daily entry, which supplies the high and low shown beside the
        // current temperature.
        Daily daily = result.dailyReponse.data.get(0);
        // Example: city_name Paris, temp 21.6, max_temp 25.4 and min_temp 14.5 give "Paris 22° |
        // description | 25°/15°", because Math.round rounds 14.5 up.
        String mTtile = current.city_name + " " + (int) Math.round(current.temp) + "°" + " | " + Utils.getWeatherDes().get(current.weather.code) + " | " + String.format("%s/%s", (int) Math.round(daily.max_temp) + "°", (int) Math.round(daily.min_temp) + "°");

        // The content joins the precipitation chance, the rounded humidity, the second element of
        // the air quality detail array and the UV range of the rounded index, separated by " - ".
        String mContent = Utils.getString(R.string.pop) +": "+ daily.pop + "%" +" - " + Utils.getString(R.string.hum) +": "+ Math.round(current.rh) + "%" + " - " + Utils.getAqiDetail2(current.aqi)[1] + " - " + Utils.getString(R.string.uv) + " " + Utils.getUVRange((int) Math.round(current.uv));
        // The notification is posted from its own thread, not the job's thread where results
        // arrive.
        new Thread(() -> {
            NotificationController.getInstance(getContext()).showNotification(NotificationController.NOTIFICATION_ID_WEATHER_DAILY, mTtile, mContent);

        }).start();
    }

    /**
     * Returns the id of an existing request for this tag instead of adding a second one, so
     * repeated calls keep a single request.
     */
    public static int schedule() {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(TAG);
        if (!requests.isEmpty()) {
            return requests.iterator().next().getJobId();
        }
        // The window is given in milliseconds after midnight: 7 h is 25,200,000 ms and 12 h is
        // 43,200,000 ms.
        return DailyJob.schedule(new JobRequest.Builder(TAG),
                TimeUnit.HOURS.toMillis(7), TimeUnit.HOURS.toMillis(12));
    }

    public static void cancelJob() {
        // Removes every request with this tag, so a later schedule call creates a new one.
        JobManager.instance().cancelAllForTag(TAG);
    }

}
