// Stand-in for the GAIA client library's confirmations an upgrade asks for.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public enum UpgradeConfirmation { BATTERY_LOW_ON_DEVICE, IN_PROGRESS, COMMIT, TRANSFER_COMPLETE, WARNING_FILE_IS_DIFFERENT }
