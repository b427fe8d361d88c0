// Stand-in for the GAIA client library's link to a Bluetooth device.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public final class Link {
    private final String bluetoothAddress;

    public Link(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }
}
