/*
 * Walks the A100 equaliser through preset chips, the customise screen's seven sliders, saving and
 * deleting custom presets, a short preset, and a burst of band updates. chips and checked read the
 * ChipGroup under any root, so they serve both the card and EqFragment. The steps share state: the
 * presets saved mid-test are the ones deleted later, and the gains the sliders leave are the
 * baseline for the short preset.
 */
package com.galvafen.melomaniaplus.home.headphones.eq

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions.getCurrent
import com.galvafen.melomaniaplus.home.headphones.HeadphoneQuery
import com.galvafen.melomaniaplus.home.headphones.eq.curve.EqCurveView
import com.galvafen.melomaniaplus.home.headphones.eq.customise.EqFragment
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqChip
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EqTest {

    private fun chips(root: View) = root.findViewById<ChipGroup>(R.id.eq_chipGroup).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) as EqChip }
    }

    private fun checked(root: View) = chips(root).filter { it.isChecked }.map { it.text.toString() }

    @Test
    fun presetChipsAndCustomiseSetTheBandsOnTheHeadphone() {
        var activity = HeadphoneQuery.home("Melomania A100")
        var card = HeadphoneQuery.card(activity, R.id.eq_chipGroup)
        val presets = MelomaniaDevice.eqPresets.getCurrent()!!
        // Chips match the model's presets one to one and in order, and Flat starts checked.
        assertEquals(presets.map { it.name }, chips(card).map { it.text.toString() })
        assertEquals(listOf("Flat"), checked(card))

        // A preset chip sets its bands on the headphone, and the check follows the headphone.
        chips(card).first { it.text == "Rock" }.performClick()
        activity = AppHost.run(activity)
        // The gains read back must equal Rock's bands exactly, in band order.
        val rock = presets.first { it.name == "Rock" }.bands!!.map { it.gain }
        assertEquals(rock, HeadphoneQuery.bandGains(activity))
        card = HeadphoneQuery.card(activity, R.id.eq_chipGroup)
        assertEquals(listOf("Rock"), checked(card))

        // Customise: each slider moves its band on the headphone and the curve follows.
        card.findViewById<View>(R.id.eq_customise_group).performClick()
        activity = AppHost.run(activity)
        val eq = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("EQUALIZER") as EqFragment
        val root = eq.requireView()
        val sliders = listOf(R.id.eq_slider_0, R.id.eq_slider_1, R.id.eq_slider_2, R.id.eq_slider_3,
            R.id.eq_slider_4, R.id.eq_slider_5, R.id.eq_slider_6).map { root.findViewById<Slider>(it) }
        val positions = listOf(2f, 1f, 0f, -1f, -2f, 0f, 3f)
        sliders.zip(positions).forEach { (slider, position) -> slider.value = position }
        activity = AppHost.run(activity)
        // Positions 2, 1, 0, -1, -2, 0, 3 read back as 2, 1, 0, -3, -6, 0, 3: the -1 and -2
        // sliders become -3 and -6, and the rest pass through unchanged. The curve keeps the
        // slider positions, not the gains.
        assertEquals(listOf(2.0, 1.0, 0.0, -3.0, -6.0, 0.0, 3.0), HeadphoneQuery.bandGains(activity))
        assertEquals(positions.map { it.toDouble() }, root.findViewById<EqCurveView>(R.id.eq_curve).gains)
        // No chip is checked while the bands match no preset.
        assertEquals(emptyList<String>(), checked(root))

        // Save: the name is cut to 20 characters and kept as a custom preset, then checked.
        fun save(name: String) {
            root.findViewById<View>(R.id.eq_save_button).performClick()
            activity = AppHost.run(activity)
            val dialog = AppHost.dialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.eq_save_EditText)!!.setText(name)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            activity = AppHost.run(activity)
        }
        save("Evening on the terrace")
        val custom = CustomEqRepository.getEqInfo(DeviceType.MELOMANIA_A100)!!.presets.map { it!!.name to it.bands!!.map { b -> b.gain } }
        // The 22-character name is cut to its first 20, "Evening on the terra", and saved with the
        // slider gains.
        assertEquals(listOf("Evening on the terra" to listOf(2.0, 1.0, 0.0, -3.0, -6.0, 0.0, 3.0)), custom)
        assertEquals(listOf("Evening on the terra"), checked(root))
        // Save is disabled while the current bands are already saved.
        assertFalse(root.findViewById<View>(R.id.eq_save_button).isEnabled)

        // The same name again is refused with its message.
        sliders[6].value = 2f
        activity = AppHost.run(activity)
        // The last slider was moved so that save is enabled again. The same cut name is then
        // refused with a toast, and the store keeps one preset.
        save("Evening on the terrace")
        assertEquals(activity.getString(R.string.equaliser_save_error_duplicate_name), ShadowToast.getTextOfLatestToast())
        assertEquals(1, CustomEqRepository.getEqInfo(DeviceType.MELOMANIA_A100)!!.presets.size)

        // Custom presets share one id: the check tells them apart by name.
        save("Night")
        // Both custom presets share one id, so Night can be the only chip checked only because the
        // check goes by name.
        assertEquals(listOf("Night"), checked(root))

        // Delete mode removes one.
        val toolbar = root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.eq_toolbar)
        // performIdentifierAction returns true when the delete item was handled.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.eq_delete, 0))
        activity = AppHost.run(activity)
        // In delete mode a chip's close icon removes that preset from the store and from the chip
        // list.
        chips(root).first { it.text == "Evening on the terra" }.performCloseIconClick()
        activity = AppHost.run(activity)
        assertEquals(listOf("Night"), CustomEqRepository.getEqInfo(DeviceType.MELOMANIA_A100)!!.presets.map { it!!.name })
        assertEquals(presets.map { it.name } + "Night", chips(root).map { it.text.toString() })
        chips(root).first { it.text == "Night" }.performCloseIconClick()
        activity = AppHost.run(activity)
        assertEquals(presets.map { it.name }, chips(root).map { it.text.toString() })

        // A preset with fewer bands than the headphone sets those bands and keeps the others.
        val before = HeadphoneQuery.bandGains(activity)!!
        // A two-band preset sets bands one and two to 3 and -3; the others keep what the sliders
        // left.
        MelomaniaDevice.setEqPreset(EqPreset(bands = listOf(EqBand(gain = 3.0), EqBand(gain = -3.0)), name = "Short"))
        activity = AppHost.run(activity)
        assertEquals(listOf(3.0, -3.0) + before.drop(2), HeadphoneQuery.bandGains(activity))

        // Bands come faster than a collector on the main thread takes them: the newest is kept.
        val device = MelomaniaDevice.gaia3Device
        // These collectors run on the main thread, which the two updates below outpace. eqBands
        // and eqInfo must each still end on the newest value, 2.0 on every band.
        val slow = CoroutineScope(Dispatchers.Main).launch {
            launch { device.eqBands.collect {} }
            MelomaniaDevice.eqInfo.collect {}
        }
        activity = AppHost.run(activity, 100)
        for (gain in listOf(1.0, 2.0)) {
            device.updateEqBands(before.map { EqBand(gain = gain) })
            // eqInfo is refreshed after each band update so it follows the bands.
            MelomaniaDevice.updateEqInfoForDevice()
        }
        assertEquals(before.map { 2.0 }, device.eqBands.getCurrent()!!.map { it.gain })
        assertEquals(before.map { 2.0 }, MelomaniaDevice.eqInfo.getCurrent()!!.bands!!.map { it.gain })
        slow.cancel()
    }
}
