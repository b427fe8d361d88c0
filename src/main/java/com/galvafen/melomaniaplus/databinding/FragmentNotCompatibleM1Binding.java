/*
 * Wraps the views of the fragment_not_compatible_m1 layout in one object, so callers reach the
 * button, the inner constraint layout, two text views and the toolbar through typed fields instead
 * of repeated lookups. Both inflate overloads end in bind. bind looks up each child by ID and
 * stops at the first one that is absent. Otherwise it passes all of them, with the root cast to
 * ConstraintLayout, to the private constructor. The object holds nothing but these final
 * references, so it is only useful while the inflated view tree is in use.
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

public final class FragmentNotCompatibleM1Binding implements ViewBinding {
  /**
   * The view that bind received, kept as a ConstraintLayout; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notCompatibleM1Button;

  @NonNull
  public final ConstraintLayout notCompatibleM1ConstraintLayout;

  @NonNull
  public final TextView notCompatibleM1DescriptionText;

  @NonNull
  public final TextView notCompatibleM1Sorry;

  @NonNull
  public final Toolbar notCompatibleM1Toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentNotCompatibleM1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton notCompatibleM1Button,
      @NonNull ConstraintLayout notCompatibleM1ConstraintLayout,
      @NonNull TextView notCompatibleM1DescriptionText, @NonNull TextView notCompatibleM1Sorry,
      @NonNull Toolbar notCompatibleM1Toolbar) {
    this.rootView = rootView;
    this.notCompatibleM1Button = notCompatibleM1Button;
    this.notCompatibleM1ConstraintLayout = notCompatibleM1ConstraintLayout;
    this.notCompatibleM1DescriptionText = notCompatibleM1DescriptionText;
    this.notCompatibleM1Sorry = notCompatibleM1Sorry;
    this.notCompatibleM1Toolbar = notCompatibleM1Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotCompatibleM1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters, and
   * attaching is then done explicitly with addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentNotCompatibleM1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_not_compatible_m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the five child IDs is absent, and ClassCastException if
   * rootView itself is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentNotCompatibleM1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.not_compatible_m1_button;
      MaterialButton notCompatibleM1Button = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleM1Button == null) {
        break missingId;
      }

      id = R.id.not_compatible_m1_constraint_layout;
      ConstraintLayout notCompatibleM1ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleM1ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.not_compatible_m1_description_text;
      TextView notCompatibleM1DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleM1DescriptionText == null) {
        break missingId;
      }

      id = R.id.not_compatible_m1_sorry;
      TextView notCompatibleM1Sorry = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleM1Sorry == null) {
        break missingId;
      }

      id = R.id.not_compatible_m1_toolbar;
      Toolbar notCompatibleM1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleM1Toolbar == null) {
        break missingId;
      }

      return new FragmentNotCompatibleM1Binding((ConstraintLayout) rootView, notCompatibleM1Button,
          notCompatibleM1ConstraintLayout, notCompatibleM1DescriptionText, notCompatibleM1Sorry,
          notCompatibleM1Toolbar);
    }
    // id still holds the ID that failed. For example, if the button was found but the inner
    // constraint layout was not, the message names not_compatible_m1_constraint_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
