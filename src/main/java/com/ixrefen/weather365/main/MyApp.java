/*
 * Sets up process-wide libraries and shared static state once when the application starts. The
 * static initializer loads the native library "keys" so the four native methods can be called.
 * onCreate sets the default font through ViewPump and Calligraphy, initializes Places with a key
 * from resources, keeps Resources in a static field, initializes Prefs, fills the icon sets and
 * registers MyJobCreator with JobManager so scheduled jobs can be created.
 */
package com.ixrefen.weather365.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.evernote.android.job.JobManager;
import com.google.android.libraries.places.api.Places;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.icon.IconCollection;
import com.ixrefen.weather365.job.MyJobCreator;

import io.easyprefs.Prefs;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;

public class MyApp extends MultiDexApplication {
    private static final String TAG = "MainActivity";
    public static Resources resources;
    /**
     * Filled by loadIconCollectionValue during onCreate with five sets at indexes 0 to 4; entries
     * are appended, never cleared.
     */
    public static ArrayList<IconCollection> iconCollections = new ArrayList<>();
    public static int count = 0;


    static {
        // Runs when the class is initialized, before any native method can be called; a missing
        // library throws UnsatisfiedLinkError here.
        System.loadLibrary("keys");
    }

    public static int[] arrBgItemCity = {R.drawable.bg_item_city, R.drawable.bg_item_city_1, R.drawable.bg_item_city_2,
            R.drawable.bg_item_city_3, R.drawable.bg_item_city_4,
            R.drawable.bg_item_city_5, R.drawable.bg_item_city_6, R.drawable.bg_item_city_7,
            R.drawable.bg_item_city_8, R.drawable.bg_item_city_9};

    /**
     * The cast succeeds only when this class is the application object of the activity.
     */
    public static MyApp get(Activity activity) {
        return (MyApp) activity.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every inflated view gets the default font path unless it sets its own fontPath
        // attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getResources().getString(R.string.font_medium))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());


        // Initialize the Places SDK
        if (!Places.isInitialized()) {
            // The check stops a second initialization when onCreate runs again in the same
            // process.
            Places.initialize(getApplicationContext(), getString(R.string.maps_api_key));
        }

        resources = getResources();


        // Must run before any Prefs.read or Prefs.write, such as those in the sync job.
        Prefs.initializeApp(this);


        loadIconCollectionValue();

        // job
        JobManager.create(this).addJobCreator(new MyJobCreator());

    }


    private void loadIconCollectionValue() {
        iconCollections.add(new IconCollection(R.drawable.avd_800_d, R.drawable.avd_800_n, R.drawable.avd_200_d, R.drawable.avd_200_n, R.drawable.avd_wildmill_0, R.drawable.ic_sunny));
        iconCollections.add(new IconCollection(R.drawable.avd_800_d_v2, R.drawable.avd_800_n_v2, R.drawable.avd_200_d_v2, R.drawable.avd_200_n_v2, R.drawable.avd_wildmill_1, R.drawable.ic_sunny_v2));
        iconCollections.add(new IconCollection(R.drawable.avd_800_d_v3, R.drawable.avd_800_n_v3, R.drawable.avd_200_d_v3, R.drawable.avd_200_n_v3, R.drawable.avd_wildmill_5, R.drawable.ic_sunny_v3));
        iconCollections.add(new IconCollection(R.drawable.avd_800d_v4, R.drawable.avd_800n_v4, R.drawable.avd_200d_v4, R.drawable.avd_200n_v4, R.drawable.avd_wildmill_4, R.drawable.ic_sunny_v4));
        iconCollections.add(new IconCollection(R.drawable.avd_800d_v5, R.drawable.avd_800n_v5, R.drawable.avd_200d_v5, R.drawable.avd_200n_v5, R.drawable.avd_wildmill_3, R.drawable.ic_sunny_v5));


    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded during startup.
        MultiDex.install(this);

    }

    public static native String getAqiToken();

    public static native String getBase64Key();


    public static native String getNativeKey();

    public static native String getNativeKey2();


}
