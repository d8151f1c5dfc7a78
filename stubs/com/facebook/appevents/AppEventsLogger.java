// Stand-in for the Facebook SDK's app-event logger (facebook-core): its service and app id can't be had here, so events are logged.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Writes each app event to the log, tagged with the package that sent it.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        Log.i(TAG, packageName + ": " + eventName);
    }
}
