// Stand-in for the GAIA client library's device information subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface DeviceInformationSubscriber extends Subscriber {
    void onInfo(DeviceInfo info, Object update);
    void onError(DeviceInfo info, Reason reason);
}
