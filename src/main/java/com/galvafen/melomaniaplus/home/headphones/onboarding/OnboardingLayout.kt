/*
 * Wraps one layout resource id as a page for the onboarding pager.
 */
package com.galvafen.melomaniaplus.home.headphones.onboarding

import androidx.annotation.LayoutRes

data class OnboardingLayout(@LayoutRes val layout: Int)
