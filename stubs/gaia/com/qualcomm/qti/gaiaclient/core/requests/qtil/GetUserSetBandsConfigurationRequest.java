// Stand-in for the GAIA client library's request for the user set's bands.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetUserSetBandsConfigurationRequest extends Request {
    public final int start;
    public final int end;

    public GetUserSetBandsConfigurationRequest(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
