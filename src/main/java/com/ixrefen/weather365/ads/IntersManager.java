package com.ixrefen.weather365.ads;

/**
 * Stand-in for the interstitial ad service, which can't be had here: it shows nothing and runs
 * the follow-up at once.
 */
public class IntersManager {
    private static final IntersManager sharedInstance = new IntersManager();

    public interface OnAdClosed {
        void onClosed();
    }

    public static IntersManager getSharedInstance() {
        return sharedInstance;
    }

    public void showInterstitialAd(OnAdClosed onAdClosed) {
        onAdClosed.onClosed();
    }
}
