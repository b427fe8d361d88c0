/*
 * Keeps custom EQ presets per device model in one list persisted through SharedPrefs, and
 * republishes the connected device's entry through the inherited eqInfo flow. init must run first:
 * it clears the flow, creates an empty list if none was stored, and starts following
 * MelomaniaDevice.connectedDevice. Each add or remove that changes data moves the affected entry
 * to the front of the list, writes the whole list back and emits it.
 */
package com.galvafen.melomaniaplus.data.customeq

import com.galvafen.melomaniaplus.data.customeq.model.EqSaveStatus
import com.galvafen.melomaniaplus.home.headphones.eq.model.CustomEqInfo
import com.galvafen.melomaniaplus.home.headphones.eq.model.CustomEqInfoList
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.SharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Provides a central point for custom EQ preset management.
 * */
object CustomEqRepository : CustomEqRepositoryData() {
    private const val TAG = "CustomEqRepository"
    /**
     * Per-model cap checked both when adding and in isAllowedToSave.
     */
    private const val MAX_PRESETS = 5

    /**
     * Read from SharedPrefs when the object is first touched; stays null until init replaces a
     * missing value.
     */
    var customEq: CustomEqInfoList? = SharedPrefs.customEq
    private val scope = CoroutineScope(Dispatchers.Default)

    fun init() {
        resetData()

        if (customEq == null) {
            customEq = CustomEqInfoList()
            SharedPrefs.customEq = customEq
        }

        monitorConnectedDevice()
    }

    private fun monitorConnectedDevice() {
        scope.launch {
            MelomaniaDevice.connectedDevice.collect {
                // A disconnect gives a null type, which matches no entry unless one has a null
                // model, so the flow usually falls back to an empty CustomEqInfo.
                updateEqInfo(getEqInfo(it?.type))
            }
        }
    }

    override fun addCustomPreset(deviceType: DeviceType, eqPreset: EqPreset): EqSaveStatus {
        // A model with no entry gets a fresh CustomEqInfo, which enters the list only through
        // updateEqInfoForModel.
        var eqInfo = getEqInfo(deviceType) ?: CustomEqInfo(deviceType)

        return when {
            // The limit is checked before duplicates, so a sixth preset reports FAIL_LIMIT_REACHED
            // even if it matches an existing one.
            eqInfo.presets.size >= MAX_PRESETS -> EqSaveStatus.FAIL_LIMIT_REACHED
            eqInfo.presets.contains(eqPreset) -> EqSaveStatus.FAIL_DUPLICATE_NAME
            else -> {
                eqInfo.presets.add(eqPreset)
                updateEqInfoForModel(eqInfo)
                EqSaveStatus.SUCCESS
            }
        }
    }

    override fun removePreset(eqPreset: EqPreset) {
        // Works on the connected device's model only; with nothing connected the call does
        // nothing.
        MelomaniaDevice.connectedDevice.value?.type?.let {
            getEqInfo(it)?.let { eqInfo ->
                if (eqInfo.presets.remove(EqPreset(name = eqPreset.name))) {
                    updateEqInfoForModel(eqInfo)
                }
            }
        }
    }

    private fun updateEqInfoForModel(info: CustomEqInfo) {
        customEq?.infoList?.let {
            // Removing first keeps one copy; for a new entry remove finds nothing and the add
            // inserts it.
            it.remove(info)
            it.add(0, info)
        }

        SharedPrefs.customEq = customEq
        updateEqInfo(info)
    }

    override fun getEqInfo(deviceType: DeviceType?): CustomEqInfo? =
        customEq?.infoList?.firstOrNull { it.model == deviceType }

    /**
     * A model without any entry counts as zero presets, so saving is allowed.
     */
    override fun isAllowedToSave(deviceType: DeviceType?): Boolean =
        (getEqInfo(deviceType)?.presets?.size ?: 0) < MAX_PRESETS
}
