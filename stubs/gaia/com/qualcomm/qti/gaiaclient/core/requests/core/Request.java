// Stand-in for the GAIA client library's base of the requests.
package com.qualcomm.qti.gaiaclient.core.requests.core;

/** A request the request manager hands to the device. */
public interface Request {}
