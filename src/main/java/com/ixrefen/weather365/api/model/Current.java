package com.ixrefen.weather365.api.model;

import androidx.room.Entity;

import java.io.Serializable;

/**
 * Current conditions of one place, and the row of the Current table (one per lat/lon). Fields are
 * declared in the column order of DAO_Impl's SQL. weather is stored as JSON through Converters.
 * app_temp == 9999 means "feels like" is unknown.
 */
@Entity(tableName = "Current", primaryKeys = {"lat", "lon"})
public class Current implements Serializable {
    public double rh;
    public String pod;
    public double lon;
    public String timezone;
    public double lat;
    public String city_name;
    public double wind_spd;
    public String wind_cdir;
    public String sunset;
    public double uv;
    public double precip;
    public String sunrise;
    public int aqi;
    public Weather weather;
    public String datetime;
    public double temp;
    public double app_temp;
    public double pres;
    public double vis;
    public double dewpt;
    public boolean isCurrentLocation;
    public String hourly_json;

    /**
     * Starts with an empty Weather, so parsers can set weather.code right away.
     */
    public Current() {
        weather = new Weather();
    }
}
