// Stand-in for the GAIA client library's audio curation gain per earbud (0 to 255).
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public final class ACGain {
    private final int left;
    private final int right;

    public ACGain(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public int getGain(EarbudPosition position) {
        return position == EarbudPosition.LEFT ? left : right;
    }

    @Override
    public String toString() {
        return "ACGain " + left + "/" + right;
    }
}
