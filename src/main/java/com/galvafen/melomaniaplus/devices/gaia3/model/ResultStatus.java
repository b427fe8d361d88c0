/*
 * Lists the three states a Result can report: SUCCESS, FAIL and IN_PROGRESS.
 */
package com.galvafen.melomaniaplus.devices.gaia3.model;

public enum ResultStatus {
    SUCCESS,
    FAIL,
    IN_PROGRESS
}
