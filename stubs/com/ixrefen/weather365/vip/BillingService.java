// Stand-in for the billing service (in-app purchases can't be had here): every purchase answers unpaid.
package com.ixrefen.weather365.vip;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a purchase request later on the main thread, as the store's billing service does. The
 * answer is unpaid; only test code can set {@link #paid}.
 */
public class BillingService {

    /** Receives the answer to one purchase request. */
    public interface PurchaseListener {
        void onPurchaseResult(boolean paid);
    }

    /** Package-private and never written by the app: a test in this package may set it. */
    static boolean paid;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void purchase(PurchaseListener listener) {
        final boolean answer = paid;
        handler.post(() -> listener.onPurchaseResult(answer));
    }
}
