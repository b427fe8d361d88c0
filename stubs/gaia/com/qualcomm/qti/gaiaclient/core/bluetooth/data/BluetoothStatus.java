// Stand-in for the GAIA client library's Bluetooth status of a failed connection.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public enum BluetoothStatus { DEVICE_NOT_FOUND }
