/*
 * Exposes the device's loudness setting as an on/off switch row. The shown state is read from, and
 * observed through, the device's loudness state flow. Toggling writes to the device and records
 * the interaction.
 */
package com.galvafen.melomaniaplus.home.headphones.dynameq

import android.content.Context

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.home.headphones.common.BaseSwitchItem
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

import kotlinx.coroutines.flow.StateFlow

class DynamEqItem : BaseSwitchItem() {
    override val title: Int
        get() = R.string.loudness_title
    override val subtitle: Int
        get() = R.string.loudness_subtitle
    override val icon: Int
        get() = R.drawable.ic_gaming_mode
    override val tag: String
        get() = "LoudnessItem"
    override fun getHelpText(context: Context): String =
        context.getString(R.string.loudness_help_text)
    /**
     * Snapshot of the loudness flow, which is nullable and may be null.
     */
    override fun getValue(): Boolean? = MelomaniaDevice.loudness.value
    override fun valueStateFlow(): StateFlow<Boolean?> = MelomaniaDevice.loudness
    /**
     * Nothing local is updated here, so the row's state comes back only through
     * MelomaniaDevice.loudness.
     */
    override fun setValue(enabled: Boolean) {
        MelomaniaDevice.setLoudness(enabled)
        // Marks the loudness section as used, for section ordering.
        SectionOrderDebouncer.onInteraction(SectionName.LOUDNESS)
    }
}
