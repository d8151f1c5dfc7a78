/*
 * Static helpers that the app's screens call directly, with no instance state of their own. They
 * turn weather condition codes, wind directions, UV and air-quality levels, moon phases and unit
 * toggles into localized text, drawables, colours and converted numbers. They also format and
 * convert timestamps and date strings between time zones, and launch store, share, mail, review
 * and page intents. Several helpers read saved preferences (icon set, blur radius, wallpaper) on
 * every call, so a settings change shows on the next call with no other wiring. Localized text
 * goes through getString, which reads MyApp.resources, so that field must be set before any text
 * helper runs.
 */
package com.ixrefen.weather365.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.Time;
import com.ixrefen.weather365.api.model.PlaceInfo;
import com.ixrefen.weather365.main.MyApp;

import io.easyprefs.Prefs;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class Utils {
    /**
     * Web store prefix; goToStore and share append a package name to it, and goToStore falls back
     * to it when the market scheme has no handler.
     */
    public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";
    /**
     * Market-scheme prefix that goToStore tries first, so a store app can open the listing
     * directly.
     */
    public static final String MARKET_DETAILS_ID = "market://details?id=";

    public static void showRatingDialogWithClick() {
    }

    /**
     * Builds and shows the rating dialog on every call; session(15) and threshold(4) are the
     * library's session count and rating cutoff, so whether the dialog actually appears is decided
     * by the library, not here.
     */
    public static void showRatingDialogWithSession(Context context) {
        RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(15)
                .threshold(4)
                .ratingBarColor(android.R.color.holo_orange_light)
                .playstoreUrl("https://play.google.com/store/apps/details?id=com.ixrefen.weather365")
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // The text comes from getString and so from MyApp.resources, not from the
                        // context captured by the listener; the feedback string itself is not used
                        // here.
                        Toast.makeText(context, getString(R.string.thank_you_for_feedback_submit), Toast.LENGTH_SHORT).show();
                    }
                }).build();
        ratingDialog.show();
    }

    /**
     * Builds a fresh map on each call, resolving every string at call time so the current locale
     * applies; a code missing from the map, such as 203, gives null from get().
     */
    public static HashMap<Integer, String> getWeatherDes() {
        HashMap<Integer, String> weatherDes = new HashMap<>();
        weatherDes.put(200, getString(R.string.wt_des_200));
        weatherDes.put(201, getString(R.string.wt_des_201));
        weatherDes.put(202, getString(R.string.wt_des_202));
        weatherDes.put(230, getString(R.string.wt_des_230));
        weatherDes.put(231, getString(R.string.wt_des_231));
        weatherDes.put(232, getString(R.string.wt_des_232));
        weatherDes.put(233, getString(R.string.wt_des_233));

        weatherDes.put(300, getString(R.string.wt_des_300));
        weatherDes.put(301, getString(R.string.wt_des_301));
        weatherDes.put(302, getString(R.string.wt_des_302));

        weatherDes.put(500, getString(R.string.wt_des_500));
        weatherDes.put(501, getString(R.string.wt_des_501));
        weatherDes.put(502, getString(R.string.wt_des_502));

        weatherDes.put(511, getString(R.string.wt_des_511));
        weatherDes.put(520, getString(R.string.wt_des_520));
        weatherDes.put(521, getString(R.string.wt_des_521));
        weatherDes.put(522, getString(R.string.wt_des_522));

        weatherDes.put(600, getString(R.string.wt_des_600));
        weatherDes.put(601, getString(R.string.wt_des_601));
        weatherDes.put(602, getString(R.string.wt_des_602));

        weatherDes.put(610, getString(R.string.wt_des_610));
        weatherDes.put(611, getString(R.string.wt_des_611));
        weatherDes.put(612, getString(R.string.wt_des_612));

        weatherDes.put(621, getString(R.string.wt_des_621));
        weatherDes.put(622, getString(R.string.wt_des_622));
        weatherDes.put(623, getString(R.string.wt_des_623));

        weatherDes.put(700, getString(R.string.wt_des_700));
        weatherDes.put(711, getString(R.string.wt_des_711));
        weatherDes.put(721, getString(R.string.wt_des_721));
        weatherDes.put(731, getString(R.string.wt_des_731));
        weatherDes.put(741, getString(R.string.wt_des_741));
        weatherDes.put(751, getString(R.string.wt_des_751));

        weatherDes.put(800, getString(R.string.wt_des_800));
        weatherDes.put(801, getString(R.string.wt_des_801));
        weatherDes.put(802, getString(R.string.wt_des_802));
        weatherDes.put(803, getString(R.string.wt_des_803));
        weatherDes.put(804, getString(R.string.wt_des_804));

        weatherDes.put(900, getString(R.string.wt_des_900));

        return weatherDes;
    }

    /**
     * Returns whatever getIdentifier returns, which is 0 when no resource matches; -1 comes back
     * only when the lookup itself throws.
     */
    public static int getResourceId(Context context, String name, String defType, String defPackage) {
        try {
            return context.getResources().getIdentifier(name, defType, defPackage);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void goToStore(Context context, String appId) {
        try {
            // The first attempt uses the market scheme, which is only handled when a store app is
            // installed.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.MARKET_DETAILS_ID + appId)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // Fallback to the web listing; if this also has no handler, the exception is not
            // caught and reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.PLAY_STORE_LINK + appId)));
        }
    }

    /**
     * Sends the app's own web listing as plain text; there is no chooser and no catch, so a
     * missing handler throws to the caller.
     */
    public static void share(Context context) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Utils.PLAY_STORE_LINK + context.getPackageName());
        sharingIntent.setType("text/plain");
        context.startActivity(sharingIntent);
    }

    public static void sendMail(Context context) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The rfc822 type together with the chooser narrows the targets to mail apps.
        emailIntent .setType("message/rfc822");
        emailIntent .putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@sample-mail.example"});
        emailIntent .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback) + " " + getString(R.string.app_name));
        try {
            // Wrapping in a chooser lets the user pick a client; with none installed the catch
            // below shows a toast instead of crashing.
            context.startActivity(Intent.createChooser(emailIntent , "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets static helpers resolve strings without a Context by going through the resources held in
     * MyApp; that field must be set before the first call.
     */
    public static String getString(int id) {
        return MyApp.resources.getString(id);
    }

    /**
     * Runs the in-app review flow in two asynchronous steps: request the review info, then launch
     * the flow with it.
     */
    public static void review(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            // A failed request is dropped silently, so callers get no signal and no fallback to
            // the store.
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                // The flow must be launched with the ReviewInfo from this same request; the
                // completion result is ignored, so nothing tells whether a review was left.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished; the result is ignored.
                });
            }
        });
    }

    /**
     * Loads a background image from the app's assets bg folder into the view, blurred by the
     * radius saved in preferences.
     */
    public static void blurBackground(Context context, String img, ImageView iv) {
        // Read on each call, so a new blur setting takes effect the next time a screen loads its
        // background.
        int blur_amount = Prefs.read().content(Constant.SP_KEY_BLUR_BG_V2, Constant.BG_BLUR_RADIUS_DEFAULT);
        // Radius 0 loads the image unblurred with centerCrop; any other radius applies
        // BlurTransformation with that radius and a sampling factor of 3, and that path does not
        // add centerCrop.
        if(blur_amount == 0)
            Glide.with(context).load(String.format("file:///android_asset/bg/%s", img)).centerCrop().into(iv);
        else
            Glide.with(context).load(String.format("file:///android_asset/bg/%s", img))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(blur_amount, 3)))
                    .into(iv);
    }

    /**
     * The wallpaper chosen in the settings behind a screen. At blur level 0 the cover view is
     * shown instead; a missing blur key reads as 10, so the cover stays hidden.
     */
    public static void showWallpaper(Context context, ImageView ivBG, View viewCover) {
        // Wallpaper file name and blur radius both come from preferences; blurBackground reads the
        // blur key a second time on its own.
        blurBackground(context, Prefs.read().content(Constant.SP_KEY_WALLPAPER_V2, Constant.BG_DEFAULT), ivBG);
        // Evaluated separately from blurBackground, so the cover matches the blur value read at
        // this moment.
        viewCover.setVisibility(Prefs.read().content(Constant.SP_KEY_BLUR_BG_V2, Constant.BG_BLUR_RADIUS_DEFAULT) == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reverse-geocodes a coordinate into a country code and a short locality name; returns null
     * when there is no result, when the first result is null, or when anything throws.
     */
    public static PlaceInfo getPlaceInfo(Context context, double lat, double lon) {
        PlaceInfo placeInfo=null;
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(context, Locale.getDefault());

            // Blocking call that asks for at most one result, so this method should not run on the
            // main thread.
            addresses = geocoder.getFromLocation(lat, lon, 1);
            if(addresses.size()>0) {
                Address address = addresses.get(0);
                if(address==null)
                    return null;
                else {
                    StringBuilder strReturnedAddress = new StringBuilder();
                    // Joins every address line with a newline; the comma split below then works on
                    // the joined text.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(address.getAddressLine(i)).append("\n");
                    }
                    // Splits the address on commas so the second field can serve as the locality.
                    // For "12 Main St, Springfield, IL 62704, USA" the fields are "12 Main St", "
                    // Springfield", " IL 62704", " USA\n", and place[1].trim() gives
                    // "Springfield".
                    String[] place = strReturnedAddress.toString().split(",");

                    String locality;
                    if (place.length >= 2)
                        locality = place[1].trim();
                    else{
                        // With fewer than two comma fields, the locality falls back to locality,
                        // then sub-admin area, then admin area, each used only when the one before
                        // is empty.
                        locality = address.getLocality();
                        if(TextUtils.isEmpty(locality))
                            locality = address.getSubAdminArea();
                        if(TextUtils.isEmpty(locality))
                            locality = address.getAdminArea();
                    }
                    placeInfo=new PlaceInfo();
                    placeInfo.countryCode=address.getCountryCode();
                    placeInfo.locality=locality;
                }
            }
            else
                return null;

        } catch (Exception e) {
            // Any failure, including a geocoder I/O error, leaves placeInfo null, so the return
            // below yields null.
            e.printStackTrace();
        }

        return placeInfo;
    }

    /**
     * Formats epoch milliseconds as day/month/year hour:minute in the device's default zone and
     * locale.
     */
    public static String convertDatetimeFromTimestamp(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // A timestamp of 0 means "now", so the current time is formatted instead of the epoch
        // start.
        if(timestamp == 0)
            timestamp = Calendar.getInstance().getTimeInMillis();

        return formatter.format(new Date(timestamp));
    }

    /**
     * Same as convertDatetimeFromTimestamp but with seconds, and 0 again means the current time.
     */
    public static String convertDatetimeFromTimestampF(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        if(timestamp == 0)
            timestamp = Calendar.getInstance().getTimeInMillis();

        return formatter.format(new Date(timestamp));
    }

    /**
     * Time of day only, with seconds, in the default zone; 0 means the current time.
     */
    public static String convertDatetimeFromTimestampFTime(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

        if(timestamp == 0)
            timestamp = Calendar.getInstance().getTimeInMillis();

        return formatter.format(new Date(timestamp));
    }

    /**
     * Shows the icon for a condition code and day/night flag, and starts it at once if the
     * drawable is animatable, so animated vector icons play without a separate call.
     */
    public static void loadIcon(ImageView iv, int weatherid, String pod) {
        iv.setImageResource(Utils.getIcon(weatherid, pod));
        Drawable drawable = iv.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Same as the other loadIcon but with a drawable id chosen by the caller.
     */
    public static void loadIcon(ImageView iv, int icon) {
        iv.setImageResource(icon);
        Drawable drawable = iv.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Maps a weather condition code and a part-of-day flag to a drawable id. "d" picks the day
     * variant and any other string picks the night one; codes that are not listed use the 900
     * icons.
     */
    public static int getIcon(int weatherid, String pod) {
        // The saved icon-set index is zero-based, hence the +1. A stored 0 becomes 1 and lands in
        // the final else (the base set), 1 to 4 pick the _v2 to _v5 sets, and any other stored
        // value also falls through to the base set.
        int icon_collection = Prefs.read().content(Constant.SP_KEY_ICON_COLLECTION, Constant.ICON_DEFAULT) + 1;

        // Each case group tests sets 2 to 5 in order, with the base set last; some sets reuse
        // another code's icon, such as 230 to 233 in sets 2, 4 and 5 showing the 200 drawables.
        switch (weatherid) {
            case 200:
            case 201:
            case 202:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_200_d_v2 : R.drawable.avd_200_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_200_d_v3 : R.drawable.avd_200_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_200d_v4 : R.drawable.avd_200n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_200d_v5 : R.drawable.avd_200n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_200_d : R.drawable.avd_200_n;
            // In the base set and set 3 this group has its own 230 drawables; the other sets share
            // the 200 icons.
            case 230:
            case 231:
            case 232:
            case 233:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_200_d_v2 : R.drawable.avd_200_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_230_d_v3 : R.drawable.avd_230_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_200d_v4 : R.drawable.avd_200n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_200d_v5 : R.drawable.avd_200n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_230_d : R.drawable.avd_230_n;
            case 300:
            case 301:
            case 302:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_300_d_v2 : R.drawable.avd_300_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_300_d_v3 : R.drawable.avd_300_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_300d_v4 : R.drawable.avd_300n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_300d_v5 : R.drawable.avd_300n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_300_d : R.drawable.avd_300_n;
            // Rain codes 500 to 520 have their own 500 icons only in the base set and set 3; sets
            // 2, 4 and 5 reuse the 300 drizzle icons.
            case 500:
            case 501:
            case 502:
            case 511:
            case 520:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_300_d_v2 : R.drawable.avd_300_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_500_d_v3 : R.drawable.avd_500_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_300d_v4 : R.drawable.avd_300n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_300d_v5 : R.drawable.avd_300n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_500_d : R.drawable.avd_500_n;
            // Only the day variant has a 521 drawable in sets 2, 4 and 5; at night those sets show
            // the 300 drizzle icon.
            case 521:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_521_d_v2 : R.drawable.avd_300_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_521_d_v3 : R.drawable.avd_521_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_521d_v4 : R.drawable.avd_300n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_521d_v5 : R.drawable.avd_300n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_521_d : R.drawable.avd_521_n;
            // Mixes drawables from other codes: in the base set and set 3 the day icon is the 500
            // one and the night icon is the 521 one.
            case 522:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_300_d_v2 : R.drawable.avd_300_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_500_d_v3 : R.drawable.avd_521_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_300d_v4 : R.drawable.avd_300n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_300d_v5 : R.drawable.avd_300n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_500_d : R.drawable.avd_521_n;
            case 600:
            case 610:
            case 621:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_600_d_v2 : R.drawable.avd_600_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_600_d_v3 : R.drawable.avd_600_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_600d_v4 : R.drawable.avd_600n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_600d_v5 : R.drawable.avd_600n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_600_d : R.drawable.avd_600_n;
            // This group and 611/612 and 804 have no day/night pair, so pod is not read for them.
            case 601:
            case 602:
            case 622:
            case 623:
                if(icon_collection == 2)
                    return R.drawable.avd_601_v2;
                else if(icon_collection == 3)
                    return R.drawable.avd_601_v3;
                else if(icon_collection == 4)
                    return R.drawable.avd_601_v4;
                else if(icon_collection == 5)
                    return R.drawable.avd_601_v5;
                else
                    return R.drawable.avd_601;
            case 611:
            case 612:
                if(icon_collection == 2)
                    return R.drawable.avd_611_v2;
                else if(icon_collection == 3)
                    return R.drawable.avd_611_v3;
                else if(icon_collection == 4)
                    return R.drawable.avd_611_v4;
                else if(icon_collection == 5)
                    return R.drawable.avd_611_v5;
                else
                    return R.drawable.avd_611;
            // Every listed 7xx code shares one icon pair per set.
            case 700:
            case 711:
            case 721:
            case 731:
            case 741:
            case 751:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_700_d_v2 : R.drawable.avd_700_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_700_d_v3 : R.drawable.avd_700_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_700d_v4 : R.drawable.avd_700n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_700d_v5 : R.drawable.avd_700n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_700_d : R.drawable.avd_700_n;
            case 800:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_800_d_v2 : R.drawable.avd_800_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_800_d_v3 : R.drawable.avd_800_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_800d_v4 : R.drawable.avd_800n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_800d_v5 : R.drawable.avd_800n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_800_d : R.drawable.avd_800_n;
            // Codes 801 to 803 share one icon pair, while 804 below has a single icon.
            case 801:
            case 802:
            case 803:
                if(icon_collection == 2)
                    return pod.equals("d") ? R.drawable.avd_801_d_v2 : R.drawable.avd_801_n_v2;
                else if(icon_collection == 3)
                    return pod.equals("d") ? R.drawable.avd_801_d_v3 : R.drawable.avd_801_n_v3;
                else if(icon_collection == 4)
                    return pod.equals("d") ? R.drawable.avd_801d_v4 : R.drawable.avd_801n_v4;
                else if(icon_collection == 5)
                    return pod.equals("d") ? R.drawable.avd_801d_v5 : R.drawable.avd_801n_v5;
                else
                    return pod.equals("d") ? R.drawable.avd_801_d : R.drawable.avd_801_n;
            case 804:
                if(icon_collection == 2)
                    return R.drawable.avd_804_v2;
                else if(icon_collection == 3)
                    return R.drawable.avd_804_v3;
                else if(icon_collection == 4)
                    return R.drawable.avd_804_v4;
                else if(icon_collection == 5)
                    return R.drawable.avd_804_v5;
                else
                    return R.drawable.avd_804;
            // Code 900 and every code not listed above use the 900 icons, so the switch always
            // returns an id.
            case 900:
            default:
                if(icon_collection == 2)
                    return R.drawable.avd_900_v2;
                else if(icon_collection == 3)
                    return R.drawable.avd_900_v3;
                else if(icon_collection == 4)
                    return R.drawable.avd_900_v4;
                else if(icon_collection == 5)
                    return R.drawable.avd_900_v5;
                else
                    return R.drawable.avd_900;
        }
    }

    /**
     * Starts the view's animation only if the drawable is animatable and not already running, so
     * calling it twice does not restart it.
     */
    public static void startAvdAnim(ImageView iv) {
        Drawable icon = iv.getDrawable();
        if (icon instanceof Animatable) {
            Animatable avd = ((Animatable) icon);
            if(!avd.isRunning())
                avd.start();
        }
    }

    /**
     * Stops the animation only when one is running; non-animatable drawables are left alone.
     */
    public static void stopAvdAnim(ImageView iv) {
        Drawable icon = iv.getDrawable();
        if (icon instanceof Animatable) {
            Animatable avd = ((Animatable) icon);
            if(avd.isRunning())
                avd.stop();
        }
    }

    /**
     * Turns a coordinate pair into a key string: the Java hashCode of "lat lon" in decimal, which
     * can be negative, and two different pairs can give the same key.
     */
    public static String hash(double lat, double lon) {
        return (lat + " " + lon).hashCode() + "";
    }

    /**
     * Today's date as weekday, day and short month, in the given zone; an unknown zone ID makes
     * TimeZone fall back to GMT.
     */
    public static String getDateTodayString(String timezone) {
        SimpleDateFormat output_format = new SimpleDateFormat("EEE, dd MMM");
        output_format.setTimeZone(TimeZone.getTimeZone(timezone));

        return output_format.format(new Date());
    }

    /**
     * Reformats a year-month-day string as day/month; parsing and formatting use the same zone, so
     * the day does not shift.
     */
    public static String getDateShort(String str_date, String timezone) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone(timezone));
        try
        {
            Date date = df.parse(str_date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM");
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
            return dateFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Reached only after a parse failure: the input is handed back unchanged, whereas the
        // day-of-week helpers return "".
        return str_date;
    }

    /**
     * Short weekday name for a year-month-day string, in the given zone and the default locale; ""
     * if it does not parse.
     */
    public static String getDayOfWeekStringShort(String str_date, String timezone) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone(timezone));
        try
        {
            Date date = df.parse(str_date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE");
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
            return dateFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Today's short weekday, day and month in the default zone and locale.
     */
    public static String getDayOfWeekStringF() {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        try
        {
            // Formatting today to day/month/year and parsing it back drops the time of day; the
            // text and the parse use the same format, so the parse is not expected to fail.
            Date date = df.parse(df.format(Calendar.getInstance().getTime()));
            SimpleDateFormat dateFormat = new SimpleDateFormat("EE, dd MMM");
            return dateFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDayOfWeekStringLong(String str_date, String timezone) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone(timezone));
        try
        {
            Date date = df.parse(str_date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
            return dateFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses str_date with the caller's pattern and returns full weekday, day, month and year;
     * both steps use the default zone, and "" comes back when parsing fails.
     */
    public static String getDayOfWeekStringF(String str_date, String formatIn) {
        SimpleDateFormat df = new SimpleDateFormat(formatIn);
        try
        {
            Date date = df.parse(str_date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");
            return dateFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reformats a time string from one pattern to another. An empty timezone keeps the device
     * default; otherwise parse and output both use that zone, so only the layout changes, not the
     * clock time.
     */
    public static String formatTime(String input_time, String timezone, String format_in, String format_out) {
        SimpleDateFormat input_format = new SimpleDateFormat(format_in);

        // The zone check repeats for the output format so both sides always agree on the zone.
        if(!timezone.equals("")) {
            input_format.setTimeZone(TimeZone.getTimeZone(timezone));
        }

        try
        {
            Date date = input_format.parse(input_time);
            SimpleDateFormat output_format = new SimpleDateFormat(format_out);

            if(!timezone.equals("")) {
                output_format.setTimeZone(TimeZone.getTimeZone(timezone));
            }

            return output_format.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats epoch milliseconds with the given pattern, in the named zone, or the default zone
     * when timezone is empty.
     */
    public static String formatTime(long milliSeconds, String timezone, String format_out) {
        Date date = new Date(milliSeconds);
        SimpleDateFormat output_format = new SimpleDateFormat(format_out);

        if(!timezone.equals("")) {
            output_format.setTimeZone(TimeZone.getTimeZone(timezone));
        }

        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so passing the
        // long here gives the same result as passing the Date.
        return output_format.format(date.getTime());
    }

    /**
     * Adds offset straight to milliSeconds, so the caller must give it in milliseconds; the result
     * is formatted in the device's default zone.
     */
    public static String formatTime(long milliSeconds, int offset, String format_out) {
        Date date = new Date(milliSeconds+offset);

        SimpleDateFormat output_format = new SimpleDateFormat(format_out);

        return output_format.format(date.getTime());
    }

    /**
     * Hour and minute of a timestamp in the given zone, returned as a Time. For example "07:45" is
     * split into 7 and 45.
     */
    public static Time getTimeSS(long timestamp, String timezone) {
        String[] times = formatTime(timestamp, timezone, "HH:mm").split(":");
        try
        {
            return new Time(Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        }
        catch (Exception e)
        {}
        // Used when the formatted text does not split into two numeric parts; midnight (0, 0) is
        // the fallback.
        return new Time(0, 0);
    }

    /**
     * Uses the system display density, not a context's, and truncates: at density 2.75, 100 px
     * gives 36 dp.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / displayMetrics.density);
    }

    /**
     * Truncates toward zero: at density 2.75, 10 dp gives 27 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Divides by the number of pixels in one millimetre on this context's display.
     */
    public static float pxToMm(final float px, final Context context) {
        return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads str_date as device-local time and writes the same instant in UTC with the same
     * pattern; if parsing fails, the input comes back unchanged.
     */
    public static String localToUTC(String dateformat, String str_date)
    {
        SimpleDateFormat converISODateFormat = new SimpleDateFormat(dateformat);
        converISODateFormat.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat UTCDateFormat = new SimpleDateFormat(dateformat);
        UTCDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try
        {
            Date date = converISODateFormat.parse(str_date);
            return UTCDateFormat.format(date);
        }
        catch (ParseException e)
        {

            e.printStackTrace();

        }
        return str_date;
    }

    /**
     * Reads datesToConvert as UTC and writes it in the device's default zone with the output
     * pattern.
     */
    public static String uTCToLocal(String dateFormatInPut, String dateFomratOutPut, String datesToConvert)
    {

        SimpleDateFormat dateFormatInPutNew = new SimpleDateFormat(dateFormatInPut);
        dateFormatInPutNew.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat dateFomratOutPutNew = new SimpleDateFormat(dateFomratOutPut);
        dateFomratOutPutNew.setTimeZone(TimeZone.getDefault());
        // Starts as the raw input, so a parse failure returns the input unchanged rather than "".
        String dateForrmated = datesToConvert;
        try
        {
            dateForrmated = dateFomratOutPutNew.format(dateFormatInPutNew.parse(datesToConvert));
        }
        catch (ParseException e)
        {

            e.printStackTrace();

        }
        return dateForrmated;
    }

    /**
     * Same as the three-argument uTCToLocal, but the output uses the named zone instead of the
     * device default.
     */
    public static String uTCToLocal(String dateFormatInPut, String dateFomratOutPut, String datesToConvert, String timezone)
    {

        SimpleDateFormat dateFormatInPutNew = new SimpleDateFormat(dateFormatInPut);
        dateFormatInPutNew.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat dateFomratOutPutNew = new SimpleDateFormat(dateFomratOutPut);
        dateFomratOutPutNew.setTimeZone(TimeZone.getTimeZone(timezone));
        String dateForrmated = datesToConvert;
        try
        {
            dateForrmated = dateFomratOutPutNew.format(dateFormatInPutNew.parse(datesToConvert));
        }
        catch (ParseException e)
        {

            e.printStackTrace();

        }
        return dateForrmated;
    }

    private static String getWindDir(String wind_dir) {
        String label = "";
        // Each line replaces label only when its letter matches, so the result is the one matching
        // label, or "" for any other input.
        label = wind_dir.equals("E") ? getString(R.string.wind_dir_e) : label;
        label = wind_dir.equals("W") ? getString(R.string.wind_dir_w) : label;
        label = wind_dir.equals("S") ? getString(R.string.wind_dir_s) : label;
        label = wind_dir.equals("N") ? getString(R.string.wind_dir_n) : label;
        return label;
    }

    /**
     * Works like getWindDir, but for the four two-letter intercardinal codes; any other input
     * gives "".
     */
    private static String getWindDir2(String wind_dir) {
        String label = "";
        label = wind_dir.equals("NE") ? getString(R.string.wind_dir_ne) : label;
        label = wind_dir.equals("SE") ? getString(R.string.wind_dir_se) : label;
        label = wind_dir.equals("SW") ? getString(R.string.wind_dir_sw) : label;
        label = wind_dir.equals("NW") ? getString(R.string.wind_dir_nw) : label;
        return label;
    }

    /**
     * Localizes a 16-point compass code; codes not listed, including lowercase ones, give "".
     */
    public static String getWindDirString(String wind_dir) {
        switch (wind_dir) {
            case "E":
            case "W":
            case "S":
            case "N":
                return getWindDir(wind_dir);
            case "NE":
            case "SE":
            case "SW":
            case "NW":
                return getWindDir2(wind_dir);
            case "NNE":
            case "ENE":
            case "ESE":
            case "SSE":
            case "SSW":
            case "WSW":
            case "WNW":
            case "NNW":
                // A three-letter code is split into its first letter and its last two. "NNE"
                // becomes getWindDir("N") + " - " + getWindDir2("NE"), and "WSW" becomes W + " - "
                // + SW.
                return getWindDir(wind_dir.charAt(0) + "").concat(" - ").concat(getWindDir2(wind_dir.charAt(1) + "" + wind_dir.charAt(2)));
        }
        return "";
    }

    /**
     * UV index bands: 0 to 2 low, 3 to 5 moderate, 6 and 7 high, 8 to 10 very high; every other
     * value, such as 11, takes the last branch.
     */
    public static String getUVRange(int uv) {
        if(uv>=0 && uv<=2)
            return getString(R.string.low);
        else if(uv>2 && uv<=5)
            return getString(R.string.moderate);
        else if(uv>5 && uv<=7)
            return getString(R.string.high);
        else if(uv>7 && uv<=10)
            return getString(R.string.very_high);
        else
            return getString(R.string.extreme);
    }

    /**
     * Same band limits as getUVRange, but it returns the first five AQI colours.
     */
    public static int getUVColor(Context context, int uv) {
        if(uv>=0 && uv<=2)
            return context.getResources().getColor(R.color.aqi_range_1);
        else if(uv>2 && uv<=5)
            return context.getResources().getColor(R.color.aqi_range_2);
        else if(uv>5 && uv<=7)
            return context.getResources().getColor(R.color.aqi_range_3);
        else if(uv>7 && uv<=10)
            return context.getResources().getColor(R.color.aqi_range_4);
        else
            return context.getResources().getColor(R.color.aqi_range_5);
    }

    /**
     * The web page address, used for the web fallback and for the newer deep-link form.
     */
    private static String FACEBOOK_URL = "https://www.facebook.com/sample.forecast.page";
    /**
     * Page identifier, used only for the older deep-link form.
     */
    private static String FACEBOOK_PAGE_ID = "sample.forecast.page";

    /**
     * Opens the page with the URI chosen by getFacebookPageURL; any failure, including no handler,
     * is swallowed.
     */
    public static void gotoFanpage(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getFacebookPageURL(context)));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    //method to get the right URL to use in the intent
    private static String getFacebookPageURL(Context context) {
        // The URI form depends on whether the package named below is installed and on its version
        // code.
        PackageManager packageManager = context.getPackageManager();
        try {
            // Version code at or above the threshold selects the facewebmodal link, anything lower
            // selects the page-ID link.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not installed, the plain web address is opened instead.
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Maps a phase fraction to one of eight icons by floor(phase × 8): for example 0.3 gives 2.4,
     * which becomes index 2, the first-quarter icon.
     */
    public static int getMoonPhaseIcon(double lunar_phase)
    {
        int iconId = 0;
        int index=(int) Math.floor((lunar_phase)*8);

        // The ninth entry repeats the new moon so that a phase of exactly 1.0 (index 8) still maps
        // to a new-moon icon.
        int[] lunarIcons = {R.drawable.mp_new_moon, R.drawable.mp_waxing_crescent,
                R.drawable.mp_first_qarter, R.drawable.mp_waxing_gibbous,
                R.drawable.mp_full_moon, R.drawable.mp_waning_gibbous,
                R.drawable.mp_last_qarter, R.drawable.mp_waning_crescent, R.drawable.mp_new_moon};

        // Indexes from 9 up (phase of 1.125 or more) return the transparent colour id instead of a
        // moon icon.
        if(index<lunarIcons.length)
            iconId = lunarIcons[index];
        else
            iconId = android.R.color.transparent;

        return iconId;
    }

    /**
     * Same floor(phase × 8) index as getMoonPhaseIcon, looked up in the moon-phase names array; an
     * index past its end gives "".
     */
    public static String getMoonPhaseName(Context context, double lunar_phase) {
        String lunarPhase="";
        int index=(int) Math.floor((lunar_phase)*8);
        if(index<context.getResources().getStringArray(R.array.moon_phase_names).length)
            lunarPhase=context.getResources().getStringArray(R.array.moon_phase_names)[index];

        return lunarPhase;
    }

    //get description of wind [NORTH, SOUTH,...]
    public static String DegreesToCardinalDetailed(double windDegrees) {
        String[] lookup = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW", "N"};
        // Tenths of a degree, wrapped at 3600, divided into 225-tenth (22.5°) sectors and rounded.
        // For example 12° gives 120/225 ≈ 0.53, which is 1, "NNE"; 350° gives 3500/225 ≈ 15.6,
        // which is 16, the trailing "N", which is why the table has 17 entries.
        return lookup[(int)Math.round(((windDegrees * 10) % 3600) / 225)];
    }

    public static String getTimeZoneFromOffset(int timezone_offset) {
        // The offset is in seconds and is turned into milliseconds; the first zone ID with that
        // raw offset is picked, ignoring daylight saving. For example 3600 becomes 3600000 ms, a
        // +1h zone.
        return TimeZone.getAvailableIDs(timezone_offset*1000)[0];
    }

    /**
     * Toggle 1 gives mph (×0.62) and 2 gives m/s (×0.28), so 10 km/h becomes 6.2 mph or 2.8 m/s;
     * any other index returns km/h unchanged.
     */
    public static double convertWindSpdUnit(int toogle_index, double kmh) {
        switch (toogle_index){
            case 1:
                return kmh*0.62;
            case 2:
                return kmh*0.28;
            default:
                return kmh;
        }
    }

    /**
     * Uses the same index mapping as convertWindSpdUnit, so the label matches the converted
     * number.
     */
    public static String getWindSpdUnitString(int toogle_index) {
        switch (toogle_index){
            case 1:
                return "mph";
            case 2:
                return "m/s";
            default:
                return "km/h";
        }
    }

    /**
     * Toggle 1 gives inches (×0.039), so 10 mm becomes 0.39; any other index keeps millimetres.
     */
    public static double convertRainUnit(int toogle_index, double mm) {
        switch (toogle_index){
            case 1:
                return mm*0.039;
            default:
                return mm;
        }
    }

    public static String getRainUnitString(int toogle_index) {
        switch (toogle_index){
            case 1:
                return "inch";
            default:
                return "mm";
        }
    }

    /**
     * Converts and rounds to a whole degree: toggle 1 gives Fahrenheit (20 °C becomes 68), any
     * other index rounds the Celsius value.
     */
    public static long convertTempUnit(int toogle_index, double c) {
        switch (toogle_index){
            case 1:
                return Math.round(c*1.8 + 32);
            default:
                return Math.round(c);
        }
    }

    public static String getTempUnitString(int toogle_index) {
        switch (toogle_index){
            case 1:
                return "°F";
            default:
                return "°C";
        }
    }

    /**
     * Toggle 1 gives miles, rounded: 10 km × 0.62137119 ≈ 6.21, which becomes 6; otherwise the
     * kilometres are rounded.
     */
    public static long convertVisUnit(int toogle_index, double km) {
        switch (toogle_index){
            case 1:
                return Math.round(km*0.62137119);
            default:
                return Math.round(km);
        }
    }

    public static String getVisUnitString(int toogle_index) {
        switch (toogle_index){
            case 1:
                return "miles";
            default:
                return "km";
        }
    }

    /**
     * Rounds half-up to the given number of decimals by scaling with 10^places: 1.2367 with 2
     * places becomes 123.67, then 124, then 1.24. A negative places value throws.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Always three decimals, for example 1.5 becomes "1.500", with the separator of the default
     * locale.
     */
    public static String formatDecimal(double input) {
        return new DecimalFormat("0.000").format(input);
    }

    public static String formatDecimal(double input, String format) {
        return new DecimalFormat(format).format(input);
    }

    /**
     * Logs the same event to both analytics SDKs; Firebase gets the name in lowercase with a fixed
     * "click" parameter.
     */
    public static void logEvent(Context context, String name) {
        // Add an event
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(name);

        Bundle bundle = new Bundle();
        bundle.putString("click", "click");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(name.toLowerCase(), bundle);
    }

    /**
     * AQI levels 1 to 5 each have their own mood drawable; every other value, including 0, gets
     * the sixth.
     */
    public static int getAqiMood2(int aqi) {
        if(aqi==1)
            return R.drawable.mood_1;
        else if(aqi==2)
            return R.drawable.mood_2;
        else if(aqi==3)
            return R.drawable.mood_3;
        else if(aqi==4)
            return R.drawable.mood_4;
        else if(aqi==5)
            return R.drawable.mood_5;
        else
            return R.drawable.mood_6;
    }

    /**
     * Returns a two-element array: the level's label, then its range text; levels outside 1 to 5
     * get the hazardous pair.
     */
    public static String[] getAqiDetail2(int aqi) {
        if(aqi==1)
            return new String[]{ getString(R.string.good), getString(R.string.aqi_range_1) };
        else if(aqi==2)
            return new String[]{ getString(R.string.moderate), getString(R.string.aqi_range_2) };
        else if(aqi==3)
            return new String[]{ getString(R.string.not_good), getString(R.string.aqi_range_3) };
        else if(aqi==4)
            return new String[]{ getString(R.string.unhealthy), getString(R.string.aqi_range_4) };
        else if(aqi==5)
            return new String[]{ getString(R.string.very_unhealthy), getString(R.string.aqi_range_5) };
        else
            return new String[]{ getString(R.string.hazardous), getString(R.string.aqi_range_6) };
    }

    /**
     * Levels 1 to 5 map to the matching AQI colour; any other value gets the sixth colour.
     */
    public static int getAqiColor2(Context context, int aqi) {
        if(aqi==1)
            return context.getResources().getColor(R.color.aqi_range_1);
        if(aqi==2)
            return context.getResources().getColor(R.color.aqi_range_2);
        if(aqi==3)
            return context.getResources().getColor(R.color.aqi_range_3);
        if(aqi==4)
            return context.getResources().getColor(R.color.aqi_range_4);
        if(aqi==5)
            return context.getResources().getColor(R.color.aqi_range_5);
        else
            return context.getResources().getColor(R.color.aqi_range_6);
    }

    /**
     * Formats epoch milliseconds with the given pattern in the named zone; the Calendar only
     * carries the instant into a Date.
     */
    public static String formatDateFromMilliseconds(long milliseconds, String time_zone, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliseconds);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(time_zone));

            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
        }
        // Reached only when something above throws, for example an invalid pattern; callers then
        // get "" instead of an exception.
        return "";
    }
}
