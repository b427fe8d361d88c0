// Stand-in for the GAIA client library's request for gesture configuration information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetGestureInfoRequest extends Request {
    public final GestureConfigurationInfo info;
    public final int gestureId;

    public GetGestureInfoRequest(GestureConfigurationInfo info) {
        this(info, -1);
    }

    public GetGestureInfoRequest(GestureConfigurationInfo info, int gestureId) {
        this.info = info;
        this.gestureId = gestureId;
    }
}
