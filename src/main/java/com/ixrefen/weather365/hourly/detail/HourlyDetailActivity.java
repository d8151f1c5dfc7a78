package com.ixrefen.weather365.hourly.detail;

import androidx.appcompat.app.AppCompatActivity;

public class HourlyDetailActivity extends AppCompatActivity {
}
