package com.galvafen.melomaniaplus.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Converts a float to double and rounds its value to the required number of decimal places.
 * @param decimalPlaces The number of decimal places required.
 * @return The double.
 */
fun Float.toDoubleAndRound(decimalPlaces: Int) =
    BigDecimal(this.toDouble()).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
