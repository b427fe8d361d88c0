// Stand-in for the GAIA client library's link to a Bluetooth device.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public record Link(String bluetoothAddress) {}
