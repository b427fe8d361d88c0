/*
 * Hosts the headphones section as a container whose child fragment manager keeps its own back
 * stack of screens inside R.id.headphones_top_frameLayout. When its view is created, it resets
 * that stack to a single base screen and then collects navigation effects from the activity-scoped
 * HeadphonesViewModel, turning each effect into a replace-and-push transaction. Each push or pop
 * posts an UpdateToolbarForFragment effect to the shared HomeViewModel, so the toolbar follows the
 * screen now shown. ShowTop unwinds the whole stack and dismisses activity-level dialogs, which
 * brings back the base screen.
 */
package com.galvafen.melomaniaplus.home.headphones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.ambientnoise.NoiseCancellingFragment
import com.galvafen.melomaniaplus.home.headphones.ambientnoise.TransparencyFragment
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection.AudibleFeedbackFragment
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.AutoPowerDownFragment
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.home.headphones.onboarding.OnboardingFragment
import com.galvafen.melomaniaplus.home.headphones.powermode.PowerModeFragment
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.TouchControlsFragment
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration.GestureConfigFragment
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.model.TouchControlsViewType
import com.galvafen.melomaniaplus.home.headphones.userguide.ambientnoise.AmbientNoiseGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.beforeuse.BeforeUseA100Fragment
import com.galvafen.melomaniaplus.home.headphones.userguide.beforeuse.BeforeUseM100Fragment
import com.galvafen.melomaniaplus.home.headphones.userguide.chargingcase.ChargingCaseGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.fit.FitGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.UserGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.ledstatus.LedStatusGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide.PairingGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide.PairingGuideTopFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.phonecalls.PhoneCallsGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.playback.PlaybackGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.powerpairing.PowerPairingGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.voiceassistant.VoiceAssistantGuideFragment
import com.galvafen.melomaniaplus.home.headphones.userguide.wiredmode.WiredModeGuideFragment
import com.galvafen.melomaniaplus.home.model.HomeEffects
import com.galvafen.melomaniaplus.home.viewmodel.HomeViewModel
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import kotlinx.coroutines.launch

class HeadphonesTopFragment : Fragment() {

    /**
     * Both view models are scoped to the activity, so effects posted by other fragments in the
     * same activity reach this collector and the HomeViewModel it posts to.
     */
    private val viewModel by activityViewModels<HeadphonesViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Created once per instance of this fragment and reused as the base screen. It is added
     * without a back stack entry, so popping can never remove it, and ShowTop only needs to
     * refresh the toolbar for it.
     */
    private val headphonesFragment: HeadphonesFragment = HeadphonesFragment()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_headphones_top, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before monitorEffects, so the base replace is queued ahead of any pushed screen;
        // both commits are asynchronous and run in the order they were committed.
        startNewBackStack()
        monitorEffects()
    }

    private fun monitorEffects() {
        // Tied to the view lifecycle, not the fragment's. repeatOnLifecycle cancels the collection
        // when the view drops below STARTED and starts a new collection when it returns, so no
        // navigation runs while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        // Every push builds a fresh fragment instance. The string is only the back
                        // stack entry name; nothing in this class looks entries up by name, so the
                        // same name can appear for several screens, as "TouchControls" and
                        // "PairingGuideFragment" do.
                        HeadphonesEffects.ShowAudibleFeedback -> addToBackStack(
                            AudibleFeedbackFragment(),
                            "AudibleFeedback"
                        )
                        HeadphonesEffects.ShowPowerMode -> addToBackStack(
                            PowerModeFragment(),
                            "PowerMode"
                        )
                        // The same fragment class is used for the user guide variant further down;
                        // only the TouchControlsViewType argument differs.
                        HeadphonesEffects.ShowTouchControls -> addToBackStack(
                            TouchControlsFragment.newInstance(TouchControlsViewType.STANDARD),
                            "TouchControls"
                        )

                        HeadphonesEffects.ShowGestureConfiguration -> addToBackStack(
                            GestureConfigFragment.newInstance(),
                            "GestureConfig"
                        )

                        HeadphonesEffects.ShowNoiseCancelling -> addToBackStack(
                            NoiseCancellingFragment(),
                            "NoiseCancellingFragment"
                        )

                        HeadphonesEffects.ShowTransparency -> addToBackStack(
                            TransparencyFragment(),
                            "TransparencyFragment"
                        )

                        HeadphonesEffects.ShowAutoPowerDown -> addToBackStack(
                            AutoPowerDownFragment(),
                            "AutoPowerDownFragment"
                        )

                        HeadphonesEffects.ShowUserGuide -> addToBackStack(
                            UserGuideFragment(),
                            "UserGuideFragment"
                        )

                        HeadphonesEffects.ShowTouchControlsGuide -> addToBackStack(
                            TouchControlsFragment.newInstance(TouchControlsViewType.USER_GUIDE),
                            "TouchControls"
                        )

                        HeadphonesEffects.ShowLedStatusGuide -> addToBackStack(
                            LedStatusGuideFragment(),
                            "LedStatusGuideFragment"
                        )

                        HeadphonesEffects.ShowPairingGuideTop -> addToBackStack(
                            PairingGuideTopFragment(),
                            "PairingGuideTopFragment"
                        )

                        // One fragment class serves all three pairing guides; the DeviceType
                        // passed to newInstance picks the model, here A100, with M100 and P100 in
                        // the next two branches.
                        HeadphonesEffects.ShowPairingGuideA100 -> addToBackStack(
                            PairingGuideFragment.newInstance(DeviceType.MELOMANIA_A100),
                            "PairingGuideFragment"
                        )

                        HeadphonesEffects.ShowPairingGuideM100 -> addToBackStack(
                            PairingGuideFragment.newInstance(DeviceType.MELOMANIA_M100),
                            "PairingGuideFragment"
                        )

                        HeadphonesEffects.ShowPairingGuideP100 -> addToBackStack(
                            PairingGuideFragment.newInstance(DeviceType.MELOMANIA_P100),
                            "PairingGuideFragment"
                        )

                        is HeadphonesEffects.ShowAmbientNoiseGuide -> addToBackStack(
                            AmbientNoiseGuideFragment(effect.showBottomNavBar),
                            "AmbientNoiseGuideFragment"
                        )

                        // Unlike this object effect, the guide effects matched with `is` around it
                        // are classes whose showBottomNavBar value is passed to the new screen's
                        // constructor.
                        HeadphonesEffects.ShowFitGuide -> addToBackStack(
                            FitGuideFragment(),
                            "FitGuideFragment"
                        )

                        is HeadphonesEffects.ShowPlaybackGuide -> addToBackStack(
                            PlaybackGuideFragment(effect.showBottomNavBar),
                            "PlaybackGuideFragment"
                        )

                        is HeadphonesEffects.ShowPhoneCallsGuide -> addToBackStack(
                            PhoneCallsGuideFragment(effect.showBottomNavBar),
                            "PhoneCallsGuideFragment"
                        )

                        is HeadphonesEffects.ShowPowerPairingGuide -> addToBackStack(
                            PowerPairingGuideFragment(effect.showBottomNavBar),
                            "PowerPairingGuideFragment"
                        )

                        is HeadphonesEffects.ShowWiredModeGuide -> addToBackStack(
                            WiredModeGuideFragment(effect.showBottomNavBar),
                            "WiredModeGuideFragment"
                        )

                        is HeadphonesEffects.ShowVoiceAssistantGuide -> addToBackStack(
                            VoiceAssistantGuideFragment(effect.showBottomNavBar),
                            "VoiceAssistantGuideFragment"
                        )

                        HeadphonesEffects.ShowChargingCaseGuide -> addToBackStack(
                            ChargingCaseGuideFragment(),
                            "ChargingCaseGuideFragment"
                        )

                        // Steps run in order: the stack is emptied synchronously, leaving only
                        // headphonesFragment, then any dialogs are closed, then the toolbar is
                        // pointed at the base screen.
                        HeadphonesEffects.ShowTop -> {
                            clearBackStack()
                            dismissDialogs()
                            homeViewModel.postEffect(
                                HomeEffects.UpdateToolbarForFragment(headphonesFragment)
                            )
                        }

                        HeadphonesEffects.ShowOnboarding -> addToBackStack(
                            OnboardingFragment.newInstance(),
                            "OnboardingFragment"
                        )

                        // Both before-use screens pass addSlideInAnimation = false, so they swap
                        // in with no custom animations, while every other push slides in.
                        HeadphonesEffects.ShowBeforeUseM100 -> addToBackStack(
                            BeforeUseM100Fragment.newInstance(),
                            "BeforeUseM100Fragment",
                            addSlideInAnimation = false
                        )

                        HeadphonesEffects.ShowBeforeUseA100 -> addToBackStack(
                            BeforeUseA100Fragment.newInstance(),
                            "BeforeUseA100Fragment",
                            addSlideInAnimation = false
                        )

                        // Effects with no branch fall into the empty else below and are ignored.
                        HeadphonesEffects.PopBackStack -> {
                            popBackStack()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun dismissDialogs() {
        // Looks only at the activity's own fragment manager, so dialogs shown through this
        // fragment's childFragmentManager are not found here. When the fragment is detached,
        // activity is null and nothing is dismissed.
        val fragments = activity?.supportFragmentManager?.fragments
        fragments?.takeIf { it.isNotEmpty() }?.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismiss()
            }
        }
    }

    private fun popBackStack() {
        // The immediate variant matters: the pop has finished before the next line reads the
        // fragments list. With the asynchronous popBackStack, the screen being removed would still
        // be listed and the toolbar would be set for it.
        childFragmentManager.popBackStackImmediate()
        // The last fragment in the child manager's list is taken as the one now shown. If there
        // was nothing to pop, that is still the current screen, and its toolbar update is simply
        // posted again.
        childFragmentManager.fragments.lastOrNull()?.let {
            homeViewModel.postEffect(HomeEffects.UpdateToolbarForFragment(it))
        }
    }

    private fun clearBackStack() {
        // Each call pops one entry and returns false once none remain. For example, with three
        // pushed screens it returns true three times and false on the fourth call, which ends the
        // loop. The base fragment stays because it has no entry.
        while (childFragmentManager.popBackStackImmediate()) {
        }
    }

    private fun startNewBackStack() {
        // Clearing first means a recreated view starts from the base screen alone rather than on
        // top of entries left by an earlier view.
        clearBackStack()
        childFragmentManager.beginTransaction()
            .replace(
                R.id.headphones_top_frameLayout,
                headphonesFragment
            ).commit()
    }

    /**
     * Because the replace is recorded with addToBackStack, popping reverses it and brings back the
     * previous screen in the same container.
     */
    private fun addToBackStack(
        fragment: Fragment,
        name: String,
        addSlideInAnimation: Boolean = true
    ) {
        val ft = childFragmentManager.beginTransaction()
        if (addSlideInAnimation) {
            // In order, these animations play for the entering screen, the exiting screen, the
            // screen re-entering on pop and the screen leaving on pop.
            ft.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
        }
        ft.replace(R.id.headphones_top_frameLayout, fragment)
        ft.addToBackStack(name).commit()
        // Posted right after commit, before the asynchronous transaction has run, using the
        // instance that was just pushed.
        homeViewModel.postEffect(HomeEffects.UpdateToolbarForFragment(fragment))
    }

    companion object {
        const val TAG = "HeadphonesTopFragment"
    }
}
