// Stand-in for the GAIA client library's connection subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface ConnectionSubscriber extends Subscriber {
    void onConnectionStateChanged(Link link, ConnectionState state);
    void onConnectionError(Link link, BluetoothStatus status);
}
