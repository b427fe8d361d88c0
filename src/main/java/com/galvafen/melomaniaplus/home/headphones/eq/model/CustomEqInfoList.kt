/*
 * Holds a mutable list of CustomEqInfo entries in one data class.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.model

data class CustomEqInfoList(var infoList: ArrayList<CustomEqInfo> = arrayListOf())
