// Stand-in for the GAIA client library's request to set audio curation information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.ACInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record SetAudioCurationRequest(RequestListener<Void, Void, Reason> listener, ACInfo info, Object value) implements Request {}
