package com.ixrefen.weather365.icon;

/**
 * One icon set: drawable ids for clear day, clear night, storm day, storm night, the windmill and
 * the sun of the sunrise view.
 */
public class IconCollection {
    public int clearDay;
    public int clearNight;
    public int stormDay;
    public int stormNight;
    public int windmill;
    public int sun;

    public IconCollection(int clearDay, int clearNight, int stormDay, int stormNight, int windmill, int sun) {
        this.clearDay = clearDay;
        this.clearNight = clearNight;
        this.stormDay = stormDay;
        this.stormNight = stormNight;
        this.windmill = windmill;
        this.sun = sun;
    }
}
