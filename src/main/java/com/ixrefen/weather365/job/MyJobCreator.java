/*
 * Maps a job tag to a new job instance for the job library; an unknown tag returns null, so no job
 * is created for it.
 */
package com.ixrefen.weather365.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class MyJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        switch (tag) {
            case MyDailyJob.TAG:
                return new MyDailyJob();
            case SyncJob.TAG:
                return new SyncJob();
            case MyTommorowDailyJob.TAG:
                return new MyTommorowDailyJob();
            default:
                return null;
        }
    }
}
