/*
 * Root type for the events that the auto power down view model receives in handleEvent.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel

sealed class AutoPowerDownEvents
