// Stand-in for the GAIA client library's base of the publication subscribers.
package com.qualcomm.qti.gaiaclient.core.publications;

/** Anything the publication manager can deliver publications to. */
public interface Subscriber {}
