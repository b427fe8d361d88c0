/*
 * Shows a collapsible info card whose nested list holds one firmware row, kept in step with the
 * view model's state. A coroutine started at construction collects viewModel.state on the main
 * thread and refreshes the row and the card's badge. bind stores the binding, loads the strings
 * and attaches the nested adapter, while unbind clears the adapter and drops the binding. The
 * update helpers read what bind set, so state arriving before bind or after unbind reaches the row
 * model but touches no card view. Clicking the row posts FirmwareItemSelected.
 */
package com.galvafen.melomaniaplus.home.headphones.info

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemInfoBinding
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEvents
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.GroupDataObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Info card item.
 */
class InfoItem(private val viewModel: HeadphonesViewModel) : BindableItem<ItemInfoBinding>() {

    companion object {
        const val TAG = "InfoItem"
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val firmwareItem = InfoListItem()
    /**
     * Main dispatcher so state updates touch views on the main thread. Cancelled when the list lets
     * this item go.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var binding: ItemInfoBinding? = null
    private var firmwareText: String? = null
    private var updateAvailableText: String? = null
    private var isExpanded = false
    /**
     * Mirrors the last collected newFirmwareAvailable and, with isExpanded, decides the card
     * badge.
     */
    internal var isUpdateAvailable = false

    init {
        Log.d(TAG, "init")
        monitorViewState()
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is InfoListItem) {
                viewModel.postEvent(HeadphonesEvents.FirmwareItemSelected)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemInfoBinding {
        return ItemInfoBinding.bind(view)
    }

    override fun bind(viewBinding: ItemInfoBinding, position: Int) {
        binding = viewBinding
        firmwareText = viewBinding.root.context.getString(R.string.info_firmware)
        updateAvailableText = viewBinding.root.context.getString(R.string.info_update_available)

        with(viewBinding.infoRecyclerView) {
            layoutManager = LinearLayoutManager(viewBinding.root.context)
            adapter = groupAdapter
            // isExpanded lives on the item, not the view, so a rebind restores the state the user
            // chose.
            visibility = if (isExpanded) View.VISIBLE else View.GONE
        }

        viewBinding.infoExpandIconImageView.setOnClickListener {
            isExpanded = !isExpanded
            viewBinding.infoRecyclerView.visibility = if (isExpanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateExpandIcon()
            // Expanding hides the card badge, and collapsing shows it again only if an update is
            // available.
            updateBadgeVisibility()
        }
        updateExpandIcon()

        // The guard keeps repeated binds from adding the row twice; after unbind empties the
        // adapter, the next bind adds it again.
        if (groupAdapter.itemCount == 0) groupAdapter.add(firmwareItem)

        // Runs after the strings load, since the row's title and update subtitle come from them.
        updateFirmwareItem()
        updateBadgeVisibility()
    }

    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<ItemInfoBinding>) {
        super.unbind(viewHolder)
        groupAdapter.clear()
        binding = null
    }

    private fun monitorViewState() {
        scope.launch {
            viewModel.state.collect { state ->
                isUpdateAvailable = state.newFirmwareAvailable
                updateFirmwareItem()
                updateBadgeVisibility()
            }
        }
    }

    internal fun updateFirmwareItem() {
        val state = viewModel.state.value
        firmwareItem.updateInfo(
            firmwareText,
            if (state.newFirmwareAvailable) updateAvailableText else state.firmwareVersion ?: "",
            state.newFirmwareAvailable
        )
    }

    internal fun updateBadgeVisibility() {
        binding?.infoBadge?.visibility =
            if (isExpanded || !isUpdateAvailable) View.GONE else View.VISIBLE
    }

    private fun updateExpandIcon() {
        binding?.infoExpandIconImageView?.setImageResource(
            if (isExpanded) {
                R.drawable.ic_arrow_up
            } else {
                R.drawable.ic_arrow_down
            }
        )
    }

    override fun getLayout(): Int = R.layout.item_info

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collector started in init stops with it.
        scope.cancel()
    }
}
