/*
 * Starts analytics from app startup by launching the device analytics logger.
 */
package com.galvafen.melomaniaplus.analytics

object AnalyticsPackage {

    fun init() {
        DeviceAnalyticsLogger.init()
    }
}
