// Stand-in for the GAIA client library's gesture contexts.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public enum QTILGestureContexts implements GestureContext {
    MEDIA_PLAYER_IDLE, MEDIA_PLAYER_STREAMING, PASSTHROUGH_GLOBAL
}
