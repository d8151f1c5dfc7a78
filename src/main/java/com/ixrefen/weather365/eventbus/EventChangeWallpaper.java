/*
 * Holds an optional text message for a wallpaper-change notice; the no-argument constructor leaves
 * msg null.
 */
package com.ixrefen.weather365.eventbus;

public class EventChangeWallpaper {
  public String msg;

  public EventChangeWallpaper(String msg) {
    this.msg = msg;
  }

  public EventChangeWallpaper() {
  }
}
