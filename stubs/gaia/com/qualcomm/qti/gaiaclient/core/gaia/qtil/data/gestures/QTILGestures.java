// Stand-in for the GAIA client library's gestures.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public enum QTILGestures implements Gesture {
    TAP(0), DOUBLE_TAP(1), SWIPE_UP(2), LONG_PRESS(3);

    private final int id;

    QTILGestures(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
