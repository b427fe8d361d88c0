// Stand-in for the GAIA client library's device's response to a command.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public final class ResponsePacket extends V3Packet {
    public ResponsePacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, command, payload);
    }
}
