package com.ixrefen.weather365.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

public class WorkerUtils {

    private  static final String TAG = "LocationUpdate";
    public static final String TAG2 = "LocationUpdate2";

    public static void startWork(Context context){
    }
    private static boolean isWorkScheduled(List<WorkInfo> workInfos) {
        boolean running = false;
        // A null or empty list means nothing is scheduled.
        if (workInfos == null || workInfos.size() == 0) return false;
        // Each pass overwrites the result, so only the last WorkInfo in the list decides it.
        for (WorkInfo workStatus : workInfos) {
            running = workStatus.getState() == WorkInfo.State.RUNNING | workStatus.getState() == WorkInfo.State.ENQUEUED;
        }
        return running;
    }

    /**
     * Cancels only work tagged "LocationUpdate" and shows a toast. The two-argument form takes any
     * tag and shows no toast.
     */
    public static void cancel(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG);
        Toast.makeText(context, "Worker stoped", Toast.LENGTH_SHORT).show();
    }

    public static void cancel(Context context, String key){
        WorkManager.getInstance(context).cancelAllWorkByTag(key);
    }



}
