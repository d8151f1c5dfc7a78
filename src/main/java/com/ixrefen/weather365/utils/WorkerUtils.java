/*
 * Schedules, checks and cancels the app's hourly background work through WorkManager, keyed by a
 * tag. startWork enqueues a periodic MyWorker3 request only when no work under that tag is already
 * running or enqueued, and the cancel methods remove work by tag.
 */
package com.ixrefen.weather365.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ixrefen.weather365.service.MyWorker3;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class WorkerUtils {

    private  static final String TAG = "LocationUpdate";
    public static final String TAG2 = "LocationUpdate2";

    public static void startWork(Context context){
        WorkManager workManager = WorkManager.getInstance(context);
        try {
            // get() blocks the calling thread until WorkManager answers; if the query fails or is
            // interrupted, nothing is enqueued.
            if (isWorkScheduled(workManager.getWorkInfosByTag(TAG).get())) return;
        } catch (ExecutionException | InterruptedException e) {
            return;
        }
        // Hourly, like SyncJob: MyWorker3 posts its daily texts on the runs in hours 8 and 20.
        workManager.enqueue(new PeriodicWorkRequest.Builder(MyWorker3.class, 1, TimeUnit.HOURS).addTag(TAG).build());
    }
    private static boolean isWorkScheduled(List<WorkInfo> workInfos) {
        boolean running = false;
        // A null or empty list means nothing is scheduled, so startWork goes on to enqueue.
        if (workInfos == null || workInfos.size() == 0) return false;
        // Any running or enqueued WorkInfo in the list counts.
        for (WorkInfo workInfo : workInfos) {
            // Cancelled, failed or succeeded entries leave the result false, so a new request is
            // enqueued.
            running |= workInfo.getState() == WorkInfo.State.RUNNING | workInfo.getState() == WorkInfo.State.ENQUEUED;
        }
        return running;
    }

    public static void cancel(Context context){
        WorkManager.getInstance(context).cancelAllWorkByTag(TAG);
        Toast.makeText(context, "Worker stoped", Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels work under any tag, such as TAG2, without showing a toast.
     */
    public static void cancel(Context context, String key){
        WorkManager.getInstance(context).cancelAllWorkByTag(key);
    }



}
