// Stand-in for the GAIA client library's kinds of upgrade progress report.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public enum UpgradeInfoType { STATE, UPLOAD_PROGRESS, CONFIRMATION, END }
