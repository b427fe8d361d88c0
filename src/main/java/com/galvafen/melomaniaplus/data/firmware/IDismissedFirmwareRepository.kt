/*
 * Exposes the dismissed firmware version as state, plus a setter.
 */
package com.galvafen.melomaniaplus.data.firmware

import kotlinx.coroutines.flow.StateFlow

interface IDismissedFirmwareRepository {
    val dismissedFirmware: StateFlow<String?>

    fun setDismissedFirmware(version: String?)
}
