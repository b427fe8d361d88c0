package com.galvafen.melomaniaplus.data.config.remoteconfig.model

/**
 * Model names as used in the remote config.
 */
object RemoteConfigModelNames {
    /**
     * Lowercase and without separators, exactly as the remote config spells them.
     */
    const val P100 = "p100"
    const val P100_SE = "p100se"

    const val A100 = "a100"
    const val X100 = "x100"
    const val M100 = "m100"
}
