/*
 * Maps audio codecs to integer codes 0 to 11.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class Codec(val value: Int) {
    SBC(0),
    AAC_LC(1),
    APTX(2),
    APTX_ADAPTIVE(3),
    APTX_ADAPTIVE_LOSSLESS(4),
    APTX_HD(5),
    APTX_LL(6),
    APTX_MONO(7),
    APTX_VOICE(8),
    LDAC(9),
    LHDC(10),
    LC3(11);

    companion object {
        /**
         * Codes outside 0..11, such as 12, fall back to SBC, so the result is never null and
         * cannot be told apart from a real SBC.
         */
        fun from(findValue: Int): Codec = try {
            values().first { it.value == findValue }
        } catch (e: Exception) {
            SBC
        }
    }
}
