package com.ixrefen.weather365.daily.detail;

import androidx.appcompat.app.AppCompatActivity;

public class DailyDetailActivity extends AppCompatActivity {
}
