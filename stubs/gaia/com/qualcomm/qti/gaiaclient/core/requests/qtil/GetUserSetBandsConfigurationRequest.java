// Stand-in for the GAIA client library's request for the user set's bands.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetUserSetBandsConfigurationRequest(int start, int end) implements Request {}
