package com.ixrefen.weather365.wallpaper;

import androidx.appcompat.app.AppCompatActivity;

public class WallpaperActivity extends AppCompatActivity {
}
