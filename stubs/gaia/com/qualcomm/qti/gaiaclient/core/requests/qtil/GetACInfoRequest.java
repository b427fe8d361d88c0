// Stand-in for the GAIA client library's request for audio curation information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.ACInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetACInfoRequest(ACInfo info, Object parameters) implements Request {
    public GetACInfoRequest(ACInfo info) {
        this(info, null);
    }
}
