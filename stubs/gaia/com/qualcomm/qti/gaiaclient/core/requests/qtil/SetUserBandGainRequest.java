// Stand-in for the GAIA client library's request to set user band gains (in dB).
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class SetUserBandGainRequest extends Request {
    public final int start;
    public final int end;
    public final double[] gains;

    public SetUserBandGainRequest(int band, double gain) {
        this(band, band, new double[] {gain});
    }

    public SetUserBandGainRequest(int start, int end, double[] gains) {
        this.start = start;
        this.end = end;
        this.gains = gains;
    }
}
