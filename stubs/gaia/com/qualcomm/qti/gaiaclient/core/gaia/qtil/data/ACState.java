// Stand-in for the GAIA client library's audio curation feature states.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum ACState { ENABLED, DISABLED }
