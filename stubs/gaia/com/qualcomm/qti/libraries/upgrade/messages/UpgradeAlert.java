// Stand-in for the upgrade library's alerts a device raises during an upgrade.
package com.qualcomm.qti.libraries.upgrade.messages;

/** The stand-in headphone raises none. */
public enum UpgradeAlert { BATTERY_LOW }
