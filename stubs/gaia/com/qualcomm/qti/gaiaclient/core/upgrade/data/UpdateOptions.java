// Stand-in for the GAIA client library's options of an upgrade.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

import android.net.Uri;

public final class UpdateOptions {
    private final Uri fileLocation;
    // The three flags' meaning is not given by the app's calls; the stand-in upgrade reads none of them.
    private final boolean flag1;
    private final boolean flag2;
    private final boolean flag3;
    private final int chunkSize;

    public UpdateOptions(Uri fileLocation, boolean flag1, boolean flag2, boolean flag3, int chunkSize) {
        this.fileLocation = fileLocation;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.chunkSize = chunkSize;
    }

    /** The upgrade image. */
    public Uri getFileLocation() {
        return fileLocation;
    }

    /** Bytes sent per packet. */
    public int getChunkSize() {
        return chunkSize;
    }
}
