// Stand-in for the GAIA client library's charger status.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum ChargerStatus { UNPLUGGED, PLUGGED }
