package com.ixrefen.weather365.chart;

import androidx.appcompat.app.AppCompatActivity;

public class ChartActivity extends AppCompatActivity {
}
