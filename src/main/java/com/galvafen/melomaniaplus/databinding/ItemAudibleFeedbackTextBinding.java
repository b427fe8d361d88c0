/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required TextView.
 * The inflate overloads build the view tree and pass its root to bind. bind finds the child by ID,
 * throws if it is absent and keeps both views in final fields. bind can also be called on a root
 * inflated by other means.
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

public final class ItemAudibleFeedbackTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainText;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found
   * to be non-null.
   */
  private ItemAudibleFeedbackTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudibleFeedbackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudibleFeedbackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audible_feedback_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudibleFeedbackTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Set before the lookup so that, after the break, id still holds the ID of the missing view,
      // which the message below turns into a name.
      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemAudibleFeedbackTextBinding((ConstraintLayout) rootView, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
