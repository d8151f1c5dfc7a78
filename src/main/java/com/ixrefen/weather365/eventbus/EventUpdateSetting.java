/*
 * Carries a text message for a settings change; the no-argument constructor fills in
 * "update_setting".
 */
package com.ixrefen.weather365.eventbus;

public class EventUpdateSetting {
   public String msg;

    public EventUpdateSetting(String msg) {

        this.msg = msg;
    }

    public EventUpdateSetting() {
        this.msg = "update_setting";
    }
}
