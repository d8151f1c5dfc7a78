package com.ixrefen.weather365.api.model;

/**
 * Result of a reverse geocode (Utils.getPlaceInfo).
 */
public class PlaceInfo {
    public String countryCode;
    public String locality;

    public PlaceInfo() {
    }
}
