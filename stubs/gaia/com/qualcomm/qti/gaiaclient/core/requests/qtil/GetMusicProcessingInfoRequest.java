// Stand-in for the GAIA client library's request for music processing (EQ) information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.MusicProcessingInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetMusicProcessingInfoRequest extends Request {
    public final MusicProcessingInfo info;
    public final Object parameters;

    public GetMusicProcessingInfoRequest(MusicProcessingInfo info, Object parameters) {
        this.info = info;
        this.parameters = parameters;
    }
}
