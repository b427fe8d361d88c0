// Stand-in for the GAIA client library's audio curation subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.ACInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface AudioCurationSubscriber extends Subscriber {
    void onInfo(ACInfo info, Object update);
    void onError(ACInfo info, Reason reason);
}
