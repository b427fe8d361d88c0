package com.galvafen.melomaniaplus.extensions

import java.util.Locale

/**
 * Handles the capitalisation of the first letter of each word in a string.
 */
fun String.capitaliseWords(): String {
    // Splits on single spaces only, so runs of spaces give empty words, which are rejoined
    // unchanged.
    return this.split(" ").joinToString(" ") { singleWord ->
        singleWord.replaceFirstChar {
            // Titlecase rather than uppercase, so digraph letters take their title form.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }
    }
}

/**
 * Removes null chars from a string.
 */
fun String.stripNulls() = this.replace("\u0000", "")
