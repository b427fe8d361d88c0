/*
 * Pairs left and right audio modes, each null unless given.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class AudioModes(
    val left: AudioMode? = null,
    val right: AudioMode? = null
)
