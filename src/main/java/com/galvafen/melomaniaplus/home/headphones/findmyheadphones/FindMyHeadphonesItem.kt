/*
 * Shows the "find my headphones" card in a Groupie list and plays a looping Lottie animation while
 * the device reports an active find-headphones alert. Building the item starts a main-thread
 * coroutine that collects MelomaniaDevice.findHeadphonesAlert. Each value it receives updates
 * alertActive and calls notifyChanged, so Groupie rebinds the item and bind starts or cancels the
 * animation. The card is hidden unless the firmware check passes. Collection stops when the item
 * is unregistered from a data observer.
 */
package com.galvafen.melomaniaplus.home.headphones.findmyheadphones

import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersion
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.GroupDataObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindMyHeadphonesItem() : BindableItem<ItemHeadphonesBasicCardBinding>() {

    companion object {
        const val TAG = "FindMyHeadphonesItem"
    }

    /**
     * Set by the alert collector, and bind reads it to choose between playing and cancelling the
     * animation.
     */
    var alertActive = false
    /**
     * The Main dispatcher keeps notifyChanged, and the rebinding it triggers, on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Collection begins as soon as the item is built, before it is bound or added to any list.
        monitorFindHeadphonesAlert()
    }

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding {
        return ItemHeadphonesBasicCardBinding.bind(view)
    }

    override fun bind(
        binding: ItemHeadphonesBasicCardBinding,
        position: Int
    ) {
        // Visibility is worked out again on every bind, so a firmware change shows only after a
        // later rebind.
        binding.headphonesBasicCardConstraintLayout.visibility =
            if (isCardVisible()) View.VISIBLE else View.GONE
        binding.headphonesBasicCardTitle.setText(R.string.find_my_headphones)
        binding.headphonesBasicCardSubtitle.visibility = View.GONE
        binding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_location)
        binding.headphonesExpandIconImageView.visibility = View.GONE
        val lottieAnimationView = binding.headphonesBasicCardLottie
        lottieAnimationView.visibility = View.VISIBLE
        // With an infinite repeat count the animation runs until a later bind sees alertActive
        // false and cancels it.
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        if (alertActive) {
            lottieAnimationView.playAnimation()
        } else {
            lottieAnimationView.cancelAnimation()
        }
        binding.headphonesBasicCardHighlight.visibility = View.GONE
    }

    // The card is shown only when the connected firmware meets the device's minimum version; an
    // unknown version reads as 0.0.0.
    private fun isCardVisible(): Boolean {
        val minimumVersion = FirmwareVersion.fromString(
            if (MelomaniaDevice.deviceType == DeviceType.MELOMANIA_M100) "2.0.45" else "0.0.0"
        )
        val firmwareVersion = FirmwareVersion.fromString(
            MelomaniaDevice.firmwareVersion.value
        )
        // The check is inclusive, so an M100 reporting exactly 2.0.45 shows the card.
        return firmwareVersion >= minimumVersion
    }

    private fun monitorFindHeadphonesAlert() {
        scope.launch {
            MelomaniaDevice.findHeadphonesAlert.collect {
                Log.d(TAG, "ALERT $it")
                // A null emission counts as no alert.
                alertActive = it ?: false
                notifyChanged()
            }
        }
    }

    override fun getLayout(): Int {
        // This must be the layout that ItemHeadphonesBasicCardBinding.bind expects in
        // initializeViewBinding.
        return R.layout.item_headphones_basic_card
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collector started in init stops with it.
        scope.cancel()
    }
}
