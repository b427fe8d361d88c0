/*
 * Shows a full-screen dialog whose toolbar close icon dismisses it and whose Lottie animation
 * starts once the view exists. The binding is created in onCreateView, used in onViewCreated and
 * cleared in onDestroyView.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.noupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.databinding.FragmentFirmwareNoUpdateBinding

/**
 * A fragment that shows UI in a dialog indicating that the device firmware is up to date
 */
class FirmwareNoUpdateFragment : FullScreenDialogFragment() {

    /**
     * Null outside the view lifecycle, hence the safe calls below.
     */
    private var binding: FragmentFirmwareNoUpdateBinding? = null

    companion object {
        const val TAG: String = "FirmwareNoUpdateFragment"

        fun newInstance(): FirmwareNoUpdateFragment {
            return FirmwareNoUpdateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment framework.
        binding = FragmentFirmwareNoUpdateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed views are not retained by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set toolbar's close button as navigation action
        binding?.noUpdateToolbar?.setNavigationIcon(R.drawable.ic_close)
        binding?.noUpdateToolbar?.setNavigationOnClickListener {
            dismiss()
        }
        binding?.noUpdateLottie?.playAnimation()
    }
}
