/*
 * Drives the app under Robolectric from its first run with one headphone model bonded. It opens
 * Home's setting cards and their screens by clicking views, then checks both what the views show
 * and the matching MelomaniaDevice flow. start bonds a model and launches into the shared home
 * activity, which every helper reads, so each test calls it first; the last test builds its own
 * activity instead. run advances the app through AppHost.run after each action so the effects land
 * before the asserts. Rows are recycled, so views are found again by row or card after each step
 * rather than held. Several tests also bind one inflated row to two items in turn and check that
 * only the current item acts on the device.
 */
package com.galvafen.melomaniaplus.headphones

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.databinding.ItemAudibleFeedbackRadioButtonBinding
import com.galvafen.melomaniaplus.databinding.ItemGestureActionBinding
import com.galvafen.melomaniaplus.databinding.ItemTouchControlsSwitchBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.AudibleFeedbackItem
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.APDRadioButtonItem
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.AutoPowerDownCardItem
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel.AutoPowerDownViewModel
import com.galvafen.melomaniaplus.home.headphones.common.BaseSwitchItem
import com.galvafen.melomaniaplus.home.headphones.dynameq.DynamEqItem
import com.galvafen.melomaniaplus.home.headphones.findmyheadphones.FindMyHeadphonesItem
import com.galvafen.melomaniaplus.home.headphones.gamingmode.GamingModeItem
import com.galvafen.melomaniaplus.home.headphones.monoaudio.MonoAudioItem
import com.galvafen.melomaniaplus.home.headphones.sleepmode.SleepModeItem
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.TouchControlsCardItem
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.TouchControlsSwitchItem
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration.AssignActionItem
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.galvafen.melomaniaplus.home.headphones.weardetect.WearDetectItem
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILActions
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Touchpad
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The headphone's setting cards and their screens, from the app's start with the stand-in headphone. */
@RunWith(RobolectricTestRunner::class)
class HeadphoneSettingsTest {

    /**
     * Set by start, or directly by the last test; it is lateinit, so a helper called before either
     * one throws.
     */
    private lateinit var home: Activity

    /**
     * Each model is bonded at its own address: the app's singletons and the stand-in headphone live on
     * from earlier tests in this process, and the stand-in boots as the model it meets at a new address.
     */
    private fun start(headphone: String) {
        // Only the read matters here: its value is dropped, and it happens before the bond.
        AppHost.server
        // The last address byte is the model name's hash masked to 0..255 and written as two hex
        // digits, so the same model name always gets the same address.
        AppHost.bondHeadphone(headphone, "00:1B:66:A1:B3:%02X".format(headphone.hashCode() and 0xFF))
        // Two seconds of app time let the first run finish and Home connect before any card is
        // looked up.
        home = AppHost.run(User.skipOnboarding(User.firstRun()), 2000)
    }

    /**
     * Every click is followed by this, so the looper and coroutines deliver the result; the
     * default of one second covers most screen changes.
     */
    private fun run(millis: Long = 1000) = AppHost.run(home, millis)

    /** The view of the list's row that [matches]: one laid out, or else scrolled into view. */
    private fun row(list: RecyclerView, matches: (RecyclerView.ViewHolder) -> Boolean): View? {
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .firstOrNull { it.bindingAdapterPosition != RecyclerView.NO_POSITION && matches(it) }?.let { return it.itemView }
        // The first pass looks only at rows already laid out and skips holders with NO_POSITION,
        // which are no longer bound to an adapter item. If none of them matches, each position is
        // scrolled to, laid out by 100 ms of run and tested, so a row far down is still found;
        // null means that no position matched.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            run(100)
            list.findViewHolderForAdapterPosition(i)?.takeIf(matches)?.let { return it.itemView }
        }
        return null
    }

    /**
     * Matches on visible text anywhere in the row, and throws a NullPointerException when no row
     * shows that text.
     */
    private fun row(list: RecyclerView, text: String) = row(list) { text in texts(it.itemView) }!!

    /**
     * Reified, so the class of the Groupie item can be tested at runtime; only Home's headphones
     * list is searched.
     */
    private inline fun <reified T> card(): View? =
        row(home.findViewById(R.id.headphones_recycler_view)) { (it as GroupieViewHolder).item is T }

    /**
     * Collects the text of shown TextViews depth first, in child order; a hidden view drops its
     * whole subtree, which lets the last test compare an exact ordered list.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun string(id: Int) = home.getString(id)

    /**
     * The provider scoped to home returns the view model that the touch controls screens already
     * use, so items built by the test send through that same instance.
     */
    private fun touchControls() = ViewModelProvider(home as ComponentActivity)[TouchControlsViewModel::class.java]

    @Test
    fun m100SwitchesGesturesOnTheStandardScreenAndHidesFindMyHeadphonesBelowItsFirmware() {
        start("Melomania M100")
        // Its firmware 1.0.0 is below the 2.0.45 the M100 needs for find my headphones.
        assertFalse(card<FindMyHeadphonesItem>()!!.findViewById<View>(R.id.headphones_basic_card_constraint_layout).isShown)
        // Tapping the card opens the touch controls screen with its list of gesture switches.
        card<TouchControlsCardItem>()!!.performClick()
        run()
        val list = home.findViewById<RecyclerView>(R.id.touch_controls_recycler_view)
        val switch = row(list, string(R.string.touch_controls_play_pause))
            .findViewById<CompoundButton>(R.id.touch_controls_switch)
        // The expected state is read from the device flow rather than assumed, because
        // MelomaniaDevice keeps its state from earlier tests.
        val enabled = Gesture.PLAY_PAUSE in MelomaniaDevice.enabledGestures.value
        assertEquals(enabled, switch.isChecked)
        switch.performClick()
        run()
        assertEquals(!enabled, Gesture.PLAY_PAUSE in MelomaniaDevice.enabledGestures.value)
        // The tap flips only PLAY_PAUSE; NEXT_TRACK must still be in the mask afterwards.
        assertTrue(Gesture.NEXT_TRACK in MelomaniaDevice.enabledGestures.value)
        assertEquals(!enabled, switch.isChecked)

        // A switch row reused for another gesture does not switch the gesture it showed before.
        val reused = ItemTouchControlsSwitchBinding.inflate(home.layoutInflater)
        // The first bind shows PLAY_PAUSE as it is now, and the second asks for the opposite
        // checked state, so binding NEXT_TRACK flips the switch; a listener left over from the
        // first item would then send PLAY_PAUSE.
        TouchControlsSwitchItem(touchControls(), Gesture.PLAY_PAUSE).apply { setIsChecked(!enabled) }.bind(reused, 0)
        TouchControlsSwitchItem(touchControls(), Gesture.NEXT_TRACK).apply { setIsChecked(enabled) }.bind(reused, 0)
        run()
        assertEquals(!enabled, Gesture.PLAY_PAUSE in MelomaniaDevice.enabledGestures.value)
    }

    @Test
    fun gestureConfigurationAssignsAnActionToTheRightSideAndResets() {
        start("Melomania A100")
        card<TouchControlsCardItem>()!!.performClick()
        run()
        User.tap(home, R.id.gesture_config_right_button)
        run()
        val list = home.findViewById<RecyclerView>(R.id.gesture_config_recycler_view)
        // Lambdas, so that the row and the config flow are read again after every step instead of
        // being held.
        val singleTap = { row(list, string(R.string.gesture_config_single_tap)) }
        // The set of single-tap actions on one touchpad; value!! requires that the device has
        // reported this config.
        val actions = { side: Touchpad -> MelomaniaDevice.gestureConfig1Tap.value!!.filter { it.touchpad == side }.map { it.action }.toSet() }
        // The left side is recorded before the change, to prove that the change stays on the
        // right.
        val left = actions(Touchpad.LEFT)
        singleTap().findViewById<View>(R.id.gesture_config_more_icon).performClick()
        run()
        // The more icon opens a dialog holding the action list; AppHost.dialog must return it
        // here.
        val sheet: Dialog = AppHost.dialog()!!
        row(sheet.findViewById(R.id.gesture_action_recycler_view), string(R.string.touch_controls_volume_up))
            .findViewById<CompoundButton>(R.id.gesture_action_radioButton).performClick()
        // 1.5 seconds, longer than the default, before checking that the sheet closed and the new
        // config came back.
        run(1500)
        assertFalse(sheet.isShowing)
        assertEquals(setOf(QTILActions.VOLUME_UP), actions(Touchpad.RIGHT))
        assertEquals(left, actions(Touchpad.LEFT))
        assertTrue(string(R.string.touch_controls_volume_up) in texts(singleTap()))

        // An action row reused for another action does not assign the action it showed before.
        val reused = ItemGestureActionBinding.inflate(home.layoutInflater)
        // VOLUME_DOWN is bound first, then the current VOLUME_UP on the same view; if the first
        // item's listener survived the rebind, it would assign VOLUME_DOWN, and the right side
        // would no longer hold VOLUME_UP alone.
        AssignActionItem(touchControls(), QTILActions.VOLUME_DOWN, QTILGestures.TAP, isLeft = false).bind(reused, 0)
        AssignActionItem(touchControls(), QTILActions.VOLUME_UP, QTILGestures.TAP, isLeft = false).bind(reused, 0)
        run(1500)
        assertEquals(setOf(QTILActions.VOLUME_UP), actions(Touchpad.RIGHT))

        // Reset goes through the toolbar's menu item, as a tap on it would.
        home.findViewById<Toolbar>(R.id.gesture_config_toolbar).menu.performIdentifierAction(R.id.gesture_config_reset, 0)
        run()
        // After the reset, the right single tap is MEDIA_PLAY_PAUSE_TOGGLE and the row shows the
        // play/pause text.
        assertEquals(setOf(QTILActions.MEDIA_PLAY_PAUSE_TOGGLE), actions(Touchpad.RIGHT))
        assertTrue(string(R.string.touch_controls_play_pause) in texts(singleTap()))
    }

    /**
     * Flips one switch card and checks that the device flow and the switch agree. It then opens
     * the card's help, sets the item's value directly and checks that the switch follows. The card
     * is found again through the lambda at each step, because a rebind can give it another view.
     */
    private fun switchCard(card: () -> View?, setting: StateFlow<Boolean?>) {
        // The target is the opposite of what the device reports now; value!! requires that it has
        // reported.
        val on = !setting.value!!
        card()!!.findViewById<CompoundButton>(R.id.voice_prompts_switch).performClick()
        run()
        assertEquals(on, setting.value)
        assertEquals(on, card()!!.findViewById<CompoundButton>(R.id.voice_prompts_switch).isChecked)
        card()!!.findViewById<View>(R.id.voice_prompts_help_icon_imageView).performClick()
        // 200 ms is enough for the help text to show.
        run(200)
        assertTrue(card()!!.findViewById<TextView>(R.id.voice_prompts_help_text).isShown)
        // Rebound for its help, the switch still follows the headphone.
        run()
        val list = home.findViewById<RecyclerView>(R.id.headphones_recycler_view)
        ((list.getChildViewHolder(card()!!) as GroupieViewHolder).item as BaseSwitchItem).setValue(!on)
        run()
        assertEquals(!on, card()!!.findViewById<CompoundButton>(R.id.voice_prompts_switch).isChecked)
    }

    @Test
    fun switchCardsSetTheDeviceAndExpandTheirHelp() {
        start("Melomania A100")
        // All five cards use the same switch and help ids, so one helper serves them all; each
        // card is paired with the flow it controls.
        switchCard({ card<WearDetectItem>() }, MelomaniaDevice.proximityMode)
        switchCard({ card<GamingModeItem>() }, MelomaniaDevice.gamingMode)
        switchCard({ card<MonoAudioItem>() }, MelomaniaDevice.monoMode)
        switchCard({ card<SleepModeItem>() }, MelomaniaDevice.sleepMode)
        switchCard({ card<DynamEqItem>() }, MelomaniaDevice.loudness)
    }

    @Test
    fun audibleFeedbackChoosesLanguageTonesOrOff() {
        start("Melomania A100")
        card<AudibleFeedbackItem>()!!.performClick()
        run()
        val list = home.findViewById<RecyclerView>(R.id.audible_feedback_recycler_view)
        // The choices run German, then tones, then off, and the row is found again after each tap
        // to read its radio button.
        for ((text, language) in listOf(R.string.audible_feedback_german to Language.GERMAN,
                R.string.audible_feedback_tones to Language.TONES, R.string.audible_feedback_off to Language.OFF)) {
            row(list, string(text)).findViewById<CompoundButton>(R.id.audible_feedback_radioButton).performClick()
            run()
            assertEquals(language, MelomaniaDevice.currentLanguage.value)
            assertTrue(row(list, string(text)).findViewById<CompoundButton>(R.id.audible_feedback_radioButton).isChecked)
        }
        home.onBackPressed()
        run()
        // Off was chosen last, so Home's card must now show the off text.
        assertTrue(string(R.string.audible_feedback_off) in texts(card<AudibleFeedbackItem>()!!))
    }

    @Test
    fun autoPowerDownChoosesTheTimeout() {
        start("Melomania A100")
        card<AutoPowerDownCardItem>()!!.performClick()
        run()
        val list = home.findViewById<RecyclerView>(R.id.auto_power_down_recycler_view)
        // "Never" sends 0 seconds; the 60-minute row sends 3600, which is 60 × 60.
        for ((text, seconds) in listOf(string(R.string.auto_power_off_never) to 0,
                home.getString(R.string.auto_power_off_x_minutes, 60) to 3600)) {
            // These rows use the audible feedback radio layout, hence its id.
            row(list, text).findViewById<CompoundButton>(R.id.audible_feedback_radioButton).performClick()
            run()
            assertEquals(seconds, MelomaniaDevice.autoPowerDownTimeout.value)
        }
        // A row reused for another row does not send the timeout it showed before.
        val viewModel = ViewModelProvider(home as ComponentActivity)[AutoPowerDownViewModel::class.java]
        val reused = ItemAudibleFeedbackRadioButtonBinding.inflate(home.layoutInflater)
        // 1800 is bound first, then the checked 3600 row; a listener kept from the first item
        // would send 1800 when the rebind checks the button.
        APDRadioButtonItem(viewModel, 1800, "30").bind(reused, 0)
        APDRadioButtonItem(viewModel, 3600, "60", checked = true).bind(reused, 0)
        run()
        assertEquals(3600, MelomaniaDevice.autoPowerDownTimeout.value)
        home.onBackPressed()
        run()
        // Back on Home, the card shows the chosen 60 minutes.
        assertTrue(home.getString(R.string.auto_power_off_x_minutes, 60) in texts(card<AutoPowerDownCardItem>()!!))
    }

    @Test
    fun findMyHeadphonesStartsAfterConfirmingAndStopsOnTheNextTap() {
        start("Melomania A100")
        val animation = { card<FindMyHeadphonesItem>()!!.findViewById<LottieAnimationView>(R.id.headphones_basic_card_lottie) }
        // Before any alert, the animation sits at frame 0.
        assertEquals(0, animation().frame)
        card<FindMyHeadphonesItem>()!!.performClick()
        run()
        val dialog = AppHost.dialog()!!
        assertTrue(string(R.string.find_my_headphones_dialog_title) in texts(dialog.window!!.decorView))
        // button1 is the dialog's positive button, which confirms the alert.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        run()
        assertEquals(true, MelomaniaDevice.findHeadphonesAlert.value)
        // Robolectric runs an endless animation through only twice: the frame it reached shows it played.
        assertTrue(animation().isShown && animation().frame > 0)
        // A second tap on the card stops both the alert and the animation.
        card<FindMyHeadphonesItem>()!!.performClick()
        run()
        assertEquals(false, MelomaniaDevice.findHeadphonesAlert.value)
        assertFalse(animation().isAnimating)
    }

    @Test
    fun cardsShowBeforeTheDeviceReportsLanguageOrFirmware() {
        // Language and firmware are cleared, so the cards bind with neither one reported.
        MelomaniaDevice.updateCurrentLanguage(null)
        MelomaniaDevice.updateFirmwareVersion(null)
        val controller = Robolectric.buildActivity(Activity::class.java)
        // The theme has to be set before setup creates the activity's views.
        controller.get().setTheme(R.style.AppTheme)
        home = controller.setup().get()
        // A bare list holding only the two cards, outside Home.
        val list = RecyclerView(home).apply {
            layoutManager = LinearLayoutManager(home)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(AudibleFeedbackItem())
                add(FindMyHeadphonesItem())
            }
        }
        home.setContentView(list)
        run(200)
        // With no language, the feedback card shows the off text, and the find card shows its
        // title even though no firmware is known.
        assertEquals(listOf(string(R.string.audible_feedback), string(R.string.audible_feedback_off),
            string(R.string.find_my_headphones)), texts(list))
    }
}
