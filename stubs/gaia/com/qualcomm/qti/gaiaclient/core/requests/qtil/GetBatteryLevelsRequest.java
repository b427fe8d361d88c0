// Stand-in for the GAIA client library's request for battery levels.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import java.util.Set;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class GetBatteryLevelsRequest extends Request {
    public final Set<Battery> batteries;

    public GetBatteryLevelsRequest(Set<Battery> batteries) {
        this.batteries = batteries;
    }
}
