// Stand-in for the GAIA client library's GAIA v3 vendor.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;

import java.util.ArrayList;
import java.util.List;

/** Groups the plugins (one per feature) of one vendor id. */
public abstract class V3Vendor {
    private final int vendorId;
    private final GaiaSender sender;
    private final List<V3Plugin> plugins = new ArrayList<>();

    public V3Vendor(int vendorId, GaiaSender sender) {
        this.vendorId = vendorId;
        this.sender = sender;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void addPlugin(V3Plugin plugin) {
        plugins.add(plugin);
    }

    public void startAll() {
        for (V3Plugin plugin : plugins) plugin.onStarted();
    }

    public void stopAll() {
        for (V3Plugin plugin : plugins) plugin.onStopped();
    }

    public void start(int gaiaVersion) {
        if (sender.supports(this, gaiaVersion)) onStarted();
        else onNotSupported();
    }

    protected abstract void onNotSupported();

    protected abstract void onStarted();

    protected abstract void onStopped();
}
