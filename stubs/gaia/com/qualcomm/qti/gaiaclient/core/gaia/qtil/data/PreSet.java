// Stand-in for the GAIA client library's EQ pre-set.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public record PreSet(int value) {
    public PreSetType getType() {
        return value == PreSetType.USER.getValue() ? PreSetType.USER : PreSetType.PRE_DEFINED;
    }
}
