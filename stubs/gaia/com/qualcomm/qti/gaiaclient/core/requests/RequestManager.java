// Stand-in for the GAIA client library's request manager.
package com.qualcomm.qti.gaiaclient.core.requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.standin.StandInHeadphone;

public final class RequestManager {
    private final StandInHeadphone headphone;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestManager(StandInHeadphone headphone) {
        this.headphone = headphone;
    }

    /** The headphone handles the request on the main thread; the context is not needed by it. */
    public void execute(Context context, Request request) {
        main.post(() -> headphone.handle(request));
    }
}
