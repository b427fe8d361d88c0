// Stand-in for the GAIA client library's request for device information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetDeviceInformationRequest extends Request {
    public final DeviceInfo info;

    public GetDeviceInformationRequest(DeviceInfo info) {
        this.info = info;
    }
}
