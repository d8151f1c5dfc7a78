/*
 * Fetches weather, forecast and air-quality data from OpenWeather HTTP endpoints and turns each
 * JSON reply into the app's response model objects, exposed as RxJava Observables. Each public
 * method builds a URL from latitude, longitude and a key from MyApp, then wraps a Volley
 * StringRequest in Observable.create. The request goes through ExampleRequestManager's queue when
 * the Observable is subscribed. Parse failures and network errors both reach the subscriber
 * through onError. The current-conditions call chains two requests: it fetches the air-quality
 * index first and writes that value into the Current object built from the second reply.
 */
package com.ixrefen.weather365.api2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.ixrefen.weather365.api.model.Aqi;
import com.ixrefen.weather365.api.model.Current;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.model.Weather;
import com.ixrefen.weather365.api.response.AqiForecastResponse;
import com.ixrefen.weather365.api.response.CurrentResponse;
import com.ixrefen.weather365.api.response.DailyReponse;
import com.ixrefen.weather365.api.response.HourlyReponse;
import com.ixrefen.weather365.main.MyApp;
import com.ixrefen.weather365.utils.Utils;

import io.reactivex.Observable;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Api2Manager {

    /**
     * Context used for the request queue lookup on every request; it is the one given to the first
     * getInstance call and is held as long as the static instance is.
     */
    private Context context;
    /**
     * Lazily created single instance shared by all callers of getInstance.
     */
    private static Api2Manager instance;

    private Api2Manager(Context context) {
        this.context = context;
    }

    private void trustEveryone() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance on the first call only; later calls return the same object and their
     * context argument is not used.
     */
    public static Api2Manager getInstance(Context context) {
        if (instance == null)
            instance = new Api2Manager(context);
        return instance;
    }

    /**
     * Issues the air-pollution request first. If it fails for any reason, network error or missing
     * list entry, onErrorReturnItem substitutes an index of 1 so the weather request still runs.
     * flatMap then starts the one-call request with that index, so the two requests run one after
     * the other, not in parallel.
     */
    public Observable<CurrentResponse> currentResponseObservable(double lat, double lon) {
        return currentAqiIndexObservable(lat, lon)
                .onErrorReturnItem(1)
                .flatMap(aqi -> _currentResponseObservable(lat, lon, aqi));
    }

    /**
     * Each subscription sends one one-call request and emits a CurrentResponse holding a single
     * Current; the aqi value comes from the caller rather than from this reply.
     */
    private Observable<CurrentResponse> _currentResponseObservable(double lat, double lon, int aqi) {
        return Observable.create(emitter -> {
            // %s with a double uses Double.toString, so lat 51.5 and lon -0.12 appear as
            // lat=51.5&lon=-0.12; units=metric makes temperatures Celsius and wind speed metres
            // per second.
            String url = String.format("https://api.openweathermap.org/data/2.5/onecall?lat=%s&lon=%s&units=metric&appid=%s",
                    lat,
                    lon,
                    MyApp.getNativeKey2());
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    url,
                    response -> {
                        try {
                            CurrentResponse currentResponse = new CurrentResponse();
                            Current current = new Current();
                            JSONObject jsonObject = new JSONObject(response);
                            currentResponse.count = 1;
                            current.aqi = aqi;
                            current.lat = jsonObject.getDouble("lat");
                            current.lon = jsonObject.getDouble("lon");
                            // Only the first element of the weather array is read; an empty array
                            // throws JSONException and the subscriber gets onError.
                            current.weather.code = jsonObject.getJSONObject("current").getJSONArray("weather").getJSONObject(0).getInt("id");
                            current.weather.description = jsonObject.getJSONObject("current").getJSONArray("weather").getJSONObject(0).getString("description");
                            current.weather.icon = jsonObject.getJSONObject("current").getJSONArray("weather").getJSONObject(0).getString("icon");
                            current.dewpt = jsonObject.getJSONObject("current").getDouble("dew_point");
                            current.temp = jsonObject.getJSONObject("current").getDouble("temp");
                            current.app_temp = jsonObject.getJSONObject("current").getDouble("feels_like");
                            current.city_name = null;
                            current.pres = jsonObject.getJSONObject("current").getDouble("pressure");
                            current.rh = jsonObject.getJSONObject("current").getDouble("humidity");
                            current.uv = jsonObject.getJSONObject("current").getDouble("uvi");
                            // Visibility arrives in metres and is stored in kilometres, so 10000
                            // becomes 10.0.
                            current.vis = jsonObject.getJSONObject("current").getDouble("visibility") / 1000.0;
                            // Sunrise and sunset are Unix seconds, and multiplying by 1000 gives
                            // the milliseconds formatTime takes. The zone is built from
                            // timezone_offset, the seconds east of UTC (3600 for one hour), so the
                            // HH:mm text is local to the location, not the device.
                            current.sunrise = Utils.formatTime(jsonObject.getJSONObject("current").getLong("sunrise") * 1000, Utils.getTimeZoneFromOffset(jsonObject.getInt("timezone_offset")), "HH:mm");
                            current.sunset = Utils.formatTime(jsonObject.getJSONObject("current").getLong("sunset") * 1000, Utils.getTimeZoneFromOffset(jsonObject.getInt("timezone_offset")), "HH:mm");
                            // Converts metres per second to kilometres per hour: 5.0 m/s becomes
                            // 18.0.
                            current.wind_spd = jsonObject.getJSONObject("current").getDouble("wind_speed") * 3.6;
                            current.wind_cdir = Utils.DegreesToCardinalDetailed(jsonObject.getJSONObject("current").getDouble("wind_deg"));
                            current.timezone = Utils.getTimeZoneFromOffset(jsonObject.getInt("timezone_offset"));
                            // The empty check below prevents charAt(-1) on an empty string; for
                            // icon "10d" pod becomes "d", and when the icon is empty pod keeps its
                            // default.
                            String iconName = jsonObject.getJSONObject("current").getJSONArray("weather").getJSONObject(0).getString("icon");
                            // the icon name ends with the part-of-day letter
                            if (!iconName.equals(""))
                                current.pod = iconName.charAt(iconName.length() - 1) + "";
                            // The raw hourly array is stored as a JSON string inside Current, so
                            // consumers parse it later rather than this method mapping it.
                            current.hourly_json = jsonObject.getJSONArray("hourly").toString();
                            currentResponse.data.add(current);
                            // Any JSONException from a missing or mistyped field above aborts the
                            // whole object and is forwarded as onError; no partially filled
                            // CurrentResponse is emitted.
                            emitter.onNext(currentResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Signalling an error to a disposed emitter would send it to RxJava's
                            // global error handler instead, so the check skips it once the
                            // subscriber has gone.
                            if (!emitter.isDisposed())
                                emitter.onError(e);
                        }
                    },
                    error -> {
                        // Volley network and HTTP errors take the same error path as parse
                        // failures.
                        if (!emitter.isDisposed())
                            emitter.onError(error);
                    });
            // The request is queued inside the create lambda, so nothing is sent until
            // subscription, and every new subscriber triggers a separate request.
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }
    /**
     * Requests the 16-day forecast (cnt=16) and maps each list entry to a Daily. The loop follows
     * the length of the returned list, so fewer entries simply give a shorter list.
     */
    public Observable<DailyReponse> dailyReponseObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            String url = String.format("https://pro.openweathermap.org/data/2.5/forecast/daily?lat=%s&lon=%s&units=metric&cnt=16&appid=%s",
                    lat,
                    lon,
                    MyApp.getNativeKey2());
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    url,
                    response -> {
                        try {
                            DailyReponse dailyReponse = new DailyReponse();
                            JSONObject jsonObject = new JSONObject(response);
                            dailyReponse.lat = jsonObject.getJSONObject("city").getJSONObject("coord").getDouble("lat");
                            dailyReponse.lon = jsonObject.getJSONObject("city").getJSONObject("coord").getDouble("lon");
                            // The city block's timezone is an offset in seconds; the resulting
                            // zone is used below to format each day's date.
                            dailyReponse.timezone = Utils.getTimeZoneFromOffset(jsonObject.getJSONObject("city").getInt("timezone"));
                            dailyReponse.country_code = jsonObject.getJSONObject("city").getString("country");
                            ArrayList<Daily> dailies = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("list").length(); i++) {
                                Daily daily = new Daily();
                                JSONObject dayObject = jsonObject.getJSONArray("list").getJSONObject(i);
                                daily.wind_spd = dayObject.getDouble("speed") * 3.6;
                                daily.wind_cdir = Utils.DegreesToCardinalDetailed(dayObject.getDouble("deg"));
                                daily.rh = dayObject.getDouble("humidity");
                                // Probability of precipitation arrives as a fraction and is stored
                                // as a whole percent; the int cast drops any fraction, so 0.4
                                // gives 40.
                                daily.pop = (int) (dayObject.getDouble("pop") * 100.0);
                                // A day without rain has no rain key, so getDouble throws. The
                                // empty catch leaves precip at its default instead of failing the
                                // whole forecast.
                                try {
                                    daily.precip = dayObject.getDouble("rain");
                                } catch (Exception e) {
                                }
                                daily.max_temp = dayObject.getJSONObject("temp").getDouble("max");
                                daily.min_temp = dayObject.getJSONObject("temp").getDouble("min");
                                Weather weather = new Weather();
                                weather.code = dayObject.getJSONArray("weather").getJSONObject(0).getInt("id");
                                weather.description = dayObject.getJSONArray("weather").getJSONObject(0).getString("description");
                                weather.icon = dayObject.getJSONArray("weather").getJSONObject(0).getString("icon");
                                daily.weather = weather;
                                // dt in seconds is scaled to milliseconds and formatted as a date
                                // in the location's zone, not the device's.
                                daily.datetime = Utils.formatTime(dayObject.getLong("dt") * 1000, dailyReponse.timezone, "yyyy-MM-dd");
                                // Sunrise and sunset stay raw Unix seconds here, unlike the
                                // formatted HH:mm strings built in the current-conditions path.
                                daily.sunrise_ts = dayObject.getLong("sunrise");
                                daily.sunset_ts = dayObject.getLong("sunset");
                                daily.clouds = dayObject.getDouble("clouds");
                                dailies.add(daily);
                            }
                            dailyReponse.data = dailies;
                            emitter.onNext(dailyReponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!emitter.isDisposed())
                                emitter.onError(e);
                        }
                    },
                    error -> {
                        if (!emitter.isDisposed())
                            emitter.onError(error);
                    });
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }
    /**
     * Requests up to 50 hourly forecast entries. Unlike the daily endpoint, wind, humidity,
     * temperature and pressure sit in nested wind and main objects.
     */
    public Observable<HourlyReponse> hourlyReponseObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            String url = String.format("https://pro.openweathermap.org/data/2.5/forecast/hourly?lat=%s&lon=%s&units=metric&cnt=50&appid=%s",
                    lat,
                    lon,
                    MyApp.getNativeKey2());
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    url,
                    response -> {
                        try {
                            HourlyReponse hourlyReponse = new HourlyReponse();
                            JSONObject jsonObject = new JSONObject(response);
                            hourlyReponse.lat = jsonObject.getJSONObject("city").getJSONObject("coord").getDouble("lat");
                            hourlyReponse.lon = jsonObject.getJSONObject("city").getJSONObject("coord").getDouble("lon");
                            hourlyReponse.timezone = Utils.getTimeZoneFromOffset(jsonObject.getJSONObject("city").getInt("timezone"));
                            hourlyReponse.country_code = jsonObject.getJSONObject("city").getString("country");
                            ArrayList<Hourly> hourlies = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("list").length(); i++) {
                                Hourly hourly = new Hourly();
                                JSONObject hourObject = jsonObject.getJSONArray("list").getJSONObject(i);
                                hourly.wind_spd = hourObject.getJSONObject("wind").getDouble("speed") * 3.6;
                                hourly.wind_cdir = Utils.DegreesToCardinalDetailed(hourObject.getJSONObject("wind").getDouble("deg"));
                                hourly.rh = hourObject.getJSONObject("main").getDouble("humidity");
                                hourly.pop = (int) (hourObject.getDouble("pop") * 100.0);
                                try {
                                    // Rain is an object keyed by "1h" that is present only when
                                    // rain is forecast; its absence is swallowed so precip keeps
                                    // its default.
                                    hourly.precip = hourObject.getJSONObject("rain").getDouble("1h");
                                } catch (Exception e) {
                                }
                                hourly.temp = hourObject.getJSONObject("main").getDouble("temp");
                                hourly.vis = hourObject.getDouble("visibility") / 1000.0;
                                // Part of day is read directly from sys.pod here, rather than from
                                // the icon suffix as in the current-conditions path.
                                hourly.pod = hourObject.getJSONObject("sys").getString("pod");
                                Weather weather = new Weather();
                                weather.code = hourObject.getJSONArray("weather").getJSONObject(0).getInt("id");
                                weather.description = hourObject.getJSONArray("weather").getJSONObject(0).getString("description");
                                weather.icon = hourObject.getJSONArray("weather").getJSONObject(0).getString("icon");
                                hourly.weather = weather;
                                // datetime keeps only the calendar date; the full local time is
                                // held in timestamp_local.
                                hourly.datetime = Utils.formatTime(hourObject.getLong("dt") * 1000, hourlyReponse.timezone, "yyyy-MM-dd");
                                // dt_txt is a UTC text time. uTCToLocal parses it with the first
                                // pattern and writes it in the location's zone with the second,
                                // giving a T-separated timestamp.
                                hourly.timestamp_local = Utils.uTCToLocal("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", hourObject.getString("dt_txt"), hourlyReponse.timezone);
                                hourly.pres = hourObject.getJSONObject("main").getDouble("pressure");
                                // dt stays in Unix seconds, unscaled.
                                hourly.dt = hourObject.getLong("dt");
                                hourlies.add(hourly);
                            }
                            hourlyReponse.data = hourlies;
                            emitter.onNext(hourlyReponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!emitter.isDisposed())
                                emitter.onError(e);
                        }
                    },
                    error -> {
                        if (!emitter.isDisposed())
                            emitter.onError(error);
                    });
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }
    /**
     * Maps each air-pollution forecast entry to an Aqi holding the index from main and the
     * pollutant values from components.
     */
    public Observable<AqiForecastResponse> aqiForecastObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            String url = String.format("https://api.openweathermap.org/data/2.5/air_pollution/forecast?lat=%s&lon=%s&appid=%s",
                    lat,
                    lon,
                    MyApp.getNativeKey2());
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    url,
                    response -> {
                        try {
                            AqiForecastResponse aqiForecastResponse = new AqiForecastResponse();
                            JSONObject jsonObject = new JSONObject(response);
                            aqiForecastResponse.lat = jsonObject.getJSONObject("coord").getDouble("lat");
                            aqiForecastResponse.lon = jsonObject.getJSONObject("coord").getDouble("lon");
                            ArrayList<Aqi> aqis = new ArrayList<>();
                            for (int i = 0; i < jsonObject.getJSONArray("list").length(); i++) {
                                Aqi aqi = new Aqi();
                                JSONObject aqiObject = jsonObject.getJSONArray("list").getJSONObject(i);
                                aqi.aqi = aqiObject.getJSONObject("main").getInt("aqi");
                                aqi.pm10 = aqiObject.getJSONObject("components").getDouble("pm10");
                                // The reply's key is pm2_5, while the model field is pm25.
                                aqi.pm25 = aqiObject.getJSONObject("components").getDouble("pm2_5");
                                aqi.o3 = aqiObject.getJSONObject("components").getDouble("o3");
                                aqi.so2 = aqiObject.getJSONObject("components").getDouble("so2");
                                aqi.no2 = aqiObject.getJSONObject("components").getDouble("no2");
                                aqi.co = aqiObject.getJSONObject("components").getDouble("co");
                                aqi.ts = aqiObject.getLong("dt");
                                aqis.add(aqi);
                            }
                            aqiForecastResponse.data = aqis;
                            emitter.onNext(aqiForecastResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!emitter.isDisposed())
                                emitter.onError(e);
                        }
                    },
                    error -> {
                        if (!emitter.isDisposed())
                            emitter.onError(error);
                    });
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }

    /**
     * Fetches only the current air-quality index, read from the first list entry. An empty list or
     * missing field raises JSONException, which currentResponseObservable replaces with 1.
     */
    private Observable<Integer> currentAqiIndexObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            String url = String.format("https://api.openweathermap.org/data/2.5/air_pollution?lat=%s&lon=%s&appid=%s",
                    lat,
                    lon,
                    MyApp.getNativeKey2());
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    url,
                    response -> {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            emitter.onNext(jsonObject.getJSONArray("list").getJSONObject(0).getJSONObject("main").getInt("aqi"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!emitter.isDisposed())
                                emitter.onError(e);
                        }
                    },
                    error -> {
                        if (!emitter.isDisposed())
                            emitter.onError(error);
                    });
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }
}
