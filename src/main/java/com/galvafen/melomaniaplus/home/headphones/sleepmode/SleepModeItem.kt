/*
 * Shows the sleep mode switch row. It reads its state from MelomaniaDevice.sleepMode and watches
 * the same flow, so the current value and later updates come from one source.
 */
package com.galvafen.melomaniaplus.home.headphones.sleepmode

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.home.headphones.common.BaseSwitchItem
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import kotlinx.coroutines.flow.StateFlow

class SleepModeItem : BaseSwitchItem() {
    override val tag: String = "SleepModeItem"

    @StringRes override val title = R.string.sleep_mode

    @StringRes override val subtitle = R.string.sleep_mode_enable

    override fun getHelpText(context: Context): String =
        context.getString(R.string.sleep_mode_help_text)

    @DrawableRes override val icon: Int = R.drawable.ic_sleep_mode

    /**
     * This is a snapshot of the same StateFlow that valueStateFlow returns. It is null whenever
     * the flow holds null.
     */
    override fun getValue(): Boolean? = MelomaniaDevice.sleepMode.value

    override fun valueStateFlow(): StateFlow<Boolean?> = MelomaniaDevice.sleepMode

    override fun setValue(value: Boolean) {
        // The value goes to the device before the interaction is recorded, so every toggle is both
        // applied and counted toward the section ordering.
        MelomaniaDevice.setSleepMode(value)

        // Track interaction and rearrange positions
        SectionOrderDebouncer.onInteraction(SectionName.SLEEP_MODE)
    }
}
