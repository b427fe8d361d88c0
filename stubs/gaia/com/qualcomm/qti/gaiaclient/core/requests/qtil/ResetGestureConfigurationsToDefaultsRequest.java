// Stand-in for the GAIA client library's request to reset the gesture configurations.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record ResetGestureConfigurationsToDefaultsRequest() implements Request {}
