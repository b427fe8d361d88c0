/*
 * Singleton holding the latest remote config, seeded from SharedPrefs so lookups can answer before
 * any network reply. init starts a fetch; on success it replaces and persists the config, and both
 * success and failure call updateIsValid(true). Each getter picks the first alternate entry whose
 * model resolves to the requested device type, otherwise the default value.
 */
package com.galvafen.melomaniaplus.data.config.remoteconfig

import com.galvafen.melomaniaplus.data.config.remoteconfig.model.RemoteConfigResponse
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object RemoteConfigRepository : RemoteConfigRepositoryData() {

    private const val TAG = "RemoteConfigRepository"

    private val controlPoint: RemoteConfigControlPoint = RemoteConfigControlPoint()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    var remoteConfig: RemoteConfigResponse? = SharedPrefs.remoteConfig

    override fun init() {
        // Each call adds a new subscription, so calling init twice starts two fetches.
        compositeDisposable.add(fetchConfigDisposable())
    }

    /**
     * Example: if deviceType matches the second of two alternates, that entry's languages are
     * returned; if none match, or the matched entry's languages is null, defaultValue is used.
     */
    override fun getLanguages(deviceType: DeviceType?): List<Language>? =
        remoteConfig?.languages
            ?.alternateValues
            ?.firstOrNull { value ->
                DeviceType.from(value.model) == deviceType
            }
            ?.languages ?: remoteConfig?.languages?.defaultValue

    override fun getTonesFAQ(deviceType: DeviceType?): String? =
        remoteConfig?.tonesFAQ
            ?.alternateValues
            ?.firstOrNull { value ->
                DeviceType.from(value.model) == deviceType
            }
            ?.url ?: remoteConfig?.tonesFAQ?.defaultValue

    override fun getUserGuide(deviceType: DeviceType?): String? =
        remoteConfig?.userGuide
            ?.alternateValues
            ?.firstOrNull { value ->
                DeviceType.from(value.model) == deviceType
            }
            ?.url ?: remoteConfig?.userGuide?.defaultValue

    private fun fetchConfigDisposable(): Disposable =
        controlPoint.getConfig()
            .subscribe(
                {
                    remoteConfig = it
                    SharedPrefs.remoteConfig = remoteConfig
                    updateIsValid(true)
                },
                {
                    Log.logThrowable(TAG, "getConfig", it)
                    // A failed fetch still reports valid, leaving the cached or null config in
                    // use.
                    updateIsValid(true)
                }
            )
}
