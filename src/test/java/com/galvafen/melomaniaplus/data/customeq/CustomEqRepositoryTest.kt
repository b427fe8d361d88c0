/*
 * Checks custom EQ presets per device model: at most five, kept in SharedPrefs by model, and no
 * two with the same name within one model.
 */
package com.galvafen.melomaniaplus.data.customeq

import com.galvafen.melomaniaplus.data.customeq.model.EqSaveStatus
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomEqRepositoryTest {

    /**
     * Every preset has one band at gain 1.5; only the name differs between them.
     */
    private fun preset(name: String) = EqPreset(bands = listOf(EqBand(gain = 1.5)), name = name)

    @Test
    fun keepsUpToFivePresetsPerModelWithoutDuplicateNames() {
        val model = DeviceType.MELOMANIA_M100
        (1..5).forEach { assertEquals(EqSaveStatus.SUCCESS, CustomEqRepository.addCustomPreset(model, preset("Mix $it"))) }
        assertFalse(CustomEqRepository.isAllowedToSave(model))
        assertEquals(EqSaveStatus.FAIL_LIMIT_REACHED, CustomEqRepository.addCustomPreset(model, preset("Mix 6")))
        // At the limit, the limit check wins: a name already saved still gives FAIL_LIMIT_REACHED,
        // not FAIL_DUPLICATE_NAME.
        assertEquals(EqSaveStatus.FAIL_LIMIT_REACHED, CustomEqRepository.addCustomPreset(model, preset("Mix 1")))
        // Kept across restarts, by model.
        val kept = SharedPrefs.customEq!!.infoList.first { it.model == model }.presets.map { it!!.name }
        // The stored list keeps the order in which presets were added.
        assertEquals((1..5).map { "Mix $it" }, kept)

        val other = DeviceType.MELOMANIA_X100
        // The limit and the name check apply per model: X100 starts free and accepts Mix 1 even
        // though M100 already holds that name.
        assertTrue(CustomEqRepository.isAllowedToSave(other))
        assertEquals(EqSaveStatus.SUCCESS, CustomEqRepository.addCustomPreset(other, preset("Mix 1")))
        assertEquals(EqSaveStatus.FAIL_DUPLICATE_NAME, CustomEqRepository.addCustomPreset(other, preset("Mix 1")))
    }
}
