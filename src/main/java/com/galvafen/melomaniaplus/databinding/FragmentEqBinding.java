/*
 * Holds typed references to the views of the equalizer screen layout so callers can reach them
 * without repeated lookups. The inflate overloads build R.layout.fragment_eq and hand its root to
 * bind, which resolves each required child by id in a fixed order. bind either returns a fully
 * populated binding or throws, naming the first view it could not find. After that the binding
 * only exposes final fields and getRoot, and nothing is reassigned, so every reference stays tied
 * to the hierarchy it was bound from. A re-inflated layout needs a new call to inflate or bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;
import com.galvafen.melomaniaplus.home.headphones.eq.curve.EqCurveView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;

/**
 * Final with a private constructor, so instances come only from inflate or bind. The binding keeps
 * strong references to every bound view, so holding it keeps the whole hierarchy reachable.
 */
public final class FragmentEqBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout only after
   * every child lookup has succeeded, so a root of another class fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is resolved by id from inside the root and is never null once
   * the binding exists.
   */
  @NonNull
  public final TextView eqBassText;

  @NonNull
  public final ChipGroup eqChipGroup;

  /**
   * An app-defined view. bind gets it through the same generic lookup, so the view under this id
   * must really be an EqCurveView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EqCurveView eqCurve;

  @NonNull
  public final ConstraintLayout eqCurveGroup;

  @NonNull
  public final TextView eqCustomiseHelpText;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View eqGridCenter;

  /**
   * Guidelines are ordinary views in the hierarchy, so they are looked up and required like any
   * visible widget.
   */
  @NonNull
  public final Guideline eqGuidelineEnd;

  @NonNull
  public final Guideline eqGuidelineStart;

  @NonNull
  public final ConstraintLayout eqHelpGroup;

  @NonNull
  public final LottieAnimationView eqLottie;

  @NonNull
  public final TextView eqMidRangeText;

  @NonNull
  public final MaterialCardView eqPresetsCard;

  @NonNull
  public final ConstraintLayout eqPresetsGroup;

  @NonNull
  public final TextView eqPresetsTitleText;

  @NonNull
  public final MaterialButton eqSaveButton;

  /**
   * Seven sliders, numbered 0 to 6, each followed by a guideline with the same number. bind looks
   * them up in pairs, slider first, so a missing slider is reported before its guideline.
   */
  @NonNull
  public final Slider eqSlider0;

  @NonNull
  public final Guideline eqSlider0Guideline;

  @NonNull
  public final Slider eqSlider1;

  @NonNull
  public final Guideline eqSlider1Guideline;

  @NonNull
  public final Slider eqSlider2;

  @NonNull
  public final Guideline eqSlider2Guideline;

  @NonNull
  public final Slider eqSlider3;

  @NonNull
  public final Guideline eqSlider3Guideline;

  @NonNull
  public final Slider eqSlider4;

  @NonNull
  public final Guideline eqSlider4Guideline;

  @NonNull
  public final Slider eqSlider5;

  @NonNull
  public final Guideline eqSlider5Guideline;

  @NonNull
  public final Slider eqSlider6;

  @NonNull
  public final Guideline eqSlider6Guideline;

  /**
   * This is the appcompat Toolbar, not the platform widget. A platform Toolbar under this id would
   * fail the type check in bind.
   */
  @NonNull
  public final Toolbar eqToolbar;

  @NonNull
  public final TextView eqTrebleText;

  /**
   * Only stores the references and does no lookups or checks. That every argument is non-null
   * rests on bind having verified each one first.
   */
  private FragmentEqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eqBassText,
      @NonNull ChipGroup eqChipGroup, @NonNull EqCurveView eqCurve,
      @NonNull ConstraintLayout eqCurveGroup, @NonNull TextView eqCustomiseHelpText,
      @NonNull View eqGridCenter, @NonNull Guideline eqGuidelineEnd,
      @NonNull Guideline eqGuidelineStart, @NonNull ConstraintLayout eqHelpGroup,
      @NonNull LottieAnimationView eqLottie, @NonNull TextView eqMidRangeText,
      @NonNull MaterialCardView eqPresetsCard, @NonNull ConstraintLayout eqPresetsGroup,
      @NonNull TextView eqPresetsTitleText, @NonNull MaterialButton eqSaveButton,
      @NonNull Slider eqSlider0, @NonNull Guideline eqSlider0Guideline, @NonNull Slider eqSlider1,
      @NonNull Guideline eqSlider1Guideline, @NonNull Slider eqSlider2,
      @NonNull Guideline eqSlider2Guideline, @NonNull Slider eqSlider3,
      @NonNull Guideline eqSlider3Guideline, @NonNull Slider eqSlider4,
      @NonNull Guideline eqSlider4Guideline, @NonNull Slider eqSlider5,
      @NonNull Guideline eqSlider5Guideline, @NonNull Slider eqSlider6,
      @NonNull Guideline eqSlider6Guideline, @NonNull Toolbar eqToolbar,
      @NonNull TextView eqTrebleText) {
    this.rootView = rootView;
    this.eqBassText = eqBassText;
    this.eqChipGroup = eqChipGroup;
    this.eqCurve = eqCurve;
    this.eqCurveGroup = eqCurveGroup;
    this.eqCustomiseHelpText = eqCustomiseHelpText;
    this.eqGridCenter = eqGridCenter;
    this.eqGuidelineEnd = eqGuidelineEnd;
    this.eqGuidelineStart = eqGuidelineStart;
    this.eqHelpGroup = eqHelpGroup;
    this.eqLottie = eqLottie;
    this.eqMidRangeText = eqMidRangeText;
    this.eqPresetsCard = eqPresetsCard;
    this.eqPresetsGroup = eqPresetsGroup;
    this.eqPresetsTitleText = eqPresetsTitleText;
    this.eqSaveButton = eqSaveButton;
    this.eqSlider0 = eqSlider0;
    this.eqSlider0Guideline = eqSlider0Guideline;
    this.eqSlider1 = eqSlider1;
    this.eqSlider1Guideline = eqSlider1Guideline;
    this.eqSlider2 = eqSlider2;
    this.eqSlider2Guideline = eqSlider2Guideline;
    this.eqSlider3 = eqSlider3;
    this.eqSlider3Guideline = eqSlider3Guideline;
    this.eqSlider4 = eqSlider4;
    this.eqSlider4Guideline = eqSlider4Guideline;
    this.eqSlider5 = eqSlider5;
    this.eqSlider5Guideline = eqSlider5Guideline;
    this.eqSlider6 = eqSlider6;
    this.eqSlider6Guideline = eqSlider6Guideline;
    this.eqToolbar = eqToolbar;
    this.eqTrebleText = eqTrebleText;
  }

  /**
   * Returns the very object bind received as rootView, so getRoot() is the view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent, while a given parent still supplies layout params. Attaching is then
   * done by hand with addView, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Resolves every child in listed order with ViewBindings.findChildViewById, which searches the
   * root's descendants but not the root itself. A root that is not a ViewGroup finds nothing and
   * fails on the first id.
   */
  @NonNull
  public static FragmentEqBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step stores the id before looking it up, so when a null result breaks out of the block,
    // id still holds that view's id for the error message below.
    missingId: {
      id = R.id.eq_bass_text;
      TextView eqBassText = ViewBindings.findChildViewById(rootView, id);
      if (eqBassText == null) {
        break missingId;
      }

      id = R.id.eq_chipGroup;
      ChipGroup eqChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (eqChipGroup == null) {
        break missingId;
      }

      id = R.id.eq_curve;
      // findChildViewById is generic, so the cast to EqCurveView happens at this assignment. A
      // view of another class here throws ClassCastException, not the missing-view error.
      EqCurveView eqCurve = ViewBindings.findChildViewById(rootView, id);
      if (eqCurve == null) {
        break missingId;
      }

      id = R.id.eq_curve_group;
      ConstraintLayout eqCurveGroup = ViewBindings.findChildViewById(rootView, id);
      if (eqCurveGroup == null) {
        break missingId;
      }

      id = R.id.eq_customise_help_text;
      TextView eqCustomiseHelpText = ViewBindings.findChildViewById(rootView, id);
      if (eqCustomiseHelpText == null) {
        break missingId;
      }

      id = R.id.eq_grid_center;
      View eqGridCenter = ViewBindings.findChildViewById(rootView, id);
      if (eqGridCenter == null) {
        break missingId;
      }

      id = R.id.eq_guideline_end;
      Guideline eqGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (eqGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.eq_guideline_start;
      Guideline eqGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (eqGuidelineStart == null) {
        break missingId;
      }

      id = R.id.eq_help_group;
      ConstraintLayout eqHelpGroup = ViewBindings.findChildViewById(rootView, id);
      if (eqHelpGroup == null) {
        break missingId;
      }

      id = R.id.eq_lottie;
      LottieAnimationView eqLottie = ViewBindings.findChildViewById(rootView, id);
      if (eqLottie == null) {
        break missingId;
      }

      id = R.id.eq_mid_range_text;
      TextView eqMidRangeText = ViewBindings.findChildViewById(rootView, id);
      if (eqMidRangeText == null) {
        break missingId;
      }

      id = R.id.eq_presets_card;
      MaterialCardView eqPresetsCard = ViewBindings.findChildViewById(rootView, id);
      if (eqPresetsCard == null) {
        break missingId;
      }

      id = R.id.eq_presets_group;
      ConstraintLayout eqPresetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (eqPresetsGroup == null) {
        break missingId;
      }

      id = R.id.eq_presets_title_text;
      TextView eqPresetsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (eqPresetsTitleText == null) {
        break missingId;
      }

      id = R.id.eq_save_button;
      MaterialButton eqSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (eqSaveButton == null) {
        break missingId;
      }

      // Slider lookups alternate with their guidelines. For example, if eq_slider_3 is absent,
      // bind reports it after confirming eq_slider_2_guideline and never checks
      // eq_slider_3_guideline or anything later.
      id = R.id.eq_slider_0;
      Slider eqSlider0 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider0 == null) {
        break missingId;
      }

      id = R.id.eq_slider_0_guideline;
      Guideline eqSlider0Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider0Guideline == null) {
        break missingId;
      }

      id = R.id.eq_slider_1;
      Slider eqSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider1 == null) {
        break missingId;
      }

      id = R.id.eq_slider_1_guideline;
      Guideline eqSlider1Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider1Guideline == null) {
        break missingId;
      }

      id = R.id.eq_slider_2;
      Slider eqSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider2 == null) {
        break missingId;
      }

      id = R.id.eq_slider_2_guideline;
      Guideline eqSlider2Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider2Guideline == null) {
        break missingId;
      }

      id = R.id.eq_slider_3;
      Slider eqSlider3 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider3 == null) {
        break missingId;
      }

      id = R.id.eq_slider_3_guideline;
      Guideline eqSlider3Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider3Guideline == null) {
        break missingId;
      }

      id = R.id.eq_slider_4;
      Slider eqSlider4 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider4 == null) {
        break missingId;
      }

      id = R.id.eq_slider_4_guideline;
      Guideline eqSlider4Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider4Guideline == null) {
        break missingId;
      }

      id = R.id.eq_slider_5;
      Slider eqSlider5 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider5 == null) {
        break missingId;
      }

      id = R.id.eq_slider_5_guideline;
      Guideline eqSlider5Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider5Guideline == null) {
        break missingId;
      }

      id = R.id.eq_slider_6;
      Slider eqSlider6 = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider6 == null) {
        break missingId;
      }

      id = R.id.eq_slider_6_guideline;
      Guideline eqSlider6Guideline = ViewBindings.findChildViewById(rootView, id);
      if (eqSlider6Guideline == null) {
        break missingId;
      }

      id = R.id.eq_toolbar;
      Toolbar eqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eqToolbar == null) {
        break missingId;
      }

      id = R.id.eq_treble_text;
      TextView eqTrebleText = ViewBindings.findChildViewById(rootView, id);
      if (eqTrebleText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The argument order must match the
      // constructor's parameter order: many parameters share a type, so a swap would still compile
      // but bind the wrong views.
      return new FragmentEqBinding((ConstraintLayout) rootView, eqBassText, eqChipGroup, eqCurve,
          eqCurveGroup, eqCustomiseHelpText, eqGridCenter, eqGuidelineEnd, eqGuidelineStart,
          eqHelpGroup, eqLottie, eqMidRangeText, eqPresetsCard, eqPresetsGroup, eqPresetsTitleText,
          eqSaveButton, eqSlider0, eqSlider0Guideline, eqSlider1, eqSlider1Guideline, eqSlider2,
          eqSlider2Guideline, eqSlider3, eqSlider3Guideline, eqSlider4, eqSlider4Guideline,
          eqSlider5, eqSlider5Guideline, eqSlider6, eqSlider6Guideline, eqToolbar, eqTrebleText);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, an
    // absent eq_curve yields a name ending in :id/eq_curve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the thrown text
    // identifies exactly one missing view: the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
