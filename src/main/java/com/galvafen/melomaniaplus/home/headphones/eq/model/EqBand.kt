/*
 * One Gson-mapped equalizer band: frequency defaults to zero, gain has no default.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.model

import com.google.gson.annotations.SerializedName

data class EqBand(@SerializedName("freq")
                  var freq: Int = 0,
                  @SerializedName("gain")
                  var gain: Double)
