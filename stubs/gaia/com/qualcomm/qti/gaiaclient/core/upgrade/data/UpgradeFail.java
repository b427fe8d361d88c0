// Stand-in for the GAIA client library's reasons an upgrade fails.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public enum UpgradeFail { NOT_CONNECTED, FILE_ERROR }
