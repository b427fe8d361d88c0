/*
 * Holds typed references to the views of the fragment_power_mode layout, so callers need not look
 * them up by id. Either inflate overload builds the layout and passes its root to bind. bind can
 * also be called directly on a view inflated elsewhere. It looks up each required child in a fixed
 * order and throws if one is absent. All references are final and set once in the private
 * constructor, so a binding never changes after bind returns.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPowerModeBinding implements ViewBinding {
  /**
   * Same object as headphonesContainer; it is kept private and reached only through getRoot, which
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout headphonesContainer;

  @NonNull
  public final MaterialButton powerModeBatterySaverButton;

  @NonNull
  public final TextView powerModeDescriptionText;

  @NonNull
  public final MaterialButton powerModeHighQualityButton;

  private FragmentPowerModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout headphonesContainer,
      @NonNull MaterialButton powerModeBatterySaverButton,
      @NonNull TextView powerModeDescriptionText,
      @NonNull MaterialButton powerModeHighQualityButton) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headphonesContainer = headphonesContainer;
    this.powerModeBatterySaverButton = powerModeBatterySaverButton;
    this.powerModeDescriptionText = powerModeDescriptionText;
    this.powerModeHighQualityButton = powerModeHighQualityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the parent supply layout
    // parameters for the root, while the attach itself happens below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_power_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerModeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. The first absent view in this order stops the search.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, cast to ConstraintLayout. A root of
      // another class fails with a ClassCastException rather than the missing-view error.
      ConstraintLayout headphonesContainer = (ConstraintLayout) rootView;

      id = R.id.power_mode_battery_saver_button;
      MaterialButton powerModeBatterySaverButton = ViewBindings.findChildViewById(rootView, id);
      if (powerModeBatterySaverButton == null) {
        break missingId;
      }

      id = R.id.power_mode_description_text;
      TextView powerModeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (powerModeDescriptionText == null) {
        break missingId;
      }

      id = R.id.power_mode_high_quality_button;
      MaterialButton powerModeHighQualityButton = ViewBindings.findChildViewById(rootView, id);
      if (powerModeHighQualityButton == null) {
        break missingId;
      }

      return new FragmentPowerModeBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          headphonesContainer, powerModeBatterySaverButton, powerModeDescriptionText,
          powerModeHighQualityButton);
    }
    // getResourceName gives the full name, for example
    // "com.galvafen.melomaniaplus:id/guideline_end", so the message pinpoints the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. The exception is unchecked, so it reaches the caller of bind or
    // inflate without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
