/*
 * Collects the views of the fragment_not_compatible_touch layout into public final fields of one
 * object: a button, a nested constraint layout, a description, a second text view and a toolbar.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a tree that is
 * already inflated. Both paths reach bind, which resolves each ID in turn and builds the object
 * only when all five are found. A failed lookup ends in an exception that names the missing
 * resource, never in a partly filled binding.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotCompatibleTouchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notCompatibleTouchButton;

  @NonNull
  public final ConstraintLayout notCompatibleTouchConstraintLayout;

  @NonNull
  public final TextView notCompatibleTouchDescriptionText;

  @NonNull
  public final TextView notCompatibleTouchSorry;

  @NonNull
  public final Toolbar notCompatibleTouchToolbar;

  private FragmentNotCompatibleTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton notCompatibleTouchButton,
      @NonNull ConstraintLayout notCompatibleTouchConstraintLayout,
      @NonNull TextView notCompatibleTouchDescriptionText, @NonNull TextView notCompatibleTouchSorry,
      @NonNull Toolbar notCompatibleTouchToolbar) {
    this.rootView = rootView;
    this.notCompatibleTouchButton = notCompatibleTouchButton;
    this.notCompatibleTouchConstraintLayout = notCompatibleTouchConstraintLayout;
    this.notCompatibleTouchDescriptionText = notCompatibleTouchDescriptionText;
    this.notCompatibleTouchSorry = notCompatibleTouchSorry;
    this.notCompatibleTouchToolbar = notCompatibleTouchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentNotCompatibleTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotCompatibleTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. With true it would return the
    // parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_not_compatible_touch, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotCompatibleTouchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // IDs are checked in this fixed order, so when several are absent, only the first one in
      // this order is reported.
      id = R.id.not_compatible_touch_button;
      MaterialButton notCompatibleTouchButton = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleTouchButton == null) {
        break missingId;
      }

      id = R.id.not_compatible_touch_constraint_layout;
      ConstraintLayout notCompatibleTouchConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleTouchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.not_compatible_touch_description_text;
      TextView notCompatibleTouchDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleTouchDescriptionText == null) {
        break missingId;
      }

      id = R.id.not_compatible_touch_sorry;
      TextView notCompatibleTouchSorry = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleTouchSorry == null) {
        break missingId;
      }

      id = R.id.not_compatible_touch_toolbar;
      Toolbar notCompatibleTouchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleTouchToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every lookup succeeded.
      return new FragmentNotCompatibleTouchBinding((ConstraintLayout) rootView,
          notCompatibleTouchButton, notCompatibleTouchConstraintLayout,
          notCompatibleTouchDescriptionText, notCompatibleTouchSorry, notCompatibleTouchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
