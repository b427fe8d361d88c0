// Stand-in for the GAIA client library's reason a request failed.
package com.qualcomm.qti.gaiaclient.core.data;

public enum Reason { NOT_CONNECTED, NOT_SUPPORTED, INVALID_PARAMETER }
