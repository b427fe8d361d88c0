/*
 * Shows one gesture's row with an optional title, icon, switch and animation button. User input
 * goes to TouchControlsViewModel: toggling the switch posts a CheckedChanges event for the
 * gesture, and the button posts a ShowAnimation effect. Checked and enabled state are kept in
 * fields so they survive rebinding. setIsChecked and setButtonEnabled update the live view only
 * while it is bound.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemTouchControlsSwitchBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEffects
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEvents
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class TouchControlsSwitchItem(
    private val viewModel: TouchControlsViewModel,
    val gesture: Gesture,
    @StringRes val title: Int? = null,
    @StringRes val subtitle: Int? = null,
    @DrawableRes val icon: Int? = null,
    private val showButtons: Boolean = true,
    private val showSwitches: Boolean = true
) : BindableItem<ItemTouchControlsSwitchBinding>() {

    companion object {
        const val TAG = "TouchControlsSwitchItem"
    }

    /**
     * These hold the state that bind copies into a recycled view. Without them, a rebind would
     * show stale or default values.
     */
    private var isChecked = false
    private var isButtonEnabled = true
    /**
     * This is non-null only between bind and unbind. It lets the setters update a view that is
     * already on screen.
     */
    private var binding: ItemTouchControlsSwitchBinding? = null
    /**
     * While true, the switch listener skips posting, so changes made in code do not echo back to
     * the view model as user events.
     */
    private var ignoreChanges = false

    override fun initializeViewBinding(view: View): ItemTouchControlsSwitchBinding =
        ItemTouchControlsSwitchBinding.bind(view)

    override fun bind(viewBinding: ItemTouchControlsSwitchBinding, position: Int) {
        // The binding is kept so that later setter calls can reach the current view.
        binding = viewBinding

        viewBinding.apply {
            touchControlsTitle.apply {
                visibility = if (title != null) View.VISIBLE else View.GONE
                title?.let { text = root.context.getString(it) }
            }

            touchControlsSubtitle.apply {
                // The subtitle text is still set so that only the visibility needs to change.
                visibility = View.GONE // Subtitle stays hidden even when set
                subtitle?.let { text = root.context.getString(it) }
            }

            touchControlsIconImageView.apply {
                visibility = if (icon != null) View.VISIBLE else View.GONE
                icon?.let { setImageResource(it) }
            }

            touchControlsSwitch.apply {
                visibility = if (showSwitches) View.VISIBLE else View.GONE
                // A recycled view still holds the previous item's listener; it must not hear this.
                setOnCheckedChangeListener(null)
                // This runs while no listener is attached, so restoring the stored state posts no
                // event.
                isChecked = this@TouchControlsSwitchItem.isChecked
                setOnCheckedChangeListener { button, _ ->
                    if (!ignoreChanges) {
                        viewModel.postEvent(TouchControlsEvents.CheckedChanges(
                            gesture, button.isChecked))
                    }
                }
            }

            touchControlsButton.apply {
                visibility = if (showButtons) View.VISIBLE else View.GONE
                // The stored flag is applied again on each bind.
                isEnabled = isButtonEnabled
                setOnClickListener {
                    viewModel.postEffect(TouchControlsEffects.ShowAnimation(gesture))
                }
            }
        }
    }

    /**
     * The binding is cleared so the setters stop writing to a view that another item may now own.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemTouchControlsSwitchBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    /**
     * The field is updated even while unbound, so the next bind shows the value.
     */
    fun setIsChecked(checked: Boolean) {
        isChecked = checked
        // This flag surrounds the programmatic set, so the listener sees ignoreChanges true and
        // posts nothing.
        ignoreChanges = true
        binding?.touchControlsSwitch?.isChecked = checked
        ignoreChanges = false
    }

    /**
     * Like setIsChecked, this updates the view only when bound.
     */
    fun setButtonEnabled(enabled: Boolean) {
        isButtonEnabled = enabled
        binding?.touchControlsButton?.isEnabled = enabled
    }

    override fun getLayout(): Int = R.layout.item_touch_controls_switch
}
