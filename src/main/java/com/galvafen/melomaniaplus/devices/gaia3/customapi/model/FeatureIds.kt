/*
 * Holds feature identifiers 0 to 3 as compile-time constants.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

object FeatureIds {
    const val MISC = 0x00
    const val MODES = 0x01
    const val CODEC = 0x02
    const val GESTURES = 0x03
}
