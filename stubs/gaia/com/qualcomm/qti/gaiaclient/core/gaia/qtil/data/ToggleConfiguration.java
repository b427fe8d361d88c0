// Stand-in for the GAIA client library's audio curation data ToggleConfiguration.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data;

/** Named by the app in type checks only; the stand-in headphone never reports it. */
public final class ToggleConfiguration {}
