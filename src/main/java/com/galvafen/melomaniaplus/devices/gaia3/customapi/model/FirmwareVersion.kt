/*
 * Holds a three-part firmware version built from text by fromString and ordered by compareTo,
 * which lets callers compare versions with < and >.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class FirmwareVersion(var major: Int = 0, var minor: Int = 0, var revision: Int = 0) {
    companion object {
        // Parses "major.minor.revision", ignoring anything after the first '-'
        fun fromString(versionString: String?): FirmwareVersion {
            val version = FirmwareVersion()
            val fwVersion = versionString?.substringBefore('-')
            val versions = fwVersion?.split('.')
            // Only exactly three parts are accepted: "1.2.3-beta" gives 1.2.3, while "1.2" or null
            // stays 0.0.0; a non-numeric part makes toInt throw.
            if (versions?.size == 3) {
                version.major = versions[0].toInt()
                version.minor = versions[1].toInt()
                version.revision = versions[2].toInt()
            }
            return version
        }
    }

    /**
     * Compares major, then minor, then revision, so 1.4.0 is greater than 1.3.9.
     */
    operator fun compareTo(other: FirmwareVersion): Int {
        return if (this.major != other.major) this.major.compareTo(other.major)
        else if (this.minor != other.minor) this.minor.compareTo(other.minor)
        else this.revision.compareTo(other.revision)
    }
}
