/*
 * Binds the fragment_audible_feedback layout: a RecyclerView found by id, and the ConstraintLayout
 * root, which is exposed both through getRoot and as headphonesContainer. inflate creates the tree
 * and delegates to bind. bind throws a NullPointerException naming the recycler view's id if it is
 * absent.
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

public final class FragmentAudibleFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audibleFeedbackRecyclerView;

  @NonNull
  public final ConstraintLayout headphonesContainer;

  private FragmentAudibleFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audibleFeedbackRecyclerView,
      @NonNull ConstraintLayout headphonesContainer) {
    this.rootView = rootView;
    this.audibleFeedbackRecyclerView = audibleFeedbackRecyclerView;
    this.headphonesContainer = headphonesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudibleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudibleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_audible_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudibleFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure message names audible_feedback_recycler_view.
      id = R.id.audible_feedback_recycler_view;
      RecyclerView audibleFeedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audibleFeedbackRecyclerView == null) {
        break missingId;
      }

      // The root doubles as headphonesContainer, so both fields point at one view. The cast
      // requires a ConstraintLayout root.
      ConstraintLayout headphonesContainer = (ConstraintLayout) rootView;

      return new FragmentAudibleFeedbackBinding((ConstraintLayout) rootView,
          audibleFeedbackRecyclerView, headphonesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
