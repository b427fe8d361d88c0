/*
 * Lists pairing-guide entries for the device held in MelomaniaDevice, in a vertical Groupie list.
 * The binding is created in onCreateView, the list is filled in onViewCreated, and both are
 * released in onDestroyView. Tapping an entry posts a matching effect to the activity-scoped
 * HeadphonesViewModel, and some other observer acts on it. The fragment also supplies the toolbar
 * title and back-button settings through IToolbarInfo.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide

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

class PairingGuideTopFragment : Fragment(), IToolbarInfo {
    private var binding: FragmentUserGuideBinding? = null
    /**
     * activityViewModels returns the one instance shared by the activity's fragments, so effects
     * posted here reach observers outside this fragment.
     */
    private val viewModel: HeadphonesViewModel by activityViewModels()
    /**
     * This adapter is a field, so it outlives each view. It is reattached whenever a new view is
     * created.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentUserGuideBinding.inflate(inflater, container, false)
        binding?.userGuideRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = groupAdapter
        }
        // Each item class maps to its own effect. Clicks on any other item type do nothing.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is PairingGuideA100Item -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPairingGuideA100)
                }
                is PairingGuideM100Item -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPairingGuideM100)
                }
                is PairingGuideP100Item -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPairingGuideP100)
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may live on, so drop the binding rather than keep the
        // old view, and let the adapter go of the old list.
        binding?.userGuideRecyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addItems()
    }

    private fun addItems() {
        // The field adapter can survive a view being destroyed and recreated. Clearing first stops
        // the entries from being added a second time.
        groupAdapter.clear()
        when (MelomaniaDevice.deviceType) {
            DeviceType.MELOMANIA_A100 -> groupAdapter.add(PairingGuideA100Item())
            DeviceType.MELOMANIA_M100 ->
                groupAdapter.add(PairingGuideM100Item())
            DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE ->
                groupAdapter.add(
                    PairingGuideP100Item(),
                )
            else -> {
                // For an unknown or null device type, all three entries are listed, and each opens
                // its own guide.
                groupAdapter.add(PairingGuideA100Item())
                groupAdapter.add(PairingGuideM100Item())
                groupAdapter.add(PairingGuideP100Item())
            }
        }
    }

    companion object {
        const val TAG = "PairingGuideTopFragment"
    }

    /**
     * The title is a string resource id, not text.
     */
    override fun getToolbarTitle(): Int = R.string.user_guide_pairing_guide

    override fun isShowToolbar(): Boolean = true

    override fun isShowToolbarBack(): Boolean = true
}
