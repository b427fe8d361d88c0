// Stand-in for the GAIA client library's earbud positions.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum EarbudPosition { LEFT, RIGHT }
