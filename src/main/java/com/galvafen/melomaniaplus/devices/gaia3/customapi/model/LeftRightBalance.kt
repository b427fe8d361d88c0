/*
 * Pairs a side flag with a percentage describing the left-right balance.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class LeftRightBalance(val isLeft: Boolean, val percent: Int)
