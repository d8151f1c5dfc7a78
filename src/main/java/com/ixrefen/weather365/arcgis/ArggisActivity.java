/*
 * A search screen that lists place suggestions as the user types and returns the chosen place to
 * its caller. Text changes are debounced through a Handler. Each keystroke clears the list and
 * cancels both the pending and the in-flight search, and the posted runnable queries ArcgisManager
 * for the latest text. Tapping a row, reported through MyArggisAdapter's listener, resolves that
 * suggestion's magicKey. When there is at least one candidate, the first one is returned under
 * "data" with RESULT_OK and the screen finishes. Back returns RESULT_CANCELED. A small native ad
 * is shown unless the VIP preference is set.
 */
package com.ixrefen.weather365.arcgis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ixrefen.weather365.ads.NativeManager;
import com.ixrefen.weather365.databinding.ActivityArggisBinding;

import io.easyprefs.Prefs;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ArggisActivity extends AppCompatActivity implements MyArggisAdapter.OnClickItemListenner {
    private static final String TAG = "ArggisActivity";

    private ActivityArggisBinding binding;
    /**
     * This is the same list instance the adapter reads, so clearing or refilling it and then
     * calling notifyDataSetChanged is how the rows are refreshed.
     */
    ArrayList<Suggest> suggests;
    MyArggisAdapter adapter;
    private KProgressHUD hud;
    private Runnable runable;
    /**
     * The search in flight, disposed on the next keystroke so its results can't replace newer ones.
     */
    private Disposable search;
    Handler handler = new Handler();
    /**
     * The latest non-empty text set by the watcher; the runnable reads it when it fires, not when
     * it is posted.
     */
    String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArggisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The search field takes focus and asks for the keyboard as soon as the screen opens.
        showSoftKeyboard(binding.edt);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.contentArggis.list.setLayoutManager(linearLayoutManager);
        suggests = new ArrayList<>();
        adapter = new MyArggisAdapter(this, suggests, this);
        binding.contentArggis.list.setAdapter(adapter);
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // The preference defaults to false, so the ad loads unless "SP_KEY_VIP_VERSION" has been
        // stored as true.
        if (!Prefs.read().content("SP_KEY_VIP_VERSION", false)) {
            new NativeManager(this).refreshAdSmall(
                    binding.contentArggis.myTemplate,
                    isDestroyed(),
                    isFinishing(),
                    isChangingConfigurations(),
                    null);
        }else {
            binding.contentArggis.myTemplate.setVisibility(View.GONE);
        }


        // Runs the search for the latest typed text after the input delay
        runable = () -> {
            Log.d("---", "delay");
            // Takes the text as it stands when the delay expires, so only the last value typed
            // within the 500 ms window is queried.
            String text = this.text;
            // The Disposable is kept so the next keystroke can cancel this search. No observeOn is
            // applied, so the result handlers run on whichever thread the emitter calls them from.
            search = new ArcgisManager(ArggisActivity.this).suggestResponseObservable(text.trim())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(suggestResponse -> {
                        // The list's contents are replaced wholesale with the new suggestions.
                        suggests.clear();
                        suggests.addAll(suggestResponse.suggestions);
                        adapter.notifyDataSetChanged();

                        binding.contentArggis.loading.setVisibility(View.GONE);
                    }, e -> {
                        // On failure the list is left empty and the spinner is hidden; no error is
                        // shown to the user.
                        suggests.clear();
                        adapter.notifyDataSetChanged();
                        binding.contentArggis.loading.setVisibility(View.GONE);
                    });
            handler.removeCallbacks(runable);
        };
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke clears the results, shows the spinner and cancels the pending
                // search and the one in flight. Only text left unchanged for 500 ms is queried:
                // typing "Par" then "Pari" quickly sends one request, for "Pari".
                binding.contentArggis.loading.setVisibility(View.VISIBLE);

                suggests.clear();
                adapter.notifyDataSetChanged();
                handler.removeCallbacks(runable);
                if (search != null) search.dispose();
                // Empty text hides the clear button and spinner and posts no search, so clearing
                // the field never queries the service.
                if (TextUtils.isEmpty(s)) {
                    binding.close.setVisibility(View.GONE);

                    suggests.clear();
                    adapter.notifyDataSetChanged();
                    binding.contentArggis.loading.setVisibility(View.GONE);

                } else {
                    binding.close.setVisibility(View.VISIBLE);
                    text = s.toString();
                    handler.postDelayed(runable, 500);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.back.setOnClickListener(v -> onBackPressed());
        // Setting empty text fires onTextChanged with an empty string, which goes through the
        // empty-text path that hides the button and the results.
        binding.close.setOnClickListener(v -> binding.edt.setText(""));
    }

    @Override
    public void onBackPressed() {
        // The launching Intent is passed back unchanged together with RESULT_CANCELED.
        setResult(RESULT_CANCELED, getIntent());
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClickItem(Suggest suggest) {
        runOnUiThread(() -> {
            // The spinner is shown through runOnUiThread before the details lookup starts.
            hud.show();
        });
        Log.d("---", new Gson().toJson(suggest));
        // No Disposable is kept for this lookup, so it is not cancelled by later taps or by
        // leaving the screen.
        new ArcgisManager(this).candidateResponseObservable(suggest.magicKey)
                .subscribeOn(Schedulers.newThread())
                .subscribe(candidateResponse -> {
                    // Only the first candidate is used. With zero candidates the spinner is
                    // dismissed and the user stays on the list.
                    if (candidateResponse.candidates.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", candidateResponse.candidates.get(0));
                        setResult(RESULT_OK, intent);
                        runOnUiThread(() -> {
                            hud.dismiss();
                        });
                        // setResult comes before finish so that the caller receives RESULT_OK and
                        // the "data" extra.
                        finish();
                    }else {
                        runOnUiThread(() -> {
                            hud.dismiss();
                        });
                    }
                }, e -> {
                    runOnUiThread(() -> {
                        hud.dismiss();
                    });
                });
    }

    /**
     * Hides the keyboard for the window of the currently focused view, using the HIDE_NOT_ALWAYS
     * flag.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // A null current focus throws inside the try and is only logged.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e("KeyBoardUtil", e.toString(), e);
        }
    }

    public void showSoftKeyboard(View view) {

        // The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT makes this
        // a hint the system may ignore.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


}
