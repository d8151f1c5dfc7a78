package com.ixrefen.weather365.api.model;

import com.ixrefen.weather365.api.response.CurrentResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;

/**
 * The three responses of one zipped fetch, with the device location they were fetched for when
 * the fetch was made from a position fix (null otherwise).
 */
public class MyResult {
    public android.location.Location location;
    public CurrentResponse currentResponse;
    public HourlyReponse hourlyReponse;
    public DailyReponse dailyReponse;

    public MyResult(CurrentResponse currentResponse, HourlyReponse hourlyReponse,
                    DailyReponse dailyReponse) {
        this.currentResponse = currentResponse;
        this.hourlyReponse = hourlyReponse;
        this.dailyReponse = dailyReponse;
    }

    public MyResult(android.location.Location location, CurrentResponse currentResponse,
                    HourlyReponse hourlyReponse, DailyReponse dailyReponse) {
        this.location = location;
        this.currentResponse = currentResponse;
        this.hourlyReponse = hourlyReponse;
        this.dailyReponse = dailyReponse;
    }
}
