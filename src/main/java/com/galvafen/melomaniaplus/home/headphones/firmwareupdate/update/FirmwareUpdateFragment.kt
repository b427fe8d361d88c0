/*
 * Shows a full-screen dialog that runs a headphone firmware update through a view model shared
 * with the host activity and mirrors its progress on screen. onCreate builds the six step labels,
 * launches two collectors and only then asks the view model to start the update. Both collectors
 * run only while the fragment is at least STARTED. Each update-state emission drives the step
 * highlight, main text, Lottie animation, progress bar, buttons and error views. Each view-state
 * emission sets the progress value and may pop an alert dialog whose button presses go back to the
 * view model. All view writes go through the nullable binding, so emissions arriving with no view
 * do nothing.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.databinding.FragmentFirmwareUpdateBinding
import com.galvafen.melomaniaplus.extensions.showUrl
import com.galvafen.melomaniaplus.extensions.showWithTextStyle
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.AlertDialogButtons
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareType
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareUpdateState
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils.getDialogButtonText
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils.getDialogMessage
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils.getDialogTitle
import com.galvafen.melomaniaplus.util.Log
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.launch

class FirmwareUpdateFragment : FullScreenDialogFragment() {
    companion object {
        const val TAG = "FirmwareUpdateFragment"
        private const val FIRMWARE_TYPE = "firmware_type"

        /**
         * The type, which may be null, goes into the arguments bundle under FIRMWARE_TYPE;
         * onCreate and onCreateView read it back with the same key and a nullable cast, so a
         * missing entry behaves like null.
         */
        fun newInstance(
            firmwareType: FirmwareType? = null
        ) = FirmwareUpdateFragment().apply {
            arguments = bundleOf(
                FIRMWARE_TYPE to firmwareType
            )
        }
    }

    /**
     * Scoped to the activity, so the update state outlives this dialog and is shared with any
     * other fragment of the same activity that asks for this view model.
     */
    private val viewModel: FirmwareUpdateViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so collector
     * emissions outside that window change nothing.
     */
    private var binding: FragmentFirmwareUpdateBinding? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Built once in onCreate in the fixed step order and reused by addStateTextItems and
     * updateHighlightedState, so it must be set before the view is created.
     */
    private lateinit var stateTextItems: ArrayList<TextItem>
    /**
     * Holds whatever the last state-driven dialog call returned, and is used only to skip building
     * another dialog while that one is showing.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate IN")

        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is created, so the frameless style and the theme
        // take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyTheme_DayNight)

        // Keep screen on while this Activity is visible, until this dialog is destroyed
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The order here is the order the rows appear in the list; stateToStateText must return
        // one of these exact strings for a row to light up.
        stateTextItems = arrayListOf(
            TextItem(getString(R.string.firmware_update_state_downloading)),
            TextItem(getString(R.string.firmware_update_state_preparing)),
            TextItem(getString(R.string.firmware_update_state_transferring)),
            TextItem(getString(R.string.firmware_update_state_finalising)),
            TextItem(getString(R.string.firmware_update_state_rebooting)),
            TextItem(getString(R.string.firmware_update_state_complete))
        )

        // Both collectors are launched before startUpdate so they are in place when the update
        // begins; they only begin collecting once the lifecycle reaches STARTED.
        monitorViewState()
        monitorUpdateState()

        // Runs on every onCreate of this fragment, including a re-creation from saved state.
        viewModel.startUpdate(type = arguments?.get(FIRMWARE_TYPE) as FirmwareType?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFirmwareUpdateBinding.inflate(inflater, container, false)
        // Keeps the screen on through the view as well as through the window flag set in onCreate.
        binding?.root?.keepScreenOn = true

        // Set the title (and other elements) for Class-AB or Class-D mode
        val firmwareType = arguments?.get(FIRMWARE_TYPE) as FirmwareType?
        binding?.firmwareUpdateToolbar?.setTitle(
            when (firmwareType) {
                FirmwareType.CLASS_AB,
                FirmwareType.CLASS_D -> R.string.power_mode
                else -> R.string.firmware_update_title
            }
        )
        // For the two power-mode types both descriptive texts are hidden here; the update-state
        // collector later sets the secondary text again on each emission, visible only in error
        // states.
        val visibility = if (firmwareType == FirmwareType.CLASS_AB ||
            firmwareType == FirmwareType.CLASS_D
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding?.firmwareUpdateMainText?.visibility = visibility
        binding?.firmwareUpdateSecondaryText?.visibility = visibility

        return binding?.root
    }

    /**
     * The window flag is cleared only here, so it stays set from onCreate to this point, even
     * while the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The screen may turn off again once this dialog is gone.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a destroyed view is not kept alive; state updates do nothing
        // until a new view is inflated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog window uses the platform dialog animation when it is shown and hidden.
        dialog?.window?.attributes?.windowAnimations =
            android.R.style.Animation_Dialog

        // The action is chosen by comparing the button's current text with string resources, so
        // the label set by updatePrimaryButton decides what a press does; text matching none of
        // them does nothing.
        binding?.firmwareUpdatePrimaryButton?.let { button ->
            button.setOnClickListener {
                when (button.text) {
                    // Abort stops the update and closes at once, without the confirmation that the
                    // toolbar close button asks for.
                    getString(R.string.firmware_update_abort) -> {
                        viewModel.abortUpdate()
                        dismiss()
                    }
                    // Start and try again both call restartUpdate.
                    getString(R.string.firmware_update_start) -> {
                        viewModel.restartUpdate()
                    }
                    getString(R.string.firmware_update_try_again) -> {
                        viewModel.restartUpdate()
                    }
                    getString(R.string.misc_done) -> {
                        dismiss()
                    }
                }
            }
        }

        // The support address is read from remote config at click time and may be null if no
        // config has loaded.
        binding?.firmwareUpdateSecondaryButton?.setOnClickListener {
            val deviceHelpUrl = RemoteConfigRepository.remoteConfig?.technicalSupport?.defaultValue
            showUrl(deviceHelpUrl)
        }

        binding?.firmwareUpdateToolbar?.let {
            it.setNavigationIcon(R.drawable.ic_close)
            // With a zero inset the title sits right after the close icon.
            it.contentInsetStartWithNavigation = 0
            it.setNavigationOnClickListener {
                handleNavigationClick()
            }
        }

        binding?.firmwareUpdateLottie?.let {
            // Starts an endless animation before any state arrives; updateAnimation replaces it on
            // the first emission.
            it.repeatCount = ValueAnimator.INFINITE
            it.playAnimation()
        }

        binding?.firmwareUpdateRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = groupAdapter
        }

        // The adapter is cleared first, so a re-created view does not list the rows twice.
        addStateTextItems()
    }

    // Clears and re-adds the state texts items into group adapter
    private fun addStateTextItems() {
        groupAdapter.clear()
        stateTextItems.forEach { item ->
            groupAdapter.add(item)
        }
    }

    /**
     * Each row is highlighted exactly when its title equals the label for the state, and cleared
     * otherwise. For example UPDATING maps to the transferring label, so only the third row is
     * lit; ERROR and ABORTED map to null, so no row is lit.
     */
    internal fun updateHighlightedState(state: FirmwareUpdateState) {
        for (stateTextItem in stateTextItems) {
            stateTextItem.setHighlighted(stateTextItem.title == stateToStateText(state))
        }
    }

    /**
     * Several states share a step: IDLE shows as downloading, INITIALISATION and ABORTING as
     * preparing, and VERIFICATION as rebooting.
     */
    private fun stateToStateText(state: FirmwareUpdateState): String? {
        return when (state) {
            FirmwareUpdateState.IDLE -> getString(R.string.firmware_update_state_downloading)
            FirmwareUpdateState.INITIALISATION -> getString(R.string.firmware_update_state_preparing)
            FirmwareUpdateState.DOWNLOADING -> getString(R.string.firmware_update_state_downloading)
            FirmwareUpdateState.PREPARING -> getString(R.string.firmware_update_state_preparing)
            FirmwareUpdateState.UPDATING -> getString(R.string.firmware_update_state_transferring)
            FirmwareUpdateState.ABORTING -> getString(R.string.firmware_update_state_preparing)
            FirmwareUpdateState.FINALISING -> getString(R.string.firmware_update_state_finalising)
            FirmwareUpdateState.REBOOTING -> getString(R.string.firmware_update_state_rebooting)
            FirmwareUpdateState.VERIFICATION -> getString(R.string.firmware_update_state_rebooting)
            FirmwareUpdateState.COMPLETE -> getString(R.string.firmware_update_state_complete)
            FirmwareUpdateState.ERROR, FirmwareUpdateState.ABORTED -> null
        }
    }

    private fun handleNavigationClick() {
        // IDLE, ERROR, ABORTED, VERIFICATION and COMPLETE close without asking. Every other state
        // asks first, and only "yes" aborts before closing.
        when (viewModel.updateState.value) {
            FirmwareUpdateState.IDLE -> dismiss()

            // The update is verifying, errored, was aborted or is complete, simply go back
            FirmwareUpdateState.ERROR,
            FirmwareUpdateState.ABORTED,
            FirmwareUpdateState.VERIFICATION,
            FirmwareUpdateState.COMPLETE -> {
                dismiss()
            }

            // Otherwise confirm the user is aware that an update is in progress
            else -> {
                // The confirmation is cancelable; dismissing it or pressing no leaves the update
                // running and this dialog open.
                val dialog = MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MaterialAlertDialog_App
                )
                    .setTitle(R.string.firmware_update_update_in_progress)
                    .setMessage(R.string.firmware_update_are_you_sure_you_want_cancel)
                    .setCancelable(true)
                    .setPositiveButton(R.string.misc_yes) { _, _ ->
                        viewModel.abortUpdate()
                        dismiss()
                    }
                    .setNegativeButton(R.string.misc_no) { _, _ ->
                        // Do nothing
                    }.create()
                // The result is not stored in alertDialog, so this confirmation does not stop a
                // state-driven dialog from being shown over it.
                dialog.showWithTextStyle()
            }
        }
    }

    /**
     * Picks the main message for the state. The downloading and transferring messages are
     * formatted with the available firmware from the current view state, using an empty string
     * when that is null.
     */
    internal fun updateMainText(state: FirmwareUpdateState) {
        binding?.firmwareUpdateMainText?.text = when (state) {
            FirmwareUpdateState.IDLE -> getString(R.string.firmware_update_upgrade_complete)
            FirmwareUpdateState.INITIALISATION -> getString(R.string.firmware_update_preparing_for_update)
            FirmwareUpdateState.DOWNLOADING -> {
                getString(
                    R.string.firmware_update_downloading_from_server,
                    viewModel.viewState.value.availableFirmware ?: ""
                )
            }
            FirmwareUpdateState.PREPARING -> getString(R.string.firmware_update_preparing_for_update)
            FirmwareUpdateState.UPDATING -> {
                getString(
                    R.string.firmware_update_transferring_to_your_earphones,
                    viewModel.viewState.value.availableFirmware ?: ""
                )
            }
            FirmwareUpdateState.ABORTING -> getString(R.string.firmware_update_preparing_for_update)
            FirmwareUpdateState.FINALISING -> getString(
                R.string.firmware_update_state_3
            )
            FirmwareUpdateState.REBOOTING -> getString(R.string.firmware_update_state_rebooting)
            FirmwareUpdateState.VERIFICATION -> getString(R.string.firmware_update_verifying)
            FirmwareUpdateState.COMPLETE -> getString(R.string.firmware_update_upgrade_complete)
            FirmwareUpdateState.ERROR, FirmwareUpdateState.ABORTED -> {
                getString(R.string.firmware_update_something_went_wrong)
            }
        }
    }

    /**
     * ERROR and ABORTED are the two failure states; the collector uses this to show the help
     * button and text and to hide the step list.
     */
    internal fun isErrorState(state: FirmwareUpdateState): Boolean {
        return when (state) {
            FirmwareUpdateState.ERROR,
            FirmwareUpdateState.ABORTED -> true
            else -> false
        }
    }

    /**
     * Each call swaps the animation for the state, sets its repeat count and restarts it.
     * COMPLETE, ERROR and ABORTED play once, and every other state loops.
     */
    internal fun updateAnimation(state: FirmwareUpdateState) {
        binding?.firmwareUpdateLottie?.let { lottie ->
            lottie.setAnimation(
                when (state) {
                    FirmwareUpdateState.IDLE -> R.raw.lottie_spinner
                    FirmwareUpdateState.INITIALISATION -> R.raw.lottie_spinner
                    FirmwareUpdateState.DOWNLOADING -> R.raw.lottie_download
                    FirmwareUpdateState.PREPARING -> R.raw.lottie_validate_finalise
                    FirmwareUpdateState.UPDATING -> R.raw.lottie_transfer
                    FirmwareUpdateState.ABORTING -> R.raw.lottie_spinner
                    FirmwareUpdateState.FINALISING -> R.raw.lottie_validate_finalise
                    FirmwareUpdateState.REBOOTING -> R.raw.lottie_spinner
                    FirmwareUpdateState.VERIFICATION -> R.raw.lottie_spinner
                    FirmwareUpdateState.COMPLETE -> R.raw.lottie_tick
                    FirmwareUpdateState.ERROR,
                    FirmwareUpdateState.ABORTED -> R.raw.lottie_cross
                }
            )
            lottie.repeatCount = when (state) {
                FirmwareUpdateState.COMPLETE,
                FirmwareUpdateState.ERROR,
                FirmwareUpdateState.ABORTED -> 0 // Play once
                else -> ValueAnimator.INFINITE
            }
            lottie.playAnimation()
        }
    }

    /**
     * The bar is shown only in DOWNLOADING, PREPARING and UPDATING. INVISIBLE rather than GONE
     * keeps its space, so the layout does not shift.
     */
    internal fun updateProgressBarVisibility(state: FirmwareUpdateState) {
        binding?.firmwareUpdateProgressbar?.let {
            it.visibility = when (state) {
                FirmwareUpdateState.DOWNLOADING,
                FirmwareUpdateState.PREPARING,
                FirmwareUpdateState.UPDATING -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }
    }

    /**
     * Visibility and label are chosen separately. The button shows in PREPARING, UPDATING,
     * FINALISING, COMPLETE, ABORTED and ERROR. ERROR and ABORTED label it try again, which the
     * click handler maps to restartUpdate. IDLE and VERIFICATION get done but the button is hidden
     * then, and every other state labels it abort.
     */
    internal fun updatePrimaryButton(state: FirmwareUpdateState) {
        binding?.firmwareUpdatePrimaryButton?.let {
            it.visibility = when (state) {
                FirmwareUpdateState.PREPARING,
                FirmwareUpdateState.UPDATING,
                FirmwareUpdateState.FINALISING,
                FirmwareUpdateState.COMPLETE,
                FirmwareUpdateState.ABORTED,
                FirmwareUpdateState.ERROR -> View.VISIBLE
                else -> View.GONE
            }
            it.setText(
                when (state) {
                    FirmwareUpdateState.IDLE,
                    FirmwareUpdateState.VERIFICATION -> R.string.misc_done
                    FirmwareUpdateState.ERROR,
                    FirmwareUpdateState.ABORTED -> R.string.firmware_update_try_again
                    else -> R.string.firmware_update_abort
                }
            )
        }
    }

    /**
     * Each update-state emission refreshes every state-driven view in one pass, so the screen
     * follows the latest state the view model emits.
     */
    private fun monitorUpdateState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect while the lifecycle is at least STARTED
                viewModel.updateState.collect {
                    Log.d(TAG, "UPDATE STATE " + it)
                    updateHighlightedState(it)
                    updateMainText(it)
                    updateAnimation(it)
                    updateProgressBarVisibility(it)
                    updatePrimaryButton(it)
                    // In ERROR and ABORTED the help button and the secondary text appear and the
                    // step list is hidden; any other state reverses all three.
                    binding?.firmwareUpdateSecondaryButton?.visibility = if (isErrorState(it)) View.VISIBLE else View.GONE
                    binding?.firmwareUpdateSecondaryText?.visibility = if (isErrorState(it)) View.VISIBLE else View.GONE
                    binding?.firmwareUpdateRecyclerView?.visibility = if (isErrorState(it)) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Collects the view state, which drives only the progress value and the option dialogs.
     */
    private fun monitorViewState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect while the lifecycle is at least STARTED
                viewModel.viewState.collect {
                    // A null progress shows as 0.
                    binding?.firmwareUpdateProgressbar?.progress = it.updateProgress ?: 0

                    // Each emission carrying dialogInfo builds and shows a new alert dialog, unless
                    // the last one is still up: the flow replays its state when the screen returns.
                    it.dialogInfo?.takeIf { alertDialog?.isShowing != true }?.let { dialog ->
                        Log.d(TAG, "DIALOG title=${dialog.upgradeConfirmation.getDialogTitle()}")

                        // A dialog is built only when the confirmation type yields a title; an
                        // emission without one shows nothing, and the message is optional.
                        dialog.upgradeConfirmation.getDialogTitle()?.let { title ->
                            alertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_App)
                                .apply {
                                    setTitle(getString(title))
                                    dialog.upgradeConfirmation.getDialogMessage()?.let {
                                        setMessage(getString(it))
                                    }
                                    setCancelable(true)

                                    // Each option present adds its button, and pressing that
                                    // button reports which one it was to the view model. Absent
                                    // options leave that button off, and cancelling the dialog
                                    // reports nothing.
                                    dialog.positiveOption?.let {
                                        setPositiveButton(it.getDialogButtonText()) { _, _ ->
                                            viewModel.handleDialogButtonEvent(AlertDialogButtons.POSITIVE)
                                        }
                                    }

                                    dialog.negativeOption?.let {
                                        setNegativeButton(it.getDialogButtonText()) { _, _ ->
                                            viewModel.handleDialogButtonEvent(AlertDialogButtons.NEGATIVE)
                                        }
                                    }

                                    dialog.neutralOption?.let {
                                        setNeutralButton(it.getDialogButtonText()) { _, _ ->
                                            viewModel.handleDialogButtonEvent(AlertDialogButtons.NEUTRAL)
                                        }
                                    }

                                }
                                .create()
                                .showWithTextStyle()
                        }
                    }
                }
            }
        }
    }

}
