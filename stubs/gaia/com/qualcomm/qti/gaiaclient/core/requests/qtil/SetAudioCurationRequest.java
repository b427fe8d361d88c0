// Stand-in for the GAIA client library's request to set audio curation information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.ACInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public final class SetAudioCurationRequest extends Request {
    public final RequestListener<Void, Void, Reason> listener;
    public final ACInfo info;
    public final Object value;

    public SetAudioCurationRequest(RequestListener<Void, Void, Reason> listener, ACInfo info, Object value) {
        this.listener = listener;
        this.info = info;
        this.value = value;
    }
}
