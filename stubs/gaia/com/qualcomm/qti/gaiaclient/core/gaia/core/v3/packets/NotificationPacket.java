// Stand-in for the GAIA client library's device's notification packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public final class NotificationPacket extends V3Packet {
    public NotificationPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, command, payload);
    }
}
