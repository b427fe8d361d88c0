/*
 * Names the preset kinds an EqPreset or EqChip can identify.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.model

enum class EqPresetId {
    FLAT, RANDB, JAZZ, ROCK, VOICE, CUSTOM, BLUES, ELECTRONIC, NATURAL
}
