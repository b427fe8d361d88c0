package com.galvafen.melomaniaplus.home.model

/**
 * @param dummy a placeholder for any values
 */
data class HomeViewState(
    val dummy: Int = 0
)
