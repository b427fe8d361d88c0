/*
 * Lets a screen report whether the bottom navigation bar should be shown.
 */
package com.galvafen.melomaniaplus.home

interface IBottomNavBarInfo {
    fun isShowBottomNavigationBar(): Boolean
}
