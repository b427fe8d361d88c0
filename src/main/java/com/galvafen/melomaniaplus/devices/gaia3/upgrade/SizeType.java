/*
 * Names four size kinds, each paired with a default from IUpgradeRepository: EXPECTED with
 * NULL_VALUE, and the other three with DEFAULT_CHUNK_SIZE.
 */
package com.galvafen.melomaniaplus.devices.gaia3.upgrade;

public enum SizeType {
    EXPECTED(IUpgradeRepository.NULL_VALUE),
    SET(IUpgradeRepository.DEFAULT_CHUNK_SIZE),
    AVAILABLE(IUpgradeRepository.DEFAULT_CHUNK_SIZE),
    DEFAULT(IUpgradeRepository.DEFAULT_CHUNK_SIZE);
    /**
     * Built once because values() makes a new array on each call; getValues hands out this same
     * shared array every time, so callers should not write into it.
     */
    private static final SizeType[] VALUES = values();
    private final int defaultSize;

    SizeType(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public static SizeType[] getValues() {
        return VALUES;
    }

    public int getDefault() {
        return defaultSize;
    }
}
