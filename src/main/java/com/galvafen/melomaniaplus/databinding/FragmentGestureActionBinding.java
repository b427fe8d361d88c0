/*
 * Holds the gesture action screen's layout root and its one RecyclerView. inflate inflates the
 * layout and hands the root to bind. bind either finds the RecyclerView among the root's children
 * or throws with its resource name.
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

import com.galvafen.melomaniaplus.R;

public final class FragmentGestureActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gestureActionRecyclerView;

  private FragmentGestureActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gestureActionRecyclerView) {
    this.rootView = rootView;
    this.gestureActionRecyclerView = gestureActionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_gesture_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gesture_action_recycler_view;
      // A null result means no child of the root carries this id. The break then leaves id set to
      // it for the message.
      RecyclerView gestureActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gestureActionRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGestureActionBinding((ConstraintLayout) rootView,
          gestureActionRecyclerView);
    }
    // The numeric id is turned into its full resource name, ending in
    // id/gesture_action_recycler_view, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
