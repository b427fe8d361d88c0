// Stand-in for the GAIA client library's options of an upgrade.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

import android.net.Uri;

/**
 * The upgrade image and the bytes sent per packet. The three flags' meaning is not given by the
 * app's calls; the stand-in upgrade reads none of them.
 */
public record UpdateOptions(Uri fileLocation, boolean flag1, boolean flag2, boolean flag3, int chunkSize) {}
