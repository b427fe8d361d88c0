/*
 * Defines the closed set of events the headphones screen can raise. Data classes carry a value,
 * such as a checked flag or an ambient noise mode, while objects signal plain actions, so a `when`
 * over them can be exhaustive.
 */
package com.galvafen.melomaniaplus.home.headphones.model

import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode

sealed class HeadphonesEvents {
    data class OnFindHeadphonesClicked(val checked: Boolean) : HeadphonesEvents()
    data class AmbientNoiseSetMode(val mode: AmbientNoiseMode) : HeadphonesEvents()
    data class AudibleFeedbackCheckedChanges(val checked: Boolean) : HeadphonesEvents()
    object FirmwareItemSelected : HeadphonesEvents()
    object DismissWarrantyClicked : HeadphonesEvents()
    object DismissFirmwareClicked : HeadphonesEvents()
    object FindHeadphonesStart : HeadphonesEvents()
    /**
     * Both flags are reported together, so any of the four permission and enabled combinations can
     * be sent in a single event.
     */
    data class NotifyBluetoothState(val permissions: Boolean, val enabled: Boolean) : HeadphonesEvents()
    object TouchControlsClicked : HeadphonesEvents()
}
