// Stand-in for the GAIA client library's level (in percent) of one battery.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery;

public record BatteryLevel(Battery battery, int level) {}
