/*
 * Supplies the home tab fragments to a view pager that resumes only the visible fragment. The page
 * count comes from TabPositions, while the fragments come from a fixed list.
 */
package com.galvafen.melomaniaplus.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galvafen.melomaniaplus.home.headphones.HeadphonesTopFragment
import com.galvafen.melomaniaplus.home.model.TabPositions
import com.galvafen.melomaniaplus.home.settings.AppSettingsTopFragment

class HomeFragmentStateAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = arrayListOf<Fragment>(
        HeadphonesTopFragment(),
        AppSettingsTopFragment()
    )


    override fun getCount(): Int = TabPositions.values().size
    override fun getItem(position: Int): Fragment {
        // Positions past the list fall back to the first fragment; for example, with three
        // TabPositions values, position 2 returns fragments[0].
        return if (position < fragments.size) fragments[position] else fragments[0]
    }

    /**
     * FragmentPagerAdapter can reuse a fragment already held by the FragmentManager, so this keeps
     * the list in step with the instance actually shown.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        val fragment = item as? Fragment
        if (fragment != null && position < fragments.size) {
            fragments[position] = fragment
        }
        super.setPrimaryItem(container, position, item)
    }
}
