/*
 * A closed set of effects for the headphones screens, where each subtype names a screen, guide or
 * dialog to show, or a back navigation. Because the class is sealed, a `when` over these values
 * can be checked for exhaustiveness, so adding a subtype flags every `when` expression that lacks
 * a branch for it. Most cases are singleton objects with no data. UnsupportedDeviceFound carries a
 * FoundDevice, and six guide cases carry a showBottomNavBar flag.
 */
package com.galvafen.melomaniaplus.home.headphones.model

import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice

sealed class HeadphonesEffects {
    /**
     * As a data class, two instances are equal only when their FoundDevice values are equal.
     */
    data class UnsupportedDeviceFound(val device: FoundDevice) : HeadphonesEffects()
    object ShowFirmwareCheck : HeadphonesEffects()
    object ShowNoUpdateAvailable : HeadphonesEffects()
    object EqShowCustomise : HeadphonesEffects()
    object ShowAudibleFeedback : HeadphonesEffects()
    object ShowPowerMode : HeadphonesEffects()
    object ShowAutoPowerDown : HeadphonesEffects()

    object ShowTop : HeadphonesEffects()
    object PopBackStack : HeadphonesEffects()
    object ShowTouchControls : HeadphonesEffects()
    object ShowGestureConfiguration : HeadphonesEffects()

    object ShowOnboarding : HeadphonesEffects()
    object ShowBeforeUseM100 : HeadphonesEffects()
    object ShowBeforeUseA100 : HeadphonesEffects()
    object ShowUserGuide : HeadphonesEffects()
    object ShowTouchControlsGuide : HeadphonesEffects()
    object ShowLedStatusGuide : HeadphonesEffects()
    object ShowPairingGuideTop : HeadphonesEffects()
    object ShowPairingGuideA100 : HeadphonesEffects()
    object ShowPairingGuideM100 : HeadphonesEffects()
    object ShowPairingGuideP100 : HeadphonesEffects()
    object ShowFitGuide : HeadphonesEffects()
    /**
     * showBottomNavBar defaults to true, so only callers that pass false change it; the same
     * default applies to the five guide classes below.
     */
    data class ShowAmbientNoiseGuide(val showBottomNavBar: Boolean = true) : HeadphonesEffects()
    data class ShowPlaybackGuide(val showBottomNavBar: Boolean = true) : HeadphonesEffects()
    data class ShowPhoneCallsGuide(val showBottomNavBar: Boolean = true) : HeadphonesEffects()
    data class ShowVoiceAssistantGuide(val showBottomNavBar: Boolean = true) : HeadphonesEffects()
    data class ShowPowerPairingGuide(val showBottomNavBar: Boolean = true) : HeadphonesEffects()
    data class ShowWiredModeGuide(val showBottomNavBar: Boolean = true) : HeadphonesEffects()
    object ShowChargingCaseGuide : HeadphonesEffects()
    object ShowNoiseCancelling : HeadphonesEffects()
    object ShowTransparency : HeadphonesEffects()
    object ShowAmbientNoiseToggle : HeadphonesEffects()
    object ShowFindHeadphonesDialog : HeadphonesEffects()
    object ShowAppUpdateRequiredDialog : HeadphonesEffects()
}
