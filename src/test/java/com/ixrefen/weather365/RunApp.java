package com.ixrefen.weather365;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.db.DBHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's run, not a test (no *Test name, so `mvn test` leaves it out): `mvn -B test -Dtest=RunApp`
 * starts the stand-in server, launches the app for a saved place, prints the page's texts once it
 * shows the server's data and writes target/weather365-run.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1700dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        StandIn.startServer();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        DBHelpers.getAppDatabase(context).clearAllTables();
        Current place = new Current();
        place.lat = 21.03;
        place.lon = 105.85;
        place.city_name = "Hanoi";
        DBHelpers.getAppDatabase(context).dao().insertCurrent(place);
        // Location is permitted, but this host has no fix: the saved place is the only page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The framework's clock (the page's TextClock) reads the wall time of the run.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.idleUntil(() -> shown(app, R.id.tvCurrentTemp) && shown(app, R.id.tvDate77));
        // Lets the background load and the sunrise arc finish its animation.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View screen = app.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/weather365-run.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static boolean shown(MainActivity app, int id) {
        TextView view = app.findViewById(id);
        return view != null && view.length() > 0;
    }

    /** The shown texts in screen order, each with its view's id name. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(String.format("%-18s %s", name, ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
