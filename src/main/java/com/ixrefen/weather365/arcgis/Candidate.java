package com.ixrefen.weather365.arcgis;

import java.io.Serializable;

/**
 * One place found by findAddressCandidates: the address up to its first comma and the point.
 * Serializable, since the search screen returns it as the Intent extra "data"; read it back with
 * getSerializableExtra("data").
 */
public class Candidate implements Serializable {
    public String address;
    public Location location;

    public Candidate() {
    }

    /**
     * The point of a candidate: x is the longitude and y the latitude.
     */
    public static class Location implements Serializable {
        public double x;
        public double y;

        public Location(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
