/*
 * Binds a single-text ambient noise row, a ConstraintLayout root holding one TextView. inflate
 * passes the inflated root to bind, which returns a binding if the TextView is found and otherwise
 * throws with its resource name.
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

public final class ItemAmbientNoiseTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ambientNoiseText;

  private ItemAmbientNoiseTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ambientNoiseText) {
    this.rootView = rootView;
    this.ambientNoiseText = ambientNoiseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbientNoiseTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbientNoiseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView runs when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ambient_noise_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbientNoiseTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // With one lookup, the only id the error can name is the text view's.
    missingId: {
      id = R.id.ambient_noise_text;
      TextView ambientNoiseText = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ItemAmbientNoiseTextBinding((ConstraintLayout) rootView, ambientNoiseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
