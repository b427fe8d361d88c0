package com.galvafen.melomaniaplus.devices.gaia3.upgrade

import android.content.Context
import androidx.core.util.Pair

import com.galvafen.melomaniaplus.devices.gaia3.model.Result
import com.galvafen.melomaniaplus.devices.gaia3.upgrade.IUpgradeRepository.Companion.DEFAULT_CHUNK_SIZE
import com.galvafen.melomaniaplus.devices.gaia3.upgrade.IUpgradeRepository.Companion.NULL_VALUE
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.UpgradeSubscriber
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeConfirmation
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions
import com.qualcomm.qti.libraries.upgrade.data.EndType
import com.qualcomm.qti.libraries.upgrade.messages.UpgradeAlert

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs firmware upgrades of the connected device through the Gaia upgrade manager and mirrors its
 * progress reports into upgradeState.
 */
object UpgradeRepository : IUpgradeRepository {
    private const val TAG = "UpgradeRepository"

    /**
     * Nothing reported yet: no data, so collectors reading `data` see null.
     */
    private val NO_UPGRADE = Result.success<UpgradeProgress, UpgradeFail>(null)
    private val NO_ALERT = Pair(UpgradeAlert.BATTERY_LOW, false)

    private val _upgradeState = MutableStateFlow<Result<UpgradeProgress, UpgradeFail>>(NO_UPGRADE)
    override val upgradeState: StateFlow<Result<UpgradeProgress, UpgradeFail>> = _upgradeState

    // The device raises no alerts, so this keeps its "not raised" value.
    private val _alerts = MutableStateFlow<Pair<UpgradeAlert, Boolean>>(NO_ALERT)
    override val alerts: StateFlow<Pair<UpgradeAlert, Boolean>> = _alerts

    /**
     * Chunk size asked for by the last startUpgrade, NULL_VALUE before any.
     */
    private var expectedChunkSize = NULL_VALUE

    private val upgradeSubscriber = object : UpgradeSubscriber {
        override fun onProgress(progress: UpgradeProgress) {
            Log.d(TAG, "onProgress $progress")
            // Only a completed upgrade counts as a success; every other report is still in progress.
            _upgradeState.value =
                if (progress.endType == EndType.COMPLETE) Result.success(progress)
                else Result.inProgress(progress)
        }

        override fun onError(progress: UpgradeProgress, reason: UpgradeFail) {
            Log.d(TAG, "onError $reason $progress")
            _upgradeState.value = Result.error(progress, reason)
        }
    }

    /**
     * Subscribes once; progress is published on the main thread.
     */
    fun init(context: Context) {
        Log.d(TAG, "init")
        GaiaClientService.getPublicationManager().subscribe(upgradeSubscriber)
    }

    override fun startUpgrade(useDefault: Boolean, userSelection: UpdateOptions) {
        expectedChunkSize = if (useDefault) DEFAULT_CHUNK_SIZE else userSelection.chunkSize
        Log.d(TAG, "startUpgrade ${userSelection.fileLocation} chunk=$expectedChunkSize")
        GaiaClientService.getUpgradeManager().startUpgrade(userSelection.fileLocation, expectedChunkSize)
    }

    override fun abortUpgrade() {
        Log.d(TAG, "abortUpgrade")
        GaiaClientService.getUpgradeManager().abort()
    }

    /**
     * A size that is not known yet gives the type's default.
     */
    override fun getSize(type: SizeType): Int {
        val size = when (type) {
            SizeType.EXPECTED -> expectedChunkSize
            SizeType.SET -> GaiaClientService.getUpgradeManager().chunkSize
            SizeType.AVAILABLE -> GaiaClientService.getUpgradeManager().availableChunkSize
            SizeType.DEFAULT -> DEFAULT_CHUNK_SIZE
        }
        return if (size == NULL_VALUE) type.default else size
    }

    override fun confirmUpgrade(confirmation: UpgradeConfirmation, option: ConfirmationOptions) {
        Log.d(TAG, "confirmUpgrade $confirmation $option")
        GaiaClientService.getUpgradeManager().confirm(confirmation, option)
    }

    /**
     * Clears what this repository reports; an upgrade still running goes on.
     */
    override fun reset() {
        Log.d(TAG, "reset")
        expectedChunkSize = NULL_VALUE
        _upgradeState.value = NO_UPGRADE
        _alerts.value = NO_ALERT
    }
}
