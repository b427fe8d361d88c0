// Stand-in for the upgrade library's answers to an upgrade confirmation.
package com.qualcomm.qti.libraries.upgrade.data;

public enum ConfirmationOptions { CONFIRM, ABORT, CANCEL, INTERACTIVE_COMMIT, SILENT_COMMIT }
