package com.galvafen.melomaniaplus.home.model

/**
 * @param value the tab's position
 */
enum class TabPositions(val value: Int) {
    /**
     * Zero-based tab indices: HEADPHONES is 0, SETTINGS is 1.
     */
    HEADPHONES(0),
    SETTINGS(1)
}
