/*
 * Base type carrying an epoch-millisecond timestamp, which defaults to construction time.
 */
package com.galvafen.melomaniaplus.common

abstract class Timestamped(val timestamp: Long = System.currentTimeMillis())
