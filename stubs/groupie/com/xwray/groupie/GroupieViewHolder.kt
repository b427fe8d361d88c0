// Stands in for Groupie's com.xwray.groupie.GroupieViewHolder (Groupie is not served here).
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the item bound to it, so a click can report which item was tapped. */
open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Item<*>? = null
        internal set
}
