// Stand-in for the GAIA client library's request listener.
package com.qualcomm.qti.gaiaclient.core.requests.core;

public interface RequestListener<P, R, E> {
    void onProgress(P progress);

    void onComplete(R result);

    void onError(E error);
}
