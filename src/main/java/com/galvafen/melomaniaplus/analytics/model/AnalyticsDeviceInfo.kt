/*
 * Gathers a device's identity and setting values into one mutable record that can be created empty
 * and filled in field by field.
 */
package com.galvafen.melomaniaplus.analytics.model

import com.galvafen.melomaniaplus.data.sectionorder.model.SectionOrderList
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPresetId
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode

/**
 * Every property is a var with a default, so AnalyticsDeviceInfo() builds an empty record where
 * each value starts as null, except customEqCount, which starts at 0. equals, hashCode and copy()
 * cover all fifteen properties.
 */
data class AnalyticsDeviceInfo(
    var model: String? = null,
    var firmwareVersion: String? = null,
    var serialNumber: String? = null,
    var ambientNoiseMode: AmbientNoiseMode? = null,
    var enabledGestures: List<Gesture>? = null,
    var eqPresetId: EqPresetId? = null,
    var customEqCount: Int = 0,
    var audioMode: AudioMode? = null,
    var proximityMode: Boolean? = null,
    var monoMode: Boolean? = null,
    var sleepMode: Boolean? = null,
    var gamingMode: Boolean? = null,
    var currentLanguage: Language? = null,
    var sectionOrderList: SectionOrderList? = null,
    var autoPowerDownTimeout: Int? = null
)
