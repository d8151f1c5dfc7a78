/*
 * Carries two positions, the current one and the new one, for a view pager swap.
 */
package com.ixrefen.weather365.eventbus;

public class EventSwapViewPager {
    public int currentPosition;
    public int newPosition;

    public EventSwapViewPager(int currentPosition, int newPosition) {
        this.currentPosition = currentPosition;
        this.newPosition = newPosition;
    }

}
