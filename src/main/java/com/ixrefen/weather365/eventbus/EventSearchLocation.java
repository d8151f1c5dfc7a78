/*
 * Carries the Location that a search produced.
 */
package com.ixrefen.weather365.eventbus;

import com.ixrefen.weather365.api.model.Location;

public class EventSearchLocation {
    public Location location;
    public EventSearchLocation(Location location) {
        this.location = location;
    }


}
