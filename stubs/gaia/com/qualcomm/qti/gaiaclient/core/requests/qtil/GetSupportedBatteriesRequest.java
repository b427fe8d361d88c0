// Stand-in for the GAIA client library's request for the supported batteries.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetSupportedBatteriesRequest() implements Request {}
