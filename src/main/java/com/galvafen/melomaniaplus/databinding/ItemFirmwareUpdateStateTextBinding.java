/*
 * Binds the item_firmware_update_state_text layout, a ConstraintLayout root holding one required
 * TextView. bind checks that child first, then reuses the root as a second field. The private
 * constructor receives only views that passed those checks.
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

public final class ItemFirmwareUpdateStateTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firmwareUpdateText;

  /**
   * Refers to the root itself, not a child, so it and getRoot are always the same object.
   */
  @NonNull
  public final ConstraintLayout itemAppSettingsCardView;

  private ItemFirmwareUpdateStateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firmwareUpdateText,
      @NonNull ConstraintLayout itemAppSettingsCardView) {
    this.rootView = rootView;
    this.firmwareUpdateText = firmwareUpdateText;
    this.itemAppSettingsCardView = itemAppSettingsCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmwareUpdateStateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmwareUpdateStateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView below does that only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_firmware_update_state_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmwareUpdateStateTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.firmware_update_text;
      TextView firmwareUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateText == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing firmware_update_text is reported by name before a
      // wrong root type would raise ClassCastException here.
      ConstraintLayout itemAppSettingsCardView = (ConstraintLayout) rootView;

      return new ItemFirmwareUpdateStateTextBinding((ConstraintLayout) rootView,
          firmwareUpdateText, itemAppSettingsCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
