/*
 * Room type converters that store lists of String, Hourly, Daily and Aqi values, and a single
 * Weather object, as JSON text columns, using a new Gson instance on every call. Each to-string
 * method serialises its value, and the matching from-string method rebuilds the typed value from
 * that text. A null value becomes the text null, which reads back as null.
 */
package com.ixrefen.weather365.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrefen.weather365.api.model.Aqi;
import com.ixrefen.weather365.api.model.Daily;
import com.ixrefen.weather365.api.model.Hourly;
import com.ixrefen.weather365.api.model.Weather;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Converters {
    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson knows what type to build each element as.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        return new Gson().toJson(list);

    }

    @TypeConverter
    public static ArrayList<Hourly> fromString1(String value) {
        // Without this token, Gson would build generic maps for the elements instead of Hourly
        // objects.
        Type listType = new TypeToken<ArrayList<Hourly>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList1(ArrayList<Hourly> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static ArrayList<Daily> fromString3(String value) {
        Type listType = new TypeToken<ArrayList<Daily>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList3(ArrayList<Daily> list) {
        return new Gson().toJson(list);
    }
    
    @TypeConverter
    public static String fromObjec1(Weather value) {
        return new Gson().toJson(value);
    }
    @TypeConverter
    public static Weather fromString2(String value) {
        // Weather is not generic, so its class object is enough and no TypeToken is needed.
        return new Gson().fromJson(value, Weather.class);
    }
    @TypeConverter
    public static String fromArrayList4(ArrayList<Aqi> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static ArrayList<Aqi> fromString4(String value) {
        Type listType = new TypeToken<ArrayList<Aqi>>() {}.getType();
        return new Gson().fromJson(value, listType);

    }
}
