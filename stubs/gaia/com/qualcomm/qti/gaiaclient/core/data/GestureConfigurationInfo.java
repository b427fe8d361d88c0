// Stand-in for the GAIA client library's gesture configuration information keys.
package com.qualcomm.qti.gaiaclient.core.data;

public enum GestureConfigurationInfo { TOUCHPAD_CONFIGURATION, SUPPORTED_GESTURES, SUPPORTED_CONTEXTS, SUPPORTED_ACTIONS, GET_GESTURE_CONFIGURATION, SET_GESTURE_CONFIGURATION, RESET_GESTURE_CONFIGURATIONS }
