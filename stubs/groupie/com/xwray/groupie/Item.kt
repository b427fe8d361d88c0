// Stands in for Groupie's com.xwray.groupie.Item (Groupie is not served here).
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One row of a [GroupAdapter]. Its layout is also its view type; notifyChanged() asks the adapter
 * holding it to rebind it.
 */
abstract class Item<VH : GroupieViewHolder> {
    internal var adapter: GroupAdapter<*>? = null

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {}

    fun notifyChanged() {
        adapter?.let { adapter ->
            val position = adapter.getAdapterPosition(this)
            if (position >= 0) adapter.notifyItemChanged(position)
        }
    }
}
