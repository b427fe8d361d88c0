package com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel

import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Processes Events from the ui to update [UserGuideViewState]
 *
 */
class UserGuideViewModel : MVIViewModel<UserGuideViewState, UserGuideEvents, UserGuideEffects>() {

    companion object {
        const val TAG = "UserGuideViewModel"
    }

    private val _state = MutableStateFlow(UserGuideViewState())
    override val state: StateFlow<UserGuideViewState>
        get() = _state

    override fun handleEvent(event: UserGuideEvents) {
        when (event) {
            //When a [PreviewId] is received update [UserGuideViewState.previewId]
            is UserGuideEvents.OnButtonPressed -> {
                // A press replaces any preview still set. Pressing the same id again while it is
                // still set emits nothing, because StateFlow skips equal values.
                updatePreviewId(previewId = event.id)
            }

            //When an animation is complete set [UserGuideViewState.previewId] to null
            is UserGuideEvents.OnAnimationComplete -> {
                // Null means no preview is active, so the next press of any id emits again.
                updatePreviewId(null)
            }
        }
    }

    /**
     * Update the view state's preview id
     *
     * @param previewId
     */
    private fun updatePreviewId(previewId: PreviewId?) {
        // update retries against the latest value, so concurrent events cannot drop each other's
        // change.
        _state.update { it.copy(previewId = previewId) }
    }
}
