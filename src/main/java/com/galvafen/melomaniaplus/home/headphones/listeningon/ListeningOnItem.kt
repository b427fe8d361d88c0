/*
 * Renders the "listening on" card in a Groupie list. The card shows the model name, the product
 * image, a firmware row with an update badge, and battery readings for either one headphone unit
 * or left, right and case earbuds. Four coroutines launched in init on the main dispatcher collect
 * the view model state and the MelomaniaDevice flows. They cache the firmware info and device type
 * in fields and push changes into whichever binding is attached. bind stores the binding and
 * redraws from the latest values, unbind drops it so collectors leave the views alone, and
 * unregisterGroupDataObserver cancels the scope.
 */
package com.galvafen.melomaniaplus.home.headphones.listeningon

import android.view.View
import androidx.annotation.DrawableRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.localconfig.LocalConfig
import com.galvafen.melomaniaplus.databinding.ItemListeningOnBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ChargingState
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEvents
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import com.xwray.groupie.GroupDataObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collection starts in the constructor, so the flows are observed even before the item is first
 * bound, and the view model is held for the item's whole life.
 */
class ListeningOnItem(private val headphonesViewModel: HeadphonesViewModel) :
    BindableItem<ItemListeningOnBinding>() {

    /**
     * Non-null only between bind and unbind; each update method reads it and skips all view work
     * while it is null.
     */
    private var binding: ItemListeningOnBinding? = null
    /**
     * Dispatchers.Main keeps every collector's view writes on the UI thread; the scope outlives
     * unbind and ends only when it is cancelled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Written by monitorConnectedDevice and read only by getImage; it is null while nothing is
     * connected, which makes getImage return null.
     */
    private var deviceType: DeviceType? = null

    /* State */
    private var firmwareVersion: String? = null
    /**
     * Both firmware fields are cached from the view model state, so bind can redraw the firmware
     * row without waiting for a new emission.
     */
    private var newFirmwareAvailable = false

    init {
        monitorViewState()
        monitorBatteryState()
        monitorConnectedDevice()
        monitorVariant()
    }

    override fun initializeViewBinding(view: View): ItemListeningOnBinding {
        return ItemListeningOnBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_listening_on
    }

    /**
     * Redraws everything because emissions that arrived while unbound only updated fields or were
     * skipped.
     */
    override fun bind(binding: ItemListeningOnBinding, position: Int) {
        this.binding = binding

        binding.listeningOnFirmwareGroup?.setOnClickListener {
            headphonesViewModel.postEvent(HeadphonesEvents.FirmwareItemSelected)
        }

        // Reads the StateFlow value directly so a freshly bound view shows the current battery
        // state before the next emission.
        updateBatteryLevels(MelomaniaDevice.batteryState.value)
        updateDeviceName()
        updateDeviceImage()
        updateFirmwareInfo()
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemListeningOnBinding>) {
        super.unbind(viewHolder)
        // The coroutines keep running after this; they only stop touching views.
        binding = null
    }

    private fun monitorVariant() {
        scope.launch {
            // Only this flow redraws the name and image. A deviceType change from
            // monitorConnectedDevice shows up on the next variant emission or bind.
            MelomaniaDevice.variant.collect {
                updateDeviceName()
                updateDeviceImage()
            }
        }
    }

    private fun monitorConnectedDevice() {
        scope.launch {
            MelomaniaDevice.connectedDevice.collect {
                deviceType = it?.type
            }
        }
    }

    private fun monitorViewState() {
        scope.launch {
            headphonesViewModel.state.collect {
                // A missing version becomes an empty string, which updateFirmwareInfo treats as no
                // firmware and hides the row.
                firmwareVersion = it.firmwareVersion ?: ""
                newFirmwareAvailable = it.newFirmwareAvailable
                updateFirmwareInfo()
            }
        }
    }

    private fun monitorBatteryState() {
        scope.launch {
            MelomaniaDevice.batteryState.collect {
                updateBatteryLevels(it)
            }
        }
    }

    /**
     * A null state is accepted. The single view then shows 100% while the left, right and case
     * texts show 0%.
     */
    private fun updateBatteryLevels(state: BatteryState?) {
        //early exit if we have not been bound
        val binding = this.binding ?: return

        // The config, not the battery data, picks the layout: headphones get one battery group,
        // anything else gets three.
        val isHeadphone = LocalConfig.get().isHeadphones

        /* Visibility */
        binding.listeningOnSingleBatteryGroup.visibility =
            if (isHeadphone) View.VISIBLE
            else View.GONE

        binding.listeningOnLeftBatteryGroup.visibility =
            if (isHeadphone) View.GONE
            else View.VISIBLE
        binding.listeningOnRightBatteryGroup.visibility =
            if (isHeadphone) View.GONE
            else View.VISIBLE
        binding.listeningOnCaseBatteryGroup.visibility =
            if (isHeadphone) View.GONE
            else View.VISIBLE

        //SINGLE
        if (isHeadphone) {
            // A single-unit headphone reports through the left fields.
            val leftCharging = state?.leftChargingState == ChargingState.CHARGING
            val leftPercent = state?.leftPercent ?: 100

            binding.listeningOnSingleBatteryPercentTextView.apply {
                // While charging, the percent text is hidden and the charging drawable replaces
                // the level icon.
                visibility = if (leftCharging) View.GONE else View.VISIBLE
                text = "$leftPercent%"
            }
            binding.listeningOnSingleBatteryIconImageView.apply {
                setImageResource(
                    if (leftCharging) R.drawable.ic_battery_charging
                    else {
                        // The first bound not below the percent wins. For example, 57 passes 9,
                        // 24, 39 and 54, then stops at LEVEL_4_BAR (69) and gets the 4-bar icon.
                        when {
                            leftPercent <= LEVEL_0_BAR -> R.drawable.ic_battery_0_bar
                            leftPercent <= LEVEL_1_BAR -> R.drawable.ic_battery_1_bar
                            leftPercent <= LEVEL_2_BAR -> R.drawable.ic_battery_2_bar
                            leftPercent <= LEVEL_3_BAR -> R.drawable.ic_battery_3_bar
                            leftPercent <= LEVEL_4_BAR -> R.drawable.ic_battery_4_bar
                            leftPercent <= LEVEL_5_BAR -> R.drawable.ic_battery_5_bar
                            leftPercent <= LEVEL_6_BAR -> R.drawable.ic_battery_6_bar_full
                            else -> R.drawable.ic_battery_6_bar_full
                        }
                    }

                )
            }
        }

        //LEFT
        val leftCharging = state?.leftChargingState == ChargingState.CHARGING
        // The earbud rows are written for headphones too, but their groups are already GONE.
        binding.listeningOnLeftChargingImageView.visibility =
            if (leftCharging) View.VISIBLE else View.GONE

        binding.listeningOnLeftBatteryPercentTextView.apply {
            visibility = if (leftCharging) View.GONE else View.VISIBLE
            // limitWithinRange maps any value outside 0..100 to 0, so 120 shows 0% and 100 stays
            // 100%.
            text = "${limitWithinRange(state?.leftPercent ?: 0)}%"
        }

        //RIGHT
        val rightCharging = state?.rightChargingState == ChargingState.CHARGING
        binding.listeningOnRightChargingImageView.visibility =
            if (rightCharging) View.VISIBLE else View.GONE

        binding.listeningOnRightBatteryPercentTextView.apply {
            visibility = if (rightCharging) View.GONE else View.VISIBLE
            text = "${limitWithinRange(state?.rightPercent ?: 0)}%"
        }

        //CASE
        val caseCharging = state?.caseChargingState == ChargingState.CHARGING
        binding.listeningOnCaseChargingImageView.visibility =
            if (caseCharging) View.VISIBLE else View.GONE

        binding.listeningOnCaseBatteryPercentTextView.apply {
            visibility = if (caseCharging) View.GONE else View.VISIBLE
            text = "${limitWithinRange(state?.casePercent ?: 0)}%"
        }
    }

    /**
     * The name comes from MelomaniaDevice.deviceType, not the cached field used by getImage;
     * unknown types give empty text.
     */
    private fun updateDeviceName() {
        binding?.listeningOnModelText?.apply {
            text = when (MelomaniaDevice.deviceType) {
                DeviceType.MELOMANIA_A100 -> "Melomania A100"
                DeviceType.MELOMANIA_M100 -> "Melomania M100"
                DeviceType.MELOMANIA_P100 -> "Melomania P100"
                DeviceType.MELOMANIA_P100_SE -> "Melomania P100 SE"
                else -> ""
            }
        }
    }

    private fun updateDeviceImage() {
        binding?.listeningOnProductImageView?.let { imageView ->
            val image = getImage()

            if (image != null) {
                imageView.setImageResource(image)
                imageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout when no
                // drawable matches.
                imageView.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateFirmwareInfo() {
        //early exit if we have not been bound
        val binding = this.binding ?: return

        //make sure we have a firmware
        binding.listeningOnFirmwareGroup.visibility =
            if (this.firmwareVersion.isNullOrEmpty()) View.GONE
            else View.VISIBLE

        // The version is passed as a format argument to the string resource, and null becomes an
        // empty argument.
        binding.listeningOnFirmwareText.text = binding.root.context.getString(
            R.string.headphones_firmware_version,
            this.firmwareVersion ?: ""
        )
        // The badge follows the flag alone, independent of whether a version is known.
        binding.listeningOnFirmwareBadge.visibility =
            if (this.newFirmwareAvailable) View.VISIBLE
            else View.GONE
    }

    @DrawableRes
    private fun getImage(): Int? {
        // The variant must match one of these exact strings. Any other string, or a null variant,
        // yields null and leaves the image invisible. X100 ignores the variant entirely.
        return when (deviceType) {
            DeviceType.MELOMANIA_A100 ->
                when (MelomaniaDevice.variant.value) {
                    "Melomania A100 White" -> R.drawable.ic_product_image_a100_white
                    "Melomania A100 Black" -> R.drawable.ic_product_image_a100_black
                    "Melomania A100 Maharishi" -> R.drawable.ic_product_image_a100_maharishi
                    else -> null
                }
            DeviceType.MELOMANIA_M100 ->
                when (MelomaniaDevice.variant.value) {
                    "Melomania M100" -> R.drawable.ic_product_image_m100
                    "Melomania M100 Yellow" -> R.drawable.ic_product_image_m100_yellow
                    else -> null
                }
            // P100 and P100 SE share one drawable per colour.
            DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE ->
                when (MelomaniaDevice.variant.value) {
                    "Melomania P100 Black", "Melomania P100 SE Black" -> R.drawable.ic_product_image_p100
                    "Melomania P100 White", "Melomania P100 SE White" -> R.drawable.ic_product_image_p100_white
                    "Melomania P100 SE Blue", "Melomania P100 Blue" -> R.drawable.ic_product_image_p100_blue
                    else -> null
                }
            DeviceType.MELOMANIA_X100 -> R.drawable.ic_product_image_x100
            else -> null
        }
    }

    /**
     * Out-of-range values go to 0 instead of the nearest bound, e.g. -5 and 101 both display 0%.
     */
    private fun limitWithinRange(value: Int): Int = when {
        value < 0 || value > 100 -> 0
        else -> value
    }

    companion object {
        const val TAG = "ListeningOnItem"

        /**
         * These are inclusive upper bounds checked in ascending order. For example, 0..9 gives 0
         * bars, 10..24 gives 1 bar, and 85..100 gives the full icon. Values above 100 also fall to
         * the full icon through the else branch.
         */
        private const val LEVEL_0_BAR: Int = 9
        private const val LEVEL_1_BAR: Int = 24
        private const val LEVEL_2_BAR: Int = 39
        private const val LEVEL_3_BAR: Int = 54
        private const val LEVEL_4_BAR: Int = 69
        private const val LEVEL_5_BAR: Int = 84
        private const val LEVEL_6_BAR: Int = 100
    }

    /**
     * Cancelling here rather than in unbind lets the item keep collecting and caching state across
     * view recycling. After cancel, this scope cannot launch again.
     */
    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collectors started in init stop with it.
        scope.cancel()
    }
}
