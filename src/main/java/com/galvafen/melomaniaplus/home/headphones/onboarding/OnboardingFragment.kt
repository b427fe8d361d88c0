/*
 * Runs a two-page onboarding pager with the bottom navigation bar hidden. The button advances one
 * page at a time until the last page. There, like the toolbar close icon, it marks onboarding as
 * seen in SharedPrefs and posts ShowTop to the activity-scoped HeadphonesViewModel. Each page
 * selection refreshes that page and sets the button text and toolbar title from its position, so
 * those helpers and the last-page check must stay in line with layoutList.
 */
package com.galvafen.melomaniaplus.home.headphones.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentOnboardingBinding
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.galvafen.melomaniaplus.util.SystemBarUtils
import kotlin.math.abs
import kotlin.math.max

class OnboardingFragment : Fragment(), IBottomNavBarInfo {

    internal var binding: FragmentOnboardingBinding? = null

    private val viewModel: HeadphonesViewModel by activityViewModels()

    /**
     * Page order and count come from this list, and getButtonText, getToolbarTitle and the button
     * handler all treat size - 1 as the last page.
     */
    private val layoutList = arrayListOf(
            OnboardingLayout(R.layout.fragment_onboarding_fit),
            OnboardingLayout(R.layout.fragment_onboarding_features)
    )

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarUtils.setupFragmentWindowInsets(view)

        binding?.onboardingToolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            setContentInsetStartWithNavigation(0)

            setNavigationOnClickListener { markSeenAndDismiss() }
        }

        binding?.onboardingButton?.setOnClickListener {
            // If the binding is gone this reads 0, and the advance below becomes a no-op because
            // it also goes through the binding.
            val currentItem = binding?.onboardingViewpager?.currentItem ?: 0

            if (currentItem == layoutList.size - 1) {
                markSeenAndDismiss()
            } else {
                binding?.onboardingViewpager?.setCurrentItem(currentItem + 1, true)
            }
        }

        binding?.onboardingViewpager?.apply viewPager@{
            adapter =
                    OnboardingPagerAdapter(
                            layoutList, viewModel
                    )

            // Fades neighbouring pages by distance: a page at position 0.5 gets alpha 0.5, one at
            // 0.9 is clamped to 0.2, and pages more than one width away sit at 0.1.
            setPageTransformer { page, position ->
                if (position < -1) page.alpha = 0.1f
                else if (position <= 1) page.alpha = max(0.2f, 1 - abs(position))
                else page.alpha = 0.1f
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Rebinds the selected page through OnboardingPagerAdapter, so its content is
                    // refreshed each time it becomes current.
                    adapter?.notifyItemChanged(position)

                    binding?.onboardingButton?.setText(getButtonText(position))
                    binding?.onboardingToolbar?.setTitle(getToolbarTitle(position))
                }
            })

            // The indicator is hidden but still attached to the pager and registered to observe
            // the adapter's data changes.
            binding?.onboardingPageIndicator?.apply {
                (this@viewPager.adapter as OnboardingPagerAdapter).registerAdapterDataObserver(adapterDataObserver)
                visibility = View.GONE
                setViewPager(binding?.onboardingViewpager)
            }

        }
    }

    private fun markSeenAndDismiss() {
        // Persists the seen flag before posting ShowTop; the fragment does not remove itself and
        // leaves that to whoever handles the effect.
        SharedPrefs.showOnboardingHint = false
        viewModel.postEffect(HeadphonesEffects.ShowTop)
    }

    @StringRes
    internal fun getButtonText(position: Int): Int {
        return if (position == layoutList.size - 1) {
            R.string.misc_done
        } else {
            R.string.misc_next
        }
    }

    @StringRes
    internal fun getToolbarTitle(position: Int): Int {
        // With two pages, position 0 gets the fit guide title and position 1 the features title;
        // any page before the last would also get the fit title.
        return if (position == layoutList.size - 1) {
            R.string.onboarding_features
        } else {
            R.string.user_guide_fit
        }
    }

    override fun isShowBottomNavigationBar(): Boolean {
        return false
    }

    companion object {
        const val TAG = "OnboardingFragment"

        fun newInstance() = OnboardingFragment()
    }
}
