// Stand-in for the GAIA client library's one gesture configuration: the action a touchpad runs in a context.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

import java.util.Objects;

public final class Configuration {
    private final Touchpad touchpad;
    private final GestureContext context;
    private final Action action;

    public Configuration(Touchpad touchpad, GestureContext context, Action action) {
        this.touchpad = touchpad;
        this.context = context;
        this.action = action;
    }

    public Touchpad getTouchpad() {
        return touchpad;
    }

    public GestureContext getContext() {
        return context;
    }

    public Action getAction() {
        return action;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Configuration c
                && touchpad == c.touchpad && Objects.equals(context, c.context) && Objects.equals(action, c.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(touchpad, context, action);
    }

    @Override
    public String toString() {
        return touchpad + ":" + context + ":" + action;
    }
}
