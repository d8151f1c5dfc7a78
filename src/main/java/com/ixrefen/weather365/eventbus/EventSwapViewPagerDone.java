/*
 * Carries only a text message that marks a view pager swap as finished.
 */
package com.ixrefen.weather365.eventbus;

public class EventSwapViewPagerDone {
    public String msg;

    public EventSwapViewPagerDone(String msg) {
        this.msg = msg;
    }

}
