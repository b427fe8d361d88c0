// Stand-in for the GAIA client library's GAIA v3 vendor packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets;

import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;

/** A vendor's packet: feature, command and payload, addressed to a vendor id. */
public abstract class V3Packet extends GaiaPacket {
    private final int vendor;
    private final int feature;
    private final int command;
    private final byte[] payload;

    protected V3Packet(int vendor, int feature, int command, byte[] payload) {
        this.vendor = vendor;
        this.feature = feature;
        this.command = command;
        this.payload = payload;
    }

    public int getVendor() {
        return vendor;
    }

    public int getFeature() {
        return feature;
    }

    public int getCommand() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }

    /** The stand-in's own wire layout: vendor id (2 bytes, high first), feature, command, then the payload. */
    public byte[] getBytes() {
        byte[] bytes = new byte[4 + payload.length];
        bytes[0] = (byte) (vendor >> 8);
        bytes[1] = (byte) vendor;
        bytes[2] = (byte) feature;
        bytes[3] = (byte) command;
        System.arraycopy(payload, 0, bytes, 4, payload.length);
        return bytes;
    }
}
