/*
 * Runs as a background WorkManager job that refreshes weather for the device location and then
 * posts weather notifications. createWork first shows a low-importance foreground notification,
 * then takes a location from LocationRepository and fetches current, hourly and daily data in
 * parallel. The first combined MyResult goes to handlerMyResult on an io thread, and the work maps
 * to success. handlerMyResult stores the rows in the app database, records a fetch time in prefs
 * and, depending on a preference and the hour of day, posts the custom notification, a morning
 * summary or tomorrow's forecast. A failed run is retried until it has been attempted four times.
 */
package com.ixrefen.weather365.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.MyResult;
import com.ixrefen.weather365.api.model.PlaceInfo;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.CurrentResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.NotificationController;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class MyWorker3 extends RxWorker {

    private static final String TAG = "MyWorker";
    /**
     * Captured in the constructor and shared with every helper, because the worker reads
     * resources, prefs and the database through it.
     */
    private Context mContext;
    /**
     * Used for the channel lookup and for re-posting the foreground notification after the fetch
     * ends.
     */
    private NotificationManager notificationManager;

    public MyWorker3(Context context, WorkerParameters params) {
        super(context, params);
        mContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        Log.d(TAG, "doWork: Done");
        Log.d(TAG, "onStartJob: STARTING JOB..");
        // Runs before the builder is used, so that on API 26+ the channel named by channel_id_03
        // exists when the foreground notification is shown.
        createNotificationChannel();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, mContext.getResources().getString(R.string.channel_id_03))
                                                            .setSmallIcon(R.drawable.ic_stat_notification)
                                                            .setContentTitle(mContext.getResources().getString(R.string.updating_data));
        // Id 42 is reused by both notify calls below, so they update this same notification
        // instead of adding new ones.
        ForegroundInfo foregroundInfo = new ForegroundInfo(42, notificationBuilder.build());
        setForegroundAsync(foregroundInfo);

        LocationRepository locationRepository = new LocationRepository(mContext);
        // Each location from the repository starts a zipped fetch. firstOrError keeps only the
        // first MyResult, disposes the rest, and becomes an error if the stream completes with no
        // item. An exception thrown inside handlerMyResult is also routed to doOnError and
        // onErrorReturn, so a storage failure counts as a failed run.
        return locationRepository.locationObservable()
                                 .flatMap(location -> myResultObservable(location))
                                .firstOrError()
                                .observeOn(Schedulers.io())
                                .doOnSuccess(myResult -> {
                                    Log.d(TAG, "doOnSuccess");
                                    handlerMyResult(myResult);
                                    notificationManager.notify(42, notificationBuilder.build());
                                })
                                .doOnError(t -> {
                                    Log.d(TAG, "doOnError");
                                    notificationManager.notify(42, notificationBuilder.build());
                                })
                                .map(myResult -> Result.success())
                                .onErrorReturn(throwable -> getRunAttemptCount() > 2 ? Result.failure() : Result.retry());
    }

    /**
     * Stores a fetched MyResult and posts notifications. It runs on an io thread, where createWork
     * observes the result that myResultObservable delivers on the main thread.
     */
    private void handlerMyResult(MyResult myResult) {

        Current current = null;
        if (myResult.currentResponse != null) {
            // An empty current response returns before anything is stored, so the hourly and daily
            // data from the same fetch are also dropped.
            if( myResult.currentResponse.count <1 ) { return;}

            current = myResult.currentResponse.data.get(0);
            if( current == null ) {
                return;
            }

            // The fix's coordinates replace whatever the API returned. Rows then match the lat/lon
            // that SettingActivity.showNotification uses to look up the daily data.
            current.lat = myResult.location.getLatitude();
            current.lon = myResult.location.getLongitude();
            current.isCurrentLocation = true;

            PlaceInfo placeInfo = Utils.getPlaceInfo(mContext, myResult.location.getLatitude(), myResult.location.getLongitude());
            if( placeInfo != null ) {
                current.city_name = placeInfo.locality;
            }

            // replace the stored current-location entry
            DBHelpers.getAppDatabase(mContext).dao().deleteCurrent(true);
            DBHelpers.getAppDatabase(mContext).dao().insertCurrent(current);

            // Stores the fetch time in milliseconds under a key hashed from this location's
            // coordinates.
            Prefs.write().content(Utils.hash(current.lat, current.lon), Calendar.getInstance().getTimeInMillis()).apply();

        }

        if( myResult.hourlyReponse != null ) {
            // Stamped with the same coordinates as current, so the hourly and daily rows can be
            // found from the stored current row.
            myResult.hourlyReponse.lat = myResult.location.getLatitude();
            myResult.hourlyReponse.lon = myResult.location.getLongitude();

            DBHelpers.getAppDatabase(mContext).dao().insertHourly(myResult.hourlyReponse);
        }


        if( myResult.dailyReponse != null ) {
            myResult.dailyReponse.lat = myResult.location.getLatitude();
            myResult.dailyReponse.lon = myResult.location.getLongitude();

            DBHelpers.getAppDatabase(mContext).dao().insertDaily(myResult.dailyReponse);

            if( myResult.dailyReponse.data.size() > 0) {
                Daily dailyToday = myResult.dailyReponse.data.get(0);
                // current is assigned twice in this method and so is not effectively final. The
                // thread lambda needs this final copy.
                Current finalCurent = current;
                if( Prefs.read().content(Constant.SP_KEY_IS_SHOW_NOTIFICATION, true) ) {
                    // The custom notification is built on a separate thread, off the io thread
                    // this method runs on.
                    new Thread (() -> {
                        NotificationController.getInstance(mContext).showCustomNotification(finalCurent, myResult.dailyReponse.data);
                    }).start();
                }


                // Temperatures are rounded with Math.round, which rounds halves up. For example,
                // temp 27.6, max 32.5 and min 24.4 give "<city> 28° | <description> | 33°/24°".
                String title = current.city_name + " " + (int) Math.round(current.temp) + "\u00B0 | "+ Utils.getWeatherDes().get(current.weather.code)+ " | " + String.format("%s/%s",  (int) Math.round(dailyToday.max_temp) + "\u00B0", (int) Math.round(dailyToday.min_temp) + "\u00B0");
                // Joins precipitation chance, rounded humidity, the AQI text taken from index 1 of
                // getAqiDetail2 and the UV range of the rounded UV index, separated by dashes.
                String message = Utils.getString(R.string.pop) + ": " + dailyToday.pop+"%" + " - " + Utils.getString(R.string.hum) + ": " + Math.round(current.rh) +"% - "+ Utils.getAqiDetail2(current.aqi)[1] + " - " + Utils.getString(R.string.uv) +" " + Utils.getUVRange((int) Math.round(current.uv));
                // today's summary at 8h
                if( Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 8) {
                    new Thread (() -> {
                        NotificationController.getInstance(mContext).showNotification(NotificationController.NOTIFICATION_ID_WEATHER_DAILY, title, message);
                    }).start();
                }

                // tomorrow's forecast at 20h
                if( Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 20) {

                    String titleTmr = Utils.getString(R.string.forecast_tomorrow) + " - " + current.city_name;
                    // Index 0 of the daily list is today, as used above, so index 1 is tomorrow.
                    Daily dailyTomorrow = myResult.dailyReponse.data.get(1);
                    String messageTmr = String.format("%s°/%s°",(int) Math.round(dailyTomorrow.max_temp),(int)Math.round(dailyTomorrow.min_temp)) + " - "+ Utils.getWeatherDes().get(dailyTomorrow.weather.code);
                    new Thread (() -> {
                        NotificationController.getInstance(mContext).showNotification(NotificationController.NOTIFICATION_ID_FORECAST_TOMORROW, titleTmr, messageTmr);
                    }).start();
                }

            }
        }
    }

    /**
     * Each request subscribes on its own new thread, so zip runs the API calls at the same time.
     */
    Observable<CurrentResponse> currentResponseObservable(Location location) {
        return Api2Manager.getInstance(mContext).currentResponseObservable(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    Observable<DailyReponse> dailyReponseObservable(Location location) {
        return Api2Manager.getInstance(mContext).dailyReponseObservable(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    Observable<HourlyReponse> hourlyReponseObservable(Location location) {
        return Api2Manager.getInstance(mContext).hourlyReponseObservable(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    Observable<AqiForecastResponse> aqiForecastResponseObservable(Location location) {
        return Api2Manager.getInstance(mContext).aqiForecastObservable(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Builds the zip combiner. It binds the location so handlerMyResult can stamp coordinates on
     * every response.
     */
    private Function3<CurrentResponse, HourlyReponse, DailyReponse, MyResult> result(Location _location) {
        return (currentResponse, hourlyReponse, dailyReponse) -> {
            return new MyResult(_location, currentResponse, hourlyReponse, dailyReponse);
        };
    }

    /**
     * zip emits only after all three sources have emitted. If any one fails, the whole result
     * fails. Delivery is moved to the main thread, and createWork then moves it back to io.
     */
    private Observable<MyResult> myResultObservable(Location location) {
        return Observable.zip(currentResponseObservable(location),
                hourlyReponseObservable(location),
                dailyReponseObservable(location),
                result(location)).observeOn(AndroidSchedulers.mainThread());
    }

    private void createNotificationChannel() {
        // Create the notification channel but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 // Looks up the channel first, so the channel is created only on the first run on
                 // a device.
                 NotificationChannel channel = notificationManager.getNotificationChannel(mContext.getResources().getString(R.string.channel_id_03));
                if(channel == null) {
                    String channelId = mContext.getResources().getString(R.string.channel_id_03);

                    // Create the notification channel
                    String channelName = "Notification update data";
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
        }
    }
}
