package com.galvafen.melomaniaplus.home.headphones.eq.model

import com.galvafen.melomaniaplus.common.Timestamped
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType

/**
 * Represents custom equalizer data: the device model and its presets.
 */

class CustomEqInfo(
    var model: DeviceType? = null,
    var presets: ArrayList<EqPreset?> = arrayListOf()
) : Timestamped(), Cloneable {
    /**
     * The copy shares the same presets list object, so changes to its contents show in both.
     */
    public override fun clone(): CustomEqInfo {
        return CustomEqInfo(
            model,
            presets
        )
    }
}
