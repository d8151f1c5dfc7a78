package com.ixrefen.weather365;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrefen.weather365.standin.StandInServer;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** For tests that reach the network: the local stand-in server and waits on the main looper. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the stand-in server once for the whole run. */
    public static void startServer() {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Idles the main looper (where Volley and AsyncTask deliver) until done holds, at most 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first item or error of the observable, subscribed on the main thread. */
    public static Object first(Observable<?> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.take(1).subscribe(result::set, result::set);
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** The first item, failing the test on an error. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) {
        Object result = first(observable);
        if (result instanceof Throwable) throw new AssertionError("error instead of a value", (Throwable) result);
        return (T) result;
    }
}
