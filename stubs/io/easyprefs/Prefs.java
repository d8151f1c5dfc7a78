// Stand-in for EasyPrefs (io.easyprefs, not served): typed read/write over the app's default SharedPreferences.
package io.easyprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static entry point. initializeApp must run first (MyApp.onCreate); read() and write() use the
 * file that PreferenceManager uses by default: {@code <package>_preferences}.
 */
public final class Prefs {

    private static Context sContext;

    private Prefs() {
    }

    public static void initializeApp(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static Reader read() {
        return new Reader(preferences());
    }

    public static Writer write() {
        return new Writer(preferences().edit());
    }

    private static SharedPreferences preferences() {
        if (sContext == null) {
            throw new IllegalStateException("Prefs.initializeApp(Context) has not been called");
        }
        return sContext.getSharedPreferences(sContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Reads a value, or the given default when the key is absent. */
    public static final class Reader {
        private final SharedPreferences prefs;

        private Reader(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean content(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        public int content(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        public long content(String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        public String content(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }

    /** Collects values; nothing is stored until apply(). */
    public static final class Writer {
        private final SharedPreferences.Editor editor;

        private Writer(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Writer content(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Writer content(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Writer content(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Writer content(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
