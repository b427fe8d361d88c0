// Stand-in for the GAIA client library's request to set user band gains (in dB).
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record SetUserBandGainRequest(int start, int end, double[] gains) implements Request {
    public SetUserBandGainRequest(int band, double gain) {
        this(band, band, new double[] {gain});
    }
}
