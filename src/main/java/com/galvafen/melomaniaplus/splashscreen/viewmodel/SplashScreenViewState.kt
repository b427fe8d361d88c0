/*
 * Holds the splash screen's view state, a single boolean defaulting to false.
 */
package com.galvafen.melomaniaplus.splashscreen.viewmodel

data class SplashScreenViewState(
    val dummy: Boolean = false
)
