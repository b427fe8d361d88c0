/*
 * Lists the three ambient noise modes: off, noise cancelling and transparency.
 */
package com.galvafen.melomaniaplus.home.headphones.ambientnoise.model

enum class AmbientNoiseIds {
    OFF,
    NOISE_CANCELLING,
    TRANSPARENCY
}
