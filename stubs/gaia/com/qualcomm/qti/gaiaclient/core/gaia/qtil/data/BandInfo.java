// Stand-in for the GAIA client library's configuration of one EQ band.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public final class BandInfo {
    public enum Filter { LOW_SHELF, PEAKING, HIGH_SHELF }

    private final int id;
    private final int frequency;
    private final double q;
    private final Filter filter;
    private final double gain;

    public BandInfo(int id, int frequency, double q, Filter filter, double gain) {
        this.id = id;
        this.frequency = frequency;
        this.q = q;
        this.filter = filter;
        this.gain = gain;
    }

    public int getId() {
        return id;
    }

    /** In Hz. */
    public int getFrequency() {
        return frequency;
    }

    public double getQ() {
        return q;
    }

    public Filter getFilter() {
        return filter;
    }

    /** In dB. */
    public double getGain() {
        return gain;
    }
}
