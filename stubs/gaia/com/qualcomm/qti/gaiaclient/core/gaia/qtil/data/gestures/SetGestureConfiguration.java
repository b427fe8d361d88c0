// Stand-in for the GAIA client library's new configurations of one gesture.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import java.util.Set;

/** Null configurations leave the gesture with none. */
public record SetGestureConfiguration(int gestureId, Set<Configuration> configurations) {}
