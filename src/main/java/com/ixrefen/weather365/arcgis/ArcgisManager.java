/*
 * Wraps two ArcGIS geocoder calls as RxJava Observables built on Volley string requests, which are
 * queued through ExampleRequestManager. suggestResponseObservable turns typed text into a list of
 * Suggest entries. candidateResponseObservable turns a suggestion's magicKey into Candidate
 * addresses with x/y locations. A request is queued only when its Observable is subscribed. It
 * then emits either one parsed response (never followed by onComplete) or an error for a network
 * or JSON failure. urlEncode and urlDecode wrap UTF-8 form encoding and return "" if that charset
 * is unsupported.
 */
package com.ixrefen.weather365.arcgis;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.ixrefen.weather365.api2.ExampleRequestManager;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ArcgisManager {

    private Context context;

    public ArcgisManager(Context context) {
        this.context = context;
    }

    public Observable<SuggestResponse> suggestResponseObservable(String text) {
        // The query is form-encoded before it is put in the URL, so "New York" is sent as
        // "New+York".
        String url = String.format(ArcgisConstants.SUGGEST_URL, urlEncode(text));
        // Observable.create defers the work, so each subscription builds and queues its own
        // request.
        return Observable.create(emitter -> {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
                try {
                    SuggestResponse suggestResponse = new SuggestResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "suggestions" array or a missing field in any item throws
                    // JSONException, which fails the whole response rather than skipping that
                    // item.
                    for (int i = 0; i < jsonObject.getJSONArray("suggestions").length(); i++) {
                        JSONObject item = jsonObject.getJSONArray("suggestions").getJSONObject(i);
                        Suggest suggest = new Suggest();
                        suggest.text = item.getString("text");
                        // magicKey is kept URL-decoded; this is the form later handed to
                        // candidateResponseObservable, which encodes it again for its URL.
                        suggest.magicKey = urlDecode(item.getString("magicKey"));
                        suggest.isCollection = item.getBoolean("isCollection");
                        suggestResponse.suggestions.add(suggest);
                    }
                    // No onComplete follows, so subscribers get this single onNext and nothing
                    // more.
                    emitter.onNext(suggestResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Once the subscriber has disposed, RxJava would pass a further onError to its
                    // global error handler, so the error is only emitted while still subscribed.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }, error -> {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            });
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }


    /**
     * Uses form encoding, so spaces become "+" and non-ASCII characters become UTF-8 percent
     * escapes; "" is returned only if the UTF-8 charset is unavailable.
     */
    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reverses urlEncode, e.g. "New+York" becomes "New York".
     */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public Observable<CandidateResponse> candidateResponseObservable(String magicKey) {
        // The magicKey arrives decoded from suggestResponseObservable, so it is encoded once here
        // to fit the query string.
        String url = String.format(ArcgisConstants.DETAILS_URL, urlEncode(magicKey));
        return Observable.create(emitter -> {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
                try {
                    CandidateResponse candidateResponse = new CandidateResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    for (int i = 0; i < jsonObject.getJSONArray("candidates").length(); i++) {
                        JSONObject item = jsonObject.getJSONArray("candidates").getJSONObject(i);
                        Candidate candidate = new Candidate();
                        // Only the text before the first comma is kept, so "Paris, Île-de-France,
                        // FRA" is stored as "Paris"; an address with no comma is kept whole.
                        if (item.getString("address").contains(",")) {
                            int commaIndex = item.getString("address").indexOf(",");
                            candidate.address = item.getString("address").substring(0, commaIndex);
                        } else {
                            candidate.address = item.getString("address");
                        }
                        JSONObject jsonLocation = item.getJSONObject("location");
                        // The location's x and y are passed to Candidate.Location in that order.
                        candidate.location = new Candidate.Location(jsonLocation.getDouble("x"),
                                jsonLocation.getDouble("y"));
                        candidateResponse.candidates.add(candidate);
                    }
                    emitter.onNext(candidateResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }, error -> {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            });
            ExampleRequestManager.getInstance(context).addToRequestQueue(stringRequest);
        });
    }
}
