/*
 * Runs the full-screen firmware check dialog, which shows the current firmware, an install button
 * labelled with the available firmware, release notes in a WebView and a warning text. onCreate
 * gets the activity-scoped view model, keeps the screen on and starts collecting view states. The
 * binding exists only between onCreateView and onDestroyView, so every view write is null-safe.
 * Pressing install adds the update fragment and then closes this dialog after a delay.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.config.localconfig.LocalConfig
import com.galvafen.melomaniaplus.databinding.FragmentFirmwareCheckBinding
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareType
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update.FirmwareUpdateFragment
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Shows the firmware check screen.
 */

class FirmwareCheckFragment : FullScreenDialogFragment() {

    companion object {
        const val TAG = "FirmwareCheckFragment"

        fun newInstance() = FirmwareCheckFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The state collector starts in
     * onCreate, so its writes are skipped when no view exists.
     */
    private var binding: FragmentFirmwareCheckBinding? = null
    private lateinit var viewModel: FirmwareCheckViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyTheme_DayNight)

        // The activity is the owner, so every caller that uses this activity gets the same
        // instance, and it outlives this dialog.
        viewModel = ViewModelProvider(requireActivity())[FirmwareCheckViewModel::class.java]

        // Prevent the screen from turning off while this dialog is up
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // This uses the fragment's lifecycleScope rather than the view's, so one collector runs
        // for the fragment's whole life instead of one per view.
        monitorViewState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFirmwareCheckBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * This pairs with the flag added in onCreate, so the flag stays on for the dialog's whole
     * life.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The screen may turn off again once this dialog is gone.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released, and later collector writes do
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog

        binding?.firmwareCheckInstallButton?.setOnClickListener {
            val fragmentManager = activity?.supportFragmentManager

            // Committing synchronously adds the update fragment under the "FIRMWARE_UPDATE" tag
            // before the dismissal timer starts. The type is read once at click time: BETA when
            // beta mode's current value is true, otherwise STANDARD.
            fragmentManager?.beginTransaction()
                ?.add(
                    FirmwareUpdateFragment.newInstance(
                        if (BetaModeRepository.isBetaMode().value)
                            FirmwareType.BETA
                        else
                            FirmwareType.STANDARD
                    ),
                    "FIRMWARE_UPDATE"
                )
                ?.commitNowAllowingStateLoss()

            // Dismiss the dialog after 2 seconds, on the main thread, unless its view is gone by
            // then; like the commit above, it does not throw if state was already saved.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                dismissAllowingStateLoss()
            }
        }

        binding?.firmwareCheckToolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            // A zero inset puts the title right after the close icon, with no extra gap.
            contentInsetStartWithNavigation = 0

            setNavigationOnClickListener {
                // Closes the dialog without starting an update.
                dismiss()
            }
        }

        // The spinner starts visible and stays up until the WebView reports full progress.
        binding?.firmwareCheckProgressBar?.visibility = View.VISIBLE

        binding?.firmwareCheckWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.d(TAG, "onProgressChanged $newProgress")
                // For example, progress 40 keeps the spinner shown and 100 hides it. A later
                // reload that reports less than 100 shows it again.
                binding?.firmwareCheckProgressBar?.visibility =
                    if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
    }

    private fun monitorViewState() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and restarted when it starts, so no
            // view writes happen while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    binding?.firmwareCheckCurrentFirmware?.text =
                        getString(R.string.firmware_update_current_firmware, state.currentFirmware ?: "")

                    // Low battery blocks the install path, and the warning below explains why.
                    binding?.firmwareCheckInstallButton?.isEnabled = !state.isLowBattery
                    binding?.firmwareCheckInstallButton?.text =
                        getString(
                            R.string.firmware_update_install,
                            state.availableFirmware ?: ""
                        )

                    // Every emission calls loadUrl again, which restarts the progress callbacks
                    // and the spinner. A null URL is passed as an empty string.
                    binding?.firmwareCheckWebView?.loadUrl(state.releaseNotesUrl ?: "")

                    // The branch order matters: low battery wins over the device kind. For
                    // example, a headphones config with low battery shows only the battery
                    // message. A non-headphones config without low battery shows the
                    // both-connected text, a blank line, then the note.
                    binding?.firmwareCheckUpdateTimeWarning?.text = when {
                        state.isLowBattery -> {
                            getString(R.string.firmware_update_your_headphones_require)
                        }
                        LocalConfig.get().isHeadphones -> {
                            getString(R.string.firmware_update_please_note)
                        }
                        else -> {
                            getString(R.string.firmware_update_ensure_both_connected) + "\n\n" +
                                    getString(R.string.firmware_update_please_note)
                        }
                    }

                }
            }
        }
    }
}
