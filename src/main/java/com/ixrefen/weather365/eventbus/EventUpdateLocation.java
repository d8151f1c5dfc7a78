/*
 * Carries a Location for a location update notice.
 */
package com.ixrefen.weather365.eventbus;

import com.ixrefen.weather365.api.model.Location;

public class EventUpdateLocation {
    public Location location;


    public EventUpdateLocation(Location location) {
        this.location = location;
    }



}
