// Stand-in for the GAIA client library's earbud information subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.data.EarbudInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface EarbudSubscriber extends Subscriber {
    void onInfo(EarbudInfo info, Object update, boolean mustRefreshData);
    void onError(EarbudInfo info, Reason reason);
}
