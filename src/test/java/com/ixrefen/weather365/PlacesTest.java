/*
 * Exercises the place search and the saved-places dialog through MainActivity, checking that the
 * pager's pages and the DAO's rows stay in the same order. A RequestCounter counts requests to
 * arcgis.com. Reflection reads the private Volley queue in ExampleRequestManager to see when a
 * suggest request finishes. Page names come from each pager fragment's "param1" Location.
 * awaitPage waits until the shown page has stored a positive value under Utils.hash of its
 * coordinates, meaning its fetch completed.
 */
package com.ixrefen.weather365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.volley.RequestQueue;
import com.evernote.android.job.JobManager;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Location;
import com.ixrefen.weather365.api2.ExampleRequestManager;
import com.ixrefen.weather365.arcgis.ArggisActivity;
import com.ixrefen.weather365.db.DAO;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Places as a user handles them: the search joined to MainActivity, and the saved-places list. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    /**
     * Only hosts ending in arcgis.com are counted, so the weather fetches do not disturb the
     * search counts.
     */
    private final StandIn.RequestCounter network = new StandIn.RequestCounter("arcgis.com");
    private DAO dao;

    @Before
    public void setUp() {
        // Permitted, with no fix: the saved places only.
        dao = StandIn.freshApp();
        Context app = RuntimeEnvironment.getApplication();
        // PRESERVE_EXECUTORS keeps WorkManager's real executors, so scheduled work may run during
        // these tests.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        // Cancels jobs still scheduled from an earlier test so they cannot run during this one.
        JobManager.instance().cancelAll();
        network.install();
    }

    @After
    public void tearDown() {
        network.uninstall();
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Location page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Calls getItem directly to read the fragment arguments for that position, rather than
        // looking up the fragment on screen.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getArguments().getParcelable("param1");
    }

    /** The pages' place names, in the pager's order. */
    private static List<String> pages(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Its order follows the pager adapter's positions, from 0 to getCount() - 1.
        for (int i = 0; i < ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount(); i++) names.add(page(main, i).getName());
        return names;
    }

    private static RequestQueue requestQueue() {
        try {
            // The queue field is private, so it is read by reflection from the singleton; a
            // renamed field fails the test with an AssertionError.
            Field queue = ExampleRequestManager.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            return (RequestQueue) queue.get(ExampleRequestManager.getInstance(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> saved() {
        List<String> names = new ArrayList<>();
        // Lists names in the order getAllCurrent returns, which the reorder test expects to match
        // the dragged list.
        for (Current current : dao.getAllCurrent()) names.add(current.city_name);
        return names;
    }

    /** Waits until the shown page has fetched its place from the stand-in server. */
    private static void awaitPage(MainActivity main) {
        Location place = page(main, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        // 0 is the default when the key is absent, so any positive value means the fetch has
        // stored its result.
        StandIn.idleUntil(() -> Prefs.read().content(Utils.hash(place.getLat(), place.getLon()), 0L) > 0);
    }

    @Test
    public void searchedPlaceBecomesAPageAndASavedRow() {
        MainActivity main = start();
        // No place yet: the search opens for its result.
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        ArggisActivity arggis = Robolectric.buildActivity(ArggisActivity.class, search.intent).setup().get();
        EditText edt = arggis.findViewById(R.id.edt);
        RecyclerView list = arggis.findViewById(R.id.list);
        // Text cleared before the pause sends nothing and leaves no list or spinner.
        edt.setText("New");
        edt.setText("");
        // A second of idle passes the typing pause, after which a search would have been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, network.requests.get());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, arggis.findViewById(R.id.loading).getVisibility());

        // Text cleared while its search is on the way: the late answer leaves the list empty.
        AtomicBoolean answered = new AtomicBoolean();
        // Fires on the app's own queue once the suggest request finishes, whether or not the
        // screen used its answer.
        requestQueue().addRequestFinishedListener(request -> {
            if (request.getUrl().contains("/suggest?")) answered.set(true);
        });
        edt.setText("Par");
        // 500 ms passes the typing pause, so the search for "Par" is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The request runs on a real network thread, so the counter is polled rather than read
        // once.
        StandIn.idleUntil(() -> network.requests.get() == 1);
        edt.setText("");
        StandIn.idleUntil(answered::get);
        // Once the late answer has arrived, an empty list shows that it was dropped after the text
        // was cleared.
        assertEquals(0, list.getAdapter().getItemCount());

        edt.setText("New Yo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Another idle lays out the rows, so the view holder at position 0 exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a suggestion can need a further request before the screen finishes, so finishing
        // is awaited.
        StandIn.idleUntil(arggis::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(arggis).getResultCode());
        // Robolectric does not deliver results between activities, so receiveResult hands main the
        // search's result intent as onActivityResult would.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(arggis).getResultIntent());
        assertEquals(Arrays.asList("New York"), pages(main));
        // The saved coordinates come from the chosen suggestion and are checked within 0.01.
        assertEquals(40.71, dao.getAllCurrent().get(0).lat, 0.01);
        assertEquals(-74.006, dao.getAllCurrent().get(0).lon, 0.01);

        // The toolbar's search, cancelled, changes nothing; the place is there on the next start.
        main.findViewById(R.id.ivSearch).performClick();
        search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ArggisActivity.class.getName(), search.intent.getComponent().getClassName());
        // A cancelled result carries the request intent back as its data; main must leave the
        // pages and rows unchanged.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_CANCELED, search.intent);
        assertEquals(Arrays.asList("New York"), pages(main));
        assertEquals(Arrays.asList("New York"), saved());
        // The page's fetch finishes before a second MainActivity starts on the same saved rows.
        awaitPage(main);
        assertEquals(Arrays.asList("New York"), pages(start()));
    }

    @Test
    public void listReordersAndDeletesPlacesInThePagerAndTheDb() {
        String[] names = {"Hanoi", "Paris", "Tokyo"};
        double[][] points = {{21.03, 105.85}, {48.85, 2.35}, {35.68, 139.65}};
        for (int i = 0; i < 3; i++) {
            Current place = new Current();
            place.city_name = names[i];
            place.lat = points[i][0];
            place.lon = points[i][1];
            dao.insertCurrent(place);
        }
        // Writes unit 1 under the key the unit setting uses, so the list's temperatures are drawn
        // in unit 1.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("SP_KEY_UNIT_TEMP_2", 1).commit();
        MainActivity main = start();
        awaitPage(main);
        // This button opens the saved-places list as a dialog.
        main.findViewById(R.id.ivMyLocation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling lays out the dialog's rows so that getChildAt(0) returns Hanoi's row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.list);
        View first = list.getChildAt(0);
        assertEquals("Hanoi", ((TextView) first.findViewById(R.id.tvCityName)).getText().toString());
        assertEquals(Utils.convertTempUnit(1, dao.getAllCurrent().get(0).temp) + "°", ((TextView) first.findViewById(R.id.tvTemp)).getText().toString());

        // A long press on Hanoi, dragged down past Paris (within the list, so it does not scroll), and let go.
        long down = SystemClock.uptimeMillis();
        // The touch starts at the centre of the first row.
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A second without movement turns the press into a long press, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 5; step++) {
            // Moves a quarter row each step up to 1.25 rows below the start (step 5: y + 1.25 ×
            // height), past Paris's middle but inside the list, so it does not scroll.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 4f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The release is at the last move's point; the following second of idle lets the drop and
        // its save finish.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 1.25f * first.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both the pager and the database reflect the move.
        assertEquals(Arrays.asList("Paris", "Hanoi", "Tokyo"), pages(main));
        assertEquals(Arrays.asList("Paris", "Hanoi", "Tokyo"), saved());

        // ivMore on Paris deletes it; a tap on Tokyo shows its page and closes the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        // The deletion shows in the pager and the database at once, with no wait.
        assertEquals(Arrays.asList("Hanoi", "Tokyo"), pages(main));
        assertEquals(Arrays.asList("Hanoi", "Tokyo"), saved());
        // Idling rebinds the list after the removal, so position 1 is Tokyo.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tokyo is page 1 of the two remaining, so the pager has moved to it.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertFalse(dialog.isShowing());
        // Waits for Tokyo's fetch, so no request is still running when the test ends.
        awaitPage(main);
    }
}
