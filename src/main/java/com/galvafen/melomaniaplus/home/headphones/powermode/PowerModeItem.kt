/*
 * Renders a list card summarizing the current power mode, updated from MelomaniaDevice.audioMode
 * rather than by the adapter. Collection starts in init on a main-thread scope; each value is
 * stored and notifyChanged asks the group to rebind, and bind then chooses the subtitle. The scope
 * runs until the item is unregistered from its group data observer.
 */
package com.galvafen.melomaniaplus.home.headphones.powermode

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import com.xwray.groupie.GroupDataObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PowerModeItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    companion object {
        const val TAG = "PowerModeItem"
    }

    /**
     * Owned by this item and on Dispatchers.Main, so notifyChanged and view updates happen on the
     * UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private var binding: ItemHeadphonesBasicCardBinding? = null

    /**
     * Null until the first emission arrives; while null the subtitle is hidden.
     */
    var audioMode: AudioMode? = null

    init {
        monitorAudioMode()
    }

    override fun initializeViewBinding(view: View) = ItemHeadphonesBasicCardBinding.bind(view)

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        this.binding = binding

        binding.apply {
            headphonesBasicCardTitle.setText(R.string.power_mode)

            val shouldShowSubtitle = audioMode != null

            headphonesBasicCardSubtitle.visibility =
                if (shouldShowSubtitle) View.VISIBLE else View.GONE

            // Any non-null mode other than BATTERY_SAVER shows the high-quality text; when
            // audioMode is null the text is still set but the view is GONE.
            headphonesBasicCardSubtitle.setText(
                if (audioMode == AudioMode.BATTERY_SAVER) {
                    R.string.power_mode_battery_saver
                } else {
                    R.string.power_mode_high_quality
                }
            )

            headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_power_mode)
            headphonesExpandIconImageView.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_right_caret)
            }
            headphonesBasicCardLottie.visibility = View.GONE
            headphonesBasicCardHighlight.visibility = View.GONE
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemHeadphonesBasicCardBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    private fun monitorAudioMode() {
        scope.launch {
            // Every value, repeats included, is stored and triggers a rebind.
            MelomaniaDevice.audioMode.collect {
                audioMode = it
                notifyChanged()
            }
        }
    }

    override fun getLayout() = R.layout.item_headphones_basic_card

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collector started in init stops with it.
        scope.cancel()
    }
}
