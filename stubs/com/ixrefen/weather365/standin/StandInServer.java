/*
 * Stand-in for the web services the app calls (OpenWeatherMap, ArcGIS geocoding, Teleport and the
 * weather.com pages): a small local server, HTTPS on 127.0.0.1:443. Each
 * answer has the JSON or HTML shape the app's parsers read, with values computed from the request
 * (place, current time, typed text) by a simple weather model and a table of real cities.
 * stubs/hosts sends the services' host names here (-Djdk.net.hosts.file); the build makes the
 * server's certificate for those names (target/android/tls/standin.p12, password "changeit") and
 * the clients' trust store (target/android/tls/trust.p12).
 */
package com.ixrefen.weather365.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** Set once the server runs in this JVM, so that start() is idempotent across class loaders. */
    private static final String RUNNING = "weather365.standin.running";
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** A place farther than this from every city in the table has no city, country or city zone. */
    private static final double NEAR_KM = 600;
    private static final String[] CARDINALS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    /** Condition: OpenWeatherMap id, description, icon; weather.com sky codes by day and night, phrase. */
    private static final String[] SKY = {"800|clear sky|01|32|31|Sunny", "801|few clouds|02|34|33|Mostly Sunny",
            "802|scattered clouds|03|30|29|Partly Cloudy", "803|broken clouds|04|28|27|Mostly Cloudy",
            "804|overcast clouds|04|26|26|Cloudy", "500|light rain|10|11|11|Showers", "501|moderate rain|10|12|12|Rain"};
    private static final Place[] PLACES = {
            new Place("Hanoi|Ha Noi|VN|VNM|21.0285|105.8542|Asia/Ho_Chi_Minh"),
            new Place("Ho Chi Minh City|Ho Chi Minh|VN|VNM|10.8231|106.6297|Asia/Ho_Chi_Minh"),
            new Place("Da Nang|Da Nang|VN|VNM|16.0544|108.2022|Asia/Ho_Chi_Minh"),
            new Place("Hai Phong|Hai Phong|VN|VNM|20.8449|106.6881|Asia/Ho_Chi_Minh"),
            new Place("Bangkok|Bangkok|TH|THA|13.7563|100.5018|Asia/Bangkok"),
            new Place("Singapore|Singapore|SG|SGP|1.3521|103.8198|Asia/Singapore"),
            new Place("Tokyo|Tokyo|JP|JPN|35.6762|139.6503|Asia/Tokyo"),
            new Place("Seoul|Seoul|KR|KOR|37.5665|126.978|Asia/Seoul"),
            new Place("Beijing|Beijing|CN|CHN|39.9042|116.4074|Asia/Shanghai"),
            new Place("Mumbai|Maharashtra|IN|IND|19.076|72.8777|Asia/Kolkata"),
            new Place("Sydney|New South Wales|AU|AUS|-33.8688|151.2093|Australia/Sydney"),
            new Place("Moscow|Moscow|RU|RUS|55.7558|37.6173|Europe/Moscow"),
            new Place("Berlin|Berlin|DE|DEU|52.52|13.405|Europe/Berlin"),
            new Place("Paris|Île-de-France|FR|FRA|48.8566|2.3522|Europe/Paris"),
            new Place("London|England|GB|GBR|51.5074|-0.1278|Europe/London"),
            new Place("Cairo|Cairo|EG|EGY|30.0444|31.2357|Africa/Cairo"),
            new Place("Cape Town|Western Cape|ZA|ZAF|-33.9249|18.4241|Africa/Johannesburg"),
            new Place("Reykjavik|Capital Region|IS|ISL|64.1466|-21.9426|Atlantic/Reykjavik"),
            new Place("New York|New York|US|USA|40.7128|-74.006|America/New_York"),
            new Place("Springfield|Illinois|US|USA|39.7817|-89.6501|America/Chicago"),
            new Place("Springfield|Massachusetts|US|USA|42.1015|-72.5898|America/New_York"),
            new Place("Paris|Texas|US|USA|33.6609|-95.5555|America/Chicago"),
            new Place("London|Ontario|CA|CAN|42.9849|-81.2453|America/Toronto"),
            new Place("Los Angeles|California|US|USA|34.0522|-118.2437|America/Los_Angeles"),
            new Place("Mexico City|Ciudad de México|MX|MEX|19.4326|-99.1332|America/Mexico_City"),
            new Place("Rio de Janeiro|Rio de Janeiro|BR|BRA|-22.9068|-43.1729|America/Sao_Paulo")};

    private StandInServer() {
    }

    /**
     * Starts both listeners unless they already run in this JVM. The key store is read from the
     * system property standin.keyStore, by default target/android/tls/standin.p12.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(RUNNING) != null) return;
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keyStore", "target/android/tls/standin.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        // The first TLS provider: under Robolectric that is Conscrypt, with which the JDK's own TLS can't start.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create();
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        // A port held by another run (a test run in another work tree) is waited for, 5 minutes at most.
        for (int wait = 0; ; wait++) {
            try {
                https.bind(new InetSocketAddress("127.0.0.1", 443), 0);
                break;
            } catch (BindException e) {
                if (wait == 300) throw e;
                Thread.sleep(1000);
            }
        }
        https.createContext("/", StandInServer::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        System.setProperty(RUNNING, "true");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in server on 127.0.0.1:443 (HTTPS)");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        long now = System.currentTimeMillis() / 1000;
        String type = "application/json; charset=utf-8";
        int status = 200;
        String body;
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            // Any non-empty appid passes this check, whereas OpenWeatherMap checks the key itself
            // and answers a key it doesn't know with this same 401.
            if (path.startsWith("/data/2.5/") && q.getOrDefault("appid", "").isEmpty()) {
                status = 401;
                body = obj("cod", 401, "message", "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.").s;
            } else if (path.startsWith("/data/2.5/")) {
                // Only lat and lon are read, so units and lang are ignored. Temperatures are
                // always °C, wind is always m/s and descriptions are always English.
                // OpenWeatherMap gives kelvin when units is absent, gives °F and mph for imperial,
                // and translates descriptions with lang.
                double lat = coord(q.get("lat"), 90, "latitude");
                double lon = coord(q.get("lon"), 180, "longitude");
                // The answer holds current and 48 hourly entries only. One Call also sends
                // minutely and daily parts unless the exclude parameter drops them, and exclude is
                // not read here.
                if (path.equals("/data/2.5/onecall")) body = oneCall(lat, lon, now);
                else if (path.equals("/data/2.5/air_pollution")) body = airPollution(lat, lon, now, 1);
                else if (path.equals("/data/2.5/air_pollution/forecast")) body = airPollution(lat, lon, now, 96);
                else if (path.equals("/data/2.5/forecast/daily")) body = daily(lat, lon, now, count(q, 7, 16));
                else if (path.equals("/data/2.5/forecast/hourly")) body = hourly(lat, lon, now, count(q, 96, 96));
                else throw new IllegalStateException();
            } else if (path.endsWith("/GeocodeServer/suggest")) {
                // Only the city table is searched, so text that matches no label in it gives an
                // empty list, where the ArcGIS geocoding service searches places worldwide.
                body = suggest(q.getOrDefault("text", ""), count(q, 5, 15));
            } else if (path.endsWith("/GeocodeServer/findAddressCandidates")) {
                // Only magicKey is read, so a request that gives a SingleLine address finds
                // nothing here, although the ArcGIS service accepts one. The keys are this
                // server's own Base64 text of a table index, so keys issued by the real service
                // also find nothing.
                body = candidates(q.getOrDefault("magicKey", ""));
            } else if (path.startsWith("/api/locations/")) {
                double[] at = latLon(path.substring("/api/locations/".length()).replace("/", ""));
                body = teleport(at[0], at[1]);
            } else if (path.matches("/weather/(today|tenday|hourbyhour)/l/[^/]+")) {
                double[] at = latLon(path.substring(path.lastIndexOf('/') + 1));
                type = "text/html; charset=utf-8";
                body = page(path.split("/")[2], at[0], at[1], now);
            } else {
                throw new IllegalStateException();
            }
        } catch (IllegalStateException e) {
            // Every unknown path gets this JSON 404 in OpenWeatherMap's shape, whichever service
            // the path belongs to. The real geocoding and weather.com sites answer in their own
            // formats.
            status = 404;
            body = obj("cod", "404", "message", "Not found").s;
        } catch (IllegalArgumentException e) {
            status = 400;
            body = obj("cod", "400", "message", e.getMessage()).s;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- OpenWeatherMap ----

    private static String oneCall(double lat, double lon, long now) {
        ZoneId zone = zone(lat, lon);
        long[] sun = sun(lat, lon, Instant.ofEpochSecond(now).atZone(zone).toLocalDate());
        Wx w = new Wx(lat, lon, now);
        List<Raw> hours = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            long t = now / 3600 * 3600 + i * 3600L;
            Wx x = new Wx(lat, lon, t);
            hours.add(obj("dt", t, "temp", x.temp, "feels_like", x.feels, "pressure", x.pres, "humidity", x.rh,
                    "dew_point", x.dew, "uvi", x.uvi, "clouds", x.clouds, "visibility", x.vis, "wind_speed", x.wind,
                    "wind_deg", x.deg, "weather", weather(x.id, x.day), "pop", x.pop, "rain", x.rain > 0 ? obj("1h", x.rain) : null));
        }
        return obj("lat", round(lat, 4), "lon", round(lon, 4), "timezone", zone.getId(), "timezone_offset", offset(zone, now),
                "current", obj("dt", now, "sunrise", sun[0], "sunset", sun[1], "temp", w.temp, "feels_like", w.feels,
                        "pressure", w.pres, "humidity", w.rh, "dew_point", w.dew, "uvi", w.uvi, "clouds", w.clouds,
                        "visibility", w.vis, "wind_speed", w.wind, "wind_deg", w.deg, "weather", weather(w.id, w.day)),
                "hourly", arr(hours)).s;
    }

    private static String daily(double lat, double lon, long now, int count) {
        ZoneId zone = zone(lat, lon);
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        List<Raw> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Day d = new Day(lat, lon, today.plusDays(i), zone);
            days.add(obj("dt", d.noonTime, "sunrise", d.sun[0], "sunset", d.sun[1],
                    "temp", obj("day", d.noon.temp, "min", d.min, "max", d.max, "night", d.temps[0], "eve", d.temps[18], "morn", d.temps[6]),
                    "pressure", d.noon.pres, "humidity", d.noon.rh, "weather", weather(d.id(), true), "speed", d.noon.wind,
                    "deg", d.noon.deg, "clouds", d.noon.clouds, "pop", d.pop, "rain", d.rain > 0 ? d.rain : null));
        }
        return obj("city", city(lat, lon, now), "cod", "200", "message", 0.1, "cnt", count, "list", arr(days)).s;
    }

    private static String hourly(double lat, double lon, long now, int count) {
        DateTimeFormatter text = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        List<Raw> hours = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long t = now / 3600 * 3600 + i * 3600L;
            Wx x = new Wx(lat, lon, t);
            hours.add(obj("dt", t, "main", obj("temp", x.temp, "feels_like", x.feels, "pressure", x.pres, "humidity", x.rh),
                    "weather", weather(x.id, x.day), "clouds", obj("all", x.clouds), "wind", obj("speed", x.wind, "deg", x.deg),
                    "visibility", x.vis, "pop", x.pop, "rain", x.rain > 0 ? obj("1h", x.rain) : null,
                    "sys", obj("pod", x.day ? "d" : "n"), "dt_txt", LocalDateTime.ofEpochSecond(t, 0, ZoneOffset.UTC).format(text)));
        }
        return obj("cod", "200", "message", 0, "cnt", count, "list", arr(hours), "city", city(lat, lon, now)).s;
    }

    private static Raw city(double lat, double lon, long now) {
        Place p = near(lat, lon);
        long[] sun = sun(lat, lon, Instant.ofEpochSecond(now).atZone(zone(lat, lon)).toLocalDate());
        return obj("name", p == null ? "" : p.name, "coord", obj("lat", round(lat, 4), "lon", round(lon, 4)),
                "country", p == null ? "" : p.iso2, "timezone", offset(zone(lat, lon), now), "sunrise", sun[0], "sunset", sun[1]);
    }

    /** Hourly air quality from the current hour; the index is OpenWeatherMap's 1..5 scale. */
    private static String airPollution(double lat, double lon, long now, int hours) {
        Place p = nearest(lat, lon);
        double urban = Math.exp(-km(p, lat, lon) / 60);
        List<Raw> list = new ArrayList<>();
        for (int i = 0; i < hours; i++) {
            long t = now / 3600 * 3600 + i * 3600L;
            Wx x = new Wx(lat, lon, t);
            double f = (1 + 0.4 * Math.cos(2 * Math.PI * (x.solar - 8) / 24)) * (1.3 - 0.6 * x.pop) * (1.2 - x.wind / 15);
            double pm25 = round((4 + 45 * urban) * f, 2), pm10 = round(pm25 * 1.6 + 2, 2), no2 = round((3 + 40 * urban) * f, 2);
            double o3 = round(30 + 70 * Math.max(0, x.sunHeight) * (1 - 0.4 * urban), 2), so2 = round((1 + 12 * urban) * f, 2);
            int aqi = Math.max(Math.max(level(pm25, 10, 25, 50, 75), level(pm10, 20, 50, 100, 200)),
                    Math.max(Math.max(level(no2, 40, 70, 150, 200), level(o3, 60, 100, 140, 180)), level(so2, 20, 80, 250, 350)));
            list.add(obj("main", obj("aqi", aqi), "components", obj("co", round(200 + 700 * urban * f, 2), "no", round(no2 * 0.15, 2),
                    "no2", no2, "o3", o3, "so2", so2, "pm2_5", pm25, "pm10", pm10, "nh3", round(0.5 + 4 * urban, 2)), "dt", t));
        }
        return obj("coord", obj("lon", round(lon, 4), "lat", round(lat, 4)), "list", arr(list)).s;
    }

    private static int level(double value, double fair, double moderate, double poor, double veryPoor) {
        return value < fair ? 1 : value < moderate ? 2 : value < poor ? 3 : value < veryPoor ? 4 : 5;
    }

    private static Raw weather(int id, boolean day) {
        String[] s = sky(id);
        return arr(Collections.singletonList(obj("id", id, "main", id == 800 ? "Clear" : id > 800 ? "Clouds" : "Rain",
                "description", s[1], "icon", s[2] + (day ? "d" : "n"))));
    }

    // ---- ArcGIS and Teleport ----

    /** Cities whose label holds the typed text, those starting with it first; each key names its city. */
    private static String suggest(String text, int max) {
        String typed = text.trim().toLowerCase(Locale.ROOT);
        if (typed.isEmpty()) {
            return obj("error", obj("code", 400, "message", "Unable to complete operation.",
                    "details", arr(Collections.singletonList("'text' parameter is required")))).s;
        }
        List<Raw> found = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < PLACES.length && found.size() < max; i++) {
                String label = PLACES[i].label().toLowerCase(Locale.ROOT);
                if (pass == 0 ? label.startsWith(typed) : !label.startsWith(typed) && label.contains(typed)) {
                    String key = Base64.getUrlEncoder().encodeToString(("place=" + i).getBytes(StandardCharsets.UTF_8));
                    found.add(obj("text", PLACES[i].label(), "magicKey", key, "isCollection", false));
                }
            }
        }
        return obj("suggestions", arr(found)).s;
    }

    private static String candidates(String magicKey) {
        List<Raw> found = new ArrayList<>();
        try {
            String key = new String(Base64.getUrlDecoder().decode(magicKey), StandardCharsets.UTF_8);
            Place p = PLACES[Integer.parseInt(key.substring("place=".length()))];
            found.add(obj("address", p.label(), "location", obj("x", p.lon, "y", p.lat), "score", 100, "attributes", obj()));
        } catch (RuntimeException e) {
            // an unknown key finds nothing
        }
        return obj("spatialReference", obj("wkid", 4326, "latestWkid", 4326), "candidates", arr(found)).s;
    }

    private static String teleport(double lat, double lon) {
        Place p = near(lat, lon);
        List<Raw> cities = new ArrayList<>();
        if (p != null) {
            Raw zone = obj("href", "https://api.teleport.org/api/timezones/iana:" + p.zone.replace("/", "%2F") + "/", "name", p.zone);
            cities.add(obj("distance_km", round(km(p, lat, lon), 1), "_embedded", obj("location:nearest-city",
                    obj("name", p.name, "full_name", p.label(), "_links", obj("city:timezone", zone)))));
        }
        return obj("_embedded", obj("location:nearest-cities", arr(cities)),
                "coordinates", obj("latlon", obj("latitude", lat, "longitude", lon))).s;
    }

    // ---- weather.com pages (°F, mph, inHg, miles, inches) ----

    private static String page(String kind, double lat, double lon, long now) {
        ZoneId zone = zone(lat, lon);
        Place p = near(lat, lon);
        String name = p == null ? lat + "," + lon : p.name;
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        Day d = new Day(lat, lon, today, zone);
        Wx w = new Wx(lat, lon, now);
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
        String data = obj("location", obj("ianaTimeZone", zone.getId(), "displayName", name),
                "sun", obj("sunriseTimeLocal", Instant.ofEpochSecond(d.sun[0]).atZone(zone).format(iso), "sunriseTimeUtc", d.sun[0],
                        "sunsetTimeLocal", Instant.ofEpochSecond(d.sun[1]).atZone(zone).format(iso), "sunsetTimeUtc", d.sun[1],
                        "temperature", fahrenheit(w.temp))).s.replace("\"", "\\\"");
        // The page carries only the window.__data fields and the elements built below, with these
        // class names. Real weather.com pages hold far more markup and scripts.
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><title>").append(name)
                .append(" Weather</title><script>window.__data=JSON.parse(\"").append(data).append("\");</script></head><body>");
        if (kind.equals("today")) {
            String[] s = sky(w.id);
            String arrow = new Wx(lat, lon, now + 3 * 3600).pres >= w.pres ? "Arrow Up" : "Arrow Down";
            String[][] details = {{"High / Low", span(deg(d.max) + "/" + deg(d.min))},
                    {"Wind", "<span class=\"Wind--windWrapper--3aqXJ undefined\">Wind Direction " + mph(w.wind) + " mph</span>"},
                    {"Humidity", span(Math.round(w.rh) + "%")}, {"Dew Point", span(deg(w.dew))},
                    {"Pressure", "<span class=\"Pressure--pressureWrapper--3UYAZ undefined\">" + arrow + " " + inHg(w.pres) + "</span>"},
                    {"UV Index", span(uv(w.uvi))}, {"Visibility", span(String.format(Locale.ROOT, "%.1f mi", w.vis / 1609.344))}};
            b.append("<div class=\"CurrentConditions--CurrentConditions--14ztG\">")
                    .append(el("h1", "CurrentConditions--location--kyTeL", name + " Weather"))
                    .append(el("span", "CurrentConditions--tempValue--3a50n", deg(w.temp)))
                    .append(el("div", "CurrentConditions--phraseValue--2Z18W", s[5]))
                    .append("<svg class=\"CurrentConditions--wxIcon--2AwVU Icon--icon--3wCKh Icon--fullWhiteTheme--34yEW\" skycode=\"")
                    .append(s[w.day ? 3 : 4]).append("\"></svg>")
                    .append(el("div", "CurrentConditions--tempHiLoValue--3SUHy", span(deg(d.max)) + " • " + span(deg(d.min))))
                    .append("</div>")
                    .append(el("div", "TodayDetailsCard--feelsLikeTemp--2GFqN", el("span", "TodayDetailsCard--feelsLikeTempValue--Cf9Sl", deg(w.feels))))
                    .append(el("div", "SunriseSunset--sunriseDateItem--2ATeV", el("p", "SunriseSunset--dateValue--N2p5B", clock(d.sun[0], zone, true))))
                    .append(el("div", "SunriseSunset--sunsetDateItem--y9wq2", el("p", "SunriseSunset--dateValue--N2p5B", clock(d.sun[1], zone, true))));
            for (String[] item : details) {
                b.append(el("div", "WeatherDetailsListItem--WeatherDetailsListItem--3w7Gx",
                        el("div", "WeatherDetailsListItem--label--2ZacS", item[0]) + el("div", "WeatherDetailsListItem--wxData--2s6HT", item[1])));
            }
        } else if (kind.equals("tenday")) {
            b.append("<div class=\"DailyForecast--DisclosureList--msYIJ\">");
            for (int i = 0; i < 15; i++) {
                Day day = i == 0 ? d : new Day(lat, lon, today.plusDays(i), zone);
                String label = i == 0 ? "Today" : day.date.format(DateTimeFormatter.ofPattern("EEE d", Locale.US));
                String temps = el("span", "DetailsSummary--highTempValue--3PjlX", deg(day.max)) + el("span", "DetailsSummary--lowTempValue--3H-7I", deg(day.min));
                b.append("<details class=\"Disclosure--themeList--25Q0H\">")
                        .append(summary(label, temps, Integer.parseInt(sky(day.id())[3]), Math.round(day.pop * 100) + "%", wind(day.noon)))
                        .append("<div class=\"DaypartDetails--Content--hJ52O DaypartDetails--contentGrid--1SWty\">")
                        .append("<div class=\"DaypartDetails--DetailsTable--2VLwj DaypartDetails--col1--3kk-U DetailsTable--twoColumn--3ybwq\">")
                        .append(table(new String[]{"Humidity", Math.round(day.noon.rh) + "%"}, new String[]{"Pressure", inHg(day.noon.pres)}))
                        .append("</div></div></details>");
            }
            b.append("</div>");
        } else {
            b.append("<div class=\"HourlyForecast--DisclosureList--3CdxR\">");
            LocalDate shown = today;
            for (int i = 0; i < 48; i++) {
                long t = now / 3600 * 3600 + i * 3600L;
                Wx x = new Wx(lat, lon, t);
                LocalDate date = Instant.ofEpochSecond(t).atZone(zone).toLocalDate();
                if (!date.equals(shown)) {
                    b.append(el("h3", "HourlyForecast--longDate--J_Pdh", date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US))));
                    shown = date;
                }
                String[] s = sky(x.id);
                b.append("<details class=\"Disclosure--themeList--25Q0H\">")
                        .append(summary(clock(t, zone, false), el("span", null, deg(x.temp)), Integer.parseInt(s[x.day ? 3 : 4]),
                                Math.round(x.pop * 100) + "%", wind(x)))
                        .append("<div class=\"DaypartDetails--Content--hJ52O DaypartDetails--contentGrid--1SWty\"><div>")
                        .append(el("p", null, s[5])).append("</div><div>")
                        .append(table(new String[]{"Feels Like", deg(x.feels)}, new String[]{"Wind", wind(x)},
                                new String[]{"Humidity", Math.round(x.rh) + "%"}, new String[]{"UV Index", uv(x.uvi)},
                                new String[]{"Cloud Cover", Math.round(x.clouds) + "%"},
                                new String[]{"Rain Amount", String.format(Locale.ROOT, "%.2f in", x.rain / 25.4)}))
                        .append("</div></div></details>");
            }
            b.append("</div>");
        }
        return b.append("</body></html>").toString();
    }

    private static String summary(String name, String temps, int skyCode, String pop, String wind) {
        return "<summary class=\"Disclosure--Summary--UuybP DaypartDetails--Summary--3IBUr Disclosure--hideBorderOnSummaryOpen--ZdSDc\">"
                + "<div class=\"DaypartDetails--DetailSummaryContent--3uxcj Disclosure--SummaryDefault--3xAWB\">"
                + "<div class=\"DetailsSummary--DetailsSummary--2HluQ DetailsSummary--fadeOnOpen--vFCc_\">"
                + el("h2", "DetailsSummary--daypartName--2FBp2", name)
                + el("div", "DetailsSummary--temperature--1Syw3", temps)
                + el("div", "DetailsSummary--condition--24gQw", "<svg skycode=\"" + skyCode + "\"></svg>")
                + el("div", "DetailsSummary--precip--1ecIJ", span(pop))
                + el("div", "DetailsSummary--wind--2rkTO DetailsSummary--extendedData--365A_", span(wind))
                + "</div></div></summary>";
    }

    private static String table(String[]... rows) {
        StringBuilder b = new StringBuilder("<ul class=\"DetailsTable--DetailsTable--142jU\">");
        for (String[] row : rows) {
            b.append("<li class=\"DetailsTable--listItem--2yVyz\"><div class=\"DetailsTable--field--3ZKJV\">")
                    .append(el("span", "DetailsTable--label--2fMzp", row[0])).append(el("span", "DetailsTable--value--1q_qD", row[1]))
                    .append("</div></li>");
        }
        return b.append("</ul>").toString();
    }

    private static String el(String tag, String cls, String inner) {
        return "<" + tag + (cls == null ? "" : " class=\"" + cls + "\"") + ">" + inner + "</" + tag + ">";
    }

    private static String span(String inner) {
        return el("span", null, inner);
    }

    private static String deg(double celsius) {
        return fahrenheit(celsius) + "°";
    }

    private static long fahrenheit(double celsius) {
        return Math.round(celsius * 9 / 5 + 32);
    }

    private static long mph(double metresPerSecond) {
        return Math.round(metresPerSecond * 2.23694);
    }

    private static String wind(Wx x) {
        return CARDINALS[(int) Math.round(x.deg / 22.5) % 16] + " " + mph(x.wind) + " mph";
    }

    private static String inHg(double hPa) {
        return String.format(Locale.ROOT, "%.2f in", hPa * 0.02953);
    }

    private static String uv(double uvi) {
        return uvi >= 11 ? "Extreme" : Math.round(uvi) + " of 11";
    }

    /** "6:05 am" (or "6 am" without minutes) in the place's zone. */
    private static String clock(long t, ZoneId zone, boolean minutes) {
        ZonedDateTime time = Instant.ofEpochSecond(t).atZone(zone);
        int h = time.getHour() % 12 == 0 ? 12 : time.getHour() % 12;
        return h + (minutes ? String.format(Locale.ROOT, ":%02d", time.getMinute()) : "") + (time.getHour() < 12 ? " am" : " pm");
    }

    // ---- the weather model ----

    /** The weather at a place and time, from smooth functions of both and the sun's height. */
    private static final class Wx {
        final double temp, feels, rh, dew, clouds, pop, rain, wind, pres, uvi, solar, sunHeight;
        final int deg, vis, id;
        final boolean day;

        Wx(double lat, double lon, long t) {
            double h = t / 3600.0;
            double seed = Math.sin(lat * 12.9898 + lon * 78.233) * 43758.5453;
            double phase = 2 * Math.PI * (seed - Math.floor(seed));
            double c = 0.5 + 0.5 * Math.sin(h / 7.3 + phase) * Math.cos(h / 19.1 + 2 * phase);
            int dayOfYear = LocalDateTime.ofEpochSecond(t, 0, ZoneOffset.UTC).getDayOfYear();
            solar = ((t % 86400) / 3600.0 + lon / 15 + 48) % 24;
            double phi = Math.toRadians(lat), dec = declination(dayOfYear);
            sunHeight = Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(Math.toRadians(15 * (solar - 12)));
            double daily = Math.cos(2 * Math.PI * (solar - 15) / 24);
            double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.0) * Math.signum(lat);
            day = sunHeight > 0;
            clouds = Math.round(100 * c);
            pop = round(Math.max(0, Math.min(1, (c - 0.55) * 2.2)), 2);
            rain = pop >= 0.5 ? round((pop - 0.4) * 3, 2) : 0;
            temp = round(28 - 0.45 * Math.abs(lat) + 0.3 * Math.abs(lat) * season + 4 * daily - 3 * (c - 0.5), 2);
            rh = Math.round(Math.max(15, Math.min(100, 60 + 40 * (c - 0.5) - 12 * daily)));
            wind = round(1.5 + 3 * (1 + Math.sin(h / 11.7 + 3 * phase)), 2);
            deg = (int) (Math.round(Math.toDegrees(phase) + h * 2.5) % 360);
            pres = Math.round(1013 + 8 * Math.sin(h / 29 + phase) - 6 * (c - 0.5));
            vis = (int) Math.round(c < 0.7 ? 10000 : 10000 - (c - 0.7) * 20000);
            double g = Math.log(rh / 100) + 17.62 * temp / (243.12 + temp);
            dew = round(243.12 * g / (17.62 - g), 2);
            feels = round(temp - (temp < 10 ? 0.7 * wind : 0) + (temp > 26 ? 0.1 * (rh - 40) : 0), 2);
            uvi = day ? round(12 * sunHeight * sunHeight * (1 - 0.6 * c), 2) : 0;
            id = condition(clouds, pop);
        }
    }

    /** One local day: hourly temperatures, their range, the highest chance and the sum of rain. */
    private static final class Day {
        final LocalDate date;
        final double[] temps = new double[24];
        final Wx noon;
        final long noonTime;
        final long[] sun;
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, pop, rain;

        Day(double lat, double lon, LocalDate date, ZoneId zone) {
            this.date = date;
            long start = date.atStartOfDay(zone).toEpochSecond();
            for (int h = 0; h < 24; h++) {
                Wx x = new Wx(lat, lon, start + h * 3600L);
                temps[h] = x.temp;
                min = Math.min(min, x.temp);
                max = Math.max(max, x.temp);
                pop = Math.max(pop, x.pop);
                rain += x.rain;
            }
            rain = round(rain, 2);
            noonTime = start + 12 * 3600;
            noon = new Wx(lat, lon, noonTime);
            sun = sun(lat, lon, date);
        }

        int id() {
            return condition(noon.clouds, pop);
        }
    }

    private static int condition(double clouds, double pop) {
        return pop >= 0.8 ? 501 : pop >= 0.5 ? 500 : clouds >= 85 ? 804 : clouds >= 51 ? 803 : clouds >= 25 ? 802 : clouds >= 11 ? 801 : 800;
    }

    private static String[] sky(int id) {
        for (String s : SKY) {
            if (s.startsWith(id + "|")) return s.split("\\|");
        }
        throw new IllegalArgumentException("condition " + id);
    }

    private static double declination(int dayOfYear) {
        return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
    }

    /** Sunrise and sunset (unix s) of a local date, from the sun's hour angle at the place. */
    private static long[] sun(double lat, double lon, LocalDate date) {
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination(date.getDayOfYear()));
        long half = Math.round(Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15 * 3600);
        long noon = date.toEpochDay() * 86400 + Math.round((12 - lon / 15) * 3600);
        return new long[]{noon - half, noon + half};
    }

    // ---- places ----

    static final class Place {
        final String name, region, iso2, iso3, zone;
        final double lat, lon;

        Place(String row) {
            String[] f = row.split("\\|");
            name = f[0];
            region = f[1];
            iso2 = f[2];
            iso3 = f[3];
            lat = Double.parseDouble(f[4]);
            lon = Double.parseDouble(f[5]);
            zone = f[6];
        }

        String label() {
            return name + ", " + region + ", " + iso3;
        }
    }

    private static double km(Place p, double lat, double lon) {
        double x = Math.toRadians((lon - p.lon + 540) % 360 - 180) * Math.cos(Math.toRadians((lat + p.lat) / 2));
        return 6371 * Math.hypot(x, Math.toRadians(lat - p.lat));
    }

    private static Place nearest(double lat, double lon) {
        Place best = PLACES[0];
        for (Place p : PLACES) {
            if (km(p, lat, lon) < km(best, lat, lon)) best = p;
        }
        return best;
    }

    static Place near(double lat, double lon) {
        Place p = nearest(lat, lon);
        return km(p, lat, lon) <= NEAR_KM ? p : null;
    }

    /** The zone of a near city, else the solar hour's fixed zone. */
    private static ZoneId zone(double lat, double lon) {
        Place p = near(lat, lon);
        if (p != null) return ZoneId.of(p.zone);
        long hours = Math.round(lon / 15);
        return ZoneId.of(hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours));
    }

    private static int offset(ZoneId zone, long now) {
        return zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds();
    }

    // ---- requests and JSON ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) q.put(part.substring(0, i), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static double coord(String text, double limit, String what) {
        try {
            double v = Double.parseDouble(text);
            if (Math.abs(v) <= limit) return v;
        } catch (RuntimeException e) {
            // reported below
        }
        throw new IllegalArgumentException("wrong " + what);
    }

    private static double[] latLon(String text) {
        String[] parts = URLDecoder.decode(text, StandardCharsets.UTF_8).split(",");
        if (parts.length != 2) throw new IllegalArgumentException("wrong location");
        return new double[]{coord(parts[0], 90, "latitude"), coord(parts[1], 180, "longitude")};
    }

    private static int count(Map<String, String> q, int fallback, int max) {
        String key = q.containsKey("cnt") ? "cnt" : "maxSuggestions";
        try {
            return Math.max(1, Math.min(max, Integer.parseInt(q.get(key))));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double round(double value, int places) {
        double f = Math.pow(10, places);
        return Math.round(value * f) / f;
    }

    /** JSON text that is put in as it is. */
    private static final class Raw {
        final String s;

        Raw(String s) {
            this.s = s;
        }
    }

    /** A JSON object from key, value pairs; a pair whose value is null is left out. */
    private static Raw obj(Object... pairs) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) continue;
            if (b.length() > 1) b.append(',');
            b.append('"').append(pairs[i]).append("\":").append(value(pairs[i + 1]));
        }
        return new Raw(b.append('}').toString());
    }

    private static Raw arr(List<?> items) {
        StringBuilder b = new StringBuilder("[");
        for (Object item : items) {
            if (b.length() > 1) b.append(',');
            b.append(value(item));
        }
        return new Raw(b.append(']').toString());
    }

    private static String value(Object v) {
        if (v instanceof Raw) return ((Raw) v).s;
        if (v instanceof String) return "\"" + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return String.valueOf(v);
    }
}
