// Stand-in for the GAIA client library's batteries of a device.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery;

public enum Battery { SINGLE_DEVICE, LEFT_DEVICE, RIGHT_DEVICE, CHARGER_CASE }
