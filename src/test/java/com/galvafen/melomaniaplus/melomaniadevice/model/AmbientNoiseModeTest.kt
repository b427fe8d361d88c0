/*
 * Checks that every AmbientNoiseMode survives the trip to ANCMode and back through
 * MelomaniaDevice.getAmbientNoiseMode. It also checks what getAdaptiveMode gives for a sample of
 * modes.
 */
package com.galvafen.melomaniaplus.melomaniadevice.model

import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.ANCMode
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.ANC_HIGH
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.ANC_LOW
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.ANC_LOW_OFF
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.ANC_MED
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.ANC_MED_OFF
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.OFF
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode.TRANSPARENCY_LOW
import org.junit.Assert.assertEquals
import org.junit.Test

class AmbientNoiseModeTest {

    @Test
    fun eachModeReachesTheHeadphoneAndComesBackAsItself() {
        assertEquals(ANCMode.OFF, OFF.toANCMode())
        AmbientNoiseMode.values().forEach { mode ->
            val sent = ANCMode.from(mode.toANCMode().value)
            assertEquals(mode, MelomaniaDevice.getAmbientNoiseMode(AudioCurationInfo(sent != ANCMode.OFF, sent)))
        }
        // Switched off on the headphone, whatever mode it keeps.
        assertEquals(OFF, MelomaniaDevice.getAmbientNoiseMode(AudioCurationInfo(false, ANCMode.ANC_HIGH)))
    }

    @Test
    fun adaptiveKeepsTheLevelAndLeavesOtherModesAlone() {
        // ANC_MED with false gives ANC_MED_OFF, ANC_LOW_OFF with true gives ANC_LOW, and ANC_HIGH
        // with true stays ANC_HIGH. TRANSPARENCY_LOW and OFF come back unchanged for the flag
        // given.
        assertEquals(listOf(ANC_MED_OFF, ANC_LOW, ANC_HIGH, TRANSPARENCY_LOW, OFF),
            listOf(ANC_MED.getAdaptiveMode(false), ANC_LOW_OFF.getAdaptiveMode(true), ANC_HIGH.getAdaptiveMode(true),
                TRANSPARENCY_LOW.getAdaptiveMode(false), OFF.getAdaptiveMode(true)))
    }
}
