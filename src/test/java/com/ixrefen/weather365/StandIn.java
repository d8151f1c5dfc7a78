package com.ixrefen.weather365;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixrefen.weather365.db.DAO;
import com.ixrefen.weather365.db.DBHelpers;
import com.ixrefen.weather365.standin.StandInServer;

import io.reactivex.Observable;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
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

    /** The app as on a first start, with the server up and location permitted (no fix). */
    public static DAO freshApp() {
        startServer();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        DBHelpers.getAppDatabase(app).clearAllTables();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return DBHelpers.getAppDatabase(app).dao();
    }

    /** Counts the requests to one service while installed: the JVM asks it for each URL it opens (and, not counted, each new socket). */
    public static final class RequestCounter extends ProxySelector {
        public final AtomicInteger requests = new AtomicInteger();
        private final String hostSuffix;
        private ProxySelector system;

        public RequestCounter(String hostSuffix) {
            this.hostSuffix = hostSuffix;
        }

        public void install() {
            system = ProxySelector.getDefault();
            ProxySelector.setDefault(this);
        }

        public void uninstall() {
            ProxySelector.setDefault(system);
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (uri.getScheme().startsWith("http") && uri.getHost().endsWith(hostSuffix)) requests.incrementAndGet();
            return Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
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
