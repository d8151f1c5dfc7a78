/*
 * Carries a Location that a service delivered as an update.
 */
package com.ixrefen.weather365.eventbus;

import com.ixrefen.weather365.api.model.Location;

public class EventUpdateLocFromService {
    public Location location;


    public EventUpdateLocFromService(Location location) {
        this.location = location;
    }



}
