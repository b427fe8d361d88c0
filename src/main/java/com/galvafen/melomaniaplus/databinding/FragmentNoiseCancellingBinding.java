/*
 * Holds the noise cancelling screen's root and its RecyclerView. inflate builds the layout and
 * hands the root to bind. bind finds the list among the root's children and returns the holder, or
 * throws with the list's resource name.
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

public final class FragmentNoiseCancellingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView noiseCancellingRecyclerView;

  private FragmentNoiseCancellingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView noiseCancellingRecyclerView) {
    this.rootView = rootView;
    this.noiseCancellingRecyclerView = noiseCancellingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoiseCancellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoiseCancellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must be
    // non-null, because it is attached below with addView.
    View root = inflater.inflate(R.layout.fragment_noise_cancelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseCancellingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.noise_cancelling_recycler_view;
      // A null result sends control past the return, with id still set to this list's id.
      RecyclerView noiseCancellingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noiseCancellingRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has succeeded.
      return new FragmentNoiseCancellingBinding((ConstraintLayout) rootView,
          noiseCancellingRecyclerView);
    }
    // The numeric id is resolved to its full name, ending in id/noise_cancelling_recycler_view, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
