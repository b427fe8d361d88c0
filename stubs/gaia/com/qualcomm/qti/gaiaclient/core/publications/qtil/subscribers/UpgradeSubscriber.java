// Stand-in for the GAIA client library's upgrade subscriber.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers;

import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;

public interface UpgradeSubscriber extends Subscriber {
    void onProgress(UpgradeProgress progress);
    void onError(UpgradeProgress progress, UpgradeFail reason);
}
