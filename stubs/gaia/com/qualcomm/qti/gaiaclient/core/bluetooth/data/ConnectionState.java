// Stand-in for the GAIA client library's link connection state.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data;

public enum ConnectionState { CONNECTED, DISCONNECTED }
