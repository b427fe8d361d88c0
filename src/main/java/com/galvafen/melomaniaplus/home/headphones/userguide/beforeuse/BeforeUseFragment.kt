/*
 * Base full-screen dialog for before-use screens, where each subclass supplies a raw Lottie
 * animation and a way to record that the screen was seen. The binding exists only between
 * onCreateView and onDestroyView. onViewCreated sends both the close icon and the button down one
 * exit path and starts the animation. That exit calls markSeen, then posts PopBackStack to the
 * activity-scoped HeadphonesViewModel, so the fragment never pops itself.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.beforeuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.databinding.FragmentBeforeUseBinding
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.util.SystemBarUtils
import com.galvafen.melomaniaplus.util.Utils

abstract class BeforeUseFragment : FullScreenDialogFragment(), IBottomNavBarInfo {

    /**
     * Null outside the view lifecycle, so each use goes through a safe call.
     */
    private var binding: FragmentBeforeUseBinding? = null
    /**
     * Activity-scoped, so this is the same instance that other fragments in the host activity
     * receive.
     */
    private val viewModel: HeadphonesViewModel by activityViewModels()

    override fun isShowBottomNavigationBar(): Boolean = false

    @RawRes abstract fun getLottieAnimation(): Int
    abstract fun markSeen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBeforeUseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive while the fragment object
        // remains.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SystemBarUtils.setupFragmentWindowInsets(view)

        binding?.let {
            it.beforeUseToolbar.let { toolbar ->
                toolbar.setNavigationIcon(R.drawable.ic_close)
                // Removes the extra start inset that Toolbar adds after a navigation icon.
                toolbar.contentInsetStartWithNavigation = 0
                toolbar.setNavigationOnClickListener {
                    markSeenAndDismiss()
                }
            }
            it.beforeUseButton.let { button ->
                button.setOnClickListener {
                    markSeenAndDismiss()
                }
            }

            it.beforeUseLottie.let { lottieAnimationView ->
                lottieAnimationView.setAnimation(getLottieAnimation())
                // With system animations turned off, the animation is loaded but never played or
                // looped.
                if(Utils.isSystemAnimationsEnabled(lottieAnimationView.context)) {
                    lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                    lottieAnimationView.playAnimation()
                }
            }
        }
    }

    private fun markSeenAndDismiss() {
        markSeen()

        viewModel.postEffect(HeadphonesEffects.PopBackStack)
    }

}
