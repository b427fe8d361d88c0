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
import com.galvafen.melomaniaplus.databinding.FragmentTransparencyBinding
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.launch

/**
 * Fragment class for displaying different modes of ambient noise.
 */
class TransparencyFragment : Fragment(), IToolbarInfo {

    companion object {
        const val TAG = "TransparencyFragment"
    }

    // Flag to track whether radio button changes are initiated by user interaction or not.
    private var fromUser = true
    private var binding: FragmentTransparencyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager adds the root view to the container, so it is not attached here.
        binding = FragmentTransparencyBinding.inflate(inflater, container, false)

        // Hide the adaptive section.
        binding?.adaptiveSection?.visibility = View.GONE

        // Set up first item
        binding?.radioButton1?.ambientNoiseTitleTextView?.setText(R.string.ambient_noise_high)
        binding?.radioButton1?.ambientNoiseRightArrow?.visibility = View.GONE

        // If the radioButton is checked and user interacting, trigger transparency high mode to set device.
        binding?.radioButton1?.ambientNoiseRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "HIGH checked: $isChecked fromUser=$fromUser")
            // Unchecking also calls this listener, so only the button that becomes checked sends a
            // mode.
            if (isChecked && fromUser) {
                MelomaniaDevice.setAmbientNoiseMode(AmbientNoiseMode.TRANSPARENCY_HIGH)
            }
        }

        // Set up second item
        binding?.radioButton2?.ambientNoiseTitleTextView?.setText(R.string.ambient_noise_low)
        binding?.radioButton2?.ambientNoiseRightArrow?.visibility = View.GONE

        // If the radioButton is checked and user interacting, trigger transparency low mode to set device.
        binding?.radioButton2?.ambientNoiseRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "LOW checked: $isChecked fromUser=$fromUser")
            if (isChecked && fromUser) {
                MelomaniaDevice.setAmbientNoiseMode(AmbientNoiseMode.TRANSPARENCY_LOW)
            }
        }

        // Set up the third item
        binding?.radioButton3?.ambientNoiseTitleTextView?.setText(R.string.ambient_noise_voice_focus)
        binding?.radioButton3?.ambientNoiseRightArrow?.visibility = View.GONE

        // If the radioButton is checked and user interacting, trigger transparency voice focus mode to set device.
        binding?.radioButton3?.ambientNoiseRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "VOICE FOCUS checked: $isChecked fromUser=$fromUser")
            if (isChecked && fromUser) {
                MelomaniaDevice.setAmbientNoiseMode(AmbientNoiseMode.TRANSPARENCY_VOICE_FOCUS)
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, and the safe calls on binding then make
        // late updates do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        monitorAmbientNoiseMode()
    }

    /**
     * Flows to monitor the ambient noise mode of the device.
     */
    private fun monitorAmbientNoiseMode() {
        // Scoped to the view lifecycle rather than the fragment, because binding is cleared in
        // onDestroyView and a fragment-scoped collector would outlive the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each return to STARTED, so no
            // update touches the view while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.ambientNoiseMode.collect { mode ->
                    updateRadioGroup(mode)
                }
            }
        }
    }

    /**
     * Updates the selection of the radio buttons based on the received ambient noise modes of the device.
     *
     * @param mode The ambient noise mode to be used for determining which radio button to select.
     */
    internal fun updateRadioGroup(mode: AmbientNoiseMode?) {
        Log.d(TAG, "updateRadioGroup $mode")
        // Setting isChecked below fires the checked-change listeners synchronously, so this flag
        // stops a mode reported by the device from being sent back to it as a new command.
        fromUser = false

        // Check the radio buttons based on their respective modes
        binding?.radioButton1?.ambientNoiseRadioButton?.isChecked = mode == AmbientNoiseMode.TRANSPARENCY_HIGH
        binding?.radioButton2?.ambientNoiseRadioButton?.isChecked = mode == AmbientNoiseMode.TRANSPARENCY_LOW
        // A mode other than the three transparency modes leaves all three buttons unchecked.
        binding?.radioButton3?.ambientNoiseRadioButton?.isChecked = mode == AmbientNoiseMode.TRANSPARENCY_VOICE_FOCUS

        // Restored only after all three buttons are updated, so later taps reach the device again.
        fromUser = true
    }

    /**
     * Gets the toolbar title resource ID.
     *
     * @return The resource ID for the toolbar title.
     */
    override fun getToolbarTitle(): Int = R.string.ambient_noise_transparency

    /**
     * Determines whether to show the toolbar or not.
     *
     * @return True to show the toolbar, false otherwise.
     */
    override fun isShowToolbar(): Boolean = true

    /**
     * Determines whether to show the toolbar back arrow (navigation icon) or not.
     *
     * @return True to show the toolbar back arrow, false otherwise.
     */
    override fun isShowToolbarBack(): Boolean = true
}
