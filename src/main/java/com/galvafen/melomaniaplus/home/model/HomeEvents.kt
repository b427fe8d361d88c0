/*
 * Sealed base type for home screen events, with no members of its own.
 */
package com.galvafen.melomaniaplus.home.model

sealed class HomeEvents
