package com.ixrefen.weather365.vip;

import androidx.appcompat.app.AppCompatActivity;

public class VipActivity extends AppCompatActivity {
}
