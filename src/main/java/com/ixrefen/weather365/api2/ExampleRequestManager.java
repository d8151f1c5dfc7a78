/*
 * Creates one Volley RequestQueue on the first getInstance call and adds requests to it. The
 * application context is used so the queue is not tied to whichever activity asked first.
 */
package com.ixrefen.weather365.api2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class ExampleRequestManager {
    private static ExampleRequestManager instance;
    private final RequestQueue requestQueue;

    private ExampleRequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized, so two first calls at once still create only one instance. The context of
     * later calls is ignored.
     */
    public static synchronized ExampleRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExampleRequestManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
