// Stand-in for the GAIA client library's touchpads.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public enum Touchpad { LEFT, RIGHT, SINGLE }
