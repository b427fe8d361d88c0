/*
 * Switch row for gaming mode that reads and observes MelomaniaDevice.gamingMode; toggling it
 * writes to the device and reports the interaction for section ordering.
 */
package com.galvafen.melomaniaplus.home.headphones.gamingmode

import android.content.Context

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.home.headphones.common.BaseSwitchItem
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

import kotlinx.coroutines.flow.StateFlow

class GamingModeItem : BaseSwitchItem() {

    override val tag: String = "GamingModeItem"

    override val icon: Int = R.drawable.ic_gaming_mode
    override val title: Int = R.string.gaming_mode
    override val subtitle: Int = R.string.gaming_mode_enable

    /**
     * Replaces the placeholder link in the help text with the remote config FAQ value; if the
     * remote config or that value is null, the placeholder is replaced by an empty string.
     */
    override fun getHelpText(context: Context): String = context.getString(R.string.gaming_mode_help_text)
        .replace("https://www.replaceme.com",
            RemoteConfigRepository.remoteConfig?.gamingModeFAQ?.defaultValue ?: "")

    override fun getValue(): Boolean? = MelomaniaDevice.gamingMode.value

    override fun valueStateFlow(): StateFlow<Boolean?> = MelomaniaDevice.gamingMode

    /**
     * Sends the new state to the device first, then reports a GAMING_MODE interaction to
     * SectionOrderDebouncer.
     */
    override fun setValue(isOn: Boolean) {
        MelomaniaDevice.setGamingMode(isOn)
        SectionOrderDebouncer.onInteraction(SectionName.GAMING_MODE)
    }
}
