/*
 * Holds the Candidate list parsed from a findAddressCandidates reply; the no-arg constructor
 * starts it empty so the parser can append.
 */
package com.ixrefen.weather365.arcgis;

import java.util.ArrayList;

public class CandidateResponse {
    public ArrayList<Candidate> candidates;

    public CandidateResponse(ArrayList<Candidate> candidates) {
        this.candidates = candidates;
    }

    public CandidateResponse() {
        candidates = new ArrayList<>();
    }
}
