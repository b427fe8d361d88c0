/*
 * Builds the headphones home screen state from the connected device, firmware, warranty and remote
 * config flows, and turns screen events into device commands or one-off effects. The init block
 * fills the section lists and then launches one coroutine per source flow in viewModelScope, each
 * writing a single field of the state through a copy-based setter. Section visibility follows a
 * three-way choice: disconnected, fully connected, or connected with limited functionality.
 * Lifecycle callbacks track pause and resume, which gate the periodic device search and re-show
 * the app update dialog.
 */
package com.galvafen.melomaniaplus.home.headphones

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.data.config.localconfig.LocalConfig
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.firmware.DismissedFirmwareRepository
import com.galvafen.melomaniaplus.data.sectionorder.SectionOrderRepository
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetAvailableFirmwareUseCase
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetIsUpgradeAvailableUseCase
import com.galvafen.melomaniaplus.data.warranty.ShowWarrantyRepository
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersion
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEvents
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesViewState
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.galvafen.melomaniaplus.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts both as the MVI view model for the screen and as a lifecycle observer, so onPause and
 * onResume only fire if an owner registers this instance as an observer.
 */
class HeadphonesViewModel: MVIViewModel<HeadphonesViewState, HeadphonesEvents, HeadphonesEffects>(),
    DefaultLifecycleObserver {

    companion object {
        const val TAG = "HeadphonesViewModel"
        /**
         * With this value a permitted search is started at most once every 3 seconds.
         */
        private const val RECONNECT_DELAY_MS = 3000L // time to wait between reconnection attempts
        /**
         * Delays the connected-device and unsupported-device collectors by 200 ms after init.
         */
        private const val START_DELAY_MS = 200L
    }

    /**
     * Single source of truth for the screen; every update below replaces it with a copy that has
     * one field changed.
     */
    private val _state = MutableStateFlow(HeadphonesViewState())
    override val state: StateFlow<HeadphonesViewState> = _state

    /**
     * Always placed first in both connected lists, ahead of the ordered sections from
     * SectionOrderRepository.
     */
    private val connectedFixedSections = listOf(
        SectionName.NEW_FIRMWARE,
        SectionName.WARRANTY,
        SectionName.BLUETOOTH_PERMISSIONS,
        SectionName.LISTENING_ON_CONNECTED,
    )
    /**
     * Rebuilt by setupSectionLists on every connection or api level change; getVisibleSections
     * hands this same instance out.
     */
    private val fullyConnectedSections = mutableListOf<SectionName>()
    private val partiallyConnectedSections = mutableListOf<SectionName>()
    /**
     * In limited functionality mode, only ordered sections in this list are kept, and they stay in
     * repository order.
     */
    private val partiallyConnectedWhitelist = listOf(
        SectionName.NEW_FIRMWARE,
        SectionName.WARRANTY,
        SectionName.BLUETOOTH_PERMISSIONS,
        SectionName.LISTENING_ON_CONNECTED,
        SectionName.USER_GUIDE,
        SectionName.TOUCH_CONTROLS,
        SectionName.EQ,
        SectionName.LOUDNESS,
        SectionName.WEAR_DETECT,
        SectionName.SLEEP_MODE,
        SectionName.AUDIBLE_FEEDBACK,
        SectionName.AUTO_POWER_OFF,
        SectionName.FIND_MY_HEADPHONES,
        SectionName.WHATS_NEW,
    )
    private val disconnectedSections = listOf(
        SectionName.LISTENING_ON_DISCONNECTED,
        SectionName.PAIRING_GUIDE,
    )
    /**
     * Filled from LocalConfig while a device is connected; it is not cleared on disconnect, so the
     * previous hidden set stays applied.
     */
    private val hiddenSections = mutableListOf<SectionName>()

    /**
     * Defaults to false, so the device search loop does nothing until a NotifyBluetoothState event
     * arrives.
     */
    private var bluetoothPermissions = false
    private var isBluetoothEnabled = false
    private var isPaused = false
    private var appUpdateDialogShown = false

    init {
        Log.d(TAG, "init")

        Log.d(TAG, "sectionOrder ${SectionOrderRepository.sectionOrderList.value}")

        // Runs before the collectors start, so the section lists are filled before any state
        // update reads them.
        setupSectionLists()
        monitorIsUpgradeAvailable()
        monitorAvailableFirmware()
        monitorFirmwareVersion()
        monitorDismissedFirmware()
        monitorConnectedDevice()
        monitorUnsupportedDevice()
        monitorCurrentLanguage()
        monitorGamingMode()
        monitorAudioMode()
        monitorLimitedFunctionality()
        monitorShowWarrantyCard()
        monitorRemoteConfigValidity()
        // Started last; it checks its conditions on its first pass and then every
        // RECONNECT_DELAY_MS.
        searchForDevices()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isPaused = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isPaused = false
        // The flag is only set while the installed version is below the minimum, so returning to
        // the screen shows the required update dialog again.
        if (appUpdateDialogShown) {
            checkAppVersionRequirement()
        }
    }

    override fun handleEvent(event: HeadphonesEvents) {
        when (event) {
            HeadphonesEvents.DismissFirmwareClicked -> handleDismissFirmware()
            HeadphonesEvents.DismissWarrantyClicked -> {
                ShowWarrantyRepository.setShowWarrantyCard(false)
            }
            is HeadphonesEvents.AudibleFeedbackCheckedChanges -> {
                MelomaniaDevice.setLanguage(
                    if (event.checked) {
                        Language.ENGLISH
                    } else {
                        Language.TONES
                    }
                )
            }
            is HeadphonesEvents.AmbientNoiseSetMode -> {
                MelomaniaDevice.setAmbientNoiseMode(event.mode)
            }
            is HeadphonesEvents.FirmwareItemSelected -> handleFirmwareItemSelected()
            is HeadphonesEvents.OnFindHeadphonesClicked -> {
                // Only an alert that is already true is switched off directly. False or null shows
                // a dialog, and the alert is switched on only through FindHeadphonesStart.
                val currentValue = MelomaniaDevice.findHeadphonesAlert.value
                if (currentValue == true) {
                    MelomaniaDevice.setFindHeadphonesAlert(false)
                } else {
                    postEffect(HeadphonesEffects.ShowFindHeadphonesDialog)
                }
            }
            HeadphonesEvents.FindHeadphonesStart -> {
                MelomaniaDevice.setFindHeadphonesAlert(true)
            }
            is HeadphonesEvents.NotifyBluetoothState -> {
                // Below Android 12 the permission flag from the event is ignored and treated as
                // granted.
                bluetoothPermissions = if (Utils.isAndroid12Plus()) {
                    event.permissions
                } else {
                    true
                }
                isBluetoothEnabled = event.enabled

                // At most one of the two cards is shown. Missing permissions show the permissions
                // card. With permissions granted and Bluetooth off, the Bluetooth card is shown
                // instead.
                updateShowPermissionsCard(!bluetoothPermissions)
                updateShowBluetoothCard(bluetoothPermissions && !isBluetoothEnabled)
            }
            HeadphonesEvents.TouchControlsClicked -> {
                // The gesture flag from the device decides which of the two touch control screens
                // the effect opens.
                if (MelomaniaDevice.isGestureConfiguration.value) {
                    postEffect(HeadphonesEffects.ShowGestureConfiguration)
                } else {
                    postEffect(HeadphonesEffects.ShowTouchControls)
                }
            }
            else -> {}
        }
    }

    @VisibleForTesting
    internal fun setupSectionLists() {
        // Comparing against ApiLevel(1, 14) hides the loudness section on devices whose api level
        // is below that, even when the config allows it.
        val apiLevel = MelomaniaDevice.apiLevel.value
        if (MelomaniaDevice.connectedDevice.value != null) {
            hiddenSections.clear()
            val config = LocalConfig.get()
            if (!config.showMonoMode) {
                hiddenSections.add(SectionName.MONO_AUDIO)
            }
            if (!config.showSleepMode) {
                hiddenSections.add(SectionName.SLEEP_MODE)
            }
            if (!config.showTouchControls) {
                hiddenSections.add(SectionName.TOUCH_CONTROLS)
            }
            // Unlike the other checks, this hides a section when the flag is true.
            if (config.isHeadphones) {
                hiddenSections.add(SectionName.FIND_MY_HEADPHONES)
            }
            if (!config.showLoudness || apiLevel < ApiLevel(1, 14)) {
                hiddenSections.add(SectionName.LOUDNESS)
            }
        }

        // get sections from order repository excluding hidden sections
        val sectionOrder = SectionOrderRepository.sectionOrderList.value.list
            .map { it.name }
            .minus(hiddenSections.toSet())

        // Both connected lists are cleared and refilled rather than replaced, so holders of the
        // old reference see the new contents.
        fullyConnectedSections.clear()
        fullyConnectedSections.addAll(connectedFixedSections)
        fullyConnectedSections.addAll(sectionOrder) // dynamic sections

        partiallyConnectedSections.clear()
        partiallyConnectedSections.addAll(connectedFixedSections)
        sectionOrder.forEach { section ->
            if (partiallyConnectedWhitelist.contains(section)) {
                partiallyConnectedSections.add(section)
            }
        }
    }

    private fun searchForDevices() {
        fun searchForDevicesIfAllowed() {
            // All three conditions are read on each pass. A pause or revoked permission skips that
            // pass but does not stop the loop.
            if (bluetoothPermissions && isBluetoothEnabled && !isPaused) {
                MelomaniaDevice.searchForDevices()
            }
        }
        // retry the search periodically for as long as the view model lives
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the view model is cleared.
            while (true) {
                searchForDevicesIfAllowed()
                delay(RECONNECT_DELAY_MS)
            }
        }
    }

    private fun monitorConnectedDevice() {
        viewModelScope.launch {
            delay(START_DELAY_MS)
            // Combine emits only after both flows have produced a value, and then on every change
            // to either one.
            combine(
                MelomaniaDevice.connectedDevice,
                MelomaniaDevice.apiLevel,
            ) { device, apiLevel -> Pair(device, apiLevel) }
                .collect { (device: FoundDevice?, apiLevel: ApiLevel) ->
                    val deviceConnected = (device != null)
                    Log.d(TAG, "melomaniaDevice connected=$deviceConnected apiLevel=$apiLevel")
                    // The section lists must be rebuilt before getVisibleSections reads them,
                    // because the hidden set depends on both the device and the api level.
                    setupSectionLists()
                    updateVisibleSections(getVisibleSections())
                    updateWarrantyVisibility()
                    updateDeviceType(deviceType = device?.type)
                    if (deviceConnected) {
                        // An api level of 0.0 is not accepted, so onboarding waits until a real
                        // level is reported. It is posted on every emission while the preference
                        // stays set.
                        if (SharedPrefs.showOnboardingHint && apiLevel > ApiLevel(0, 0)) {
                            postEffect(HeadphonesEffects.ShowOnboarding)
                        }
                    } else {
                        // Every disconnect, including a null first value, asks the screen to
                        // scroll to the top.
                        postEffect(HeadphonesEffects.ShowTop)
                    }
                }
        }
    }

    /*
    When disconnected we show disconnected sections
    When fully connected we show fully connected sections based on local config
    When partially connected we show partially connected sections based on local config and
     the whitelist of supported sections
     */
    @VisibleForTesting
    internal fun getVisibleSections(): List<SectionName> {
        // A null limited-functionality value counts as not limited.
        val isConnected = MelomaniaDevice.connectedDevice.value != null
        val isLimitedFunctionality = MelomaniaDevice.isLimitedFunctionality.value == true
        Log.d(TAG, "updateVisibleSections isConnected=$isConnected isLimited=$isLimitedFunctionality")
        return if (isConnected) {
            if (isLimitedFunctionality) {
                // Returns the internal mutable list itself; updateVisibleSections copies it before
                // storing it in the state.
                partiallyConnectedSections
            } else {
                fullyConnectedSections
            }
        } else {
            disconnectedSections
        }
    }

    private fun monitorUnsupportedDevice() {
        // Just listen for one unsupported device.
        var unsupportedDeviceShown = false
        viewModelScope.launch {
            delay(START_DELAY_MS)
            MelomaniaDevice.unsupportedDevice.collect { unsupportedDevice ->
                Log.d(TAG, "unsupportedDevice $unsupportedDevice isShown=$unsupportedDeviceShown")
                unsupportedDevice?.let {
                    if (!unsupportedDeviceShown) {
                        postEffect(HeadphonesEffects.UnsupportedDeviceFound(it))
                        unsupportedDeviceShown = true
                    }
                }
            }
        }
    }

    private fun monitorFirmwareVersion() {
        viewModelScope.launch {
            MelomaniaDevice.firmwareVersion.collect { updateFirmwareVersion(it) }
        }
    }

    private fun monitorCurrentLanguage() {
        viewModelScope.launch {
            MelomaniaDevice.currentLanguage.collect { updateCurrentLanguage(it) }
        }
    }

    private fun monitorGamingMode() {
        viewModelScope.launch {
            MelomaniaDevice.gamingMode.collect { updateGamingMode(it) }
        }
    }

    private fun monitorAudioMode() {
        viewModelScope.launch {
            MelomaniaDevice.audioMode.collect { updateAudioMode(it) }
        }
    }

    private fun monitorIsUpgradeAvailable() {
        viewModelScope.launch {
            // All three firmware sources call the same handler, which re-reads the current value
            // of each, so the emitted value itself is not used.
            GetIsUpgradeAvailableUseCase.get().collect {
                handleFirmwareChanges()
            }
        }
    }

    private fun monitorAvailableFirmware() {
        viewModelScope.launch {
            GetAvailableFirmwareUseCase.get().collect {
                handleFirmwareChanges()
            }
        }
    }

    private fun monitorDismissedFirmware() {
        viewModelScope.launch {
            DismissedFirmwareRepository.dismissedFirmware.collect {
                handleFirmwareChanges()
            }
        }
    }

    private fun monitorShowWarrantyCard() {
        viewModelScope.launch {
            ShowWarrantyRepository.showWarrantyCard.collect {
                updateWarrantyVisibility()
            }
        }
    }

    private fun monitorRemoteConfigValidity() {
        viewModelScope.launch {
            RemoteConfigRepository.isValid.collect { isValid ->
                Log.d(TAG, "remoteConfigValidity $isValid")
                // A false value does nothing and leaves any earlier result of the check in place.
                if (isValid) {
                    checkAppVersionRequirement()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun checkAppVersionRequirement(){
        // If the remote config or its minimum version is null, appUpdateDialogShown keeps its
        // previous value.
        RemoteConfigRepository.remoteConfig?.let { remoteConfig ->
            remoteConfig.minimumAppVersion?.defaultValue?.let { minimumVersion ->
                if (isVersionBelowMinimum("2.2.0", minimumVersion)) {
                    appUpdateDialogShown = true
                    postEffect(HeadphonesEffects.ShowAppUpdateRequiredDialog)
                } else {
                    appUpdateDialogShown = false
                }
            }
        }
    }

    private fun isVersionBelowMinimum(currentVersion: String, minVersion: String): Boolean {
        // Both strings go through FirmwareVersion parsing and its ordering. A parse failure is
        // logged and treated as not below the minimum, so a malformed remote value never blocks
        // the app.
        return try {
            val current = FirmwareVersion.fromString(currentVersion)
            val minimum = FirmwareVersion.fromString(minVersion)
            Log.d(TAG, "current $current minimum $minimum ${current < minimum}")
            current < minimum
        } catch (e: Exception) {
            Log.logThrowable(TAG, "Error comparing versions", e)
            false
        }
    }

    @VisibleForTesting
    internal fun updateWarrantyVisibility() {
        // The card needs both a connected device and the repository flag. Disconnecting hides it
        // without changing the stored preference.
        val connected = MelomaniaDevice.connectedDevice.value != null
        val shouldShow = ShowWarrantyRepository.showWarrantyCard.value
        updateShowWarrantyCard(connected && shouldShow)
    }

    private fun monitorLimitedFunctionality() {
        viewModelScope.launch {
            MelomaniaDevice.isLimitedFunctionality.collect { isLimited ->
                Log.d(TAG, "isLimitedFunctionality $isLimited")
                // The section lists are not rebuilt here; only the choice between the partial and
                // full list changes.
                updateVisibleSections(getVisibleSections())
            }
        }
    }

    private fun handleDismissFirmware() {
        // Stores the currently available firmware as dismissed. The recomputation then sees them
        // equal and hides the banner at once.
        DismissedFirmwareRepository.setDismissedFirmware(GetAvailableFirmwareUseCase.get().value)
        handleFirmwareChanges()
    }

    @VisibleForTesting
    internal fun handleFirmwareChanges() {
        val availableFirmware = GetAvailableFirmwareUseCase.get().value
        val dismissedFirmware = DismissedFirmwareRepository.dismissedFirmware.value
        val isUpgradeAvailable = GetIsUpgradeAvailableUseCase.get().value

        // derived states
        val shouldShowFirmwareCard = isUpgradeAvailable && availableFirmware != dismissedFirmware

        // a different firmware is available, so clear the dismissed one
        if (availableFirmware != null && dismissedFirmware != availableFirmware) {
            DismissedFirmwareRepository.setDismissedFirmware(null)
        }

        // The available flag is independent of dismissal, so the firmware item still offers the
        // update check after the banner is dismissed.
        updateNewFirmwareAvailable(isUpgradeAvailable)
        updateNewFirmwareBanner(shouldShowFirmwareCard)
    }

    private fun handleFirmwareItemSelected() {
        postEffect(
            if (GetIsUpgradeAvailableUseCase.get().value) {
                HeadphonesEffects.ShowFirmwareCheck
            } else {
                HeadphonesEffects.ShowNoUpdateAvailable
            }
        )
    }

    private fun updateNewFirmwareAvailable(isNewFirmwareAvailable: Boolean) {
        // update applies the copy atomically against the latest value, so setters called from
        // different collectors do not overwrite each other's fields.
        _state.update { current -> current.copy(newFirmwareAvailable = isNewFirmwareAvailable) }
    }

    private fun updateNewFirmwareBanner(showNewFirmwareBanner: Boolean) {
        _state.update { current ->
            current.copy(newFirmwareBanner = showNewFirmwareBanner)
        }
    }

    @VisibleForTesting
    internal fun updateFirmwareVersion(firmwareVersion: String?) {
        _state.update { current ->
            current.copy(firmwareVersion = firmwareVersion)
        }
    }

    @VisibleForTesting
    internal fun updateGamingMode(gamingMode: Boolean?) {
        _state.update { current ->
            current.copy(gamingMode = gamingMode)
        }
    }

    @VisibleForTesting
    internal fun updateCurrentLanguage(currentLanguage: Language?) {
        _state.update { current ->
            current.copy(currentLanguage = currentLanguage)
        }
    }

    @VisibleForTesting
    internal fun updateDeviceType(deviceType: DeviceType?) {
        _state.update { current ->
            current.copy(deviceType = deviceType)
        }
    }

    @VisibleForTesting
    internal fun updateAudioMode(audioMode: AudioMode?) {
        _state.update { current ->
            current.copy(audioMode = audioMode)
        }
    }

    @VisibleForTesting
    internal fun updateVisibleSections(visibleSections: List<SectionName>?) {
        _state.update { current ->
            current.copy(visibleSections = visibleSections?.toList())
        }
    }

    private fun updateShowWarrantyCard(showWarrantyCard: Boolean) {
        _state.update { current ->
            current.copy(showWarrantyCard = showWarrantyCard)
        }
    }

    private fun updateShowPermissionsCard(showPermissionsCard: Boolean) {
        _state.update { current ->
            current.copy(showPermissionsCard = showPermissionsCard)
        }
    }

    /**
     * Set only from the Bluetooth state event, and only true when permissions are granted and
     * Bluetooth is off.
     */
    private fun updateShowBluetoothCard(showBluetoothCard: Boolean) {
        _state.update { current ->
            current.copy(showBluetoothCard = showBluetoothCard)
        }
    }
}
