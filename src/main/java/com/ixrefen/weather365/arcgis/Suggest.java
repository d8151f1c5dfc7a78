/*
 * One geocoder suggestion: display text, the magicKey for the details lookup (stored URL-decoded
 * by ArcgisManager), and the isCollection flag.
 */
package com.ixrefen.weather365.arcgis;

public class Suggest {
    public String text;
    public String magicKey;
    public boolean isCollection;

    public Suggest() {
    }

    public Suggest(String text, String magicKey, boolean isCollection) {
        this.text = text;
        this.magicKey = magicKey;
        this.isCollection = isCollection;
    }
}
