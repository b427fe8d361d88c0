/*
 * Gives the settings screen typed access to the views of the fragment_settings layout. The inflate
 * overloads inflate that layout and pass the root to bind. bind checks four children by id and
 * treats the root itself as appSettingsContainer. It returns a binding whose fields stay fixed
 * from then on, and any absent child ends binding with an exception naming its id.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as appSettingsContainer, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appSettingsAppVersion;

  @NonNull
  public final TextView appSettingsBetaMode;

  @NonNull
  public final ConstraintLayout appSettingsContainer;

  @NonNull
  public final RecyclerView appSettingsRecyclerView;

  @NonNull
  public final TextView appSettingsTermsOfUse;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appSettingsAppVersion, @NonNull TextView appSettingsBetaMode,
      @NonNull ConstraintLayout appSettingsContainer,
      @NonNull RecyclerView appSettingsRecyclerView, @NonNull TextView appSettingsTermsOfUse) {
    this.rootView = rootView;
    this.appSettingsAppVersion = appSettingsAppVersion;
    this.appSettingsBetaMode = appSettingsBetaMode;
    this.appSettingsContainer = appSettingsContainer;
    this.appSettingsRecyclerView = appSettingsRecyclerView;
    this.appSettingsTermsOfUse = appSettingsTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches with addView. So parent
    // supplies layout parameters in both cases and must be non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app version, beta mode, recycler view, terms of use, with id set
    // before each. If both the version text and the recycler view were absent, the message would
    // name only the version text.
    missingId: {
      id = R.id.app_settings_app_version;
      TextView appSettingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsAppVersion == null) {
        break missingId;
      }

      id = R.id.app_settings_beta_mode;
      TextView appSettingsBetaMode = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsBetaMode == null) {
        break missingId;
      }

      // A cast of the root, placed between lookups. It never breaks to the error path, but a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout appSettingsContainer = (ConstraintLayout) rootView;

      id = R.id.app_settings_recycler_view;
      RecyclerView appSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_settings_terms_of_use;
      TextView appSettingsTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsTermsOfUse == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, appSettingsAppVersion,
          appSettingsBetaMode, appSettingsContainer, appSettingsRecyclerView,
          appSettingsTermsOfUse);
    }
    // The resource name has the form "package:id/entry", for example
    // "com.galvafen.melomaniaplus:id/app_settings_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id is the last one assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
