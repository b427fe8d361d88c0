/*
 * Pairs a section name with a count. Equality and hashing use only the name, so collections treat
 * two entries with different counts as duplicates.
 */
package com.galvafen.melomaniaplus.data.sectionorder.model

import com.galvafen.melomaniaplus.home.headphones.model.SectionName

data class SectionCount(
    var name: SectionName,
    var count: Int = 0
) {
    override fun toString(): String {
        return "$name:$count"
    }

    override fun equals(other: Any?): Boolean {
        if (other is SectionCount) {
            return other.name == this.name
        }
        return false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
