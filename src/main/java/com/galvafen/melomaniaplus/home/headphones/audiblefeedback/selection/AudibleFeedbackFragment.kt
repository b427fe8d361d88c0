/*
 * Shows the headphones' audible-feedback language choices as a list of radio buttons and keeps the
 * checked one in step with the device. Three coroutines, started in onViewCreated, run while the
 * view is at least STARTED. One collects the device's language list, one collects its current
 * language, and one collects effects from a view model shared with the activity. The language list
 * rebuilds the adapter with a text header plus one RadioButtonItem per language. Current-language
 * values and OnChecked effects both send an Int title through updateRadioGroup, which checks the
 * matching item.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentAudibleFeedbackBinding
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.extensions.showUrl
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection.groupie.RadioButtonItem
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection.groupie.TextItem
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.utils.AudibleFeedbackUtils
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel.AudibleFeedbackEffects
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel.AudibleFeedbackEvents
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel.AudibleFeedbackViewModel
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class AudibleFeedbackFragment : Fragment(), IToolbarInfo {
    /**
     * Set only between onCreateView and onDestroyView and nulled on destroy, so every use goes
     * through safe calls.
     */
    private var binding: FragmentAudibleFeedbackBinding? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached in each
     * onCreateView.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()
    private val viewModel: AudibleFeedbackViewModel by activityViewModels()
    /**
     * Guard flag that is true only while updateRadioGroup runs its loop.
     */
    private var ignoreChanges: Boolean = false
    /**
     * Mirrors the radio items held by the adapter so updateRadioGroup can reach them directly; it
     * is cleared and refilled together with the adapter.
     */
    private val radioButtonItems: ArrayList<RadioButtonItem> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAudibleFeedbackBinding.inflate(inflater, container, false)
        binding?.audibleFeedbackRecyclerView?.layoutManager =
            LinearLayoutManager(binding?.audibleFeedbackRecyclerView?.context)
        binding?.audibleFeedbackRecyclerView?.adapter = groupAdapter

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If a current language arrives before any list, updateRadioGroup finds no items, so that
        // value checks nothing.
        monitorLanguages()
        monitorCurrentLanguage()

        monitorEffects()
    }

    /**
     * Monitor all the effects that come from [viewModel]
     */
    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the view drops below STARTED and
            // starts a new one when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    if (it is AudibleFeedbackEffects.OnChecked) {
                        // Example: the effect carries title T, so the item with title T is checked
                        // and all others unchecked, and then T goes back to the view model as an
                        // OnChecked event.
                        updateRadioGroup(it.title)
                        viewModel.postEvent(AudibleFeedbackEvents.OnChecked(it.title))
                    } else if (it == AudibleFeedbackEffects.OnTonesHelpClicked) {
                        showUrl(RemoteConfigRepository.getTonesFAQ())
                    }
                }
            }
        }
    }

    /**
     * Monitor languages.
     */
    private fun monitorLanguages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.languages.collect { list ->
                    Log.d(TAG, "LANGUAGES $list")
                    // Both the list and the adapter are emptied before refilling so they stay
                    // matched; a null list leaves only the TextItem header.
                    radioButtonItems.clear()

                    groupAdapter.clear()
                    groupAdapter.add(TextItem())

                    list?.forEach { language ->
                        val item = RadioButtonItem(
                            viewModel,
                            AudibleFeedbackUtils.getLanguageText(language)
                        )
                        groupAdapter.add(item)
                        radioButtonItems.add(item)
                    }
                }
            }
        }
    }

    /**
     * Monitor current language
     */
    private fun monitorCurrentLanguage() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.currentLanguage.collect {
                    Log.d(TAG, "CURRENT LANGUAGE $it")

                    // Uses the same checking path as a user selection, but no event is posted back
                    // to the view model.
                    updateRadioGroup(AudibleFeedbackUtils.getLanguageText(it))
                }
            }
        }
    }

    /**
     * Update the ([radioButtonItems]) with the given title value.
     */
    private fun updateRadioGroup(title: Int) {
        if (!ignoreChanges) {
            // Set before the loop so that if setCheckedAndRefresh leads to another
            // updateRadioGroup call on this thread, that nested call returns at once; it is reset
            // afterwards.
            ignoreChanges = true
            radioButtonItems.forEach {
                // Compares Int titles by equality: a title with no match unchecks every item, and
                // two languages mapping to the same title would both be checked.
                it.setCheckedAndRefresh(title == it.title)
            }
            ignoreChanges = false
        }
    }

    override fun getToolbarTitle(): Int = R.string.audible_feedback

    override fun isShowToolbar() = true

    override fun isShowToolbarBack() = true

    companion object {
        const val TAG = "AudibleFeedbackFragment"
    }
}
