// Stand-in for the GAIA client library's gesture context type.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public interface GestureContext {}
