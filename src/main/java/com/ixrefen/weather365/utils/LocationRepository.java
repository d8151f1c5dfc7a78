/*
 * Wraps the fused location provider in an RxJava Observable that delivers one location. Each
 * subscription creates the client and callback, asks for the last known location, then emits it
 * and completes, or errors if none is available or permission is missing. It also starts
 * high-accuracy periodic updates whose callback emits nothing; these are removed when the last
 * location arrives or when the subscriber disposes.
 */
package com.ixrefen.weather365.utils;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;

public class LocationRepository {

    private FusedLocationProviderClient mFusedLocationClient;
    private static final String TAG = "LocationRepository";
    private Context mContext;
    private Location mLocation;
    private LocationCallback mLocationCallback;
    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * Half of the normal interval: 10,000 / 2 = 5,000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    public LocationRepository(Context context) {
        this.mContext = context;
    }

    /**
     * Nothing runs until subscription, and each subscription overwrites mFusedLocationClient and
     * mLocationCallback, so two live subscriptions both act on the pair created last.
     */
    public Observable<Location> locationObservable() {
        return Observable.create(emitter -> {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
            // Only calls super, so the periodic updates requested below pass no values to the
            // emitter; the callback serves as the handle for registering and removing that
            // request.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                }
            };

            LocationRequest request = new LocationRequest();
            request.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
            request.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            try {
                // Get last known recent location.
                mFusedLocationClient.getLastLocation().addOnCompleteListener(task -> {
                    // A null result, which the provider returns when it has no recent fix cached,
                    // is handled as a failure.
                    if (task.isSuccessful() && task.getResult() != null) {
                        emitter.onNext(task.getResult());
                        emitter.onComplete();
                        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                    } else {
                        Log.w(TAG, "Failed to get location.");
                        // Skipped once the subscriber has disposed, because RxJava would otherwise
                        // route the error to its global error handler.
                        if (!emitter.isDisposed()) emitter.onError(new Throwable("Failed to get location."));
                    }
                });

            } catch (SecurityException e)  {
                Log.e(TAG, "Lost location permission." + e);
                if (!emitter.isDisposed()) emitter.onError(new Throwable("Lost location permission."));
            }

            try {
                // Runs even if the last-location request above failed; callbacks for these updates
                // arrive on the main thread.
                mFusedLocationClient.requestLocationUpdates(request, mLocationCallback, Looper.getMainLooper());
            } catch (SecurityException e) {
                Log.e(TAG, "Lost location permission. Could not request updates. " + e);
                if (!emitter.isDisposed()) emitter.onError(new Throwable("Lost location permission. Could not request updates."));
            }

            // Disposal, which also follows onComplete or onError, removes the update request
            // registered above.
            emitter.setCancellable(() -> mFusedLocationClient.removeLocationUpdates(mLocationCallback));
        });
    }
}
