// Stand-in for the GAIA client library's request to set a gesture's configuration.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.SetGestureConfiguration;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record SetGestureConfigurationRequest(SetGestureConfiguration configuration) implements Request {}
