// Stand-in for the GAIA client library's GAIA client service, the entry point of the library.
package com.qualcomm.qti.gaiaclient.core;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.gaia.GaiaManager;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.requests.RequestManager;
import com.qualcomm.qti.gaiaclient.core.standin.StandInHeadphone;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeManager;

/**
 * Everything talks to the one stand-in headphone. The field and its getter are both public so
 * Kotlin can write either GaiaClientService.publicationManager or getPublicationManager().
 */
public final class GaiaClientService {
    public static final PublicationManager publicationManager = new PublicationManager();
    private static final StandInHeadphone headphone = new StandInHeadphone(publicationManager);
    private static final RequestManager requestManager = new RequestManager(headphone);
    private static final GaiaManager gaiaManager = new GaiaManager(new GaiaSender(headphone));
    private static final UpgradeManager upgradeManager = new UpgradeManager(headphone, publicationManager);

    private GaiaClientService() {}

    /** The headphone finds its bonded Bluetooth device through this context. */
    public static void prepare(Context context) {
        headphone.setContext(context.getApplicationContext());
    }

    public static void release(Context context) {
        headphone.setContext(null);
    }

    public static PublicationManager getPublicationManager() {
        return publicationManager;
    }

    public static RequestManager getRequestManager() {
        return requestManager;
    }

    public static GaiaManager getGaiaManager() {
        return gaiaManager;
    }

    public static UpgradeManager getUpgradeManager() {
        return upgradeManager;
    }
}
