/*
 * Outcomes of saving a custom EQ preset, including name and limit failures.
 */
package com.galvafen.melomaniaplus.data.customeq.model

enum class EqSaveStatus {
    SUCCESS,
    FAIL,
    FAIL_LIMIT_REACHED,
    FAIL_DUPLICATE_NAME
}
