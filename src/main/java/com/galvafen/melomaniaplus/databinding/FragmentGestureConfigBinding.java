/*
 * Holds typed references to the gesture configuration screen: a left/right toggle with its two
 * buttons, an animation, a list and a toolbar. inflate builds the layout and hands its root to
 * bind. bind finds six children in order and reuses the root itself as the touch controls
 * container. A missing child stops binding with an exception that names its id; otherwise the
 * holder is built once and never changes.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentGestureConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gestureConfigLeftButton;

  @NonNull
  public final LottieAnimationView gestureConfigLottie;

  @NonNull
  public final RecyclerView gestureConfigRecyclerView;

  @NonNull
  public final MaterialButton gestureConfigRightButton;

  @NonNull
  public final MaterialButtonToggleGroup gestureConfigToggleGroup;

  @NonNull
  public final Toolbar gestureConfigToolbar;

  /**
   * This is not a separate child but the same object as rootView, so both fields refer to the
   * layout root.
   */
  @NonNull
  public final ConstraintLayout touchControlsContainer;

  private FragmentGestureConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gestureConfigLeftButton,
      @NonNull LottieAnimationView gestureConfigLottie,
      @NonNull RecyclerView gestureConfigRecyclerView,
      @NonNull MaterialButton gestureConfigRightButton,
      @NonNull MaterialButtonToggleGroup gestureConfigToggleGroup,
      @NonNull Toolbar gestureConfigToolbar,
      @NonNull ConstraintLayout touchControlsContainer) {
    this.rootView = rootView;
    this.gestureConfigLeftButton = gestureConfigLeftButton;
    this.gestureConfigLottie = gestureConfigLottie;
    this.gestureConfigRecyclerView = gestureConfigRecyclerView;
    this.gestureConfigRightButton = gestureConfigRightButton;
    this.gestureConfigToggleGroup = gestureConfigToggleGroup;
    this.gestureConfigToolbar = gestureConfigToolbar;
    this.touchControlsContainer = touchControlsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root fitting layout params while leaving
    // attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_gesture_config, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id left at the lookup that failed.
    missingId: {
      // Lookups run in this order, so if both the left and right buttons are missing, only the
      // left button's id is reported.
      id = R.id.gesture_config_left_button;
      MaterialButton gestureConfigLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigLeftButton == null) {
        break missingId;
      }

      id = R.id.gesture_config_lottie;
      LottieAnimationView gestureConfigLottie = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigLottie == null) {
        break missingId;
      }

      id = R.id.gesture_config_recycler_view;
      RecyclerView gestureConfigRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigRecyclerView == null) {
        break missingId;
      }

      id = R.id.gesture_config_right_button;
      MaterialButton gestureConfigRightButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigRightButton == null) {
        break missingId;
      }

      id = R.id.gesture_config_toggle_group;
      // The generic lookup returns whatever type the variable asks for. A view with this id that
      // is not a MaterialButtonToggleGroup would throw ClassCastException rather than yield null.
      MaterialButtonToggleGroup gestureConfigToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigToggleGroup == null) {
        break missingId;
      }

      id = R.id.gesture_config_toolbar;
      Toolbar gestureConfigToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigToolbar == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout touchControlsContainer = (ConstraintLayout) rootView;

      // touchControlsContainer is taken from the root instead of being looked up, because
      // findChildViewById searches only the root's children and would not match the root's own id.
      // The first and last arguments are the same view.
      return new FragmentGestureConfigBinding((ConstraintLayout) rootView, gestureConfigLeftButton,
          gestureConfigLottie, gestureConfigRecyclerView, gestureConfigRightButton,
          gestureConfigToggleGroup, gestureConfigToolbar, touchControlsContainer);
    }
    // If the toolbar was the missing view, the message ends with id/gesture_config_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
