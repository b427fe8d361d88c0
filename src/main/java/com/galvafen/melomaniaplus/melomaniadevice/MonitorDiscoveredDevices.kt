/*
 * Watches each list of discovered devices while nothing is connected. It connects to the first
 * supported type in list order, or else reports an unsupported type that it found.
 */
package com.galvafen.melomaniaplus.melomaniadevice

/**
 * Collects the discovered devices and attempts to connect to compatible devices. Connect to the first, if compatible.
 * Report an incompatible device if no compatible one was found.
 */
internal suspend fun MelomaniaDevice.monitorDiscoveredDevices() {
    gaia3Discovery.connectedDevices.collect { devices ->
        if (gaia3Device.gaia3Connection.connectedDevice.value == null) {
            var supportedDevice: FoundDevice? = null
            var unsupportedDevice: FoundDevice? = null

            // The labelled run lets return@findDevice leave the whole forEach right after the
            // first connect, so no later device is connected or recorded.
            run findDevice@{
                devices?.forEach { device ->
                    when (device.type) {
                        DeviceType.QCC3044_DEV_KIT, DeviceType.QCC5171_DEV_KIT, DeviceType.MELOMANIA_M100,
                        DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE,
                        DeviceType.MELOMANIA_A100, DeviceType.MELOMANIA_X100 -> {
                            gaia3Device.gaia3Connection.connect(device)
                            supportedDevice = device
                            return@findDevice
                        }
                        DeviceType.MELOMANIA_ONE, DeviceType.MELOMANIA_ONE_PLUS,
                        DeviceType.MELOMANIA_TOUCH -> {
                            // Each later unsupported match overwrites this, so the last one in the
                            // list is reported; a null list reports nothing.
                            unsupportedDevice = device
                        }
                        else -> {}
                    }
                }
            }

            if (supportedDevice == null && unsupportedDevice != null) {
                updateUnsupportedDevice(unsupportedDevice!!)
            }
        }
    }
}
