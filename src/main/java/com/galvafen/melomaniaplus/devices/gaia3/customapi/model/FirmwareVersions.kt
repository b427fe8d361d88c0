/*
 * Groups optional firmware versions for the left and right sides, both null by default.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class FirmwareVersions(val left: FirmwareVersion? = null, val right: FirmwareVersion? = null)
