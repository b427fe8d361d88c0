// Stand-in for the GAIA client library's EQ pre-set types.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum PreSetType {
    /** Sets numbered 0 to 254 are built into the device. */
    PRE_DEFINED(0),
    /** The set whose band gains the user changes. */
    USER(255);

    private final int value;

    PreSetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
