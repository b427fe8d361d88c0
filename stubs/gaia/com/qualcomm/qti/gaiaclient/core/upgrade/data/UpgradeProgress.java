// Stand-in for the GAIA client library's upgrade progress report.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;
import com.qualcomm.qti.libraries.upgrade.data.EndType;

import java.util.List;

/** Where an upgrade is: its state, how much of the image went, and the confirmation or end reached. */
public final class UpgradeProgress {
    private final UpgradeInfoType type;
    private final UpgradeState state;
    private final double uploadProgress;
    private final UpgradeConfirmation confirmation;
    private final List<ConfirmationOptions> options;
    private final EndType endType;

    public UpgradeProgress(UpgradeInfoType type, UpgradeState state, double uploadProgress,
                           UpgradeConfirmation confirmation, List<ConfirmationOptions> options, EndType endType) {
        this.type = type;
        this.state = state;
        this.uploadProgress = uploadProgress;
        this.confirmation = confirmation;
        this.options = options;
        this.endType = endType;
    }

    public UpgradeInfoType getType() {
        return type;
    }

    public UpgradeState getState() {
        return state;
    }

    /** Percentage of the image sent, 0 to 100. */
    public double getUploadProgress() {
        return uploadProgress;
    }

    /** The confirmation asked for, when type is CONFIRMATION. */
    public UpgradeConfirmation getConfirmation() {
        return confirmation;
    }

    /** The answers a confirmation takes, negative first then positive; empty otherwise. */
    public List<ConfirmationOptions> getOptions() {
        return options;
    }

    /** How the upgrade ended, when type is END. */
    public EndType getEndType() {
        return endType;
    }

    @Override
    public String toString() {
        return "UpgradeProgress{" + type + ", " + state + ", " + uploadProgress + "%, " + confirmation + " " + options
                + ", " + endType + "}";
    }
}
