// Stand-in for the GAIA client library's gesture action type.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public interface Action {}
