/*
 * Holds an ordered list of section counts, stamped with its creation time in milliseconds.
 */
package com.galvafen.melomaniaplus.data.sectionorder.model

import java.util.ArrayList

data class SectionOrderList(
    var list: ArrayList<SectionCount> = ArrayList(),
    var timestamp: Long = System.currentTimeMillis()
) {
    override fun toString(): String {
        return "$list"
    }

    /**
     * This is a shallow copy: both lists share the same SectionCount objects. The copy also takes
     * a new timestamp, so it equals its source only if it is made in the same millisecond.
     */
    fun clone(): SectionOrderList {
        return SectionOrderList(ArrayList(list))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionOrderList) return false

        if (list != other.list) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
