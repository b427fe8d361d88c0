/*
 * Inputs the view sends to the splash screen view model: flow start and resume, button clicks, and
 * a snapshot of Bluetooth enablement and of the granted Bluetooth and notification permissions.
 */
package com.galvafen.melomaniaplus.splashscreen.viewmodel

sealed class SplashScreenEvents {
    object StartPermissionsFlow : SplashScreenEvents()
    object ResumePermissionsFlow : SplashScreenEvents()
    object OnBluetoothOKClicked : SplashScreenEvents()
    object OnPostOKClicked : SplashScreenEvents()
    object OnEulaAgreeClicked : SplashScreenEvents()
    data class OnStatusUpdated(
        val bluetoothEnabled: Boolean,
        val bluetoothPermissions: Boolean,
        val postPermissions: Boolean
    ) : SplashScreenEvents()
}
