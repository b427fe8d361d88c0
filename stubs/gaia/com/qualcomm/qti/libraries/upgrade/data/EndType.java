// Stand-in for the upgrade library's ways an upgrade ends.
package com.qualcomm.qti.libraries.upgrade.data;

public enum EndType { COMPLETE, ABORTED }
