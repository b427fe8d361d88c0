// Stand-in for the GAIA client library's audio curation gain per earbud (0 to 255).
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public record ACGain(int left, int right) {
    public int getGain(EarbudPosition position) {
        return position == EarbudPosition.LEFT ? left : right;
    }
}
