/*
 * Singleton that mirrors SharedPrefs.showWarrantyCard into a StateFlow and re-reads it after each
 * write, so collectors see the stored value rather than the argument.
 */
package com.galvafen.melomaniaplus.data.warranty

import com.galvafen.melomaniaplus.util.SharedPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object ShowWarrantyRepository : IShowWarrantyRepository {
    /**
     * Starts true but is overwritten by init, which has to stay below this declaration because
     * initializers run in textual order.
     */
    override var showWarrantyCard = MutableStateFlow(true)

    override fun setShowWarrantyCard(show: Boolean) {
        SharedPrefs.showWarrantyCard = show
        updateShowWarrantyCard()
    }

    init {
        updateShowWarrantyCard()
    }

    private fun updateShowWarrantyCard() {
        showWarrantyCard.update { SharedPrefs.showWarrantyCard }
    }
}
