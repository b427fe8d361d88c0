/*
 * Binds the fragment_transparency layout, including sub-bindings of two item types for included
 * layouts. The inflate overloads inflate the layout and call bind, which looks up each child by id
 * in turn. For adaptive_switch and the three radio buttons, it passes the found view to the item
 * type's own bind and keeps that binding instead of the raw view. No public field maps to the
 * root, so getRoot is the only way to reach it. Any absent id ends bind with an exception naming
 * it.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTransparencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adaptiveSection;

  /**
   * A plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View adaptiveSeparator;

  /**
   * A binding, not a view: built by ItemAmbientNoiseSwitchBinding.bind from the view found under
   * adaptive_switch.
   */
  @NonNull
  public final ItemAmbientNoiseSwitchBinding adaptiveSwitch;

  /**
   * The three radio fields share one binding type and differ only by the id they were found under:
   * radio_button_1, 2 and 3.
   */
  @NonNull
  public final ItemAmbientNoiseRadioButtonBinding radioButton1;

  @NonNull
  public final ItemAmbientNoiseRadioButtonBinding radioButton2;

  @NonNull
  public final ItemAmbientNoiseRadioButtonBinding radioButton3;

  @NonNull
  public final MaterialCardView transparencyCard;

  @NonNull
  public final TextView transparencyDescription;

  @NonNull
  public final ImageView transparencyImage;

  private FragmentTransparencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adaptiveSection, @NonNull View adaptiveSeparator,
      @NonNull ItemAmbientNoiseSwitchBinding adaptiveSwitch,
      @NonNull ItemAmbientNoiseRadioButtonBinding radioButton1,
      @NonNull ItemAmbientNoiseRadioButtonBinding radioButton2,
      @NonNull ItemAmbientNoiseRadioButtonBinding radioButton3,
      @NonNull MaterialCardView transparencyCard, @NonNull TextView transparencyDescription,
      @NonNull ImageView transparencyImage) {
    this.rootView = rootView;
    this.adaptiveSection = adaptiveSection;
    this.adaptiveSeparator = adaptiveSeparator;
    this.adaptiveSwitch = adaptiveSwitch;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.transparencyCard = transparencyCard;
    this.transparencyDescription = transparencyDescription;
    this.transparencyImage = transparencyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransparencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransparencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters. Attachment, if asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transparency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransparencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adaptive_section;
      // adaptive_section is a child found by id, not the root itself.
      ConstraintLayout adaptiveSection = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveSection == null) {
        break missingId;
      }

      id = R.id.adaptive_separator;
      View adaptiveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveSeparator == null) {
        break missingId;
      }

      id = R.id.adaptive_switch;
      View adaptiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveSwitch == null) {
        break missingId;
      }
      // Called only after the null check, so the item bind always gets a view. An exception it
      // throws passes straight out, since nothing here catches it, and it does not go through the
      // missing-view message below.
      ItemAmbientNoiseSwitchBinding binding_adaptiveSwitch = ItemAmbientNoiseSwitchBinding.bind(adaptiveSwitch);

      id = R.id.radio_button_1;
      // If radio_button_1 is absent, radio_button_2 and 3 are never looked up, and id still names
      // radio_button_1 for the error.
      View radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }
      ItemAmbientNoiseRadioButtonBinding binding_radioButton1 = ItemAmbientNoiseRadioButtonBinding.bind(radioButton1);

      id = R.id.radio_button_2;
      View radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }
      ItemAmbientNoiseRadioButtonBinding binding_radioButton2 = ItemAmbientNoiseRadioButtonBinding.bind(radioButton2);

      id = R.id.radio_button_3;
      View radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }
      ItemAmbientNoiseRadioButtonBinding binding_radioButton3 = ItemAmbientNoiseRadioButtonBinding.bind(radioButton3);

      id = R.id.transparency_card;
      MaterialCardView transparencyCard = ViewBindings.findChildViewById(rootView, id);
      if (transparencyCard == null) {
        break missingId;
      }

      id = R.id.transparency_description;
      TextView transparencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (transparencyDescription == null) {
        break missingId;
      }

      id = R.id.transparency_image;
      ImageView transparencyImage = ViewBindings.findChildViewById(rootView, id);
      if (transparencyImage == null) {
        break missingId;
      }

      // The constructor receives the item bindings, not the views found for them. The root is cast
      // here for the first time, so a root that is not a ConstraintLayout fails only after all
      // lookups succeed.
      return new FragmentTransparencyBinding((ConstraintLayout) rootView, adaptiveSection,
          adaptiveSeparator, binding_adaptiveSwitch, binding_radioButton1, binding_radioButton2,
          binding_radioButton3, transparencyCard, transparencyDescription, transparencyImage);
    }
    // For example, "Missing required view with ID:
    // com.galvafen.melomaniaplus:id/radio_button_2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, with id set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
