/*
 * Binds the user-guide animation layout: a ConstraintLayout root containing a Lottie animation
 * view and a VideoView, both exposed as final fields. The inflate overloads inflate
 * item_user_guide_animation and hand the root to bind. bind looks up the animation view first,
 * then the video view, and throws naming whichever is missing first.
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

public final class ItemUserGuideAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView userGuideLottie;

  @NonNull
  public final VideoView userGuideVideoView;

  private ItemUserGuideAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView userGuideLottie, @NonNull VideoView userGuideVideoView) {
    this.rootView = rootView;
    this.userGuideLottie = userGuideLottie;
    this.userGuideVideoView = userGuideVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same view passed to bind; this is the view to add to a parent
    // when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemUserGuideAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_guide_animation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so the flag needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuideAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.user_guide_lottie;
      LottieAnimationView userGuideLottie = ViewBindings.findChildViewById(rootView, id);
      if (userGuideLottie == null) {
        break missingId;
      }

      id = R.id.user_guide_video_view;
      VideoView userGuideVideoView = ViewBindings.findChildViewById(rootView, id);
      if (userGuideVideoView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ItemUserGuideAnimationBinding((ConstraintLayout) rootView, userGuideLottie,
          userGuideVideoView);
    }
    // If user_guide_lottie is missing, the block exits before the video lookup, so the message
    // names user_guide_lottie even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
