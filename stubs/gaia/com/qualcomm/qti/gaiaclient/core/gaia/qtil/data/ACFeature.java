// Stand-in for the GAIA client library's audio curation features.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

public enum ACFeature { ANC }
