/*
 * Receives toolbar changes: back button visibility, and a title as text or resource id.
 */
package com.galvafen.melomaniaplus.home

interface IToolbarListener {
    fun showToolbarBack(show: Boolean)
    fun setToolbarTitle(title: String)
    fun setToolbarTitle(titleResId: Int)
}
