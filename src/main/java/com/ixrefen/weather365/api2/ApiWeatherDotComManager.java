/*
 * Fetches weather data for a latitude and longitude and hands each result to RxJava observers.
 * Current, ten-day and hourly data are scraped from weather.com HTML pages with Jsoup inside
 * AsyncTasks. In each task, doInBackground parses the page into response models, and onPostExecute
 * pushes the result, or an error, into the emitter captured at subscription. Time zone names and
 * air quality come from JSON web services through Volley StringRequests added to a shared request
 * queue. Private helpers convert imperial units to metric and translate the page's sky codes into
 * the app's weather codes. Each observable here emits at most one value per subscription.
 */
package com.ixrefen.weather365.api2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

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
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ApiWeatherDotComManager {
    /**
     * Lazily created on the first getInstance call and kept for the life of the process.
     */
    private static ApiWeatherDotComManager instance;

    /**
     * The context given on first creation; it is passed to ExampleRequestManager each time a
     * Volley request is queued.
     */
    private Context context;

    private ApiWeatherDotComManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is stored. Later calls return the existing instance and
     * ignore their argument. No synchronization is used, so creation assumes calls come from one
     * thread.
     */
    public static ApiWeatherDotComManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiWeatherDotComManager(context);
        }

        return instance;
    }

    /**
     * Resolves the IANA time zone name for a point through the Teleport API. The request is built
     * and queued only when the observable is subscribed, so every subscription makes its own
     * network call.
     */
    public Observable<String> timezoneObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            StringRequest request = new StringRequest(StringRequest.Method.GET,

                    String.format("https://api.teleport.org/api/locations/%s,%s/?embed=location:nearest-cities/location:nearest-city/city:timezone", lat, lon), response -> {
                try {
                    // Walks _embedded, then the first nearest-cities entry, then its nearest-city,
                    // then its _links, then city:timezone, and emits that entry's name. A missing
                    // key or an empty array throws JSONException, which the catch turns into
                    // onError.
                    emitter.onNext(new JSONObject(response).getJSONObject("_embedded").getJSONArray("location:nearest-cities")
                            .getJSONObject(0).getJSONObject("_embedded").getJSONObject("location:nearest-city").getJSONObject("_links").getJSONObject("city:timezone").getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();

                    // The isDisposed check keeps onError from reaching an observer that has
                    // already unsubscribed.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }, error -> {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            });

            ExampleRequestManager.getInstance(context).addToRequestQueue(request);
        });

    }

    /**
     * The aqi value is not fetched here; it is copied unchanged into the resulting Current.
     * Subscribing starts a CurrentTask that scrapes the today page.
     */
    public Observable<CurrentResponse>currentResponseObservable(double lat, double lon,int aqi){
        return Observable.create(emitter -> {
            new ApiWeatherDotComManager.CurrentTask(aqi,lat,lon,emitter).execute();
        });
    }

    /**
     * Subscribing starts a DailyTask, which fetches the ten-day page and then the today page to
     * fill in the first day.
     */
    public Observable<DailyReponse>dailyReponseObservable(double lat, double lon){
        return Observable.create(emitter -> {
            new ApiWeatherDotComManager.DailyTask(lat,lon,emitter).execute();
        });
    }

    /**
     * Subscribing starts a HourlyTask that scrapes the hour-by-hour page.
     */
    public Observable<HourlyReponse>hourlyReponseObservable(double lat, double lon){
        return Observable.create(emitter -> {
            new HourlyTask(lat,lon,emitter).execute();
        });
    }

    /**
     * Requests the OpenWeatherMap air pollution forecast. The key comes from
     * MyApp.getNativeKey2(). This three-argument StringRequest constructor defaults to GET.
     */
    public Observable<AqiForecastResponse> aqiForecastObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            StringRequest request = new StringRequest(

                    String.format("https://api.openweathermap.org/data/2.5/air_pollution/forecast?lat=%s&lon=%s&appid=%s", lat, lon, MyApp.getNativeKey2()), response -> {
                try {
                    AqiForecastResponse aqiForecastResponse = new AqiForecastResponse();
                    JSONObject object = new JSONObject(response);
                    // The coordinates come from the service's coord object, not from the
                    // arguments, so they may differ from lat and lon as the service reports them.
                    aqiForecastResponse.lat = object.getJSONObject("coord").getDouble("lat");
                    aqiForecastResponse.lon = object.getJSONObject("coord").getDouble("lon");
                    ArrayList<Aqi> list = new ArrayList<>();
                    // Each element of list becomes one Aqi, in response order, with its index from
                    // main.aqi, its pollutants from components and its timestamp from dt. Any
                    // missing field aborts the whole response through the catch.
                    for (int i = 0; i < object.getJSONArray("list").length(); i++) {
                        Aqi aqi = new Aqi();
                        JSONObject temp = object.getJSONArray("list").getJSONObject(i);
                        aqi.aqi = temp.getJSONObject("main").getInt("aqi");
                        aqi.pm10 = temp.getJSONObject("components").getDouble("pm10");
                        aqi.pm25 = temp.getJSONObject("components").getDouble("pm2_5");
                        aqi.o3 = temp.getJSONObject("components").getDouble("o3");
                        aqi.so2 = temp.getJSONObject("components").getDouble("so2");
                        aqi.no2 = temp.getJSONObject("components").getDouble("no2");
                        aqi.co = temp.getJSONObject("components").getDouble("co");
                        aqi.ts = temp.getLong("dt");

                        list.add(aqi);
                    }
                    aqiForecastResponse.data = list;
                    emitter.onNext(aqiForecastResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }, error -> {
                if (!emitter.isDisposed())
                    emitter.onError(error);
            });

            ExampleRequestManager.getInstance(context).addToRequestQueue(request);
        });
    }

    /**
     * Fetches only the current air quality index: main.aqi of the first list entry. An empty list
     * throws JSONException and ends in onError.
     */
    private Observable<Integer> currentAqiIndexObservable(double lat, double lon) {
        return Observable.create(emitter -> {
            StringRequest request = new StringRequest(

                    String.format("https://api.openweathermap.org/data/2.5/air_pollution?lat=%s&lon=%s&appid=%s", lat, lon, MyApp.getNativeKey2()), response -> {
                try {

                    JSONObject object = new JSONObject(response);
                    emitter.onNext(object.getJSONArray("list").getJSONObject(0).getJSONObject("main").getInt("aqi"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }, error -> {
                if (!emitter.isDisposed())
                    emitter.onError(error);
            });

            ExampleRequestManager.getInstance(context).addToRequestQueue(request);
        });

    }

    /**
     * Scrapes the weather.com today page for one location and builds a single-entry
     * CurrentResponse. The page's Fahrenheit, mph, inHg and mile values are converted to metric.
     */
    private class CurrentTask extends AsyncTask<Void, Void, CurrentResponse> {
        private int aqi;
        private double lat;
        private double lon;
        private ObservableEmitter<CurrentResponse> emitter;

        public CurrentTask(int aqi, double lat, double lon, ObservableEmitter<CurrentResponse> emitter) {
            this.aqi = aqi;
            this.lat = lat;
            this.lon = lon;
            this.emitter = emitter;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected CurrentResponse doInBackground(Void... voids) {

            // The class names in these selectors are matched exactly. If an element is not found,
            // first() yields null and the dereference throws; the catch below turns that into a
            // null result.
            try {
                Document document = Jsoup.connect(String.format("https://weather.com/weather/today/l/%s,%s", lat, lon)).followRedirects(true).userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0").get();
                // Strips the degree sign before parsing and converting. For example, 77° gives (77
                // - 32) * 0.5556 = 25.002, which rounds to 25 °C.
                int temp_c = convertF2C(Integer.parseInt(document.select("span.CurrentConditions--tempValue--3a50n").first().text().replace("°", "")));

                int temp_c_feel = (convertF2C(Integer.parseInt(document.select("span.TodayDetailsCard--feelsLikeTempValue--Cf9Sl").first().text().replace("°", ""))));

                int weathercode = Integer.parseInt(document.select("svg.CurrentConditions--wxIcon--2AwVU.Icon--icon--3wCKh.Icon--fullWhiteTheme--34yEW").first().attr("skycode"));

                // Sunrise keeps the page's 12-hour text with "am" removed. For example, "6:42 am"
                // becomes "6:42".
                String sunrise = document.select("p.SunriseSunset--dateValue--N2p5B").first().text().replace("am", "").trim();

                // Converts the second date value to a 24-hour string by adding 12 to the hour
                // part. For example, "7:45 pm" gives 7 + 12 = 19, so the result is "19:45".
                String sunset = Integer.parseInt(document.select("p.SunriseSunset--dateValue--N2p5B").get(1).text().replace("pm", "").trim().split(":")[0]) + 12 + ":" + document.select("p.SunriseSunset--dateValue--N2p5B").get(1).text().replace("pm", "").trim().split(":")[1];

                // The spans' texts are joined with spaces. The first two space-separated tokens
                // are read as the high and the low, in that order.
                String temphilo = document.select("div.CurrentConditions--tempHiLoValue--3SUHy").first().select("span").text().replace("°", "");

                int temp_max = convertF2C(Integer.parseInt(temphilo.split(" ")[0]));
                int temp_min = convertF2C(Integer.parseInt(temphilo.split(" ")[1]));

                // Drops the "Wind Direction" label and the unit. For example, "8 mph" gives 8 *
                // 1.609344 = 12.87 km/h.
                double wind_spd = convertMph2Kmh(Double.parseDouble(document.select("span.Wind--windWrapper--3aqXJ.undefined").first().text().replace("Wind Direction", "").replace("mph", "").trim()));

                // The detail rows are read by position: index 2 is humidity, 3 is dew point, 5 is
                // UV and 6 is visibility. This relies on the page keeping that order.
                double rh = Double.parseDouble(document.select("div.WeatherDetailsListItem--wxData--2s6HT").get(2).select("span").text().replace("%", ""));
                int temp_dew = convertF2C(Integer.parseInt(document.select("div.WeatherDetailsListItem--wxData--2s6HT").get(3).select("span").text().replace("°", "")));

                // Removes the arrow labels and the "in" unit. For example, 30.05 inHg * 33.8639
                // gives about 1017.6 mb.
                String presText = document.select("span.Pressure--pressureWrapper--3UYAZ.undefined").first().text().replace("Arrow Down", "").replace("Arrow Up", "").replace("in", "").trim();
                double pres = convertinhg2mb(Double.parseDouble(presText));

                String uvText = document.select("div.WeatherDetailsListItem--wxData--2s6HT").get(5).select("span").text();

                // "Extreme" is stored as 10. Otherwise the number before "of" is used, so "5 of
                // 10" gives 5.
                int uv = uvText.equals("Extreme") ? 10 : Integer.parseInt(uvText.split("of")[0].trim());

                String vis = document.select("div.WeatherDetailsListItem--wxData--2s6HT").get(6).select("span").text().replace("mi", "").trim();
                // For example, 10 mi * 1.609344 gives 16.09 km.
                double visdouble = convertmi2km(Double.parseDouble(vis));


                // The time zone is read from the JSON the page embeds in a JSON.parse call, where
                // quotes are backslash-escaped. Without that marker, indexOf returns -1 and
                // substring throws, which ends in the catch.
                String pageJson = document.outerHtml().substring(document.outerHtml().indexOf("JSON.parse(\""));
                // Takes the text from the escaped ianaTimeZone key up to the displayName key, then
                // strips the key prefix and the trailing escaped quote and comma. For example, a
                // slice holding ianaTimeZone with the value Europe/Paris leaves just Europe/Paris.
                String timezone = pageJson.substring(pageJson.indexOf("\\\"ianaTimeZone\\\""), pageJson.indexOf("\\\"displayName\\\"")).replace("\\\"ianaTimeZone\\\":\\\"", "").replace("\\\",", "");


                CurrentResponse currentResponse = new CurrentResponse();
                Current current = new Current();
                currentResponse.count = 1;
                current.aqi = aqi;
                // Coordinates are rounded to four decimal places.
                current.lat = round(lat, 4);
                current.lon = round(lon, 4);
                Log.d("---", "" + weathercode);
                // The raw sky code is translated for weather.code, while getpod below receives the
                // raw code.
                current.weather.code = convertWeatherCode(weathercode);
                current.weather.description = "";
                current.weather.icon = "";
                current.dewpt = temp_dew;
                current.temp = temp_c;
                current.app_temp = temp_c_feel;
                current.city_name = null;
                current.pres = pres;
                current.rh = rh;
                current.uv = uv;
                current.vis = visdouble;
                current.sunrise = sunrise;
                current.sunset = sunset;
                current.wind_spd = wind_spd;
                current.wind_cdir = "";
                current.timezone = timezone;
                current.pod = getpod(weathercode);
                current.hourly_json = "";
                currentResponse.data.add(current);

                return currentResponse;
            } catch (Exception e) {
                Log.d("---", e.getLocalizedMessage());
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground. A non-null result is emitted. A null
         * result becomes an error unless the subscriber has already disposed.
         */
        @Override
        protected void onPostExecute(CurrentResponse currentResponse) {
            super.onPostExecute(currentResponse);

            if (currentResponse != null) {
                emitter.onNext(currentResponse);
            } else {
                if(!emitter.isDisposed())
                    emitter.onError(new Exception("current response null"));
            }

        }
    }


    /**
     * Builds a DailyReponse with one Daily per forecast row on the ten-day page. It then loads the
     * today page to correct the first day's temperatures and add its sunrise and sunset
     * timestamps.
     */
    private class DailyTask extends AsyncTask<Void, Void, DailyReponse> {
        private double lat;
        private double lon;
        private ObservableEmitter<DailyReponse> emitter;

        public DailyTask(double lat, double lon, ObservableEmitter<DailyReponse> emitter) {
            this.lat = lat;
            this.lon = lon;
            this.emitter = emitter;
        }

        @Override
        protected DailyReponse doInBackground(Void... voids) {
            try {
                Document document = Jsoup.connect(String.format("https://weather.com/weather/tenday/l/%s,%s", lat, lon)).followRedirects(true).userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0").get();
                // Each details element under the daily list is one day's row, and the rows are
                // taken in page order.
                Elements elements = document.select("div.DailyForecast--DisclosureList--msYIJ").select("details.Disclosure--themeList--25Q0H");
                DailyReponse dailyReponse = new DailyReponse();
                dailyReponse.lat = round(lat, 4);
                dailyReponse.lon = round(lon, 4);
                String pageJson = document.outerHtml().substring(document.outerHtml().indexOf("JSON.parse(\""));
                dailyReponse.timezone = pageJson.substring(pageJson.indexOf("\\\"ianaTimeZone\\\""), pageJson.indexOf("\\\"displayName\\\"")).replace("\\\"ianaTimeZone\\\":\\\"", "").replace("\\\",", "");

                // The calendar starts at the current instant in the location's time zone. It
                // supplies each row's date, so the first row is always labelled today in that
                // zone.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(dailyReponse.timezone));
                ArrayList<Daily> dailies = new ArrayList<>();
                for (Element element : elements) {
                    String max = element.select("div.DaypartDetails--DetailSummaryContent--3uxcj.Disclosure--SummaryDefault--3xAWB").select("div.DetailsSummary--DetailsSummary--2HluQ.DetailsSummary--fadeOnOpen--vFCc_")
                            .select("div.DetailsSummary--temperature--1Syw3").select("span").first().text();
                    // The low is read from the low-temperature span among the siblings of the
                    // high's spans.
                    String min = element.select("div.DaypartDetails--DetailSummaryContent--3uxcj.Disclosure--SummaryDefault--3xAWB").select("div.DetailsSummary--DetailsSummary--2HluQ.DetailsSummary--fadeOnOpen--vFCc_")
                            .select("div.DetailsSummary--temperature--1Syw3").select("span").next().select("span.DetailsSummary--lowTempValue--3H-7I").text();
                    String weathercode = element.select("div.DaypartDetails--DetailSummaryContent--3uxcj.Disclosure--SummaryDefault--3xAWB").select("div.DetailsSummary--DetailsSummary--2HluQ.DetailsSummary--fadeOnOpen--vFCc_")
                            .select("div.DetailsSummary--condition--24gQw").select("svg").first().attr("skycode");
                    String pop = element.select("div.DaypartDetails--DetailSummaryContent--3uxcj.Disclosure--SummaryDefault--3xAWB").select("div.DetailsSummary--DetailsSummary--2HluQ.DetailsSummary--fadeOnOpen--vFCc_")
                            .select("div.DetailsSummary--precip--1ecIJ").select("span").first().text();
                    // The wind text is read as direction then speed. For example, "SW 8 mph" gives
                    // a direction of SW and a speed of 8 * 1.609344 = 12.87 km/h.
                    String wind = element.select("summary.Disclosure--Summary--UuybP.DaypartDetails--Summary--3IBUr.Disclosure--hideBorderOnSummaryOpen--ZdSDc").select("div.DaypartDetails--DetailSummaryContent--3uxcj.Disclosure--SummaryDefault--3xAWB").select("div.DetailsSummary--DetailsSummary--2HluQ.DetailsSummary--fadeOnOpen--vFCc_")
                            .select("div.DetailsSummary--wind--2rkTO.DetailsSummary--extendedData--365A_").select("span").first().text();
                    // In the first detail column, the first list item holds humidity and the
                    // second holds pressure.
                    String rh = element.select("div.DaypartDetails--Content--hJ52O.DaypartDetails--contentGrid--1SWty").select("div.DaypartDetails--DetailsTable--2VLwj.DaypartDetails--col1--3kk-U.DetailsTable--twoColumn--3ybwq").select("ul.DetailsTable--DetailsTable--142jU")
                            .select("li").first().select("div.DetailsTable--field--3ZKJV").select("span").next().text();
                    String pres = element.select("div.DaypartDetails--Content--hJ52O.DaypartDetails--contentGrid--1SWty").select("div.DaypartDetails--DetailsTable--2VLwj.DaypartDetails--col1--3kk-U.DetailsTable--twoColumn--3ybwq").select("ul.DetailsTable--DetailsTable--142jU")
                            .select("li").get(1).select("div.DetailsTable--field--3ZKJV").select("span").next().text();

                    Daily daily = new Daily();
                    daily.wind_spd = convertMph2Kmh(Double.parseDouble(wind.split(" ")[1]));
                    daily.wind_cdir = wind.split(" ")[0];
                    daily.rh = Double.parseDouble(rh.replace("%", ""));
                    // Precipitation chance is the percentage as an integer; for example, "40%"
                    // gives 40. No precipitation amount is read for daily rows, so precip is
                    // always 0.0.
                    daily.pop = Integer.parseInt(pop.replace("%", ""));
                    daily.precip = 0.0;
                    // A value of "--" is stored as 0 °C instead of being parsed, because
                    // Integer.parseInt would throw on it.
                    double max_temp = !max.equals("--") ? convertF2C(Integer.parseInt(max.replace("°", ""))) : 0;
                    double min_temp = !min.equals("--") ? convertF2C(Integer.parseInt(min.replace("°", ""))) : 0;
                    daily.max_temp = max_temp;
                    daily.min_temp = min_temp;
                    Weather weather = new Weather();
                    weather.code = convertWeatherCode(Integer.parseInt(weathercode));
                    daily.weather = weather;
                    // The date is formatted before the calendar is advanced, so the rows get
                    // consecutive dates starting today.
                    daily.datetime = Utils.formatDateFromMilliseconds(calendar.getTimeInMillis(), dailyReponse.timezone, "yyyy-MM-dd");
                    calendar.add(Calendar.DATE, 1);
                    // These stay zero for every day except the first, which is filled from the
                    // today page below.
                    daily.sunrise_ts = 0;
                    daily.sunset_ts = 0;
                    daily.clouds = 0;
                    dailies.add(daily);
                }

                // This makes a second page load for the same location. If it fails, the whole
                // daily result is discarded, even though the ten-day page parsed.
                Document document2 = Jsoup.connect(String.format("https://weather.com/weather/today/l/%s,%s", lat, lon)).followRedirects(true).userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0").get();
                String temphilo = document2.select("div.CurrentConditions--tempHiLoValue--3SUHy").first().select("span").text().replace("°", "");
                int temp_max = convertF2C(Integer.parseInt(temphilo.split(" ")[0]));
                int temp_min = convertF2C(Integer.parseInt(temphilo.split(" ")[1]));
                // Overwrites the first row's high and low with the today page's values. If the
                // ten-day page produced no rows, get(0) throws and the result becomes null.
                dailies.get(0).max_temp = temp_max;
                dailies.get(0).min_temp = temp_min;

                String todayPageJson = document2.outerHtml().substring(document2.outerHtml().indexOf("JSON.parse(\""));
                // Both timestamps are cut from the escaped embedded JSON. Each runs from its key
                // up to the key that follows it, and Long.parseLong then needs plain digits in
                // that slice.
                String sunriseTimeUtc = todayPageJson.substring(todayPageJson.indexOf("sunriseTimeUtc\\\":"), todayPageJson.indexOf(",\\\"sunsetTimeLocal\\\":")).replace("sunriseTimeUtc\\\":", "");
                String sunsetTimeUtc = todayPageJson.substring(todayPageJson.indexOf("sunsetTimeUtc\\\":"), todayPageJson.indexOf(",\\\"temperature")).replace("sunsetTimeUtc\\\":", "");

                dailies.get(0).sunrise_ts = Long.parseLong(sunriseTimeUtc);
                dailies.get(0).sunset_ts = Long.parseLong(sunsetTimeUtc);

                dailyReponse.data = dailies;
                return dailyReponse;
            } catch (Exception e) {
                Log.d("---d", e.getLocalizedMessage());
            }
            return null;
        }

        /**
         * Mirrors CurrentTask: emits the response, or reports an error when it is null and the
         * emitter is still live.
         */
        @Override
        protected void onPostExecute(DailyReponse dailyReponse) {
            super.onPostExecute(dailyReponse);

            if (dailyReponse == null) {
                if (!emitter.isDisposed())
                    emitter.onError(new Exception("daily response null"));
            } else {
                emitter.onNext(dailyReponse);
            }
        }
    }

    /**
     * Scrapes the hour-by-hour page into one Hourly per hour row. The local date and time of each
     * row are rebuilt from the day headers that precede it.
     */
    private class HourlyTask extends AsyncTask<Void, Void, HourlyReponse> {
        private ObservableEmitter<HourlyReponse> emitter;
        private double lat;
        private double lon;

        public HourlyTask(double lat, double lon, ObservableEmitter<HourlyReponse> emitter) {
            this.lat = lat;
            this.lon = lon;
            this.emitter = emitter;
        }

        @Override
        protected HourlyReponse doInBackground(Void... voids) {
            try {
                Document document = Jsoup.connect(String.format("https://weather.com/weather/hourbyhour/l/%s,%s", lat, lon)).followRedirects(true).userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0").get();
                // Only the first matching list is used. Its direct children are a mix of h3 day
                // headers and details hour rows.
                Elements elements = document.select("div.HourlyForecast--DisclosureList--3CdxR").first().children();

                HourlyReponse hourlyReponse = new HourlyReponse();
                hourlyReponse.lat = round(lat, 4);
                hourlyReponse.lon = round(lon, 4);
                String pageJson = document.outerHtml().substring(document.outerHtml().indexOf("JSON.parse(\""));

                hourlyReponse.timezone = pageJson.substring(pageJson.indexOf("\\\"ianaTimeZone\\\""), pageJson.indexOf("\\\"displayName\\\"")).replace("\\\"ianaTimeZone\\\":\\\"", "").replace("\\\",", "");

                ArrayList<Hourly> hourlies = new ArrayList<>();

                // Starts at the current instant in the page's zone. Rows that come before any
                // header use today's date.
                Calendar calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone(hourlyReponse.timezone));
                for (int i = 0; i < elements.size(); i++) {
                    // Day headers and hour rows are siblings in one list. Each h3 sets the day of
                    // month from its third word, and every details row after it reuses that day
                    // until the next header. A day of month below the previous one is in the next
                    // month, so the month (and with it the year) moves on first.
                    if (elements.get(i).tagName().equals("h3")) {
                        int day = Integer.parseInt(elements.get(i).text().split(" ")[2]);
                        if (day < calendar.get(Calendar.DATE)) calendar.add(Calendar.MONTH, 1);
                        calendar.set(Calendar.DATE, day);
                    } else if (elements.get(i).tagName().equals("details")) {
                        String time = elements.get(i).select("summary>div>div>h2").first().text();
                        // Removes the am or pm marker to get the 12-hour clock value.
                        int hour = Integer.parseInt(time.replace("am", "").replace("pm", "").trim());

                        // Converts to a 24-hour hour. For example, "12 am" gives 0, "3 pm" gives
                        // 15, and "12 pm" stays 12.
                        if (time.contains("am") && hour == 12) hour = 0;
                        if (time.contains("pm") && hour < 12) hour += 12;
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        // Minutes and seconds are zeroed so the timestamp falls on the hour.
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        // The local timestamp uses the calendar that has just been set, in the
                        // location's zone.
                        String timestamp_local = Utils.formatDateFromMilliseconds(calendar.getTimeInMillis(), hourlyReponse.timezone, "yyyy-MM-dd'T'HH:mm:ss");

                        String temp = elements.get(i).select("summary>div>div>div.DetailsSummary--temperature--1Syw3>span").first().text();

                        String weathercode = elements.get(i).select("summary>div>div>div.DetailsSummary--condition--24gQw>svg").first().attr("skycode");

                        String pop = elements.get(i).select("summary>div>div>div.DetailsSummary--precip--1ecIJ>span").first().text();

                        String wind = elements.get(i).select("summary>div>div>div.DetailsSummary--wind--2rkTO.DetailsSummary--extendedData--365A_>span").first().text();
                        // The second column of the detail grid is read by position. Its list items
                        // at indexes 2 to 5 are taken as humidity, UV, cloud cover and
                        // precipitation, so a change to that order shifts every value.
                        String rh = elements.get(i).select("div.DaypartDetails--Content--hJ52O.DaypartDetails--contentGrid--1SWty>div").get(1).select("ul.DetailsTable--DetailsTable--142jU").select("li.DetailsTable--listItem--2yVyz").get(2).select("div.DetailsTable--field--3ZKJV").select("span").text().replace("Humidity ", "");
                        String uv = elements.get(i).select("div.DaypartDetails--Content--hJ52O.DaypartDetails--contentGrid--1SWty>div").get(1).select("ul.DetailsTable--DetailsTable--142jU").select("li.DetailsTable--listItem--2yVyz").get(3).select("div.DetailsTable--field--3ZKJV").select("span.DetailsTable--value--1q_qD").text();
                        String cloud = elements.get(i).select("div.DaypartDetails--Content--hJ52O.DaypartDetails--contentGrid--1SWty>div").get(1).select("ul.DetailsTable--DetailsTable--142jU").select("li.DetailsTable--listItem--2yVyz").get(4).select("div.DetailsTable--field--3ZKJV").select("span.DetailsTable--value--1q_qD").text();
                        String precip = elements.get(i).select("div.DaypartDetails--Content--hJ52O.DaypartDetails--contentGrid--1SWty>div").get(1).select("ul.DetailsTable--DetailsTable--142jU").select("li.DetailsTable--listItem--2yVyz").get(5).select("div.DetailsTable--field--3ZKJV").select("span.DetailsTable--value--1q_qD").text();


                        Hourly hourly = new Hourly();
                        // Uses the same "direction speed" layout as the daily rows.
                        hourly.wind_spd = convertMph2Kmh(Double.parseDouble(wind.split(" ")[1]));
                        hourly.wind_cdir = wind.split(" ")[0];
                        hourly.rh = Double.parseDouble(rh.replace("%", ""));
                        hourly.pop = Integer.parseInt(pop.replace("%", ""));
                        // For example, "0.1 in" gives 0.1 * 25.4 = 2.54 mm.
                        hourly.precip = convertin2mm(Double.parseDouble(precip.replace("in", "").trim()));
                        hourly.temp = convertF2C(Integer.parseInt(temp.replace("°", "")));
                        hourly.pod = getpod(Integer.parseInt(weathercode));
                        Weather weather = new Weather();
                        weather.code = convertWeatherCode(Integer.parseInt(weathercode));
                        hourly.weather = weather;
                        hourly.datetime = Utils.formatTime(calendar.getTimeInMillis(), hourlyReponse.timezone, "yyyy-MM-dd");
                        hourly.timestamp_local = timestamp_local;
                        // Uses the same UV rule as the current conditions: "Extreme" gives 10,
                        // otherwise the number before "of" is used.
                        hourly.uv = uv.equals("Extreme") ? 10 : Integer.parseInt(uv.split("of")[0].trim());
                        hourlies.add(hourly);
                    }
                }
                hourlyReponse.data = hourlies;
                return hourlyReponse;
            } catch (Exception e) {
                Log.d("---h", e.getLocalizedMessage());
            }
            return null;
        }

        /**
         * Emits the hourly response, or an error when scraping returned null and the subscriber is
         * still live.
         */
        @Override
        protected void onPostExecute(HourlyReponse hourlyReponse) {
            super.onPostExecute(hourlyReponse);
            if(hourlyReponse==null){
                if(!emitter.isDisposed())
                    emitter.onError(new Exception("hourly response null"));
            }else{
                emitter.onNext(hourlyReponse);
            }
        }
    }

    //Convert F to C
    private int convertF2C(int temp) {
        // Uses 0.5556 as the factor and rounds to the nearest whole degree. For example, 32 °F
        // gives 0, and 100 °F gives 68 * 0.5556 = 37.78, which rounds to 38.
        return (int) Math.round((temp - 32) * (0.5556));
    }


    /**
     * Rounds half up at the given number of decimal places. For example, 12.345678 with 4 places
     * gives 123456.78, which rounds to 123457 and divides back to 12.3457. A negative place count
     * throws.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // The factor is a long. A large place count can make value * factor exceed what Math.round
        // can return as a long, in which case the result is clamped.
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Converts miles per hour to kilometres per hour.
     */
    private double convertMph2Kmh(double mph) {
        return mph * 1.609344;
    }


    /**
     * Maps a sky code from the page's icon attribute to the app's weather code. Codes with no case
     * get the initial value of 900.
     */
    private int convertWeatherCode(int code) {

        int weatherCode = 900;

        switch (code) {
            case 32://sunny
                weatherCode = 800;
                break;
            case 34://Fair
                weatherCode = 801;
                break;
            case 36://sunny
                weatherCode = 800;
                break;
            case 31://sunny
                weatherCode = 800;
                break;
            case 20://Fog
                weatherCode = 741;
                break;
            case 26://Cloudy
                weatherCode = 804;
                break;
            case 33://Fair
                weatherCode = 801;
                break;
            case 29://Fair
                weatherCode = 801;
                break;
            case 17://Sunny color
                weatherCode = 230;
                break;
            case 4://Sunny color
                weatherCode = 230;
                break;
            case 0://Sunny color
                weatherCode = 230;
                break;
            case 1://Sunny color
                weatherCode = 230;
                break;
            case 2://Sunny color
                weatherCode = 230;
                break;
            case 3://Sunny color
                weatherCode = 230;
                break;
            case 37://Sunny color
                weatherCode = 230;
                break;
            case 38://Sunny color
                weatherCode = 230;
                break;
            case 47://Sunny color
                weatherCode = 230;
                break;
            case 35://Sunny color
                weatherCode = 230;
                break;
            case 28://Cloudy color
                weatherCode = 801;
                break;
            case 27://Cloudy color
                weatherCode = 801;
                break;
            case 30://Cloudy color
                weatherCode = 801;
                break;
            case 19://Dust color
                weatherCode = 731;
                break;
            case 13:
                weatherCode = 600;
                break;
            case 14:
                weatherCode = 601;
                break;
            case 42:
                weatherCode = 601;
                break;
            case 43:
                weatherCode = 601;
                break;
            case 16:
                weatherCode = 601;
                break;
            case 6:
                weatherCode = 610;
                break;
            case 7:
                weatherCode = 610;
                break;
            case 10:
                weatherCode = 610;
                break;
            case 41:
                weatherCode = 610;
                break;
            case 46:
                weatherCode = 610;
                break;
            case 5:
                weatherCode = 610;
                break;
            case 9:
                weatherCode = 611;
                break;
            case 8:
                weatherCode = 611;
                break;
            case 25:
                weatherCode = 611;
                break;
            case 15:
                weatherCode = 611;
                break;

            case 18:
                weatherCode = 521;
                break;
            case 39:
                weatherCode = 521;
                break;
            case 40:
                weatherCode = 521;
                break;
            case 45:
                weatherCode = 521;
                break;

            case 21:
                weatherCode = 721;
                break;
            case 11:
                weatherCode = 500;
                break;
            case 12:
                weatherCode = 500;
                break;
            case 22:
                weatherCode = 711;
                break;
            // Codes 23 and 24 share this branch and map to -1.
            case 23:
            case 24:
                weatherCode = -1;
                break;
            default:
                weatherCode = 900;
                break;
        }


        return weatherCode;
    }

    /**
     * Converts inches to millimetres.
     */
    private double convertin2mm(double inches) {
        return inches * 25.4;
    }

    /**
     * Converts inches of mercury to millibars.
     */
    private double convertinhg2mb(double inhg) {
        return inhg * 33.8639;
    }

    /**
     * Converts miles to kilometres.
     */
    private double convertmi2km(double mi) {
        return mi * 1.609344;
    }

    /**
     * Takes the raw sky code, not the converted one. It returns "n" for exactly seven codes (27,
     * 29, 31, 33, 45, 46 and 47) and "d" for any other code.
     */
    public String getpod(int sky_code) {
        switch (sky_code) {
            case 31:
                return "n";
            case 27:
                return "n";
            case 29:
                return "n";
            case 33:
                return "n";
            case 45:
                return "n";
            case 47:
                return "n";
            case 46:
                return "n";
            default:
                return "d";
        }
    }
}
