/*
 * Defines the single auto power down effect, which carries an integer timeout.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel

sealed class AutoPowerDownEffects {
    data class OnChecked(val timeout: Int) : AutoPowerDownEffects()
}
