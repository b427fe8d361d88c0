/*
 * Contract for storing custom EQ presets per device type and publishing the current device's
 * presets.
 */
package com.galvafen.melomaniaplus.data.customeq

import com.galvafen.melomaniaplus.data.customeq.model.EqSaveStatus
import com.galvafen.melomaniaplus.home.headphones.eq.model.CustomEqInfo
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import kotlinx.coroutines.flow.SharedFlow

interface ICustomEqRepository {
    /**
     * Exposed as SharedFlow; the shown implementation supplies a StateFlow.
     */
    val eqInfo: SharedFlow<CustomEqInfo>

    /**
     * Returns a status instead of throwing when the limit or a duplicate blocks saving.
     */
    fun addCustomPreset(deviceType: DeviceType, eqPreset: EqPreset): EqSaveStatus

    fun removePreset(eqPreset: EqPreset)

    fun getEqInfo(deviceType: DeviceType?): CustomEqInfo?

    fun isAllowedToSave(deviceType: DeviceType?): Boolean
}
