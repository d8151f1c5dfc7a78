package com.ixrefen.weather365.icon;

/**
 * One icon set: drawable ids for clear day, clear night, storm day, storm night, the windmill and
 * the sun of the sunrise view.
 */
public class IconCollection {
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;

    public IconCollection(int value1, int value2, int value3, int value4, int value5, int value6) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
    }
}
