/*
 * Exposes the ordered section tallies as state, and lets callers bump one section's count or reset
 * all counts.
 */
package com.galvafen.melomaniaplus.data.sectionorder

import com.galvafen.melomaniaplus.data.sectionorder.model.SectionOrderList
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import kotlinx.coroutines.flow.StateFlow

interface ISectionOrderRepository {
    val sectionOrderList: StateFlow<SectionOrderList>

    fun resetTallys()
    fun incrementCount(sectionName: SectionName)
}
