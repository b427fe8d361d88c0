// Stand-in for the GAIA client library's GAIA packet sender.
package com.qualcomm.qti.gaiaclient.core.gaia.core.sending;

import android.os.Handler;
import android.os.Looper;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Vendor;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;
import com.qualcomm.qti.gaiaclient.core.standin.StandInHeadphone;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The vendor channel to the headphone: carries the registered vendors' packets and brings the answers back. */
public final class GaiaSender {
    private final StandInHeadphone headphone;
    private final List<V3Vendor> vendors = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public GaiaSender(StandInHeadphone headphone) {
        this.headphone = headphone;
    }

    public void register(V3Vendor vendor) {
        vendors.add(vendor);
    }

    /** A vendor runs when registered and asking for the GAIA version the headphone speaks. */
    public boolean supports(V3Vendor vendor, int gaiaVersion) {
        return vendors.contains(vendor) && gaiaVersion == StandInHeadphone.GAIA_VERSION;
    }

    /** The headphone answers on the main thread; without a link the packet fails. */
    public void send(V3Plugin plugin, V3Packet packet) {
        main.post(() -> {
            V3Packet answer = headphone.answer(packet);
            plugin.deliver(packet, answer, answer == null ? Reason.NOT_CONNECTED : null);
        });
    }
}
