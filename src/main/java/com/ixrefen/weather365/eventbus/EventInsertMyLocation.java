/*
 * Carries one text message for an insert-my-location notice, with no other data.
 */
package com.ixrefen.weather365.eventbus;

public class EventInsertMyLocation {
    public String msg;


    public EventInsertMyLocation(String msg) {
        this.msg = msg;
    }


}
