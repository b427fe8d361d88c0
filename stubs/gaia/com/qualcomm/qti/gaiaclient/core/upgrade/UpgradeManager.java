// Stand-in for the GAIA client library's upgrade engine, with the stand-in headphone's side of an
// upgrade: it takes the image chunk by chunk, asks the confirmations, reboots into the new image.
package com.qualcomm.qti.gaiaclient.core.upgrade;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.UpgradeSubscriber;
import com.qualcomm.qti.gaiaclient.core.standin.StandInHeadphone;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeConfirmation;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeInfoType;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress;
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeState;
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions;
import com.qualcomm.qti.libraries.upgrade.data.EndType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one upgrade at a time on the main looper and publishes its progress to the
 * UpgradeSubscribers: INITIALISATION, UPLOAD (uploadProgress 0 to 100), VALIDATION, the
 * TRANSFER_COMPLETE confirmation, REBOOT, RECONNECTING (the headphone comes back running the new
 * image), INITIALISATION, VERIFICATION, the COMMIT confirmation, then COMPLETE.
 * An abort, or answering ABORT, ends it ABORTED and the headphone keeps its previous firmware.
 */
public final class UpgradeManager {
    /** Largest chunk the headphone takes in one packet. */
    private static final int AVAILABLE_CHUNK_SIZE = 250;
    private static final long CHUNK_MS = 5;
    private static final long STEP_MS = 500;
    private static final long REBOOT_MS = 3000;
    /** Negative answer first, positive second, as FirmwareUpdateViewModel reads them. */
    private static final List<ConfirmationOptions> OPTIONS = List.of(ConfirmationOptions.ABORT, ConfirmationOptions.CONFIRM);
    /** A version "major.minor.revision" written in the image. */
    private static final Pattern VERSION = Pattern.compile("(?<![0-9.])[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}(?![0-9.])");

    private final StandInHeadphone headphone;
    private final PublicationManager publications;
    private final Handler main = new Handler(Looper.getMainLooper());

    private byte[] image;
    private int sent;
    private int chunkSize = -1;
    private UpgradeState state;
    private UpgradeConfirmation awaiting;
    /** The firmware the headphone ran before rebooting into the image; null before the reboot. */
    private String previousVersion;

    public UpgradeManager(StandInHeadphone headphone, PublicationManager publications) {
        this.headphone = headphone;
        this.publications = publications;
    }

    /** The chunk size in use, -1 before any upgrade. */
    public int getChunkSize() {
        return chunkSize;
    }

    public int getAvailableChunkSize() {
        return AVAILABLE_CHUNK_SIZE;
    }

    /** Sends the image (a file Uri) in chunks of the given size, capped at (or, when 0 or less, set to) the available size. */
    public void startUpgrade(Uri imageFile, int chunkSize) {
        main.post(() -> start(imageFile, chunkSize));
    }

    /** Answers the confirmation asked for last; any other answer is ignored. */
    public void confirm(UpgradeConfirmation confirmation, ConfirmationOptions option) {
        main.post(() -> {
            if (confirmation != awaiting || !OPTIONS.contains(option)) return;
            awaiting = null;
            if (option == ConfirmationOptions.ABORT) stop();
            else if (confirmation == UpgradeConfirmation.TRANSFER_COMPLETE) reboot();
            else publish(UpgradeInfoType.END, UpgradeState.COMPLETE, EndType.COMPLETE);
        });
    }

    public void abort() {
        main.post(this::stop);
    }

    private void start(Uri imageFile, int requestedChunkSize) {
        main.removeCallbacksAndMessages(null);
        awaiting = null;
        previousVersion = null;
        sent = 0;
        if (!headphone.isConnected()) {
            fail(UpgradeFail.NOT_CONNECTED);
            return;
        }
        try {
            image = Files.readAllBytes(new File(imageFile.getPath()).toPath());
        } catch (IOException | RuntimeException e) {
            image = new byte[0];
            fail(UpgradeFail.FILE_ERROR);
            return;
        }
        chunkSize = requestedChunkSize > 0 ? Math.min(requestedChunkSize, AVAILABLE_CHUNK_SIZE) : AVAILABLE_CHUNK_SIZE;
        publish(UpgradeInfoType.STATE, UpgradeState.INITIALISATION, null);
        main.postDelayed(this::sendChunk, CHUNK_MS);
    }

    private double uploadProgress() {
        return image == null || image.length == 0 ? 0 : sent * 100.0 / image.length;
    }

    /** One chunk per step; progress is published each time its whole percentage changes. */
    private void sendChunk() {
        if (!headphone.isConnected()) {
            fail(UpgradeFail.NOT_CONNECTED);
            return;
        }
        int before = (int) uploadProgress();
        sent = Math.min(sent + chunkSize, image.length);
        if ((int) uploadProgress() != before || state != UpgradeState.UPLOAD) {
            publish(UpgradeInfoType.UPLOAD_PROGRESS, UpgradeState.UPLOAD, null);
        }
        if (sent < image.length) {
            main.postDelayed(this::sendChunk, CHUNK_MS);
        } else {
            publish(UpgradeInfoType.STATE, UpgradeState.VALIDATION, null);
            main.postDelayed(() -> ask(UpgradeConfirmation.TRANSFER_COMPLETE), STEP_MS);
        }
    }

    private void ask(UpgradeConfirmation confirmation) {
        awaiting = confirmation;
        publish(UpgradeInfoType.CONFIRMATION, state, null);
    }

    /**
     * The headphone restarts on the image: its firmware version becomes the first version written
     * in the image, or stays as it was when the image names none.
     */
    private void reboot() {
        publish(UpgradeInfoType.STATE, UpgradeState.REBOOT, null);
        previousVersion = headphone.getFirmwareVersion();
        Matcher version = VERSION.matcher(new String(image, StandardCharsets.ISO_8859_1));
        String newVersion = version.find() ? version.group() : previousVersion;
        main.postDelayed(() -> {
            publish(UpgradeInfoType.STATE, UpgradeState.RECONNECTING, null);
            headphone.restart(newVersion);
            main.postDelayed(() -> {
                publish(UpgradeInfoType.STATE, UpgradeState.INITIALISATION, null);
                main.postDelayed(() -> {
                    publish(UpgradeInfoType.STATE, UpgradeState.VERIFICATION, null);
                    main.postDelayed(() -> ask(UpgradeConfirmation.COMMIT), STEP_MS);
                }, STEP_MS);
            }, STEP_MS);
        }, REBOOT_MS);
    }

    private void stop() {
        if (state == null || state == UpgradeState.COMPLETE || state == UpgradeState.ABORTED) return;
        main.removeCallbacksAndMessages(null);
        awaiting = null;
        publish(UpgradeInfoType.STATE, UpgradeState.ABORTING, null);
        if (previousVersion != null) headphone.restart(previousVersion);
        main.postDelayed(() -> publish(UpgradeInfoType.END, UpgradeState.ABORTED, EndType.ABORTED), STEP_MS);
    }

    private void fail(UpgradeFail reason) {
        main.removeCallbacksAndMessages(null);
        awaiting = null;
        UpgradeProgress progress = progress(UpgradeInfoType.END, UpgradeState.ABORTED, EndType.ABORTED);
        publications.publish(UpgradeSubscriber.class, s -> s.onError(progress, reason));
    }

    private void publish(UpgradeInfoType type, UpgradeState newState, EndType endType) {
        UpgradeProgress progress = progress(type, newState, endType);
        publications.publish(UpgradeSubscriber.class, s -> s.onProgress(progress));
    }

    private UpgradeProgress progress(UpgradeInfoType type, UpgradeState newState, EndType endType) {
        state = newState;
        return new UpgradeProgress(type, state, uploadProgress(), awaiting, awaiting == null ? List.of() : OPTIONS,
                endType);
    }
}
