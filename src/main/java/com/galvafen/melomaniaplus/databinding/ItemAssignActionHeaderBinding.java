/*
 * Binds the assign action header, a ConstraintLayout root holding one title TextView. inflate
 * hands the inflated root to bind, which returns the binding if the title is found or throws
 * naming the title's id if not.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class ItemAssignActionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is the user guide title id, so this header's title is found under that name.
   */
  @NonNull
  public final TextView userGuideTitle;

  private ItemAssignActionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userGuideTitle) {
    this.rootView = rootView;
    this.userGuideTitle = userGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, addView attaches the
    // root and parent must be non-null.
    View root = inflater.inflate(R.layout.item_assign_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignActionHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // This is the single required child, so any missing-view error from this method names this
      // id.
      id = R.id.user_guide_title;
      TextView userGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemAssignActionHeaderBinding((ConstraintLayout) rootView, userGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
