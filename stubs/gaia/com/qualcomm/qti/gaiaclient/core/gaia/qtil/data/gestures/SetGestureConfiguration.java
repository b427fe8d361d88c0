// Stand-in for the GAIA client library's new configurations of one gesture.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import java.util.Set;

public final class SetGestureConfiguration {
    public final int gestureId;
    /** Null leaves the gesture with no configuration. */
    public final Set<Configuration> configurations;

    public SetGestureConfiguration(int gestureId, Set<Configuration> configurations) {
        this.gestureId = gestureId;
        this.configurations = configurations;
    }
}
