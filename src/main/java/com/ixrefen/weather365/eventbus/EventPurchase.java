/*
 * Carries a single flag, mVipVersion, for the purchase state; the constructor always sets it.
 */
package com.ixrefen.weather365.eventbus;

public class EventPurchase {
    public boolean mVipVersion = false;

    public EventPurchase(boolean mVipVersion) {
        this.mVipVersion = mVipVersion;
    }
}
