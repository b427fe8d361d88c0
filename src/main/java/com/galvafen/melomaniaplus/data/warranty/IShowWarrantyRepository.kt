/*
 * Declares a read-only flow for the warranty-card flag and its setter.
 */
package com.galvafen.melomaniaplus.data.warranty

import kotlinx.coroutines.flow.StateFlow

interface IShowWarrantyRepository {
    val showWarrantyCard: StateFlow<Boolean>
    fun setShowWarrantyCard(show: Boolean)
}
