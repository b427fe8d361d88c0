/*
 * Maintains a single, continuously updated snapshot of headset and app settings for analytics.
 * Each monitor function launches a coroutine that collects one source flow from MelomaniaDevice,
 * CustomEqRepository or SectionOrderRepository, and writes one field of the shared
 * AnalyticsDeviceInfo through copy. All collectors start when the object is constructed and run
 * concurrently on the Default dispatcher. Readers see the latest merged value through deviceInfo.
 * Any field whose source has not yet emitted keeps its AnalyticsDeviceInfo default.
 */
package com.galvafen.melomaniaplus.analytics

import com.galvafen.melomaniaplus.analytics.model.AnalyticsDeviceInfo
import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository
import com.galvafen.melomaniaplus.data.sectionorder.SectionOrderRepository
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPresetId
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DeviceInfoCombiner : IDeviceInfoCombiner {
    /**
     * Shared by every collector; starts from the default AnalyticsDeviceInfo. The update calls
     * below replace it atomically, so concurrent collectors writing different fields do not
     * overwrite each other's changes.
     */
    private val _deviceInfo = MutableStateFlow(AnalyticsDeviceInfo())
    override val deviceInfo: StateFlow<AnalyticsDeviceInfo> = _deviceInfo
    /**
     * This must be declared before the init block, because property initializers run in
     * declaration order and the monitors launch into this scope immediately.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Launch order does not fix the order in which the first values arrive, since each collector
     * runs independently.
     */
    init {
        monitorConnectedDevice()
        monitorFirmwareVersion()
        monitorAmbientNoiseMode()
        monitorEnabledGestures()
        monitorEqInfo()
        monitorCustomEq()
        monitorAudioMode()
        monitorProximityMode()
        monitorMonoMode()
        monitorSleepMode()
        monitorGamingMode()
        monitorCurrentLanguage()
        monitorSerialNumber()
        monitorSectionOrder()
        monitorAutoPowerDownTimeout()
    }

    private fun monitorConnectedDevice() {
        scope.launch {
            // A null device or a device without a name leaves the previous model untouched, so the
            // last known model survives a disconnect.
            MelomaniaDevice.connectedDevice.collect { device ->
                device?.name?.let { name ->
                        _deviceInfo.update {
                            it.copy(model = name)
                        }
                }
            }
        }
    }

    private fun monitorSerialNumber() {
        scope.launch {
            MelomaniaDevice.serialNumber.collect { serialNumber ->
                _deviceInfo.update {
                    it.copy(serialNumber = serialNumber)
                }
            }
        }
    }

    private fun monitorFirmwareVersion() {
        scope.launch {
            MelomaniaDevice.firmwareVersion.collect { firmwareVersion ->
                _deviceInfo.update {
                    it.copy(firmwareVersion = firmwareVersion)
                }
            }
        }
    }

    private fun monitorAmbientNoiseMode() {
        scope.launch {
            MelomaniaDevice.ambientNoiseMode.collect { ambientNoiseMode ->
                _deviceInfo.update {
                    it.copy(ambientNoiseMode = ambientNoiseMode)
                }
            }
        }
    }

    private fun monitorEnabledGestures() {
        scope.launch {
            MelomaniaDevice.enabledGestures.collect { gestures ->
                _deviceInfo.update {
                    it.copy(enabledGestures = gestures)
                }
            }
        }
    }

    private fun monitorEqInfo() {
        scope.launch {
            // When eqInfo is null, or it carries no preset, the preset id is recorded as
            // EqPresetId.CUSTOM rather than left unchanged.
            MelomaniaDevice.eqInfo.collect { eqInfo ->
                _deviceInfo.update {
                    it.copy(eqPresetId = eqInfo?.eqPreset?.id ?: EqPresetId.CUSTOM)
                }
            }
        }
    }

    private fun monitorCustomEq() {
        scope.launch {
            // Only the number of stored custom presets is recorded, not their contents. An empty
            // preset list therefore gives a count of 0.
            CustomEqRepository.eqInfo.collect { customEqInfo ->
                _deviceInfo.update {
                    it.copy(customEqCount = customEqInfo.presets.size)
                }
            }
        }
    }

    private fun monitorAudioMode() {
        scope.launch {
            MelomaniaDevice.audioMode.collect { audioMode ->
                _deviceInfo.update {
                    it.copy(audioMode = audioMode)
                }
            }
        }
    }

    private fun monitorProximityMode() {
        scope.launch {
            MelomaniaDevice.proximityMode.collect { proximityMode ->
                _deviceInfo.update {
                    it.copy(proximityMode = proximityMode)
                }
            }
        }
    }

    private fun monitorMonoMode() {
        scope.launch {
            MelomaniaDevice.monoMode.collect { monoMode ->
                _deviceInfo.update {
                    it.copy(monoMode = monoMode)
                }
            }
        }
    }

    private fun monitorSleepMode() {
        scope.launch {
            MelomaniaDevice.sleepMode.collect { sleepMode ->
                _deviceInfo.update {
                    it.copy(sleepMode = sleepMode)
                }
            }
        }
    }

    private fun monitorGamingMode() {
        scope.launch {
            MelomaniaDevice.gamingMode.collect { gamingMode ->
                _deviceInfo.update {
                    it.copy(gamingMode = gamingMode)
                }
            }
        }
    }

    private fun monitorCurrentLanguage() {
        scope.launch {
            MelomaniaDevice.currentLanguage.collect { currentLanguage ->
                _deviceInfo.update {
                    it.copy(currentLanguage = currentLanguage)
                }
            }
        }
    }

    private fun monitorAutoPowerDownTimeout() {
        scope.launch {
            // The value is seconds and may be null. A null value becomes 0, and integer division
            // truncates to whole minutes: 90 seconds gives 1, and 59 seconds gives 0.
            MelomaniaDevice.autoPowerDownTimeout.collect { timeoutSeconds ->
                _deviceInfo.update {
                    // Stored in minutes
                    it.copy(autoPowerDownTimeout = (timeoutSeconds ?: 0) / 60)
                }
            }
        }
    }

    private fun monitorSectionOrder() {
        scope.launch {
            // The repository's list is stored as emitted, so a later emission fully replaces the
            // previous section order in the snapshot.
            SectionOrderRepository.sectionOrderList.collect { sectionOrderList ->
                _deviceInfo.update {
                    it.copy(sectionOrderList = sectionOrderList)
                }
            }
        }
    }
}
