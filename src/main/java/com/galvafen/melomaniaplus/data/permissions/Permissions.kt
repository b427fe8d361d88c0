/*
 * Groups the Android runtime permissions that the app requests together as arrays.
 */
package com.galvafen.melomaniaplus.data.permissions

import android.Manifest

object Permissions {
    val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
    )

    val postNotificationPermissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS,
    )
}
