/*
 * Wraps the pairing-guide animation layout in an object that exposes its two children as fields: a
 * Lottie animation view and a VideoView under a ConstraintLayout root. Callers can inflate the
 * layout with one of the two inflate methods, or pass an existing view to bind. Both paths end in
 * bind, which looks up each child by id and throws if any is absent, so a returned binding always
 * has every field set.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;

public final class ItemPairingGuideAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView pairingGuideLottie;

  @NonNull
  public final VideoView pairingGuideVideoView;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a completed
   * lookup.
   */
  private ItemPairingGuideAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView pairingGuideLottie, @NonNull VideoView pairingGuideVideoView) {
    this.rootView = rootView;
    this.pairingGuideLottie = pairingGuideLottie;
    this.pairingGuideVideoView = pairingGuideVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingGuideAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairingGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens explicitly below, and only when asked.
    View root = inflater.inflate(R.layout.item_pairing_guide_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingGuideAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pairing_guide_lottie;
      LottieAnimationView pairingGuideLottie = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideLottie == null) {
        break missingId;
      }

      id = R.id.pairing_guide_video_view;
      VideoView pairingGuideVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideVideoView == null) {
        break missingId;
      }

      return new ItemPairingGuideAnimationBinding((ConstraintLayout) rootView, pairingGuideLottie,
          pairingGuideVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
