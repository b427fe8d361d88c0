/*
 * Filters section interactions before they reach SectionOrderRepository.incrementCount. A repeat
 * of the same section counts only if more than a minute has passed since the last counted event. A
 * switch to a different section always counts.
 */
package com.galvafen.melomaniaplus.data.sectionorder.debouncer

import com.galvafen.melomaniaplus.data.sectionorder.SectionOrderRepository
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.util.Log

object SectionOrderDebouncer : ISectionOrderDebouncer {
    private const val TAG = "SectionOrderDebouncer"
    private const val DEBOUNCE_MS = 1_000L * 60L

    private var lastEventTime = 0L
    private var lastSectionName: SectionName? = null

    override fun onInteraction(sectionName: SectionName) {
        val timeDiff = System.currentTimeMillis() - lastEventTime
        Log.d(TAG, "onInteraction $sectionName timeDiff=${timeDiff.div(1000)} lastSectionName=$lastSectionName")
        // For example, EQ at time 0 counts and EQ again at 30 s is ignored. Loudness at 40 s
        // counts, and EQ at 50 s also counts because the section changed.
        if (sectionName != lastSectionName || timeDiff > DEBOUNCE_MS) {
            SectionOrderRepository.incrementCount(sectionName)
            lastEventTime = System.currentTimeMillis()
        }
        // This is updated even when the event was ignored, whereas the timestamp is updated only
        // when an event is counted.
        lastSectionName = sectionName
    }
}
