/*
 * Robolectric test that follows the tap on the main screen's ivAppAd into XoSoActivity. It checks
 * the URL the WebView loads first, then the URL it loads after a toolbar menu pick.
 */
package com.ixrefen.weather365.tienich;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.ixrefen.weather365.MainActivity;
import com.ixrefen.weather365.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XoSoActivityTest {

    /** The main screen opens it; the first page loads at start, a menu pick loads its own page (WebView fetches nothing here). */
    @Test
    public void menuSwitchesPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ivAppAd).performClick();
        // The shadow records the started intent without launching anything, and XoSoActivity is
        // then built from that same intent so any extras reach it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XoSoActivity.class.getName(), intent.getComponent().getClassName());
        XoSoActivity activity = Robolectric.buildActivity(XoSoActivity.class, intent).setup().get();
        // Idling the main looper runs work queued by setup before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://tienich.example/tienich/xoso.html", shadowOf(webView).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction fires the menu item as if it were picked, without opening the
        // menu.
        toolbar.getMenu().performIdentifierAction(R.id.giavang, 0);
        assertEquals("https://tienich.example/tienich/giavang.html", shadowOf(webView).getLastLoadedUrl());
    }
}
