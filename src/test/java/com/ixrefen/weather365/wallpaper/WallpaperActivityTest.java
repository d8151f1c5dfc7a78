/*
 * Robolectric test of how a wallpaper pick and a blur change in WallpaperActivity reach
 * MainActivity. It first sees MainActivity's viewCover hidden, then taps the list row for
 * bg_1_v2.webp and moves the SeekBar in the sheet that opens. Afterwards it reads both stored
 * preferences and checks MainActivity's cover and background once it is resumed.
 */
package com.ixrefen.weather365.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ixrefen.weather365.MainActivity;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.utils.Utils;

import io.easyprefs.Prefs;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @After
    public void tearDown() {
        // Sticky events from this test are dropped so they cannot reach activities built in other
        // tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A tap on a background stores it and opens the blur sheet; the main screen's background follows both. */
    @Test
    public void pickWallpaperAndBlur() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Starting from an empty default preferences file is what makes viewCover GONE on the
        // first start.
        ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, main.get().findViewById(R.id.viewCover).getVisibility());
        main.pause().stop();

        WallpaperActivity activity = Robolectric.setupActivity(WallpaperActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is reached as child 0 of ad_view's parent, not by an id.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.ad_view).getParent()).getChildAt(0);
        // Rows follow the order of the assets/bg listing, so this index picks the row for
        // bg_1_v2.webp. That holds only while every row is laid out as a child with nothing
        // scrolled. A name missing from the listing gives -1, and getChildAt then returns null.
        int index = Arrays.asList(ctx.getAssets().list("bg")).indexOf("bg_1_v2.webp");

        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bg_1_v2.webp", Prefs.read().content("SP_KEY_WALLPAPER_V2", ""));

        Dialog sheet = ShadowDialog.getLatestDialog();
        SeekBar seekBar = sheet.findViewById(R.id.seekbar);
        // The sheet opens at 10, the same value used as the default when SP_KEY_BLUR_BG_V2 is read
        // below.
        assertEquals(10, seekBar.getProgress());
        seekBar.setProgress(0);
        assertEquals(0, Prefs.read().content("SP_KEY_BLUR_BG_V2", 10));

        main.restart().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.viewCover).getVisibility());
        // The expected value comes from the Glide request that the same Utils.blurBackground call
        // sets on a throwaway ImageView. isEquivalentTo compares the requests' models and options,
        // not pixels, so ivBG must be loaded with the same file and blur.
        ImageView probe = new ImageView(ctx);
        Utils.blurBackground(ctx, "bg_1_v2.webp", probe);
        ImageView ivBG = main.get().findViewById(R.id.ivBG);
        assertTrue(new DrawableImageViewTarget(ivBG).getRequest().isEquivalentTo(new DrawableImageViewTarget(probe).getRequest()));
    }
}
