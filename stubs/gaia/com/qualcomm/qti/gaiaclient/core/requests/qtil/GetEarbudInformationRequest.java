// Stand-in for the GAIA client library's request for earbud information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.EarbudInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetEarbudInformationRequest(EarbudInfo info) implements Request {}
