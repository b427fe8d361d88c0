// Stand-in for the GAIA client library's device information keys.
package com.qualcomm.qti.gaiaclient.core.data;

public enum DeviceInfo { GAIA_VERSION, APPLICATION_VERSION, VARIANT_NAME, SERIAL_NUMBER, CHARGER_STATUS }
