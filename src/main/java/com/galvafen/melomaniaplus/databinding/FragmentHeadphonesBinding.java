/*
 * Holds the headphones screen's root, which doubles as its container, plus its RecyclerView.
 * inflate builds the layout and passes the root to bind. bind casts the root to the container type
 * and then looks up the list, throwing with the list's resource name if it is absent.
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

public final class FragmentHeadphonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since the container is the layout root rather than a
   * child found by id.
   */
  @NonNull
  public final ConstraintLayout headphonesContainer;

  @NonNull
  public final RecyclerView headphonesRecyclerView;

  private FragmentHeadphonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headphonesContainer,
      @NonNull RecyclerView headphonesRecyclerView) {
    this.rootView = rootView;
    this.headphonesContainer = headphonesContainer;
    this.headphonesRecyclerView = headphonesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadphonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_headphones, parent, false);
    // addView is only reached with attachToParent true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadphonesBinding bind(@NonNull View rootView) {
    // The container is the root view itself.
    ConstraintLayout headphonesContainer = (ConstraintLayout) rootView;

    // The container cast above runs first, so a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup is tried.
    int id;
    missingId: {
      id = R.id.headphones_recycler_view;
      // findChildViewById searches the root's children only, which is why the container could not
      // be found this way and is cast instead.
      RecyclerView headphonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headphonesRecyclerView == null) {
        break missingId;
      }

      return new FragmentHeadphonesBinding((ConstraintLayout) rootView, headphonesContainer,
          headphonesRecyclerView);
    }
    // When the list is missing, the message ends with id/headphones_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
