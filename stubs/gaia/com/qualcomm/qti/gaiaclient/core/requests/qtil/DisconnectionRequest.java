// Stand-in for the GAIA client library's request to disconnect the device.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record DisconnectionRequest() implements Request {}
