package com.ixrefen.weather365;

import java.util.Locale;

/**
 * A time of day in hours and minutes, as the sunrise view draws and places it.
 */
public class Time {
    public int hour;
    public int minute;

    public Time() {
        this(0, 0);
    }

    public Time(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public String formatTime() {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    public int transformToMinutes() {
        return hour * 60 + minute;
    }
}
