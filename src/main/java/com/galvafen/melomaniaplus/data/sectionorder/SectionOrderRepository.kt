/*
 * Keeps a usage count for each home-screen section and orders the sections by it, persisting to
 * SharedPrefs. Init loads the saved list, seeds the default order when it is empty, adds missing
 * default sections, drops unknown ones, and then commits. A major.minor version change resets the
 * counts. Every change goes through commitChanges, which writes to SharedPrefs and then publishes
 * a clone to the flow.
 */
package com.galvafen.melomaniaplus.data.sectionorder

import com.galvafen.melomaniaplus.data.sectionorder.model.SectionCount
import com.galvafen.melomaniaplus.data.sectionorder.model.SectionOrderList
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object SectionOrderRepository : ISectionOrderRepository {
    private const val TAG = "SectionOrderRepository"

    /**
     * This one mutable instance is the working copy that every method edits in place.
     */
    private val orderList: SectionOrderList = SharedPrefs.sectionOrderList ?: SectionOrderList()
    private val defaultSections = arrayListOf<SectionName>(
        SectionName.USER_GUIDE,
        SectionName.AMBIENT_NOISE,
        SectionName.TOUCH_CONTROLS,
        SectionName.EQ,
        SectionName.LOUDNESS,
        SectionName.WEAR_DETECT,
        SectionName.MONO_AUDIO,
        SectionName.SLEEP_MODE,
        SectionName.GAMING_MODE,
        SectionName.AUDIBLE_FEEDBACK,
        SectionName.AUTO_POWER_OFF,
        SectionName.FIND_MY_HEADPHONES,
    )

    override val sectionOrderList: MutableStateFlow<SectionOrderList>

    init {
        sectionOrderList = MutableStateFlow(orderList)

        Log.d(TAG, "init ${SharedPrefs.sectionOrderList}")
        if (orderList.list.size == 0) {
            // default section order initialised here
            // descending counts keep the sections in their default order
            var count = defaultSections.size
            for (section in defaultSections) {
                orderList.list.add(SectionCount(section, count))
                count--
            }
        }

        // New sections take the top count and are inserted at the front. Inserting them in
        // reversed default order keeps their default order. The list is non-empty here because of
        // the seeding above.
        val maxPos = orderList.list[0].count
        for (section in defaultSections.reversed()) {
            if (!orderList.list.contains(SectionCount(section))) {
                Log.d(TAG, "ADD $section")
                orderList.list.add(0, SectionCount(section, maxPos))
            }
        }
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is being iterated.
        val removeList = ArrayList<SectionCount>()
        for (section in orderList.list) {
            if (!defaultSections.contains(section.name)) {
                Log.d(TAG, "REMOVE ${section.name}")
                removeList.add(section)
            }
        }
        orderList.list.removeAll(removeList.toSet())
        commitChanges()

        Log.d(TAG, "new list ${SharedPrefs.sectionOrderList}")

        // Only major.minor is compared. For example, a saved "2.1.5" gives [2, 1], which is not
        // [2, 2], so the counts are reset. A saved "2.2.7" keeps them, and a missing version also
        // resets.
        val savedVersion = SharedPrefs.appVersion?.split('.')?.take(2)
        val upgradingVersion = "2.2.0".split('.').take(2)
        if (upgradingVersion != savedVersion) {
            resetTallys()
        }
        SharedPrefs.appVersion = "2.2.0"
    }

    override fun incrementCount(sectionName: SectionName) {
        Log.d(TAG, "increment $sectionName")
        // An unknown section is added with count 0, so it ends up with 1.
        orderList.list.find { it.name == sectionName }.let {
            val section = it ?: SectionCount(sectionName, 0).also {
                orderList.list.add(it)
            }
            section.count = section.count + 1
        }
        reorder()
        commitChanges()
    }

    override fun resetTallys() {
        Log.d(TAG, "resetTallys")
        // The counts are reassigned from the current positions, for example 12 sections get 12
        // down to 1. This keeps the current order but discards the accumulated usage.
        var count = orderList.list.size
        for (section in orderList.list) {
            section.count = count
            count--
        }
        commitChanges()
    }

    private fun reorder() {
        val list = orderList.list
        if (list.size > 1) {
            // The sort is stable, so sections with equal counts keep their relative order.
            list.sortByDescending { it.count }
        }
    }

    private fun commitChanges() {
        SharedPrefs.sectionOrderList = orderList
        // Collectors get a clone, not the instance that keeps being mutated.
        sectionOrderList.update { orderList.clone() }
    }
}
