/*
 * Holds a major.minor level, printed as "major.minor", such as "3.1".
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class ApiLevel(val major: Int, val minor: Int) {
    override fun toString(): String = "$major.$minor"

    /**
     * Minor only breaks ties, so 2.0 > 1.9 and 1.3 > 1.2.
     */
    operator fun compareTo(other: ApiLevel): Int {
        return if (this.major != other.major) this.major.compareTo(other.major)
        else this.minor.compareTo(other.minor)
    }
}
