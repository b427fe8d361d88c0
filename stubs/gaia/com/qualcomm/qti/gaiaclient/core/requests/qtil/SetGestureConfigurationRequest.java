// Stand-in for the GAIA client library's request to set a gesture's configuration.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.SetGestureConfiguration;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class SetGestureConfigurationRequest extends Request {
    public final SetGestureConfiguration configuration;

    public SetGestureConfigurationRequest(SetGestureConfiguration configuration) {
        this.configuration = configuration;
    }
}
