// Stand-in for the GAIA client library's level of one battery.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery;

public final class BatteryLevel {
    private final Battery battery;
    private final int level;

    public BatteryLevel(Battery battery, int level) {
        this.battery = battery;
        this.level = level;
    }

    public Battery getBattery() {
        return battery;
    }

    /** In percent. */
    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return battery + " " + level + "%";
    }
}
