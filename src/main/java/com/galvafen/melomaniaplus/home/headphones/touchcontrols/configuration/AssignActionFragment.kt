/*
 * Shows a bottom sheet listing the actions that can be assigned to one gesture. newInstance stores
 * the gesture's enum name in the arguments, and onCreate turns it back into a QTILGestures.
 * onCreateView fills the list with a header and then one AssignActionItem per action, each handed
 * the activity-scoped view model, the gesture and the left-side flag. The sheet closes itself when
 * the view model emits DismissAssignAction.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.databinding.FragmentGestureActionBinding
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEffects
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILActions
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class AssignActionFragment : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so the sheet does not keep a destroyed view
     * alive.
     */
    private var binding: FragmentGestureActionBinding? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    /**
     * Scoped to the activity, so this sheet shares one instance, its state and its effects with
     * other fragments of the same activity.
     */
    private val viewModel: TouchControlsViewModel by activityViewModels()

    private var gesture: QTILGestures? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf throws if the stored string names no constant. A missing argument leaves gesture
        // null.
        gesture = arguments?.getString(GESTURE)?.let { QTILGestures.valueOf(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGestureActionBinding.inflate(inflater, container, false)

        binding?.gestureActionRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.gestureActionRecyclerView?.adapter = groupAdapter

        groupAdapter.add(AssignActionHeaderItem())

        // The trailing null entry is offered as an action of its own
        val actions = listOf(
            QTILActions.MEDIA_PLAY_PAUSE_TOGGLE,
            QTILActions.MEDIA_NEXT_TRACK,
            QTILActions.MEDIA_PREVIOUS_TRACK,
            QTILActions.VOLUME_UP,
            QTILActions.VOLUME_DOWN,
            QTILActions.ANC_NEXT_MODE,
            QTILActions.VA_PTT,
            null
        ).mapNotNull { action ->
            gesture?.let {
                // isLeftSelected is read once here, so later state changes do not reach items that
                // already exist. If gesture is null, every entry maps to null and only the header
                // remains.
                AssignActionItem(
                    viewModel,
                    action,
                    it,
                    viewModel.state.value.isLeftSelected
                )
            }
        }
        groupAdapter.addAll(actions)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monitorEffects()
    }

    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled below that
            // and relaunched on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (effect == TouchControlsEffects.DismissAssignAction) {
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "AssignActionFragment"
        private const val GESTURE = "GESTURE"

        /**
         * The enum is passed by name because a bundle holds a plain String, and the arguments are
         * kept when the fragment is recreated.
         */
        fun newInstance(gesture: QTILGestures): AssignActionFragment {
            val fragment = AssignActionFragment()
            fragment.arguments = bundleOf(GESTURE to gesture.name)
            return fragment
        }
    }
}
