/*
 * Binds the fragment_auto_power_down layout, exposing its RecyclerView and its ConstraintLayout
 * root, the root also as headphonesContainer. Callers inflate a new tree or bind an existing one.
 * Either way, bind is where the lookup and the missing-view check happen.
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

public final class FragmentAutoPowerDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autoPowerDownRecyclerView;

  @NonNull
  public final ConstraintLayout headphonesContainer;

  private FragmentAutoPowerDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView autoPowerDownRecyclerView,
      @NonNull ConstraintLayout headphonesContainer) {
    this.rootView = rootView;
    this.autoPowerDownRecyclerView = autoPowerDownRecyclerView;
    this.headphonesContainer = headphonesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPowerDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPowerDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given.
    // addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auto_power_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPowerDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing recycler view breaks out of the block, and bind throws with
      // auto_power_down_recycler_view in the message.
      id = R.id.auto_power_down_recycler_view;
      RecyclerView autoPowerDownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoPowerDownRecyclerView == null) {
        break missingId;
      }

      // headphonesContainer is the root itself, not a separate child view.
      ConstraintLayout headphonesContainer = (ConstraintLayout) rootView;

      return new FragmentAutoPowerDownBinding((ConstraintLayout) rootView,
          autoPowerDownRecyclerView, headphonesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
