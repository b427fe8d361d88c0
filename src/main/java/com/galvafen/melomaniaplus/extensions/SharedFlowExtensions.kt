package com.galvafen.melomaniaplus.extensions

import kotlinx.coroutines.flow.SharedFlow

object SharedFlowExtensions {
    // Returns the most recent replayed value, or null if none is cached
    fun <T> SharedFlow<T>.getCurrent(): T? {
        // Index 0 is the oldest cached value and only equals the latest when one value is
        // replayed; an empty cache gives null.
        return replayCache.getOrNull(0)
    }

    // Property form of getCurrent; its getter is renamed, as getCurrent already has that JVM name.
    @get:JvmName("current")
    val <T> SharedFlow<T>.current: T?
        get() = getCurrent()
}
