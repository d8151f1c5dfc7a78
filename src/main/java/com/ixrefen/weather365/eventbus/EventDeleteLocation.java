/*
 * Pairs a Current location item with its list position for a delete notice; the empty constructor
 * leaves current null and position 0.
 */
package com.ixrefen.weather365.eventbus;

import com.ixrefen.weather365.api.model.Current;

public class EventDeleteLocation {
   public Current current;
   public int position;

    public EventDeleteLocation(Current current, int poisition) {
        this.current = current;
        this.position = poisition;
    }

    public EventDeleteLocation() {
    }
}
