// Stand-in for the GAIA client library's audio curation mode.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public final class ACMode {
    private final int value;

    public ACMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ACMode " + value;
    }
}
