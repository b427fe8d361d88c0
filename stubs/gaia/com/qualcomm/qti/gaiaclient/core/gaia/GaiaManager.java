// Stand-in for the GAIA client library's GAIA manager.
package com.qualcomm.qti.gaiaclient.core.gaia;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Vendor;

public final class GaiaManager {
    private final GaiaSender sender;

    public GaiaManager(GaiaSender sender) {
        this.sender = sender;
    }

    public void registerVendor(V3Vendor vendor) {
        sender.register(vendor);
    }

    public GaiaSender getSender() {
        return sender;
    }
}
