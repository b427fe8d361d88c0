// Stand-in for the GAIA client library's audio curation mode.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public record ACMode(int value) {}
