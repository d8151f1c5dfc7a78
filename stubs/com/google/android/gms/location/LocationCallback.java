// Stand-in for play-services-location's LocationCallback (Google Play services is not here): receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
