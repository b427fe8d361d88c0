/*
 * Binds the fragment_splashscreen layout. The inflate overloads inflate it and pass the root to
 * bind, which takes the root as homeContainer and looks up one text view and two image views by
 * id. It builds a binding that never changes from them, and the first view not found stops bind
 * with an exception naming its resource.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class FragmentSplashscreenBinding implements ViewBinding {
  /**
   * Same object as homeContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final TextView splashscreenAppVersion;

  @NonNull
  public final ImageView splashscreenCaLogo;

  @NonNull
  public final ImageView splashscreenMelomaniaLogo;

  private FragmentSplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeContainer, @NonNull TextView splashscreenAppVersion,
      @NonNull ImageView splashscreenCaLogo, @NonNull ImageView splashscreenMelomaniaLogo) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.splashscreenAppVersion = splashscreenAppVersion;
    this.splashscreenCaLogo = splashscreenCaLogo;
    this.splashscreenMelomaniaLogo = splashscreenMelomaniaLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked, so parent must be non-null for a
    // true attachToParent.
    View root = inflater.inflate(R.layout.fragment_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashscreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared error exit: any null lookup breaks out with id holding
    // that view's resource id, skipping the constructor call.
    missingId: {
      ConstraintLayout homeContainer = (ConstraintLayout) rootView;

      id = R.id.splashscreen_app_version;
      TextView splashscreenAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashscreenAppVersion == null) {
        break missingId;
      }

      id = R.id.splashscreen_ca_logo;
      // The declared type comes from the assignment, so a view with this id that is not an
      // ImageView fails with ClassCastException rather than the missing-view message.
      ImageView splashscreenCaLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashscreenCaLogo == null) {
        break missingId;
      }

      id = R.id.splashscreen_melomania_logo;
      ImageView splashscreenMelomaniaLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashscreenMelomaniaLogo == null) {
        break missingId;
      }

      return new FragmentSplashscreenBinding((ConstraintLayout) rootView, homeContainer,
          splashscreenAppVersion, splashscreenCaLogo, splashscreenMelomaniaLogo);
    }
    // For example, "Missing required view with ID:
    // com.galvafen.melomaniaplus:id/splashscreen_ca_logo".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through inflate to the caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
