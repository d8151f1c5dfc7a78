package com.ixrefen.weather365.api.response;

import com.ixrefen.weather365.api.model.Current;

import java.util.ArrayList;

/**
 * Current conditions as parsed from one fetch; count is the number of entries in data.
 */
public class CurrentResponse {
    public int count;
    public ArrayList<Current> data;

    /**
     * Starts with an empty list so the parsers can add to it.
     */
    public CurrentResponse() {
        data = new ArrayList<>();
    }
}
