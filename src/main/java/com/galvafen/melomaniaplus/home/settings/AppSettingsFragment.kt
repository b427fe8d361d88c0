/*
 * Shows the app's settings screen: a version label, a terms-of-use text with links filled from
 * remote configuration, a beta-mode indicator and a list of clickable rows. onViewCreated sets up
 * the views and starts two collectors on the shared AppSettingsViewModel, one for view state and
 * one for one-off effects. Row clicks open a remote-configured page, open a dialog, or post an
 * event or effect to the view model, and the results come back through those collectors. onAttach
 * finds the toolbar host, and onResume updates it from this fragment's IToolbarInfo answers.
 */
package com.galvafen.melomaniaplus.home.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.WebViewActivity
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.databinding.FragmentSettingsBinding
import com.galvafen.melomaniaplus.extensions.showUrl
import com.galvafen.melomaniaplus.extensions.showWithTextStyle
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.IToolbarListener
import com.galvafen.melomaniaplus.home.settings.groupie.DebugLogsItem
import com.galvafen.melomaniaplus.home.settings.groupie.FeedbackItem
import com.galvafen.melomaniaplus.home.settings.groupie.ProductRegistrationItem
import com.galvafen.melomaniaplus.home.settings.groupie.RestorePromptsItem
import com.galvafen.melomaniaplus.home.settings.groupie.TechnicalSupportItem
import com.galvafen.melomaniaplus.home.settings.viewmodel.AppSettingsEffects
import com.galvafen.melomaniaplus.home.settings.viewmodel.AppSettingsEvents
import com.galvafen.melomaniaplus.home.settings.viewmodel.AppSettingsViewModel
import com.galvafen.melomaniaplus.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class AppSettingsFragment :
    Fragment(),
    IToolbarInfo {
    /**
     * Set only between onCreateView and onDestroyView, so every access goes through a safe call.
     */
    private var binding: FragmentSettingsBinding? = null
    /**
     * Stays null when the hosting context does not implement IToolbarListener, and then onResume
     * skips toolbar updates.
     */
    private var toolbarListener: IToolbarListener? = null
    /**
     * Scoped to the activity, so other fragments of that activity share this instance, and it
     * survives this fragment's view being rebuilt.
     */
    val viewModel: AppSettingsViewModel by activityViewModels()
    /**
     * Created with the fragment, not the view, so it outlives view recreation, which is why
     * onViewCreated clears it before refilling.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // is kept, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.appSettingsAppVersion?.apply {
            // The label is the localized prefix, a space, then the version name from Utils.
            text = "${getString(R.string.settings_app_version)} ${Utils.getVersionName(context)}"
            setOnClickListener {
                // The view model decides what a version tap does; nothing here reacts to it
                // directly.
                viewModel.postEvent(AppSettingsEvents.OnAppVersionClicked)
            }
        }

        binding?.appSettingsTermsOfUse?.apply {
            // Each replaceFirst swaps only the next remaining placeholder link, so the first
            // occurrence in the resource gets the terms URL and the second gets the privacy policy
            // URL. A missing config value becomes an empty string, and the result is then parsed
            // as HTML.
            text = getString(R.string.app_settings_terms_of_use)
                .replaceFirst("https://www.replaceme.com", RemoteConfigRepository.remoteConfig?.termsOfUse?.defaultValue.orEmpty())
                .replaceFirst("https://www.replaceme.com", RemoteConfigRepository.remoteConfig?.privacyPolicy?.defaultValue.orEmpty())
                .run { HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT) }
            // Without a LinkMovementMethod the anchors from the HTML would render but not respond
            // to taps.
            movementMethod = LinkMovementMethod()
        }

        binding?.appSettingsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // Dispatch is by item type; any item type not listed falls through the when and does
        // nothing.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is FeedbackItem -> {
                    viewModel.postEffect(AppSettingsEffects.ShowFeedback)
                }
                is ProductRegistrationItem -> {
                    showProductRegistration()
                }
                is TechnicalSupportItem -> {
                    showTechSupport()
                }
                is DebugLogsItem -> {
                    showDebugLogsDialog()
                }
                is RestorePromptsItem -> {
                    viewModel.postEvent(AppSettingsEvents.OnRestorePromptsClicked)
                }
            }
        }

        // Clearing first keeps the rows from being added twice when the view is recreated with the
        // same adapter.
        groupAdapter.clear()
        groupAdapter.add(FeedbackItem())
        groupAdapter.add(ProductRegistrationItem())
        groupAdapter.add(TechnicalSupportItem())
        groupAdapter.add(RestorePromptsItem())

        // Both collectors use viewLifecycleOwner, so they must be started only after the view
        // exists, as here.
        monitorEffects()
        monitorViewState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host that is not an IToolbarListener yields null instead of throwing.
        toolbarListener = context as? IToolbarListener
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the toolbar returns to this screen's title and back-button
        // setting after another screen changed it.
        toolbarListener?.apply {
            setToolbarTitle(getToolbarTitle())
            showToolbarBack(isShowToolbarBack())
        }
    }

    private fun monitorViewState() {
        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED. It is cancelled on stop
                // and restarted on start, so no UI updates happen while hidden.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { viewState ->
                        binding?.appSettingsBetaMode?.apply {
                            // GONE rather than INVISIBLE, so the indicator takes no space when
                            // beta mode is off.
                            visibility = if (viewState.betaMode) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun monitorEffects() {
        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Effects are handled as they arrive; ShowPromptsRestored shows a long toast.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            AppSettingsEffects.ShowFeedback -> { }
                            AppSettingsEffects.ShowPromptsRestored -> {
                                Toast.makeText(context, getString(R.string.app_settings_prompts_restored), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showDebugLogsDialog() {
        // If the fragment is no longer attached, context is null and no dialog is shown.
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.MaterialAlertDialog_App)
                .setMessage(getString(R.string.settings_send_debug_logs_dialog))
                .setPositiveButton(R.string.misc_ok) { _: DialogInterface?, _: Int ->
                    throw RuntimeException("Forced crash")
                }
                .setNegativeButton(R.string.misc_cancel, null)
                .create()
                .showWithTextStyle()
        }
    }

    private fun showWebView(url: String) {
        val intent = Intent(
            activity, WebViewActivity::class.java
        )
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun showTechSupport() {
        // showUrl receives null when remote configuration or this field is absent.
        showUrl(RemoteConfigRepository.remoteConfig?.technicalSupport?.defaultValue)
    }

    private fun showProductRegistration() {
        showUrl(RemoteConfigRepository.remoteConfig?.productRegistration?.defaultValue)
    }

    override fun getToolbarTitle(): Int {
        // onResume reads this and hands it to the toolbar listener as a string resource id.
        return R.string.bottom_nav_app_settings
    }

    override fun isShowToolbarBack(): Boolean {
        return false
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    companion object {
        const val TAG = "SettingsFragment"
    }
}
