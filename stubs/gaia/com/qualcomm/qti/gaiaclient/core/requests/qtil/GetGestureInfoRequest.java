// Stand-in for the GAIA client library's request for gesture configuration information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetGestureInfoRequest(GestureConfigurationInfo info, int gestureId) implements Request {
    public GetGestureInfoRequest(GestureConfigurationInfo info) {
        this(info, -1);
    }
}
