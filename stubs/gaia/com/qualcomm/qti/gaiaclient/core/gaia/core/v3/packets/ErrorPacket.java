// Stand-in for the GAIA client library's device's error reply to a command.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public final class ErrorPacket extends V3Packet {
    public ErrorPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, command, payload);
    }
}
