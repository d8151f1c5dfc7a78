/*
 * Stand-in for the geocoding service behind android.location.Geocoder, which a phone asks for the
 * name of a place and which Robolectric, the host here, doesn't have. A Robolectric shadow,
 * compiled with the tests and registered for every run in robolectric.properties. It answers from
 * StandInServer's table of real cities: the city near the coordinates, or nothing when none is
 * near (open sea, say).
 */
package com.ixrefen.weather365.standin;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class StandInGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        StandInServer.Place city = StandInServer.near(latitude, longitude);
        if (city != null && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLocality(city.name);
            address.setAdminArea(city.region);
            address.setCountryCode(city.iso2);
            addresses.add(address);
        }
        return addresses;
    }
}
