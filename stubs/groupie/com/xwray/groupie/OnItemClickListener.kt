// Stands in for Groupie's com.xwray.groupie.OnItemClickListener (Groupie is not served here).
package com.xwray.groupie

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(item: Item<*>, view: View)
}
