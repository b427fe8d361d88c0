/*
 * A base fragment lists one animation item followed by one button per preview id that the subclass
 * supplies. All items share the activity-scoped view model. Once the view exists, the items are
 * built and the view model state is collected. Each emitted preview id is passed to the animation
 * and disables its matching button. The animation is stopped on pause.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.common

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
import com.galvafen.melomaniaplus.databinding.FragmentUserGuidePreviewBinding
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel.UserGuideViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
abstract class UserGuidePreviewFragment : Fragment(), IToolbarInfo {

    private val viewModel: UserGuideViewModel by activityViewModels()
    /**
     * Nulled in onDestroyView so the fragment stops referencing a view that no longer exists.
     */
    private var binding: FragmentUserGuidePreviewBinding? = null

    abstract val previewIds: List<PreviewId>
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()
    private val buttonItems = ArrayList<PreviewButtonItem>()
    /**
     * Assigned only in addItems, so it is set once onViewCreated has run.
     */
    lateinit var animationItem: PreviewAnimationItem

    override fun isShowToolbar(): Boolean = true

    override fun isShowToolbarBack(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentUserGuidePreviewBinding.inflate(inflater, container, false)
        binding?.userGuidePreviewRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        animationItem.stopAnimation()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addItems()
        monitorViewState()
    }

    // listens to view model state and if a button animation is updated, updates the buttons to let the user know which the most recent animation is
    private fun monitorViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so state is applied
            // only while the fragment is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    state.previewId?.let { animationItem.setAnimation(it) }
                    updateButtons(state.previewId)
                }
            }
        }
    }

    private fun addItems() {
        // The animation starts on the first id, so previewIds must not be empty or this throws.
        animationItem = PreviewAnimationItem(viewModel, previewIds[0])
        // The adapter and button list outlive the view, so clearing both keeps a recreated view
        // from duplicating items.
        buttonItems.clear()
        for (id in previewIds) {
            buttonItems.add(getItem(id))
        }
        groupAdapter.clear()
        groupAdapter.add(animationItem)
        groupAdapter.addAll(buttonItems)
    }

    private fun getItem(previewId: PreviewId): PreviewButtonItem {
        return PreviewButtonItem(viewModel, previewId)
    }

    // disables the current animation button
    fun updateButtons(previewId: PreviewId?) {
        for (item in buttonItems) {
            // With buttons A, B and C and state id B, only B is disabled. A null id enables every
            // button.
            item.setIsEnabled(item.previewId != previewId)
        }
    }
}
