// Stand-in for play-services-location's LocationResult (Google Play services is not here): the type a LocationCallback receives.
package com.google.android.gms.location;

public final class LocationResult {

    LocationResult() {
    }
}
