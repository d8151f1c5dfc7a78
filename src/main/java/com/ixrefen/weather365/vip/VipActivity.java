/*
 * Shows the VIP state and starts a purchase when the upgrade button is tapped. The result comes
 * back through onPurchaseResult, which either closes the screen or turns the button back on for
 * another try. The VIP flag is read only once, in onCreate, so a change made while the screen is
 * open shows only after it is recreated.
 */
package com.ixrefen.weather365.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrefen.weather365.R;
import com.ixrefen.weather365.eventbus.EventPurchase;
import com.ixrefen.weather365.utils.Constant;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * The upgrade screen. The purchase goes through BillingService; only a paid answer posts the
 * sticky EventPurchase(true), which SettingActivity turns into the VIP flag.
 */
public class VipActivity extends AppCompatActivity {
    private TextView tvVipStatus;
    private View btnUpgrade;
    private final BillingService billingService = new BillingService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("VIP");

        tvVipStatus = findViewById(R.id.tvVipStatus);
        btnUpgrade = findViewById(R.id.btnUpgrade);
        // This hides the button but does not skip the listener below, which is attached either
        // way.
        if (Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false)) {
            tvVipStatus.setText("You already have VIP.");
            btnUpgrade.setVisibility(View.GONE);
        }
        btnUpgrade.setOnClickListener(v -> {
            // The button stays disabled until a result arrives, so repeated taps can't start a
            // second purchase. Only the unpaid branch enables it again.
            btnUpgrade.setEnabled(false);
            billingService.purchase(this::onPurchaseResult);
        });
    }

    private void onPurchaseResult(boolean paid) {
        if (paid) {
            // The event is posted sticky, so a subscriber that registers after this screen has
            // finished still receives it.
            EventBus.getDefault().postSticky(new EventPurchase(true));
            Toast.makeText(this, "Thank you: VIP is on.", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            tvVipStatus.setText("The purchase was not paid: the app stays free.");
            btnUpgrade.setEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every menu item, not only Up.
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
