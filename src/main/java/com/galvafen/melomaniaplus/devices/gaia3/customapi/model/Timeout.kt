/*
 * Holds a duration split into separate hours, minutes and seconds fields.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class Timeout(val hours: Int, val minutes: Int, val seconds: Int)
