// Stand-in for the GAIA client library's request to select an EQ set.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class SetSelectedSetRequest extends Request {
    public final PreSet preSet;

    public SetSelectedSetRequest(PreSet preSet) {
        this.preSet = preSet;
    }
}
