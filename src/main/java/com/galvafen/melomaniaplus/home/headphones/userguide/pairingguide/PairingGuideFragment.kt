/*
 * Shows the pairing guide as a swipeable pager, with step text and a before-use prompt chosen by
 * the device type passed in the arguments. onViewCreated reads that type and builds
 * PairingGuidePagerAdapter with it. It adds a fade transformer, a page indicator, the numbered
 * step text and a help button that opens a URL from remote config. When no device is connected, an
 * A100 or M100 before-use effect is posted to the activity-scoped HeadphonesViewModel. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through safe
 * calls.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.databinding.FragmentPairingGuideBinding
import com.galvafen.melomaniaplus.extensions.showUrl
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.SharedPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

class PairingGuideFragment : Fragment(), IToolbarInfo {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after
     * teardown. Any safe-call access after that does nothing.
     */
    private var binding: FragmentPairingGuideBinding? = null
    /**
     * Scoped to the activity, so effects posted here go to the same instance that other fragments
     * of that activity observe.
     */
    private val viewModel: HeadphonesViewModel by activityViewModels()


    companion object {

        private const val DEVICE_TYPE = "device_type"
        const val TAG = "PairingGuideFragment"

        // The type defaults to null. A null type gets the M100 step text and never triggers a
        // before-use prompt.
        fun newInstance(deviceType: DeviceType? = null) = PairingGuideFragment().apply {
            arguments = bundleOf(
                DEVICE_TYPE to deviceType
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPairingGuideBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or key gives null here, and null is passed on to the adapter as well.
        val productType = arguments?.get(DEVICE_TYPE) as DeviceType?
        binding?.pairingGuideViewpager?.apply {
            adapter = PairingGuidePagerAdapter(productType)
            // Position is the page's offset from the selected page. For example, 0.5 gives alpha
            // 0.5 and 0.9 gives max(0.2, 0.1) = 0.2. Pages beyond one page away get 0.1.
            setPageTransformer { page, position ->
                when {
                    position < -1.0f -> page.alpha = 0.1f
                    position <= 1.0f -> page.alpha = max(0.2f, (1 - abs(position)))
                    else -> page.alpha = 0.1f
                }
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Rebinds the newly selected page, so its item's bind runs again each time it
                // becomes current. Any exception from the notify is swallowed and the swipe
                // carries on.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        adapter?.notifyItemChanged(position)
                    } catch (_: Exception) {

                    }
                }
            })

            // Keep the page indicator in sync with the adapter
            binding?.pairingGuidePageIndicator?.adapterDataObserver?.let {
                (adapter as PairingGuidePagerAdapter).registerAdapterDataObserver(
                    it
                )
            }

            // Made visible and linked to the pager only after the adapter observer is registered
            // above.
            binding?.pairingGuidePageIndicator?.run {
                this.visibility = View.VISIBLE
                this.setViewPager(binding?.pairingGuideViewpager)
            }

            binding?.pairingGuideButton?.setOnClickListener {
                showNeedHelp()
            }

            // Steps 1 and 2 depend on the model, and steps 3 to 5 are shared, with a blank line
            // between steps. P100 and P100 SE share their text. A100 reuses the M100 step 1 with
            // its own step 2. Every other type, including null, gets the M100 text.
            binding?.pairingGuideBody1?.text =
                buildString {
                    when (productType) {
                        DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> {
                            append("1. ")
                            append(getString(R.string.pairing_guide_step_1_p100))
                            append("\n\n2. ")
                            append(getString(R.string.pairing_guide_step_2_p100))
                            append("\n\n")
                        }

                        DeviceType.MELOMANIA_A100 -> {
                            append("1. ")
                            append(getString(R.string.pairing_guide_step_1_m100))
                            append("\n\n2. ")
                            append(getString(R.string.pairing_guide_step_2_a100))
                            append("\n\n")
                        }

                        else -> {
                            append("1. ")
                            append(getString(R.string.pairing_guide_step_1_m100))
                            append("\n\n2. ")
                            append(getString(R.string.pairing_guide_step_2_m100))
                            append("\n\n")
                        }
                    }
                    append("3. ")
                    append(getString(R.string.pairing_guide_step_3))
                    append("\n\n4. ")
                    append(getString(R.string.pairing_guide_step_4))
                    append("\n\n5. ")
                    append(getString(R.string.pairing_guide_step_5))
                }
        }

        // The before-use prompt is only offered when no device is connected, and only for the A100
        // and M100 models whose seen-flag is still false. It is posted 500 ms after the view is
        // created, unless the view is gone by then.
        if (!MelomaniaDevice.isConnected()) {
            when (productType) {
                DeviceType.MELOMANIA_A100 -> {
                    if (!SharedPrefs.beforeUseSeenA100) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(500)
                            viewModel.postEffect(HeadphonesEffects.ShowBeforeUseA100)
                        }
                    }
                }

                DeviceType.MELOMANIA_M100 -> {
                    if (!SharedPrefs.beforeUseSeenM100) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(500)
                            viewModel.postEffect(HeadphonesEffects.ShowBeforeUseM100)
                        }
                    }
                }

                else -> return
            }
        }
    }

    /**
     * Takes the default value of the remote config entry. If the config is not loaded yet, null is
     * passed straight to showUrl.
     */
    private fun showNeedHelp() {
        val havingProblemsConnectingUrl =
            RemoteConfigRepository.remoteConfig?.havingProblemsConnecting?.defaultValue
        showUrl(havingProblemsConnectingUrl)
    }

    /**
     * These three overrides make the host show a toolbar with a back button and the pairing guide
     * title.
     */
    override fun getToolbarTitle(): Int {
        return R.string.user_guide_pairing_guide
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun isShowToolbarBack(): Boolean {
        return true
    }
}
