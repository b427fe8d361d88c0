// Stands in for Groupie's com.xwray.groupie.GroupAdapter (Groupie is not served here).
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a flat list of items. Each item's layout is its view type, and the
 * item creates and binds its own view holder.
 */
class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
    private val items = ArrayList<Item<*>>()
    private var onItemClickListener: OnItemClickListener? = null
    /** The item last asked for its view type, the one onCreateViewHolder is then called for. */
    private var lastItemForViewType: Item<*>? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun add(item: Item<*>) {
        add(items.size, item)
    }

    fun add(index: Int, item: Item<*>) {
        items.add(index, item)
        item.registerGroupDataObserver(this)
        notifyItemInserted(index)
    }

    fun addAll(newItems: Collection<Item<*>>) {
        if (newItems.isEmpty()) return
        val start = items.size
        items.addAll(newItems)
        newItems.forEach { it.registerGroupDataObserver(this) }
        notifyItemRangeInserted(start, newItems.size)
    }

    fun remove(item: Item<*>) {
        val position = items.indexOf(item)
        if (position < 0) return
        items.removeAt(position)
        item.unregisterGroupDataObserver(this)
        notifyItemRemoved(position)
    }

    fun clear() {
        val count = items.size
        if (count == 0) return
        items.forEach { it.unregisterGroupDataObserver(this) }
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun onItemChanged(item: Item<*>) {
        val position = getAdapterPosition(item)
        if (position >= 0) notifyItemChanged(position)
    }

    /** -1 when the item is not in this adapter. */
    fun getAdapterPosition(item: Item<*>): Int = items.indexOf(item)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        lastItemForViewType = item
        return item.getLayout()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = lastItemForViewType?.takeIf { it.getLayout() == viewType }
            ?: items.first { it.getLayout() == viewType }
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position] as Item<VH>
        holder.item = item
        // Set before the item binds, so a click listener the item puts on its own root wins.
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { view -> holder.item?.let { listener.onItemClick(it, view) } }
        }
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        if (onItemClickListener != null) holder.itemView.setOnClickListener(null)
        holder.item = null
    }
}
