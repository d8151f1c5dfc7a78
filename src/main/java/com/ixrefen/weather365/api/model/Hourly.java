package com.ixrefen.weather365.api.model;

import java.io.Serializable;

/**
 * One hour of the hourly forecast. timestamp_local is "yyyy-MM-dd'T'HH:mm:ss" in the place's zone;
 * dt is unix seconds.
 */
public class Hourly implements Serializable {
    public double wind_spd;
    public String wind_cdir;
    public double rh;
    public int pop;
    public double precip;
    public double temp;
    public double vis;
    public String pod;
    public Weather weather;
    public String datetime;
    public String timestamp_local;
    public double pres;
    public long dt;
    public double uv;
    public double dewpt;

    public Hourly() {
    }
}
