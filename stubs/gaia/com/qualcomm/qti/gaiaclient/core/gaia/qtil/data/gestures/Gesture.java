// Stand-in for the GAIA client library's gesture type.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public interface Gesture {
    int getId();
}
