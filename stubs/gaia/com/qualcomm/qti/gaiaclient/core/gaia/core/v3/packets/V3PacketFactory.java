// Stand-in for the GAIA client library's v3 packet factory.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

public final class V3PacketFactory {
    private V3PacketFactory() {}

    public static CommandPacket buildCommandPacket(int vendor, int feature, int command) {
        return buildCommandPacket(vendor, feature, command, new byte[0]);
    }

    public static CommandPacket buildCommandPacket(int vendor, int feature, int command, byte[] payload) {
        return new CommandPacket(vendor, feature, command, payload);
    }
}
