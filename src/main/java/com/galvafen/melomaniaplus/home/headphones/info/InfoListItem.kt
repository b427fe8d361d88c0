/*
 * Holds a list row's title, subtitle and badge flag in mutable fields and copies them into the row
 * view on each bind. updateInfo replaces all three and calls notifyChanged so that the adapter
 * holding the item rebinds it with the new values.
 */
package com.galvafen.melomaniaplus.home.headphones.info

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemInfoListBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Info list item.
 */
class InfoListItem(
    private var title: String? = null,
    private var subtitle: String? = null,
    private var isShowBadge: Boolean = false
) : BindableItem<ItemInfoListBinding>() {

    companion object {
        const val TAG = "InfoListItem"
    }

    override fun initializeViewBinding(view: View): ItemInfoListBinding {
        return ItemInfoListBinding.bind(view)
    }

    override fun bind(binding: ItemInfoListBinding, position: Int) {
        with (binding) {
            infoListTitleTextView.text = title
            infoListSubtitleTextView.run {
                // A null subtitle hides the subtitle view, while an empty string keeps it visible
                // but blank.
                visibility = if (subtitle == null) View.GONE else View.VISIBLE
                text = subtitle
            }
            infoListBadge.visibility = if (isShowBadge) View.VISIBLE else View.GONE
        }
    }

    fun updateInfo(title: String?, subtitle: String?, showBadge: Boolean) {
        this.title = title
        this.subtitle = subtitle
        isShowBadge = showBadge
        notifyChanged()
    }

    override fun getLayout(): Int = R.layout.item_info_list
}
