/*
 * Binds an ambient noise row with a title, a subtitle and a SwitchCompat under a ConstraintLayout
 * root. The inflate overloads inflate the row and pass its root to bind. bind looks the three
 * children up in order and either builds the binding or throws naming the first child it could not
 * find.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class ItemAmbientNoiseSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ambientNoiseSubtitle;

  @NonNull
  public final SwitchCompat ambientNoiseSwitch;

  @NonNull
  public final TextView ambientNoiseTitle;

  private ItemAmbientNoiseSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ambientNoiseSubtitle, @NonNull SwitchCompat ambientNoiseSwitch,
      @NonNull TextView ambientNoiseTitle) {
    this.rootView = rootView;
    this.ambientNoiseSubtitle = ambientNoiseSubtitle;
    this.ambientNoiseSwitch = ambientNoiseSwitch;
    this.ambientNoiseTitle = ambientNoiseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbientNoiseSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbientNoiseSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops inflate from attaching. attachToParent then decides whether addView
    // runs, and when it does, parent must be non-null.
    View root = inflater.inflate(R.layout.item_ambient_noise_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbientNoiseSwitchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The order is subtitle, switch, then title. For example, with the subtitle present and the
    // switch absent, id is the switch id at the break, so the error names the switch.
    missingId: {
      id = R.id.ambient_noise_subtitle;
      TextView ambientNoiseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseSubtitle == null) {
        break missingId;
      }

      id = R.id.ambient_noise_switch;
      SwitchCompat ambientNoiseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseSwitch == null) {
        break missingId;
      }

      id = R.id.ambient_noise_title;
      TextView ambientNoiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAmbientNoiseSwitchBinding((ConstraintLayout) rootView, ambientNoiseSubtitle,
          ambientNoiseSwitch, ambientNoiseTitle);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
