/*
 * Asks the user for a name and saves the device's current equaliser gains as a custom preset for
 * the connected device type. The positive button gets its own click listener, so a name outside
 * 1..MAX_LENGTH leaves the dialog open instead of closing it. A full preset list or a duplicate
 * name is reported through the activity-scoped view model as an effect, while any other outcome
 * just dismisses. The view binding is set in onCreateDialog and cleared in onDestroyView.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.customise

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository
import com.galvafen.melomaniaplus.data.customeq.model.EqSaveStatus
import com.galvafen.melomaniaplus.databinding.DialogEqSaveBinding
import com.galvafen.melomaniaplus.extensions.showWithTextStyle
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPresetId
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqEffects
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqViewModel
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EqSaveDialog : AppCompatDialogFragment() {
    private val viewModel: EqViewModel by activityViewModels()
    private var binding: DialogEqSaveBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogEqSaveBinding.inflate(requireActivity().layoutInflater)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_App)
            .setTitle(R.string.equaliser_save_as_a_new_eq_preset)
            .setView(binding?.root)
            .setPositiveButton(R.string.misc_ok) { _, _ -> }
            .setNegativeButton(R.string.misc_cancel) { _, _ -> }
            .create()
            .showWithTextStyle()
        // Setting the listener on the button itself replaces the builder's auto-dismissing
        // handler, so the dialog only closes through the dismiss call below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            val length = binding?.eqSaveEditText?.text?.length ?: 0
            // An empty field (length 0) does nothing and keeps the dialog open; 21 or more
            // characters cannot occur because of the filter set below.
            if (length in 1..MAX_LENGTH) {
                val status = addCustomPreset(binding?.eqSaveEditText?.text.toString())
                when (status) {
                    // A plain FAIL (no device or no eq info) dismisses silently, the same as a
                    // success.
                    EqSaveStatus.FAIL_LIMIT_REACHED,
                    EqSaveStatus.FAIL_DUPLICATE_NAME -> viewModel.postEffect(EqEffects.EqShowSaveError(status))
                    else -> { // Do nothing
                    }
                }
                dismiss()
            }
        }
        binding?.eqSaveTextInputLayout?.counterMaxLength = MAX_LENGTH
        // Stops input beyond 20 characters, the same limit the counter shows.
        binding?.eqSaveEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun addCustomPreset(name: String): EqSaveStatus {
        // Only the gains are copied into new bands; with no current eq info the preset stays null
        // and the result is FAIL.
        val bands = with(SharedFlowExtensions) { MelomaniaDevice.eqInfo.getCurrent() }?.bands
        val preset = bands?.map { EqBand(gain = it.gain) }?.let {
            EqPreset(id = EqPresetId.CUSTOM, bands = it, name = name)
        }
        Log.d(TAG, "addCustomPreset $preset")

        val status: EqSaveStatus
        val deviceType: DeviceType? = MelomaniaDevice.connectedDevice.value
            ?.type
        if (deviceType != null && preset != null) {
            status = CustomEqRepository.addCustomPreset(deviceType, preset)
            Log.d(TAG, "status $status")
        } else {
            status = EqSaveStatus.FAIL
        }
        return status
    }

    companion object {
        const val TAG = "EqSaveDialog"
        private const val MAX_LENGTH = 20
    }
}
