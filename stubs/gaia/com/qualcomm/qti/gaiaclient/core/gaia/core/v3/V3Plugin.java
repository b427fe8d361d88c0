// Stand-in for the GAIA client library's GAIA v3 vendor plugin.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;

/** Sends the packets of one feature of a vendor and receives the device's answers to them. */
public abstract class V3Plugin {
    private final int vendor;
    private final int feature;
    private final GaiaSender sender;

    public V3Plugin(int vendorId, int featureId, GaiaSender sender) {
        this.vendor = vendorId;
        this.feature = featureId;
        this.sender = sender;
    }

    public int getVendor() {
        return vendor;
    }

    public int getFeature() {
        return feature;
    }

    public void send(V3Packet packet) {
        sender.send(this, packet);
    }

    /** Called by the sender with the device's answer to a sent packet, or the reason it got none. */
    public final void deliver(V3Packet sent, V3Packet answer, Reason failure) {
        CommandPacket command = sent instanceof CommandPacket c ? c : null;
        if (answer instanceof ResponsePacket response) onResponse(response, command);
        else if (answer instanceof ErrorPacket error) onError(error, command);
        else if (answer instanceof NotificationPacket notification) onNotification(notification);
        else onFailed(sent, failure);
    }

    protected abstract void onStarted();

    protected abstract void onStopped();

    protected abstract void onFailed(GaiaPacket packet, Reason reason);

    protected abstract void onNotification(NotificationPacket packet);

    protected abstract void onResponse(ResponsePacket packet, CommandPacket sent);

    protected abstract void onError(ErrorPacket packet, CommandPacket sent);
}
