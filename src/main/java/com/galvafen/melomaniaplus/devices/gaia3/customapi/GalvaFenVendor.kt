/*
 * Groups four feature plugins under one vendor id and dispatches each command to the plugin for
 * its feature. The plugins are built in declaration order, added to the vendor in the init block,
 * and started or stopped with the vendor. All of them write to the response flow passed in by the
 * owner, so callers read one combined stream. The vendor id and sender come from the global Gaia
 * manager, which must be available when this class is constructed.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FeatureIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.VendorIDs
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Vendor

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * VendorId is fixed by the companion constant, and the sender is read once at construction.
 */
class GalvaFenVendor(private val _responses: MutableSharedFlow<Responses>) : V3Vendor(VendorId, GaiaClientService.getGaiaManager().sender), IGalvaFenVendor {
    companion object {
        private const val TAG = "GalvaFenVendor"
        const val VendorId = VendorIDs.CAMBRIDGE_AUDIO_VENDOR_ID
    }

    /**
     * Property initializers run in textual order before the init block below, so addPluginsToGaia
     * sees all four plugins; moving init above them would pass uninitialized values.
     */
    private val miscPlugin: GalvaFenPlugin = createPlugin(FeatureIds.MISC)
    private val modesPlugin: GalvaFenPlugin = createPlugin(FeatureIds.MODES)
    private val codecPlugin: GalvaFenPlugin = createPlugin(FeatureIds.CODEC)
    private val gesturePlugin: GalvaFenPlugin = createPlugin(FeatureIds.GESTURES)

    init {
        addPluginsToGaia()
    }

    override fun onNotSupported() {}

    override fun onStarted() {
        startAll()
    }

    override fun onStopped() {
        stopAll()
    }

    override fun sendCommand(command: Commands) {
        // Each listed command goes to exactly one plugin. Commands carrying values are matched by
        // type with is and parameterless ones by equality, and any unlisted command is dropped
        // without error.
        when (command) {
            Commands.GetManufacturer,
            Commands.GetModel,
            Commands.GetApiLevel,
            Commands.GetBatteryState,
            Commands.GetFirmwareVersions,
            Commands.GetBluetoothAddresses,
            Commands.GetLanguage,
            is Commands.SetAutoPowerDownTimeout,
            Commands.GetAutoPowerDownTimeout,
            is Commands.SetLeftRightBalance,
            Commands.GetLeftRightBalance,
            is Commands.SetFindHeadphonesAlert,
            Commands.GetFindHeadphonesAlert,
            is Commands.SwitchAmbientNoiseMode,
            is Commands.SetAmbientNoiseMode,
            Commands.GetAmbientNoiseMode,
            Commands.GetVariant,
            is Commands.SetAmbientNoiseToggleOptions,
            Commands.GetAmbientNoiseToggleOptions,
            is Commands.SetLoudness,
            Commands.GetLoudness,is Commands.SetLanguage -> miscPlugin.sendCommand(command)

            is Commands.SetGamingMode,
            Commands.GetGamingMode,
            is Commands.SetFlightMode,
            Commands.GetFlightMode,
            Commands.GetAudioMode,
            is Commands.SetProximityMode,
            Commands.GetProximityMode,
            is Commands.SetMonoMode,
            Commands.GetMonoMode,
            is Commands.SetSleepMode,
            Commands.GetSleepMode -> modesPlugin.sendCommand(command)

            is Commands.SetEnabledCodecs,
            Commands.GetAvailableCodecs,
            Commands.GetCurrentCodec,
            Commands.GetEnabledCodecs -> codecPlugin.sendCommand(command)

            Commands.GetGestureControlsOnOff,
            Commands.GetSupportedGestureControls,
            is Commands.SetGestureControlOnOff,
            is Commands.SetGestureControlsOnOff -> gesturePlugin.sendCommand(
                command
            )

            else -> {}
        }
    }


    private fun addPluginsToGaia() {
        addPlugin(miscPlugin)
        addPlugin(modesPlugin)
        addPlugin(codecPlugin)
        addPlugin(gesturePlugin)
    }

    /**
     * Each plugin gets the same response flow and sender and differs only in feature id.
     */
    private fun createPlugin(featureId: Int): GalvaFenPlugin {
        return GalvaFenPlugin(vendorId, featureId, GaiaClientService.getGaiaManager().sender, _responses)
    }
}
