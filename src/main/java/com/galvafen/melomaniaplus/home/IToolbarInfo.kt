/*
 * Lets a screen report toolbar visibility, back button visibility and an Int title.
 */
package com.galvafen.melomaniaplus.home

interface IToolbarInfo {
    fun isShowToolbar(): Boolean
    fun isShowToolbarBack(): Boolean
    fun getToolbarTitle(): Int
}
