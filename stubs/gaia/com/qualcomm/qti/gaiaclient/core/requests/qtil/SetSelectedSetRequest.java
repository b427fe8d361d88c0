// Stand-in for the GAIA client library's request to select an EQ set.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record SetSelectedSetRequest(PreSet preSet) implements Request {}
