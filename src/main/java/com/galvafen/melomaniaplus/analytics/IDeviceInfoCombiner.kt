/*
 * Exposes the latest combined device-info snapshot as observable state.
 */
package com.galvafen.melomaniaplus.analytics

import com.galvafen.melomaniaplus.analytics.model.AnalyticsDeviceInfo
import kotlinx.coroutines.flow.StateFlow

interface IDeviceInfoCombiner {
    val deviceInfo: StateFlow<AnalyticsDeviceInfo>
}
