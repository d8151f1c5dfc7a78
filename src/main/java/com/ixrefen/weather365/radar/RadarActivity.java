package com.ixrefen.weather365.radar;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.databinding.ContentRadarBinding;
import com.ixrefen.weather365.utils.Constant;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The radar screen for the "lat"/"lon" extras. A radar map is a remote renderer that can't be had
 * here: in its place is a plain stand-in view that shows the place it was given. btn, btnPan and
 * palette are only part of the layout.
 */
public class RadarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentRadarBinding binding = ContentRadarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TextView map = new TextView(this);
        map.setGravity(Gravity.CENTER);
        map.setText(String.format("%s, %s", getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0)));
        binding.getRoot().addView(map, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false)) {
            NativeManager nativeManager = new NativeManager(this);
            nativeManager.refreshAdMedium(binding.myTemplate, isDestroyed(), isFinishing(), isChangingConfigurations(), null, false);
            nativeManager.refreshAdSmall(binding.adView, isDestroyed(), isFinishing(), isChangingConfigurations(), null);
        } else {
            binding.myTemplate.setVisibility(View.GONE);
            binding.adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
