/*
 * Gathers Melomania model names, including colour and edition variants, as compile-time string
 * constants, each inlined wherever it is used.
 */
package com.galvafen.melomaniaplus.melomaniadevice

/**
 * Each base name, such as P100, is also the prefix of its variant names.
 */
object ModelNames {
    const val P100 = "Melomania P100"
    const val P100_BLACK = "Melomania P100 Black"
    const val P100_WHITE = "Melomania P100 White"
    const val P100_BLUE = "Melomania P100 Blue"
    const val P100_SE = "Melomania P100 SE"
    const val P100_SE_BLACK = "Melomania P100 SE Black"
    const val P100_SE_BLUE = "Melomania P100 SE Blue"
    const val P100_SE_WHITE = "Melomania P100 SE White"
    const val A100 = "Melomania A100"
    const val A100_BLACK = "Melomania A100 Black"
    const val A100_WHITE = "Melomania A100 White"
    const val A100_MAHARISHI = "Melomania A100 Maharishi"
    const val M100 = "Melomania M100"
    const val M100_BLACK = "Melomania M100 Black"
    const val M100_YELLOW = "Melomania M100 Yellow"
}
