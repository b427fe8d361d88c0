// Stands in for Groupie's com.xwray.groupie.viewbinding.BindableItem (Groupie is not served here).
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

/** An item that binds its row through a view binding made from the inflated layout. */
abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {

    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> =
        GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
    }
}
