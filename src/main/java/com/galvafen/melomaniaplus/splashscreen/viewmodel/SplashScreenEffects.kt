/*
 * Lists the one-off commands that the splash screen view model posts to its view: show a screen,
 * the EULA or an info dialog, or request a Bluetooth or notification permission.
 */
package com.galvafen.melomaniaplus.splashscreen.viewmodel

sealed class SplashScreenEffects {
    object ShowSplashScreen : SplashScreenEffects()
    object ShowEula : SplashScreenEffects()
    object ShowBluetoothPermissionsInfo : SplashScreenEffects()
    object RequestBluetoothPermissions : SplashScreenEffects()
    object RequestBluetoothEnable : SplashScreenEffects()
    object ShowPostPermissionsInfo : SplashScreenEffects()
    object RequestPostNotificationPermissions : SplashScreenEffects()
    object ShowHomeScreen : SplashScreenEffects()
}
