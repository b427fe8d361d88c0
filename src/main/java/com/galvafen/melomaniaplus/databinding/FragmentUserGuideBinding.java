/*
 * Binds the fragment_user_guide layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind looks up the
 * list by id and returns a binding that never changes, or throws if the list is absent.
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

public final class FragmentUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView userGuideRecyclerView;

  private FragmentUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView userGuideRecyclerView) {
    this.rootView = rootView;
    this.userGuideRecyclerView = userGuideRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done by addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_guide_recycler_view;
      RecyclerView userGuideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userGuideRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root of another class passes the id
      // check and then fails with ClassCastException.
      return new FragmentUserGuideBinding((ConstraintLayout) rootView, userGuideRecyclerView);
    }
    // With one lookup, id can only be user_guide_recycler_view, giving the name
    // com.galvafen.melomaniaplus:id/user_guide_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
