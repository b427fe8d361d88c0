// Stand-in for the GAIA client library's upgrade states.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

public enum UpgradeState { INITIALISATION, UPLOAD, VALIDATION, REBOOT, RECONNECTING, VERIFICATION, COMPLETE, END, ABORTING, ABORTED }
