package com.galvafen.melomaniaplus.home.headphones.ambientnoise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.databinding.FragmentAmbientNoiseToggleBinding
import com.galvafen.melomaniaplus.melomaniadevice.AmbientNoiseToggleOptions
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.launch

/**
 * A full screen dialog fragment that allows a listener to select which listening modes they want to
 * be available on the headphones.
 */
class AmbientNoiseToggleFragment : FullScreenDialogFragment() {

    private var binding: FragmentAmbientNoiseToggleBinding? = null

    // Set to false while the switches are updated from the device state, so that those
    // programmatic changes are not sent back to the headphones.
    private var isUserInteraction = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAmbientNoiseToggleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ambientNoiseToggleToolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            contentInsetStartWithNavigation = 0
            setNavigationOnClickListener {
                dismiss()
            }
        }
        binding?.normalSwitch?.setOnCheckedChangeListener { _, _ ->
            handleCheckedChanges()
        }
        binding?.noiseCancellingSwitch?.setOnCheckedChangeListener { _, _ ->
            handleCheckedChanges()
        }
        binding?.transparencySwitch?.setOnCheckedChangeListener { _, _ ->
            handleCheckedChanges()
        }
        // Listeners are attached first, so the first device update also fires them and relies on
        // the isUserInteraction guard.
        monitorAmbientNoiseToggleOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // old views.
        binding = null
    }

    /**
     * Uses a coroutine flow collector to monitor for any ambient toggle updates from the headphones
     * and update the toggles appropriately.
     */
    private fun monitorAmbientNoiseToggleOptions() {
        // Scoped to the view lifecycle so collection ends before onDestroyView clears the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the switches resync with
            // the device's current state each time the view is shown again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.ambientNoiseToggleOptions.collect {
                    Log.d(TAG, it.toString())
                    // Reads the latest value from the flow rather than the emitted item.
                    updateSwitches()
                }
            }
        }
    }

    /**
     * Grabs the latest [AmbientNoiseToggleOptions] from the headphones by calling
     * [MelomaniaDevice.getAmbientNoiseToggleOptions] and ensures all 3 listening mode toggles are
     * set appropriately based on that.
     */
    internal fun updateSwitches() {
        val ambientNoiseToggleOptions = MelomaniaDevice.ambientNoiseToggleOptions.value
        // Setting isChecked calls the switch listeners right away, so the flag stays false until
        // all three switches are set. Otherwise each assignment would send a half-updated
        // combination to the headphones.
        isUserInteraction = false
        // When the device has reported no options yet (null), every switch is shown off.
        binding?.normalSwitch?.isChecked = ambientNoiseToggleOptions?.normal == true
        binding?.noiseCancellingSwitch?.isChecked =
            ambientNoiseToggleOptions?.noiseCancelling == true
        binding?.transparencySwitch?.isChecked = ambientNoiseToggleOptions?.transparency == true
        isUserInteraction = true
    }

    /**
     * [handleCheckedChanges] will be called when one of 3 toggles on the UI are
     * toggled. This will create a new [AmbientNoiseToggleOptions] by combining the three toggles
     * together and will send that to the headphones via
     * [MelomaniaDevice.setAmbientNoiseToggleOptions].
     */
    private fun handleCheckedChanges() {
        if (isUserInteraction) {
            Log.d(
                TAG, "setToggleOptions ${binding?.normalSwitch?.isChecked} " +
                    "${binding?.noiseCancellingSwitch?.isChecked} " +
                    "${binding?.transparencySwitch?.isChecked}"
            )
            MelomaniaDevice.setAmbientNoiseToggleOptions(
                AmbientNoiseToggleOptions(
                    normal = binding?.normalSwitch?.isChecked ?: true,
                    noiseCancelling = binding?.noiseCancellingSwitch?.isChecked
                        ?: true,
                    transparency = binding?.transparencySwitch?.isChecked ?: true
                )
            )
        }
    }

    companion object {
        const val TAG = "AmbientNoiseToggleFragment"
        fun newInstance(): AmbientNoiseToggleFragment {
            return AmbientNoiseToggleFragment()
        }
    }
}
