// Stand-in for the GAIA client library's gesture actions.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public enum QTILActions implements Action {
    MEDIA_PLAY_PAUSE_TOGGLE, MEDIA_NEXT_TRACK, MEDIA_PREVIOUS_TRACK, VOLUME_UP, VOLUME_DOWN, ANC_NEXT_MODE, VA_PTT
}
