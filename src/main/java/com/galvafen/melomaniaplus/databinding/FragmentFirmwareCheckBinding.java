/*
 * Keeps references to the seven views of the firmware check layout: three TextViews, an install
 * button, a progress bar, a toolbar and a WebView. The inflate overloads build the tree from
 * R.layout.fragment_firmware_check and hand the root to bind. bind looks the views up one at a
 * time by id and either returns a fully filled binding or throws naming the first id it could not
 * find.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFirmwareCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firmwareCheckCurrentFirmware;

    @NonNull
    public final MaterialButton firmwareCheckInstallButton;

    @NonNull
    public final TextView firmwareCheckNewFirmwareAvailableText;

    /**
     * A ContentLoadingProgressBar, whose show and hide methods enforce a minimum delay and minimum
     * display time rather than switching visibility at once.
     */
    @NonNull
    public final ContentLoadingProgressBar firmwareCheckProgressBar;

    /**
     * The androidx.appcompat Toolbar, not the platform class; this is the type that AppCompat's
     * setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar firmwareCheckToolbar;

    @NonNull
    public final TextView firmwareCheckUpdateTimeWarning;

    /**
     * Only a reference. No settings, client or content are applied here, so anything it shows is
     * configured and loaded by the caller.
     */
    @NonNull
    public final WebView firmwareCheckWebView;

    /**
     * Private; bind calls it only after all seven lookups succeed.
     */
    private FragmentFirmwareCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firmwareCheckCurrentFirmware,
            @NonNull MaterialButton firmwareCheckInstallButton,
            @NonNull TextView firmwareCheckNewFirmwareAvailableText,
            @NonNull ContentLoadingProgressBar firmwareCheckProgressBar,
            @NonNull Toolbar firmwareCheckToolbar,
            @NonNull TextView firmwareCheckUpdateTimeWarning, @NonNull WebView firmwareCheckWebView) {
        this.rootView = rootView;
        this.firmwareCheckCurrentFirmware = firmwareCheckCurrentFirmware;
        this.firmwareCheckInstallButton = firmwareCheckInstallButton;
        this.firmwareCheckNewFirmwareAvailableText = firmwareCheckNewFirmwareAvailableText;
        this.firmwareCheckProgressBar = firmwareCheckProgressBar;
        this.firmwareCheckToolbar = firmwareCheckToolbar;
        this.firmwareCheckUpdateTimeWarning = firmwareCheckUpdateTimeWarning;
        this.firmwareCheckWebView = firmwareCheckWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the layout's root rather than the parent comes back and
        // can be passed to bind.
        View root = inflater.inflate(R.layout.fragment_firmware_check, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first. If this view and the WebView were both absent, only this id would
            // appear in the exception.
            id = R.id.firmware_check_current_firmware;
            TextView firmwareCheckCurrentFirmware = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckCurrentFirmware == null) {
                break missingId;
            }

            id = R.id.firmware_check_install_button;
            MaterialButton firmwareCheckInstallButton = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckInstallButton == null) {
                break missingId;
            }

            id = R.id.firmware_check_new_firmware_available_text;
            TextView firmwareCheckNewFirmwareAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckNewFirmwareAvailableText == null) {
                break missingId;
            }

            id = R.id.firmware_check_progressBar;
            ContentLoadingProgressBar firmwareCheckProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckProgressBar == null) {
                break missingId;
            }

            id = R.id.firmware_check_toolbar;
            Toolbar firmwareCheckToolbar = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckToolbar == null) {
                break missingId;
            }

            id = R.id.firmware_check_update_time_warning;
            TextView firmwareCheckUpdateTimeWarning = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckUpdateTimeWarning == null) {
                break missingId;
            }

            id = R.id.firmware_check_webView;
            // A view under this id that is not a WebView fails with a ClassCastException at this
            // assignment, since the type is inferred from the variable.
            WebView firmwareCheckWebView = ViewBindings.findChildViewById(rootView, id);
            if (firmwareCheckWebView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all lookups, so a root of another class
            // fails here rather than in the missing-id path.
            return new FragmentFirmwareCheckBinding((ConstraintLayout) rootView,
                    firmwareCheckCurrentFirmware, firmwareCheckInstallButton,
                    firmwareCheckNewFirmwareAvailableText, firmwareCheckProgressBar,
                    firmwareCheckToolbar, firmwareCheckUpdateTimeWarning, firmwareCheckWebView);
        }
        // Reached only by a break, with id left at the failed lookup; a missing toolbar yields a
        // message ending in id/firmware_check_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
