/*
 * Receives section interactions, to be filtered before they are counted.
 */
package com.galvafen.melomaniaplus.data.sectionorder.debouncer

import com.galvafen.melomaniaplus.home.headphones.model.SectionName

interface ISectionOrderDebouncer {
    fun onInteraction(sectionName: SectionName)
}
