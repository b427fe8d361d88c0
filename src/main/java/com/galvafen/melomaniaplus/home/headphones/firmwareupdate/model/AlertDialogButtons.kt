package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model

/**
 * Alert dialog confirmation options
 */
enum class AlertDialogButtons {
    /**
     * Declaration order fixes ordinal values; reordering changes ordinal() and compareTo.
     */
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
