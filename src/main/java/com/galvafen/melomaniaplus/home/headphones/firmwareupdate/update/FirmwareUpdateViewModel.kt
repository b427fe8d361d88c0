/*
 * Runs a headphone firmware update from download to reboot and exposes its progress as a combined
 * view state plus a separate update-state flow. The init block launches five collectors in
 * viewModelScope, each feeding one field of the view state through the small update helpers at the
 * bottom. startUpdate picks an image URL and starts the download. When the download reaches 100
 * the image file goes to UpgradeRepository, and monitorUpgradeState then turns each upgrade event
 * into a screen state, answers confirmation requests and tracks user aborts. A reboot timer turns
 * a reboot that never completes into ERROR.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvafen.melomaniaplus.data.upgrades.upgradeimage.UpgradeImageRepository
import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.UpgradeInfoRepository
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetAvailableFirmwareUseCase
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetIsUpgradeAvailableUseCase
import com.galvafen.melomaniaplus.devices.gaia3.upgrade.IUpgradeRepository
import com.galvafen.melomaniaplus.devices.gaia3.upgrade.UpgradeRepository
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.AlertDialogButtons
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareType
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareUpdateDialogInfo
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareUpdateState
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeInfoType
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeState
import com.qualcomm.qti.libraries.upgrade.data.EndType
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FirmwareUpdateViewModel() : ViewModel(), IFirmwareUpdateViewModel {

    private val _viewState = MutableStateFlow(FirmwareViewState())
    /**
     * Holds the same value as viewState's updateState; updateUpdateState writes both, so they only
     * stay equal if every change goes through it.
     */
    private val _updateState = MutableStateFlow(FirmwareUpdateState.IDLE)

    val viewState: StateFlow<FirmwareViewState>
        get() = _viewState

    val updateState: StateFlow<FirmwareUpdateState>
        get() = _updateState

    /**
     * Decides whether confirmation requests become dialogs for the user (true) or are answered at
     * once with the positive option (false).
     */
    private var useDialogs = false

    /**
     * Mirrors viewState's dialogInfo so handleDialogButtonEvent can read the confirmation the
     * visible dialog belongs to.
     */
    private var dialogInfo: FirmwareUpdateDialogInfo? = null
    private var firmwareType: FirmwareType? = null

    /**
     * This is set only by abortUpdate, and it makes the next completed abort end the update
     * instead of reporting an error.
     */
    private var abortPending = false

    /**
     * Set in startUpdate and read when progress hits 100, to measure how long the download stage
     * has been shown.
     */
    private var downloadStartTime = 0L

    /**
     * At most one reboot timer exists, because startRebootTimer cancels the previous one before
     * storing a new job.
     */
    private var rebootTimerJob: Job? = null

    /**
     * Each collector runs until viewModelScope is cancelled, so the view state follows its sources
     * for the whole life of the view model.
     */
    init {
        Log.d(TAG, "init")

        monitorIsUpgradeAvailable()
        monitorImageDownload()
        monitorAvailableFirmware()
        monitorDevice()
        monitorUpgradeState()
    }

    /**
     * The dialog is cleared before the reply is sent, so a second button event finds no dialogInfo
     * and sends nothing; a button whose option is null also sends nothing.
     */
    override fun handleDialogButtonEvent(button: AlertDialogButtons) {
        val tempDialogInfo = dialogInfo
        updateDialogInfo(null)
        tempDialogInfo?.let { info ->
            val option = when (button) {
                AlertDialogButtons.POSITIVE -> info.positiveOption
                AlertDialogButtons.NEGATIVE -> info.negativeOption
                AlertDialogButtons.NEUTRAL -> info.neutralOption
            }
            option?.let {
                UpgradeRepository.confirmUpgrade(
                    info.upgradeConfirmation,
                    it
                )
            }
        }
    }

    /**
     * The flag is set before the abort call so that any ABORTED event the abort triggers is
     * already treated as requested.
     */
    override fun abortUpdate() {
        Log.d(TAG, "abortUpdate")
        abortPending = true
        UpgradeRepository.abortUpgrade()
    }

    override fun restartUpdate() {
        Log.d(TAG, "restartUpdate")
        startUpdate(firmwareType)
    }

    /**
     * The type is stored so restartUpdate can repeat it; a null type uses the standard URL, and a
     * missing URL is passed on as an empty string.
     */
    override fun startUpdate(type: FirmwareType?) {
        Log.d(TAG, "startUpdate firmwareType=$type")
        firmwareType = type
        downloadStartTime = System.currentTimeMillis()

        val url = when (firmwareType) {
            FirmwareType.BETA -> UpgradeInfoRepository.upgradeInfo.value.firmwareUrlBeta
            FirmwareType.ALPHA -> UpgradeInfoRepository.upgradeInfo.value.firmwareUrlAlpha
            FirmwareType.CLASS_AB -> UpgradeInfoRepository.upgradeInfo.value.firmwareAB
            FirmwareType.CLASS_D -> UpgradeInfoRepository.upgradeInfo.value.firmwareD
            FirmwareType.STANDARD, null -> UpgradeInfoRepository.upgradeInfo.value.firmwareUrl
        }

        // DOWNLOADING is set before the download starts, so progress events from it land on that
        // state.
        updateUpdateState(FirmwareUpdateState.DOWNLOADING)
        UpgradeImageRepository.startDownload(url ?: "")
    }

    /**
     * A negative progress value means the download failed and sets ERROR; values from 0 up are
     * shown as progress, and exactly 100 starts the upgrade.
     */
    private fun monitorImageDownload() = viewModelScope.launch {
        UpgradeImageRepository.progress.collect {
            when {
                it < 0 -> {
                    updateUpdateState(FirmwareUpdateState.ERROR)
                }
                else -> {
                    updateUpdateProgress(it)
                    if (it == 100) {
                        val downloadEndTime = System.currentTimeMillis()

                        // Without an image file this emission ends here and no upgrade starts, but
                        // the collector keeps listening.
                        val file = UpgradeImageRepository.upgradeImage ?: return@collect

                        // Keep the download stage visible for at least MIN_DOWNLOAD_ANIMATION_TIME_MS
                        val waitTime =
                            MIN_DOWNLOAD_ANIMATION_TIME_MS - (downloadEndTime - downloadStartTime)
                        // Example: a download that took 500 ms waits 1500 ms more; one that took
                        // 2500 ms gives -500 and starts the upgrade at once.
                        if (waitTime > 0) {
                            delay(waitTime)
                        }

                        // This runs inside the collector, so further progress emissions are not
                        // handled until the delay and the start call finish.
                        startUpdateFromFile(file)
                    }
                }
            }
        }
    }

    /**
     * The file is passed to the upgrade as a file URI string parsed into an Android Uri, using the
     * repository's default chunk size.
     */
    @VisibleForTesting
    fun startUpdateFromFile(file: File) {
        updateUpdateState(FirmwareUpdateState.UPDATING)
        UpgradeRepository.startUpgrade(
            true,
            UpdateOptions(
                Uri.parse(file.toURI().toString()),
                false,
                true,
                true,
                IUpgradeRepository.DEFAULT_CHUNK_SIZE
            )
        )
    }

    private fun monitorAvailableFirmware() = viewModelScope.launch {
        GetAvailableFirmwareUseCase.get().collect {
            updateAvailableFirmware(it)
        }
    }

    private fun monitorDevice() = viewModelScope.launch {
        MelomaniaDevice.firmwareVersion.collect {
            updateCurrentFirmware(it)
        }
    }

    /**
     * Events that are null or carry no data are skipped; every other event updates progress and,
     * unless it belongs to a requested abort, the update state.
     */
    private fun monitorUpgradeState() = viewModelScope.launch {
        UpgradeRepository.upgradeState.collect {
            it?.data?.let { info ->
                Log.d(TAG, info.toString())
                if (useDialogs) {
                    updateDialogInfo(
                        if (info.type == UpgradeInfoType.CONFIRMATION)
                            FirmwareUpdateDialogInfo(
                                upgradeConfirmation = info.confirmation,
                                positiveOption = info.options.getOrNull(OPTION_POSITIVE_OFFSET),
                                negativeOption = info.options.getOrNull(OPTION_NEGATIVE_OFFSET),
                                neutralOption = info.options.getOrNull(OPTION_NEUTRAL_OFFSET)
                            )
                        else null
                    )
                } else {
                    // The positive reply is the option at index 1, so a confirmation with fewer
                    // than two options gets no automatic reply.
                    if (info.type == UpgradeInfoType.CONFIRMATION) {
                        info.options?.getOrNull(OPTION_POSITIVE_OFFSET)?.let { option ->
                            Log.d(TAG, "SEND CONFIRMATION ${info.confirmation} option=$option")
                            UpgradeRepository.confirmUpgrade(info.confirmation, option)
                        }
                    }
                }

                // Progress is written for every event, including those that arrive while a
                // requested abort is still pending.
                updateUpdateProgress(info.uploadProgress.toInt())

                // An abort this view model requested ends the update once the device reports the
                // end type ABORTED. Until then, ABORTED events are ignored. An abort it did not
                // request falls through and becomes ERROR.
                if (info.state == UpgradeState.ABORTED && abortPending) {
                    // Only the end type ABORTED clears the flag; other ABORTED events with the
                    // flag set leave the state as it is.
                    if (info.endType == EndType.ABORTED) {
                        Log.d(TAG, "ABORT COMPLETE")
                        abortPending = false
                    }
                } else {
                    updateUpdateState(
                        when (info.state) {
                            // The reboot timer is cancelled here so its timeout cannot overwrite
                            // COMPLETE with ERROR.
                            UpgradeState.COMPLETE, UpgradeState.END -> {
                                cancelRebootTimer()
                                FirmwareUpdateState.COMPLETE
                            }
                            // An ABORTING event that arrives after an error keeps ERROR instead of
                            // moving back to ABORTING.
                            UpgradeState.ABORTING ->
                                if (_updateState.value == FirmwareUpdateState.ERROR) FirmwareUpdateState.ERROR
                                else FirmwareUpdateState.ABORTING
                            UpgradeState.ABORTED -> FirmwareUpdateState.ERROR
                            UpgradeState.VALIDATION -> FirmwareUpdateState.FINALISING
                            // An INITIALISATION event during a reboot keeps REBOOTING, and the
                            // reboot timer keeps running.
                            UpgradeState.INITIALISATION ->
                                if (_updateState.value == FirmwareUpdateState.REBOOTING) FirmwareUpdateState.REBOOTING
                                else FirmwareUpdateState.INITIALISATION
                            UpgradeState.VERIFICATION -> FirmwareUpdateState.VERIFICATION
                            UpgradeState.REBOOT, UpgradeState.RECONNECTING -> {
                                // Only the first REBOOT or RECONNECTING event starts the timer.
                                // Example: REBOOT at 0 s and RECONNECTING at 10 s still time out
                                // at 30 s unless COMPLETE or END arrives first.
                                if (_updateState.value != FirmwareUpdateState.REBOOTING) {
                                    startRebootTimer()
                                }
                                FirmwareUpdateState.REBOOTING
                            }

                            else ->
                                if (info.uploadProgress.toInt() > 0) FirmwareUpdateState.UPDATING
                                else FirmwareUpdateState.PREPARING
                        }
                    )
                }
            }
        }
    }

    private fun monitorIsUpgradeAvailable() = viewModelScope.launch {
        GetIsUpgradeAvailableUseCase.get().collect {
            updateIsUpdateAvailable(it)
        }
    }

    /**
     * If REBOOT_TIMEOUT_MS passes without a COMPLETE or END event cancelling it, the update state
     * becomes ERROR.
     */
    @VisibleForTesting
    fun startRebootTimer() {
        Log.d(TAG, "startRebootTimer")
        cancelRebootTimer()
        rebootTimerJob = viewModelScope.launch {
            delay(REBOOT_TIMEOUT_MS)
            Log.d(TAG, "TIMEOUT")
            updateUpdateState(FirmwareUpdateState.ERROR)
        }
    }

    @VisibleForTesting
    fun cancelRebootTimer() {
        rebootTimerJob?.cancel()
        rebootTimerJob = null
    }

    private fun updateCurrentFirmware(version: String?) =
        _viewState.update {
            it.copy(currentFirmware = version)
        }

    private fun updateAvailableFirmware(version: String?) =
        _viewState.update {
            it.copy(availableFirmware = version)
        }

    private fun updateUpdateProgress(uploadProgress: Int) =
        _viewState.update {
            it.copy(updateProgress = uploadProgress)
        }

    /**
     * View state is written first, then the update-state flow, so a collector of updateState sees
     * a view state that already holds the new value.
     */
    private fun updateUpdateState(updateState: FirmwareUpdateState) {
        _viewState.update {
            it.copy(updateState = updateState)
        }
        _updateState.update {
            updateState
        }
    }

    private fun updateIsUpdateAvailable(isAvailable: Boolean) =
        _viewState.update {
            it.copy(isUpdateAvailable = isAvailable)
        }

    /**
     * Writes both the field and the view state, keeping handleDialogButtonEvent and the shown
     * dialog on the same confirmation.
     */
    private fun updateDialogInfo(info: FirmwareUpdateDialogInfo?) {
        dialogInfo = info
        _viewState.update {
            it.copy(dialogInfo = info)
        }
    }

    companion object {
        const val MIN_DOWNLOAD_ANIMATION_TIME_MS = 2000L
        const val REBOOT_TIMEOUT_MS = 30000L
        /**
         * Indexes into a confirmation's option list: negative is the first entry, positive the
         * second, neutral the third.
         */
        const val OPTION_NEGATIVE_OFFSET = 0
        const val OPTION_POSITIVE_OFFSET = 1
        const val OPTION_NEUTRAL_OFFSET = 2
        const val TAG = "FirmwareUpdateViewModel"
    }
}
