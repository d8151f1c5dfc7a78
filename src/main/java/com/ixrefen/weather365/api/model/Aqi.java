package com.ixrefen.weather365.api.model;

import java.io.Serializable;

/**
 * One entry of the air pollution forecast: aqi from 1 (good) to 5, the pollutant components as
 * the API gives them, ts in unix seconds.
 */
public class Aqi implements Serializable {
    public int aqi;
    public double pm10;
    public double pm25;
    public double o3;
    public double so2;
    public double no2;
    public double co;
    public long ts;

    public Aqi() {
    }
}
