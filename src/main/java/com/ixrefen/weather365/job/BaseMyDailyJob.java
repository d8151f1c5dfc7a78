/*
 * Runs once a day in the background, fetches current and daily weather for the first saved
 * location and hands the result to a subclass, which shows it as a notification. onRunDailyJob
 * picks the coordinates, either from a new device fix or from the saved item. It then blocks on
 * resultObservable, which zips two API calls into one Result. A result goes through handlerResult,
 * which fills in the Current item and calls showNoti, and a failure calls handlerResultError;
 * subclasses supply only those two hooks.
 */
package com.ixrefen.weather365.job;

import android.location.Location;

import com.evernote.android.job.DailyJob;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.PlaceInfo;
import com.ixrefen.weather365.api.response.CurrentResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api2.Api2Manager;
import com.ixrefen.weather365.setting.SettingActivity;
import com.ixrefen.weather365.utils.LocationRepository;
import com.ixrefen.weather365.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseMyDailyJob extends DailyJob {
    /**
     * Bundles the coordinates used for the fetch with both responses, so handlerResult can stamp
     * them on the Current item.
     */
    protected class Result {
        public Location location;
        public CurrentResponse currentResponse;
        public DailyReponse dailyReponse;

        public Result() {
        }

        public Result(Location location, CurrentResponse currentResponse, DailyReponse dailyReponse) {
            this.location = location;
            this.currentResponse = currentResponse;
            this.dailyReponse = dailyReponse;
        }
    }



    /**
     * Called on the job's thread when the location fix or either request fails; handlerResult
     * receives no Result in that case.
     */
    protected abstract void handlerResultError();
@Override
    protected DailyJobResult onRunDailyJob(final Params params) {
    // Filled in only on the saved-location branch; the device branch uses the Location from the
    // repository instead.
    Location _location = new Location("");
    Current firstCurrentItemInDB = SettingActivity.getFirstCurrentItemInDB(getContext());
    // With no saved item, the job skips both fetches and still returns SUCCESS.
    if (firstCurrentItemInDB != null) {
        if (firstCurrentItemInDB.isCurrentLocation) {
            // blockingSubscribe keeps the job's thread waiting until the fix and both requests
            // finish, so the job does not end before the notification is decided. flatMap turns
            // each emitted location into its own fetch.
            new LocationRepository(getContext()).locationObservable().
                    subscribeOn(Schedulers.newThread()).flatMap(location -> resultObservable(location))
                    .blockingSubscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result result) {
                            handlerResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handlerResultError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            _location.setLatitude(firstCurrentItemInDB.lat);
            _location.setLongitude(firstCurrentItemInDB.lon);
            resultObservable(_location)
                    .subscribeOn(Schedulers.newThread())
                    .blockingSubscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result result) {
                            handlerResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handlerResultError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    // Returns SUCCESS once the result or its error is handled on this thread; the outcome never
    // changes the job result.
    return DailyJobResult.SUCCESS;
}


    /**
     * Returns without a notification when the response count is below 1 or its first item is null.
     * Otherwise it overwrites the item's coordinates with the fetched ones and replaces city_name
     * with the geocoded locality when one is found. If currentResponse is null, current stays null
     * and is passed to showNoti unchanged. showNoti runs only when the daily data is non-empty.
     */
    private void handlerResult(Result result) {
    Current current = null;
    if (result.currentResponse != null) {
        if (result.currentResponse.count < 1) return;
        current = result.currentResponse.data.get(0);
        if (current == null) return;
        current.lat = result.location.getLatitude();
        current.lon = result.location.getLongitude();
        PlaceInfo placeInfo = Utils.getPlaceInfo(getContext(), result.location.getLatitude(), result.location.getLongitude());
        if (placeInfo != null)
            current.city_name = placeInfo.locality;
    }
    if (result.dailyReponse != null && result.dailyReponse.data.size() > 0) {
        showNoti(current,result);
    }

}
    /**
     * Subclasses build and post the notification; result.dailyReponse.data has at least one entry
     * whenever this is called.
     */
    protected abstract void showNoti(Current current,Result result);



    /**
     * Each request subscribes on its own new thread, so zip runs the two calls in parallel.
     */
    private Observable<CurrentResponse> currentResponseObservable(Location location) {
        return Api2Manager.getInstance(getContext()).currentResponseObservable(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    private Observable<DailyReponse> dailyReponseObservable(Location location) {
        return Api2Manager.getInstance(getContext()).dailyReponseObservable(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Emits a single 0 as zip's third source; the Result builder ignores its value.
     */
    private Observable<Integer> integerObservable() {
        return Observable.fromCallable(() -> 0);
    }

    /**
     * Captures the location, so every zipped Result records the coordinates it was fetched for.
     */
    private Function3<CurrentResponse, DailyReponse, Integer, Result> result(Location _location) {
        return (currentResponse, dailyResponse, val3) -> new Result(_location, currentResponse, dailyResponse);
    }


    /**
     * zip emits one Result once both responses arrive, or errors if either request fails, and then
     * completes; delivery is on the main thread, from where blockingSubscribe hands it to the job's
     * thread.
     */
    private Observable<Result> resultObservable(final Location location) {
        return Observable.zip(currentResponseObservable(location), dailyReponseObservable(location),
                integerObservable(), result(location)).observeOn(AndroidSchedulers.mainThread());

    }



}
