/*
 * Builds and posts the app's weather notifications through one instance bound to the application
 * context. showNotification posts a plain, auto-cancelling text notification under a caller-chosen
 * id on the first channel. showCustomNotification fills small and expanded custom layouts from
 * current conditions and a daily forecast, then posts them as a silent, ongoing notification under
 * a fixed id on the second channel; clearNotification removes that one. Both posting methods
 * register their channel on API 26 and above before building, and both open MainActivity when
 * tapped. Temperatures use the unit stored under SP_KEY_UNIT_TEMP_2.
 */
package com.ixrefen.weather365.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixrefen.weather365.MainActivity;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;

import io.easyprefs.Prefs;

import java.util.ArrayList;

public class NotificationController {

    /**
     * Posting again with the same id replaces the visible notification instead of adding another.
     */
    public static final int NOTIFICATION_ID_FORECAST_TOMORROW = 1001;
    public static final int NOTIFICATION_ID_CURRENT_WEATHER = 1002;
    public static final int NOTIFICATION_ID_WEATHER_DAILY = 1003;

    private static NotificationController sInstance;
    private Context mContext;

    /**
     * Lazily creates one shared instance; synchronized so concurrent first calls cannot create
     * two. Only the first caller's context is used, and later arguments are ignored.
     */
    public static synchronized NotificationController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NotificationController(context);
        }
        return sInstance;
    }

    public NotificationController(Context context) {
        // Keeps only the application context, which lives as long as the process, so passing an
        // Activity here does not keep that Activity alive.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Title and des form the collapsed text, and des is also the expanded big-text body, so long
     * descriptions are not cut to one line.
     */
    public void showNotification(int notificationId, String title, String des) {
        final String channelId = mContext.getResources().getString(R.string.channel_id_01);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = "Notification daily weather";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists adds no second channel, so repeating this
            // on every post still leaves one.
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(des)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(des));
        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // The task stack gives MainActivity a normal back stack when it is opened from the
        // notification.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and refreshes
        // its extras instead of making a new one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        notificationManager.notify(notificationId, builder.build());
    }


    /**
     * Does nothing when current is null. Forecast rows are filled only when dailyList has at least
     * seven entries; otherwise those views keep their layout defaults.
     */
    public void showCustomNotification(Current current, ArrayList<Daily> dailyList) {
        if (current != null) {
            final String channelId = mContext.getResources().getString(R.string.channel_id_02);
            RemoteViews notificationLayout = new RemoteViews(mContext.getPackageName(), R.layout.notification_small);
            RemoteViews notificationLayoutExpanded = new RemoteViews(mContext.getPackageName(), R.layout.notification_large);

            notificationLayout.setTextViewText(R.id.tvCityName, current.city_name);
            notificationLayoutExpanded.setTextViewText(R.id.tvCityName, current.city_name);
            // Stored temperature unit, 0 when never set; the same value converts every temperature
            // in both layouts.
            int unitTemp = Prefs.read().content(Constant.SP_KEY_UNIT_TEMP_2, 0);
            notificationLayout.setTextViewText(R.id.tvTemp, Utils.convertTempUnit(unitTemp, current.temp) + Constant.DEGREE_SYMBOL);
            notificationLayoutExpanded.setTextViewText(R.id.tvTemp, Utils.convertTempUnit(unitTemp, current.temp) + Constant.DEGREE_SYMBOL);


            notificationLayout.setTextViewText(R.id.tvWeatherDes, Utils.getWeatherDes().get(current.weather.code));
            notificationLayoutExpanded.setTextViewText(R.id.tvWeatherDes, Utils.getWeatherDes().get(current.weather.code));

            // A null list is treated as empty, which skips the forecast block below.
            if (dailyList == null) dailyList = new ArrayList<>();
            if (dailyList.size() >= 7) {
                // Index 0 is today; its max and min fill the header as max° / min°.
                Daily today = dailyList.get(0);
                notificationLayout.setTextViewText(R.id.tvTempMinmax, Utils.convertTempUnit(unitTemp, today.max_temp) + Constant.DEGREE_SYMBOL
                        + " / " + Utils.convertTempUnit(unitTemp, today.min_temp) + Constant.DEGREE_SYMBOL);
                notificationLayoutExpanded.setTextViewText(R.id.tvTempMinmax, Utils.convertTempUnit(unitTemp, today.max_temp) + Constant.DEGREE_SYMBOL
                        + " / " + Utils.convertTempUnit(unitTemp, today.min_temp) + Constant.DEGREE_SYMBOL);

                int[] idTempArr = new int[]{R.id.tvMinmaxTemp1, R.id.tvMinmaxTemp2, R.id.tvMinmaxTemp3, R.id.tvMinmaxTemp4};
                int[] idWeatherIconArr = new int[]{R.id.ivWeatherIcon1, R.id.ivWeatherIcon2, R.id.ivWeatherIcon3, R.id.ivWeatherIcon4};
                int[] idDateArr = new int[]{R.id.tvDate1, R.id.tvDate2, R.id.tvDate3, R.id.tvDate4};
                // Forecast slots show the four days after today
                for (int i=0; i<4; i++){
                    // Slot i shows entry i + 1: with seven days, slots 1 to 4 show entries 1 to 4,
                    // and entries 5 and 6 are not read. The icons use the current part-of-day
                    // value, not a per-day one.
                    notificationLayoutExpanded.setTextViewText(idTempArr[i], Utils.convertTempUnit(unitTemp, dailyList.get(i+1).max_temp) + Constant.DEGREE_SYMBOL
                            + " / " + Utils.convertTempUnit(unitTemp, dailyList.get(i+1).min_temp) + Constant.DEGREE_SYMBOL);
                    notificationLayoutExpanded.setImageViewResource(idWeatherIconArr[i], Utils.getIcon(dailyList.get(i+1).weather.code, current.pod));
                    notificationLayoutExpanded.setTextViewText(idDateArr[i], Utils.getDayOfWeekStringShort(dailyList.get(i+1).datetime, current.timezone));

                }
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                CharSequence name = "Notification current weather";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(channelId, name, importance);
                NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
            Intent resultIntent = new Intent(mContext, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the top of the task
            // instead of stacking a new copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
            stackBuilder.addNextIntent(resultIntent);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            // Ongoing and not auto-cancelled, so the user cannot swipe it away and a tap leaves it
            // in place; silent, so each refresh updates it without sound. Only clearNotification
            // removes it.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                    .setSmallIcon(R.drawable.ic_stat_notification)
                    .setCustomContentView(notificationLayout)
                    .setCustomBigContentView(notificationLayoutExpanded)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setShowWhen(false)
                    .setNotificationSilent()
                    .setContentIntent(resultPendingIntent);
            // Set after the builder is made but before build(), and the builder holds these same
            // RemoteViews objects, so the icons still appear.
            notificationLayout.setImageViewResource(R.id.ivWeatherIcon, Utils.getIcon(current.weather.code, current.pod));
            notificationLayoutExpanded.setImageViewResource(R.id.ivWeatherIcon, Utils.getIcon(current.weather.code, current.pod));
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
            notificationManager.notify(NOTIFICATION_ID_CURRENT_WEATHER, builder.build());
        }

    }
    /**
     * Cancels only the ongoing weather notification; notifications posted through showNotification
     * under other ids stay.
     */
    public void clearNotification(){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        notificationManager.cancel(NOTIFICATION_ID_CURRENT_WEATHER);
    }

}
