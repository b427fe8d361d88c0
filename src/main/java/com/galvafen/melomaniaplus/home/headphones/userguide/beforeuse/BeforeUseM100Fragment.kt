/*
 * M100 counterpart of the before-use screen: it supplies the M100 Lottie animation and, on exit,
 * sets the M100 seen flag in shared preferences.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.beforeuse

import androidx.annotation.RawRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.util.SharedPrefs

class BeforeUseM100Fragment: BeforeUseFragment(), IBottomNavBarInfo {

    @RawRes override fun getLottieAnimation(): Int = R.raw.lottie_m100_before_use

    override fun markSeen() {
        SharedPrefs.beforeUseSeenM100 = true
    }

    companion object {
        const val TAG = "BeforeUseM100Fragment"

        fun newInstance() = BeforeUseM100Fragment()
    }
}
