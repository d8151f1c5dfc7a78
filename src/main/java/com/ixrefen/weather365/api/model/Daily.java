package com.ixrefen.weather365.api.model;

import java.io.Serializable;

/**
 * One day of the daily forecast. datetime is "yyyy-MM-dd" in the place's zone; sunrise_ts and
 * sunset_ts are unix seconds; moon_phase_lunation runs from 0 to 1.
 */
public class Daily implements Serializable {
    public double wind_spd;
    public String wind_cdir;
    public double rh;
    public int pop;
    public double precip;
    public double max_temp;
    public double min_temp;
    public Weather weather;
    public String datetime;
    public long sunrise_ts;
    public long sunset_ts;
    public double clouds;
    public double moon_phase_lunation;

    public Daily() {
    }
}
