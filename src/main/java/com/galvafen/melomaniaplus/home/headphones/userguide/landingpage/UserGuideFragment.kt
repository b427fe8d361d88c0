/*
 * Shows the headphones user guide landing page as a vertical list of cards and turns taps on them
 * into effects. onCreateView inflates the layout, attaches the fragment's single GroupAdapter to
 * the RecyclerView and installs a click listener. That listener matches the tapped item's class
 * and posts the corresponding HeadphonesEffects value to the activity-scoped HeadphonesViewModel.
 * onViewCreated then fills the adapter, and which cards appear depends on the device type held in
 * MelomaniaDevice. The binding exists only between onCreateView and onDestroyView.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentUserGuideBinding
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder

class UserGuideFragment : Fragment(), IToolbarInfo {
    // MARK: - Variables
    private var binding: FragmentUserGuideBinding? = null

    /**
     * Scoped to the host activity, so effects posted here reach whatever observes that same
     * HeadphonesViewModel instance.
     */
    private val viewModel by activityViewModels<HeadphonesViewModel>()

    /**
     * Created with the fragment rather than with its view, so it survives view re-creation and
     * keeps its items. This is why addItems clears it before refilling.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    // MARK: - Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserGuideBinding.inflate(inflater, container, false)

        binding?.userGuideRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // Items that match none of the branches are ignored, since this when has no else branch.
        // Any new card type needs its own branch here before taps on it do anything.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is UserGuideFitItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowFitGuide)
                }
                is UserGuideAmbientNoiseItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowAmbientNoiseGuide())
                }
                is UserGuidePlaybackItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPlaybackGuide())
                }
                is UserGuidePhoneCallsItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPhoneCallsGuide())
                }
                is UserGuideVoiceAssistantItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowVoiceAssistantGuide())
                }
                is UserGuideChargingCaseItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowChargingCaseGuide)
                }
                is UserGuideLedStatusItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowLedStatusGuide)
                }
                is UserGuidePairingGuideItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPairingGuideTop)
                }
                is UserGuidePowerPairingItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPowerPairingGuide())
                }
                is UserGuideWiredModeItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowWiredModeGuide())
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has attached the adapter, so the added items render straight
        // away.
        addItems()
    }

    // MARK: - Private Functions
    private fun addItems() {
        with(groupAdapter) {
            // Without this, a view re-created on return from the back stack would call
            // onViewCreated again and add a second copy of every card.
            clear()
            add(UserGuideFitItem())
            add(UserGuideAmbientNoiseItem())
            add(UserGuidePlaybackItem())
            add(UserGuidePhoneCallsItem())
            add(UserGuideVoiceAssistantItem())
            // deviceType is read only when the list is built. For MELOMANIA_P100 or
            // MELOMANIA_P100_SE, the sixth card is power pairing and a wired mode card is appended
            // as the ninth. Any other device type gets the charging case card sixth, for eight
            // cards in total.
            if (MelomaniaDevice.deviceType == DeviceType.MELOMANIA_P100 || MelomaniaDevice.deviceType == DeviceType.MELOMANIA_P100_SE ){
                add(UserGuidePowerPairingItem())
            }
            else {
                add(UserGuideChargingCaseItem())
            }
            add(UserGuideLedStatusItem())
            add(UserGuidePairingGuideItem())
            if (MelomaniaDevice.deviceType == DeviceType.MELOMANIA_P100 || MelomaniaDevice.deviceType == DeviceType.MELOMANIA_P100_SE ){
                add(UserGuideWiredModeItem())
            }
        }
    }

    // MARK: - Override Properties
    override fun getToolbarTitle() = R.string.headphones_user_guide

    override fun isShowToolbar() = true

    override fun isShowToolbarBack() = true

    // MARK: - Companion Object
    companion object {
        const val TAG = "UserGuideFragment"
    }

}
