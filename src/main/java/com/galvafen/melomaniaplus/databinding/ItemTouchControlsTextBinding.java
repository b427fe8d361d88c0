/*
 * Binds the touch-controls text layout, whose ConstraintLayout root holds a single TextView
 * exposed as touchControlsText. Both inflate overloads end in bind, which returns a binding only
 * when that TextView is found.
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

public final class ItemTouchControlsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView touchControlsText;

  private ItemTouchControlsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView touchControlsText) {
    this.rootView = rootView;
    this.touchControlsText = touchControlsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchControlsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchControlsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_touch_controls_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchControlsTextBinding bind(@NonNull View rootView) {
    int id = R.id.touch_controls_text;
    TextView touchControlsText = ViewBindings.findChildViewById(rootView, id);
    if (touchControlsText == null) {
      // Throws at once with the resource name of the missing id; with no later view to check, no
      // labeled block is needed.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException here if the root is not a ConstraintLayout.
    return new ItemTouchControlsTextBinding((ConstraintLayout) rootView, touchControlsText);
  }
}
