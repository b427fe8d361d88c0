/*
 * Binds the fragment_app_settings layout: a FrameLayout container looked up by id, plus the
 * ConstraintLayout root, which is exposed both through getRoot and as homeContainer. bind performs
 * the single lookup and throws a NullPointerException naming the id if it is missing.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appSettingsContainer;

  @NonNull
  public final ConstraintLayout homeContainer;

  private FragmentAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appSettingsContainer, @NonNull ConstraintLayout homeContainer) {
    this.rootView = rootView;
    this.appSettingsContainer = appSettingsContainer;
    this.homeContainer = homeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it manually when
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_settings_container;
      FrameLayout appSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsContainer == null) {
        break missingId;
      }

      // homeContainer is the same object as rootView, cast rather than searched for, so both
      // fields always refer to one view.
      ConstraintLayout homeContainer = (ConstraintLayout) rootView;

      // The second cast of rootView fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentAppSettingsBinding((ConstraintLayout) rootView, appSettingsContainer,
          homeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
