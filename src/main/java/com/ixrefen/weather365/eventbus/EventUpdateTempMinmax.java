/*
 * Carries one maximum and one minimum temperature.
 */
package com.ixrefen.weather365.eventbus;

public class EventUpdateTempMinmax {
  public double minTemp;
  public double maxTemp;

    /**
     * Takes max before min, the reverse of the field order; passing the arguments in swapped order
     * would swap the values.
     */
    public EventUpdateTempMinmax(double maxTemp,double minTemp ) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
    }
}
