// Stand-in for the GAIA client library's earbud information keys.
package com.qualcomm.qti.gaiaclient.core.data;

public enum EarbudInfo { EARBUD_POSITION, SECONDARY_SERIAL_NUMBER }
