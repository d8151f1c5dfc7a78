/*
 * Shows a set of utility web pages inside a WebView, one page at a time, with a toolbar title and
 * a spinner while each page loads. onCreate builds the layout and the progress dialog, shows or
 * hides a small native ad depending on a stored VIP flag, then calls loadScript. The url and title
 * fields are the shared state: menu items overwrite both and call loadScript again. The
 * WebViewClient that loadScript installs reads them back when the page finishes, to set the title
 * and to hide one element on the calendar page. onDestroy tears down the WebView and the spinner.
 */
package com.ixrefen.weather365.tienich;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.ixrefen.weather365.R;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.databinding.ActivityXoSoBinding;
import com.ixrefen.weather365.utils.Constant;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class XoSoActivity extends AppCompatActivity {
    private WebView webView;
    private ActivityXoSoBinding binding;
    /**
     * Page shown on first open; menu choices replace it, and onPageFinished reads it again, so it
     * holds the page most recently requested.
     */
    private String url= "https://tienich.example/tienich/xoso.html";
    /**
     * Toolbar title applied once the page has finished loading; menu choices replace it with the
     * selected item's own title text.
     */
    private String title= "Kết quả xổ số";
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityXoSoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created once here and reused by every loadScript call; it is cancellable, so the user
        // can dismiss it with back before the page finishes.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        setSupportActionBar(binding.toolbar);
        ButterKnife.bind(this);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above,
        // so these two steps must keep this order.
        actionBar.setDisplayHomeAsUpEnabled(true);
        webView = binding.webview;

        // Reads the VIP flag with false as the default, so the ad is shown unless the flag was
        // stored as true.
        if (!Prefs.read().content(Constant.SP_KEY_VIP_VERSION, false)) {
            NativeManager nativeManager = new NativeManager(this);
            nativeManager.refreshAdSmall(binding.myTemplate, isDestroyed(), isFinishing(), isChangingConfigurations(), null);
        }else {
            binding.myTemplate.setVisibility(View.GONE);
        }
        loadScript();
    }

    /**
     * Reloads whatever url currently holds: it clears the title, shows the spinner, enables
     * JavaScript and loads the page; onPageFinished below restores the title and hides the
     * spinner.
     */
    private void loadScript() {
        getSupportActionBar().setTitle("");
        hud.show();
        // JavaScript must stay on for the javascript: URL injected in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true; //block navigation away from the loaded page
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, XoSoActivity.this.url);
                getSupportActionBar().setTitle(title);
                //hide the footer block on the calendar page
                if (XoSoActivity.this.url.contains("lichamduong")){
                    // Runs a script in the loaded page that hides the first element with that
                    // class; the check above reads the activity's url field, so it follows the
                    // menu selection rather than the address the page reports.
                    webView.loadUrl("javascript:(function(){" +
                            "document.getElementsByClassName('fooder_lich_right-lvsicsoft')[0].style.display='none';" +
                            "})();");
                }
                // Guarded so that a spinner the user already cancelled, or a second onPageFinished
                // for the same load, is not dismissed again.
                if (hud.isShowing()) {
                    hud.dismiss();
                }

            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tienich, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each page item stores a new address and its title, then reloads; refresh reloads the
        // current address unchanged; home behaves like back.
        switch (item.getItemId()) {
            case R.id.refresh:
                loadScript();
                break;
            case R.id.xoso:
                url = "https://tienich.example/tienich/xoso.html";
                // The title comes from the menu resource, so changing a label there changes the
                // toolbar text shown after loading.
                title = item.getTitle().toString();
                loadScript();
                break;
            case R.id.giavang:
                url = "https://tienich.example/tienich/giavang.html";
                title = item.getTitle().toString();
                loadScript();
                break;
            case R.id.giaxang:
                url = "https://tienich.example/tienich/xangdau.html";
                title = item.getTitle().toString();
                loadScript();
                break;
            case R.id.tygia:
                url = "https://tienich.example/tienich/tygia.html";
                title = item.getTitle().toString();
                loadScript();
                break;
            case R.id.lsgui:
                url = "https://tienich.example/tienich/lsgui.html";
                title = item.getTitle().toString();
                loadScript();
                break;
            case R.id.lsvay:
                url = "https://tienich.example/tienich/lsvay.html";
                title = item.getTitle().toString();
                loadScript();
                break;
            case R.id.lichamduong:
                url = "https://tienich.example/tienich/lichamduong.html";
                title = item.getTitle().toString();
                loadScript();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every id, including ids not listed, so no selection falls through to
        // the default handling.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached the assignment of webView.
        if (webView != null) {
            webView.destroy();
        }
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before the Activity uses it, so ViewPump's inflation interceptors
        // apply to every view this Activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
