// Stand-in for the GAIA client library's music processing (EQ) subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.MusicProcessingInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public class MusicProcessingSubscriber implements Subscriber {
    public void onEQInfo(MusicProcessingInfo info, Object value) {}

    public void onEQError(MusicProcessingInfo info, Reason reason) {}
}
