/*
 * Supplies a switch row for mono audio, with fixed icon and string resources. The value is read
 * from MelomaniaDevice.monoMode, and that flow is exposed so the row can follow device changes.
 * Toggling writes to the device first and then reports the interaction to SectionOrderDebouncer.
 */
package com.galvafen.melomaniaplus.home.headphones.monoaudio

import android.content.Context
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.home.headphones.common.BaseSwitchItem
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

class MonoAudioItem : BaseSwitchItem() {

    override val tag: String get() {
        return "MonoAudioItem"
    }

    override val icon: Int get() {
        return R.drawable.ic_mono_audio
    }

    override val title: Int get() {
        return R.string.mono_mode
    }

    override val subtitle: Int get() {
        return R.string.mono_mode_enable
    }

    override fun getHelpText(context: Context): String {
        return context.getString(R.string.mono_mode_help_text)
    }

    /**
     * Returns the flow's current value directly, so a null value passes through as is.
     */
    override fun getValue(): Boolean? {
        return MelomaniaDevice.monoMode.value
    }

    override fun valueStateFlow() = MelomaniaDevice.monoMode

    override fun setValue(enabled: Boolean) {
        MelomaniaDevice.setMonoMode(enabled)
        SectionOrderDebouncer.onInteraction(SectionName.MONO_AUDIO)
    }
}
