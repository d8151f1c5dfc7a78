/*
 * Runs as a periodic background job that fetches current, hourly and daily weather for one
 * location and saves it to the app database. onRunJob picks the location: the device location from
 * LocationRepository when the first stored Current is absent or marked as the current location,
 * otherwise that item's stored coordinates. myResultObservable zips three API requests into one
 * MyResult, and the job blocks until the first result has been handed to handlerMyResult, which
 * stores each response with the coordinates and may start a notification. The failed field carries
 * errors out of the observer callbacks into the returned Result.
 */
package com.ixrefen.weather365.job;

import android.location.Location;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.MyResult;
import com.ixrefen.weather365.api.model.PlaceInfo;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.CurrentResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.Constant;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.NotificationController;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SyncJob extends Job {
    public static final String TAG = "SyncJob";
    /** Set when the location lookup or a request fails; the run then reports FAILURE. */
    private boolean failed;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Location location = new Location("");
        // The first stored item decides which place is refreshed; an empty table gives null, which
        // falls back to the device location.
        Current current = SettingActivity.getFirstCurrentItemInDB(getContext());
        if (current == null || current.isCurrentLocation) {

            // Each emitted location starts a zipped request set; take(1) keeps only the first
            // MyResult and disposes the upstream, and blockingSubscribe returns only after
            // completion or an error.
            new LocationRepository(getContext()).locationObservable()
                    .subscribeOn(Schedulers.newThread())
                    .flatMap(this::myResultObservable)
                    .take(1)
                    .blockingSubscribe(new Observer<MyResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyResult myResult) {
                            // True marks the saved Current as the device location.
                            handlerMyResult(myResult, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            failed = true;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        } else {
            // A fixed place reuses its stored coordinates, so no location lookup is made.
            location.setLatitude(current.lat);
            location.setLongitude(current.lon);

            myResultObservable(location).subscribeOn(Schedulers.newThread()).take(1).blockingSubscribe(new Observer<MyResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MyResult myResult) {
                    // False keeps the saved item marked as a fixed place.
                    handlerMyResult(myResult, false);
                }

                @Override
                public void onError(Throwable e) {
                    failed = true;
                }

                @Override
                public void onComplete() {

                }
            });

        }

        // Returns once the first result is saved, or the lookup or a request has failed.
        return failed ? Result.FAILURE : Result.SUCCESS;
    }

    /**
     * Returns the id of an existing request for TAG without creating another, so repeated calls
     * keep one periodic job; only when none exists is an hourly request with a five minute flex
     * window built and scheduled.
     */
    public static int schedule() {
        Set<JobRequest> jobRequests =
                JobManager.instance().getAllJobRequestsForTag(TAG);
        if (!jobRequests.isEmpty()) {
            return jobRequests.iterator().next().getJobId();
        }

        long syncInterval = TimeUnit.HOURS.toMillis(1); // (1 hour)
        long syncFlex = TimeUnit.MINUTES.toMillis(5);  // (5 minutes)

        return new JobRequest.Builder(SyncJob.TAG)
                .setPeriodic(syncInterval, syncFlex)
                .setUpdateCurrent(true)
                .build()
                .schedule();

    }


    /**
     * Stores each non-null response of one MyResult, stamping it with the location's coordinates.
     * The current data is written first, and its early returns also skip the hourly and daily
     * saves.
     */
    private void handlerMyResult(MyResult myResult, boolean _isCurrentLocation) {


        Current current = null;
        if (myResult.currentResponse != null) {
            // With no entries the whole method returns, so hourly and daily data from the same
            // result are not saved either.
            if (myResult.currentResponse.count < 1) {
                return;
            }

            current = myResult.currentResponse.data.get(0);

            if (current == null) {
                return;
            }

            // save lat lon vao current
            current.lat = myResult.location.getLatitude();
            current.lon = myResult.location.getLongitude();
            current.isCurrentLocation = _isCurrentLocation;

            // update place name
            PlaceInfo itemInfo = Utils.getPlaceInfo(getContext(), myResult.location.getLatitude(), myResult.location.getLongitude());
            // The geocoded locality replaces city_name only when a place was found; otherwise the
            // name from the response is kept.
            if (itemInfo != null) {
                current.city_name = itemInfo.locality;
            }

            if (_isCurrentLocation) {
                try {
                    // For the device location, the stored row is first updated with the new
                    // coordinates and name; an exception here is swallowed, so the insert below
                    // still runs.
                    DBHelpers.getAppDatabase(getContext()).dao().update(current.lat, current.lon, current.city_name, true);
                } catch (Exception e) {

                }

            }

            // A result of -1 is handled as a row that was not inserted, and the existing row is
            // updated instead.
            long result = DBHelpers.getAppDatabase(getContext()).dao().insertCurrent(current);
            if (result == -1) {
                DBHelpers.getAppDatabase(getContext()).dao().update(current);
            }

            // Records the current time in milliseconds under the key Utils.hash builds from the
            // coordinates, so each location has its own sync time.
            Prefs.write().content(Utils.hash(current.lat, current.lon), Calendar.getInstance().getTimeInMillis()).apply();
        }

        if (myResult.hourlyReponse != null) {

            // save lat lon vao hour
            myResult.hourlyReponse.lat = myResult.location.getLatitude();
            myResult.hourlyReponse.lon = myResult.location.getLongitude();

            DBHelpers.getAppDatabase(getContext()).dao().insertHourly(myResult.hourlyReponse);
        }

        if (myResult.dailyReponse != null) {

            // save lat lon vao daily
            myResult.dailyReponse.lat = myResult.location.getLatitude();
            myResult.dailyReponse.lon = myResult.location.getLongitude();


            DBHelpers.getAppDatabase(getContext()).dao().insertDaily(myResult.dailyReponse);


            // A notification is shown only when the daily list is non-empty and the preference is
            // on; it counts as on when it was never set.
            if (myResult.dailyReponse.data.size() > 0 && Prefs.read().content(Constant.SP_KEY_IS_SHOW_NOTIFICATION, true)) {
                // The lambda needs an effectively final copy; it is null when the result carried
                // no current response.
                Current finalCurrent = current;
                // Started on a separate thread, apart from the job's thread where results arrive.
                new Thread(() -> {
                    NotificationController.getInstance(getContext()).showCustomNotification(finalCurrent, myResult.dailyReponse.data);

                }).start();
            }

        }

    }


    /**
     * Each request subscribes on its own new thread, so zip runs the three calls in parallel
     * rather than one after another.
     */
    Observable<CurrentResponse> currentResponseObservable(Location _location) {
        return Api2Manager.getInstance(getContext())
                .currentResponseObservable(_location.getLatitude(), _location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    Observable<DailyReponse> dailyReponseObservable(Location _location) {
        return Api2Manager.getInstance(getContext())
                .dailyReponseObservable(_location.getLatitude(), _location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    Observable<HourlyReponse> hourlyReponseObservable(Location _location) {

        return Api2Manager.getInstance(getContext())
                .hourlyReponseObservable(_location.getLatitude(), _location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    Observable<AqiForecastResponse> aqiForecastResponseObservable(Location _location) {

        return Api2Manager.getInstance(getContext())
                .aqiForecastObservable(_location.getLatitude(), _location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * The combiner captures the location so that MyResult carries the coordinates handlerMyResult
     * writes into every record.
     */
    private Function3<CurrentResponse, HourlyReponse, DailyReponse, MyResult> result(Location _location) {
        return (currentResponse, _hourlyReponse, _dailyReponse) -> new MyResult(_location,
                currentResponse, _hourlyReponse, _dailyReponse);
    }

    private Observable<MyResult> myResultObservable(Location _location) {

        // Emits only when all three sources have emitted, and an error from any of them fails the
        // whole result. Results are delivered on the main thread, from where blockingSubscribe
        // hands them to the job's thread, where handlerMyResult runs.
        return Observable.zip(currentResponseObservable(_location),
                hourlyReponseObservable(_location),
                dailyReponseObservable(_location),
                result(_location)).
                observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * Removes every request with TAG, so the next schedule call builds a fresh one.
     */
    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG);
    }
}
