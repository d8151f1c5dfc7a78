package com.ixrefen.weather365;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrefen.weather365.job.MyDailyJob;
import com.ixrefen.weather365.job.MyTommorowDailyJob;
import com.ixrefen.weather365.job.SyncJob;
import com.ixrefen.weather365.utils.WorkerUtils;

import io.easyprefs.Prefs;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each schedule keeps one request per tag, so every launch can call them.
        SyncJob.schedule();
        if (Prefs.read().content("SP_KEY_IS_NOTICE_DAILY", true)) {
            MyDailyJob.schedule();
            MyTommorowDailyJob.schedule();
        }
        WorkerUtils.startWork(this);
    }
}
