/*
 * Binds the dialog_eq_save layout, exposing a TextInputEditText and its TextInputLayout from a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves both
 * children by id in order and throws a NullPointerException for the first one missing.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEqSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText eqSaveEditText;

  @NonNull
  public final TextInputLayout eqSaveTextInputLayout;

  private DialogEqSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText eqSaveEditText,
      @NonNull TextInputLayout eqSaveTextInputLayout) {
    this.rootView = rootView;
    this.eqSaveEditText = eqSaveEditText;
    this.eqSaveTextInputLayout = eqSaveTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEqSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEqSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here. Attaching happens on the next lines
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_eq_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEqSaveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the view that failed. The
    // edit text is checked before its layout, so if both are absent the message names
    // eq_save_EditText.
    missingId: {
      id = R.id.eq_save_EditText;
      TextInputEditText eqSaveEditText = ViewBindings.findChildViewById(rootView, id);
      if (eqSaveEditText == null) {
        break missingId;
      }

      id = R.id.eq_save_TextInputLayout;
      TextInputLayout eqSaveTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eqSaveTextInputLayout == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogEqSaveBinding((ConstraintLayout) rootView, eqSaveEditText,
          eqSaveTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
