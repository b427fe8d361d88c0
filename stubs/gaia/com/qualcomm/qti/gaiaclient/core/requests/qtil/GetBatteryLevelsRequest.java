// Stand-in for the GAIA client library's request for battery levels.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import java.util.Set;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetBatteryLevelsRequest(Set<Battery> batteries) implements Request {}
