// Stand-in for the GAIA client library's request for device information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetDeviceInformationRequest(DeviceInfo info) implements Request {}
