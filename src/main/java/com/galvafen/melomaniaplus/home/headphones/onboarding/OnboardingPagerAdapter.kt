/*
 * Feeds an onboarding pager from a list of OnboardingLayout entries and uses each entry's layout
 * resource id as its view type. The fit layout gets a FitViewHolder, and every other id gets a
 * FeaturesViewHolder. Both holders read MelomaniaDevice.deviceType when they are bound, so a page
 * reflects the device type at bind time rather than at construction. The features page builds its
 * own nested Groupie list, and clicks on that list become HeadphonesEffects posted through the
 * shared HeadphonesViewModel.
 */
package com.galvafen.melomaniaplus.home.headphones.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentOnboardingFeaturesBinding
import com.galvafen.melomaniaplus.databinding.FragmentOnboardingFitBinding
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.UserGuideAmbientNoiseItem
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.UserGuidePhoneCallsItem
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.UserGuidePlaybackItem
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.UserGuideVoiceAssistantItem
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.UserGuideWiredModeItem
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class OnboardingPagerAdapter(
    private val layoutList: List<OnboardingLayout>,
    private val viewModel: HeadphonesViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The layout resource id doubles as the view type, so entries with the same layout share view
     * holders and recycling.
     */
    override fun getItemViewType(position: Int): Int = layoutList[position].layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the fit layout is matched explicitly, so any other id, including an unexpected one,
        // falls through to the features page.
        return when (viewType) {
            R.layout.fragment_onboarding_fit -> {
                FitViewHolder(
                    FragmentOnboardingFitBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> FeaturesViewHolder(
                FragmentOnboardingFeaturesBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                viewModel
            )
        }
    }

    /**
     * Neither holder takes position data, so binding depends only on the holder's type and the
     * current device type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FitViewHolder -> holder.bind()
            is FeaturesViewHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return layoutList.size
    }

    class FitViewHolder(private val binding: FragmentOnboardingFitBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.onboardingFitLottie.run {
                // A100 gets its own animation and P100 and P100_SE share one; every other type,
                // including unlisted ones, uses the m100 animation.
                val resource: Int = when (MelomaniaDevice.deviceType) {
                    DeviceType.MELOMANIA_A100 -> R.raw.lottie_a100_fit
                    DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> R.raw.lottie_p100_fit
                    else -> R.raw.lottie_m100_fit
                }
                setAnimation(resource)
                // The animation loops until the view stops it, so it keeps running while the page
                // is shown.
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            binding.onboardingFitText.run {
                // Unlike the animation choice above, this has no A100 branch, so an A100 gets the
                // m100 description.
                val stringResource =
                    when (MelomaniaDevice.deviceType) {
                        DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> R.string.onboarding_fit_description_p100
                        else -> R.string.onboarding_fit_description_m100
                    }
                setText(stringResource)
            }
        }
    }

    class FeaturesViewHolder(
        private val binding: FragmentOnboardingFeaturesBinding,
        val viewModel: HeadphonesViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder keeps one nested adapter across binds, and the recycler view below reuses
         * it.
         */
        private val groupAdapter = GroupAdapter<GroupieViewHolder>()
        fun bind() {
            groupAdapter.run {
                // Clearing first stops a rebind from appending a second copy of the guide items;
                // without it, a second bind on a P100 would show ten rows instead of five.
                clear()
                add(UserGuideAmbientNoiseItem())
                add(UserGuidePlaybackItem())
                add(UserGuidePhoneCallsItem())
                add(UserGuideVoiceAssistantItem())
                // The wired-mode row is added only for P100 and P100_SE, which gives five rows
                // there and four for every other type.
                when (MelomaniaDevice.deviceType) {
                    DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> add(
                        UserGuideWiredModeItem()
                    )
                    else -> {}
                }
                // Each bind replaces the previous listener; each item type maps to its matching
                // guide effect, and all of them are posted with false.
                setOnItemClickListener { item, _ ->
                    when (item) {
                        is UserGuideAmbientNoiseItem -> viewModel.postEffect(
                            HeadphonesEffects.ShowAmbientNoiseGuide(false)
                        )
                        is UserGuidePlaybackItem -> viewModel.postEffect(
                            HeadphonesEffects.ShowPlaybackGuide(false)
                        )
                        is UserGuidePhoneCallsItem -> viewModel.postEffect(
                            HeadphonesEffects.ShowPhoneCallsGuide(false)
                        )
                        is UserGuideVoiceAssistantItem -> viewModel.postEffect(
                            HeadphonesEffects.ShowVoiceAssistantGuide(false)
                        )
                        is UserGuideWiredModeItem -> viewModel.postEffect(
                            HeadphonesEffects.ShowWiredModeGuide(false)
                        )
                    }
                }
            }
            // The layout manager and the adapter are both reassigned on every bind.
            binding.onboardingRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = groupAdapter
            }
        }
    }

    companion object {
        const val TAG = "OnboardingPagerAdapter"
    }
}
