// Stand-in for the GAIA client library's protocol subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface ProtocolSubscriber extends Subscriber {
    void onProtocolVersion(long version);
    void onError(Object info, Reason reason);
}
