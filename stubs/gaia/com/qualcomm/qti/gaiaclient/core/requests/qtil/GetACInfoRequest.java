// Stand-in for the GAIA client library's request for audio curation information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.ACInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetACInfoRequest extends Request {
    public final ACInfo info;
    public final Object parameters;

    public GetACInfoRequest(ACInfo info) {
        this(info, null);
    }

    public GetACInfoRequest(ACInfo info, Object parameters) {
        this.info = info;
        this.parameters = parameters;
    }
}
