/*
 * Checks that tapping a card's switch counts toward its section in the saved order, and that a
 * fresh launch builds the cards in that order. count reads a section's tap count from SharedPrefs,
 * and cardOf maps each section to the card class name that the screen reports.
 */
package com.galvafen.melomaniaplus.home.headphones

import android.view.View
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardOrderTest {

    private val cardOf = mapOf(
        SectionName.USER_GUIDE to "UserGuideCardItem", SectionName.AMBIENT_NOISE to "AmbientNoiseCardItem",
        SectionName.TOUCH_CONTROLS to "TouchControlsCardItem", SectionName.EQ to "EqItem",
        SectionName.WEAR_DETECT to "WearDetectItem", SectionName.MONO_AUDIO to "MonoAudioItem",
        SectionName.SLEEP_MODE to "SleepModeItem", SectionName.GAMING_MODE to "GamingModeItem",
        SectionName.AUDIBLE_FEEDBACK to "AudibleFeedbackItem", SectionName.AUTO_POWER_OFF to "AutoPowerDownCardItem",
        SectionName.FIND_MY_HEADPHONES to "FindMyHeadphonesItem",
    )

    /**
     * first throws if the saved list lacks the section.
     */
    private fun count(section: SectionName) = SharedPrefs.sectionOrderList!!.list.first { it.name == section }.count

    @Test
    fun tappedCardsMoveUpTheNextTimeTheCardsAreBuilt() {
        HeadphonesScreen.bond("Melomania M100", "00:1B:66:00:21:01")
        var activity = HeadphonesScreen.home()
        val gaming = count(SectionName.GAMING_MODE)
        // Two taps each on wear detect and gaming mode, 200 ms apart; gaming mode's count must
        // rise by exactly 2.
        for (card in listOf("WearDetectItem", "GamingModeItem", "WearDetectItem", "GamingModeItem")) {
            HeadphonesScreen.card(activity, card).findViewById<View>(R.id.voice_prompts_switch).performClick()
            activity = AppHost.run(activity, 200)
        }
        assertEquals(gaming + 2, count(SectionName.GAMING_MODE))

        // The app opened again builds its cards in the kept order.
        activity = AppHost.run(AppHost.launch(), 3000)
        val kept = SharedPrefs.sectionOrderList!!.list.mapNotNull { cardOf[it.name] }
        // Sections with no entry in cardOf are dropped, and the screen's first card is left out of
        // the comparison.
        assertEquals(kept, HeadphonesScreen.cards(activity).drop(1))
        val cards = HeadphonesScreen.cards(activity)
        // On failure, the message lists the cards.
        assert(cards.indexOf("GamingModeItem") < cards.indexOf("SleepModeItem")) { cards }
    }
}
