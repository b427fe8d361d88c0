// Stand-in for the GAIA client library's number of touchpads of a device.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures;

public enum TouchpadConfiguration { ONE, TWO }
