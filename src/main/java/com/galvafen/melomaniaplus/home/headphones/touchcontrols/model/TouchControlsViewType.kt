package com.galvafen.melomaniaplus.home.headphones.touchcontrols.model

/**
 * View types of the Touch Controls screen.
 */
enum class TouchControlsViewType {
    STANDARD,
    USER_GUIDE
}
