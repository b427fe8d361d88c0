// Stand-in for the GAIA client library's configuration of one EQ band.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

/** Frequency in Hz, gain in dB. */
public record BandInfo(int id, int frequency, double q, Filter filter, double gain) {
    public enum Filter { LOW_SHELF, PEAKING, HIGH_SHELF }
}
