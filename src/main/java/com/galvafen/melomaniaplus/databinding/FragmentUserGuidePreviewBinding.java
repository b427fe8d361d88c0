/*
 * Wraps the user guide preview layout, a ConstraintLayout root that holds a RecyclerView and a
 * VideoView, and exposes those two children as final fields. Both inflate overloads end in bind.
 * bind looks each child up once and returns a filled binding, or throws with the name of the first
 * child it cannot find, so a caller never gets a binding with a missing field.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class FragmentUserGuidePreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same view to ConstraintLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView userGuidePreviewRecyclerView;

  @NonNull
  public final VideoView userGuidePreviewVideoView;

  private FragmentUserGuidePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView userGuidePreviewRecyclerView,
      @NonNull VideoView userGuidePreviewVideoView) {
    this.rootView = rootView;
    this.userGuidePreviewRecyclerView = userGuidePreviewRecyclerView;
    this.userGuidePreviewVideoView = userGuidePreviewVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGuidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGuidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that container, while false keeps inflate
    // from attaching it. With attachToParent true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_user_guide_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGuidePreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // Children are checked in a fixed order: recycler view, then video view. If the recycler view
    // is found but the video view is not, id holds the video view id at the break, so the error
    // names that view.
    missingId: {
      id = R.id.user_guide_preview_recycler_view;
      RecyclerView userGuidePreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userGuidePreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_guide_preview_video_view;
      VideoView userGuidePreviewVideoView = ViewBindings.findChildViewById(rootView, id);
      if (userGuidePreviewVideoView == null) {
        break missingId;
      }

      return new FragmentUserGuidePreviewBinding((ConstraintLayout) rootView,
          userGuidePreviewRecyclerView, userGuidePreviewVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
