// Stand-in for the GAIA client library's music processing (EQ) information keys.
package com.qualcomm.qti.gaiaclient.core.data;

public enum MusicProcessingInfo { USER_SET_BANDS_NUMBER, AVAILABLE_PRE_SETS, SELECTED_SET, BAND_CHANGE, USER_SET_CONFIGURATION, EQ_STATE }
