/*
 * Binds the fragment_touch_controls layout, which holds a Lottie animation view and a RecyclerView
 * under a ConstraintLayout root. inflate builds the layout and delegates to bind. bind reuses the
 * root as touchControlsContainer and looks up the two children by id. It either returns a fixed
 * binding or throws, naming the first child not found.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;

public final class FragmentTouchControlsBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; touchControlsContainer refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout touchControlsContainer;

  @NonNull
  public final LottieAnimationView touchControlsLottie;

  @NonNull
  public final RecyclerView touchControlsRecyclerView;

  private FragmentTouchControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout touchControlsContainer,
      @NonNull LottieAnimationView touchControlsLottie,
      @NonNull RecyclerView touchControlsRecyclerView) {
    this.rootView = rootView;
    this.touchControlsContainer = touchControlsContainer;
    this.touchControlsLottie = touchControlsLottie;
    this.touchControlsRecyclerView = touchControlsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouchControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouchControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is attached by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.fragment_touch_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouchControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first; this step cannot take the missing-view path, it can only throw a
      // ClassCastException.
      ConstraintLayout touchControlsContainer = (ConstraintLayout) rootView;

      // Setting id before the lookup keeps it naming the view in question. A break here reports
      // touch_controls_lottie, and the recycler view is never looked up.
      id = R.id.touch_controls_lottie;
      LottieAnimationView touchControlsLottie = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsLottie == null) {
        break missingId;
      }

      id = R.id.touch_controls_recycler_view;
      RecyclerView touchControlsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsRecyclerView == null) {
        break missingId;
      }

      return new FragmentTouchControlsBinding((ConstraintLayout) rootView,
          touchControlsContainer, touchControlsLottie, touchControlsRecyclerView);
    }
    // For example, "Missing required view with ID:
    // com.galvafen.melomaniaplus:id/touch_controls_lottie".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through one of the two breaks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
