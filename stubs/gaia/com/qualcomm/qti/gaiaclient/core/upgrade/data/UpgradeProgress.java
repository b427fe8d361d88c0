// Stand-in for the GAIA client library's upgrade progress report.
package com.qualcomm.qti.gaiaclient.core.upgrade.data;

import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;
import com.qualcomm.qti.libraries.upgrade.data.EndType;

import java.util.List;

/**
 * Where an upgrade is: its state, the percentage of the image sent (0 to 100), the confirmation
 * asked for when type is CONFIRMATION with the answers it takes (negative first, then positive;
 * empty otherwise), and how it ended when type is END.
 */
public record UpgradeProgress(UpgradeInfoType type, UpgradeState state, double uploadProgress,
                              UpgradeConfirmation confirmation, List<ConfirmationOptions> options, EndType endType) {}
