// Stand-in for the GAIA client library's request for earbud information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.EarbudInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetEarbudInformationRequest extends Request {
    public final EarbudInfo info;

    public GetEarbudInformationRequest(EarbudInfo info) {
        this.info = info;
    }
}
