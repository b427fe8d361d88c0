package com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel

/**
 * Effects produced by the [UserGuideViewModel]
 */
sealed class UserGuideEffects
