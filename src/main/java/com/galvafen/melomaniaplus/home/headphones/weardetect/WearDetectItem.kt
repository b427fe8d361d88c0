/*
 * Backs the wear-detection switch row by mapping the base switch item onto the device's proximity
 * mode. Reads take the current value from MelomaniaDevice.proximityMode, and the UI can follow
 * changes through that same state flow. Each write sets the mode on the device and reports the
 * wear-detect section to the section order debouncer.
 */
package com.galvafen.melomaniaplus.home.headphones.weardetect

import android.content.Context
import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.home.headphones.common.BaseSwitchItem
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import kotlinx.coroutines.flow.StateFlow

class WearDetectItem : BaseSwitchItem() {
    @StringRes override val title: Int = R.string.wear_detect
    override val icon: Int = R.drawable.ic_proximity_mode
    override val tag: String = "WearDetectItem"
    @StringRes override val subtitle: Int = R.string.wear_detect_enable_play_pause
    override fun getHelpText(context: Context): String =
        context.getString(R.string.wear_detect_help_text)

    /**
     * A null value from the flow is returned as is.
     */
    override fun getValue(): Boolean? = MelomaniaDevice.proximityMode.value

    override fun valueStateFlow(): StateFlow<Boolean?> = MelomaniaDevice.proximityMode

    override fun setValue(enabled: Boolean) {
        // The device update comes first, and the debouncer is told about the interaction
        // afterwards.
        MelomaniaDevice.setProximityMode(enabled)
        SectionOrderDebouncer.onInteraction(SectionName.WEAR_DETECT)
    }
}
