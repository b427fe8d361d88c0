package com.galvafen.melomaniaplus.devices.gaia3.upgrade

import androidx.core.util.Pair

import com.galvafen.melomaniaplus.devices.gaia3.model.Result
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeConfirmation
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions
import com.qualcomm.qti.libraries.upgrade.messages.UpgradeAlert

import kotlinx.coroutines.flow.StateFlow

interface IUpgradeRepository {
    companion object {
        /**
         * Represents a "NULL" value when getting a size (cf #getSize)
         */
        const val NULL_VALUE = -1
        const val DEFAULT_CHUNK_SIZE = 250
    }

    /**
     * As a StateFlow, this always holds the latest progress or failure, so a collector subscribing
     * mid-upgrade gets the current state at once.
     */
    val upgradeState : StateFlow<Result<UpgradeProgress, UpgradeFail>>
    /**
     * StateFlow skips a value equal to the current one, so re-sending the same alert with the same
     * flag does not notify collectors again.
     */
    val alerts : StateFlow<Pair<UpgradeAlert, Boolean>>

    /**
     * Begins the upgrade on the device.
     * @param useDefault Whether or not to use default options.
     * @param userSelection The response to a UI request for user settings. If no UI request was received,
     * we can pass -1 values ([NULL_VALUE]) for this.
     */
    fun startUpgrade(useDefault : Boolean, userSelection : UpdateOptions)


    /**
     * Stops the upgrade on the device.
     */
    fun abortUpgrade()

    /**
     * Returns a size represented by the given [type] parameter regarding the upgrade.
     * @param type The type of size required
     */
    fun getSize(type : SizeType) : Int

    /**
     * Responds to confirmation requests for the device to perform the upgrade.
     */
    fun confirmUpgrade(
        confirmation : UpgradeConfirmation,
        option : ConfirmationOptions
    )

    fun reset()
}
