package com.ixrefen.weather365.radar;

import androidx.appcompat.app.AppCompatActivity;

public class RadarActivity extends AppCompatActivity {
}
