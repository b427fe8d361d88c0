/*
 * Displays the headphones' auto power-off timeout as a card in a Groupie list. When it is
 * constructed, it starts collecting MelomaniaDevice.autoPowerDownTimeout on a main-thread scope
 * and keeps the latest value. Each new value calls notifyChanged, which makes the list call bind
 * again to redraw the subtitle. The scope lives as long as the item and is cancelled when a group
 * data observer is unregistered.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.GroupDataObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoPowerDownCardItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    companion object {
        const val TAG = "AutoPowerDownItem"
    }

    /**
     * The Main dispatcher runs the collector on the UI thread, so it can touch views and call
     * notifyChanged.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays null until the first value arrives, and the subtitle stays hidden while it is null.
     */
    private var timeout: Int? = null

    init {
        monitorTimeout()
    }

    private fun monitorTimeout() {
        scope.launch {
            MelomaniaDevice.autoPowerDownTimeout.collect {
                timeout = it
                notifyChanged()
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_headphones_basic_card

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding =
        ItemHeadphonesBasicCardBinding.bind(view)

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        binding.headphonesBasicCardTitle.setText(R.string.auto_power_off)

        binding.headphonesBasicCardSubtitle.apply {
            // Because the subtitle is GONE while the value is null, the "never" text is shown only
            // for an actual zero.
            visibility = if (timeout == null) View.GONE else View.VISIBLE

            // Timeout is reported in seconds; zero means never
            val timeoutText = if ((timeout ?: 0) == 0) {
                context.getString(R.string.auto_power_off_never)
            } else {
                // Integer division drops any leftover seconds: 90 shows as 1 minute, and 30 shows
                // as 0 minutes.
                context.getString(R.string.auto_power_off_x_minutes, (timeout ?: 0) / 60)
            }

            text = timeoutText
        }


        binding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_auto_power_down)

        binding.headphonesExpandIconImageView.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_right_caret)
        }

        // Each bind sets every view's visibility because a recycled view may keep the settings of
        // another item that uses this layout.
        binding.headphonesBasicCardLottie.visibility = View.GONE
        binding.headphonesBasicCardHighlight.visibility = View.GONE
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collector started in init stops with it.
        scope.cancel()
    }
}
