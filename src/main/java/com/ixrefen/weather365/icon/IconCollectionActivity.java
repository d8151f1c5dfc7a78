package com.ixrefen.weather365.icon;

import androidx.appcompat.app.AppCompatActivity;

public class IconCollectionActivity extends AppCompatActivity {
}
