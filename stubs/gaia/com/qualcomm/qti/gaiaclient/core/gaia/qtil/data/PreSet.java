// Stand-in for the GAIA client library's EQ pre-set.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public final class PreSet {
    private final int value;

    public PreSet(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public PreSetType getType() {
        return value == PreSetType.USER.getValue() ? PreSetType.USER : PreSetType.PRE_DEFINED;
    }
}
