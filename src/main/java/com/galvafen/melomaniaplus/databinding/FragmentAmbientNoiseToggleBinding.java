/*
 * Binds the fragment_ambient_noise_toggle layout under a ConstraintLayout root: a toolbar, a card,
 * a main text, two guidelines, a nested switch group and three SwitchCompat controls. The inflate
 * overloads build the tree and pass it to bind. bind resolves nine children by id in a fixed order
 * and builds the binding only if every one exists. Otherwise it throws a NullPointerException
 * whose message names the first missing id, so a layout edit that drops or renames a view fails at
 * bind time rather than on first use.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAmbientNoiseToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ambientNoiseToggleCard;

  @NonNull
  public final Guideline ambientNoiseToggleGuidelineEnd;

  @NonNull
  public final Guideline ambientNoiseToggleGuidelineStart;

  @NonNull
  public final TextView ambientNoiseToggleMainText;

  @NonNull
  public final ConstraintLayout ambientNoiseToggleSwitchGroup;

  @NonNull
  public final Toolbar ambientNoiseToggleToolbar;

  @NonNull
  public final SwitchCompat noiseCancellingSwitch;

  @NonNull
  public final SwitchCompat normalSwitch;

  @NonNull
  public final SwitchCompat transparencySwitch;

  /**
   * Private, so instances come only from bind and every public field is a view that was found.
   */
  private FragmentAmbientNoiseToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ambientNoiseToggleCard,
      @NonNull Guideline ambientNoiseToggleGuidelineEnd,
      @NonNull Guideline ambientNoiseToggleGuidelineStart,
      @NonNull TextView ambientNoiseToggleMainText,
      @NonNull ConstraintLayout ambientNoiseToggleSwitchGroup,
      @NonNull Toolbar ambientNoiseToggleToolbar, @NonNull SwitchCompat noiseCancellingSwitch,
      @NonNull SwitchCompat normalSwitch, @NonNull SwitchCompat transparencySwitch) {
    this.rootView = rootView;
    this.ambientNoiseToggleCard = ambientNoiseToggleCard;
    this.ambientNoiseToggleGuidelineEnd = ambientNoiseToggleGuidelineEnd;
    this.ambientNoiseToggleGuidelineStart = ambientNoiseToggleGuidelineStart;
    this.ambientNoiseToggleMainText = ambientNoiseToggleMainText;
    this.ambientNoiseToggleSwitchGroup = ambientNoiseToggleSwitchGroup;
    this.ambientNoiseToggleToolbar = ambientNoiseToggleToolbar;
    this.noiseCancellingSwitch = noiseCancellingSwitch;
    this.normalSwitch = normalSwitch;
    this.transparencySwitch = transparencySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbientNoiseToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmbientNoiseToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching, if asked for, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ambient_noise_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbientNoiseToggleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. A break therefore leaves id pointing at the
    // failing view, so the code after the block can report it.
    missingId: {
      id = R.id.ambient_noise_toggle_card;
      MaterialCardView ambientNoiseToggleCard = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseToggleCard == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so removing either one from the layout makes
      // bind throw.
      id = R.id.ambient_noise_toggle_guideline_end;
      Guideline ambientNoiseToggleGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseToggleGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.ambient_noise_toggle_guideline_start;
      Guideline ambientNoiseToggleGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseToggleGuidelineStart == null) {
        break missingId;
      }

      id = R.id.ambient_noise_toggle_main_text;
      TextView ambientNoiseToggleMainText = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseToggleMainText == null) {
        break missingId;
      }

      // The switch group is a separate nested ConstraintLayout and is looked up by id. The root,
      // by contrast, is never looked up.
      id = R.id.ambient_noise_toggle_switch_group;
      ConstraintLayout ambientNoiseToggleSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseToggleSwitchGroup == null) {
        break missingId;
      }

      id = R.id.ambient_noise_toggle_toolbar;
      Toolbar ambientNoiseToggleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseToggleToolbar == null) {
        break missingId;
      }

      // The three switches are checked in the order noise cancelling, normal, transparency. If
      // several are missing, the first in this order is reported.
      id = R.id.noise_cancelling_switch;
      SwitchCompat noiseCancellingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noiseCancellingSwitch == null) {
        break missingId;
      }

      id = R.id.normal_switch;
      SwitchCompat normalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (normalSwitch == null) {
        break missingId;
      }

      id = R.id.transparency_switch;
      SwitchCompat transparencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (transparencySwitch == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentAmbientNoiseToggleBinding((ConstraintLayout) rootView,
          ambientNoiseToggleCard, ambientNoiseToggleGuidelineEnd, ambientNoiseToggleGuidelineStart,
          ambientNoiseToggleMainText, ambientNoiseToggleSwitchGroup, ambientNoiseToggleToolbar,
          noiseCancellingSwitch, normalSwitch, transparencySwitch);
    }
    // getResourceName turns the int id into a readable name, such as package:id/normal_switch, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
