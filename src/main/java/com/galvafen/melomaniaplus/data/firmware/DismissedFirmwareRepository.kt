/*
 * Holds the dismissed firmware version in SharedPrefs and mirrors it into a StateFlow, so
 * observers are notified when it changes.
 */
package com.galvafen.melomaniaplus.data.firmware

import com.galvafen.melomaniaplus.util.SharedPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object DismissedFirmwareRepository : IDismissedFirmwareRepository {
    private const val TAG = "FirmwareRepository"

    override var dismissedFirmware: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Load the stored value as soon as the object is first used.
     */
    init {
        updateDismissedFirmware()
    }

    override fun setDismissedFirmware(version: String?) {
        SharedPrefs.dismissedFirmware = version
        updateDismissedFirmware()
    }

    private fun updateDismissedFirmware() {
        // The flow is always re-read from SharedPrefs, so the stored value is what gets published.
        dismissedFirmware.update {
            SharedPrefs.dismissedFirmware
        }
    }
}
