/*
 * Holds the headphones top screen's root and the FrameLayout inside it. inflate builds the layout
 * and passes the root to bind. bind returns the holder once that frame is found, or throws with
 * the frame's resource name.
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

public final class FragmentHeadphonesTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headphonesTopFrameLayout;

  private FragmentHeadphonesTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout headphonesTopFrameLayout) {
    this.rootView = rootView;
    this.headphonesTopFrameLayout = headphonesTopFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadphonesTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadphonesTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_headphones_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadphonesTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headphones_top_frameLayout;
      // Null here means no child of the root has this id, and the break below leaves id set for
      // the message.
      FrameLayout headphonesTopFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headphonesTopFrameLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHeadphonesTopBinding((ConstraintLayout) rootView,
          headphonesTopFrameLayout);
    }
    // The message carries the full resource name, ending in id/headphones_top_frameLayout, not the
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
