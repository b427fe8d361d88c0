// Stand-in for the GAIA client library's command packet sent to the device.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public final class CommandPacket extends V3Packet {
    public CommandPacket(int vendor, int feature, int command, byte[] payload) {
        super(vendor, feature, command, payload);
    }
}
