// Stand-in for the GAIA client library's battery subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import java.util.Set;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.BatteryLevel;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface BatterySubscriber extends Subscriber {
    void onSupportedBatteries(Set<Battery> supported);
    void onBatteryLevels(Set<BatteryLevel> levels);
}
