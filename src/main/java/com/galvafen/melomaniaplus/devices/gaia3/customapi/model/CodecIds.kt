/*
 * Numbers four codec operations as codes 0 to 3.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class CodecIds(val value: Int) {
    SET_ENABLED_CODECS(0),
    GET_ENABLED_CODECS(1),
    GET_AVAILABLE_CODECS(2),
    GET_CURRENT_CODEC(3);

    companion object {
        /**
         * Codes outside 0..3 return null.
         */
        fun from(findValue: Int): CodecIds? = try {
            values().first { it.value == findValue }
        } catch (e: Exception) {
            null
        }
    }
}
