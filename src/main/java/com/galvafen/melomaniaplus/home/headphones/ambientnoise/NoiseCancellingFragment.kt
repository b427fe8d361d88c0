/*
 * Drives the noise-cancelling screen: three radio rows pick high, medium or low cancelling, and a
 * switch toggles the adaptive variant, each sending an AmbientNoiseMode to MelomaniaDevice. While
 * the view is started, the device's ambientNoiseMode stream is collected and written back into the
 * controls by updateRadioGroup. Setting isChecked from code fires the same listeners, so fromUser
 * is cleared during that write and device updates are not sent back as new commands.
 */
package com.galvafen.melomaniaplus.home.headphones.ambientnoise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.localconfig.LocalConfig
import com.galvafen.melomaniaplus.databinding.FragmentTransparencyBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.launch

class NoiseCancellingFragment : Fragment(), IToolbarInfo {
    private var binding: FragmentTransparencyBinding? = null

    /**
     * True except while updateRadioGroup is copying device state into the widgets; every listener
     * acts only when it is true.
     */
    private var fromUser = true

    companion object {
        const val TAG = "NoiseCancellingFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransparencyBinding.inflate(inflater, container, false)


        // Read once when the view is created, so a later API level change does not alter the
        // adaptive section's visibility until the view is rebuilt.
        val apiLevel = MelomaniaDevice.apiLevel.value

        // The adaptive section shows only when local config enables it and the device API level is
        // not below ApiLevel(1, 12).
        binding?.adaptiveSection?.visibility = if (LocalConfig.get().showAdaptiveAncSwitch && apiLevel >= ApiLevel(1, 12)) View.VISIBLE else View.GONE
        binding?.transparencyDescription?.setText(R.string.ambient_noise_block_unwanted_noise)
        binding?.transparencyImage?.setImageResource(R.drawable.ic_noise_cancelling)

        binding?.radioButton1?.ambientNoiseRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "HIGH checked: $isChecked fromUser=$fromUser")
            // Picking another row also fires this listener with isChecked false, which is ignored,
            // so only the newly checked row sends a mode.
            if (isChecked && fromUser) {
                setMode(AmbientNoiseMode.ANC_HIGH)
            }
        }
        binding?.radioButton1?.ambientNoiseTitleTextView?.setText(R.string.ambient_noise_high)
        binding?.radioButton1?.ambientNoiseRightArrow?.visibility = View.GONE

        binding?.radioButton2?.ambientNoiseRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "MODERATE checked: $isChecked fromUser=$fromUser")
            if (isChecked && fromUser) {
                setMode(AmbientNoiseMode.ANC_MED)
            }
        }
        binding?.radioButton2?.ambientNoiseTitleTextView?.setText(R.string.ambient_noise_medium)
        binding?.radioButton2?.ambientNoiseRightArrow?.visibility = View.GONE

        binding?.radioButton3?.ambientNoiseRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "LOW checked: $isChecked fromUser=$fromUser")
            if (isChecked && fromUser) {
                setMode(AmbientNoiseMode.ANC_LOW)
            }
        }
        binding?.radioButton3?.ambientNoiseTitleTextView?.setText(R.string.ambient_noise_low)
        binding?.radioButton3?.ambientNoiseRightArrow?.visibility = View.GONE

        // Keeps the level of the device's current mode and asks it for the adaptive or plain
        // variant matching the switch; nothing is sent while the device mode is still null.
        binding?.adaptiveSwitch?.ambientNoiseSwitch?.setOnCheckedChangeListener { buttonView, _ ->
            if (fromUser) {
                // get current mode
                val mode = MelomaniaDevice.ambientNoiseMode.value
                if (mode != null) {
                    val newMode = mode.getAdaptiveMode(buttonView.isChecked)
                    Log.d(TAG, "SWITCH=${buttonView.isChecked} MODE=${newMode}")
                    MelomaniaDevice.setAmbientNoiseMode(newMode)
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Views are gone after this point, so every binding?. call becomes a no-op instead of
        // touching a dead view.
        binding = null
    }

    /**
     * Keeps the device's current adaptive state: if the device is adaptive and the user picks LOW,
     * ANC_LOW.getAdaptiveMode(true) is sent. If no mode is known yet, nothing is sent.
     */
    private fun setMode(mode: AmbientNoiseMode) {
        val currentMode = MelomaniaDevice.ambientNoiseMode.value
        if (currentMode != null) {
            val newMode = mode.getAdaptiveMode(currentMode.isAdaptive())
            Log.d(TAG, "SET MODE $currentMode -> $newMode")
            MelomaniaDevice.setAmbientNoiseMode(newMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monitorAmbientNoiseMode()
    }

    private fun monitorAmbientNoiseMode() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns,
            // so the controls are not updated while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.ambientNoiseMode.collect { mode ->
                    updateRadioGroup(mode)
                }
            }
        }
    }

    /**
     * A null mode unchecks all three rows and the switch. fromUser must be false before the first
     * write and reset after the last, or each write would send its mode back to the device.
     */
    internal fun updateRadioGroup(mode: AmbientNoiseMode?) {
        fromUser = false
        binding?.radioButton1?.ambientNoiseRadioButton?.isChecked = mode?.isANCHigh() == true
        binding?.radioButton2?.ambientNoiseRadioButton?.isChecked = mode?.isANCMed() == true
        binding?.radioButton3?.ambientNoiseRadioButton?.isChecked = mode?.isANCLow() == true
        // update switch for adaptive mode
        binding?.adaptiveSwitch?.ambientNoiseSwitch?.isChecked = mode?.isAdaptive() == true
        fromUser = true
    }

    /**
     * Shows the toolbar with a back button and the noise-cancelling title.
     */
    override fun isShowToolbar(): Boolean = true

    override fun isShowToolbarBack(): Boolean = true

    override fun getToolbarTitle(): Int = R.string.ambient_noise_noise_cancelling
}
