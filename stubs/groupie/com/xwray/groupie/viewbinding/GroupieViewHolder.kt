// Stands in for Groupie's com.xwray.groupie.viewbinding.GroupieViewHolder (Groupie is not served here).
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

/** A view holder that keeps the item's view binding. */
class GroupieViewHolder<T : ViewBinding>(val binding: T) :
    com.xwray.groupie.GroupieViewHolder(binding.root)
