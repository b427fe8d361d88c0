// Stands in for Groupie's com.xwray.groupie.Item (Groupie is not served here).
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One row of a [GroupAdapter]. Its layout is also its view type; notifyChanged() asks the adapter
 * holding it to rebind it. The adapter registers itself when it takes the item and unregisters
 * itself when it lets the item go.
 */
abstract class Item<VH : GroupieViewHolder> {
    private var parentDataObserver: GroupDataObserver? = null

    open fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        parentDataObserver = groupDataObserver
    }

    open fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        if (parentDataObserver === groupDataObserver) parentDataObserver = null
    }

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {}

    fun notifyChanged() {
        parentDataObserver?.onItemChanged(this)
    }
}
