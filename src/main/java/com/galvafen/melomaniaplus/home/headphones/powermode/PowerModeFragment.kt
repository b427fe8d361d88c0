/*
 * Shows two buttons for choosing the headphones' audio mode, driven by the activity-scoped
 * HeadphonesViewModel state. While the view is at least STARTED, each state emission relabels both
 * buttons, appends an "enabled" suffix to the active mode and disables that mode's button. Tapping
 * the other button adds a FirmwareUpdateFragment for the matching firmware type: high quality maps
 * to CLASS_AB and battery saver to CLASS_D. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.galvafen.melomaniaplus.home.headphones.powermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentPowerModeBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareType
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update.FirmwareUpdateFragment
import kotlinx.coroutines.launch

class PowerModeFragment : Fragment(), IToolbarInfo {

    companion object {
        const val TAG = "PowerModeFragment"
    }

    var binding: FragmentPowerModeBinding? = null
    /**
     * Scoped to the hosting activity, so this screen reads the same state instance as other
     * fragments that use HeadphonesViewModel.
     */
    private val viewModel: HeadphonesViewModel by activityViewModels()
    override fun getToolbarTitle(): Int = R.string.power_mode
    override fun isShowToolbar() = true
    override fun isShowToolbarBack() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPowerModeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; the collector only touches views through
        // binding?., so a late emission does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monitorViewState()
    }

    private fun monitorViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on
            // return, so the buttons are refreshed from the state each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding?.powerModeHighQualityButton?.let {
                        // Example: with audioMode HIGH_QUALITY the text becomes the high-quality
                        // label, a space and the enabled string, and the button is disabled so the
                        // active mode cannot be picked again.
                        val enabledText = if (state.audioMode == AudioMode.HIGH_QUALITY) {
                            " ${getString(R.string.power_mode_enabled)}"
                        } else ""

                        it.text = getString(R.string.power_mode_high_quality_mode) + enabledText

                        it.isEnabled = state.audioMode != AudioMode.HIGH_QUALITY

                        // Reassigned on every emission, replacing the previous listener on the
                        // same button.
                        it.setOnClickListener {
                            showUpgradeFragment(FirmwareType.CLASS_AB)
                        }
                    }

                    binding?.powerModeBatterySaverButton?.let {
                        val enabledText = if (state.audioMode == AudioMode.BATTERY_SAVER) {
                            " ${getString(R.string.power_mode_enabled)}"
                        } else ""

                        it.text = getString(R.string.power_mode_battery_saver_mode) + enabledText

                        it.isEnabled = state.audioMode != AudioMode.BATTERY_SAVER

                        it.setOnClickListener {
                            showUpgradeFragment(FirmwareType.CLASS_D)
                        }
                    }
                }
            }
        }
    }

    private fun showUpgradeFragment(firmwareType: FirmwareType) {
        // Added by tag with no container view; committing now while allowing state loss runs the
        // transaction at once even after state was saved.
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(FirmwareUpdateFragment.newInstance(firmwareType), "FIRMWARE_UPDATE")
            ?.commitNowAllowingStateLoss()
    }
}
