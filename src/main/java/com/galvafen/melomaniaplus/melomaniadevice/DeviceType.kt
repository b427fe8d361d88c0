/*
 * Maps each supported device model to the names it is known by, with UNRECOGNISED_DEVICE as the
 * nameless fallback.
 */
package com.galvafen.melomaniaplus.melomaniadevice

enum class DeviceType(val names: ArrayList<String>? = null) {
    QCC3044_DEV_KIT(arrayListOf("QCC3044")),
    QCC5171_DEV_KIT(arrayListOf("QCC3071 L", "QCC3071 R")),
    MELOMANIA_X100(arrayListOf("Melomania X100", "x100")),
    MELOMANIA_M100(arrayListOf("Melomania M100", "Melomania T100", "m100")),
    MELOMANIA_P100(arrayListOf("Melomania P100", "p100")),
    MELOMANIA_P100_SE(arrayListOf("Melomania P100 SE", "p100se")),
    MELOMANIA_A100(arrayListOf("Melomania A100", "a100")),
    MELOMANIA_ONE_PLUS(arrayListOf("Melomania 1+ L", "Melomania 1+ R")),
    MELOMANIA_TOUCH(arrayListOf("Melomania Touch L", "Melomania Touch R")),
    MELOMANIA_ONE(arrayListOf("Melomania L // Cambridge", "Melomania R // Cambridge")),
    UNRECOGNISED_DEVICE;

    companion object {
        /**
         * Returns the first entry whose names list contains the value exactly and
         * case-sensitively, so "p100" gives MELOMANIA_P100 but "P100" does not. A null or
         * unmatched value makes first throw, and the catch turns that into UNRECOGNISED_DEVICE.
         */
        fun from(findValue: String?): DeviceType = try {
            DeviceType.values()
                .first { (it.names?.contains(findValue) == true) }
        } catch (e: Exception) {
            UNRECOGNISED_DEVICE
        }
    }
}
