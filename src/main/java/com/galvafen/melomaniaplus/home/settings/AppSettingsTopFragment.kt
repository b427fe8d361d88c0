/*
 * Hosts the settings screen and the feedback flow as child fragments that swap in one container.
 * On view creation it empties the child back stack, puts the settings fragment back as the root,
 * and collects view-model effects; a ShowFeedback effect pushes the rating screen. Most feedback
 * callbacks push another screen onto the stack. showFeedbackDone rebuilds the stack back to
 * settings, and showTechSupport opens a URL from remote config.
 */
package com.galvafen.melomaniaplus.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.extensions.showUrl
import com.galvafen.melomaniaplus.home.settings.feedback.IBrowseFeedbackListener
import com.galvafen.melomaniaplus.home.settings.feedback.form.FeedbackFormFragment
import com.galvafen.melomaniaplus.home.settings.feedback.negative.NegativeFeedbackFragment
import com.galvafen.melomaniaplus.home.settings.feedback.positive.PositiveFeedbackFragment
import com.galvafen.melomaniaplus.home.settings.feedback.rate.FeedbackRateFragment
import com.galvafen.melomaniaplus.home.settings.feedback.thanks.FeedbackThanksFragment
import com.galvafen.melomaniaplus.home.settings.viewmodel.AppSettingsEffects
import com.galvafen.melomaniaplus.home.settings.viewmodel.AppSettingsViewModel
import kotlinx.coroutines.launch

class AppSettingsTopFragment : Fragment(), IBrowseFeedbackListener {
    /**
     * The same instance is put back on every startNewBackStack call rather than being recreated.
     */
    private val settingsFragment = AppSettingsFragment()
    /**
     * activityViewModels shares this view model with the host activity and its other fragments.
     */
    internal val viewModel: AppSettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_app_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startNewBackStack()
        monitorEffects()
    }

    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // effects are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        AppSettingsEffects.ShowFeedback -> addToBackStack(
                            FeedbackRateFragment(),
                            "FEEDBACK"
                        )
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Pops every entry off the child fragment back stack
     */
    private fun clearBackStack() {
        // popBackStackImmediate returns false once nothing is left to pop, which ends the loop; on
        // an empty stack the loop runs zero times.
        while (childFragmentManager.popBackStackImmediate()) {
            // Do nothing
        }
    }

    private fun startNewBackStack() {
        // Clearing first leaves no back entry under settings, so Back cannot return into the
        // feedback screens.
        clearBackStack()
        childFragmentManager.beginTransaction()
            .replace(R.id.app_settings_container, settingsFragment)
            .commit()
    }

    internal fun addToBackStack(fragment: Fragment, name: String) {
        val transaction = childFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit, so going back plays fade_in
        // and slide_out.
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )
        transaction.replace(R.id.app_settings_container, fragment)
        transaction.addToBackStack(name)
        transaction.commit()
    }

    override fun showPositiveFeedback() {
        addToBackStack(PositiveFeedbackFragment(), "PositiveFeedback")
    }

    override fun showNegativeFeedback() {
        addToBackStack(NegativeFeedbackFragment(), "NegativeFeedback")
    }

    override fun showFeedbackForm() {
        addToBackStack(FeedbackFormFragment(), "FeedbackForm")
    }

    override fun showFeedbackDone() {
        startNewBackStack()
    }

    override fun showFeedbackThanks() {
        addToBackStack(FeedbackThanksFragment(), "FeedbackThanks")
    }

    override fun showTechSupport() {
        val remoteConfig = RemoteConfigRepository.remoteConfig
        // If the config or its field is null, a null uri is passed to showUrl.
        val uri = remoteConfig?.technicalSupport?.defaultValue
        showUrl(uri)
    }

    companion object {
        const val TAG = "AppSettingsTopFragment"
    }
}
