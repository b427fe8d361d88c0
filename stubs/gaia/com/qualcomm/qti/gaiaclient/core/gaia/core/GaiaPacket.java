// Stand-in for the GAIA client library's GAIA packet.
package com.qualcomm.qti.gaiaclient.core.gaia.core;

public abstract class GaiaPacket {}
