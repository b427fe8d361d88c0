/*
 * One flag per ambient noise mode, all true by default; companion constants index them 0 to 2
 * within SIZE 3.
 */
package com.galvafen.melomaniaplus.melomaniadevice

data class AmbientNoiseToggleOptions(
    val normal: Boolean = true,
    val noiseCancelling: Boolean = true,
    val transparency: Boolean = true,
) {
    companion object {
        const val SIZE = 3

        const val INDEX_NORMAL = 0
        const val INDEX_NOISE_CANCELLING = 1
        const val INDEX_TRANSPARENCY = 2
    }
}
