/*
 * Home screen effects; the one shown refreshes the toolbar for a fragment.
 */
package com.galvafen.melomaniaplus.home.model

import androidx.fragment.app.Fragment

sealed class HomeEffects {
    data class UpdateToolbarForFragment(val fragment: Fragment) : HomeEffects()
}
