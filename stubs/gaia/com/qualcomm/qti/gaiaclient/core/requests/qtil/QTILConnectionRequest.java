// Stand-in for the GAIA client library's request to connect to a device.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record QTILConnectionRequest(String address, RequestListener<Void, Void, BluetoothStatus> listener) implements Request {}
