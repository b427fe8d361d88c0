// Stand-in for the GAIA client library's EQ state.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum EQState { ENABLED, DISABLED }
