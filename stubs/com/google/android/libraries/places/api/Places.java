// Stand-in for Google Places' key/sign-in service: the served Places (6.x) lacks initialize(Context, String).
package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Records that the app handed over its API key. Nothing else of Places is used by the app.
 */
public final class Places {

    private static boolean sInitialized;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return sInitialized;
    }

    public static synchronized void initialize(Context context, String apiKey) {
        sInitialized = true;
    }
}
