// Stand-in for the GAIA client library's request for music processing (EQ) information.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import com.qualcomm.qti.gaiaclient.core.data.MusicProcessingInfo;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;

public record GetMusicProcessingInfoRequest(MusicProcessingInfo info, Object parameters) implements Request {}
