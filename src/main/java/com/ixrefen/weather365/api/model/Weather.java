package com.ixrefen.weather365.api.model;

import java.io.Serializable;

/**
 * Condition of one Current, Daily or Hourly entry. code is the OWM-style condition id. Stored as
 * JSON by Converters, and travels inside Daily/Hourly lists passed as Intent extras.
 */
public class Weather implements Serializable {
    public int code;
    public String description;
    public String icon;

    public Weather() {
    }
}
