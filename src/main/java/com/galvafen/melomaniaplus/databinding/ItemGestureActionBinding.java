/*
 * Binds the item_gesture_action layout, whose ConstraintLayout root must contain one
 * MaterialRadioButton, and exposes that button as a field. inflate creates the views and calls
 * bind. bind either returns a complete holder or throws, so callers never see a null button.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemGestureActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the gesture_action_radioButton ID. The assignment requires the view to be a
   * MaterialRadioButton or a subclass.
   */
  @NonNull
  public final MaterialRadioButton gestureActionRadioButton;

  private ItemGestureActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton gestureActionRadioButton) {
    this.rootView = rootView;
    this.gestureActionRadioButton = gestureActionRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGestureActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGestureActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gesture_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGestureActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, this is the only value id can hold when the break is taken, so the
      // exception always names gesture_action_radioButton.
      id = R.id.gesture_action_radioButton;
      MaterialRadioButton gestureActionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureActionRadioButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemGestureActionBinding((ConstraintLayout) rootView,
          gestureActionRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
