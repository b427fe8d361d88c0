/*
 * Shows the auto power-down choices (30 minutes, 60 minutes, never) as radio items in a
 * Groupie-backed RecyclerView and keeps the checked item in step with the timeout. After the view
 * is created, the adapter is attached, the items are built, and two collectors start, both tied to
 * the view lifecycle. One follows the device's reported timeout and the other follows view-model
 * effects. Both feed updateRadioGroup, which shares the item list and the ignoreChanges flag.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentAutoPowerDownBinding
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel.AutoPowerDownEffects
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel.AutoPowerDownViewModel
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class AutoPowerDownFragment : Fragment(), IToolbarInfo {
    companion object {
        const val TAG = "AutoPowerDownFragment"

        private const val TIMEOUT_NEVER = 0
        /**
         * The labels pair 1800 (30 * 60) with "30 minutes" and 3600 with "60 minutes", so these
         * values count seconds; 0 pairs with the "never" label.
         */
        private const val TIMEOUT_30_MIN = 30 * 60
        private const val TIMEOUT_60_MIN = 60 * 60
    }

    private var binding: FragmentAutoPowerDownBinding? = null
    /**
     * Belongs to the fragment rather than the view, so it survives view recreation; onDestroyView
     * only detaches it from the RecyclerView.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()
    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance.
     */
    private val viewModel: AutoPowerDownViewModel by activityViewModels()
    private var ignoreChanges = false

    /**
     * Only the radio items are held here, not the heading text item, so updateRadioGroup can walk
     * just the choices.
     */
    private val radioButtonItems = ArrayList<APDRadioButtonItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoPowerDownBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here, and the adapter lets
        // go of the old list.
        binding?.autoPowerDownRecyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            autoPowerDownRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = groupAdapter
            }
        }
        addItems()
        monitorTimeout()
        monitorEffects()
    }

    private fun addItems() {
        radioButtonItems.run {
            // This list and the adapter outlive the view, so both are cleared before rebuilding to
            // avoid duplicate rows after view recreation.
            clear()

            add(
                APDRadioButtonItem(
                    viewModel,
                    TIMEOUT_30_MIN,
                    getString(R.string.auto_power_off_x_minutes, 30)
                )
            )

            add(
                APDRadioButtonItem(
                    viewModel,
                    TIMEOUT_60_MIN,
                    getString(R.string.auto_power_off_x_minutes, 60)
                )
            )

            add(
                APDRadioButtonItem(
                    viewModel,
                    TIMEOUT_NEVER,
                    getString(R.string.auto_power_off_never)
                )
            )

            groupAdapter.run {
                clear()
                // The text item goes first, so the radio choices appear below it in the order they
                // were added.
                add(APDTextItem())
                addAll(radioButtonItems)
            }
        }
    }

    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from a fresh
            // collect when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is AutoPowerDownEffects.OnChecked -> updateRadioGroup(effect.timeout)
                    }
                }
            }
        }
    }

    private fun monitorTimeout() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.autoPowerDownTimeout.collect { newTimeout ->
                    Log.d(TAG, "TIMEOUT $newTimeout")
                    // Device updates and checked effects both go through the same method, so the
                    // flag guards both sources.
                    updateRadioGroup(newTimeout)
                }
            }
        }
    }

    fun updateRadioGroup(timeout: Int?) {
        // Guards against re-entrant updates while items are being refreshed
        if (!ignoreChanges) {
            ignoreChanges = true
            radioButtonItems.forEach {
                // With a timeout of 1800, only the 30-minute item is checked; null, or a value
                // such as 900 that matches no item, leaves every item unchecked.
                val checked = timeout != null && it.timeout == timeout
                it.setCheckedAndRefresh(checked)
            }
            ignoreChanges = false
        }
    }

    @StringRes
    override fun getToolbarTitle() = R.string.auto_power_off

    override fun isShowToolbar(): Boolean = true

    override fun isShowToolbarBack(): Boolean = true
}
