/*
 * Holds the Suggest list parsed from a suggest reply; the no-arg constructor starts it empty so
 * the parser can append.
 */
package com.ixrefen.weather365.arcgis;

import java.util.ArrayList;

public class SuggestResponse {

    public ArrayList<Suggest> suggestions;

    public SuggestResponse(ArrayList<Suggest> suggestions) {
        this.suggestions = suggestions;
    }

    public SuggestResponse() {
        suggestions = new ArrayList<>();
    }
}
