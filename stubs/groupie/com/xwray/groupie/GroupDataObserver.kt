// Stands in for Groupie's com.xwray.groupie.GroupDataObserver (Groupie is not served here).
package com.xwray.groupie

/** What an item reports its changes to: the adapter that holds it. */
interface GroupDataObserver {
    fun onItemChanged(item: Item<*>)
}
