// Stand-in for the GAIA client library's one gesture configuration: the action a touchpad runs in a context.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public record Configuration(Touchpad touchpad, GestureContext context, Action action) {}
