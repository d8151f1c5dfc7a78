/*
 * Carries a wind speed and a wind direction as text.
 */
package com.ixrefen.weather365.eventbus;

public class EventUpdateWind {
  public double windSpd;
  public String windDir;

    public EventUpdateWind(double windSpd, String windDir) {
        this.windSpd = windSpd;
        this.windDir = windDir;
    }
}
