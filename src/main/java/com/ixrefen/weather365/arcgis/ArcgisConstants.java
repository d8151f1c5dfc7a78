/*
 * URL templates for the ArcGIS World geocoder, each with one %s slot that String.format fills with
 * URL-encoded text or a magicKey.
 */
package com.ixrefen.weather365.arcgis;

public class ArcgisConstants {

    public static final String SUGGEST_URL = "https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest?f=pjson&text=%s&maxSuggestions=15";
    public static final String DETAILS_URL = "https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/findAddressCandidates?magicKey=%s&f=pjson";


}
