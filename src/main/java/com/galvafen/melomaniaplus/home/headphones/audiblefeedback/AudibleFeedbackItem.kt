/*
 * Draws the audible feedback card in a Groupie list: a title, the current voice prompt language as
 * subtitle, an icon and a right caret, with the Lottie view and highlight hidden. On construction
 * it starts a main-thread coroutine that collects MelomaniaDevice.currentLanguage and calls
 * notifyChanged on each emission, so the list rebinds and bind reads the newest value. That
 * coroutine runs until unregisterGroupDataObserver cancels the scope.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback

import android.view.View
import androidx.core.view.isVisible
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.utils.AudibleFeedbackUtils
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.GroupDataObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class AudibleFeedbackItem : BindableItem<ItemHeadphonesBasicCardBinding>() {
    companion object {
        const val TAG = "AudibleFeedbackItem"
    }

    /**
     * One scope per item on the main dispatcher, so notifyChanged runs on the UI thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // Runs at construction, so collection starts before the item is ever bound.
        monitorCurrentLanguage()
    }

    override fun initializeViewBinding(view: View) = ItemHeadphonesBasicCardBinding.bind(view)

    override fun getLayout() = R.layout.item_headphones_basic_card

    override fun bind(
        binding: ItemHeadphonesBasicCardBinding,
        position: Int
    ) {
        binding.apply {
            headphonesBasicCardTitle.setText(R.string.audible_feedback)

            headphonesBasicCardSubtitle.apply {
                isVisible = true
                // Until the device reports a language, the null value shows as Off.
                setText(AudibleFeedbackUtils.getLanguageText(
                    MelomaniaDevice.currentLanguage.value
                ))
            }

            headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_voice_prompts)

            headphonesExpandIconImageView.apply {
                isVisible = true
                setImageResource(R.drawable.ic_right_caret)
            }

            // Both are hidden on every bind because this card never uses them.
            headphonesBasicCardLottie.isVisible = false
            headphonesBasicCardHighlight.isVisible = false
        }
    }

    private fun monitorCurrentLanguage() {
        scope.launch {
            MelomaniaDevice.currentLanguage.collect {
                Log.d(TAG, "CURRENT LANGUAGE $it")
                // The emission only triggers a rebind; bind reads the language itself rather than
                // taking it from here.
                notifyChanged()
            }
        }
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collector started in init stops with it.
        scope.cancel()
    }
}
