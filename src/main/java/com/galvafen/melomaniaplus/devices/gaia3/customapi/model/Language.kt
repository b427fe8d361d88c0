/*
 * Enumerates language codes, 0x00 to 0x0A plus 0xFF for OFF, with a reverse lookup from code.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class Language(val value: Int) {
    TONES(0x00),
    ENGLISH(0x01),
    GERMAN(0x02),
    SPANISH(0x03),
    ITALIAN(0x04),
    JAPANESE(0x05),
    KOREAN(0x06),
    CANTONESE(0x07),
    MANDARIN(0x08),
    FRENCH(0x09),
    CELEBRITY(0x0A),
    OFF(0xFF);

    companion object {
        /**
         * Codes outside the listed set, such as 0x0B, return null instead of throwing.
         */
        fun from(findValue: Int): Language? {
            return try {
                Language.values().first { it.value == findValue }
            } catch (e: Exception) {
                null
            }
        }
    }
}
